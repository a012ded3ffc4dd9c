/*
 * Focus handler for one episode row in EpiDetails. When the row gains focus, it marks the list as
 * focused, stores the view as the center view and selects the row. It then fills the two info
 * texts with that episode's name and plot. Losing focus only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EpiDetailsFocusListener implements View.OnFocusChangeListener {
    public final EpiDetails.EpisodeAdapter owner;
    public final EpiDetails.EpiItemHolder holder;
    public final int position;

    public EpiDetailsFocusListener(int position, EpiDetails.EpisodeAdapter owner, EpiDetails.EpiItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View focusView, boolean hasFocus) {
        EpiDetails.EpiItemHolder vh = holder;
        if (hasFocus) {
            EpiDetails details = owner.outer;
            details.listFocused = true;
            details.centerView = focusView;
            vh.rootView.setSelected(true);

            int pos = position;
            // The position is fixed when the listener is made, so it can point past the end if the
            // list shrinks later. For example, position 5 with 3 items skips the text update
            // instead of throwing.
            boolean withinBounds = pos >= 0 && pos < owner.outer.episodeItems.size();
            if (withinBounds) {
                owner.outer.infoTextOne.setText(
                        owner.outer.episodeItems.get(pos).getName()
                );
                owner.outer.infoTextTwo.setText(
                        owner.outer.episodeItems.get(pos).getPlot()
                );
            }
        } else {
            vh.rootView.setSelected(false);
        }
    }
}
