/*
 * Callbacks for one feedback request: start, then success or a coded error.
 */
package view;

/**
 * Receives FeedbackClient's answer.
 */
public interface FeedbackView {
    void onStart();
    void onSuccess(String message);
    void onError(short code, String message);
}
