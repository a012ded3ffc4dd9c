package co.solridor.myfirstapp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solridor.myfirstapp.R;

/**
 * Renders the rows of the subtitle choice list and puts a check icon at the end of the row whose
 * label equals the activity's selectedSubtitle.
 */
public final class SubtitleOptionAdapter extends ArrayAdapter {
    private final SubtitleFocusListener listener ;

    /**
     * These are the labels compared by row position. They are the same array the focus listener
     * passes as the displayed items.
     */
    private final String[] options;

    public SubtitleOptionAdapter(SubtitleFocusListener subtitleFocusListener, MoviePlayerActivity activity, Object[] arrayOfT, String[] options1) {
        super(activity, R.layout.option_item, R.id.text_name, arrayOfT);
        this.listener = subtitleFocusListener;
        this.options = options1;
    }


    @NonNull
    @Override
    public View getView(final int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        TextView optionText = view2.findViewById(R.id.text_name);
        // Rows can be recycled views. Clearing the icon first keeps a stale check from showing on
        // a row that is no longer selected.
        optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if (options[i].equals(listener.activity.selectedSubtitle)) {
            optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
        }
        // Converts 10dp to pixels, rounding by adding 0.5 before the int cast. At density 3.0 this
        // gives 30 + 0.5 = 30.5, which becomes 30.
        optionText.setCompoundDrawablePadding((int) ((listener.activity.getResources().getDisplayMetrics().density * 10.0f) + 0.5f));
        return view2;
    }
}
