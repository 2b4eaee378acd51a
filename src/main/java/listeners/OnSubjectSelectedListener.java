package listeners;

import model.vo.SubjectMedium;

/**
 * Told the subject/medium card tapped for mark entry.
 */
public interface OnSubjectSelectedListener {
    void onSubjectSelected(SubjectMedium subjectMedium);
}
