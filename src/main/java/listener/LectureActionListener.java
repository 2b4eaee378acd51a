package listener;

import model.vo.LectureList;

/**
 * Told the lecture whose edit button was tapped.
 */
public interface LectureActionListener {
    void onLectureClicked(LectureList lecture);
}
