package co.solridor.myfirstapp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solridor.myfirstapp.R;

/**
 * Renders the rows of the quality choice list and puts a check icon at the end of the row whose
 * label equals the activity's selectedQuality.
 */
public final class QualityOptionAdapter extends ArrayAdapter {

    private final QualityFocusListener listener;


    /**
     * These are the labels compared by row position. The focus listener passes the same array as
     * the displayed items, so the indexes line up.
     */
    private final String[] options;



    public QualityOptionAdapter(QualityFocusListener qualityFocusListener,final MoviePlayerActivity activity, Object[] options, String[] options1) {
        super(activity, R.layout.option_item, R.id.text_name, options);
        listener = qualityFocusListener;
        this.options=options1;

    }



    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView optionText = view.findViewById(R.id.text_name);
        // Recycled rows may still carry an earlier check icon, so the icon is removed before the
        // match test.
        optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if(options[position].equals(listener.activity.selectedQuality)){
            optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_check_circle,0);
        }
        // Converts 10dp to pixels, adding 0.5 before truncating. At density 1.5 this gives 15 +
        // 0.5 = 15.5, which becomes 15.
        int pixels= (int) (listener.activity.getResources().getDisplayMetrics().density*10+0.5f);
        optionText.setCompoundDrawablePadding(pixels);
        return view;
    }
}
