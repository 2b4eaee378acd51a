package contract;

import model.vo.FeedbackForm;

/**
 * Server requests made by FeedbackClient.
 */
public interface FeedbackContract {
    void submitFeedback(FeedbackForm feedbackForm);
}
