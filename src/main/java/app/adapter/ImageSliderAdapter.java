/*
 * Feeds news items to an auto image slider. Each slide shows the item's title over an image that
 * Glide loads from the item's file path, and tapping a slide opens NewsDetailActivity with the
 * whole NewsItem attached. Slides come only from setItems; until then the list is empty and
 * getCount returns zero.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmetra.des_atcovation.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import model.vo.NewsItem;

import viewImpl.activity.NewsDetailActivity;

public class ImageSliderAdapter extends SliderViewAdapter {
    private List<NewsItem> items = new ArrayList<>();
    private Context context;

    public ImageSliderAdapter(Context context) {

        this.context = context;
    }
    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(inflate);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int im) {
        bindSlide((SliderViewHolder) viewHolder, im );
    }

    public void setItems(List items) {
        // Keeps the given list itself rather than a copy, then asks the slider to redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindSlide(SliderViewHolder viewHolder, final int im ){
        final NewsItem newsItem = items.get(im);
        viewHolder.titleText.setText(newsItem.getNewsTitle());
        // setTextSize(float) takes scaled pixels, so this is 16sp.
        viewHolder.titleText.setTextSize(16);
        viewHolder.titleText.setTextColor(Color.WHITE);
        String imgPath = newsItem.getFilePath();

            // The news banner drawable shows while loading and replaces any image that fails to
            // load; centerCrop fills the view and trims the overflow.
            Glide.with(viewHolder.rootView)
                    .load(imgPath).apply(
                    RequestOptions.placeholderOf(R.drawable.news_banner).centerCrop().error(R.drawable.news_banner)).into(viewHolder.image);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent( context, NewsDetailActivity.class  );
                // Passing the object as an extra requires NewsItem to be Serializable or
                // Parcelable, since those are the putExtra overloads that take objects.
                i.putExtra("NEWS", newsItem);
                context.startActivity(i);
            }
        });

    }

    public static class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView image;
        TextView titleText;
        View rootView;
        public SliderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            titleText= itemView.findViewById(R.id.tv_auto_image_slider);
            this.rootView = itemView;
        }
    }
}
