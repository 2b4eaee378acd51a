/*
 * Renders calendar events in a RecyclerView and lets the event's creator switch an event active or
 * inactive. bindEvent fills each row from an Event and compares the logged-in user from
 * InitialResponse with the event's owner to decide which controls appear. It also wires the
 * switch, a link to a detail screen and a description dialog. Switch changes go to an ExamCallback
 * presenter built with this adapter as its ExamActionHandler, and the resulting Status comes back
 * through handleStatus as a snackbar on the given layout. Binding reads userInfo without a null
 * check, so the adapter needs a non-null InitialResponse before any row is bound.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ExamCallback;
import app.util2.AppUtils;

import app.handler.ExamActionHandler;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.presenter.EventPresenter;

import model.vo.Event;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.EventDetailActivity;

public class EventAdapter extends RecyclerView.Adapter implements ExamActionHandler {

    private List items;
    private Context context;
    private EventPresenter eventPresenter;
    private TranslationHelper themeHelper;
    /**
     * Set only when initialResponse is non-null, yet bindEvent dereferences it for every row.
     */
    private UserInfo userInfo;
    InitialResponse initialResponse;
    private RelativeLayout layout;

    public EventAdapter(Context context, List items, InitialResponse initialResponse, RelativeLayout layout){
        this.context = context;
        this.items = items;
        this.initialResponse = initialResponse;
        this.layout = layout;
        if(initialResponse != null)
            userInfo = initialResponse.getUserInfo();
        themeHelper = new TranslationHelper(context,null);
        // Passes this adapter as the handler, so presenter results arrive at handleStatus.
        eventPresenter = new ExamCallback(this);
    }

    /**
     * Parses with the legacy Date(String) constructor and reformats the result as day-month-year
     * separated by dashes. A string that constructor cannot parse throws IllegalArgumentException.
     */
    public String formatDate(String date){

        Date date1 = new Date(date);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        return formatter.format(date1.getTime());
    }

    public void bindEvent(final EventHolder holder, int pos){
        // With recycling off, each holder stays tied to one event, so listeners set here never
        // fire for another row; the cost is a new view for each position.
        holder.setIsRecyclable(false);
        final Event eventItem = (Event)items.get(pos);
        holder.eventName.setText(eventItem.getEventName());
        holder.eventDate.setText(formatDate(eventItem.getEventDate()) + " TO " + formatDate(eventItem.getEventToDate()));
        holder.createdBy.setText(eventItem.getFacultyName());

        if(!eventItem.getAttStatus().equals("1")){
            eventItem.getAttStatus().equals("2");
        }
        // The attendance field always shows the not-available string.
        holder.attendanceStatus.setText(context.getString(R.string.na));

        // Only the exact string "False" marks an event inactive; any other value, including
        // "false", leaves the switch on.
        if(eventItem.getIsEventActive().equals("False")){
            holder.activeSwitch.setChecked(false);
            holder.activeSwitch.setText(context.getString(R.string.title_is_active));
        } else {
            holder.activeSwitch.setText(context.getString(R.string.title_is_active));
            holder.activeSwitch.setChecked(true);
        }

        holder.activeSwitch.setOnCheckedChangeListener(null);
        // Each toggle sends the school id, the calendar id and "1" for on or "0" for off to the
        // presenter. It then stores the new state in the Event as "True" or "False", so a rebind
        // shows the same state.
        holder.activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    eventPresenter.updateEventStatus(String.valueOf(userInfo.getSchoolId()),eventItem.getCalId(),"1");
                    holder.activeSwitch.setText(context.getString(R.string.title_is_active));
                    eventItem.setIsEventActive("True");
                } else{
                    eventPresenter.updateEventStatus(String.valueOf(userInfo.getSchoolId()),eventItem.getCalId(),"0");
                    holder.activeSwitch.setText(context.getString(R.string.title_is_active));
                    eventItem.setIsEventActive("False");
                }
            }
        });

        // Controls appear only when the user's registration id, as a string, equals the event's
        // user id, meaning the viewer created the event.
        if(!String.valueOf(userInfo.getRegId()).equals(eventItem.getUserId())){
            holder.seeMore.setVisibility(View.GONE);
            holder.activeSwitch.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.seeMore.setVisibility(View.VISIBLE);
            holder.activeSwitch.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A uaType of 1 or 2 gets the detail link. Any other type hides the link and the switch
        // even for the event's owner, overriding the visibility set above, while the divider keeps
        // its earlier setting.
        if(userInfo.getUaType() == 1 || userInfo.getUaType() == 2) {
            holder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The Event and the whole InitialResponse are sent as Serializable extras
                    // under the keys EVENT and USER_INFO.
                    bundle.putSerializable("EVENT",eventItem);
                    bundle.putSerializable("USER_INFO",initialResponse);
                    Intent intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.seeMore.setVisibility(View.GONE);
            holder.activeSwitch.setVisibility(View.GONE);
        }

        holder.detailsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a new dialog on each tap to show the event description. Back and outside
                // taps are both disabled, so only its close button dismisses it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.event_details_layout);
                // The window size is set after setContentView, so the dialog spans the screen
                // width and wraps its height.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                TextView detailsView = (TextView) dialog.findViewById(R.id.tv_details);
                TextView labelView = (TextView) dialog.findViewById(R.id.tv_lbl_details);

                detailsView.setText(eventItem.getEventDesc());


                Button noButton = (Button) dialog.findViewById(R.id.btn_close);
                // The button and label texts go through TranslationHelper instead of being set
                // directly.
                themeHelper.translateText("Close",noButton);
                themeHelper.translateText(context.getResources().getString(R.string.details),labelView);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });



    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout params in the row's XML are ignored on inflate.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_event_new,null);
        return new EventHolder(view);
    }

    @Override
    public void handleStatus(Status status) {
        // Presenter callback that briefly shows the returned status message on the host layout.
        AppUtils.showSnackbar(layout, status.getMessage(), Snackbar.LENGTH_SHORT);
    }

    @Override
    public int getItemCount() {
        // Returns the same value as items.size(); a null list throws here.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventHolder mHolder = (EventHolder) holder;
        bindEvent(mHolder, position);
    }
}
