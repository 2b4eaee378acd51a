package medium;

import model.vo.MediumList;

/**
 * Told the medium picked in MediumPicker.
 */
public interface MediumSelectionListener {
    void onMediumSelected(MediumList mediumList);
}
