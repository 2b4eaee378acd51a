package listeners;

/**
 * Told the index of the question picked in the exam's question-number strip.
 */
public interface ExamTimeListener {
    void onRetryIndex(int index);
}
