/*
 * Builds the rows of a chat thread for a ListView, choosing between two row layouts by whether a
 * message's sender id equals the user id given at construction. getView inflates a new row on
 * every call and fills in the text and a 12-hour time from formatTime. It loads an image from a
 * local file or from a remote path through Picasso, and makes a tap on the image open
 * ImageViewActivity with the message's file path. addMessage appends to the shared list and asks
 * the list view to redraw.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.vo.MessageDetail;

import viewImpl.activity.ImageViewActivity;

public class MessageAdapter2 extends BaseAdapter {

    private Context context;
    private List messages;
    private int currentUserId;

    public MessageAdapter2(List messages, Context context, int currentUserId) {
        this.messages = messages;
        this.context = context;
        this.currentUserId = currentUserId;
    }

    /**
     * Turns a "MM/dd/yyyy hh:mm:ss a" timestamp into a 12-hour time. For example, "03/14/2021
     * 04:05:09 PM" becomes "04:05 PM". Null or unparseable input gives "". The input format uses
     * an English locale, so the AM/PM marker is read in English whatever the device's locale.
     */
    private String formatTime(String dbDate) {
        String output = "";
        if (dbDate != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            try {
                Date date = inputFormat.parse(dbDate);
                // Only the output follows the device locale, so the AM/PM marker may appear in the
                // device's language.
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                output = outputFormat.format(date);
            } catch (ParseException ex) {

            }
        }
        return output;
    }

    /**
     * Decides the layout in getView: own messages get my_message, and all others get their_message
     * with a sender name.
     */
    private boolean isOwnMessage(int fromId) {
        return fromId == currentUserId;
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too
     * and must support add.
     */
    public void addMessage(MessageDetail message) {
        this.messages.add(message);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty here, though getItem and getView still index it directly.
        return messages != null && messages.size() > 0 ? messages.size() : 0;
    }

    @Override
    public MessageDetail getItem(int i) {
        return (MessageDetail) messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids move when messages are added ahead of a row.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView;
        // A new holder is made and tagged on each call; only the holder made here is read
        // afterwards.
        MessageVieHolder holder = new MessageVieHolder();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final MessageDetail message = (MessageDetail) messages.get(position);
       if (isOwnMessage(message.getFromId())) {
            rowView = inflater.inflate(R.layout.my_message, null);
            holder.messageText = (TextView) rowView.findViewById(R.id.message_body);
            holder.dateText = (TextView) rowView.findViewById(R.id.tv_my_date);
            holder.imageView =(ImageView) rowView.findViewById(R.id.ivImage);
            rowView.setTag(holder);
            holder.messageText.setText(message.getMessage());
            holder.dateText.setText(formatTime(message.getDatetime()));
            holder.imageView.setVisibility(View.GONE);
            // A local file is shown first. A non-empty file name then switches the same ImageView
            // to a Picasso load of getFilePath, which replaces that picture, with no_image shown
            // while loading.
            if(message.getFile() != null)
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageURI(Uri.fromFile(message.getFile()));
                // The text is hidden only when an image is shown and the message is empty;
                // getMessage must be non-null at this point.
                if(message.getMessage().isEmpty())
                    holder.messageText.setVisibility(View.GONE);
            }
            else
                holder.imageView.setVisibility(View.GONE);
           // A file name that is present but empty hides the image again, even if a local file was
           // shown just above.
           if(message.getFileName() != null)
           {
               if(!message.getFileName().isEmpty())
               {
                   holder.imageView.setVisibility(View.VISIBLE);
                   if(message.getMessage().isEmpty())
                       holder.messageText.setVisibility(View.GONE);
                   Picasso.get().load(message.getFilePath()).placeholder(R.drawable.no_image).into(holder.imageView);
               }
               else
                   holder.imageView.setVisibility(View.GONE);
           }
        } else {
            // Other senders' rows follow the same image rules as above and also show the sender's
            // name.
            rowView = inflater.inflate(R.layout.their_message, null);
            holder.avatar = (View) rowView.findViewById(R.id.avatar);
            holder.nameText = (TextView) rowView.findViewById(R.id.name);
            holder.dateText = (TextView) rowView.findViewById(R.id.tv_their_date);
            holder.messageText = (TextView) rowView.findViewById(R.id.message_body);
            holder.imageView = (ImageView) rowView.findViewById(R.id.ivImage);
            holder.dateText.setText(formatTime(message.getDatetime()));
            rowView.setTag(holder);

            if(message.getFile() != null)
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageURI(Uri.fromFile(message.getFile()));
                if(message.getMessage().isEmpty())
                    holder.messageText.setVisibility(View.GONE);
            }
            else
                holder.imageView.setVisibility(View.GONE);
            if(message.getFileName() != null)
            {
                if(!message.getFileName().isEmpty())
                {
                    holder.imageView.setVisibility(View.VISIBLE);
                    if(message.getMessage().isEmpty())
                        holder.messageText.setVisibility(View.GONE);
                    Picasso.get().load(message.getFilePath()).placeholder(R.drawable.no_image).into(holder.imageView);
                }
                else
                    holder.imageView.setVisibility(View.GONE);
            }
            holder.nameText.setText(message.getFromName());
            holder.messageText.setText(message.getMessage());
            GradientDrawable drawable = (GradientDrawable) holder.avatar.getBackground();
        }

        // The tap handler is attached in both branches and always passes getFilePath under
        // BUNDLE_IMAGE_URL, whichever source filled the image.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_IMAGE_URL", message.getFilePath());
                Intent intent = new Intent(context, ImageViewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return rowView;
    }
}
