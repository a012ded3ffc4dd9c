/*
 * Tracks focus on a banner item. On gain it sets the owning activity's banner-focused flag, stores
 * the focused view and marks the item selected. On loss it only clears the selection and leaves
 * the activity's flag and stored view as they were.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EwsFocusListener4 implements View.OnFocusChangeListener {
    private final EWSActivity.BannerAdapter activityHolder;
    private final EWSActivity.BannerHolder viewHolder;

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {

            activityHolder.activity.bannerFocused = true;
            activityHolder.activity.selectedView=view;
            this.viewHolder.itemView.setSelected(true);
        } else {
            this.viewHolder.itemView.setSelected(false);

        }
    }

    public EwsFocusListener4(EWSActivity.BannerAdapter bannerAdapter, EWSActivity.BannerHolder bannerHolder) {
        this.activityHolder = bannerAdapter;
        this.viewHolder = bannerHolder;
    }
}
