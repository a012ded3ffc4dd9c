/*
 * Focus handler on WLMoviesDetails views. Each focus gain stores the view as playButton and
 * installs a fresh click listener on the title view. Losing focus does nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class WlDetailsFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails.MovieAdapter owner;

    public WlDetailsFocusListener(WLMoviesDetails.MovieAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            WLMoviesDetails details = owner.details;
            details.playButton = v;

            // Every focus gain replaces the title's previous click listener. The listener reads
            // the details screen when clicked, not when focus was gained.
            details.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View click) {
                    try {
                        WLMoviesDetails d = owner.details;
                        // Nothing happens without a signed-in user. Otherwise the grid, list and
                        // search flags are cleared, the file list is marked shown, the details
                        // layout is made visible, and file index 0 is focused.
                        if (d.firebaseUser != null) {
                            d.fileSelectedIndex = 0;
                            d.gridFocused = false;
                            d.listFocused = false;

                            d.searchMode = false;
                            d.fileListShown = true;

                            owner.details.detailsLayout.setVisibility(View.VISIBLE);
                            owner.details.focusFileItem(owner.details.fileSelectedIndex);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
