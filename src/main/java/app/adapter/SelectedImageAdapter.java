/*
 * Lists files the user has picked, given as path strings. PDFs show as a file-name row and
 * everything else as an image thumbnail loaded from local storage. Each row has two remove icons,
 * one per layout, and both hand the row's position to the ImageSelectListener; the adapter itself
 * only drops a path when removeItem is called.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import listener.ImageSelectListener;

public class SelectedImageAdapter extends RecyclerView.Adapter {
    /**
     * Path strings. setItems refills this same list, so it stays shared with the list handed to
     * the constructor until clearItems swaps in a fresh one.
     */
    List items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ImageSelectListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and used for the fade animation once an image
     * finishes loading.
     */
    private Context context;

    public SelectedImageAdapter(List items, ImageSelectListener listener) {
        this.items = items;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        // One option set for all rows: a stub drawable while loading and on failure, with results
        // cached in memory and on disk so rows shown again can come from cache.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub_img)
                .showImageOnFail(R.drawable.ic_stub_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0, int position) {
        bindItem((SelectedImageViewHolder) d0, position);

    }

    public void bindItem(SelectedImageViewHolder holder, int position) {

        // PDF files show their file name, everything else is loaded as an image
        if (((String) items.get(position)).contains(".pdf")) {
            // The check is a case-sensitive substring test anywhere in the path, so
            // "/docs/Report.PDF" shows as an image and "/a.pdf.jpg" shows as a file.
            holder.fileContainer.setVisibility(View.VISIBLE);
            holder.imageContainer.setVisibility(View.GONE);
            holder.fileNameText.setText(new File(((String) items.get(position))).getName());
        } else {
            holder.fileContainer.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.VISIBLE);

            imageLoader.displayImage("file://" + ((String) items.get(position)), holder.imageView, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade);
                    holder.imageView.setAnimation(animation);
                    animation.start();
                }
            });
        }
        // The position is captured at bind time; each change made through this adapter calls
        // notifyDataSetChanged, which rebinds the rows so the captured values match the list
        // again.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageRemove(position);
            }
        });
        holder.secondRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageRemove(position);
            }
        });
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_selected_images, null);
        return new SelectedImageViewHolder(view);
    }

    class SelectedImageViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;

        ImageView removeButton;

        ImageView secondaryImage;

        ImageView secondRemoveButton;

        RelativeLayout imageContainer;

        RelativeLayout fileContainer;

        TextView fileNameText;


        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView1);
            removeButton = (ImageView) itemView.findViewById(R.id.img_close);
            secondaryImage = (ImageView) itemView.findViewById(R.id.imageView2);
            secondRemoveButton = (ImageView) itemView.findViewById(R.id.img_close_2);
            imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            fileContainer = (RelativeLayout) itemView.findViewById(R.id.rl_file);
            fileNameText = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }

    public void clearItems() {
        // Replaces the list instead of clearing it, so the caller's original list keeps its paths.
        items = new ArrayList();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // List.remove(int) removes by index here, not by value; an index outside the list throws
        // IndexOutOfBoundsException.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
