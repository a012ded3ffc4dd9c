package unnamed;

import android.view.View;

import co.solridor.myfirstapp.MainActivity;

/** A click on one of the search screen's content tiles (0 movies, 1 series) selects that content type. */
public final class SourceToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View.OnClickListener select;
    public final int tile;

    public SourceToggleListener(MainActivity activity, View.OnClickListener select, int tile) {
        this.activity = activity;
        this.select = select;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        activity.focusedView = view;
        select.onClick(view);
    }
}
