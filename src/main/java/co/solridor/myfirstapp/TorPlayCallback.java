/*
 * Receives the resolved link for a one-file result from TorSourceLoadCallback. On success it hides
 * the loading bar and starts MoviePlayerActivity when the URL looks like a media file. Otherwise,
 * and on any error, it shows a "Source Error" toast.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class TorPlayCallback implements DatabaseStore.LinkCallback {

    public final TorSourceLoadCallback loadCallback;

    public TorPlayCallback(TorSourceLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(String error) {
        if (loadCallback.progressBar.isShown()) {
            loadCallback.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(loadCallback.clickListener.holder.details, "Source Error").show();
    }

    @Override
    public void onSuccess(String finalVideoUrl) {
        if (loadCallback.progressBar.isShown()) {
            loadCallback.progressBar.setVisibility(View.GONE);
        }
        if (finalVideoUrl.contains(".mkv") ||
                finalVideoUrl.contains(".avi") ||
                finalVideoUrl.contains(".mp4") ||
                finalVideoUrl.contains(".mpd") ||
                finalVideoUrl.contains(".m3u8")) {
            Intent intent = new Intent(loadCallback.view.getContext(), MoviePlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This callback is only created for one-file results, and the click listener cleared
            // fileList first. Index 0 is therefore the entry the load callback just added.
            intent.putExtra("movies", loadCallback.clickListener.holder.details.fileList.get(0));
            // videoID is the selected movie's own video value, not the resolved link.
            intent.putExtra("videoID", loadCallback.selectedMovie.getVideo());
            intent.putExtra("finalUrl", finalVideoUrl);
            loadCallback.view.getContext().startActivity(intent);
        } else {
            ToastHelper.showError(loadCallback.clickListener.holder.details, "Source Error").show();
        }
    }
}
