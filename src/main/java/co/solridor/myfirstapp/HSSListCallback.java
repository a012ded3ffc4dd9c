/*
 * Builds SeriesMetadata items from a JSON array answer and appends them to the activity's series
 * list. It then refreshes the series adapter, hides the shimmer and passes the list to the
 * activity's empty-item step. A failed request is treated as an empty answer, so the row settles
 * either way.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class HSSListCallback implements VolleyRequester.JsonArrayCallback {

	public final HSSActivity activity;

	public HSSListCallback(HSSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONArray response) {
		HSSActivity a = activity;
		for (int i = 0; i < response.length(); i++) {
			try {
				if (response.length() > 0) {
					// seriesCount becomes the element count plus one, e.g. 6 elements give 7. On
					// an empty array, including the error path, it keeps its earlier value.
					a.seriesCount = response.length() + 1;
				}
				JSONObject movies = response.getJSONObject(i);

				SeriesMetadata movie = new SeriesMetadata();
				movie.setSource(movies.getString("source"));
				movie.setContent_type(movies.getString("type"));
				movie.setSeason_id(movies.getString("season_id"));
				movie.setName(movies.getString("name"));
				movie.setLogo(movies.getString("logo"));
				movie.setLogo_h(movies.getString("logo_h"));
				movie.setPlot(movies.getString("plot"));
				movie.setYg(movies.getString("yg"));
				movie.setCast(movies.getString("cast"));
				movie.setDirector(movies.getString("director"));
				// An element missing any key is skipped with a printed trace, while later elements
				// still load.
				a.seriesItems.add(movie);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		a.seriesAdapter.notifyDataSetChanged();
		a.seriesShimmer.hideShimmerAdapter();
		// On the error path this still runs, with whatever the list already held.
		a.addEmptyItem(a.seriesItems);
	}

	@Override
	public final void onError(String error) {
		// A failed request ends the row as an empty answer does
		onSuccess(new JSONArray());
	}
}
