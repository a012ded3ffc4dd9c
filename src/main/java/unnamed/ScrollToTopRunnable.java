package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.MainActivity;

/** Once the search results are laid out from the top, gives the first result the focus. */
public final class ScrollToTopRunnable implements Runnable {
    public final MainActivity activity;
    public final int action;

    public ScrollToTopRunnable(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager layoutManager = activity.searchResultsList.getLayoutManager();
        View first = layoutManager == null ? null : layoutManager.findViewByPosition(0);
        if (first != null) {
            first.requestFocus();
        }
    }
}
