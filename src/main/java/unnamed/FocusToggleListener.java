package unnamed;

import android.view.View;

import co.solridor.myfirstapp.MainActivity;

/**
 * Moving the focus onto one of the search screen's content tiles (0 movies, 1 series) selects that content
 * type and makes the tile the view that ENTER clicks.
 */
public final class FocusToggleListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final View.OnClickListener select;
    public final int tile;

    public FocusToggleListener(MainActivity activity, View.OnClickListener select, int tile) {
        this.activity = activity;
        this.select = select;
        this.tile = tile;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = view;
            select.onClick(view);
        }
    }
}
