package unnamed;

import android.view.View;

import co.solridor.myfirstapp.MainActivity;

/** Makes the focused control of the search screen the view that MainActivity's keys act on. */
public class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final int action;

    public SearchFocusListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = view;
        }
    }
}
