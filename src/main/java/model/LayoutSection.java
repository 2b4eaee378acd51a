/*
 * Section whose item layout, and optionally its header layout, come from resource ids given at
 * construction. Loading and failed rows are fixed: these overrides are final, the loading holder
 * is a plain SectionViewHolder, and the rest defer to Section's defaults.
 */
package model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section built from layout resource ids. Loading and failed holder creation and binding are fixed
 * to the Section defaults.
 */
public abstract class LayoutSection extends Section {

    public LayoutSection(final int layoutResId) {
        super();

        this.layoutResId = layoutResId;
    }

    /**
     * Giving a header id also sets hasHeader, so getTotalCount adds one row for the header.
     */
    public LayoutSection(final int headerResId, final int layoutResId) {
        this(layoutResId);

        this.headerResId = headerResId;
        this.hasHeader = true;
    }

    /**
     * Final, so subclasses cannot change the loading row; it is a plain SectionViewHolder, and its
     * binding is Section's empty default.
     */
    @Override
    public final RecyclerView.ViewHolder createLoadingViewHolder(View view) {
        return new SectionListAdapter.SectionViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder createFailedViewHolder(View view) {
        return super.createFailedViewHolder(view);
    }

    @Override
    public final void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindLoadingViewHolder(holder);
    }

    @Override
    public final void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindFailedViewHolder(holder);
    }
}
