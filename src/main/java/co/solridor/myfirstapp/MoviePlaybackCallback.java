/*
 * Handles the final playback link for a chosen movie. It first hides the owner's loading bar if it
 * is showing. A URL containing one of the listed media extensions opens the player, passing the
 * first file entry, the selected movie's video value and the URL. Any other URL, or an error,
 * shows a "Source Error" toast instead.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class MoviePlaybackCallback implements DatabaseStore.LinkCallback {

	public final MovieSourceCallback owner;

	public MoviePlaybackCallback(MovieSourceCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String finalUrl) {
		if (owner.loadingBar.isShown())
			owner.loadingBar.setVisibility(View.GONE);
		// contains is used rather than endsWith, so a URL with a query string, such as one ending
		// in .m3u8?x=1, still matches.
		if (finalUrl.contains(".mkv") || finalUrl.contains(".avi") || finalUrl.contains(".mp4") || finalUrl.contains(".mpd") ||
				finalUrl.contains(".m3u8")) {
			Intent intent1 = new Intent(owner.view.getContext(), MoviePlayerActivity.class);
			// If a player is already on the back stack, the activities above it are cleared
			// instead of stacking another copy.
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Always passes the first file entry, so an empty file list throws here.
			intent1.putExtra("movies", owner.listener.parent.details.files.get(0));
			intent1.putExtra("videoID", owner.selectedMovie.getVideo());
			intent1.putExtra("finalUrl", finalUrl);
			owner.view.getContext().startActivity(intent1);
		} else {
			ToastHelper.showError(owner.listener.parent.details, "Source Error").show();
		}
	}

	@Override
	public final void onError(String error) {
		if (owner.loadingBar.isShown())
			owner.loadingBar.setVisibility(View.GONE);
		ToastHelper.showError(owner.listener.parent.details, "Source Error").show();
	}
}
