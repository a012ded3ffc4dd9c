/*
 * Tracks focus in the file list. When a file row gains focus, the activity records that the list
 * is visible and keeps that view as its click target. The row's selected state follows focus in
 * both directions.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class PCEpiDetailsFocusListener implements View.OnFocusChangeListener {
    public final PCEpiDetails.FileAdapter adapter;
    public final PCEpiDetails.FileHolder holder;

    public PCEpiDetailsFocusListener(PCEpiDetails.FileAdapter fileAdapter, PCEpiDetails.FileHolder fileHolder) {
        this.adapter = fileAdapter;
        this.holder = fileHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        PCEpiDetails.FileHolder fileHolder = this.holder;
        if (hasFocus) {
            this.adapter.activity.isFileListVisible = true;
            this.adapter.activity.clickTarget = view;
            fileHolder.rootView.setSelected(true);
            return;
        }
        fileHolder.rootView.setSelected(false);
    }
}
