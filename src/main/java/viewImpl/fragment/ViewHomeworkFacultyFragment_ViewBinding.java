/*
 * Connects each view field of ViewHomeworkFacultyFragment to its view in the inflated layout, and
 * clears those fields again. The constructor looks up every id in the source view, casts it to the
 * declared class, and assigns it to the field. The quoted name appears in ButterKnife's error when
 * a required view is missing or has another type. unbind nulls every field and drops the target,
 * so each binding can be cleared once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ViewHomeworkFacultyFragment_ViewBinding implements Unbinder {
  private ViewHomeworkFacultyFragment target;

  public ViewHomeworkFacultyFragment_ViewBinding(ViewHomeworkFacultyFragment target, View source) {
    this.target = target;

    // This set of lookups must stay in step with the @BindView fields declared in the fragment.
    target.edtHomeworkDate = Utils.findRequiredViewAsType(source, R.id.edt_homework_date, "field 'edtHomeworkDate'", EditText.class);
    target.rlHomeworkViewFaculty = Utils.findRequiredViewAsType(source, R.id.rl_homework_view_faculty, "field 'rlHomeworkViewFaculty'", LinearLayout.class);
    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", TextView.class);
    target.spiSubjectName = Utils.findRequiredViewAsType(source, R.id.spi_homework_subject_name, "field 'spiSubjectName'", TextView.class);
    target.tvLblHomeworkDate = Utils.findRequiredViewAsType(source, R.id.tv_lbl_homework_date, "field 'tvLblHomeworkDate'", TextView.class);
    target.tvLblClassName = Utils.findRequiredViewAsType(source, R.id.tv_lbl_class_name, "field 'tvLblClassName'", TextView.class);
    target.tvLblSubjecName = Utils.findRequiredViewAsType(source, R.id.tv_lbl_subject_name, "field 'tvLblSubjecName'", TextView.class);
    target.recFacultyViewHomework = Utils.findRequiredViewAsType(source, R.id.rec_faculty_view_homework, "field 'recFacultyViewHomework'", RecyclerView.class);
    target.btnShowHomework = Utils.findRequiredViewAsType(source, R.id.btn_show_homework, "field 'btnShowHomework'", Button.class);
  }

  @Override
  public void unbind() {
    ViewHomeworkFacultyFragment target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHomeworkDate = null;
    target.rlHomeworkViewFaculty = null;
    target.spiClassName = null;
    target.spiSubjectName = null;
    target.tvLblHomeworkDate = null;
    target.tvLblClassName = null;
    target.tvLblSubjecName = null;
    target.recFacultyViewHomework = null;
    target.btnShowHomework = null;
  }
}
