/*
 * Shows a list of choice strings in the single-choice row layout and puts a check-circle icon at
 * the end of the row whose key equals cacheKey on the shared details screen. Rows can be recycled,
 * so each call clears any old icon before deciding.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class CheckableChoiceAdapter extends ArrayAdapter {
    public final ChoiceFocusListener listener;
    public final String[] choices;
    
    /**
     * array supplies the shown labels and choices supplies the keys compared with cacheKey,
     * matched by position; ChoiceFocusListener passes the same array for both.
     */
    public CheckableChoiceAdapter(final ChoiceFocusListener listener, final LiveTvDetails liveTvDetails, final Object[] array, final String[] choices) {
        super(liveTvDetails, R.layout.resolution_single_choice, R.id.resolution_text, array);
        this.listener = listener;
        this.choices = choices;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        final View view2 = super.getView(position, view, viewGroup);
        final TextView view3 = (TextView)view2.findViewById(R.id.resolution_text);
        view3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // Mark the currently selected entry
        if (this.choices[position].equals(this.listener.details.cacheKey)) {
            view3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_check_circle_24, 0);
        }
        // Sets the padding to 10 dp, rounded into pixels: at density 2.0, 2.0 * 10 + 0.5 = 20.5,
        // which the int cast cuts to 20 px.
        view3.setCompoundDrawablePadding((int)(this.listener.details.getResources().getDisplayMetrics().density * 10.0f + 0.5f));
        return view2;
    }
}
