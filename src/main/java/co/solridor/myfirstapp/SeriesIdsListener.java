/*
 * Syncs the series screen's liked-key set with the document ids returned by a Firestore query. The
 * set and the adapter are only touched when the query succeeded with a non-null result whose ids
 * differ from the current set, so a failed query keeps the old keys.
 */
package co.solridor.myfirstapp;

import java.util.HashSet;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SeriesIdsListener implements OnCompleteListener < QuerySnapshot >
{
    public final SeriesDetails seriesDetails;
    @Override
    public void onComplete(Task < QuerySnapshot > p1)
    {
        if(p1.isSuccessful()){
            if(p1.getResult()!=null){
                HashSet<String> keys = new HashSet<>();
                  for (QueryDocumentSnapshot document : p1.getResult())
                      keys.add(document.getId());
                  // Set equality ignores order, so the same ids in a new order cause no redraw.
                  if(!seriesDetails.likedKeys.equals(keys)) {
                      seriesDetails.likedKeys.clear();
                      seriesDetails.likedKeys.addAll(keys);
                      // Update ui when the keys are changed...
                      SeriesDetails.SeriesAdapter adapter = seriesDetails.adapter;
                      // The adapter can still be null here, and then only the keys are updated.
                      if(adapter!=null)
                          adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                  }
            }
        }
    }
    public SeriesIdsListener(SeriesDetails seriesDetails){
        this.seriesDetails = seriesDetails;
    }
}
