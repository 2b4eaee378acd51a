package bb;

/**
 * Told the course name that was tapped.
 */
public interface CourseSelectListener {
    void onCourseSelected(String courseName);
}
