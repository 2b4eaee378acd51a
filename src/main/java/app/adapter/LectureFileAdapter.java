/*
 * Shows a lecture's files as image thumbnails loaded with Picasso, using no_image as the
 * placeholder. Tapping a thumbnail opens ImageViewActivity with the file path under
 * BUNDLE_IMAGE_URL. The context used to start that activity is only taken from the parent in
 * onCreateViewHolder. Because of that, click handlers depend on at least one holder having been
 * created first.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.vo.LectureFile;

import viewImpl.activity.ImageViewActivity;

public class LectureFileAdapter
        extends RecyclerView.Adapter
{

    /**
     * A raw list whose items are cast to LectureFile. It must not be null, because getItemCount
     * calls size on it directly.
     */
    List files;
    private Context context;
    androidx.fragment.app.FragmentManager fragmentManager;

    public LectureFileAdapter(List files, androidx.fragment.app.FragmentManager fragmentManager)
    {
        this.files = files;

        this.fragmentManager = fragmentManager;
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // The constructor takes no context, so the parent's context is captured here. Later clicks
        // use it to start the activity.
        context = parent.getContext();
        // The row is inflated with a null root, so the layout parameters from the XML root are not
        // resolved against the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_images, null);
        return new ImageViewHolder(view);
    }

    public int getItemCount()
    {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageViewHolder itemHolder = (ImageViewHolder) holder;
        bindFile(itemHolder, position);
    }

    public void bindFile(ImageViewHolder holder, int position)
    {
        final LectureFile file = (LectureFile) files.get(position);
        // The close icon from the shared item layout is always hidden in this adapter.
        holder.closeImage.setVisibility(View.GONE);
        // An exception from loading the image is logged and the placeholder is shown instead. The
        // row still gets its click listener.
        try
        {
            Picasso.get().load(file.getFilePath()).placeholder(R.drawable.no_image).into(holder.fileImage);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Cancels any pending load into this reused view so it cannot later overwrite the
            // fallback image.
            Picasso.get().cancelRequest(holder.fileImage);
            holder.fileImage.setImageResource(R.drawable.no_image);
        }

        holder.fileImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_IMAGE_URL", file.getFilePath());

                Intent imageIntent = new Intent(context, ImageViewActivity.class);
                imageIntent.putExtras(bundle);
                context.startActivity(imageIntent);
            }
        });
    }


    /**
     * A non-static inner holder that looks up the thumbnail and close-icon views once, when the
     * row is created.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder
    {
        ImageView fileImage;
        ImageView closeImage;

        public ImageViewHolder(View view)
        {
            super(view);
            fileImage = (ImageView) view.findViewById(R.id.imageView1);
            closeImage = (ImageView) view.findViewById(R.id.img_close);
        }
    }


}
