package co.solridor.myfirstapp;

import android.view.View;

/** Click on a second-row card (MRMActivity.openRowCard): the full list "MovieRulz English Movies" from the first card, else the movie. */
public final class MRMClickListener implements View.OnClickListener {
    public final MRMActivity.SecondRowAdapter holder;
    public final MRMActivity.SecondRowHolder card;
    public final int position;

    public MRMClickListener(MRMActivity.SecondRowAdapter holder, MRMActivity.SecondRowHolder card, int position) {
        this.holder = holder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MRMActivity.openRowCard(view, card, "MovieRulz English Movies", holder.activity.secondRowUrl, holder.activity.secondRowList, position);
    }
}
