package co.solridor.myfirstapp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.solridor.myfirstapp.R;

/**
 * Adapter for the subtitle dialog; marks the currently selected subtitle with a check icon.
 *
 */
public final class SubtitleAdapter extends ArrayAdapter<Object> {

    public final SliderSubtitleFocusListener listener;
    public final String[] items;

    public SubtitleAdapter(SliderSubtitleFocusListener listener, SliderPlayerActivity activity, Object[] choices, String[] items) {
        super(activity, R.layout.choice_dialog_item, R.id.title, choices);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView _t = view.findViewById(R.id.title);
        _t.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if (this.items[position].equals(this.listener.activity.selectedSubtitle)) {
            _t.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }
        _t.setCompoundDrawablePadding((int) (10.0f * this.listener.activity.getResources().getDisplayMetrics().density + 0.5f));
        return view;
    }

}
