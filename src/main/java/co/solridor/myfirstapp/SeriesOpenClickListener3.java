package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesOpenClickListener3 implements View.OnClickListener {
    public final EWSActivity.ThirdRowHolder holder;
    public final SeriesMetadata series;

    public SeriesOpenClickListener3(EWSActivity.ThirdRowHolder holder, SeriesMetadata series) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {

        try {
            Intent internalIntent = null;

            if (holder.getLayoutPosition() == 0) {

                internalIntent = new Intent(v.getContext(), SeriesDetails.class);
                internalIntent.putExtra("SourceName", "EtvWin");
                internalIntent.putExtra("SourceType", "series");
                v.getContext().startActivity(internalIntent);

            } else {
                internalIntent = new Intent(v.getContext(), EpiDetails.class);
                internalIntent.putExtra("series", series);
                v.getContext().startActivity(internalIntent);

            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
