package co.solridor.myfirstapp;

import android.view.View;

/** Click on a fifth-row card (MRMActivity.openRowCard): the full list "MovieRulz Malayalam Movies" from the first card, else the movie. */
public final class MrmPlayClickListener implements View.OnClickListener {
    public final MRMActivity.FifthRowAdapter holder;
    public final MRMActivity.FifthRowHolder card;
    public final int position;

    public MrmPlayClickListener(MRMActivity.FifthRowAdapter holder, MRMActivity.FifthRowHolder card, int position) {
        this.holder = holder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MRMActivity.openRowCard(view, card, "MovieRulz Malayalam Movies", holder.activity.fifthRowUrl, holder.activity.fifthRowList, position);
    }
}
