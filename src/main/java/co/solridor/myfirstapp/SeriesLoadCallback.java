package co.solridor.myfirstapp;

import android.widget.Button;

import java.util.Iterator;

import unnamed.ContentItem;
import unnamed.ContentList;
import unnamed.ListCallback;
import unnamed.SeriesMetadata;
import unnamed.Task;

// Fills the series list from the loaded documents, or offers a retry.
public final class SeriesLoadCallback implements ListCallback<ContentList> {
    public final SeriesDetails activity;

    public SeriesLoadCallback(SeriesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Task<ContentList> task) {
        if (task.isSuccessful() && !task.getResult().isEmpty()) {
            Iterator<ContentItem> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                ContentItem doc = iterator.next();
                SeriesMetadata series = new SeriesMetadata();
                series.setSource(doc.getString("source"));
                series.setContent_type(doc.getString("content_type"));
                String seasonId = doc.getString("season_id");
                String seriesId = doc.getString("series_id");
                // Each id falls back to the other when missing
                series.setSeason_id(seasonId != null ? seasonId : seriesId);
                series.setSeries_id(seriesId != null ? seriesId : seasonId);
                series.setName(doc.getString("name"));
                series.setLogo(doc.getString("logo"));
                series.setLogo_h(doc.getString("logo_h"));
                series.setPlot(doc.getString("plot"));
                series.setLang("");
                series.setYg(doc.getString("yg"));
                series.setCast(doc.getString("cast"));
                series.setDirector(doc.getString("director"));
                activity.seriesList.add(series);
            }

            activity.adapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(8);
            activity.rootLayout.setVisibility(0);
        } else {
            ((Button)activity.findViewById(R.id.try_again)).setVisibility(0);
            activity.progressBar.setVisibility(8);
        }
    }
}
