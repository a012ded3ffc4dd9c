/*
 * Handles the API reply for one season of a HollyHub series shown in HHEpiDetails. onError and
 * onSuccess both dismiss the progress dialog only if it is showing and the activity is not
 * finishing. onSuccess walks every season and every episode in the reply and keeps only episodes
 * whose season_number matches this callback's season. Each kept episode becomes an EpisodeItem
 * appended to the activity's list. The adapter is then refreshed and, unless focus is on the top
 * buttons, the list scrolls to the saved position and focus is restored there.
 */
package co.solridor.myfirstapp;

import android.app.Dialog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpisodeItem;

public final class HhSeasonCallback implements ApiClient.ResultCallback {
    public final String seasonName;
    public final HHEpiDetails owner;
    public final String seasonId;

    public HhSeasonCallback(HHEpiDetails activity, String name, String id) {
        owner = activity;
        seasonName = name;
        seasonId = id;
    }

    @Override
    public final void onError(String error) {
        HHEpiDetails a = owner;
        Dialog pd = a.progressDialog;
        if (pd != null && pd.isShowing() && !a.isFinishing()) {
            a.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(JSONObject json) {
        String seasonName = this.seasonName;
        HHEpiDetails a = owner;
        Dialog pd = a.progressDialog;
        if (pd != null && pd.isShowing() && !a.isFinishing()) {
            a.progressDialog.dismiss();
        }

        try {
            JSONArray seasons = json.getJSONObject("data").getJSONArray("seasons");
            // Counts seasons in the reply, not the episodes that end up kept.
            a.totalItems = seasons.length();

            for (int i = 0; i < seasons.length(); i++) {
                JSONObject seasonObj = seasons.getJSONObject(i);
                JSONArray episodes = seasonObj.getJSONArray("episodes");

                for (int j = 0; j < episodes.length(); j++) {
                    JSONObject episodeObj = episodes.getJSONObject(j);
                    EpisodeItem item = new EpisodeItem();

                    String seasonNum = episodeObj.getString("season_number");
                    // For example, "Season-2" becomes "2", so an episode is kept only if its
                    // season_number string equals "2" exactly; "02" would not match.
                    String targetSeason = seasonName.replace("Season-", "");

                    if (seasonNum.equals(targetSeason)) {
                        // loading is overwritten for every episode examined, so after the loops it
                        // reflects only whether the last episode matched.
                        a.loading = true;

                        item.setSource("HollyHub");
                        item.setOriginal_source("HollyHub");
                        item.setSeason_no(seasonName);
                        item.setSeason_id(seasonId);
                        item.setshowName(a.title);
                        item.setShowtype("series");

                        String episodeId = episodeObj.getString("episode_id");
                        item.setEpisode_id(episodeId);
                        item.setEpisode_no("Epi." + episodeObj.getString("episode_number") + " - ");
                        item.setName(episodeObj.getString("episode_name"));

                        String logo = episodeObj.getString("episode_image");
                        // Any image value that contains the text "null" anywhere falls back to the
                        // activity's logo URL.
                        if (logo.contains("null")) {
                            logo = a.logoUrl;
                        }
                        item.setLogo(logo);

                        String overview = episodeObj.optString("overview");
                        // optString returns an empty string for a missing key. Any overview of
                        // five or fewer trimmed characters is replaced by the episode name.
                        if (overview.trim().length() <= 5) {
                            overview = episodeObj.getString("episode_name");
                        }
                        item.setPlot(overview);

                        String airDate = episodeObj.optString("air_date");
                        Calendar cal = Calendar.getInstance();
                        // An air date of five or fewer trimmed characters, including a missing
                        // one, is replaced by the current calendar year as a string.
                        if (airDate.trim().length() > 5) {
                            item.setDate(airDate);
                        } else {
                            int year = cal.get(Calendar.YEAR);
                            item.setDate(String.valueOf(year));
                        }

                        item.setLanguage("English");
                        item.setYg("");
                        item.setCast("");
                        item.setDirector("");
                        item.setVideo(episodeId);
                        item.setWv_url("");
                        item.setExtn("m3u8");
                        item.setSec("no");
                        item.setHeaders("");

                        a.episodes.add(item);

                        // Runs once for every added episode for as long as firstLoad stays true.
                        if (a.firstLoad) {
                            HHEpiDetails.initScrollAndFavorites(a);
                        }
                    } else {
                        a.loading = false;
                    }

                    // The dialog check runs again after each episode, whether it matched or not.
                    Dialog dialog = a.progressDialog;
                    if (dialog != null && dialog.isShowing() && !a.isFinishing()) {
                        a.progressDialog.dismiss();
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error keeps any episodes already added and falls through to the adapter
            // refresh below.
            Dialog dialog = a.progressDialog;
            if (dialog != null && dialog.isShowing() && !a.isFinishing()) {
                a.progressDialog.dismiss();
            }
            e.printStackTrace();
        }

        // Runs even after a JSON error, so a partial list is still shown.
        a.episodeAdapter.notifyDataSetChanged();

        int restorePos = a.currentPosition;

        if (!a.inTopButtons) {
            a.inEpisodeList = true;

            HHEpiDetails.EpisodeAdapter adapter = a.episodeAdapter;
            if (adapter != null && adapter.getItemCount() > 0) {
                // Clamps the saved position into the range 0 to count-1. For example, -1 becomes
                // 0, and 12 with 8 items becomes 7.
                int targetPos = (restorePos < 0) ? 0 : restorePos;
                int maxIndex = adapter.getItemCount() - 1;
                if (targetPos >= adapter.getItemCount()) {
                    targetPos = maxIndex;
                }
                a.layoutManager.smoothScrollToPosition(a.episodeRecycler, null, targetPos);
            }

            // Focus restore is posted so it runs on a later pass of the handler's queue, not
            // inside this callback. It receives the unclamped saved position.
            a.handler.post(new HHFocusRunnable(a, restorePos));
        }
    }
}
