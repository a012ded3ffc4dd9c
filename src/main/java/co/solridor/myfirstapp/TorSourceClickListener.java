/*
 * Toggles the file results panel for a movie card in TorMovieDetails. If the panel is open, the
 * click closes it. Otherwise the old file list is cleared, the card's progress bar shown and the
 * movie's file list requested, with the reply handled by TorSourceLoadCallback.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class TorSourceClickListener implements View.OnClickListener {

    public final TorMovieDetails.MovieAdapter holder;
    public final TorMovieDetails.MovieViewHolder item;

    public TorSourceClickListener(TorMovieDetails.MovieAdapter holder, TorMovieDetails.MovieViewHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        boolean isShown;
        try{
            isShown = holder.details.resultsLayout.isShown();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            return;
        }

        try{
            // While the panel is shown, a click on any card only closes it and loads nothing.
            if (isShown) {
                // Already open – close it
                holder.details.resultsLayout.setVisibility(View.GONE);
                return;
            }

// Clear previous files
            if (holder.details.fileList != null && !holder.details.fileList.isEmpty()) {
                int size = holder.details.fileList.size();
                holder.details.fileList.clear();
                // Uses the size taken before clear, so the adapter is told how many rows were
                // removed.
                holder.details.fileAdapter.notifyItemRangeRemoved(0, size);
            }

            View cardView = item.cardView;

            // Must be assigned before the callback is built, because TorSourceLoadCallback copies
            // holder.progressBar in its constructor.
            holder.progressBar = cardView.findViewById(R.id.shimmerProgressBar);
            holder.progressBar.setVisibility(View.VISIBLE);
// Fire the API request
            holder.details.movieApiClient.fetchJsonArray(
                    holder.details.baseUrl
                            + holder.deviceSecurity.decrypt("")
                            + holder.details.filteredMovies.get(item.getAdapterPosition()).getVideo()
                            + holder.deviceSecurity.decrypt("")
                            + holder.deviceSecurity.buildToken(),
                    new TorSourceLoadCallback(this, view)
            );
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
