package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2MoviesActivity;
import co.solridor.myfirstapp.Global2SeriesActivity;
import co.solridor.myfirstapp.Global4MoviesActivity;
import co.solridor.myfirstapp.Global4SeriesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 4: modes 0 and 3 in
 * source1List, modes 1 and 2 in source2List, mode 4 in source4List. On the series screen of source 2: mode 0 in
 * secondRecyclerView, mode 1 in firstRecyclerView. On the series screen of source 4 as on the movies screen, with the
 * first to fourth source lists.
 */
public final class ListFocusRunnable implements Runnable {
    public final Global4MoviesActivity activity;
    public final Global2SeriesActivity seriesActivity;
    public final Global4SeriesActivity series4Activity;
    public Global2MoviesActivity source2Activity;
    public final int position;
    public final int mode;

    public ListFocusRunnable(Global4MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.seriesActivity = null;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ListFocusRunnable(Global2SeriesActivity seriesActivity, int position, int mode) {
        this.activity = null;
        this.seriesActivity = seriesActivity;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ListFocusRunnable(Global4SeriesActivity series4Activity, int position, int mode) {
        this.activity = null;
        this.seriesActivity = null;
        this.series4Activity = series4Activity;
        this.position = position;
        this.mode = mode;
    }

    public ListFocusRunnable(Global2MoviesActivity source2Activity, int position, int mode) {
        this((Global4MoviesActivity) null, position, mode);
        this.source2Activity = source2Activity;
    }

    @Override
    public final void run() {
        RecyclerView list = source2Activity != null ? source2Activity.source1RecyclerView
                : seriesActivity != null
                ? (mode == 0 ? seriesActivity.secondRecyclerView : seriesActivity.firstRecyclerView)
                : series4Activity != null ? (mode == 0 || mode == 3 ? series4Activity.firstSourceList
                        : mode == 4 ? series4Activity.fourthSourceList : series4Activity.secondSourceList)
                : mode == 0 || mode == 3 ? activity.source1List : mode == 4 ? activity.source4List : activity.source2List;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
