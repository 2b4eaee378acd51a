/*
 * Caches the views of one notice card for NoticeAdapter: title, date, message, the image with its
 * container and progress bar, and the delete, download and share controls. Each lookup happens
 * once in the constructor. The adapter, in the same package, reads the protected fields directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.widget.ShareButton;
import com.melmetra.des_atcovation.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder{

    protected TextView titleView;
    protected TextView dateView;
    protected ImageView imageView;
    protected TextView detailView;
    protected ImageView deleteButton;
    protected RelativeLayout imageContainer;
    protected ProgressBar progressBar;
    protected ImageView downloadButton;
    protected ShareButton shareButton;
    /**
     * bindNotice attaches the share click to this container.
     */
    protected LinearLayout shareLayout;

    public NoticeViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_notice_title_item);
        dateView = itemView.findViewById(R.id.tv_notice_date);
        imageView = itemView.findViewById(R.id.iv_notice_image);
        detailView = itemView.findViewById(R.id.tv_notice_item_detail);
        deleteButton = itemView.findViewById(R.id.iv_notice_delete);
        imageContainer = itemView.findViewById(R.id.rl_notice_image);
        progressBar = itemView.findViewById(R.id.pb_notice_image);
        downloadButton = itemView.findViewById(R.id.iv_notice_download);
        shareButton = itemView.findViewById(R.id.facebook_share_button_notice);
        shareLayout = itemView.findViewById(R.id.ll_fb_share);
    }
}
