package listeners;

import model.vo.ExamOption;

/**
 * Told the answer option picked for the current question.
 */
public interface OptionSelectListener {
    void onOptionSelected(ExamOption option);
}
