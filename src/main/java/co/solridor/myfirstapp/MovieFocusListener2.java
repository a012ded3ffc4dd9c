/*
 * Reacts to focus moving on a row of the second movie source list. On gaining focus it records in
 * the owning activity that this list is focused, plus the focused position and view. It then marks
 * the row selected, scrolls to it and enlarges it to 1.1 times. On losing focus it animates the
 * row back to normal size.
 */
package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class MovieFocusListener2 implements View.OnFocusChangeListener {
    public final Global2MoviesActivity.Source2Adapter adapter;
    public final Global2MoviesActivity.Source2ViewHolder holder;
    public final int position;
    public MovieFocusListener2(Global2MoviesActivity.Source2Adapter adapt, Global2MoviesActivity.Source2ViewHolder holderFirst,  int adapterPosition) {
        adapter = adapt;
        holder = holderFirst;

        position = adapterPosition;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            adapter.activity.source2Focused = true;
            // Read from the holder at focus time, so it can differ from the position captured at
            // bind time.
            adapter.activity.source2Position = holder.getAdapterPosition();

            adapter.activity.focusedButton = v;

            holder.itemView.setSelected(true);

            ViewPropertyAnimatorCompat scaleSet = DatabaseHelper.scrollAndScale(adapter.activity.source2RecyclerView, position, v, 1.1f, 1.1f);
            DatabaseHelper.runAnimation(scaleSet, 30, 1.0f);
        } else {
            // Only the scale is reset here; the activity's focus fields keep their last values.
            ViewPropertyAnimatorCompat scaleSet1 = DatabaseHelper.scaleView(holder.itemView, false,v, 1.0f, 1.0f);
            DatabaseHelper.runAnimation(scaleSet1, 10, 0.0f);
        }
    }
}
