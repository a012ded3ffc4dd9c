/*
 * Turns one page of episode JSON into EpisodeItem rows on the Z5SEpiDetails screen it holds. The
 * constructor fixes the source, season number and season id that every row from this page gets.
 * onSuccess reads the "episode" array and builds one item per entry. It appends each item to the
 * activity's episodes list and tells the adapter about each insert. Both callbacks dismiss the
 * progress dialog only while it is showing and the activity is not finishing.
 */
package co.solridor.myfirstapp;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import unnamed.ApiClient;

public final class EpisodeResponseHandler implements ApiClient.ResultCallback {

    public final Z5SEpiDetails activity;
    public final String source;
    public final String seasonNo;
    public final String seasonId;

    public EpisodeResponseHandler(Z5SEpiDetails activity, String source, String seasonNo, String seasonId) {
        this.activity = activity;
        this.source = source;
        this.seasonNo = seasonNo;
        this.seasonId = seasonId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("episode");
            // Only a missing key ends paging. A present key leaves hasMorePages unchanged, so
            // nothing here ever sets the flag back to true.
            if (!response.has("next_episode_api")) {
                activity.hasMorePages = false;
            }

            for (int i = 0; i < array.length(); i++) {

                JSONObject episode = array.getJSONObject(i);

                EpisodeItem episodeItem = new EpisodeItem();

                episodeItem.setSource(source);
                episodeItem.setOriginal_source(source);
                episodeItem.setSeason_no(seasonNo);
                episodeItem.setSeason_id(seasonId);
                // getJSONObject and getString throw JSONException when a key is absent, and that
                // aborts the rest of the page, not just this entry.
                episodeItem.setshowName(episode.getJSONObject("tvshow_details").getString("title"));
                episodeItem.setShowtype(activity.contentType);
                episodeItem.setEpisode_id(episode.getString("id"));

                String type = episode.getString("title");
                // A title that starts with "Ep" gets an empty prefix. Otherwise episode_number 4
                // gives "Epi.4 - ". The prefix is what gets stored as the episode number.
                String episodePrefix = type.startsWith("Ep") ? "" : "Epi." + episode.getString("episode_number") + " - ";
                episodeItem.setEpisode_no(episodePrefix);

                episodeItem.setName(episode.getString("title"));
                episodeItem.setLogo(episode.getString("image_url"));
                episodeItem.setPlot(episode.getString("description"));

                // optString gives "" when release_date is absent.
                String dateString = episode.optString("release_date");

                SimpleDateFormat inputFormat =
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                SimpleDateFormat outputFormat =
                        new SimpleDateFormat("MMM d, yyyy");

                // Parsing with a ParsePosition returns null on text that does not match the
                // pattern instead of throwing. So "" becomes an empty date, while
                // "2021-03-05T10:00:00" formats as "Mar 5, 2021" in an English locale.
                Date date = inputFormat.parse(dateString, new ParsePosition(0));
                String formattedDate = date == null ? "" : outputFormat.format(date);
                episodeItem.setDate(formattedDate);
                episodeItem.setLanguage("Telugu");

                JSONArray genreArray = episode.getJSONArray("genre");
                StringBuilder genreBuilder = new StringBuilder();
                // Joins each genre object's "value" with " - ", so Drama and Family give "Drama -
                // Family". An empty array gives "".
                for (int j = 0; j <= genreArray.length() - 1; j++) {
                    if (j == genreArray.length() - 1) {
                        genreBuilder.append(genreArray.getJSONObject(j).getString("value"));
                    } else {
                        genreBuilder.append(genreArray.getJSONObject(j).getString("value"));
                        genreBuilder.append(" - ");
                    }
                }
                episodeItem.setYg(genreBuilder.toString());

                JSONArray actorsArray = episode.getJSONArray("actors");
                StringBuilder actorsBuilder = new StringBuilder();
                for (int k = 0; k <= actorsArray.length() - 1; k++) {
                    if (k == actorsArray.length() - 1) {
                        // Each actor string is cut at its first colon and only the text before it
                        // is kept, so "Name:Role" yields "Name".
                        actorsBuilder.append(actorsArray.getString(k).split(":")[0]);
                    } else {
                        actorsBuilder.append(actorsArray.getString(k).split(":")[0]);
                        actorsBuilder.append(", ");
                    }
                }
                episodeItem.setCast(actorsBuilder.toString());
                episodeItem.setDirector(activity.director);

                String videoUrl = activity.pszPrefix + FirebaseHelper.decrypt("") + episode.getString("id")
                        + "&sid=" + seasonId + "&sno=" + seasonNo;
                episodeItem.setVideo(activity.encodeUrl(videoUrl));

                // Same prefix, id, sid and sno as the video URL, with pszSuffix appended. Both
                // URLs pass through encodeUrl.
                String wvUrl = activity.pszPrefix + FirebaseHelper.decrypt("") + episode.getString("id")
                        + "&sid=" + seasonId + "&sno=" + seasonNo + activity.pszSuffix;
                episodeItem.setWv_url(activity.encodeUrl(wvUrl));

                episodeItem.setExtn("mpd");
                episodeItem.setSec("yes");
                episodeItem.setHeaders("");

                activity.episodes.add(episodeItem);
                // Appending and announcing one row at a time keeps the inserted position equal to
                // episodes.size() - 1.
                activity.episodeAdapter.notifyItemInserted(activity.episodes.size() - 1);
                activity.firstLoadFocused(activity.selectedEpisode);
            }

            // Runs once per page, after the loop, while the activity's firstLoad flag is set.
            if (activity.firstLoad) {
                Z5SEpiDetails.saveFavorite(activity);
            }

            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }


        } catch (JSONException e) {
            // Items appended before the failing entry stay in the list.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        // Leaves the episodes list and hasMorePages unchanged.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
