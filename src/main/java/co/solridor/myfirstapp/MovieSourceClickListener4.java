/*
 * Plays a movie chosen from PCMActivity's file list. A click shows the loading dialog and builds a
 * request URL from the movie's video URL, a decrypted segment and a token. It then hands that URL
 * to authHelper.fetchLink. If the reply arrives while the dialog is still showing and passes the
 * extension test, MoviePlayerActivity is started with the movie, the reply as the URL and the
 * movie's id; otherwise the dialog is dismissed and an error toast appears. Unlike the episode
 * listener, the reply string is used directly, with no JSON parsing or decryption.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.Movie;
import unnamed.ToastHelper;

/**
 * Click listener for PCMActivity.FileAdapter items.
 * Handles the full async link resolution and player launch.
 */
public final class MovieSourceClickListener4
        implements View.OnClickListener {

    /**
     * The movie is captured at bind time rather than looked up by index, so the click plays this
     * object even if the list later changes.
     */
    public final Movie movie;
    public final PCMActivity.FileAdapter parent;

    public MovieSourceClickListener4(PCMActivity.FileAdapter parent, Movie movie) {
        this.parent = parent;
        this.movie = movie;
    }

    @Override
    public void onClick(final View view) {
        try {
            parent.owner.loadingDialog.applyLayout();
            parent.owner.loadingDialog.applyStyle();
            parent.owner.loadingDialog.applyWindow();
            parent.owner.loadingDialog.show();

            // Build request URL
            String authUrl = movie.getVideo()
                    + parent.helper.decrypt("")
                    + parent.helper.buildToken();

            // Fetch link with callback
            parent.owner.authHelper.fetchLink(
                    authUrl,
                    new DatabaseStore.LinkCallback() {
                        @Override
                        public void onSuccess(String finalUrl) {
                            // The dialog's showing state gates both branches, so if it was closed
                            // before the reply arrives, neither branch runs and the reply is
                            // dropped.
                            if (parent.owner.loadingDialog.isShowing() && (finalUrl.contains(".mkv")
                                    || finalUrl.contains(".avi")
                                    || finalUrl.contains(".mp4")
                                    || finalUrl.contains(".mpd")
                                    || finalUrl.contains(""))) {

                                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", movie);
                                intent.putExtra("finalUrl", finalUrl);
                                // The id is passed as its own extra even though the whole movie is
                                // also attached.
                                intent.putExtra("videoID", movie.getId());
                                view.getContext().startActivity(intent);

                            } else if (parent.owner.loadingDialog.isShowing()) {
                                // Reached only while the dialog is still up and the URL test
                                // fails.
                                parent.owner.loadingDialog.dismissLoading();
                                ToastHelper.showError(parent.owner,
                                        "    Source Error!!  \n    Try Another Source... ").show();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed fetch dismisses the dialog and toasts without checking
                            // whether the dialog is still showing.
                            parent.owner.loadingDialog.dismissLoading();
                            ToastHelper.showError(parent.owner,
                                    "    Source Error!!  \n    Try Another Source... ").show();
                        }
                    });

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
