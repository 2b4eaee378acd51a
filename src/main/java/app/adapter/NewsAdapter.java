/*
 * Lists news items as cards in a RecyclerView and opens NewsDetailActivity for a tapped card.
 * bindNews sets the title and description and loads the item's image with Glide when it has a file
 * path; otherwise it hides the image view. The card's click lambda captures that item for
 * openNewsDetail, which passes it as the NEWS extra.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.NewsItem;

import viewImpl.activity.NewsDetailActivity;

public class NewsAdapter extends RecyclerView.Adapter {

    private List items;
    private Context context;

    public NewsAdapter(List items, Context context){
        this.items = items;
        this.context = context;

    }

    /**
     * Puts the NewsItem into the intent under the NEWS key and starts the detail screen from the
     * stored context.
     */
    private void openNewsDetail(NewsItem newsItem, View view){
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NEWS",newsItem);
        context.startActivity(intent);
    }

    public void bindNews(final NewsViewHolder viewHolder, int position){

        final NewsItem item = (NewsItem) items.get(position);
        viewHolder.titleView.setText(item.getNewsTitle());
        viewHolder.descriptionView.setText(item.getNewsDescription());

        // Null and empty paths both count as no image, and the view is hidden so it does not keep
        // an earlier row's picture.
        if(item.getFilePath() != null && !item.getFilePath().isEmpty()){
            viewHolder.imageView.setVisibility(View.VISIBLE);
            // Shows no_image while loading and if loading fails, and center-crops the loaded image
            // to fill the view.
            Glide.with(context)
                    .load(item.getFilePath())
                    .apply(RequestOptions.placeholderOf(R.drawable.no_image).centerCrop().error(R.drawable.no_image))
                    .into(viewHolder.imageView);
        }else {
            viewHolder.imageView.setVisibility(View.GONE);
        }

        viewHolder.cardView.setOnClickListener(v -> openNewsDetail(item, v));

    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_item_view, parent,false);

        return new NewsAdapter.NewsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returns the same value as items.size(); a null list throws here.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder item = (NewsViewHolder) holder;
        bindNews(item, position);
    }

    /**
     * Inner, non-static class that holds the card, its image and both text views for one row.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descriptionView;
        ImageView imageView;
        CardView cardView;

        public NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            descriptionView = view.findViewById(R.id.tv_description);
            imageView = view.findViewById(R.id.news_image);
            cardView = view.findViewById(R.id.news_cardview);

        }
    }
}
