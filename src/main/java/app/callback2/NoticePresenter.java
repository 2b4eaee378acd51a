/*
 * Loads notices and reports back which ones were pending. onFeedLoaded parses the reply as a JSON
 * list of NoticeInfo and shows it. When some notices have transaction status 1, it sends their
 * transaction ids through StatusApi with status "3". onStatusUpdated and onError only hide the
 * loading indicator.
 */
package app.callback2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import model.vo.NoticeInfo;
import model.vo.Status;

import app.api2.StatusApi;
import contract.NoticeContract;
import com.google.gson.reflect.TypeToken;
import ui.NoticeView;

public class NoticePresenter implements NoticeContract {

    private final NoticeView view;

    public NoticePresenter(NoticeView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onFeedLoaded(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<NoticeInfo>>() {}.getType();
        List<NoticeInfo> noticeList = gson.fromJson(response, listType);

        // Only the first notice's title decides whether the list is shown; a null title there
        // makes the view get null instead of the list.
        if(noticeList.get(0).getTitle() != null) {
            String transactionIds = getPendingTransactionIds(noticeList);
            view.showNotices(noticeList);

            // report the collected transactions back with status "3"
            if(transactionIds != null){
                StatusApi api =  new StatusApi(this);

                api.updateStatus(transactionIds, "3");
            }
        }else{
            view.showNotices(null);
        }
    }

    @Override
    public void loadNotices(String udiseCode, String userId) {
        StatusApi apiClient = new StatusApi(this);

        apiClient.updateStatus(udiseCode, userId);
    }

    @Override
    public void loadUserNotices(int schoolId, String userId, String role) {
        StatusApi apiClient = new StatusApi(this);

        apiClient.loadRecent(schoolId, userId, role);
    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
    }

    @Override
    public void onStatusUpdated() {
        view.hideLoading();
    }

    public String getPendingTransactionIds(List<NoticeInfo> noticeList){

        List<String> noticeIds = new ArrayList<>();
        for(NoticeInfo noticeInfo:noticeList){
            if(noticeInfo.getTransactionStatus() == 1){
                noticeIds.add(noticeInfo.getNoticeTransactionId());
            }
        }

        if(noticeIds.size() > 0){

            // comma-separated ids without the list brackets
            String ids = noticeIds.toString();

            ids = ids.replace("[", "");
            ids = ids.replace("]","");
            ids = ids.trim();

            return  ids;
        }
        // Null, not an empty string, means no notice was pending, and it makes onFeedLoaded skip
        // the status update.
        return null;
    }
}
