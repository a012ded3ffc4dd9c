/*
 * Runnable that moves focus to the item view bound at an adapter position in one of
 * Global3SeriesActivity's RecyclerViews. findViewHolderForAdapterPosition only finds holders that
 * are laid out, so running it before the list has laid out that position does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3SeriesActivity;

/**
 * Gives focus to the item view at position. Mode 0 and any unknown mode use firstSourceList, and modes
 * 1 and 2 use thirdSourceList.
 */
public final class FocusRequestRunnable implements Runnable {
    public final int mode;
    public final Global3SeriesActivity activity;
    /**
     * An adapter position in the chosen list's adapter, so it must index that list's data and not
     * the other list's.
     */
    public final int position;

    public FocusRequestRunnable(Global3SeriesActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Nothing happens when findViewHolderForAdapterPosition returns null for this position.
                RecyclerView.ViewHolder holder = this.activity.firstSourceList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    // requestFocus can still return false, for example when the item view is not
                    // focusable; the result is ignored.
                    holder.itemView.requestFocus();
                }
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = this.activity.thirdSourceList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                return;
            }
            case 2: {
                RecyclerView.ViewHolder holder = this.activity.thirdSourceList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                return;
            }
            default: {
                RecyclerView.ViewHolder holder = this.activity.firstSourceList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                return;
            }
        }
    }
}
