package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 2: mode 0 in firstRow, modes 1 and 2 in secondRow.
 */
public final class FocusScrollTask implements Runnable {
    public final Global2ShortsActivity activity;
    public final int position;
    public final int mode;

    public FocusScrollTask(Global2ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.firstRow : activity.secondRow;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
