package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.StudentInfo;

/**
 * Spinner of the divisions of a class, built from the class's students. filterStudents gives the
 * names of the students of the division at a position, each once (an allotted student has an
 * entry per trip direction).
 */
public class StudentSpinnerAdapter extends ArrayAdapter<Object> {

    private final List<StudentInfo> students;

    public StudentSpinnerAdapter(Context context, int resource, List<StudentInfo> students) {
        super(context, resource, new ArrayList<>());
        this.students = students;
        for (StudentInfo student : students) {
            if (getPosition(student.getDivName()) < 0) {
                add(student.getDivName());
            }
        }
    }

    public List<String> filterStudents(int divisionPosition) {
        List<String> names = new ArrayList<>();
        for (StudentInfo student : students) {
            if (student.getDivName().equals(getItem(divisionPosition)) && !names.contains(student.getStudentName())) {
                names.add(student.getStudentName());
            }
        }
        return names;
    }
}
