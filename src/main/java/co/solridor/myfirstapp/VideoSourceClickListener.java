/*
 * Click handler for one source in the file list. It shows the activity's loading dialog and asks
 * navigator.fetchLink to resolve a link built from the movie's video value followed by two helper
 * values. An error closes the dialog with a "Source Error" toast. A success opens
 * MoviePlayerActivity with the movie, the resolved URL and the movie id, provided the dialog is
 * still open.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class VideoSourceClickListener implements View.OnClickListener {
    public final ESActivity.FileListAdapter holder;
    public final Movie movie;

    public VideoSourceClickListener(ESActivity.FileListAdapter listener, Movie movie) {
        this.holder = listener;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        ESActivity esActivity;
        ESActivity.FileListAdapter adapter = holder;
        try {
            esActivity = adapter.activity;
            // Both locals refer to the same adapter.activity.
            ESActivity esActivity2 = adapter.activity;
            try {
                esActivity.loadingDialog.applyLayout();
                esActivity2.loadingDialog.applyStyle();
                esActivity2.loadingDialog.applyWindow();
                esActivity2.loadingDialog.show();
                adapter.activity.navigator.fetchLink(movie.getVideo() + adapter.helper.decrypt("") + adapter.helper.buildToken(), new DatabaseStore.LinkCallback() {
                    @Override
                    public final void onError(String message) {
                        holder.activity.loadingDialog.dismiss();
                        ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                    }

                    @Override
                    public final void onSuccess(String videoUrl) {
                        // The isShowing check drops answers that arrive after the dialog has been
                        // dismissed, so a late response does not open the player.
                        if (holder.activity.loadingDialog.isShowing() && (videoUrl.contains(".mkv") || videoUrl.contains(".avi") || videoUrl.contains(".mp4") || videoUrl.contains(".mpd") || videoUrl.contains(""))) {
                            Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                            // MoviePlayerActivity in the task before the player is started.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            intent.putExtra("finalUrl", videoUrl);
                            intent.putExtra("videoID", movie.getId());
                            view.getContext().startActivity(intent);
                        } else if (holder.activity.loadingDialog.isShowing()) {
                            holder.activity.loadingDialog.dismiss();
                            ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                        }
                    }
                });
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
    }
}
