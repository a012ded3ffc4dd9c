package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 2: mode 0 in secondRow, mode 1 in firstRow.
 */
public final class SliderScrollTask implements Runnable {
    public final Global2ShortsActivity activity;
    public final int position;
    public final int mode;

    public SliderScrollTask(Global2ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.secondRow : activity.firstRow;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
