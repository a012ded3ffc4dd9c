/*
 * A Runnable that moves focus to the movie holder cached at a given adapter position. It is built
 * with that position and runs later.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class HHMoviesDetailsFocusRequest  implements Runnable{

    public final  int position;
    public final  HHMoviesDetails activity;

    public HHMoviesDetailsFocusRequest(HHMoviesDetails activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        HHMoviesDetails.MovieAdapter adapter = activity.adapter;
        if (adapter != null && adapter.holders != null){
            SparseArray<HHMoviesDetails.MovieViewHolder> holders = adapter.holders;
            // SparseArray.get returns null for a position with no entry, and then nothing is
            // focused.
            HHMoviesDetails.MovieViewHolder holder = holders.get(position);
            if (holder !=null){
                holder.itemView.requestFocus();
            }
        }
    }
}
