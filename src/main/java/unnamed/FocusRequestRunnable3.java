/*
 * Queued work that moves focus to one item in a row list on either a movies screen or a series
 * screen. Exactly one of the two screen fields is set, depending on which constructor ran. run()
 * asks the chosen RecyclerView for the holder at the adapter position and focuses its view, doing
 * nothing if that item has no bound view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global5MoviesActivity;
import co.solridor.myfirstapp.Global5SeriesActivity;

/**
 * Requests focus on the item at position in one of the activity's row lists, chosen by caseIndex.
 * 0 picks the second row and 1 or 4 the first row. 3 picks the third row, and 2 or any other value
 * the fourth row. On the series screen of source 5 the same, in recyclerRow1 to recyclerRow4.
 */
public final class FocusRequestRunnable3 implements Runnable {
    /**
     * The selector is kept without a range check; unknown values take the default branch.
     */
    public final int caseIndex;
    public final Global5MoviesActivity activity;
    /**
     * This is null when built for the movies screen; run() tests it first, so it decides which
     * screen is used.
     */
    public final Global5SeriesActivity seriesActivity;
    /**
     * This is an adapter position; findViewHolderForAdapterPosition returns null when that item is
     * not laid out, for example after scrolling off screen.
     */
    public final int position;

    /**
     * The movies-screen constructor leaves seriesActivity null, which sends run() down the switch
     * below.
     */
    public FocusRequestRunnable3(Global5MoviesActivity activity, int position, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.seriesActivity = null;
        this.position = position;
    }

    /**
     * The series-screen constructor leaves activity null; run() returns before it would be read.
     */
    public FocusRequestRunnable3(Global5SeriesActivity seriesActivity, int position, int i) {
        this.caseIndex = i;
        this.activity = null;
        this.seriesActivity = seriesActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int i = this.position;
        if (seriesActivity != null) {
            // Example: caseIndex 4 with position 7 focuses item 7 of recyclerRow1, the same row
            // that 1 selects.
            RecyclerView list = caseIndex == 0 ? seriesActivity.recyclerRow2 : caseIndex == 1 || caseIndex == 4
                    ? seriesActivity.recyclerRow1 : caseIndex == 3 ? seriesActivity.recyclerRow3 : seriesActivity.recyclerRow4;
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // When there is no holder, the request is dropped silently with no retry.
            if (holder != null) {
                holder.itemView.requestFocus();
            }
            return;
        }
        Global5MoviesActivity that = this.activity;
        // Each case is spelled out here, but 1 and 4 share firstRowList and 2 matches default, so
        // both screens map selectors the same way.
        switch (this.caseIndex) {
            case 0: {
                RecyclerView.ViewHolder holder = that.secondRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
            case 1: {
                RecyclerView.ViewHolder holder = that.firstRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
            case 2: {
                RecyclerView.ViewHolder holder = that.fourthRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
            case 3: {
                RecyclerView.ViewHolder holder = that.thirdRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
            case 4: {
                RecyclerView.ViewHolder holder = that.firstRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
            default: {
                RecyclerView.ViewHolder holder = that.fourthRowList.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    break;
                }

                break;
            }
        }
    }
}
