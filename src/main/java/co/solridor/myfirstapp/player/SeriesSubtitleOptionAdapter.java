package co.solridor.myfirstapp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.solridor.myfirstapp.R;

public final class SeriesSubtitleOptionAdapter extends ArrayAdapter<String> {
    public final SeriesSubtitleFocusListener listener;
    public final String[] items;

    public SeriesSubtitleOptionAdapter(SeriesSubtitleFocusListener listener, SeriesPlayerActivity activity, String[] resource, String[] items) {
        super(activity, R.layout.action_bar_title_layout, R.id.action_bar_title, resource);
        this.listener = listener;
        this.items = items;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text_view = view.findViewById(R.id.action_bar_title);
        text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        String item = items[position];
        // mark the currently selected option
        if (item.equals(listener.activity.selectedSubtitle)) {
            text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.correct_mark, 0);
        }
        text_view.setCompoundDrawablePadding((int) (10 * listener.activity.getResources().getDisplayMetrics().density + 0.5f));
        return view;
    }
}
