package calculator;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a number field. OK hands the entered text to onValueEntered.
 */
public abstract class NumberInputDialog {

    private final Context context;
    private double value;

    public NumberInputDialog(Context context) {
        this.context = context;
    }

    public abstract void onValueEntered(String value);

    /** The number the field starts with. */
    public NumberInputDialog setValue(double value) {
        this.value = value;
        return this;
    }

    public void show() {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        input.setText(String.valueOf(value));
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onValueEntered(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
