/*
 * Lists one row per class division for the subject being configured, showing the assigned faculty
 * and a checkbox that assigns or unassigns the value of ConfigurationActivity.getSectionName().
 * Rows come from the teachers list, which is patched at construction with matching entries from
 * the shared AppUtils.loadedList. Checkbox changes rewrite a row's faculty name and status flag
 * and then update the static AppUtils.loadedList and AppUtils.pendingMap. Faculty text for each
 * row comes from SubjectAssignmentRepository, using the school id stored in SharedPreferences.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import entity.ClassInfo3;
import app.parser.SubjectAssignmentRepository;
import app.util2.AppUtils;
import viewImpl.activity.ConfigurationActivity;

public class SubjectTeacherAdapter2 extends BaseAdapter {



    private LayoutInflater inflater = null;

    private int sessionId;

    private boolean pending = false;

    private Context context;
    private List teachers;
    /**
     * Collects rows added by checkbox changes. Entries are only appended, so a row toggled twice
     * appears twice, and the loops below scan every entry for the row's class.
     */
    private List selectedTeachers;
    /**
     * Maps a class name to the AppUtils.loadedList that was current when the entry was written.
     * After a change that reaches the end of the listener, this map object becomes
     * AppUtils.pendingMap.
     */
    private Map teacherMap;

    public SubjectTeacherAdapter2(Context context, List teachers, int sessionId) {

        this.context = context;
        this.sessionId = sessionId;
        this.teachers = teachers;
        this.selectedTeachers = new ArrayList<>();
        this.teacherMap = new HashMap();
        // restoreSelections must run after teachers is assigned, because it scans and replaces
        // entries of that list.
        restoreSelections();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds the faculty text for one subject and medium. If the repository returns assignments
     * for this school, subject, medium and session, each faculty is listed as a numbered
     * paragraph; otherwise defaultHtml is returned. For example, two assignments give a paragraph
     * starting "1. " followed by one starting "2. ". A missing school id falls back to 0. getView
     * calls this for every bound row, so the repository is queried on each bind.
     */
    private String buildTeacherHtml(int i, int mediumId, String defaultHtml) {
        Context context = this.context;
        int schoolId = context.getSharedPreferences("SP_USER_INFO", 0).getInt("SP_SCHOOL_ID", 0);
        List assignments = new SubjectAssignmentRepository().getSubjectAssignments(schoolId, i, mediumId, this.sessionId);
        int count = assignments.size();
        String html = defaultHtml;
        if (count > 0) {
            html = "";
            for (int j = 0; j < assignments.size(); ++j) {
                html = html + " <p style=\"text-overflow: ellipsis;overflow: hidden;\">" + ((j + 1) + ". ") + ((ClassInfo3)assignments.get(j)).getFacultyName() + "</p>";
            }
        }
        return html;
    }

    /**
     * For each entry in AppUtils.loadedList whose class, division and subject name match a row,
     * that row is replaced by the stored object. Before the swap, the entry's status flag is set
     * to "" when assignedStatus is non-zero and to "Yes" when it is zero. After this, the row and
     * the stored entry are the same object.
     */
    private void restoreSelections() {
        if (AppUtils.loadedList.size() > 0) {
            for (int i = 0; i < AppUtils.loadedList.size(); ++i) {
                for (int j = 0; j < this.teachers.size(); ++j) {
                    if (((ClassInfo3)AppUtils.loadedList.get(i)).getClassName().equals(((ClassInfo3)this.teachers.get(j)).getClassName()) && ((ClassInfo3)AppUtils.loadedList.get(i)).getDivName().equals(((ClassInfo3)this.teachers.get(j)).getDivName()) && ((ClassInfo3)AppUtils.loadedList.get(i)).getSubjectName().equals(ConfigurationActivity.getSubjectName())) {
                        if (((ClassInfo3)AppUtils.loadedList.get(i)).getAssignedStatus() != 0) {
                            ((ClassInfo3)AppUtils.loadedList.get(i)).setStatusFlag("");
                        } else {
                            ((ClassInfo3)AppUtils.loadedList.get(i)).setStatusFlag("Yes");
                        }
                        this.teachers.set(j, (ClassInfo3)AppUtils.loadedList.get(i));
                    }
                }
            }
        }
    }

    /**
     * An empty list still reports one row.
     */
    public int getCount() {
        if (this.teachers.size() > 0) {
            return this.teachers.size();
        }
        return 1;
    }

    /**
     * Returns the position itself here, and getItemId returns 0 for every row, so callers get
     * neither a data object nor a stable id.
     */
    public Object getItem(int n) {
        return n;
    }

    public long getItemId(int n) {
        return 0;
    }

    /**
     * Each position is its own view type, and getViewTypeCount matches getCount, so a convertView
     * handed to getView was built for the same position.
     */
    public int getItemViewType(int n) {
        return n;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        View view2 = view;
        TeacherViewHolder holder;
        // Inflates the row once and stores its two child views in a TeacherViewHolder kept as the
        // view's tag. A reused convertView gets them back from the tag.
        if (view2 == null) {
            view2 = inflater.inflate(R.layout.list_subject_teacher, null);
            holder = new TeacherViewHolder();
            holder.facultyName = (TextView)view2.findViewById(R.id.tv_faculty_name);
            holder.divisionCheckBox = (CheckBox)view2.findViewById(R.id.checkbox_division_sub_teacher);
            view2.setTag(holder);
        } else {
            holder = (TeacherViewHolder)view2.getTag();
        }

        // A row with a null faculty name skips all text and checkbox setup but still gets the
        // listener below.
        if (((ClassInfo3)this.teachers.get(position)).getFacultyName() != null) {
            int i = ((ClassInfo3)this.teachers.get(position)).getSubjectId();
            int mediumId = ((ClassInfo3)this.teachers.get(position)).getMediumId();
            // API 24 and above use the fromHtml overload that takes flags; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                holder.facultyName.setText(Html.fromHtml(this.buildTeacherHtml(i, mediumId, ((ClassInfo3)this.teachers.get(position)).getFacultyName()), 63));
            } else {
                holder.facultyName.setText(Html.fromHtml(this.buildTeacherHtml(i, mediumId, ((ClassInfo3)this.teachers.get(position)).getFacultyName())));
            }
            // The checkbox state depends on the status flag and on whether the faculty name equals
            // getSectionName(). With flag "", the box is unchecked, and it is enabled only when
            // the row holds that section. With any other non-null flag, or with null, the
            // section's own row is checked and enabled, an empty faculty name is unchecked and
            // enabled, and any other faculty is checked and disabled.
            if (((ClassInfo3)this.teachers.get(position)).getStatusFlag() != null) {
                if (((ClassInfo3)this.teachers.get(position)).getStatusFlag().equals("")) {
                    if (((ClassInfo3)this.teachers.get(position)).getFacultyName().equals(ConfigurationActivity.getSectionName())) {
                        holder.divisionCheckBox.setChecked(false);
                        holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                        holder.divisionCheckBox.setEnabled(true);
                    } else {
                        holder.divisionCheckBox.setChecked(false);
                        holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                        holder.divisionCheckBox.setEnabled(false);
                    }
                } else if (!((ClassInfo3)this.teachers.get(position)).getFacultyName().equals(ConfigurationActivity.getSectionName())) {
                    if (((ClassInfo3)this.teachers.get(position)).getFacultyName().equals("")) {
                        holder.divisionCheckBox.setChecked(false);
                        holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                        holder.divisionCheckBox.setEnabled(true);
                    } else {
                        holder.divisionCheckBox.setChecked(true);
                        holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                        holder.divisionCheckBox.setEnabled(false);
                    }
                } else {
                    holder.divisionCheckBox.setChecked(true);
                    holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                    holder.divisionCheckBox.setEnabled(true);
                }
            } else if (!((ClassInfo3)this.teachers.get(position)).getFacultyName().equals(ConfigurationActivity.getSectionName())) {
                if (!((ClassInfo3)this.teachers.get(position)).getFacultyName().equals("")) {
                    holder.divisionCheckBox.setChecked(true);
                    holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                    holder.divisionCheckBox.setEnabled(false);
                } else {
                    holder.divisionCheckBox.setChecked(false);
                    holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                    holder.divisionCheckBox.setEnabled(true);
                }
            } else {
                holder.divisionCheckBox.setChecked(true);
                holder.divisionCheckBox.setText(((ClassInfo3)this.teachers.get(position)).getDivName());
                holder.divisionCheckBox.setEnabled(true);
            }
        }
        // A new listener, capturing this position, is attached on every bind.
        holder.divisionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            public void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
                // Checked with a non-zero assignedStatus: the row takes the section name and a
                // null flag, and it is dropped from AppUtils.loadedList and from its class's
                // pendingMap list. The return then skips reassigning pendingMap.
                if (bl) {
                    ClassInfo3 subjectMediumWiseTeacherView = (ClassInfo3)SubjectTeacherAdapter2.this.teachers.get(position);
                    if (subjectMediumWiseTeacherView.getAssignedStatus() != 0) {
                        subjectMediumWiseTeacherView.setFacultyName(ConfigurationActivity.getSectionName());
                        subjectMediumWiseTeacherView.setStatusFlag(null);
                        SubjectTeacherAdapter2.this.teachers.set(position, subjectMediumWiseTeacherView);
                        SubjectTeacherAdapter2.this.notifyDataSetChanged();
                        if (AppUtils.loadedList.size() > 0) {
                            // indexOf gives -1 when the row is absent, and remove(-1) throws,
                            // which the catch absorbs.
                            int index = AppUtils.loadedList.indexOf(subjectMediumWiseTeacherView);
                            try {
                                AppUtils.loadedList.remove(index);
                            }
                            catch (Exception exception) {
                                // the item may not be in the list
                            }
                        }
                        if (AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName()) != null) {
                            // Removes pending entries with the same division and class. The i--
                            // after remove keeps the index on the element that shifted into the
                            // gap. For example, removing index 2 of 5 moves the old index 3 to 2,
                            // and i-- makes the loop check 2 again.
                            for (int i = 0; i < ((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).size(); ++i) {
                                if (!((ClassInfo3)((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).get(i)).getDivName().equals(subjectMediumWiseTeacherView.getDivName())) continue;
                                if (!subjectMediumWiseTeacherView.getClassName().equals(((ClassInfo3)((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).get(i)).getClassName())) continue;
                                ((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).remove(i--);
                            }
                        }
                        return;
                    } else {
                        // Checked with assignedStatus 0: the row takes the section name and
                        // getMediumId() as its faculty id and is appended to selectedTeachers.
                        // Each selected row of the same class is then added to loadedList if it is
                        // not already there.
                        subjectMediumWiseTeacherView.setFacultyName(ConfigurationActivity.getSectionName());
                        subjectMediumWiseTeacherView.setFacultyId(ConfigurationActivity.getMediumId());
                        SubjectTeacherAdapter2.this.teachers.set(position, subjectMediumWiseTeacherView);
                        SubjectTeacherAdapter2.this.notifyDataSetChanged();
                        SubjectTeacherAdapter2.this.selectedTeachers.add(subjectMediumWiseTeacherView);
                        for (int i = 0; i < SubjectTeacherAdapter2.this.selectedTeachers.size(); ++i) {
                            if (!subjectMediumWiseTeacherView.getClassName().equals(((ClassInfo3)SubjectTeacherAdapter2.this.selectedTeachers.get(i)).getClassName())) continue;
                            if (!AppUtils.loadedList.contains(SubjectTeacherAdapter2.this.selectedTeachers.get(i))) {
                                AppUtils.loadedList.add((ClassInfo3)SubjectTeacherAdapter2.this.selectedTeachers.get(i));
                            }
                            // The map entry for the class is written once for each matching
                            // selected row, and every write stores the same loadedList reference.
                            SubjectTeacherAdapter2.this.teacherMap.put(subjectMediumWiseTeacherView.getClassName(), AppUtils.loadedList);
                        }
                    }
                } else {
                    ClassInfo3 subjectMediumWiseTeacherView = (ClassInfo3)SubjectTeacherAdapter2.this.teachers.get(position);
                    // Unchecking a row with assignedStatus 0 clears its faculty name and flag and
                    // removes it from loadedList and pendingMap, the same way as the checked,
                    // assigned case.
                    if (subjectMediumWiseTeacherView.getAssignedStatus() == 0) {
                        subjectMediumWiseTeacherView.setFacultyName("");
                        subjectMediumWiseTeacherView.setStatusFlag(null);
                        SubjectTeacherAdapter2.this.teachers.set(position, subjectMediumWiseTeacherView);
                        SubjectTeacherAdapter2.this.notifyDataSetChanged();
                        if (AppUtils.loadedList.size() > 0) {
                            int index = AppUtils.loadedList.indexOf(subjectMediumWiseTeacherView);
                            try {
                                AppUtils.loadedList.remove(index);
                            }
                            catch (Exception exception) {
                                // the item may not be in the list
                            }
                        }
                        if (AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName()) != null) {
                            for (int i = 0; i < ((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).size(); ++i) {
                                if (!((ClassInfo3)((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).get(i)).getDivName().equals(subjectMediumWiseTeacherView.getDivName())) continue;
                                if (!subjectMediumWiseTeacherView.getClassName().equals(((ClassInfo3)((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).get(i)).getClassName())) continue;
                                ((List) AppUtils.pendingMap.get(subjectMediumWiseTeacherView.getClassName())).remove(i--);
                            }
                        }
                        return;
                    } else {
                        // Unchecking an assigned row keeps its faculty name, sets the flag to ""
                        // and records the row as selected.
                        subjectMediumWiseTeacherView.setFacultyName(subjectMediumWiseTeacherView.getFacultyName());
                        subjectMediumWiseTeacherView.setStatusFlag("");
                        SubjectTeacherAdapter2.this.teachers.set(position, subjectMediumWiseTeacherView);
                        SubjectTeacherAdapter2.this.notifyDataSetChanged();
                        SubjectTeacherAdapter2.this.selectedTeachers.add(subjectMediumWiseTeacherView);
                        for (int i = 0; i < SubjectTeacherAdapter2.this.selectedTeachers.size(); ++i) {
                            if (!subjectMediumWiseTeacherView.getClassName().equals(((ClassInfo3)SubjectTeacherAdapter2.this.selectedTeachers.get(i)).getClassName())) continue;
                            AppUtils.loadedList.add((ClassInfo3)SubjectTeacherAdapter2.this.selectedTeachers.get(i));
                            // Copying through a LinkedHashSet drops duplicates and keeps
                            // first-seen order, so [a, b, a] becomes [a, b]. It also makes
                            // loadedList a new object, so earlier map entries still point to the
                            // old list.
                            AppUtils.loadedList = new ArrayList<>(new LinkedHashSet(AppUtils.loadedList));
                            SubjectTeacherAdapter2.this.teacherMap.put(subjectMediumWiseTeacherView.getClassName(), AppUtils.loadedList);
                        }
                    }
                }
                // Publishes this adapter's map as the shared pendingMap; the two early returns
                // above skip this step.
                AppUtils.pendingMap = SubjectTeacherAdapter2.this.teacherMap;
            }
        });
        return view2;
    }

    public int getViewTypeCount() {
        return this.getCount();
    }

    /**
     * Plain holder for a row's faculty text and division checkbox, stored as the row view's tag.
     */
    public static class TeacherViewHolder {

        public TextView facultyName;
        public CheckBox divisionCheckBox;
    }

}
