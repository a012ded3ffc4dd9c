package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class Series5ClickListener implements View.OnClickListener {
    public final Global5SeriesActivity.Series5Row parent;
    public final Global5SeriesActivity.Series5Item item;
    public final SeriesMetadata series;

    public Series5ClickListener(Global5SeriesActivity.Series5Row parent, Global5SeriesActivity.Series5Item item, SeriesMetadata series) {
        this.parent = parent;
        this.item = item;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = null;
            if (item.getType() == 0) {
                intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", parent.outer.mainSourceName);
                intent.putExtra("source_name", parent.outer.source5Name);
                intent.putExtra("source", parent.outer.source5);
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
