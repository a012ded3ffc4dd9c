/*
 * Reacts to focus changes on one card of the card row. On gain it records on the owning activity
 * that the row is focused and which view holds focus, marks the card selected and animates it to
 * 1.1 scale through the recycler. On loss it animates the card back to 1.0. Each listener keeps
 * its adapter and holder, plus the adapter position it was built with.
 */
package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class AsFocusScaleListener implements View.OnFocusChangeListener {
    private final ASActivity.CardAdapter itemHolder;
    private final ASActivity.CardHolder viewHolder;
    private final int position;

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            itemHolder.activity.cardRowFocused = true;
            itemHolder.activity.actionView = view;
            this.viewHolder.itemView.setSelected(true);
            // Passes the activity's recycler and this card's stored adapter position along with
            // the 1.1 target for both axes.
            ViewPropertyAnimatorCompat scaleAnimatorSet = DatabaseHelper.scrollAndScale(this.itemHolder.activity.cardRecycler, this.position, view, 1.1f, 1.1f);
           DatabaseHelper.runAnimation(scaleAnimatorSet, 30L, 1.0f);
        } else {
            // On losing focus the card is animated back to 1.0 with a shorter duration argument
            // than on gain (10 against 30).
            ViewPropertyAnimatorCompat scaleAnimatorSet = DatabaseHelper.scaleView(this.viewHolder.itemView, false, view, 1.0f, 1.0f);
           DatabaseHelper.runAnimation(scaleAnimatorSet, 10L, 0.0f);
        }
    }

    public AsFocusScaleListener(ASActivity.CardAdapter cardAdapter, ASActivity.CardHolder cardViewHolder, int i) {
        this.itemHolder = cardAdapter;
        this.viewHolder = cardViewHolder;
        this.position = i;
    }
}
