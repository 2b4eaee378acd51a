/*
 * Binds notices into RecyclerView cards and handles the actions on each card. Delete goes to
 * OnNoticeDeleteListener, and download passes a storage-permission check before going to
 * DownloadManager. Share opens a Facebook ShareDialog hosted by the given NoticeFragment.
 * bindNotice first shows the progress bar, the image area and the download button, then Picasso's
 * callback or the no-file branch decides which of them stay visible. The activity context must be
 * an Activity, because the permission request casts it to one.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import model.vo.NoticeInfo;

import viewImpl.fragment.NoticeFragment;

public class NoticeAdapter extends RecyclerView.Adapter{

    private NoticeFragment fragment;
    private List items;
    private Context context;
    /**
     * Kept separate from context because permission requests need an Activity, and it is cast to
     * one there.
     */
    private Context activity;
    private OnNoticeDeleteListener listener;

    public NoticeAdapter(NoticeFragment fragment, Context context, List items, Context activity, OnNoticeDeleteListener listener){
        this.context = context;
        this.items = items;
        this.listener= listener;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Implemented by the host to remove a notice; the adapter itself does not change items.
     */
    public interface OnNoticeDeleteListener{
        void onNoticeDelete(NoticeInfo noticeInfo);
    }

    /**
     * Queues the URL with the system DownloadManager over Wi-Fi or mobile data, roaming allowed,
     * into the public Downloads folder, always under the file name CampusImage.jpg. Exceptions are
     * logged, not rethrown.
     */
    private void downloadFile(String url) {
        try {
            DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri Download_Uri = Uri.parse(url);
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            path.mkdir();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(true);
            request.setTitle("Campus Notice");
            request.setDescription("Campus");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CampusImage" + ".jpg");


            // enqueue returns at once, and the transfer continues in the system service after this
            // method ends.
            long downloadId = downloadManager.enqueue(request);

            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);

            Toast.makeText(context, context.getString(R.string.title_downloading_file), Toast.LENGTH_SHORT).show();

            // A null cursor is reported as not found; otherwise the cursor is only moved to its
            // first row and closed, and no status is read from it.
            if (cursor == null) {
                Toast.makeText(context, context.getString(R.string.title_not_found), Toast.LENGTH_LONG).show();

            } else {
                cursor.moveToFirst();
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception Download", e.toString());
        }

    }

    /**
     * Shares a link post with the notice's title and message, adding its image URL only when
     * non-empty. If the dialog cannot show link content, nothing happens, and any exception is
     * printed.
     */
    private void shareNotice(NoticeInfo noticeInfo){
        try{

            ShareDialog shareDialog = new ShareDialog(fragment);

            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                builder.setContentTitle(noticeInfo.getTitle());
                builder.setContentDescription(noticeInfo.getMessage());
                builder.setContentUrl(Uri.parse("http://www.campus.example/"));
                if(noticeInfo.getImgUrl() != null && noticeInfo.getImgUrl().length() > 0){
                    builder.setImageUrl(Uri.parse(noticeInfo.getImgUrl()));
                } else builder.setImageUrl(null);

                shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
            }
        }catch (Exception e){e.printStackTrace();}

    }



    /**
     * Returns true only when write permission is already granted. Otherwise it requests the
     * permission with code 101 and returns false; both rationale branches make the same request.
     */
    public boolean checkStoragePermission() {
        int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            if ( ActivityCompat.shouldShowRequestPermissionRationale((Activity) activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions( (Activity) activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                ActivityCompat.requestPermissions( (Activity) activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
            return false;
        } else {
            return true;
        }
    }

    public void bindNotice(final NoticeViewHolder holder, int position) {

        final NoticeInfo notice = (NoticeInfo)items.get(position);

        holder.titleView.setText(notice.getTitle());
        holder.detailView.setText(notice.getMessage());
        holder.dateView.setText(notice.getNoticeDate());

        // Resets to the loading state because the holder may come from a card where the callbacks
        // hid these views.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.imageContainer.setVisibility(View.VISIBLE);
        holder.downloadButton.setVisibility(View.VISIBLE);


        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNoticeDelete(notice);
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap without permission only asks for it and shows a hint, so downloading takes
                // another tap after the user grants it.
                if (checkStoragePermission()) {
                    downloadFile(notice.getFilePath());
                } else {
                    Toast.makeText(context, context.getString(R.string.allow_storage_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNotice(notice);
            }
        });

        // A non-empty file name decides whether an image load is attempted, but the load itself
        // uses the file path.
        if(notice.getFileName() != null && !notice.getFileName().equals("")) {

            Picasso.get().load(notice.getFilePath()).into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                    holder.downloadButton.setVisibility(View.GONE);


                }
            });
        } else {
            // Cancelling stops a pending load from an earlier binding of this holder from filling
            // the view after it is hidden.
            Picasso.get().cancelRequest(holder.imageView);
            holder.progressBar.setVisibility(View.GONE);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            holder.downloadButton.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);

        }


    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the card's XML layout params are not applied on inflate.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_notice,null);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size()  : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
        bindNotice(holder, position);
    }
}
