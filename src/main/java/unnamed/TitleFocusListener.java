package unnamed;

import android.view.View;

import co.solridor.myfirstapp.WLMoviesDetails;

/**
 * On the favourite movie's screen the title only passes focus on: once it is focused, the file list is shown and
 * its selected file takes the focus.
 */
public final class TitleFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails details;

    public TitleFocusListener(WLMoviesDetails details) {
        this.details = details;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            details.fileListShown = true;
            details.detailsLayout.setVisibility(View.VISIBLE);
            details.focusFileItem(details.fileSelectedIndex);
        }
    }
}
