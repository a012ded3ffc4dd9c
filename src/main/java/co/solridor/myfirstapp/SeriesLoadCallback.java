/*
 * Handles the result of a Firestore query for series. A successful, non-empty result appends one
 * SeriesMetadata per document to activity.allSeries, refreshes the adapter and swaps the spinner
 * for the content layout. A failed or empty result hides the spinner and shows the try_again
 * button. Items are appended, not replaced, so a repeated load adds to the list already there.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.SeriesMetadata;
import com.google.android.gms.tasks.Task;

// Fills the series list from the loaded documents, or offers a retry.
public final class SeriesLoadCallback implements OnCompleteListener<QuerySnapshot> {
    public final SeriesDetails activity;

    public SeriesLoadCallback(SeriesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // isSuccessful() is checked first, because getResult() on a failed task throws.
        if (task.isSuccessful() && !task.getResult().isEmpty()) {
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                DocumentSnapshot doc = iterator.next();
                SeriesMetadata series = new SeriesMetadata();
                // getString returns null for a field the document lacks, so such fields stay null
                // on the item.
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
                activity.allSeries.add(series);
            }

            // The list is refreshed once after the loop, not per document.
            activity.adapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.GONE);
            activity.rootLayout.setVisibility(View.VISIBLE);
        } else {
            ((Button)activity.findViewById(R.id.try_again)).setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
