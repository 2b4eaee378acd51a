/*
 * Shows one card per map entry, each with a checkbox for every section (ClassInfo) in that entry's
 * list, for allotting sections to the faculty matched by the adapter's className and
 * currentClassId. bindClassSection sets each checkbox from the section's faculty fields. On a
 * toggle it builds a new ClassInfo, puts it in place of the section in its list, and either hands
 * it to the fragment or drops it from the shared AppUtils.pendingList. Before a check is accepted,
 * getAllotmentStatus scans every section and the pending list. If that faculty already holds one,
 * the box is unchecked again and a dialog explains why.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.ToggleState;

import app.util2.AppUtils;

import entity.ClassInfo;

import viewImpl.fragment.ClassTeacherAllotmentFragment;

public class SectionAllotmentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Both fields receive the same map in the constructor, so replacing a section in one list is
     * seen through either.
     */
    private LinkedHashMap classSections, allSections;
    private String className;
    /**
     * sections is a scratch list that findAssignedSectionId refills and empties on each call.
     */
    private List selectedSections, sections;
    private int currentClassId;
    ClassTeacherAllotmentFragment fragment;

    public SectionAllotmentAdapter(Context context, LinkedHashMap sections, int currentClassId, String className,ClassTeacherAllotmentFragment fragment) {
        this.context = context;
        this.classSections = sections;
        this.currentClassId = currentClassId;
        this.className = className;
        selectedSections = new ArrayList();
        this.allSections = sections;
        this.fragment = fragment;

    }

    /**
     * Flattens every map value (a list of ClassInfo) into sections and returns, as a string, the
     * allotted id of the first section whose faculty name equals className, or null if none does.
     * An allotted id of 0 comes back as "0", not null.
     */
    private String findAssignedSectionId() {
        sections = new ArrayList();
        for (int i = 0; i < allSections.size(); i++) {
            // Takes the i-th key in the map's insertion order, the same order bindClassSection
            // uses for positions.
            sections.add(allSections.get(new ArrayList(allSections.keySet()).get(i)));
        }
        Iterator it = sections.iterator();
        while (it.hasNext()) {
            List list = (List) it.next();
            Iterator itr = list.iterator();
            while (itr.hasNext()) {
                ClassInfo node = (ClassInfo) itr.next();
                if (node.getFacultyName() != null) {
                    String assignedToTeacherName = node.getFacultyName();
                    if (assignedToTeacherName.equals(className)) {
                        sections.clear();
                        return String.valueOf(node.getAllottedId());
                    }
                }
            }
        }
        sections.clear();
        return null;
    }

    /**
     * Worked cases: a found id of "12" gives disabled with name "Yes". A found id of "0" gives
     * disabled with name "No". No match gives name "No" and is enabled only when isClassAvailable
     * finds no pending entry for className.
     */
    private ToggleState getAllotmentStatus() {
        ToggleState state = new ToggleState();
        String assignedSectionId = findAssignedSectionId();
        if (assignedSectionId != null) {
            state.setEnabled(false);
            int sId = Integer.parseInt(assignedSectionId);
            if (sId != 0)
                state.setName("Yes");
            else
                state.setName("No");
            return state;
        } else {
            state.setEnabled(isClassAvailable());
            state.setName("No");
            return state;
        }
    }

    /**
     * Returns false when the shared pending list holds an entry whose faculty name equals
     * className. Every pending entry needs a non-null faculty name, since equals is called on it.
     */
    private boolean isClassAvailable() {
        if(AppUtils.pendingList.size() > 0)
        {
            for(ClassInfo classInfo : (List<ClassInfo>) AppUtils.pendingList)
            {
                if(classInfo.getFacultyName().equals(className))
                {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * selectedSections gets a new list in the constructor and is never reassigned, so this guard
     * always passes.
     */
    private void removeFromPending(ClassInfo classInfo) {
        if (selectedSections != null) {
            AppUtils.pendingList.remove(classInfo);
        }
    }

    public void bindClassSection(final SectionViewHolder2 sectionHolder, final int position) {
        // Each bind adds new checkbox views to the grid without clearing it. Marking the holder
        // non-recyclable keeps RecyclerView from handing it to another position from its pool.
        sectionHolder.setIsRecyclable(false);
        // The card at this position shows the list stored under the position-th key, in insertion
        // order.
        final List sectionList = (List) classSections.get(new ArrayList(classSections.keySet()).get(position));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < sectionList.size(); i++) {
            final ClassInfo classInfo = (ClassInfo) sectionList.get(i);
            final int index = i;
            View sectionView = inflater.inflate(R.layout.flow_layout_section_configuration, sectionHolder.sectionGrid, false);
            final CheckBox chk = (CheckBox) sectionView.findViewById(R.id.chk_section_config);
            chk.setText(classInfo.getDivName());
            // A section with a faculty matching currentClassId is checked unless marked removed,
            // and stays editable. Checking it also loads secondary teachers for its secondary
            // faculty id, or "0" when that is null. A section held by another faculty shows its
            // checked state but is disabled. A section with no faculty name keeps the state the
            // layout inflates.
            if (classInfo.getFacultyName() != null) {
                if (classInfo.getFacultyId() == currentClassId) {
                    if (classInfo.getRemoved() != null) {
                        chk.setChecked(false);
                    } else {
                        if(classInfo.getSecondaryFacultyId() != null)
                            fragment.loadSecondaryTeachers(classInfo.getSecondaryFacultyId());
                        else
                            fragment.loadSecondaryTeachers("0");
                        chk.setChecked(true);
                    }
                    chk.setEnabled(true);
                } else {
                    if (classInfo.getRemoved() != null) {
                        chk.setChecked(false);
                    } else {
                        chk.setChecked(true);
                    }
                    chk.setEnabled(false);
                }
            }

            // The listener is attached only after the initial setChecked calls, so setting up the
            // box does not fire it.
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The handler works on a new copy, so the captured classInfo keeps the state
                    // from bind time, and the copy is what replaces the section in the list.
                    ClassInfo cInfo = new ClassInfo();
                    cInfo.setClassId(classInfo.getClassId());
                    cInfo.setDivName(classInfo.getDivName());
                    cInfo.setDivId(classInfo.getDivId());
                    cInfo.setFacultyId(classInfo.getFacultyId());
                    cInfo.setAllottedId(classInfo.getAllottedId());
                    cInfo.setClassName(classInfo.getClassName());
                    if (b) {
                        ToggleState assignedStatus = getAllotmentStatus();
                        if (!assignedStatus.isEnabled()) {
                            // The listener is detached while the box is unchecked in code, so the
                            // revert does not re-enter this handler through its uncheck branch.
                            chk.setOnCheckedChangeListener(null);
                            chk.setChecked(false);
                            chk.setOnCheckedChangeListener(this);
                            String message ="";
                            // "Yes" means getAllotmentStatus found a nonzero allotted id for
                            // className. The message text is chosen from that.
                            if(assignedStatus.getName().equals(context.getString(R.string.yes)))
                                message = className + " " +  context.getString(R.string.title_need_to_allocate_first);
                            else
                                message = className + " " + context.getString(R.string.title_assign_another_class);
                            new AlertDialog.Builder(context).setTitle(context.getString(R.string.title)).setMessage(message).setPositiveButton(context.getString(R.string.text_ok), null).show();
                            return;
                        }
                        // Checking a section that already has an allotted id restores its faculty,
                        // clears the removed mark and drops it from pending. A section with id 0
                        // is given currentClassId and className as faculty and is sent to the
                        // fragment.
                        if (classInfo.getAllottedId() != 0) {
                            cInfo.setAllottedId(classInfo.getAllottedId());
                            cInfo.setFacultyId(classInfo.getFacultyId());
                            cInfo.setFacultyName(classInfo.getFacultyName());
                            cInfo.setRemoved(null);
                            sectionList.set(index, cInfo);
                            removeFromPending(cInfo);
                        } else {
                            cInfo.setAllottedId(0);
                            cInfo.setFacultyId(currentClassId);
                            cInfo.setFacultyName(className);
                            sectionList.set(index, cInfo);
                            fragment.addClassTeacherAllotment(cInfo);
                        }
                    } else {
                        // Unchecking a section with id 0 clears its faculty name, marks it removed
                        // and drops it from pending. An allotted section keeps its faculty, is
                        // marked removed and is sent to the fragment.
                        if (classInfo.getAllottedId() == 0) {
                            cInfo.setAllottedId(classInfo.getAllottedId());
                            cInfo.setFacultyId(classInfo.getFacultyId());
                            cInfo.setFacultyName(null);
                            cInfo.setRemoved("Yes");
                            sectionList.set(index, cInfo);
                            removeFromPending(cInfo);
                        } else {
                            cInfo.setAllottedId(classInfo.getAllottedId());
                            cInfo.setFacultyId(classInfo.getFacultyId());
                            cInfo.setFacultyName(classInfo.getFacultyName());
                            cInfo.setRemoved("Yes");
                            sectionList.set(index, cInfo);
                            fragment.addClassTeacherAllotment(cInfo);
                        }
                    }
                    // Rebinds every card so all checkboxes reflect the replaced entries and the
                    // changed allotment status.
                    notifyDataSetChanged();
                }
            });
            sectionHolder.sectionGrid.addView(sectionView);
            // Set on every pass, so the label comes from the last section in the list, and an
            // empty list leaves it unset.
            sectionHolder.classNameText.setText(context.getString(R.string.label_class) + " " + classInfo.getClassName());
        }
    }

    @Override
    public int getItemCount() {
        // A null map counts as empty.
        return classSections == null ? 0 : classSections.size();
    }

    @Override
    public SectionViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_class_teacher_allotment, parent, false);
        SectionViewHolder2 sectionViewHolder = new SectionViewHolder2(view);
        return sectionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClassSection((SectionViewHolder2) holder, position);

    }
}
