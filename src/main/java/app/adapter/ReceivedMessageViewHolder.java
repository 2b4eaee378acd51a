/*
 * Holds the views of one received-message row, looked up by id when the holder is created. It is
 * package-private and is shared by MessageAdapter and ReceivedMessageAdapter, which both inflate
 * list_received_message for it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import de.hdodenhof.circleimageview.CircleImageView;

class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
    protected TextView name;
    protected TextView lastMessage;
    protected CircleImageView messengerImage;
    protected ConstraintLayout messageLayout;
    protected ImageView broadcastIcon;

    public ReceivedMessageViewHolder(View itemView) {
        super(itemView);
        name=(TextView) itemView.findViewById(R.id.tv_name);
        lastMessage=(TextView) itemView.findViewById(R.id.tv_last_msg);
        messengerImage=(CircleImageView) itemView.findViewById(R.id.iv_messenger);
        // This is the row area that MessageAdapter makes clickable to open a chat.
        messageLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_received_message);
        broadcastIcon = (ImageView)itemView.findViewById(R.id.iv_broadcast_info);
    }
}
