/*
 * Click handler for an item in PCMActivity's Tamil row. The first item opens TorMultiMovieDetails
 * for the Tamil list. Any other item toggles the file list panel: a visible panel is hidden,
 * otherwise the old file items are cleared and a request URL is built from the tapped item's
 * language and video. The JSON array reply is turned into Movie entries that copy that item's
 * metadata. On success, the row focus flags are reset so only the Tamil flag stays set, and the
 * panel opens on its first file.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class PcmSourceClickListener3 implements View.OnClickListener {
    public final PCMActivity.TamilViewHolder holder;
    public final int position;
    public final PCMActivity.TamilAdapter owner;

    public PcmSourceClickListener3(PCMActivity.TamilAdapter row, PCMActivity.TamilViewHolder vh, int pos) {
        owner = row;
        holder = vh;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        int pos = position;
        PCMActivity.TamilViewHolder vh = holder;

        try {
            if (vh.getLayoutPosition() == 0) {
                // First item opens the Popcorn Tamil movie list
                Intent intent = new Intent(v.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("SourceName", "Popcorn Tamil Movies");
                intent.putExtra("source", "Popcorn");
                intent.putExtra("lang", "tam");
                intent.putExtra("apiUrl", owner.activity.tamilUrl);
                v.getContext().startActivity(intent);
                return;
            }

            // isShown is true only when the panel and all its ancestors are visible. In that case
            // this click just closes the panel and sends no request.
            boolean panelVisible = owner.activity.fileListContainer.isShown();
            PCMActivity act = owner.activity;

            if (panelVisible) {
                act.fileListContainer.setVisibility(View.GONE);
            } else {
                // Clear existing items if needed
                if (act.fileItems != null && !act.fileItems.isEmpty()) {
                    int oldSize = act.fileItems.size();
                    act.fileItems.clear();
                    // The removal is reported with the old size before the request starts, so the
                    // stale rows disappear while loading.
                    act.fileAdapter.notifyItemRangeRemoved(0, oldSize);
                }

                // The progress bar is found inside this item's view and kept on the adapter so the
                // async callbacks can hide it. A later click on another item replaces it.
                owner.progressBar = vh.rootView.findViewById(R.id.progressBar);
                owner.progressBar.setVisibility(View.VISIBLE);

                VolleyRequester apiClient = act.apiClient;
                String baseUrl = act.baseUrl;
                String encryptedLangPrefix = owner.helper.decrypt("");
                String lang = act.tamilItems.get(pos).getLang();

                String encryptedMid = owner.helper.decrypt("");
                String video = act.tamilItems.get(pos).getVideo();
                String encryptedSuffix = owner.helper.decrypt("");
                String endToken = owner.helper.buildToken();

                // The parts are joined with no separators in this fixed order, and buildToken runs
                // again on every click.
                String newUrl = baseUrl + encryptedLangPrefix + lang + encryptedMid + video + encryptedSuffix + endToken;
                // The item is read from tamilItems again when the reply arrives, so a list change
                // in between alters which item's metadata gets copied.
                final int pos2 = pos;

                apiClient.fetchJsonArray(newUrl, new VolleyRequester.JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray arr) {
                        for (int i = 0; i < arr.length(); i++) {
                            try {
                                // Set inside the loop, so an empty array leaves itemCount
                                // unchanged.
                                owner.activity.itemCount = arr.length();
                                JSONObject obj = arr.getJSONObject(i);

                                Movie m = new Movie();
                                m.setSource(owner.activity.tamilItems.get(pos2).getSource());
                                m.setOriginal_source(owner.activity.tamilItems.get(pos2).getOriginal_source());
                                m.setName(owner.activity.tamilItems.get(pos2).getName());
                                // Only the file name and the video URL come from the reply, each
                                // passed through decrypt. Every other field is copied from the
                                // tapped Tamil item, and that item's video also becomes the id.
                                m.setFileName(owner.helper.decrypt(obj.optString("name")));
                                m.setLogo(owner.activity.tamilItems.get(pos2).getLogo());
                                m.setPlot(owner.activity.tamilItems.get(pos2).getPlot());
                                m.setYear(owner.activity.tamilItems.get(pos2).getYear());
                                m.setGenre(owner.activity.tamilItems.get(pos2).getGenre());
                                m.setCast(owner.activity.tamilItems.get(pos2).getCast());
                                m.setDirector(owner.activity.tamilItems.get(pos2).getDirector());
                                m.setVideo(owner.helper.decrypt(obj.optString("url")));
                                m.setWv_url(owner.activity.tamilItems.get(pos2).getWv_url());
                                m.setExtn(owner.activity.tamilItems.get(pos2).getExtn());
                                m.setSec(owner.activity.tamilItems.get(pos2).getSec());
                                m.setHeaders(owner.activity.tamilItems.get(pos2).getHeaders());
                                m.setId(owner.activity.tamilItems.get(pos2).getVideo());

                                owner.activity.fileItems.add(m);
                            } catch (JSONException e) {
                                // A bad element hides the bar and shows a toast, but the loop goes
                                // on. One reply can therefore show several toasts and still add
                                // later elements.
                                if (owner.progressBar.isShown()) {
                                    owner.progressBar.setVisibility(View.GONE);
                                }
                                ToastHelper.showError(owner.activity, "Source Error").show();
                                e.printStackTrace();
                            }
                        }

                        // The refresh, hiding the bar and opening the panel all happen even if no
                        // element parsed.
                        owner.activity.fileAdapter.notifyDataSetChanged();
                        owner.progressBar.setVisibility(View.GONE);

                        PCMActivity a = owner.activity;
                        // Focus starts at file index 0, and tamilFocused is left as the only row
                        // flag set.
                        a.focusIndex = 0;
                        a.kannadaFocused = false;
                        a.teluguFocused = false;
                        a.malayalamFocused = false;
                        a.tamilFocused = true;
                        a.hindiFocused = false;
                        a.sliderFocused = false;
                        a.fileListOpen = true;
                        a.fileListContainer.setVisibility(View.VISIBLE);
                        // Scrolls the file row to index 0, passing the Tamil row as the second
                        // argument.
                        owner.activity.scrollFileRow(owner.activity.focusIndex, owner.activity.tamilRow);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the panel stays hidden, and the earlier items have already
                        // been cleared.
                        if (owner.progressBar.isShown()) {
                            owner.progressBar.setVisibility(View.GONE);
                        }
                        ToastHelper.showError(owner.activity, "Source Error").show();
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
