/*
 * Shows a row of event images from a list of path strings, each in an image_event_description
 * view. bindItem decides from the path's extension whether the image is loaded through Picasso or
 * hidden. A tap passes that path to a HomeworkImageDialog shown on the given FragmentManager.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import screens.HomeworkImageDialog;

public class ImageEventAdapter extends RecyclerView.Adapter {

    private List imagePaths;
    private Context context;
    FragmentManager fragmentManager;

    public ImageEventAdapter(Context context, List imagePaths, FragmentManager fragmentManager){

        this.context = context;
        this.imagePaths = imagePaths;
        this.fragmentManager  = fragmentManager;
    }

    @Override
    public EventImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_event_description, parent,false);

        return new EventImageHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows, so bindItem is never reached with a null list.
        return (imagePaths!=null && imagePaths.size() > 0) ? imagePaths.size(): 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EventImageHolder)holder, position);
    }

    public void bindItem(EventImageHolder holder, final int position){

        // Only non-null, non-empty paths containing ".png", ".jpg" or ".jpeg" are shown; the
        // checks are substring and case-sensitive, so ".PNG" is hidden. Non-null elements must be
        // Strings.
        if(imagePaths.get(position) !=null && !imagePaths.get(position).equals("") && (((String)imagePaths.get(position))
                .contains(".png")
                || ((String)imagePaths.get(position)).contains(".jpg")
                || ((String) imagePaths.get(position)).contains(".jpeg")
                )){
            try {
                holder.eventImage.setVisibility(View.VISIBLE);
                Picasso.get().load((String)imagePaths.get(position)).placeholder(R.drawable.no_image).into(holder.eventImage);

            }catch (Exception e){
                holder.eventImage.setVisibility(View.GONE);
                holder.eventImage.setImageResource(R.drawable.no_image);
            }
        }else {

            holder.eventImage.setVisibility(View.GONE);
        }

        // Attached for every row, hidden or not; a GONE view receives no taps, so only shown
        // images open the dialog.
        holder.eventImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_IMAGE_URL", (String)imagePaths.get(position));

                HomeworkImageDialog imageDialog = new HomeworkImageDialog();
                imageDialog.setArguments(bundle);
                imageDialog.show(fragmentManager, "image");
            }
        });

    }
}
