/*
 * Resolves a movie's playable link and opens the movie player. A tap configures and shows the
 * loading dialog, then asks databaseStore.fetchLink for the movie's video URL with an "&st=" token
 * appended. The callback either launches MoviePlayerActivity or dismisses the dialog with an error
 * toast. The dialog's visibility works as a cancel flag: onSuccess ignores a reply that arrives
 * after the dialog has gone.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final TorMovieDetails.FileAdapter holder;
    public final Movie movie;

    public MoviePlayClickListener(TorMovieDetails.FileAdapter holder, Movie movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {

        try {
            // All three apply calls run before show(), so the dialog is laid out and styled when
            // it appears.
            holder.details.loadingDialog.applyLayout();
            holder.details.loadingDialog.applyStyle();
            holder.details.loadingDialog.applyWindow();
            holder.details.loadingDialog.show();
            // The token is joined with "&", which makes it an extra query parameter added after
            // the movie's existing video URL.
            holder.details.databaseStore.fetchLink(movie.getVideo() + "&st=" + holder.helper.buildToken(), new DatabaseStore.LinkCallback() {
                @Override
                public void onSuccess(String videoUrl) {
                    // Both conditions must hold. A media-type URL arriving after the dialog was
                    // dismissed falls through both branches and does nothing.
                    if (holder.details.loadingDialog.isShowing() && (videoUrl.contains(".mkv") ||
                            videoUrl.contains(".avi") ||
                            videoUrl.contains(".mp4") ||
                            videoUrl.contains(".mpd") ||
                            videoUrl.contains(".m3u8"))){

                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("movies", movie);
                        intent.putExtra("videoID", movie.getId());
                        intent.putExtra("finalUrl", videoUrl);
                        view.getContext().startActivity(intent);
                    }
                    else if(holder.details.loadingDialog.isShowing()){
                        holder.details.loadingDialog.dismissLoading();
                        ToastHelper.showError(holder.details,"    Source Error!!  \n    Try Another Source... ").show();
                    }

                }

                @Override
                public void onError(String errCode) {
                    // Unlike onSuccess, this dismisses the dialog and shows the toast whether or
                    // not it is still showing.
                    holder.details.loadingDialog.dismissLoading();
                    ToastHelper.showError(holder.details,"    Source Error!!  \n    Try Another Source... ").show();
                }
            });

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


}
