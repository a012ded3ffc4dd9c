/*
 * Syncs TorMovieDetails.favoriteKeys with the document IDs returned by a Firestore query. The IDs
 * are collected into a set. Only if that set differs from the current keys are the keys replaced
 * in place and every item of movieAdapter redrawn. A failed task or a null result leaves the keys
 * unchanged, while a successful empty result clears them.
 */
package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TorStreamsCallback
implements OnCompleteListener<QuerySnapshot>
{

  public final TorMovieDetails details;

  public TorStreamsCallback(TorMovieDetails torMovieDetails)
  {
    details = torMovieDetails;
  }

  @Override
  public void onComplete(Task<QuerySnapshot> task)
  {
    if (task.isSuccessful() && task.getResult() != null)
    {
      HashSet hashset = new HashSet();
      Iterator iterator = ((QuerySnapshot)task.getResult()).iterator();
      while (iterator.hasNext()) 
        hashset.add(((QueryDocumentSnapshot)iterator.next()).getId());
      // Comparing first avoids redrawing the whole list when nothing changed. clear() followed by
      // addAll() updates the existing set object rather than replacing the field.
      if (!details.favoriteKeys.equals(hashset))
      {
        details.favoriteKeys.clear();
        details.favoriteKeys.addAll(hashset);
        // Notifying the full range from 0 to getItemCount() makes every row rebind against the new
        // keys.
        if (details.movieAdapter != null)
          details.movieAdapter.notifyItemRangeChanged(0, details.movieAdapter.getItemCount());
        return;
      }
    }
  }
}
