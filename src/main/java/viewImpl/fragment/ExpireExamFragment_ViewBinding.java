/*
 * Binds the single RecyclerView field of ExpireExamFragment and clears it again; unbind throws if
 * called a second time.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ExpireExamFragment_ViewBinding implements Unbinder {
    private ExpireExamFragment target;

    public ExpireExamFragment_ViewBinding(ExpireExamFragment target, View source) {
        this.target = target;

        // Fails with an error naming rvExamList if the layout lacks rv_exam or that view is not a
        // RecyclerView.
        target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExamList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpireExamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExamList = null;
    }
}
