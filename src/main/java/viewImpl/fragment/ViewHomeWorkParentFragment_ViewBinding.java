/*
 * Connects ViewHomeWorkParentFragment's seven bound fields, including the CardView, the error
 * TextView and the ViewPager, to views looked up by id in the given layout. The constructor fills
 * them through typed lookups, and unbind nulls them once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ViewHomeWorkParentFragment_ViewBinding implements Unbinder {
  private ViewHomeWorkParentFragment target;

  public ViewHomeWorkParentFragment_ViewBinding(ViewHomeWorkParentFragment target, View source) {
    this.target = target;

    // The requested class must match the field's declared type: CardView here, unlike the
    // RelativeLayout used for the same id in ViewHomeWorkFragment.
    target.rlFragmentHomeworkView = Utils.findRequiredViewAsType(source, R.id.rl_homework_view, "field 'rlFragmentHomeworkView'", CardView.class);
    target.edtViewHomeWorkDate = Utils.findRequiredViewAsType(source, R.id.edt_view_homework_date, "field 'edtViewHomeWorkDate'", EditText.class);
    target.tvHomeworkStudentName = Utils.findRequiredViewAsType(source, R.id.tv_homework_student_name, "field 'tvHomeworkStudentName'", TextView.class);
    target.btnViewHomeWorkShow = Utils.findRequiredViewAsType(source, R.id.btn_view_homework_show, "field 'btnViewHomeWorkShow'", Button.class);
    target.recViewHomeworkParents = Utils.findRequiredViewAsType(source, R.id.rec_view_homework_parents, "field 'recViewHomeworkParents'", RecyclerView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewHomeWorkParentFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFragmentHomeworkView = null;
    target.edtViewHomeWorkDate = null;
    target.tvHomeworkStudentName = null;
    target.btnViewHomeWorkShow = null;
    target.recViewHomeworkParents = null;
    target.tvErrorMsg = null;
    target.viewPager = null;
  }
}
