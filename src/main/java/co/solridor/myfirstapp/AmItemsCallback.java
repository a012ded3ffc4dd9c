package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class AmItemsCallback implements VolleyRequester.JsonArrayCallback {

	public final AMActivity activity;

	public AmItemsCallback(AMActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONArray response) {
		AMActivity a = activity;
		for (int i = 0; i < response.length(); i++) {
			try {
				if (response.length() > 0) {
					a.jccount = response.length() + 1;
				}
				JSONObject movies = response.getJSONObject(i);

				Movie movie = new Movie();
				movie.setSource(movies.getString("source"));
				movie.setOriginal_source(movies.getString("original_source"));
				movie.setName(movies.getString("name"));
				movie.setLogo(movies.getString("logo"));
				movie.setPlot(movies.getString("plot"));
				movie.setYear(movies.getString("year"));
				movie.setGenre(movies.getString("genre"));
				movie.setCast(movies.getString("cast"));
				movie.setDirector(movies.getString("director"));
				movie.setVideo(movies.getString("video"));
				movie.setWv_url(movies.getString("wv_url"));
				movie.setExtn(movies.getString("extn"));
				movie.setSec(movies.getString("sec"));
				movie.setHeaders(movies.getString("headers"));
				a.mMovieList3.add(movie);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		a.thirdMovieAdapter.notifyDataSetChanged();
		a.shimmer_recycler_T.hideShimmerAdapter();
		a.addEmptyPlaceholder(a.mMovieList3);
	}

	@Override
	public final void onError(String error) {
	}
}
