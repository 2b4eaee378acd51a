/*
 * Lists conversations in one of two modes that share the received-message row layout. When a
 * messages list is present, each row is a MessageDetail showing the other party and the last text.
 * When messages is null, the rows are TeacherInfo entries from broadcasts showing the faculty name
 * and subject. getItemCount and bindMessage both test messages first, so the two stay in step. The
 * five-argument constructor parses the user JSON to get regId, which decides who the other party
 * is; tapping a row opens a chat with that party and passes the same user JSON on.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import java.util.List;

import app.util2.AppUtils;

import model.vo.MessageDetail;
import model.vo.TeacherInfo;
import model.vo.UserInfo;

import viewImpl.activity.BroadcastedUserActivity;
import viewImpl.fragment.MessageFragment;

public class MessageAdapter extends RecyclerView.Adapter {
    private List messages;
    private Activity activity;
    private List broadcasts;
    private String userInfoJson;
    /**
     * This stays 0 with the three-argument constructor, which also leaves userInfoJson null.
     */
    private int regId;
    private FragmentManager fragmentManager;

    private int mode = 0;
    public MessageAdapter(List messages, Activity activity,int mode) {
        this.messages = messages;
        this.activity = activity;
        this.mode=mode;
    }
    public MessageAdapter(List broadcasts,FragmentManager fragmentManager, String userInfoJson,List messages,Activity activity) {
        this.broadcasts = broadcasts;
        this.fragmentManager = fragmentManager;
        this.userInfoJson = userInfoJson;
        this.messages = messages;
        this.activity = activity;
        UserInfo userInfo = new Gson().fromJson(userInfoJson,UserInfo.class);
        // Needs JSON describing a UserInfo, since regId is read from the parsed object straight
        // away.
        regId=userInfo.getRegId();
    }

    @Override
    public ReceivedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_received_message,null);


        return new ReceivedMessageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (messages != null) {
            // While messages is non-null only its size counts; broadcasts is read only when
            // messages is null.
            return messages == null || messages.size() <= 0 ? 0 : messages.size();
        } else return broadcasts == null || broadcasts.size() <= 0 ? 0 : broadcasts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((ReceivedMessageViewHolder) holder, position);
    }

    public void bindMessage(ReceivedMessageViewHolder receivedMessageViewHolder, final int position) {

        if (messages != null) {

            final MessageDetail data = (MessageDetail)messages.get(position);

            String name = "";
            // Example with regId 7: a message with toId 7 was received, so the sender's fromName
            // is shown; one with toId 9 was sent by this user, so toUserName is shown. Type 2
            // always shows the sender.
            if (data.getMessageType() == 2 || data.getToId() == regId) {
                name = data.getFromName();
            } else name = data.getToUserName();

            receivedMessageViewHolder.name.setText(name);
            receivedMessageViewHolder.lastMessage.setText(data.getMessage());
            receivedMessageViewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows built through the three-argument constructor have no user JSON, so the
                    // tap does nothing there.
                    if(userInfoJson ==null){
                        return;
                    }
                    Intent intent = new Intent(activity,MessageFragment.class);
                    // The chat partner is the sender when this user is the recipient and the
                    // recipient otherwise; the same test picks the name on the next line.
                    intent.putExtra("toId",data.getToId() == regId ? data.getFromId() : data.getToId());
                    intent.putExtra("toName",data.getToId() == regId ? data.getFromName() : data.getToUserName());
                    intent.putExtra("UserInfo", userInfoJson);
                    activity.startActivity(intent);
                }
            });

            // An id of 0 hides the broadcast icon; any other id shows it, and tapping it passes
            // that id on.
            if(data.getId() == 0){
                receivedMessageViewHolder.broadcastIcon.setVisibility(View.GONE);
            } else {
                receivedMessageViewHolder.broadcastIcon.setVisibility(View.VISIBLE);
            }

            receivedMessageViewHolder.broadcastIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent broadcastedIntent = new Intent(activity,BroadcastedUserActivity.class);
                    broadcastedIntent.putExtra("MESSAGE_ID",data.getId());
                    broadcastedIntent.putExtra("MESSAGE",data.getMessage());
                    broadcastedIntent.putExtra("SUBJECT",data.getSubject());
                    broadcastedIntent.putExtra("FILEPATH",data.getFilePath());
                    activity.startActivity(broadcastedIntent);

                }
            });

        } else {
            // Teacher rows never show the broadcast icon.
            receivedMessageViewHolder.broadcastIcon.setVisibility(View.GONE);
            final TeacherInfo data = (TeacherInfo) (broadcasts).get(position);
            receivedMessageViewHolder.name.setText(data.getFacultyName());
            receivedMessageViewHolder.lastMessage.setText(data.getSubject());

            if(data.getPhoto()!=null){
                AppUtils.decodeBase64Bitmap(data.getPhoto());
            }
            receivedMessageViewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,MessageFragment.class);
                    Bundle bundle = new Bundle();
                    // Opens a chat with the teacher using the same extra keys as message rows.
                    intent.putExtra("toId", data.getTeacherId());
                    intent.putExtra("toName", data.getFacultyName());
                    intent.putExtra("UserInfo", userInfoJson);
                    activity.startActivity(intent);
                }
            });


        }


    }
}
