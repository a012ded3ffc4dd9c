package unnamed;

import co.solridor.myfirstapp.HHEpiDetails;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The seasons of an HHEpiDetails series (data.seasons[].season_number): fills the season picker's
 * list as "Season-N", shows the first and loads its episodes.
 */
public final class SeasonCallback implements ApiClient.ResultCallback {
    public final HHEpiDetails details;
    public final String source;
    public final String seasonId;

    public SeasonCallback(HHEpiDetails details, String source, String seasonId) {
        this.details = details;
        this.source = source;
        this.seasonId = seasonId;
    }

    @Override
    public void onError(String message) {
        SeasonsResponseListener.dismiss(details.progressDialog, details);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray seasons = response.getJSONObject("data").getJSONArray("seasons");
            for (int i = 0; i < seasons.length(); i++) {
                JSONObject season = seasons.optJSONObject(i);
                if (season == null) {
                    continue;
                }
                String number = season.optString("season_number");
                if (number.isEmpty()) {
                    JSONArray episodes = season.optJSONArray("episodes");
                    JSONObject firstEpisode = episodes == null ? null : episodes.optJSONObject(0);
                    number = firstEpisode == null ? "" : firstEpisode.optString("season_number");
                }
                String name = "Season-" + number;
                if (!number.isEmpty() && !details.loadedIds.contains(name)) {
                    details.loadedIds.add(name);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(details.loadedIds, new SeasonNameComparator());
        if (details.loadedIds.isEmpty()) {
            SeasonsResponseListener.dismiss(details.progressDialog, details);
            ToastHelper.showError(details, "Failed to load the Seasons !").show();
            return;
        }
        String first = details.loadedIds.get(0);
        details.headerText.setText(first);
        details.loadEpisodes(details.offset, details.pageSize, source, seasonId, first);
    }
}
