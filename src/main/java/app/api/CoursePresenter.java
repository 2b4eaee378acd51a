package app.api;

import com.google.gson.Gson;

import java.util.List;

import app.api2.SubscriptionService;
import app.callback.CourseListListener;
import app.callbacks.ExamActionListener;
import model.vo.Status;

/**
 * Subscription plans, renewal and school activation for the subscription screen: requests go to
 * SubscriptionService and its answers come back here for the screen.
 */
public class CoursePresenter implements CourseListListener {

    private final ExamActionListener view;
    private final SubscriptionApi delegate;

    public CoursePresenter(ExamActionListener view) {
        this.view = view;
        delegate = new SubscriptionService(this);
    }

    public void loadSubscriptionPlans(String planId) {
        delegate.fetchSubscriptionPlans(planId);
    }

    /** Sends the renewal (SubscriptionPayment as JSON). */
    @Override
    public void onMessage(String message) {
        delegate.submitSchoolInfo(message);
    }

    /** Marks the school with this unique id verified or not. */
    @Override
    public void onFlag(String message, boolean flag) {
        delegate.updateSchoolVerification(message, flag);
    }

    /** A request started: the screen's onDismiss shows its loading dialog. */
    @Override
    public void onStart() {
        view.onDismiss();
    }

    /** The screen's showLoading hides its loading dialog. */
    @Override
    public void onStatusCode(short code, String message) {
        view.showLoading();
        view.showCodeMessage(code, message);
    }

    @Override
    public void onListLoaded(List list) {
        view.showLoading();
        view.showItemList(list);
    }

    /** The renewal answer (Status as JSON). */
    @Override
    public void onWarning(String message) {
        view.showLoading();
        view.showStatusB(new Gson().fromJson(message, Status.class));
    }

    /** The activation answer (Status as JSON). */
    @Override
    public void onNotice(String message) {
        view.showLoading();
        view.showStatusA2(new Gson().fromJson(message, Status.class));
    }

    @Override
    public void onError(String message) {
        view.showLoading();
        view.showCodeMessage((short) 0, message);
    }
}
