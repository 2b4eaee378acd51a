/*
 * Binds the two spinners, the code list and the add button of StudentUniqueCodeGeneratorFragment
 * from its layout, and clears them on unbind; ButterKnife.bind creates this binding for the
 * fragment.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class StudentUniqueCodeGeneratorFragment_ViewBinding implements Unbinder {

    private StudentUniqueCodeGeneratorFragment target;

    public StudentUniqueCodeGeneratorFragment_ViewBinding(StudentUniqueCodeGeneratorFragment target, View view) {
        this.target = target;
        // Each lookup fails when its id is absent or has another type. rootLayout is not bound
        // here, because the fragment looks it up itself.
        target.spiClassName = Utils.findRequiredViewAsType(view, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
        target.spiDivName = Utils.findRequiredViewAsType(view, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
        target.rvStudentUniqueCode = Utils.findRequiredViewAsType(view, R.id.rv_student_unique_code, "field 'rvStudentUniqueCode'", RecyclerView.class);
        target.fabAddUniqueCodeGeneration = Utils.findRequiredViewAsType(view, R.id.fab_add_unique_code_generation, "field 'fabAddUniqueCodeGeneration'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        StudentUniqueCodeGeneratorFragment target = this.target;
        // Nulling target first makes a second unbind throw. The four view fields are then
        // released, while rootLayout stays set in the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spiClassName = null;
        target.spiDivName = null;
        target.rvStudentUniqueCode = null;
        target.fabAddUniqueCodeGeneration = null;
    }
}
