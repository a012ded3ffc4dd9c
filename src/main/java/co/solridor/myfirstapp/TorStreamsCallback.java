package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;

import unnamed.ContentList;
import unnamed.DocumentSnapshotImpl;
import unnamed.ListCallback;
import unnamed.TaskResult;

public final class TorStreamsCallback
implements ListCallback<ContentList>
{

  public final TorMovieDetails details;

  public TorStreamsCallback(TorMovieDetails torMovieDetails)
  {
    details = torMovieDetails;
  }

  @Override
  public void onResult(TaskResult<ContentList> task)
  {
    // A failed task or a null result leaves favoriteKeys unchanged.
    if (task.isSuccessful() && task.getResult() != null)
    {
      HashSet hashset = new HashSet();
      Iterator iterator = ((ContentList)task.getResult()).iterator();
      while (iterator.hasNext()) 
        hashset.add(((DocumentSnapshotImpl)iterator.next()).getKey());
      // Keys are compared as a set, so order does not matter, and the adapter is refreshed only
      // when the set differs.
      if (!details.favoriteKeys.equals(hashset))
      {
        details.favoriteKeys.clear();
        details.favoriteKeys.addAll(hashset);
        if (details.movieAdapter != null)
          details.movieAdapter.notifyItemRangeChanged(0, details.movieAdapter.getItemCount());
        return;
      }
    }
  }
}
