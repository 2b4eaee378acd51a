package listener;

import android.view.View;

import com.melmetra.des_atcovation.R;

import cb.BooleanCallback;
import entity.ClassEntity;
import viewImpl.dialogFragment.ClassDialogFragment;
import viewImpl.fragment.ClassConfigurationFragment;

/**
 * Handles a class row's delete and edit icons. Delete asks the fragment to confirm and delete the
 * class (by its id); edit opens the class dialog on this class and reloads the list after a save.
 */
public class ClassClickListener implements View.OnClickListener {

    private final ClassEntity classEntity;
    private final ClassConfigurationFragment fragment;

    public ClassClickListener(ClassEntity classEntity, ClassConfigurationFragment fragment) {
        this.classEntity = classEntity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete_class_master) {
            fragment.confirmDelete(classEntity.getClassId());
        } else {
            final ClassDialogFragment dialog = new ClassDialogFragment();
            dialog.showClassDialog(fragment.getFragmentManager(), classEntity, new BooleanCallback() {
                @Override
                public void onResult(boolean saved) {
                    if (saved) {
                        fragment.refreshDivisions();
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
