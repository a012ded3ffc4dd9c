package co.solridor.myfirstapp;

import android.view.View;

/**
 * Focus of a WSEpiDetails source row: it becomes the current row and the click target.
 */
public final class WSEpisodeFocusListener implements View.OnFocusChangeListener {
    public final WSEpiDetails.FileAdapter adapter;
    public final WSEpiDetails.FileHolder holder;

    public WSEpisodeFocusListener(WSEpiDetails.FileAdapter adapter, WSEpiDetails.FileHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
        if (hasFocus) {
            adapter.details.fileIndex = holder.getAdapterPosition();
            adapter.details.defaultClickTarget = view;
        }
    }
}
