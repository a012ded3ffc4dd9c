/*
 * Handles a click in PCMActivity's Telugu row. Position 0 opens TorMultiMovieDetails for the
 * Popcorn Telugu listing. Other positions clear the activity's file list, show the card's progress
 * bar and request a JSON array of files for the clicked title. On success, one Movie is built per
 * file from the title's metadata plus the file's decoded name and url. The loaded list then opens
 * with only the Telugu row flagged as focused and focusIndex at 0.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class SourceLoadClickListener implements View.OnClickListener {
    public final PCMActivity.TeluguAdapter host;
    public final PCMActivity.TeluguViewHolder holder;
    public final int position;

    public SourceLoadClickListener(PCMActivity.TeluguAdapter host, PCMActivity.TeluguViewHolder holder, int position) {
        this.host = host;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Routing uses the holder's current layout position, but the title data below is read
            // at the position fixed at construction.
            int pos = holder.getLayoutPosition();
            if (pos == 0) {
                Intent intent = new Intent(v.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("SourceName", "Popcorn Telugu Movies");
                intent.putExtra("source", "Popcorn");
                intent.putExtra("lang", "tel");
                intent.putExtra("apiUrl", host.activity.teluguUrl);
                v.getContext().startActivity(intent);
                return;
            }
            

            if (host.activity.fileItems != null && !host.activity.fileItems.isEmpty()) {
                // itemCount holds the response length from the previous successful load. For
                // example, 12 earlier files gives notifyItemRangeRemoved(0, 12) before the full
                // refresh.
                int oldSize = host.activity.itemCount;
                host.activity.fileItems.clear();
                host.activity.fileAdapter.notifyItemRangeRemoved(0, oldSize);
                host.activity.fileAdapter.notifyDataSetChanged();
            }
            
            // The bar is stored on the adapter so the asynchronous callbacks can hide it. It
            // always refers to the most recently clicked card's bar.
            host.progressBar = holder.itemView.findViewById(R.id.sourcePbar);
            host.progressBar.setVisibility(View.VISIBLE);
            // The URL joins baseUrl, the title's lang and its video value with helper outputs and
            // ends with buildToken(). An index past teluguItems' end throws here, before any
            // request is sent.
            String apiUrl = host.activity.baseUrl + host.helper.decrypt("") + host.activity.teluguItems.get(position).getLang() + host.helper.decrypt("") + host.activity.teluguItems.get(position).getVideo() + host.helper.decrypt("") + host.helper.buildToken();
            
            
            host.activity.apiClient.fetchJsonArray(apiUrl, new VolleyRequester.JsonArrayCallback() {
                @Override
                public void onSuccess(JSONArray response) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            // Like bannerSize elsewhere, this is the full response length on every
                            // pass, not the count of files actually added.
                            host.activity.itemCount = response.length();
                            JSONObject jsonObject = response.getJSONObject(i);
                            Movie item = new Movie();
                            item.setSource(host.activity.teluguItems.get(position).getSource());
                            item.setOriginal_source(host.activity.teluguItems.get(position).getOriginal_source());
                            item.setName(host.activity.teluguItems.get(position).getName());
                            // optString returns an empty string for a missing key instead of
                            // throwing, so a JSONException here comes only from getJSONObject when
                            // an element is not an object.
                            item.setFileName(host.helper.decrypt(jsonObject.optString("name")));
                            item.setLogo(host.activity.teluguItems.get(position).getLogo());
                            item.setPlot(host.activity.teluguItems.get(position).getPlot());
                            item.setYear(host.activity.teluguItems.get(position).getYear());
                            item.setGenre(host.activity.teluguItems.get(position).getGenre());
                            item.setCast(host.activity.teluguItems.get(position).getCast());
                            item.setDirector(host.activity.teluguItems.get(position).getDirector());
                            item.setVideo(host.helper.decrypt(jsonObject.optString("url")));
                            item.setWv_url(host.activity.teluguItems.get(position).getWv_url());
                            item.setExtn(host.activity.teluguItems.get(position).getExtn());
                            item.setSec(host.activity.teluguItems.get(position).getSec());
                            item.setHeaders(host.activity.teluguItems.get(position).getHeaders());
                            // The id is the title's video value, so every file of one title shares
                            // the same id.
                            item.setId(host.activity.teluguItems.get(position).getVideo());
                            host.activity.fileItems.add(item);
                        } catch (JSONException e) {
                            if (host.progressBar.isShown()) {
                                host.progressBar.setVisibility(View.GONE);
                                
                            }
                            ToastHelper.showError(host.activity, "Source Error").show();
                            e.printStackTrace();
                        }
                    }
                    // This runs even for an empty response, so the file list container opens with
                    // no files.
                    host.activity.fileAdapter.notifyDataSetChanged();
                    host.progressBar.setVisibility(View.GONE);
                    // The row flags are reset so that only teluguFocused is true. Focus handling
                    // elsewhere in the activity then treats the Telugu row as the owner of the
                    // open file list.
                    host.activity.focusIndex = 0;
                    host.activity.sliderFocused = false;
                    host.activity.teluguFocused = true;
                    host.activity.kannadaFocused = false;
                    host.activity.tamilFocused = false;
                    host.activity.hindiFocused = false;
                    host.activity.malayalamFocused = false;
                    host.activity.fileListOpen = true;
                    host.activity.fileListContainer.setVisibility(View.VISIBLE);
                    host.activity.scrollFileRow(host.activity.focusIndex, host.activity.teluguRow);
                }
                @Override
                public void onError(String message) {
                    if (host.progressBar.isShown()) {
                        host.progressBar.setVisibility(View.GONE);
                        
                    }
                    ToastHelper.showError(host.activity, "Source Error").show();
                }
            });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
