package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener5 implements View.OnClickListener {
    public final Z5SActivity.BottomRowHolder holder;
    public final SeriesMetadata series;

    public SeriesClickListener5(Z5SActivity.BottomRowHolder bottomRowHolder, SeriesMetadata seriesItem) {
        this.holder = bottomRowHolder;
        this.series = seriesItem;
    }

    public final void onClick(View view) {
        try {
            if (holder.getLayoutPosition() == 0) {
                Intent seeAll = new Intent(view.getContext(), SeriesDetails.class);
                seeAll.putExtra("SourceName", "Zee5");
                seeAll.putExtra("SourceType", "serials");
                view.getContext().startActivity(seeAll);
            } else {
                Intent videoDetails = new Intent(view.getContext(), Z5SEpiDetails.class);
                videoDetails.putExtra("series", series);
                view.getContext().startActivity(videoDetails);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
