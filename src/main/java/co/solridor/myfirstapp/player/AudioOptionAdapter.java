/*
 * Renders the rows of the audio choice list and puts a check icon at the end of the row whose
 * label equals the activity's selectedAudio.
 */
package co.solridor.myfirstapp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solridor.myfirstapp.R;

public final class AudioOptionAdapter extends ArrayAdapter {
    private final AudioFocusListener listener;
    /**
     * These are the labels compared against the selection by row position.
     */
    private final String[] options;

    public AudioOptionAdapter(AudioFocusListener audioFocusListener,final MoviePlayerActivity arrayAdapter,Object[] arrayOfT, String[] options1) {
        super(arrayAdapter, R.layout.option_item, R.id.text_name, arrayOfT);
        listener = audioFocusListener;
        this.options = options1;
    }



    @NonNull
    @Override
    public View getView(final int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        TextView textView = view2.findViewById(R.id.text_name);
        // Rows can be recycled views. The icon is cleared first so that a row checked earlier does
        // not keep its check.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // While selectedAudio is null, equals returns false for every row, so no row is checked.
        if (options[i].equals(listener.activity.selectedAudio)) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
        }
        // Converts 10dp to pixels, rounding by adding 0.5 before the int cast. At density 2.75
        // this gives 27.5 + 0.5 = 28.
        textView.setCompoundDrawablePadding((int) ((listener.activity.getResources().getDisplayMetrics().density * 10.0f) + 0.5f));
        return view2;
    }
}
