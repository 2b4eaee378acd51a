/*
 * Lists faculty members as cards, one per FacultyDetail, each with a name, an active/inactive
 * switch and a delete icon. Taps on the switch and the delete icon go to a FacultyClickListener
 * built with the context, the ClassDivisionView presenter and that row's faculty. A tap elsewhere
 * on the card opens FacultyEditActivity for that faculty.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import ui.ClassDivisionView;

import listener.FacultyClickListener;

import java.util.List;

import entity.FacultyDetail;

import viewImpl.activity.FacultyEditActivity;

public class FacultyConfigAdapter extends RecyclerView.Adapter {

    private List faculties;
    private ClassDivisionView presenter;
    private Context context;

    public FacultyConfigAdapter(Context context,ClassDivisionView presenter, List faculties) {

        this.presenter=presenter;
        this.faculties= faculties;
        this.context=context;

    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_faculty_configuration,parent,false);
        return new FacultyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return faculties== null? 0 : faculties.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFaculty((FacultyViewHolder) holder,position);
    }

    public void bindFaculty(FacultyViewHolder holder, final int position){

        final FacultyDetail facultyDetail=(FacultyDetail)faculties.get(position);
        holder.facultyName.setText(facultyDetail.getFacultyName());
        // Consume move events on the switch
        holder.statusSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getActionMasked();
                // Returning true only for ACTION_MOVE swallows drags, so the switch cannot be slid
                // to a new state. Down and up events pass on, so a tap still reaches the click
                // listener below.
                return action == MotionEvent.ACTION_MOVE;
            }
        });
        // This runs before the click listener is attached; setChecked itself does not fire an
        // OnClickListener.
        holder.statusSwitch.setChecked(facultyDetail.isActive());
        // A new listener on each bind ties each row to its own facultyDetail even when the holder
        // is reused.
        holder.statusSwitch.setOnClickListener(new FacultyClickListener(context,presenter,facultyDetail));
        holder.deleteIcon.setOnClickListener(new FacultyClickListener(context,presenter,facultyDetail));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FacultyEditActivity.class);
                // The edit screen gets the faculty id and the school id under these extra keys.
                intent.putExtra("BUNDLE_KEY_FACULTY_ID",facultyDetail.getFacultyId());
                intent.putExtra("SP_SCHOOL_ID",facultyDetail.getSchoolId());
                context.startActivity(intent);
            }
        });

    }

}
