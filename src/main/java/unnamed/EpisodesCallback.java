package unnamed;

import android.view.View;

import co.solridor.myfirstapp.ShortsInfoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The episodes of a ShortsInfoActivity series (a JSON array, or an object with "episodes"): adds
 * each to the grid's items and hides the progress bar.
 */
public final class EpisodesCallback implements VolleyRequester.StringCallback {
    public final ShortsInfoActivity activity;

    public EpisodesCallback(ShortsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.progressBar.setVisibility(View.GONE);
        ToastHelper.showError(activity, "Failed to load the Episodes !").show();
    }

    @Override
    public void onSuccess(String response) {
        activity.progressBar.setVisibility(View.GONE);
        try {
            String text = response.trim();
            JSONArray episodes = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("episodes");
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject episode = episodes.getJSONObject(i);
                EpisodeItem item = new EpisodeItem();
                item.setSource(episode.optString("source", activity.series.getSource()));
                item.setSeason_id(episode.optString("season_id"));
                item.setSeason_no(episode.optString("season_no"));
                item.setshowName(activity.series.getName());
                item.setShowtype("shorts");
                item.setEpisode_id(episode.optString("episode_id"));
                item.setEpisode_no(episode.optString("episode_no"));
                item.setName(episode.optString("name"));
                item.setLogo(episode.optString("logo", activity.series.getLogo()));
                item.setPlot(episode.optString("plot"));
                item.setVideo(episode.optString("video"));
                item.setWv_url(episode.optString("wv_url"));
                item.setExtn(episode.optString("extn"));
                item.setSec(episode.optString("sec"));
                item.setHeaders(episode.optString("headers"));
                activity.items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showError(activity, "Failed to load the Episodes !").show();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
