package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SeriesIdsCallback implements OnCompleteListener<QuerySnapshot> {
    public final Global1SeriesActivity activity;

    public SeriesIdsCallback(Global1SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            HashSet<String> keySet = new HashSet<>();
            Iterator<QueryDocumentSnapshot> it = task.getResult().iterator();
            while (it.hasNext()) {
                keySet.add(it.next().getId());
            }
            Global1SeriesActivity activity = this.activity;
            if (!activity.favoriteKeys.equals(keySet)) {
                this.activity.favoriteKeys.clear();
                this.activity.favoriteKeys.addAll(keySet);
                Global1SeriesActivity.SeriesAdapter seriesAdapter = this.activity.seriesAdapter;
                if (seriesAdapter == null) {
                    return;
                }
                seriesAdapter.notifyItemRangeChanged(0, seriesAdapter.getItemCount());
                return;
            }
        }
    }
}
