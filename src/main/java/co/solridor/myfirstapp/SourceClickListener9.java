package co.solridor.myfirstapp;

import android.view.View;

/** Click on a third-row card (MRMActivity.openRowCard): the full list "MovieRulz Tamil Movies" from the first card, else the movie. */
public final class SourceClickListener9 implements View.OnClickListener {
    public final MRMActivity.ThirdRowAdapter holder;
    public final MRMActivity.ThirdRowHolder card;
    public final int position;

    public SourceClickListener9(MRMActivity.ThirdRowAdapter holder, MRMActivity.ThirdRowHolder card, int position) {
        this.holder = holder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MRMActivity.openRowCard(view, card, "MovieRulz Tamil Movies", holder.activity.thirdRowUrl, holder.activity.thirdRowList, position);
    }
}
