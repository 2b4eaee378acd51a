package listener;

/**
 * Told the entry picked in a SubjectPickerDialog, with the request code the picker was opened
 * with, so one screen can tell its pickers apart.
 */
public interface ProgressView {
    void onOptionSelected(String item, int requestCode);
}
