package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.c_2;

public class FacultyMarkEntryStudentActivity_ViewBinding implements Unbinder {
  private FacultyMarkEntryStudentActivity target;

  public FacultyMarkEntryStudentActivity_ViewBinding(FacultyMarkEntryStudentActivity target,
      View source) {
    // Kept so the binding stays tied to the activity it filled.
    this.target = target;

    target.toolbar = (Toolbar) c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSubmit = (Button) c_2.d(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnLock = (Button) c_2.d(source, R.id.btn_lock, "field 'btnLock'", Button.class);
    target.fName = (RadioButton) c_2.d(source, R.id.rb_fname, "field 'fName'", RadioButton.class);
    target.lNAme = (RadioButton) c_2.d(source, R.id.rb_lname, "field 'lNAme'", RadioButton.class);
    target.rollNo = (RadioButton) c_2.d(source, R.id.rb_roll_no, "field 'rollNo'", RadioButton.class);
    target.tvTotalMark = (TextView) c_2.d(source, R.id.tv_tot_mark, "field 'tvTotalMark'", TextView.class);
    target.radioGroup = (RadioGroup) c_2.d(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rvStudent = (RecyclerView) c_2.d(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
  }
}
