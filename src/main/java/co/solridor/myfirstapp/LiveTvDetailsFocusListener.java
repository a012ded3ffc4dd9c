/*
 * On focus gain, stores the focused view in the activity's emptyView. It then rebinds daysButton's
 * click listener to an ActionClickListener3 that carries this listener and the two option labels.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ActionClickListener3;

public final class LiveTvDetailsFocusListener implements View.OnFocusChangeListener{

    public final LiveTvDetails activity;

    public LiveTvDetailsFocusListener(LiveTvDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.emptyView = v;
            String[] options = {"Grid View", "EPG View"};
            final ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.multiple_list_item, R.id.select_dialog_listview, options);
            // A new listener replaces the previous one on every focus gain. Losing focus changes
            // nothing.
            activity.daysButton.setOnClickListener(new ActionClickListener3(1, this, options));
        }
    }
}
