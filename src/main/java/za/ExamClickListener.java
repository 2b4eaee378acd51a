package za;

import model.vo.StudExamData;

/**
 * Told the exam row that was tapped.
 */
public interface ExamClickListener {
    void onExamClicked(StudExamData exam);
}
