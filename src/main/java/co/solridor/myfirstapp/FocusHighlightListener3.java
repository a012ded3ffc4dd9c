/*
 * Keeps a sports row item's highlight in step with focus. Gaining focus puts the adapter's
 * activity into sports focus mode, records the focused view and selects the item. Losing focus
 * sets the progress bar's maximum to zero and deselects the item.
 */
package co.solridor.myfirstapp;

import android.view.View;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class FocusHighlightListener3 implements View.OnFocusChangeListener {
    public final StreamedSportsActivity.SportsAdapter outerHolder;
    public final StreamedSportsActivity.SportsHolder itemHolder;
    public final AnimateHorizontalProgressBar progressBar;

    public FocusHighlightListener3(StreamedSportsActivity.SportsAdapter sportsAdapter, StreamedSportsActivity.SportsHolder sportsHolder, AnimateHorizontalProgressBar progressBar) {
        this.outerHolder = sportsAdapter;
        this.itemHolder = sportsHolder;
        this.progressBar = progressBar;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The flag and the view are stored on the shared activity, and the else branch clears
            // neither, so the last focused view stays recorded after focus leaves.
            outerHolder.activity.sportsFocusMode = true;
            outerHolder.activity.focusedButton = v;
            itemHolder.itemView.setSelected(true);
        } else {
            progressBar.setMax(0);
            itemHolder.itemView.setSelected(false);
        }
    }
}
