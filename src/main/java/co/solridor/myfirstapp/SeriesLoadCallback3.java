/*
 * Fills Global1SeriesActivity from a Firestore query. On a successful, non-empty result, each
 * document becomes a SeriesMetadata appended to allItems; then the adapter is notified, the
 * loading bar is hidden and the content is shown. A failed or empty query reveals the retry button
 * and hides the loading bar instead, leaving the content layout as it was.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import java.util.Iterator;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.SeriesMetadata;
import com.google.android.gms.tasks.Task;

public final class SeriesLoadCallback3 implements OnCompleteListener<QuerySnapshot> {
    public SeriesLoadCallback3(Global1SeriesActivity activity) {
        this.activity = activity;
    }

    public final Global1SeriesActivity activity;

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            QuerySnapshot list = task.getResult();
            if (!list.isEmpty()) {
                Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

                while (iterator.hasNext()) {
                    DocumentSnapshot doc = iterator.next();
                    list.size();
                    int initialIndex = Global1SeriesActivity.INITIAL_INDEX;
                    Global1SeriesActivity seriesActivity = this.activity;

                    SeriesMetadata m = new SeriesMetadata();
                    m.setSource(doc.getString("source"));
                    m.setContent_type(doc.getString("content_type"));
                    String s_id = doc.getString("season_id");
                    String ser_id = doc.getString("series_id");
                    // Season and series ids fall back to each other: a null season_id with
                    // series_id "s1" sets both to "s1". If both are missing, both stay null.
                    m.setSeason_id(s_id != null ? s_id : ser_id);
                    m.setSeries_id(ser_id != null ? ser_id : s_id);
                    m.setName(doc.getString("name"));
                    m.setLogo(doc.getString("logo"));
                    m.setLogo_h(doc.getString("logo_h"));
                    // title_logo becomes "" when absent, and lang is set to "" for every item.
                    m.setTitle_logo(doc.getString("title_logo") != null ? doc.getString("title_logo") : "");
                    m.setPlot(doc.getString("plot"));
                    m.setLang("");
                    m.setYg(doc.getString("yg"));
                    m.setCast(doc.getString("cast"));
                    m.setDirector(doc.getString("director"));
                    // Items are appended without clearing allItems, so a second completion adds to
                    // the first set.
                    seriesActivity.allItems.add(m);
                }

                this.activity.seriesAdapter.notifyDataSetChanged();
                this.activity.loadingBar.setVisibility(View.GONE);
                this.activity.contentLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // A failed task and an empty result both reach this point.
        Button btnRetry = this.activity.findViewById(R.id.returnButtonRef);
        btnRetry.setVisibility(View.VISIBLE);
        this.activity.loadingBar.setVisibility(View.GONE);
    }
}
