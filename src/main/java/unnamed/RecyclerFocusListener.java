/*
 * Tracks keyboard or remote focus on a search result row. On gaining focus it marks the row
 * selected and records on the adapter's activity that a search item is focused, along with which
 * view. On losing focus it only clears the row's selected state. The activity's searchItemFocused
 * and focusedView therefore keep their last values until another row gains focus.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.MainActivity;

public final class RecyclerFocusListener implements View.OnFocusChangeListener {
    public final MainActivity.SearchResultAdapter adapter;
    public final MainActivity.SearchResultAdapter.SearchResultHolder holder;

    public RecyclerFocusListener(MainActivity.SearchResultAdapter searchResultAdapter, MainActivity.SearchResultAdapter.SearchResultHolder searchResultHolder) {
        this.adapter = searchResultAdapter;
        this.holder = searchResultHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity.SearchResultAdapter searchResultAdapter = this.adapter;
        // Widened to RecyclerView.ViewHolder only to reach itemView.
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (hasFocus) {
            MainActivity mainActivity = searchResultAdapter.activity;
            mainActivity.searchItemFocused = true;
            mainActivity.focusedView = view;
            viewHolder.itemView.setSelected(true);
            // Returning here keeps the row from being deselected on the same call.
            return;
        }
        viewHolder.itemView.setSelected(false);
    }
}
