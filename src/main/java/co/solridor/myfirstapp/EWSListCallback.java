/*
 * Builds SeriesMetadata items from a JSON array answer and appends them to the activity's banner
 * list. It then refreshes the banner adapter, shows the banner slider, and hides and stops the
 * banner shimmer. Elements missing a key are skipped with a printed trace. onError does nothing,
 * leaving the shimmer in place after a failure.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class EWSListCallback implements VolleyRequester.JsonArrayCallback {

	public final EWSActivity activity;

	public EWSListCallback(EWSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONArray response) {
		EWSActivity a = activity;
		for (int i = 0; i < response.length(); i++) {
			try {
				// availableRows keeps the plain element count, e.g. 4 for four elements, unlike
				// the count-plus-one kept by the other list callbacks. An empty array leaves it
				// unchanged.
				a.availableRows = response.length();
				JSONObject movies = response.getJSONObject(i);

				SeriesMetadata movie = new SeriesMetadata();
				movie.setSource(movies.getString("source"));
				// The JSON key "type" fills the content type field.
				movie.setContent_type(movies.getString("type"));
				movie.setSeason_id(movies.getString("season_id"));
				movie.setName(movies.getString("name"));
				movie.setLogo(movies.getString("logo"));
				movie.setLogo_h(movies.getString("logo_h"));
				movie.setPlot(movies.getString("plot"));
				movie.setYg(movies.getString("yg"));
				movie.setCast(movies.getString("cast"));
				movie.setDirector(movies.getString("director"));
				a.bannerItems.add(movie);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		a.bannerAdapter.notifyDataSetChanged();
		// The slider is made visible even when no items were added.
		a.bannerSlider.setVisibility(View.VISIBLE);
		a.bannerShimmer.setVisibility(View.GONE);
		a.bannerShimmer.hideShimmer();
	}

	@Override
	public final void onError(String error) {
	}
}
