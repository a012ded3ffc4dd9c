package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.EpisodeInfo;

public final class HsEpiClickListener implements View.OnClickListener {
    public final EpisodeInfo series;

    public HsEpiClickListener(EpisodeInfo series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(view.getContext(), HSEpiDetails.class);
            intent.putExtra("series", series);
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
