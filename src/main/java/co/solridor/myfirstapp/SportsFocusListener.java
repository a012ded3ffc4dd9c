/*
 * Tracks which channel row has focus on the sports screen: gaining focus switches the activity
 * into channel focus mode, records the focused view and selects the row, while losing focus only
 * deselects it.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class SportsFocusListener implements View.OnFocusChangeListener {

    public final StreamedSportsActivity.ChannelsAdapter parentHolder;
    public final StreamedSportsActivity.ChannelHolder viewHolder;

    public SportsFocusListener(StreamedSportsActivity.ChannelsAdapter parentHolder, StreamedSportsActivity.ChannelHolder viewHolder) {
        this.parentHolder = parentHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            StreamedSportsActivity activity = parentHolder.activity;
            activity.channelFocusMode = true;
            activity.focusedButton = view;
            viewHolder.itemView.setSelected(true);
        } else {
            viewHolder.itemView.setSelected(false);
        }
    }
}
