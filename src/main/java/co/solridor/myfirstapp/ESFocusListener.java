/*
 * Reacts to focus changes on one file row. When the row gains focus, it selects the row and stores
 * an overlay flag and the focused view on the adapter's activity. When the row loses focus, it
 * only clears the row's selected state. The activity's flag and view are left as they were.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class ESFocusListener implements View.OnFocusChangeListener {
    public final ESActivity.FileListAdapter fileListAdapter;
    public final ESActivity.FileViewHolder fileViewHolder;

    public ESFocusListener(ESActivity.FileListAdapter adapter, ESActivity.FileViewHolder holder) {
        this.fileListAdapter = adapter;
        this.fileViewHolder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ESActivity.FileViewHolder fileViewHolder = this.fileViewHolder;
        if (hasFocus) {
            ESActivity.FileListAdapter fileListAdapter = this.fileListAdapter;
            ESActivity activity = fileListAdapter.activity;
            activity.overlayVisible = true;
            activity.selectedView = view;
            fileViewHolder.rowView.setSelected(true);
        } else {
            fileViewHolder.rowView.setSelected(false);
        }
    }
}
