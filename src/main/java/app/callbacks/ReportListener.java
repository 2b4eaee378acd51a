/*
 * Callbacks delivering SubExamReportResponse as report or summary, each with a raw List
 * counterpart, an OkHttp ResponseBody error, retry and hideLoading.
 */
package app.callbacks;

import java.util.List;

import model.vo.SubExamReportResponse;

public interface ReportListener {
    void hideLoading();

    void showNetworkError(okhttp3.ResponseBody responseBody);

    void onRetry();

    void showReport(SubExamReportResponse reportList);

    void showReportList(List responseList);

    void showSummary(SubExamReportResponse reportResponse);

    void showSummaryList(List studentLists);
}
