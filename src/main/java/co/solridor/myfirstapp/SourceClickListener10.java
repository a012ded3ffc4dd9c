package co.solridor.myfirstapp;

import android.view.View;

/** Click on a first-row card (MRMActivity.openRowCard): the full list "MovieRulz Telugu Movies" from the first card, else the movie. */
public final class SourceClickListener10 implements View.OnClickListener {
    public final MRMActivity.FirstRowAdapter holder;
    public final MRMActivity.FirstRowHolder card;
    public final int position;

    public SourceClickListener10(MRMActivity.FirstRowAdapter holder, MRMActivity.FirstRowHolder card, int position) {
        this.holder = holder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MRMActivity.openRowCard(view, card, "MovieRulz Telugu Movies", holder.activity.firstRowUrl, holder.activity.firstRowList, position);
    }
}
