/*
 * Callbacks delivering an EditRegistration, a ProfileImageModel, two raw Lists and several Status
 * variants, plus loading and dismissal.
 */
package app.callbacks;

import java.util.List;

import model.vo.EditRegistration;
import model.vo.ProfileImageModel;
import model.vo.Status;

public interface ExamDataListener
{
    void showLoading();

    void onDismiss();

    void showRegistration(EditRegistration editRegistration);

    void showStatus(Status status);

    /**
     * Pairs a Status with a short code, unlike showStatus.
     */
    void showCodeStatus(short code, Status status);

    void showStatusC(Status examStatus);

    void showList(List lists);

    void showSecondList(List lists);

    void showClassDetail(ProfileImageModel profileImageModels);
}
