/*
 * Loads a student's remarks with a GET through ServiceRequestTask and forwards the result string
 * or the error to a ReviewPresenter.
 */
package app.api2;

import contract.SchoolStudentContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import contract.ReviewPresenter;

public class SchoolStudentClient implements SchoolStudentContract {

    private ReviewPresenter view;

    public SchoolStudentClient(ReviewPresenter view) {
        this.view = view;
    }

    @Override
    public void loadRemarks(int schoolId, int studentId) {
        model.vo.ServiceUrl url = new ServiceUrl();
        // The ids are appended to the URL as a query string, so no parameter map is passed. For
        // schoolId 3 and studentId 41 the suffix is ?schoolid=3&studentid=41.
        String formattedUrl = url.studentRemarkUrl() + "?schoolid=" + schoolId + "&studentid=" + studentId;

        ServiceRequestTask task = new ServiceRequestTask(formattedUrl,
                null, null, "GET", new ServiceRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    view.onSuccess(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code, message);
            }
        });

        task.execute();
    }
}
