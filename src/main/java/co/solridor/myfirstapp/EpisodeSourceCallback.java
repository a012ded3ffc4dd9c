/*
 * Handles the source list returned for a clicked episode. Each JSON object becomes an EpisodeItem
 * built from the clicked episode's fields plus the decrypted title and url, and is appended to the
 * details screen's file list. With exactly one source it moves straight on to a link lookup
 * through cacheHelper, answered by EpisodeLinkCallback. With more than one it refreshes the file
 * adapter and opens the overlay. The success loop and onError both set initialized back to true.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.EpisodeScrollTask;
import unnamed.FirebaseHelper;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class EpisodeSourceCallback implements VolleyRequester.JsonArrayCallback {
    public final EpisodeClickListener3 listener;
    public final View view;

    public EpisodeSourceCallback(EpisodeClickListener3 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onError(String error) {
        EpisodeClickListener3 episodeClickListener3 = listener;
        // Setting initialized back to true lets EpisodeClickListener3 handle the next click.
        episodeClickListener3.holder.details.initialized = true;
        if (episodeClickListener3.progressBar.isShown()) {
            episodeClickListener3.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(episodeClickListener3.holder.details, "Source Error").show();
    }

    @Override
    public void onSuccess(JSONArray sources) {
        // response_count is the whole array length and stays the same on every pass, so the
        // single-versus-many choice below comes out the same on each iteration.
        for (int a = 0; a < sources.length(); a++) {
            JSONArray response = sources;
            int response_count = response.length();
            try {
                EpisodeClickListener3 episodeClickListener3 = listener;
                WLEpiDetails.EpisodeAdapter eadapter = episodeClickListener3.holder;
                int p = episodeClickListener3.position;
                eadapter.details.initialized = true;
                JSONObject obj = response.getJSONObject(a);
                // The new item copies the clicked episode's fields at the stored position. Type is
                // fixed to series, extension to mkv and language to English, while release info
                // and series name fill the yg and cast fields.
                EpisodeItem ep = new EpisodeItem();
                ep.setSource("");
                ep.setOriginal_source("");
                ep.setSeason_no(((EpisodeItem) eadapter.details.episodes.get(p)).getSeason_no());
                ep.setSeason_id(((EpisodeItem) eadapter.details.episodes.get(p)).getSeason_id());
                ep.setshowName(((EpisodeItem) eadapter.details.episodes.get(p)).getshowName());
                ep.setShowtype("series");
                ep.setEpisode_id(((EpisodeItem) eadapter.details.episodes.get(p)).getEpisode_id());
                ep.setEpisode_no(((EpisodeItem) eadapter.details.episodes.get(p)).getEpisode_no());
                ep.setName(((EpisodeItem) eadapter.details.episodes.get(p)).getName());
                ep.setFileName(eadapter.fileHelper.decrypt(obj.optString("title")));
                ep.setLogo(((EpisodeItem) eadapter.details.episodes.get(p)).getLogo());
                ep.setPlot(((EpisodeItem) eadapter.details.episodes.get(p)).getPlot());
                ep.setDate(((EpisodeItem) eadapter.details.episodes.get(p)).getDate());
                ep.setLanguage("English");
                ep.setYg(eadapter.details.releaseInfo);
                ep.setCast(eadapter.details.seriesName);
                ep.setDirector("");
                ep.setVideo(eadapter.fileHelper.decrypt(obj.optString("url")));
                ep.setWv_url("");
                ep.setExtn("mkv");
                ep.setSec("yes");
                ep.setHeaders("");
                eadapter.details.fileList.add(ep);
                // With one source the link is fetched at once from the decrypted url, a decrypted
                // constant and a token; the player is started from EpisodeLinkCallback.
                if (response_count <= 1) {
                    eadapter.details.cacheHelper.fetchLink(eadapter.fileHelper.decrypt(obj.optString("url")) + eadapter.fileHelper.decrypt("") + FirebaseHelper.buildToken(), new EpisodeLinkCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry still re-enables clicks, hides the progress bar and shows a
                // toast, and the loop goes on to the next entry.
                EpisodeClickListener3 episodeClickListener32 = listener;
                episodeClickListener32.holder.details.initialized = true;
                if (episodeClickListener32.progressBar.isShown()) {
                    episodeClickListener32.progressBar.setVisibility(View.GONE);
                }
                ToastHelper.showError(episodeClickListener32.holder.details, "Source Error").show();
            }
            EpisodeClickListener3 episodeClickListener33 = listener;
            // This block sits inside the loop, so with 3 sources the adapter is refreshed and the
            // overlay shown three times, the last time after all three items are added.
            if (response_count > 1) {
                episodeClickListener33.holder.details.fileAdapter.notifyDataSetChanged();
                if (episodeClickListener33.progressBar.isShown()) {
                    episodeClickListener33.progressBar.setVisibility(View.GONE);
                }
                WLEpiDetails.EpisodeAdapter eadapter2 = episodeClickListener33.holder;
                eadapter2.details.overlayLayout.setVisibility(View.VISIBLE);
                WLEpiDetails wLEpiDetails = eadapter2.details;
                // post() queues EpisodeScrollTask on the grid's message queue, so it runs after
                // this callback returns.
                wLEpiDetails.qualityGrid.post(new EpisodeScrollTask(wLEpiDetails));
                WLEpiDetails wLEpiDetails2 = eadapter2.details;
                // Marks the episode list as not focused and the details as open in the activity's
                // shared state.
                wLEpiDetails2.episodeFocused = false;
                wLEpiDetails2.detailsOpen = true;
            }
        }
    }
}
