/*
 * Base unit of a sectioned list: each section reports how many rows it occupies and creates and
 * binds holders for them according to its State. In LOADED it shows getItemCount item rows; in
 * LOADING or FAILED a single placeholder row takes the place of the items. A header and a footer
 * row are added when their flags are set. Subclasses supply the item count, the loaded and loading
 * holders, loaded binding and header binding.
 */
package model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A block of items with an optional header and footer, shown according to its {@link State}.
 */
public abstract class Section {
    /**
     * State of the section
     */
    public enum State {
        LOADING,
        LOADED,
        FAILED
    }

    /**
     * Layout resource ids per row kind; the boxed ones start as null until assigned.
     */
    int layoutResId;
    Integer headerResId;
    Integer footerResId;
    private Integer loadingResId;
    private Integer failedResId;
    boolean visible = true;
    boolean hasHeader = false;
    boolean hasFooter = false;
    /**
     * Starts as LOADED, so a new section shows its items rather than a placeholder.
     */
    private State state = State.LOADED;

    Section() {
    }

    public abstract int getItemCount();

    public final Integer getLoadingResId() {
        return loadingResId;
    }

    /**
     * Header and footer holders default to plain SectionViewHolder wrappers; override to return a
     * custom holder type.
     */
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new SectionListAdapter.SectionViewHolder(view);
    }

    public final Integer getFooterResId() {
        return footerResId;
    }

    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new SectionListAdapter.SectionViewHolder(view);
    }

    public final Integer getHeaderResId() {
        return headerResId;
    }

    public abstract RecyclerView.ViewHolder createLoadingViewHolder(View view);

    public final int getLayoutResId() {
        return layoutResId;
    }

    public abstract RecyclerView.ViewHolder createLoadedViewHolder(View view);

    public final Integer getFailedResId() {
        return failedResId;
    }

    public RecyclerView.ViewHolder createFailedViewHolder(View view) {
        return new SectionListAdapter.SectionViewHolder(view);
    }

    /**
     * Rows the section takes in the list. Example: LOADED with getItemCount 3, a header and no
     * footer gives 3 + 1 + 0 = 4; LOADING with a header gives 1 + 1 = 2, whatever getItemCount
     * returns.
     */
    public final int getTotalCount() {
        final int count;
        switch (state) {
            case LOADED:
                count = getItemCount();
                break;
            case FAILED:
            case LOADING:
                count = 1;
                break;
            default:
                throw new IllegalStateException("Invalid state");
        }
        return count
                + (hasHeader ? 1 : 0)
                + (hasFooter ? 1 : 0);
    }

    public final State getState() {
        return state;
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * Dispatches on state; only loaded binding receives the position, while the loading and failed
     * placeholders get just the holder. This method never calls onBindHeaderViewHolder.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (state) {
            case LOADED:
                onBindLoadedViewHolder(holder, position);
                break;
            case LOADING:
                onBindLoadingViewHolder(holder);
                break;
            case FAILED:
                onBindFailedViewHolder(holder);
                break;
            default:
                throw new IllegalStateException("Invalid state");
        }
    }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        // Override me
    }

    /**
     * Hook, empty by default, called with a holder when the list recycles it.
     */
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Override me
    }

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBindLoadedViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {
        // Override me
    }
}
