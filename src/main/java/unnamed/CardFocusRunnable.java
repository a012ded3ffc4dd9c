package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3SeriesActivity;

/** Gives focus to the card at position in secondSourceList once the row has scrolled (modes 0 to 2). */
public final class CardFocusRunnable implements Runnable {
    public final Global3SeriesActivity activity;
    public final int position;
    public final int mode;

    public CardFocusRunnable(Global3SeriesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = activity.secondSourceList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
