/*
 * Callbacks for three raw Lists (A, B, C), a Status with or without a short code, loading and
 * dismissal.
 */
package app.callbacks;

import java.util.List;

import model.vo.Status;

public interface ExamListListener
{
    void showLoading();

    void onDismiss();

    void showCodeStatus(short code, Status errorMessage);

    void showStatus(Status errorMessage);

    void showListA(List marks);

    void showListB(List marks);

    void showListC(List marks);
}
