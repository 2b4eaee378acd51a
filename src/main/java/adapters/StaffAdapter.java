/*
 * Spinner adapter over staff members, using the platform's simple spinner layouts for the closed
 * and dropped-down views. ArrayAdapter labels each entry with the member's toString. getStaff
 * returns the member at a selected position.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melmetra.bustracking.model.StaffRegistrationModel;

import java.util.List;

/**
 * Spinner of staff members; getStaff gives the member at a spinner position.
 */
public class StaffAdapter extends ArrayAdapter<StaffRegistrationModel> {

    public StaffAdapter(Context context, List<StaffRegistrationModel> staff) {
        super(context, android.R.layout.simple_spinner_item, staff);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public StaffRegistrationModel getStaff(int position) {
        return getItem(position);
    }
}
