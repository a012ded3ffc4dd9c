/*
 * Tracks focus on a banner item: gaining focus marks the owning activity's slider as active and
 * records the focused view, and the item's selected state follows focus either way.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class AmFocusListener3 implements View.OnFocusChangeListener {

    public final AMActivity.BannerAdapter owner;
    public final AMActivity.BannerViewHolder holder;

    public AmFocusListener3(AMActivity.BannerAdapter owner, AMActivity.BannerViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            owner.activity.sliderStatus = true;
            owner.activity.clickedView = v;
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }
}
