/*
 * Starts playback of a series episode when its row is clicked. When the preference stored for the
 * season matches the source, recent-watch data is saved first. For RFlix episodes, it shows a
 * spinner on the row and sends the decrypted video value to fetchOcdContent. On success it opens
 * SeriesPlayerActivity with the stream file, any English subtitle URL and the episode's wv_url; on
 * failure it hides the spinner and shows a "Source Error" toast. Other episodes open the player at
 * once with their own video and wv_url.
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

public final class SeriesEpisodeClickListener implements View.OnClickListener {
    public final HSEpiDetails.EpisodeAdapter holder;
    public final int position;
    public final HSEpiDetails.EpisodeViewHolder itemHolder;

    public SeriesEpisodeClickListener(int position, HSEpiDetails.EpisodeAdapter holder, HSEpiDetails.EpisodeViewHolder itemHolder) {
        this.holder = holder;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(final View view) {
        try {
            final HSEpiDetails activity = holder.activity;
            // The preference is keyed by the trimmed season id. Recent-watch data is written only
            // when that value equals the trimmed source, and the page number is passed plus one,
            // so page 0 is stored as 1.
            if (Prefs.getInstance(activity).getPref(holder.cryptoHelper.trimOrEmpty(holder.activity.seasonId)).equals(holder.cryptoHelper.trimOrEmpty(holder.activity.source))) {
                holder.cryptoHelper.setRecentWatchData(activity, holder.activity.source, holder.activity.seasonId, ((EpisodeItem) activity.episodes.get(position)).getSeason_no(), ((EpisodeItem) activity.episodes.get(position)).getEpisode_id(), ((EpisodeItem) activity.episodes.get(position)).getPageNo() + 1);
            }
            // This branch indexes activity.episodes, while the other branch indexes episodeItems,
            // both by the same position.
            if (((EpisodeItem) activity.episodes.get(position)).getSource().equalsIgnoreCase("RFlix")) {
                // The bar is found in this row's view but stored on the shared adapter, so a click
                // on another row replaces holder.progressBar. The callbacks use the local
                // rowProgressBar, which keeps the clicked row's bar.
                holder.progressBar = itemHolder.rowView.findViewById(R.id.episode_progress);
                final ProgressBar rowProgressBar = holder.progressBar;
                if (holder.progressBar.isShown()) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable loadingDrawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(loadingDrawable);

                // A new ApiClient replaces the activity's previous one on every click of an RFlix
                // episode.
                activity.apiClient = new ApiClient(holder.context);
                activity.apiClient.fetchOcdContent(holder.cryptoHelper.decrypt(((EpisodeItem) activity.episodes.get(position)).getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            JSONObject streamData = response.getJSONObject("stream_data");
                            final String finalUrl = streamData.optString("file");
                            // A missing "subs" array is treated as empty, so playback starts
                            // without subtitles.
                            final JSONArray subArray = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                            // Starts as an empty string, which is what the player receives when no
                            // English subtitle is found.
                            final String[] subsUrl = {""};

                            for (int i = 0; i < subArray.length(); i++) {
                                try {
                                    JSONObject subObj = subArray.getJSONObject(i);
                                    // The last match wins. With two entries labelled English in
                                    // any case, the later entry's file is used.
                                    if (subObj.optString("label").equalsIgnoreCase("English")) {
                                        subsUrl[0] = subObj.optString("file");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            rowProgressBar.setVisibility(View.GONE);
                            Intent intent2 = new Intent(view.getContext(), SeriesPlayerActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // position is read again when the response arrives, so the episode
                            // passed is whatever sits at that index by then.
                            intent2.putExtra("episodes", (Serializable) holder.activity.episodes.get(position));
                            intent2.putExtra("subsUrl", subsUrl[0]);
                            intent2.putExtra("finalUrl", finalUrl);
                            intent2.putExtra("finalLicUrl", ((EpisodeItem) holder.activity.episodes.get(position)).getWv_url());
                            view.getContext().startActivity(intent2);
                        } catch (JSONException e) {
                            rowProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.context, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        rowProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.context, "Source Error").show();
                    }
                });
            } else {
                Intent intent = new Intent(view.getContext(), SeriesPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("episodes", holder.activity.episodeItems.get(position));
                intent.putExtra("finalUrl", holder.activity.episodeItems.get(position).getVideo());
                intent.putExtra("finalLicUrl", holder.activity.episodeItems.get(position).getWv_url());
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position thrown synchronously inside the try, for example after the
            // list has changed, ends the click here without opening anything.
            e.printStackTrace();
        }
    }
}
