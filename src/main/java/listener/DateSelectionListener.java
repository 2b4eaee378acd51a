package listener;

import java.util.Calendar;

/**
 * Told the day picked in CustomDatePickerDialog.
 */
public interface DateSelectionListener {
    void onDateSelected(Calendar date);
}
