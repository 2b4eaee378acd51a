/*
 * Callbacks for loading and dismissal, a short code with a message, a raw item List, and two
 * Status results.
 */
package app.callbacks;

import java.util.List;

import model.vo.Status;

public interface ExamActionListener
{
    void showLoading();

    void onDismiss();

    void showCodeMessage(short code, String message);

    void showItemList(List paymentList);

    void showStatusA2(Status paymentStatus);

    void showStatusB(Status paymentStatus);
}
