package co.solridor.myfirstapp;

import android.view.View;

public final class EpiDetailsFocusListener implements View.OnFocusChangeListener {
    public final EpiDetails.EpiAdapter owner;
    public final EpiDetails.EpiItemHolder holder;
    public final int position;

    public EpiDetailsFocusListener(int position, EpiDetails.EpiAdapter owner, EpiDetails.EpiItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View focusView, boolean hasFocus) {
        EpiDetails.EpiItemHolder vh = holder;
        if (hasFocus) {
            EpiDetails details = owner.details;
            details.listFocused = true;
            details.centerView = focusView;
            vh.rootView.setSelected(true);

            int pos = position;
            boolean withinBounds = pos >= 0 && pos < owner.details.episodeItems.size();
            if (withinBounds) {
                owner.details.infoTextOne.setText(
                        owner.details.episodeItems.get(pos).getName()
                );
                owner.details.infoTextTwo.setText(
                        owner.details.episodeItems.get(pos).getPlot()
                );
            }
        } else {
            vh.rootView.setSelected(false);
        }
    }
}
