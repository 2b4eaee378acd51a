/*
 * Binds the class list fragment's RecyclerView field to R.id.rv_class_master and clears it again
 * on unbind.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ClassConfigurationFragment_ViewBinding implements Unbinder {
    private ClassConfigurationFragment target;

    public ClassConfigurationFragment_ViewBinding(ClassConfigurationFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.rvClassMaster = Utils.findRequiredViewAsType(source, R.id.rv_class_master, "field 'rvClassMaster'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassConfigurationFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClassMaster = null;
    }
}
