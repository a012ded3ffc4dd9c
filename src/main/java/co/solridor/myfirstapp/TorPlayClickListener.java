/*
 * Starts playback for a file entry. It prepares and shows the activity's progress dialog, then
 * asks networkHelper.fetchLink for a link built from the movie's video value, a
 * FirebaseHelper.decrypt result and a token from the adapter's helper. On error the dialog is
 * dismissed and a source-error toast is shown. On success, while the dialog is showing, the
 * returned URL is checked against the video extensions listed in the callback. A match launches
 * the player with the movie, its id and the URL; otherwise the dialog is dismissed and the same
 * toast is shown.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.ToastHelper;

/**
 * Click listener for a file entry: shows the progress dialog, resolves
 * the movie's link and then launches the player or reports a source error.
 */
public final class TorPlayClickListener implements View.OnClickListener
{
    public final TorMultiMovieDetails.FileAdapter itemHolder;
    public final Movie movie;

    public TorPlayClickListener
    (
        TorMultiMovieDetails.FileAdapter itemHolder,
        Movie movie
    )
    {
        this.itemHolder = itemHolder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view)
    {
        try
         {
            itemHolder.activity.progressDialog.applyLayout();
            itemHolder.activity.progressDialog.applyStyle();
            itemHolder.activity.progressDialog.applyWindow();
            itemHolder.activity.progressDialog.show();
            // The request URL is the plain concatenation of the three parts, in this order.
            itemHolder.activity.networkHelper.fetchLink
            (
                movie.getVideo()
                    + FirebaseHelper.decrypt("")
                    + itemHolder.helper.buildToken(),
                new DatabaseStore.LinkCallback() {
                    @Override
                    public final void onError(String error)
                    {
                        itemHolder.activity.progressDialog.dismissLoading();
                        ToastHelper.showError(itemHolder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                    }
                    @Override
                    public final void onSuccess(String finalUrl)
                    {
                        // isShowing is checked first, and the else branch checks it again, so a
                        // result arriving after the dialog was dismissed neither starts the player
                        // nor shows a toast.
                        if(itemHolder.activity.progressDialog.isShowing() && (finalUrl.contains(".mkv") || finalUrl.contains(".avi") || finalUrl.contains(".mp4")
                                || finalUrl.contains(".mpd") || finalUrl.contains("")) )
                        {
                            Intent videoIntent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            videoIntent.putExtra("movies", movie);
                            // videoID carries movie.getId() alongside the whole movie extra.
                            videoIntent.putExtra("videoID", movie.getId());
                            videoIntent.putExtra("finalUrl", finalUrl);
                            view.getContext().startActivity(videoIntent);
                        }
                        else
                        {
                            if(itemHolder.activity.progressDialog.isShowing())
                            {
                                itemHolder.activity.progressDialog.dismissLoading();
                                ToastHelper.showError(itemHolder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                            }
                        }
                    }
                }
            );

         } catch(IndexOutOfBoundsException ex) {
            ex.printStackTrace();
         }
    }
}
