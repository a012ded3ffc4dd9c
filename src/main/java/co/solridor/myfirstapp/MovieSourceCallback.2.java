package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class MovieSourceCallback implements VolleyRequester.JsonArrayCallback {

	public final View view;

	public final MovieDetailsClickListener2 listener;

	public MovieSourceCallback(MovieDetailsClickListener2 listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public final void onSuccess(JSONArray response) {
		int totalCount = response.length();
		for (int i = 0; i < response.length(); i++) {
			try {
				TorMultiMovieDetails.MovieAdapter p = listener.parent;
				int pos = listener.holder.getAdapterPosition();

				p.details.fileCount = response.length();
				JSONObject movies = response.getJSONObject(i);

				Movie movie = new Movie();
				movie.setSource(p.details.filteredMovies.get(pos).getSource());
				movie.setOriginal_source(p.details.filteredMovies.get(pos).getOriginal_source());
				movie.setName(p.details.filteredMovies.get(pos).getName());
				movie.setFileName(p.helper
						.decrypt(movies.optString("name")));
				movie.setLogo(p.details.filteredMovies.get(pos).getLogo());
				movie.setPlot(p.details.filteredMovies.get(pos).getPlot());
				movie.setYear(p.details.filteredMovies.get(pos).getYear());
				movie.setGenre(p.details.filteredMovies.get(pos).getGenre());
				movie.setCast(p.details.filteredMovies.get(pos).getCast());
				movie.setDirector(p.details.filteredMovies.get(pos).getDirector());
				movie.setVideo(p.helper
						.decrypt(movies.optString("url")));
				movie.setWv_url(p.details.filteredMovies.get(pos).getWv_url());
				movie.setExtn(p.details.filteredMovies.get(pos).getExtn());
				movie.setSec(p.details.filteredMovies.get(pos).getSec());
				movie.setHeaders(p.details.filteredMovies.get(pos).getHeaders());
				movie.setId(p.details.filteredMovies.get(pos).getVideo());
				p.details.files.add(movie);

				// A single file is resolved and played directly
				if (totalCount <= 1) {
					p.details.networkHelper
							.fetchLink(p.helper
									.decrypt(movies.optString("url")) +
											p.helper
													.decrypt("") +
											p.helper
													.buildToken(),
									new MoviePlaybackCallback(this));
				}

			} catch (JSONException e) {
				if (listener.parent.loadingBar.isShown())
					listener.parent.loadingBar.setVisibility(View.GONE);
				ToastHelper.showSuccess(listener.parent.details, "Source Error").show();

				e.printStackTrace();
			}
		}

		// Several files: open the file list for the user to pick one
		if (totalCount > 1) {
			TorMultiMovieDetails.MovieAdapter p = listener.parent;
			p.details.fileAdapter.notifyDataSetChanged();
			p.details.searchBar.setVisibility(View.VISIBLE);
			p.loadingBar.setVisibility(View.GONE);

			p.details.fileFocusIndex = 0;
			p.details.movieListFocused = false;
			p.details.isSearchActive = false;
			p.details.isFileListOpen = true;
			p.details.fileListContainer.setVisibility(View.VISIBLE);

			int startPosition = p.details.fileFocusIndex;
			p.details.fileLayoutManager.smoothScrollToPosition(p.details.fileRecycler, null, startPosition);
			p.details.mainHandler.post(new DelayedPostRunnable(p.details, startPosition));
		}
	}

	@Override
	public final void onError(String error) {
		if (listener.parent.loadingBar.isShown())
			listener.parent.loadingBar.setVisibility(View.GONE);
		ToastHelper.showSuccess(listener.parent.details, "Source Error").show();
	}
}
