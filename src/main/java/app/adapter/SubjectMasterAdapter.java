package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;
import java.util.Map;

import entity.SubjectEntity;
import model.vo.SubjectDetail;
import viewImpl.fragment.SubjectConfigurationFragment;

/**
 * Lists subjects as checkboxes for a SubjectConfigurationFragment. bindItem locks and checks
 * subjects that are already assigned. For subjects not yet assigned, it records a SubjectDetail in
 * the shared selection map, keyed by the row's CheckBox, restores the item's saved selection and
 * writes later checks back to the item's selected flag. The map is the caller's own object, so the
 * caller sees these entries.
 */
public class SubjectMasterAdapter extends RecyclerView.Adapter {

    private List subjects;
    private Map selectionMap;
    private SubjectConfigurationFragment fragment;

    public SubjectMasterAdapter(SubjectConfigurationFragment fragment,
                                List subjects, Map subjectChecks){
        this.fragment = fragment;
        this.subjects = subjects;
        this.selectionMap = subjectChecks;
    }

    @Override
    public SubjectCheckHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_view_subject_master, parent,false);
        return new SubjectCheckHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        bindItem((SubjectCheckHolder)holder, position);
    }

    @Override
    public int getItemCount(){
        return subjects == null ? 0 : subjects.size();
    }



    /**
     * Elements of subjects must be SubjectEntity, because bindItem casts each one.
     */
    public void bindItem(SubjectCheckHolder holder, int position){

        // Clears the recycled holder's old listener first, so the setChecked calls below do not
        // write this row's state into the previous row's item.
        holder.checkBox.setOnCheckedChangeListener(null);

        final SubjectEntity item = (SubjectEntity)subjects.get(position);

        holder.checkBox.setText(item.getSubjectName());
        // Assigned subjects become disabled and checked, so the user cannot clear them.
        holder.checkBox.setEnabled(!item.isAssigned());

        holder.checkBox.setChecked(item.isAssigned());

        // Only unchecked, that is unassigned, rows get a map entry. Because the key is the
        // CheckBox view, a recycled checkbox overwrites its earlier entry with the row now bound.
        if(!holder.checkBox.isChecked()){

            //Set the subject detail

            SubjectDetail subjectDetails = new SubjectDetail();

            subjectDetails.setSubCode(item.getSubjectCode());
            subjectDetails.setSubName(item.getSubjectName());

            this.selectionMap.put(holder.checkBox, subjectDetails);
        }

        // Restores a user's earlier check on an unassigned subject after the row is rebound.
        if(item.isSelected()) {
            holder.checkBox.setChecked(item.isSelected());
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
            }
        });

    }


}
