/*
 * Builds the episode list for one season from an API response. It first dismisses the activity's
 * loading dialog, then walks meta.videos and keeps only the entries whose formatted season equals
 * seasonNumber. For each kept entry it fills an EpisodeItem from the entry and from activity
 * fields such as the series name, logo, release info and cast. It then notifies the adapter, saves
 * a favourite on the first load and posts a SeriesRefresh to the episode recycler. Errors only
 * dismiss the dialog.
 */
package co.solridor.myfirstapp;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpisodeItem;
import unnamed.SeriesRefresh;

public final class WlEpisodeLoadCallback implements ApiClient.ResultCallback {

    public final WLEpiDetails activity;
    /**
     * Must already use the "Season-NN" form, such as "Season-03", or no video will ever match.
     */
    public final String seasonNumber;
    public final String seriesId;

    public WlEpisodeLoadCallback(
            WLEpiDetails activity,
            String seasonNumber,
            String seriesId
    ) {
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.seriesId = seriesId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        String seasonRo = seasonNumber;

        // The dialog is dismissed only when it exists, is showing and the activity is not
        // finishing.
        if (activity.loadingDialog != null
                && activity.loadingDialog.isShowing()
                && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }

        try {
            // If meta or its moviedb_id is missing, getString throws and the catch below rethrows
            // it unchecked, so no episodes are added.
            String moviedbId = response.getJSONObject("meta").getString("moviedb_id");
            JSONArray videos = response.getJSONObject("meta").getJSONArray("videos");

            for (int i = 0; i < videos.length(); i++) {
                String s = videos.getJSONObject(i).optString("season");

                // Single-digit seasons are zero-padded: "3" becomes "Season-03" and "12" becomes
                // "Season-12". A missing season gives "" and so "Season-", which matches nothing
                // in the usual form.
                String season = s.length() == 1
                        ? "Season-0" + s
                        : "Season-" + s;

                if (seasonRo.equals(season)) {
                    JSONObject ep = videos.getJSONObject(i);
                    EpisodeItem ei = new EpisodeItem();

                    ei.setSource("1derLand");
                    ei.setOriginal_source("1derLand");
                    ei.setSeason_no(seasonRo);
                    ei.setSeason_id(seriesId);
                    ei.setshowName(activity.seriesName);
                    ei.setShowtype("series");

                    // Composite id, e.g. moviedb_id "123" and id "456" give "123:456". A missing
                    // id or number throws and aborts the rest of the loop.
                    ei.setEpisode_id(moviedbId + ":" + ep.getString("id"));
                    ei.setEpisode_no("Epi." + ep.getString("number") + " - ");

                    String title = ep.optString("title");
                    // Falls back to "name" when "title" is absent or empty.
                    if (title.equals("")) title = ep.optString("name");
                    ei.setName(title);

                    // Any thumbnail containing "null", including the literal JSON null read as a
                    // string, falls back to the activity's logo. Otherwise "w780" in the URL is
                    // replaced by "w300".
                    ei.setLogo(
                            ep.getString("thumbnail").contains("null")
                                    ? activity.logoUrl
                                    : ep.getString("thumbnail").replace("w780", "w300")
                    );

                    String plot = ep.optString("overview");
                    // A plot of five or fewer non-space characters, such as "TBA", is stored as an
                    // empty string.
                    ei.setPlot(plot.trim().length() > 5 ? plot : "");

                    String releaseDate = ep.optString("air_date");
                    Calendar now = Calendar.getInstance();
                    // An air date of five or fewer trimmed characters is replaced by the current
                    // year, e.g. "" becomes the year as digits.
                    ei.setDate(releaseDate.trim().length() > 5
                            ? releaseDate
                            : String.valueOf(now.get(Calendar.YEAR)));

                    ei.setLanguage("English");
                    ei.setYg(activity.releaseInfo);
                    ei.setCast(activity.cast);
                    ei.setDirector("");

                    ei.setVideo(ep.getString("id"));
                    ei.setWv_url("");
                    ei.setExtn("mkv");
                    ei.setSec("yes");
                    ei.setHeaders("");

                    activity.episodes.add(ei);
                }
            }

            activity.episodeAdapter.notifyDataSetChanged();

            if (activity.firstLoad) {
                WLEpiDetails.saveFavorite(activity);
            }

            // Posted rather than run directly, so it runs on the UI thread after this callback
            // returns and after the adapter change is queued.
            activity.episodeRecycler.post(
                    new SeriesRefresh(this, 29)
            );

        } catch (JSONException e) {
            // Wraps the parse error unchecked, so it propagates to the caller. Episodes added
            // before the failure stay in the list without an adapter notification.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (activity.loadingDialog != null
                && activity.loadingDialog.isShowing()
                && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
