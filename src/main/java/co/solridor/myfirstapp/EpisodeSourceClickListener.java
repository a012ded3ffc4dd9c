/*
 * A click on an episode's source row either hides the open file panel or, when the activity's
 * autoFocus flag allows it, requests that source's file list and shows it. Each click resets the
 * activity's fileIndex to 0. The request URL is built from userKey, the decrypted video field and
 * FirebaseHelper.buildToken(). On success each JSON entry becomes an EpisodeItem that copies the
 * clicked episode's metadata plus the entry's own title and url; the file adapter is refreshed,
 * the panel is shown and focus is posted to the chosen file. autoFocus is cleared before the
 * request and set again in both callbacks, so a click while a request is pending only resets
 * fileIndex.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import unnamed.LoadingDrawable;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

// Episode source click: toggles the file list, loading the source's files when needed.
public final class EpisodeSourceClickListener implements View.OnClickListener {
    /**
     * The adapter whose outer activity owns the lists, flags and views that this listener reads
     * and changes.
     */
    public final WSEpiDetails.EpisodeAdapter holder;
    /**
     * Shown while the file request runs; each callback hides it only if it is still shown.
     */
    public final ProgressBar progressBar;
    /**
     * Index into outer.episodeItems of the clicked episode; it is read again when the response
     * arrives, not only at click time.
     */
    public final int position;

    public EpisodeSourceClickListener(WSEpiDetails.EpisodeAdapter holder, ProgressBar progressBar, int position) {
        this.holder = holder;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The try catches IndexOutOfBoundsException for a position past episodeItems or a
        // decrypted video value with fewer than three ':'-separated parts; it does not cover the
        // callbacks, which run later.
        try {
            holder.outer.fileIndex = 0;
            // With the panel open, the click acts as a toggle: it hides the panel and leaves the
            // loaded files in place.
            if (holder.outer.fileContainer.isShown()) {
                holder.outer.fileContainer.setVisibility(View.GONE);
                return;
            }
            // autoFocus false means a request is still pending, so nothing more happens.
            if (holder.outer.autoFocus) {
                // size must be read before clear(), or the removed range would be empty; for
                // example, 4 old files give notifyItemRangeRemoved(0, 4).
                if (holder.outer.files != null && !holder.outer.files.isEmpty()) {
                    int size = holder.outer.files.size();
                    holder.outer.files.clear();
                    holder.outer.fileAdapter.notifyItemRangeRemoved(0, size);
                }
                holder.outer.fileList.scrollToPosition(0);
                holder.outer.autoFocus = false;
                progressBar.setIndeterminateDrawable(new LoadingDrawable());
                progressBar.setVisibility(View.VISIBLE);
                String[] elements = FirebaseHelper.decrypt(holder.outer.episodeItems.get(position).getVideo()).split(":");
                String propertiesUrl = elements[0];
                String fileUrl = elements[1];
                String url = elements[2];
                // A new requester is built for each load and replaces the one stored on the
                // activity.
                holder.outer.apiClient = new VolleyRequester(holder.outer);
                // Parts are joined in order: userKey, a decrypted fixed part, the decrypted video
                // value, another decrypted fixed part, then the token.
                holder.outer.apiClient.fetchJsonArray(
                        holder.outer.userKey + FirebaseHelper.decrypt("") +
                                FirebaseHelper.decrypt(holder.outer.episodeItems.get(position).getVideo()) +
                                FirebaseHelper.decrypt("") + FirebaseHelper.buildToken(),
                        new VolleyRequester.JsonArrayCallback() {
                            @Override
                            public void onSuccess(JSONArray jsonArray) {
                                if (jsonArray.length() == 0) {
                                    // No file for the episode: a source error, as a failed request is
                                    onError("no files");
                                    return;
                                }
                                // A JSONException on one entry shows a toast and hides the
                                // spinner, but the loop goes on with the next entry.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        // Set per entry, so any non-empty response re-enables
                                        // clicks.
                                        holder.outer.autoFocus = true;
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        EpisodeItem files = new EpisodeItem();
                                        // Episode fields are copied from the clicked episode. Only
                                        // the file name and video come from the entry: its
                                        // decrypted "title" and "url", where optString yields ""
                                        // for a missing key.
                                        files.setSource(holder.outer.episodeItems.get(position).getSource());
                                        files.setOriginal_source(holder.outer.episodeItems.get(position).getOriginal_source());
                                        files.setSeason_no(holder.outer.episodeItems.get(position).getSeason_no());
                                        files.setSeason_id(holder.outer.episodeItems.get(position).getSeason_id());
                                        files.setshowName(holder.outer.episodeItems.get(position).getshowName());
                                        files.setShowtype("series");
                                        files.setEpisode_id(holder.outer.episodeItems.get(position).getEpisode_id());
                                        files.setEpisode_no(holder.outer.episodeItems.get(position).getEpisode_no());
                                        files.setName(holder.outer.episodeItems.get(position).getName());
                                        files.setFileName(FirebaseHelper.decrypt(object.optString("title")));
                                        files.setLogo(holder.outer.episodeItems.get(position).getLogo());
                                        files.setPlot(holder.outer.episodeItems.get(position).getPlot());
                                        files.setDate(holder.outer.episodeItems.get(position).getDate());
                                        files.setLanguage("English");
                                        // Year and cast come from the activity's yearText and
                                        // castText fields, not from the episode.
                                        files.setYg(holder.outer.yearText);
                                        files.setCast(holder.outer.castText);
                                        files.setDirector(holder.outer.episodeItems.get(position).getDirector());
                                        files.setVideo(FirebaseHelper.decrypt(object.optString("url")));
                                        files.setWv_url("");
                                        files.setExtn(holder.outer.episodeItems.get(position).getExtn());
                                        files.setSec(holder.outer.episodeItems.get(position).getSec());
                                        files.setHeaders(holder.outer.episodeItems.get(position).getHeaders());
                                        holder.outer.files.add(files);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        holder.outer.autoFocus = true;
                                        if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                                        ToastHelper.showError(holder.outer, "Source Error").show();
                                    }
                                }
                                // Items were appended without range notifications, so the whole
                                // list is refreshed once after the loop.
                                holder.outer.fileAdapter.notifyDataSetChanged();
                                if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                                holder.outer.fileContainer.setVisibility(View.VISIBLE);
                                // The scroll and focus target is the activity's fileIndex, which
                                // the click set to 0.
                                int fileIndex = holder.outer.fileIndex;
                                holder.outer.fileLayoutManager.smoothScrollToPosition(holder.outer.episodeList, null, fileIndex);
                                // Posting the focus change defers it to a later main-thread
                                // message, after this callback returns.
                                holder.outer.mainHandler.post(new WSFocusRunnable(holder.outer, fileIndex));
                                // These flags record that key focus moves from the episode list to
                                // the file panel.
                                holder.outer.inEpisodeList = false;
                                holder.outer.fileListVisible = true;
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // The panel stays hidden here, and files cleared by the click are
                                // not restored.
                                holder.outer.autoFocus = true;
                                if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.outer, "Source Error").show();
                            }
                        }
                );
            }
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position or a short decrypted value ends the click here with only a
            // stack trace.
            e.printStackTrace();
        }
    }
}
