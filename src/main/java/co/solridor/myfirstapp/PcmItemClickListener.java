/*
 * Click handler for the Malayalam row of PCMActivity. Position 0 opens a full movie list. For
 * other items a click hides the file list when it is showing; otherwise it clears the old files
 * and shows the row's progress bar. It then fetches the selected movie's files as a JSON array
 * and, on success, fills fileItems, opens the file list and moves focus state to the Malayalam
 * row. Both callbacks write into the activity and adapter fields shared with the other row
 * listeners.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FirebaseHelper;
import unnamed.ToastHelper;
import unnamed.Movie;
import unnamed.VolleyRequester;

public final class PcmItemClickListener implements View.OnClickListener {
    public final PCMActivity.MalayalamAdapter holder;
    public final PCMActivity.MalayalamViewHolder state;
    public final int index;
    public PcmItemClickListener(PCMActivity.MalayalamAdapter h, PCMActivity.MalayalamViewHolder s, int i) { holder = h; state = s; index = i; }

    @Override
    public final void onClick(View view) {
        final int index = this.index;
        final PCMActivity.MalayalamAdapter holder = this.holder;
        try {
            // The first item opens the full movie list
            if (state.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("SourceName", "Popcorn Malayalam Movies");
                intent.putExtra("source", "Popcorn");
                intent.putExtra("lang", "mal");
                intent.putExtra("apiUrl", holder.activity.malayalamUrl);
                view.getContext().startActivity(intent);
            } else if (holder.activity.fileListContainer.isShown()) {
                holder.activity.fileListContainer.setVisibility(View.GONE);
            } else {
                PCMActivity act = holder.activity;
                if (act.fileItems != null && !act.fileItems.isEmpty()) {
                    // The size is saved before clear so the removal notice covers the old range;
                    // for example, 5 items means positions 0 to 4.
                    final int previousSize = act.fileItems.size();
                    act.fileItems.clear();
                    act.fileAdapter.notifyItemRangeRemoved(0, previousSize);
                }
                // Kept on the adapter, not the row, and the callbacks read holder.progressBar when
                // they run, so they act on whichever bar was stored last.
                holder.progressBar = state.rootView.findViewById(R.id.pcm_progress_bar);
                holder.progressBar.setVisibility(View.VISIBLE);
                // The request URL joins baseUrl, the selected item's lang and video, and a
                // FirebaseHelper.buildToken value, with pieces from helper.decrypt between them.
                // The catch around onClick covers only this synchronous part, since the callbacks
                // run later.
                act.apiClient.fetchJsonArray(act.baseUrl + holder.helper.decrypt("") + act.malayalamItems.get(index).getLang() + holder.helper.decrypt("") + act.malayalamItems.get(index).getVideo() + holder.helper.decrypt("") + FirebaseHelper.buildToken(), new VolleyRequester.JsonArrayCallback() {
                    @Override
                    public final void onSuccess(JSONArray response) {
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                PCMActivity act = holder.activity;
                                // Set to the full array length on each pass, so it counts entries
                                // received rather than entries added.
                                act.itemCount = response.length();
                                JSONObject jsonObject = response.getJSONObject(i);
                                Movie fileItem = new Movie();
                                // Each file copies the selected movie's metadata. Only the file
                                // name and url come from the response, passed through
                                // helper.decrypt, and the id is the selected item's video.
                                fileItem.setSource(act.malayalamItems.get(index).getSource());
                                fileItem.setOriginal_source(act.malayalamItems.get(index).getOriginal_source());
                                fileItem.setName(act.malayalamItems.get(index).getName());
                                fileItem.setFileName(holder.helper.decrypt(jsonObject.optString("name")));
                                fileItem.setLogo(act.malayalamItems.get(index).getLogo());
                                fileItem.setPlot(act.malayalamItems.get(index).getPlot());
                                fileItem.setYear(act.malayalamItems.get(index).getYear());
                                fileItem.setGenre(act.malayalamItems.get(index).getGenre());
                                fileItem.setCast(act.malayalamItems.get(index).getCast());
                                fileItem.setDirector(act.malayalamItems.get(index).getDirector());
                                fileItem.setVideo(holder.helper.decrypt(jsonObject.optString("url")));
                                fileItem.setWv_url(act.malayalamItems.get(index).getWv_url());
                                fileItem.setExtn(act.malayalamItems.get(index).getExtn());
                                fileItem.setSec(act.malayalamItems.get(index).getSec());
                             fileItem.setHeaders(act.malayalamItems.get(index).getHeaders());
                                fileItem.setId(act.malayalamItems.get(index).getVideo());
                                act.fileItems.add(fileItem);
                            } catch (JSONException e) {
                                // A failed object hides the bar and shows a toast, but the loop
                                // continues, so later objects may still be added and the list
                                // still opens below.
                                if (holder.progressBar.isShown())
                                    holder.progressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                                e.printStackTrace();
                            }
                        }
                        holder.activity.fileAdapter.notifyDataSetChanged();
                        holder.progressBar.setVisibility(View.GONE);
                        // Focus restarts at the first file, and the other rows' focus flags are
                        // cleared, so only malayalamFocused is set when the list opens.
                        holder.activity.focusIndex = 0;
                        holder.activity.sliderFocused = false;
                        holder.activity.teluguFocused = false;
                        holder.activity.kannadaFocused = false;
                        holder.activity.tamilFocused = false;
                        holder.activity.hindiFocused = false;
                        holder.activity.malayalamFocused = true;
                        holder.activity.fileListOpen = true;
                        holder.activity.fileListContainer.setVisibility(View.VISIBLE);
                        // Scrolls the Malayalam row using focusIndex, which was just reset to 0.
                        holder.activity.scrollFileRow(holder.activity.focusIndex, holder.activity.malayalamRow);
                    }
                    @Override
                    public final void onError(String error) {
                        // On request failure the file list stays hidden and the list cleared
                        // earlier stays empty.
                        if (holder.progressBar.isShown())
                            holder.progressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
