/*
 * Moves focus to the row at a stored adapter position in a TorMovieDetails RecyclerView, meant to
 * run later, for example after a layout pass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.TorMovieDetails;

public final class FocusRunnable implements Runnable
{
    /**
     * Only 0 is matched explicitly; every other value takes the default branch, which does the
     * same work.
     */
    public final int variant;
    public final TorMovieDetails details;
    public final int position;
    
    public FocusRunnable(final TorMovieDetails details, final int position, final int variant) {
        this.variant = variant;
        this.details = details;
        this.position = position;
    }
    
    @Override
    public final void run() {
        // Both variants move focus to the row at the stored position
        switch (this.variant) {
            default: {
                final TorMovieDetails details = this.details;
                // When findViewHolderForAdapterPosition returns null no focus is requested and nothing is retried.
                final RecyclerView.ViewHolder holder = details.movieRecyclerView.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    return;
                }
                break;
            }
            // Identical to the default branch, so the value of variant has no effect on the
            // result.
            case 0: {
                final TorMovieDetails details = this.details;
                final RecyclerView.ViewHolder holder = details.movieRecyclerView.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                    return;
                }
                break;
            }
        }
    }
}
