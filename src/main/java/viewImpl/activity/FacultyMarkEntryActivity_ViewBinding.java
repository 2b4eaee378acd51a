/*
 * Binds the activity's view fields. The constructor looks up each of the thirteen views by id in
 * the given root and assigns it to the matching field on the activity. unbind clears the link to
 * the activity and sets every one of those fields back to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FacultyMarkEntryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. It is the only marker of whether the bindings
     * are still live.
     */
    private FacultyMarkEntryActivity target;

    public FacultyMarkEntryActivity_ViewBinding(FacultyMarkEntryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. The quoted field name appears in that error, so a layout mismatch shows
        // up at bind time.
        target.spiSession = Utils.findRequiredViewAsType(source, R.id.spi_session, "field 'spiSession'", Spinner.class);
        target.spiExamType = Utils.findRequiredViewAsType(source, R.id.spi_exam_type, "field 'spiExamType'", Spinner.class);
        target.spiClass = Utils.findRequiredViewAsType(source, R.id.spi_class, "field 'spiClass'", Spinner.class);
        target.spiSection = Utils.findRequiredViewAsType(source, R.id.spi_section, "field 'spiSection'", Spinner.class);
        target.spiMedium = Utils.findRequiredViewAsType(source, R.id.spi_medium, "field 'spiMedium'", Spinner.class);
        target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
        target.spiExamName = Utils.findRequiredViewAsType(source, R.id.spi_exam, "field 'spiExamName'", Spinner.class);
        target.spiSubExam = Utils.findRequiredViewAsType(source, R.id.spi_sub_exam, "field 'spiSubExam'", Spinner.class);
        target.llVerifyOtp = Utils.findRequiredViewAsType(source, R.id.ll_verify_otp, "field 'llVerifyOtp'", LinearLayout.class);
        target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
        target.tvVerifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnGetStudent = Utils.findRequiredViewAsType(source, R.id.btn_get_student, "field 'btnGetStudent'", Button.class);
    }

    @Override
    public void unbind() {
        FacultyMarkEntryActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws
        // rather than succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this point, activity code that reads any of these fields gets null.
        target.spiSession = null;
        target.spiExamType = null;
        target.spiClass = null;
        target.spiSection = null;
        target.spiMedium = null;
        target.spiSubject = null;
        target.spiExamName = null;
        target.spiSubExam = null;
        target.llVerifyOtp = null;
        target.pinView = null;
        target.tvVerifyMsg = null;
        target.toolbar = null;
        target.btnGetStudent = null;
    }
}
