/*
 * Feeds one RecyclerView on the admin dashboard with one of four row kinds: per-class attendance
 * summaries, classes whose attendance is not taken, homework topics and events. A single menuType
 * field, set by whichever list setter was called last, decides which layout onCreateViewHolder
 * inflates and which list getItemCount measures. onBindViewHolder then picks its branch by the
 * holder's class and reads the matching list. Label texts pass through a TranslationHelper built
 * in the constructor. The not-taken rows forward SMS and email button clicks to a SendListener
 * supplied together with their list.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.AdminDashboardMenuType;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;

import model.vo.AttendanceSummary2;
import model.vo.EventDetails;
import model.vo.FacultyContact;
import model.vo.TopicDetails;

public class AdminDashboardActivityAdapter extends RecyclerView.Adapter {

    /**
     * The four lists are held untyped and cast per row in bindViewHolder, so each must hold the
     * element type its branch expects: AttendanceSummary2, FacultyContact, TopicDetails or
     * EventDetails. Each list is stored as the reference passed in.
     */
    private List attendanceItems;
    private List notTakenItems;
    private List eventItems;
    private List homeWorkItems;
    /**
     * Starts at Java's default of 0. Any value that matches none of the four menu types makes
     * getItemCount return 0.
     */
    private int menuType;
    private TranslationHelper textHelper;
    private Context context;
    /**
     * Assigned only in setNotTakenItems and called by both button handlers.
     */
    private SendListener sendListener;

    public AdminDashboardActivityAdapter(Context context) {
        this.context = context;
        this.textHelper = new TranslationHelper(context, null);
    }

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AdminDashboardEventViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_from_date)
        TextView tvFromDate;
        @BindView(R.id.tv_to_date)
        TextView tvToDate;
        @BindView(R.id.tv_event_name)
        TextView tvEventName;
        @BindView(R.id.tv_created_by)
        TextView tvCreatedBy;
        @BindView(R.id.tv_lbl_from_date)
        TextView tvLblFromDate;
        @BindView(R.id.tv_lbl_to_date)
        TextView tvLblToDate;

        public AdminDashboardEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AdminDashboardHomeWorkViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tvdDate;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_created_by)
        TextView tvCreatedBy;
        @BindView(R.id.tv_lbl_class)
        TextView tvLblClass;
        @BindView(R.id.tv_lbl_subject)
        TextView tvLblSubject;


        public AdminDashboardHomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AdminDashboardAttendanceNotTakenViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_section)
        TextView tv_section;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_send_sms)
        Button btnSendSms;
        @BindView(R.id.btn_send_email)
        Button btnSendEmail;

        public AdminDashboardAttendanceNotTakenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AdminDashboardAttendanceViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_present)
        TextView tvPresent;
        @BindView(R.id.tv_boy_present)
        TextView tvBPresent;
        @BindView(R.id.tv_girl_present)
        TextView tvGPresent;
        @BindView(R.id.tv_absent)
        TextView tvAbsent;
        @BindView(R.id.tv_boy_absent)
        TextView tvBAbsent;
        @BindView(R.id.tv_girl_absent)
        TextView tvGAbsent;
        @BindView(R.id.tv_other)
        TextView tvOther;

        public AdminDashboardAttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * viewType is ignored, and the layout and holder class come from menuType alone, so all rows
     * share one kind at a time. For example, after setEventItems with the EVENT_DETAILS value,
     * every row inflates item_dashboard_event_data_list and gets an AdminDashboardEventViewHolder.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(menuType == AdminDashboardMenuType.ATTENDANCE_DETAILS.getMenuType()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dashboard_attendance_list, parent, false);
            return new AdminDashboardAttendanceViewHolder(view);
        } else if(menuType == AdminDashboardMenuType.ATTENDANCE_NOT_TAKEN_DETAILS.getMenuType()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dashboard_attendance_not_taken_list, parent, false);
            return new AdminDashboardAttendanceNotTakenViewHolder(view);
        } else if(menuType == AdminDashboardMenuType.HOMEWORK_DETAILS.getMenuType()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dashboard_homework_list, parent, false);
            return new AdminDashboardHomeWorkViewHolder(view);
        } else if(menuType == AdminDashboardMenuType.EVENT_DETAILS.getMenuType()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dashboard_event_data_list, parent, false);
            return new AdminDashboardEventViewHolder(view);
        }
        return null;
    }

    /**
     * Each setter replaces only its own list, switches menuType to the given value and refreshes
     * every row, leaving the other three lists untouched. The menuType passed should be the one
     * matching this list, since it alone decides which list is counted and bound.
     */
    public void setAttendanceItems(List attendanceItems, int menuType) {
        this.attendanceItems = attendanceItems;
        this.menuType = menuType;
        notifyDataSetChanged();
    }

    /**
     * Also replaces the SendListener used by both buttons on not-taken rows.
     */
    public void setNotTakenItems(List notTakenItems, int menuType, SendListener sendListener) {
        this.notTakenItems = notTakenItems;
        this.menuType = menuType;
        this.sendListener=sendListener;
        notifyDataSetChanged();
    }

    public void setEventItems(List eventItems, int menuType) {
        this.eventItems = eventItems;
        this.menuType = menuType;
        notifyDataSetChanged();
    }

    public void setHomeWorkItems(List homeWorkItems, int menuType) {
        this.homeWorkItems = homeWorkItems;
        this.menuType = menuType;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty. For example, with menuType set to the ATTENDANCE_DETAILS value
     * and five summaries, five rows are shown whatever the other lists hold.
     */
    @Override
    public int getItemCount() {
        if(menuType == AdminDashboardMenuType.ATTENDANCE_DETAILS.getMenuType()) {
            return attendanceItems == null ? 0 : attendanceItems.size();
        } else if(menuType == AdminDashboardMenuType.ATTENDANCE_NOT_TAKEN_DETAILS.getMenuType()) {
            return notTakenItems == null ? 0 : notTakenItems.size();
        } else if(menuType == AdminDashboardMenuType.HOMEWORK_DETAILS.getMenuType()) {
            return homeWorkItems == null ? 0 : homeWorkItems.size();
        } else if(menuType == AdminDashboardMenuType.EVENT_DETAILS.getMenuType()) {
            return eventItems == null ? 0 : eventItems.size();
        }
        return 0;
    }

    /**
     * The cast holds because every holder created in onCreateViewHolder extends BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindViewHolder((BaseViewHolder) holder, pos);
    }

    /**
     * Chooses the branch by the holder's class rather than by menuType. Each holder class is
     * created only while menuType holds its matching value, and pos indexes the list of that kind.
     */
    public void bindViewHolder(BaseViewHolder holder, final int pos) {
        if(holder instanceof AdminDashboardAttendanceViewHolder) {
            AttendanceSummary2 item = (AttendanceSummary2) attendanceItems.get(pos);
            AdminDashboardAttendanceViewHolder viewHolder = (AdminDashboardAttendanceViewHolder) holder;
            viewHolder.tvAbsent.setText(item.getAbsent());
            // The summary row shows only its label, other rows show class and section
            viewHolder.tvClass.setText(item.getClassName().equals("Total") ? item.getClassName() : item.getClassName()+"-" + item.getSection());
            viewHolder.tvTotal.setText(item.getTotal());
            viewHolder.tvPresent.setText(item.getPresent());
            viewHolder.tvOther.setText(item.getOther());
            viewHolder.tvBPresent.setText(item.getMalePresent());
            viewHolder.tvGPresent.setText(item.getFemalePresent());
            viewHolder.tvBAbsent.setText(item.getMaleAbsent());
            viewHolder.tvGAbsent.setText(item.getFemaleAbsent());
        } else if(holder instanceof AdminDashboardAttendanceNotTakenViewHolder) {
            FacultyContact item = (FacultyContact) notTakenItems.get(pos);
            AdminDashboardAttendanceNotTakenViewHolder viewHolder = (AdminDashboardAttendanceNotTakenViewHolder) holder;
            viewHolder.tv_section.setText(item.getSection());
            viewHolder.tvClass.setText(item.getClassName());
            viewHolder.tvName.setText(item.getName());
            // The button labels are handed to the translation helper together with the target
            // button on every bind.
            setButtonLabel(viewHolder.btnSendEmail, "Send Email");
            setButtonLabel(viewHolder.btnSendSms, "Send SMS");
            // New listeners are set on each bind, each capturing this row's item, so a recycled
            // holder never keeps the previous row's contact.
            viewHolder.btnSendEmail.setOnClickListener(v -> onEmailClicked(item,v));
           viewHolder.btnSendSms.setOnClickListener(v -> onSmsClicked(item,v));
        } else if(holder instanceof AdminDashboardHomeWorkViewHolder) {
            TopicDetails item = (TopicDetails) homeWorkItems.get(pos);
            AdminDashboardHomeWorkViewHolder viewHolder = (AdminDashboardHomeWorkViewHolder) holder;
            viewHolder.tvCreatedBy.setText(item.getCreatedBy());
            viewHolder.tvSubject.setText(item.getSubject());
            viewHolder.tvClass.setText(item.getClassName());
            viewHolder.tvdDate.setText(item.getDate());
            viewHolder.tvTopic.setText(item.getTopic());
            // Only the label views go through the helper; the data fields are set directly from
            // the item's getters.
            setTextViewLabel(viewHolder.tvLblClass, "Class");
            setTextViewLabel(viewHolder.tvLblSubject, "Subject");


        } else if(holder instanceof AdminDashboardEventViewHolder) {
            EventDetails item = (EventDetails) eventItems.get(pos);
            AdminDashboardEventViewHolder viewHolder = (AdminDashboardEventViewHolder) holder;
            viewHolder.tvCreatedBy.setText(item.getCreatedBy());
            viewHolder.tvEventName.setText(item.getEventName());
            viewHolder.tvToDate.setText(item.getToDate());
            viewHolder.tvFromDate.setText(item.getFromDate());
            setTextViewLabel(viewHolder.tvLblFromDate, "From Date");
            setTextViewLabel(viewHolder.tvLblToDate, "To Date");

        }
    }

    /**
     * The SMS button reports true and the email button below reports false, and the clicked view
     * is unused. Both handlers need setNotTakenItems to have supplied a listener first.
     */
    private void onSmsClicked(FacultyContact item, View view) {
        sendListener.onSendRequested(item, true);
    }

    private void onEmailClicked(FacultyContact item, View view) {

        sendListener.onSendRequested(item, false);
    }

    /**
     * Receives the row's contact and a flag that is true when the SMS button was clicked and false
     * for the email button.
     */
    public interface SendListener {
        void onSendRequested(FacultyContact facultyContact , boolean isEmailClicked);
    }

    /**
     * Both label helpers pass the fixed English label and the target view to translateText. Within
     * this adapter, that is the only place the label views get their text.
     */
    private void setButtonLabel(Button button, String labelName) {
        textHelper.translateText(labelName, button);
    }

    private void setTextViewLabel(TextView textView, String labelName){
        textHelper.translateText(labelName, textView);
    }
}
