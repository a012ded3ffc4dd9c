/*
 * Reacts to focus moving on a row of the second series source list. On gaining focus it records in
 * the owning activity that this list is focused, plus the focused position and view. It then marks
 * the row selected, scrolls to it and enlarges it to 1.1 times. On losing focus it animates the
 * row back to normal size.
 */
package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class SeriesFocusListener3 implements View.OnFocusChangeListener {
    public final Global4SeriesActivity.SecondSourceAdapter adapter;
    public final Global4SeriesActivity.SecondSourceViewHolder holder;
    public final int position;

    public SeriesFocusListener3(Global4SeriesActivity.SecondSourceAdapter adapt, Global4SeriesActivity.SecondSourceViewHolder holderFirst, int adapterPosition) {
        adapter = adapt;
        holder = holderFirst;

        position = adapterPosition;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            adapter.activity.secondSourceFocused = true;
            // Read from the holder at focus time, so it can differ from the position captured at
            // bind time.
            adapter.activity.secondSourcePosition = holder.getAdapterPosition();

            adapter.activity.focusedView = v;
            holder.itemView.setSelected(true);

            ViewPropertyAnimatorCompat scaleSet = DatabaseHelper.scrollAndScale(adapter.activity.secondSourceList, position, v, 1.1f, 1.1f);
            DatabaseHelper.runAnimation(scaleSet, 30, 1.0f);
        } else {
            // Only the scale is reset here; the activity's focus fields keep their last values.
            ViewPropertyAnimatorCompat scaleSet1 = DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f);
            DatabaseHelper.runAnimation(scaleSet1, 10, 0.0f);
        }
    }
}
