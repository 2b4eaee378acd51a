/*
 * Adapts a list of sections to one RecyclerView by laying the visible sections end to end. Each
 * method finds a row's section by walking the list and subtracting section sizes. Row kinds are
 * packed into the view type together with the section index, so the right section builds and
 * recycles the holder. Sections added later become rows only after the adapter is notified.
 */
package model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of {@link Section}s one after another, each as its header row, its rows for the
 * current state (items, or one loading or failed row) and its footer row. Hidden sections take no
 * rows.
 */
public class SectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int FOOTER = 1;
    private static final int ITEM = 2;
    private static final int LOADING = 3;
    private static final int FAILED = 4;
    /**
     * Must stay larger than every kind value above. Each view type is index * KINDS + kind, and
     * decoding with / and % relies on that.
     */
    private static final int KINDS = 5;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        // The adapter is not notified here. Callers must notify RecyclerView before the new rows
        // appear.
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        // Sums getTotalCount of visible sections only. With no sections or none visible, the count
        // is 0.
        int count = 0;
        for (Section section : sections) {
            if (section.isVisible()) {
                count += section.getTotalCount();
            }
        }
        return count;
    }

    /**
     * The view type encodes the section's index and the kind of row, so onCreateViewHolder knows
     * which section builds the holder.
     */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            Section section = sections.get(index);
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getTotalCount();
            // Example: visible A has 4 rows and visible C has 3, with hidden B between them.
            // Position 5 fails A (5 < 4), B is skipped, and start becomes 4, so C matches with
            // offset 1.
            if (position < start + total) {
                int offset = position - start;
                int kind;
                // The header test comes first. A section with header and footer but only one row
                // shows just the header.
                if (section.hasHeader() && offset == 0) {
                    kind = HEADER;
                } else if (section.hasFooter() && offset == total - 1) {
                    kind = FOOTER;
                } else if (section.getState() == Section.State.LOADING) {
                    kind = LOADING;
                } else if (section.getState() == Section.State.FAILED) {
                    kind = FAILED;
                } else {
                    kind = ITEM;
                }
                // Example: the loading row of the section at index 2 gives 2 * 5 + 3 = 13.
                return index * KINDS + kind;
            }
            start += total;
        }
        // Reached when position is at or past the summed size of visible sections.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decodes the type back. For 13, 13 / 5 = 2 picks the section and 13 % 5 = 3 picks
        // LOADING.
        Section section = sections.get(viewType / KINDS);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % KINDS) {
            case HEADER:
                return section.createHeaderViewHolder(
                        inflater.inflate(section.getHeaderResId(), parent, false));
            case FOOTER:
                return section.createFooterViewHolder(
                        inflater.inflate(section.getFooterResId(), parent, false));
            case LOADING:
                return section.createLoadingViewHolder(
                        inflater.inflate(section.getLoadingResId(), parent, false));
            case FAILED:
                return section.createFailedViewHolder(
                        inflater.inflate(section.getFailedResId(), parent, false));
            default:
                return section.createLoadedViewHolder(
                        inflater.inflate(section.getLayoutResId(), parent, false));
        }
    }

    /**
     * Items are bound with their position inside their own section. Footers have no binder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getTotalCount();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader() && offset == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else if (!(section.hasFooter() && offset == total - 1)) {
                    // Loading and failed rows also go through bindViewHolder. A header shifts the
                    // index down by one, so offset 1 binds item 0.
                    section.bindViewHolder(holder, offset - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            start += total;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // Skips types that decode outside the list, such as a negative type or an index left over
        // after the sections changed.
        if (viewType >= 0 && viewType / KINDS < sections.size()) {
            sections.get(viewType / KINDS).onViewRecycled(holder);
        }
    }

    /**
     * Plain holder for rows a section does not build itself.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Wraps the given row view with no extra fields.
         */
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
