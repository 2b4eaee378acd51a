package listeners;

import model.vo.ExamInfo2;

/**
 * Told the exam/sub-exam card tapped for mark entry.
 */
public interface ExamSubjectClickListener {
    void onExamSelected(ExamInfo2 examInfo);
}
