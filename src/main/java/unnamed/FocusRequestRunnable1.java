package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global5MoviesActivity;
import co.solridor.myfirstapp.Global5SeriesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 5: mode 0 in
 * firstRowList, 1 in fourthRowList, 2 and 5 in thirdRowList, 3 in secondRowList, 4 in fifthRowList. On the series
 * screen of source 5 the same, in recyclerRow1 to recyclerRow5.
 */
public final class FocusRequestRunnable1 implements Runnable {
    public final Global5MoviesActivity activity;
    public final Global5SeriesActivity seriesActivity;
    public final int position;
    public final int mode;

    public FocusRequestRunnable1(Global5MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.seriesActivity = null;
        this.position = position;
        this.mode = mode;
    }

    public FocusRequestRunnable1(Global5SeriesActivity seriesActivity, int position, int mode) {
        this.activity = null;
        this.seriesActivity = seriesActivity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = seriesActivity != null ? (mode == 0 ? seriesActivity.recyclerRow1 : mode == 1 ? seriesActivity.recyclerRow4
                : mode == 3 ? seriesActivity.recyclerRow2 : mode == 4 ? seriesActivity.recyclerRow5 : seriesActivity.recyclerRow3)
                : mode == 0 ? activity.firstRowList : mode == 1 ? activity.fourthRowList : mode == 3 ? activity.secondRowList
                : mode == 4 ? activity.fifthRowList : activity.thirdRowList;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
