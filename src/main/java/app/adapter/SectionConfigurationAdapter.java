/*
 * Shows one card per key of sections, each filled with a checkbox per division of that class. Each
 * checkbox gets a SectionCheckedListener, which together with MediumSelectionCallback updates
 * rows, selected and AppUtils.loadedMap through the package-visible fields here. rows gathers
 * checked divisions in the order they were checked. selected maps a class name to its checked
 * divisions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.vo.Medium;

import entity.Division;

import viewImpl.fragment.SectionConfigurationFragment;

public class SectionConfigurationAdapter extends RecyclerView.Adapter {
    /**
     * Class name keys mapped to lists of Division. Row order follows the map's key iteration
     * order.
     */
    private Map sections;
    Medium medium;
    private SectionConfigurationFragment fragment;
    Context context;
    /**
     * Class name mapped to the checked divisions of that class. It starts empty and is filled by
     * the checkbox listeners.
     */
    Map selected;
    /**
     * Every checked division in the order it was checked. The same division can appear more than
     * once.
     */
    List rows;
    androidx.fragment.app.FragmentManager fragmentManager;

    public SectionConfigurationAdapter(Context context, SectionConfigurationFragment fragment, Map sections, Medium medium, androidx.fragment.app.FragmentManager fragmentManager) {
        this.context = context;
        this.fragment = fragment;
        this.sections = sections;
        this.selected = new HashMap();
        this.fragmentManager = fragmentManager;
        this.rows = new ArrayList();
        this.medium = medium;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_section_master, parent, false);
        return new SectionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder itemHolder = (SectionViewHolder) holder;
        bindSection(itemHolder, position);
    }

    // Returns a copy of the map where each list holds no duplicate entries.
    final Map deduplicateSections(Map sections) {
        Iterator keyIterator = sections.keySet().iterator();
        Map section = new HashMap();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            List list = (List) sections.get(key);
            // Duplicates are decided by Division's equals and hashCode. Going through a HashSet
            // does not keep list order, so [A, B, A] becomes two items in an unspecified order.
            Set duplicates = new HashSet(list);
            List duplicatesList = new ArrayList();
            duplicatesList.addAll(duplicates);
            section.put(key, duplicatesList);
        }

        return section;
    }

    public void bindSection(SectionViewHolder holder, int position) {
        // The holder is kept out of the reuse pool for other positions. bindSection only appends
        // children to sectionGrid and never clears it.
        holder.setIsRecyclable(false);
        // The position indexes a fresh snapshot of the keys. This depends on the key order staying
        // the same between binds.
        List list = (List) sections.get(new ArrayList<>(sections.keySet()).get(position));

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < list.size(); i++) {
            final Division division = (Division) list.get(i);
            View child = inflater.inflate(R.layout.flow_layout_section_configuration, holder.sectionGrid, false);
            CheckBox checkBox = (CheckBox) child.findViewById(R.id.chk_section_config);
            checkBox.setText(division.getDivName());
            // A division with isStatus true starts checked and disabled. If its string status is
            // also checked, it is enabled again so it can be unchecked.
            if (division.isStatus()) {
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }
            if(division.getStatus()!=null) {
                if (division.getStatus().equals("checked")) {
                    checkBox.setEnabled(true);
                }
            }
            // The listener is attached after setChecked, so the initial checked state does not
            // fire onCheckedChanged.
            checkBox.setOnCheckedChangeListener(new SectionCheckedListener(this, division, list, i));

            holder.sectionGrid.addView(child);
            // Rewritten on every pass, so the title shows the class name of the last division in
            // the list.
            holder.classNameText.setText("Select division for Class " + division.getClassName());

        }
    }
}
