package app.api;

import com.google.gson.Gson;

import app.api2.CourseReceiptClient;
import app.callback.PairListener;
import app.callbacks.FeesListener;
import model.vo.FeesDetailsResponse;
import model.vo.Status;
import okhttp3.ResponseBody;

/**
 * Fees screens' presenter: onPair asks for the student's courses, onTriple for one course's fee
 * details, onPairUpdated for a receipt PDF; CourseReceiptClient answers through the other
 * callbacks, and the results go to the FeesListener.
 */
public class FeesPresenter implements PairListener {

    private FeesListener view;
    private CourseReceiptClient client;

    public FeesPresenter(FeesListener view) {
        this.view = view;
        client = new CourseReceiptClient(this);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onTriple(String schoolId, String studentId, String courseId) {
        client.loadFeesDetails(schoolId, studentId, courseId);
    }

    @Override
    public void onPair(String schoolId, String studentId) {
        client.loadCourses(schoolId, studentId);
    }

    @Override
    public void onPairUpdated(String schoolId, String dcrId) {
        client.downloadReceipt(schoolId, dcrId);
    }

    /**
     * The receipt PDF.
     */
    @Override
    public void onResponse(ResponseBody response) {
        view.hideLoading();
        view.showNetworkError(response);
    }

    @Override
    public void onMessage(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    /**
     * The course list.
     */
    @Override
    public void onWarning(String message) {
        view.hideLoading();
        view.showFeesDetails(new Gson().fromJson(message, FeesDetailsResponse.class));
    }

    /**
     * One course's fee details.
     */
    @Override
    public void onNotice(String message) {
        view.hideLoading();
        view.showFeesDetailsList(new Gson().fromJson(message, FeesDetailsResponse.class));
    }

    /**
     * The error body is the server's Status when it sent one.
     */
    @Override
    public void onCodeIndex(int code, String message) {
        view.hideLoading();
        Status status = null;
        try {
            status = new Gson().fromJson(message, Status.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status == null || status.getMessage() == null) {
            status = new Status();
            status.setError(true);
            status.setMessage("Something went wrong, Please try again later!");
        }
        view.showCodeStatus(code, status);
    }
}
