/*
 * Handles one division checkbox on the section configuration screen. Checking a box builds a copy
 * of the division. If the adapter's medium requires one, it opens MediumPicker and leaves the rest
 * to MediumSelectionCallback. Otherwise it records the division with medium 0 and updates rows,
 * selected and AppUtils.loadedMap right away. Unchecking marks the copy unchecked and removes the
 * division, matched by class and division name, from rows, the class's selected list and
 * loadedMap.
 */
package app.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.List;

import dialogs.MediumPicker;

import entity.Division;

import app.util2.AppUtils;

class SectionCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // A fresh object rather than a change to division1. The original list entry is replaced
        // through list1.set only once the choice is final.
        final Division division = new Division();
        division.setDivId(division1.getDivId());
        division.setClassId(division1.getClassId());
        division.setSchoolId(division1.getSchoolId());
        division.setDivName(division1.getDivName());
        division.setClassName(division1.getClassName());
        division.setStatus(isChecked);

        if(isChecked) {
            // With no medium, or with isMedium false, the division is recorded straight away
            // without a picker.
            if (adapter.medium != null && adapter.medium.isMedium())
            {
                if (adapter.medium.getMediumList() != null && adapter.medium.getMediumList().size() > 0)
                {
                    new MediumPicker().show(adapter.fragmentManager, adapter.medium, new MediumSelectionCallback(this, division));
                }
                else
                {
                    // With an empty medium list, only the toast appears. Nothing is written to
                    // list1, rows or selected.
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.message_please_create_medium), Toast.LENGTH_SHORT).show();

                }
            }
            else
            {
                division.setMediumId(0);
                division.setMediumName("");
                division.setStatus("checked");
                list1.set(position, division);
                adapter.rows.add(division);

                List listRows = new ArrayList();
                int i=0;
                for (i=0;i< adapter.rows.size();i++)
                {
                    if(division1.getClassName().equals(((Division) adapter.rows.get(i)).getClassName()))
                    {
                        listRows.add((Division) adapter.rows.get(i));
                        // Each put stores the same listRows object, so the map ends up with every
                        // row of this class.
                        adapter.selected.put(division1.getClassName(), listRows);

                    }
                }
                // rows can hold the same division more than once, so the stored map is
                // deduplicated.
                AppUtils.loadedMap = adapter.deduplicateSections(adapter.selected);
                adapter.notifyDataSetChanged();
            }

        }
        else
        {
            division.setMediumId(0);
            division.setMediumName("");
            division.setStatus("unchecked");
            list1.set(position, division);
            // Matching is by class and division name, so every copy of this division in rows is
            // removed.
            removeDivision(adapter.rows, division1);
            // The class may have no list in selected yet. removeDivision does nothing when given
            // null.
            removeDivision((List) adapter.selected.get(division1.getClassName()), division1);

            // Drop the unchecked division from the stored selection of its class.
            for (int i=0;AppUtils.loadedMap.get(division1.getClassName()) != null && i< ((List)AppUtils.loadedMap.get(division1.getClassName())).size();i++)
            {
                // The null check sits in the loop condition, so a class with no stored list skips
                // the loop altogether.
                if(((Division)(((List) AppUtils.loadedMap.get(division1.getClassName())).get(i))).getDivName().equals(division1.getDivName()))
                {
                    ((List) AppUtils.loadedMap.get(division1.getClassName())).remove(i);
                }
            }

        }


        // This runs in every case, including just after the picker opens, so the list redraws
        // before a medium is chosen.
        adapter.notifyDataSetChanged();
    }

    /**
     * The division from the row as bound. Its class and division names are the keys for every
     * lookup here.
     */
    final Division division1;
    /**
     * The class's division list from the adapter's sections. position indexes into it.
     */
    final List list1;
    final int position;
    final SectionConfigurationAdapter adapter;

    /**
     * Walks backwards so that removing an item does not shift items not yet visited. For example,
     * [A, B, A] with target A becomes [B].
     */
    private static void removeDivision(List list, Division target)
    {
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--)
        {
            Division d = (Division) list.get(i);
            if (target.getClassName().equals(d.getClassName()) && target.getDivName().equals(d.getDivName()))
            {
                list.remove(i);
            }
        }
    }

    SectionCheckedListener(SectionConfigurationAdapter sectionConfigurationAdapter, Division division, List list, int i)
    {
        adapter = sectionConfigurationAdapter;
        division1 = division;
        list1 = list;
        position = i;
    }
}
