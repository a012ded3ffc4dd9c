/*
 * Tracks focus on a movie row card. On gain, it sets the activity's inRow4 flag, stores the
 * focused view and marks the card selected. On loss, it only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MainActivityFocusListener implements View.OnFocusChangeListener{

    public final MainActivity.MovieRowAdapter holder;
    public final MainActivity.MovieRowHolder itemHolder;

    public MainActivityFocusListener(MainActivity.MovieRowAdapter holder, MainActivity.MovieRowHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MainActivity.MovieRowHolder holder = this.itemHolder;
        if (hasFocus) {
            // inRow4 is never reset here, so it stays true after the card loses focus.
            this.holder.activity.inRow4 = true;
            this.holder.activity.focusedView = v;
            holder.card.setSelected(true);
        } else {
            holder.card.setSelected(false);
        }
    }

}
