package br.com.solvovia.ifood.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list of sections, each a header followed by its rows. Subclasses say how many sections and
 * rows there are and make and bind their holders; this class maps adapter positions onto them.
 * The section count is always asked first, so a subclass may refresh its state there.
 */
public abstract class BaseSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE = -1;

    protected abstract int getSectionCount();

    protected abstract int getSectionRowCount(int section);

    protected abstract int getSectionHeaderViewType(int section);

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int row);

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += 1 + getSectionRowCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[1] < 0 ? getSectionHeaderViewType(place[0]) : ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_VIEW_TYPE
                ? onCreateItemViewHolder(parent, viewType)
                : onCreateHeaderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindHeaderViewHolder(holder, place[0]);
        } else {
            onBindItemViewHolder(holder, place[0], place[1]);
        }
    }

    /**
     * The row's place among the rows of all sections, headers not counted: the number that
     * analytics reports for a tapped row.
     */
    protected int getItemPosition(int section, int row) {
        int position = row;
        for (int earlier = 0; earlier < section; earlier++) {
            position += getSectionRowCount(earlier);
        }
        return position;
    }

    /**
     * The section of an adapter position and its row there, -1 for the section's header.
     */
    private int[] locate(int position) {
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            if (position == 0) {
                return new int[]{section, -1};
            }
            int rows = getSectionRowCount(section);
            if (position <= rows) {
                return new int[]{section, position - 1};
            }
            position -= rows + 1;
        }
        throw new IndexOutOfBoundsException("No section holds that position");
    }
}
