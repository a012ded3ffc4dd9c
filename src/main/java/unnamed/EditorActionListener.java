package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import co.solridor.myfirstapp.MainActivity;

/**
 * The search key (or ENTER) in one of MainActivity's search fields: a text that is not blank goes into the
 * results' query field, the results panel replaces the search home and the search starts.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public EditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && !enter) {
            return false;
        }
        String query = view.getText().toString().trim();
        if (query.isEmpty()) {
            return true;
        }
        if (view != activity.queryInput) {
            activity.queryInput.setText(query);
        }
        activity.homePanel.setVisibility(View.GONE);
        activity.searchPanel.setVisibility(View.VISIBLE);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.search(query);
        return true;
    }
}
