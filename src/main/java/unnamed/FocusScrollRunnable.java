package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.TorMovieDetails;

/**
 * Gives focus to the item at position once its list has scrolled: mode 0 in the movie grid, mode 1 in the
 * file list.
 */
public final class FocusScrollRunnable implements Runnable {
    public final TorMovieDetails details;
    public final int position;
    public final int mode;

    public FocusScrollRunnable(TorMovieDetails details, int position, int mode) {
        this.details = details;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 1 ? details.fileRecyclerView : details.movieRecyclerView;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
