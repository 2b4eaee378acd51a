/*
 * Plain holder for the views of one chat row, filled by MessageAdapter2.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MessageVieHolder {
    public View avatar;
    public TextView nameText, messageText,dateText;
    public ImageView imageView;
}
