/*
 * Mirrors focus onto a banner row's selected state. On gain, it sets the activity's bannerFocused
 * flag and stores the view as focusTarget. On loss, it only deselects the row, and the activity
 * keeps both values.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class SNSFocusListener2 implements View.OnFocusChangeListener {

    public final SNSActivity.BannerAdapter outerHolder;

    public final SNSActivity.BannerViewHolder holder;

    public SNSFocusListener2(SNSActivity.BannerAdapter outerHolder, SNSActivity.BannerViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SNSActivity.BannerViewHolder holder = this.holder;
        if (hasFocus) {
            SNSActivity activity = this.outerHolder.outer;
            activity.bannerFocused = true;
            activity.focusTarget = v;
            holder.root.setSelected(true);
        } else {
            holder.root.setSelected(false);
        }
    }
}
