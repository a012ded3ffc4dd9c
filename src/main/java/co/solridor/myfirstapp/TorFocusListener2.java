/*
 * Handles focus for rows in the TorMovieDetails file list. Focus records that the file list is
 * active, along with the row's adapter position and view, and selects the row; blur unselects it.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class TorFocusListener2 implements View.OnFocusChangeListener {

    public final TorMovieDetails.FileAdapter focusHolder;
    public final TorMovieDetails.FileViewHolder itemHolder;

    public TorFocusListener2(TorMovieDetails.FileAdapter focusHolder, TorMovieDetails.FileViewHolder itemHolder) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.details.inFileList = true;
            // The position is read when focus arrives rather than stored at bind time, so it stays
            // correct after rows above are added or removed.
            focusHolder.details.fileIndex = itemHolder.getAdapterPosition();
            focusHolder.details.focusedView = v;
            itemHolder.rowView.setSelected(true);
        } else {
            itemHolder.rowView.setSelected(false);

        }
    }
}
