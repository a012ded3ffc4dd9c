package co.solridor.myfirstapp;

import android.view.View;

/** A file row of the torrent folder screen: focus marks the file list open and the row as the click target. */
public final class TorFocusListener3 implements View.OnFocusChangeListener {

    public final TorMultiMovieDetails.FileAdapter focusHolder;
    public final TorMultiMovieDetails.FileViewHolder itemHolder;

    public TorFocusListener3(TorMultiMovieDetails.FileAdapter focusHolder, TorMultiMovieDetails.FileViewHolder itemHolder) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.activity.isFileListOpen = true;
            focusHolder.activity.fileFocusIndex = itemHolder.getAdapterPosition();
            focusHolder.activity.clickTarget = v;
            itemHolder.rowView.setSelected(true);
        } else {
            itemHolder.rowView.setSelected(false);
        }
    }
}
