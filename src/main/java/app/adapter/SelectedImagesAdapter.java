/*
 * Shows a strip of locally picked images. Each file path is loaded through Universal Image Loader,
 * with a placeholder while loading or on failure, and fades in when done. Callers add paths with
 * addImage. Each row's close button reports its position to an ImageSelectListener, and
 * removeImage and clearImages change the list and redraw every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.List;

import listener.ImageSelectListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SelectedImagesAdapter extends RecyclerView.Adapter {


    /**
     * Set from the parent in onCreateViewHolder and used to load the fade animation, so it is null
     * until the first holder is created.
     */
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private ImageSelectListener listener;

    public SelectedImagesAdapter(List items, ImageSelectListener listener) {
        this.images = items;
        this.listener = listener;
        // The loader is the library's shared singleton and must be initialised before displayImage
        // runs.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub_img)
                .showImageOnFail(R.drawable.ic_stub_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    List images;

    public void addImage(String path) {
        images.add(path);
        notifyDataSetChanged();
    }

    public void bindImage(final SelectedImageViewHolder holder, final int position) {



        imageLoader.displayImage("file://" + images.get(position), holder.imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade);
                holder.imageView.setAnimation(anim);
                anim.start();
            }
        });


        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; removing the image is up to the listener, for
                // example through removeImage.
                listener.onImageRemove(position);

            }
        });
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_images, null);
        SelectedImageViewHolder pvh = new SelectedImageViewHolder(v);
        return pvh;
    }

    public void clearImages() {
        // A fresh list replaces the old one instead of emptying it, so the list first passed to
        // the constructor keeps its contents.
        images = new ArrayList();
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((SelectedImageViewHolder) holder, position);
    }

    class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView closeButton;

        public SelectedImageViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView1);
            closeButton = (ImageView) v.findViewById(R.id.img_close);
        }
    }
}
