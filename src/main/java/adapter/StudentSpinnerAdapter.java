package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner of the divisions of a class. filterStudents keeps the position of the division chosen;
 * no screen loads classes and divisions yet (AllotmentView has no method that takes them).
 */
public class StudentSpinnerAdapter extends ArrayAdapter<Object> {

    private int selectedDivision = -1;

    public StudentSpinnerAdapter(Context context, int resource, List divisions) {
        super(context, resource, divisions);
    }

    public void filterStudents(int divisionPosition) {
        selectedDivision = divisionPosition;
        notifyDataSetChanged();
    }
}
