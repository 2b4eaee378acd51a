/*
 * Lists received messages, showing each sender's name next to one fixed text given to the
 * constructor instead of the message body. Rows use the same layout and holder as MessageAdapter
 * but have no click actions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.MessageDetail;

public class ReceivedMessageAdapter extends RecyclerView.Adapter{
    private Context context;

    private List messages;

    String displayText;

    public  ReceivedMessageAdapter(Context context,List messages,String displayText){
        this.messages=messages;
        this.context=context;
        this.displayText = displayText;

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return (messages != null && messages.size() > 0) ? messages.size() : 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindMessage((ReceivedMessageViewHolder) holder, position);
    }

    public void bindMessage(ReceivedMessageViewHolder holder, final int position){

        final MessageDetail messageDetail=(MessageDetail) messages.get(position);
        // The broadcast icon from the shared row layout is always hidden here.
        holder.broadcastIcon.setVisibility(View.GONE);
        holder.name.setText(messageDetail.getFromName());
        // Every row shows the same displayText, whatever the message says.
        holder.lastMessage.setText(displayText);

    }

    @Override
    public ReceivedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_received_message,null);

        return new ReceivedMessageViewHolder(view);
    }
}
