/*
 * Highlights a live TV category row while it has focus. On focus gain, it also flags the category
 * list as focused, stores the row in emptyView and smooth-scrolls the category recycler to the
 * row.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LiveTvFocusListener implements View.OnFocusChangeListener {
    public final LiveTvDetails.CategoryAdapter holder;
    public final LiveTvDetails.CategoryItemHolder viewHolder;

    public LiveTvFocusListener(final LiveTvDetails.CategoryAdapter holder, final LiveTvDetails.CategoryItemHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            LiveTvDetails.CategoryAdapter adapter = this.holder;
            adapter.activity.categoryFocused = true;
            adapter.activity.emptyView = v;
            this.viewHolder.rowView.setSelected(true);
            // The adapter position is read at focus time rather than bind time, so it reflects
            // rows inserted or removed since binding.
            adapter.activity.categoryRecycler.smoothScrollToPosition(this.viewHolder.getAdapterPosition());
        } else {
            this.viewHolder.rowView.setSelected(false);
        }
    }
}
