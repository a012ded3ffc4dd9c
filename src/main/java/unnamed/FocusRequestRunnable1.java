package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global5MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 5: mode 0 in
 * firstRowList, 1 in fourthRowList, 2 and 5 in thirdRowList, 3 in secondRowList, 4 in fifthRowList.
 */
public final class FocusRequestRunnable1 implements Runnable {
    public final Global5MoviesActivity activity;
    public final int position;
    public final int mode;

    public FocusRequestRunnable1(Global5MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.firstRowList : mode == 1 ? activity.fourthRowList : mode == 3 ? activity.secondRowList
                : mode == 4 ? activity.fifthRowList : activity.thirdRowList;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
