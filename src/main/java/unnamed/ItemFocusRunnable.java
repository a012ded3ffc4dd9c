package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2MoviesActivity;
import co.solridor.myfirstapp.Global2SeriesActivity;
import co.solridor.myfirstapp.Global3SeriesActivity;
import co.solridor.myfirstapp.Global4MoviesActivity;
import co.solridor.myfirstapp.Global4SeriesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled: mode 0 in thirdSourceList,
 * modes 1 and 2 in firstSourceList, mode 3 in secondSourceList. On the movies screen of source 4: mode 0 in
 * source1List, modes 1 and 2 in source4List, mode 3 in source3List, mode 4 in source2List. On the series screen of
 * source 2: mode 0 in firstRecyclerView, modes 1 and 2 in secondRecyclerView. On the series screen of source 4 as on
 * the movies screen, with the first to fourth source lists. On the movies screen of source 2: mode 0 in
 * source1RecyclerView, modes 1 and 2 in source2RecyclerView.
 */
public final class ItemFocusRunnable implements Runnable {
    public final Global3SeriesActivity activity;
    public final Global4MoviesActivity moviesActivity;
    public Global2MoviesActivity source2Activity;
    public final Global2SeriesActivity series2Activity;
    public final Global4SeriesActivity series4Activity;
    public final int position;
    public final int mode;

    public ItemFocusRunnable(Global3SeriesActivity activity, int position, int mode) {
        this.activity = activity;
        this.moviesActivity = null;
        this.series2Activity = null;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ItemFocusRunnable(Global4MoviesActivity moviesActivity, int position, int mode) {
        this.activity = null;
        this.moviesActivity = moviesActivity;
        this.series2Activity = null;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ItemFocusRunnable(Global2SeriesActivity series2Activity, int position, int mode) {
        this.activity = null;
        this.moviesActivity = null;
        this.series2Activity = series2Activity;
        this.series4Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ItemFocusRunnable(Global4SeriesActivity series4Activity, int position, int mode) {
        this.activity = null;
        this.moviesActivity = null;
        this.series2Activity = null;
        this.series4Activity = series4Activity;
        this.position = position;
        this.mode = mode;
    }

    public ItemFocusRunnable(Global2MoviesActivity source2Activity, int position, int mode) {
        this((Global4MoviesActivity) null, position, mode);
        this.source2Activity = source2Activity;
    }

    @Override
    public final void run() {
        RecyclerView list;
        if (source2Activity != null) {
            list = mode == 0 ? source2Activity.source1RecyclerView : source2Activity.source2RecyclerView;
        } else if (series2Activity != null) {
            list = mode == 0 ? series2Activity.firstRecyclerView : series2Activity.secondRecyclerView;
        } else if (series4Activity != null) {
            list = mode == 0 ? series4Activity.firstSourceList : mode == 3 ? series4Activity.thirdSourceList
                    : mode == 4 ? series4Activity.secondSourceList : series4Activity.fourthSourceList;
        } else if (moviesActivity != null) {
            list = mode == 0 ? moviesActivity.source1List : mode == 3 ? moviesActivity.source3List
                    : mode == 4 ? moviesActivity.source2List : moviesActivity.source4List;
        } else {
            list = mode == 0 ? activity.thirdSourceList
                    : mode == 3 ? activity.secondSourceList : activity.firstSourceList;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
