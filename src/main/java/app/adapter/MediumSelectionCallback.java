/*
 * Receives the medium picked for a division that was just checked. It stamps the medium onto the
 * copied division and writes it back into the source list and the adapter's rows. It then rebuilds
 * the list of rows for the division's class in selected and stores a deduplicated copy in
 * AppUtils.loadedMap. All of the state it changes belongs to the SectionCheckedListener owner and
 * its adapter.
 */
package app.adapter;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import medium.MediumSelectionListener;

import model.vo.MediumList;

import entity.Division;

import app.util2.AppUtils;

class MediumSelectionCallback
        implements MediumSelectionListener
{
    public void onMediumSelected(MediumList mediumList)
    {
        // The medium id arrives as a string. Integer.parseInt throws NumberFormatException if it
        // is not numeric, and that happens before anything is changed.
        division.setMediumId(Integer.parseInt(mediumList.getMediumId()));
        division.setMediumName(mediumList.getMediumName());
        division.setStatus("checked");
        // Replaces the entry at the checkbox's position, so a later bind sees the medium and the
        // checked status.
        owner.list1.set(owner.position, division);
        // Added before the scan so the new division is counted. The identity test below skips it
        // when looking for duplicates.
        owner.adapter.rows.add(division);

        List listRows = new ArrayList();
        int i=0;
        for (i=0;i< owner.adapter.rows.size();i++)
        {
            if(owner.division1.getClassName().equals(((Division) owner.adapter.rows.get(i)).getClassName()))
            {


                // An earlier row with the same name whose class matches the linked class name stops
                // here with a toast. In that case selected and loadedMap are not updated.
                if(owner.adapter.rows.get(i) != division && owner.division1.getDivName().equals(((Division) owner.adapter.rows.get(i)).getDivName()) && owner.division1.getClassName().equals(((Division) owner.adapter.rows.get(i)).getClassName()))
                {
                    Toast.makeText(owner.adapter.context,"Already Exist",Toast.LENGTH_SHORT).show();
                    owner.adapter.rows.remove(division);
                    return;
                }
                listRows.add((Division) owner.adapter.rows.get(i));
                // Every put stores the same listRows object, so once the loop ends the map holds
                // every matching row for the class.
                owner.adapter.selected.put(owner.division1.getClassName(), listRows);

            }
        }


        AppUtils.loadedMap = owner.adapter.deduplicateSections(owner.adapter.selected);
        owner.adapter.notifyDataSetChanged();
    }

    final Division division;
    final SectionCheckedListener owner;

    MediumSelectionCallback(SectionCheckedListener owner, Division division)
    {
        this.owner = owner;
        this.division = division;
    }
}
