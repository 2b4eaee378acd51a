/*
 * Requests further pages of a list as the user scrolls near its end, through the abstract
 * onLoadMore that subclasses implement.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollPaginationListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;
    /**
     * It starts true, so nothing is requested until the first page has made the item count exceed
     * previousTotal.
     */
    private boolean loading = true;
    private short currentPage = 0;

    private LinearLayoutManager layoutManager;

    public ScrollPaginationListener(LinearLayoutManager layoutManager) {

        this.layoutManager=layoutManager;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        int firstVisible=layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount=recyclerView.getChildCount();
        int totalItem=layoutManager.getItemCount();

        if(loading){

            // A rise in the item count means the last requested page arrived, which re-arms the
            // next request.
            if(totalItem>previousTotal)

            {

                loading=false;
                previousTotal=totalItem;
            }

        }

        int visibleThreshhold=5;

        // Example: with 20 items, 8 on screen and the first visible at 8, 20-8=12 is at most
        // 8+5=13, so page 1 is requested.
        if (!loading && (totalItem - visibleItemCount)<=(firstVisible + visibleThreshhold)) {

            // Close to the end of the list: request the next page
            currentPage++;

            onLoadMore(currentPage);

            loading = true;

        }

    }

    public abstract void onLoadMore(short j);
}
