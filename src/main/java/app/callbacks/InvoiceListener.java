/*
 * Callbacks delivering ExamMasterData through four same-signature variants A to D, messages or
 * errors as strings, plus retry and hideLoading.
 */
package app.callbacks;

import model.vo.ExamMasterData;

public interface InvoiceListener
{
    void hideLoading();

    void showMessage(String errorMessage);

    void showError(String message);

    void onRetry();

    void showInvoiceA(ExamMasterData examMasterData);

    void showInvoiceB(ExamMasterData examMasterData);

    void showInvoiceC(ExamMasterData examMasterData);

    void showInvoiceD(ExamMasterData examMasterData);
}
