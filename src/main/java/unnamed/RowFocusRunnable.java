package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2SeriesActivity;
import co.solridor.myfirstapp.Global4MoviesActivity;
import co.solridor.myfirstapp.Global4SeriesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 4: modes 0 to 2 in
 * source3List, mode 3 in source2List, mode 4 in source1List. On the series screen of source 2: firstRecyclerView. On the
 * series screen of source 4 as on the movies screen, with the first to fourth source lists.
 */
public final class RowFocusRunnable implements Runnable {
    public final Global4MoviesActivity activity;
    public final Global2SeriesActivity seriesActivity;
    public final Global4SeriesActivity series4Activity;
    public final int position;
    public final int mode;

    public RowFocusRunnable(Global4MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.seriesActivity = null;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public RowFocusRunnable(Global2SeriesActivity seriesActivity, int position, int mode) {
        this.activity = null;
        this.seriesActivity = seriesActivity;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public RowFocusRunnable(Global4SeriesActivity series4Activity, int position, int mode) {
        this.activity = null;
        this.seriesActivity = null;
        this.series4Activity = series4Activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = seriesActivity != null ? seriesActivity.firstRecyclerView
                : series4Activity != null ? (mode == 3 ? series4Activity.secondSourceList
                        : mode == 4 ? series4Activity.firstSourceList : series4Activity.thirdSourceList)
                : mode == 3 ? activity.source2List : mode == 4 ? activity.source1List : activity.source3List;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
