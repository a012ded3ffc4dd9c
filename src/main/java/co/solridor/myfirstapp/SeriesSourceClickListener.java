/*
 * Handles clicks on episode rows in Z5SEpiDetails. It may first record the episode as recently
 * watched. It then either resolves an RFlix episode's stream through ApiClient before starting
 * SeriesPlayerActivity, or starts the player directly with the stored URL. The adapter's
 * progressBar and the activity's apiClient are shared fields that each RFlix click replaces.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpisodeItem;
import unnamed.LoadingDrawable;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class SeriesSourceClickListener implements View.OnClickListener {

    public final Z5SEpiDetails.EpisodeAdapter epiHolder;
    public final int position;
    public final Z5SEpiDetails.EpisodeViewHolder seriesHolder;

    public SeriesSourceClickListener(int position, Z5SEpiDetails.EpisodeAdapter epiHolder, Z5SEpiDetails.EpisodeViewHolder seriesHolder) {
        this.epiHolder = epiHolder;
        this.position = position;
        this.seriesHolder = seriesHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            // Recent-watch data is saved only when the preference stored under the trimmed
            // seasonId equals the trimmed source. The page passed is one more than the episode's,
            // so page 0 is saved as 1.
            if (Prefs.getInstance(epiHolder.details).getPref(epiHolder.urlHelper.trimOrEmpty(epiHolder.details.seasonId)).equals(epiHolder.urlHelper.trimOrEmpty(epiHolder.details.source))) {
                epiHolder.urlHelper.setRecentWatchData(epiHolder.details, epiHolder.details.source, epiHolder.details.seasonId, ((EpisodeItem) epiHolder.details.episodes.get(position)).getSeason_no(), ((EpisodeItem) epiHolder.details.episodes.get(position)).getEpisode_id(), ((EpisodeItem) epiHolder.details.episodes.get(position)).getPageNo() + 1);
            }

            // This branch looks the episode up in details.episodes and decrypts its video value
            // before requesting the stream. The direct branch below reads details.episodeItems
            // instead.
            if (((EpisodeItem) epiHolder.details.episodes.get(position)).getSource().equalsIgnoreCase("RFlix")) {

                epiHolder.progressBar = seriesHolder.itemView.findViewById(R.id.shimmerProgressBar);
                // Kept in a final local so the callback hides the bar for this row, even if a
                // later click reassigns epiHolder.progressBar.
                final ProgressBar rowProgressBar = epiHolder.progressBar;

                if (epiHolder.progressBar.isShown()) {
                    epiHolder.progressBar.setVisibility(View.GONE);
                }
                epiHolder.progressBar.setVisibility(View.VISIBLE);

                LoadingDrawable loadingDrawable = new LoadingDrawable();
                epiHolder.progressBar.setIndeterminateDrawable(loadingDrawable);
                // Each RFlix click installs a fresh ApiClient on the activity, replacing the
                // previous one.
                epiHolder.details.apiClient = new ApiClient(epiHolder.context);
                epiHolder.details.apiClient.fetchOcdContent(epiHolder.urlHelper.decrypt(((EpisodeItem) epiHolder.details.episodes.get(position)).getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String finalVideoUrl = "";
                        String vttUrl = "";
                        try {
                            JSONObject stream_dataObj = response.getJSONObject("stream_data");
                            // optString returns "" when "file" is absent, so the player still
                            // launches, with an empty URL. Only a missing stream_data object takes
                            // the error path.
                            finalVideoUrl = stream_dataObj.optString("file");
                            // A missing or non-array subs value is treated as an empty array,
                            // leaving vttUrl as "".
                            JSONArray subsArray = stream_dataObj.optJSONArray("subs") != null ? stream_dataObj.optJSONArray("subs") : new JSONArray();
                            for (int i = 0; i < subsArray.length(); i++) {
                                try {
                                    JSONObject subsObj = subsArray.getJSONObject(i);
                                    // The last English entry wins: with two English tracks, vttUrl
                                    // ends as the second one's file.
                                    if (subsObj.optString("label").equalsIgnoreCase("English")) {
                                        vttUrl = subsObj.optString("file");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            rowProgressBar.setVisibility(View.GONE);
                            Intent intent = new Intent(view.getContext(), SeriesPlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("episodes", (Serializable) epiHolder.details.episodes.get(position));
                            intent.putExtra("subsUrl", vttUrl);
                            intent.putExtra("finalUrl", finalVideoUrl);
                            // The license URL comes from the stored episode, not from the API
                            // response.
                            intent.putExtra("finalLicUrl", ((EpisodeItem) epiHolder.details.episodes.get(position)).getWv_url());
                            view.getContext().startActivity(intent);

                        } catch (JSONException e) {
                            rowProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(epiHolder.context, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Request failures end like a missing stream_data: the bar is hidden and a
                        // "Source Error" toast is shown.
                        rowProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(epiHolder.context, "Source Error").show();
                    }
                });

            } else {

                // Non-RFlix episodes need no request; the stored video URL is passed as is.
                Intent intent = new Intent(view.getContext(), SeriesPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("episodes", epiHolder.details.episodeItems.get(position));
                intent.putExtra("finalUrl", epiHolder.details.episodeItems.get(position).getVideo());
                intent.putExtra("finalLicUrl", epiHolder.details.episodeItems.get(position).getWv_url());
                view.getContext().startActivity(intent);

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
