/*
 * Handles a click on a sports item. If the channel overlay is showing, the click only hides it.
 * Otherwise, it clears the channel list, starts the progress bar and requests the streams for the
 * sport at this position. A non-empty response fills channelItems, switches focus mode from sports
 * to channels and shows the overlay. It then scrolls to the outer activity's channelIndex and
 * posts a focus request there. An empty response shows a "No Streams Found" toast.
 */
package co.solridor.myfirstapp;

import android.view.View;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Channel;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class StreamLoadClickListener implements View.OnClickListener {
    public final StreamedSportsActivity.SportsAdapter owner;
    public final AnimateHorizontalProgressBar progressBar;
    public final int position;

    public StreamLoadClickListener(StreamedSportsActivity.SportsAdapter owner, AnimateHorizontalProgressBar progressBar, int position) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            if (owner.outer.overlayLayout.isShown()) {
                owner.outer.overlayLayout.setVisibility(View.GONE);
            } else {
                // Clearing and notifying before the request keeps the previous sport's channels
                // off screen while the new ones load.
                if (owner.outer.channelItems != null && !owner.outer.channelItems.isEmpty()) {
                    owner.outer.channelItems.size();
                    owner.outer.channelItems.clear();
                    owner.outer.channelAdapter.notifyDataSetChanged();
                }
                // Sets the bar to full with a 10000 ms animation while the request is in flight;
                // every response path below sets its max back to 0.
                progressBar.setMax(1000);
                progressBar.setProgressWithAnim(1000);
                progressBar.setAnimDuration(10000L);
                // Reset so that an empty response, which never enters the loop, leaves the count
                // at 0 and reaches the toast branch.
                owner.outer.channelCount = 0;
                // The URL joins the user ID, the selected sport's ID and a token from fbHelper
                // with decrypt results between them. An out-of-range position throws
                // IndexOutOfBoundsException here, which the catch at the end of onClick handles.
                owner.outer.dataLoader.fetchJsonArray(
                        owner.outer.userId + owner.fbHelper.decrypt("") + owner.sports.get(position).getId() + owner.fbHelper.decrypt("") + owner.fbHelper.buildToken(),
                        new VolleyRequester.JsonArrayCallback() {
                            @Override
                            public void onSuccess(JSONArray response) {
                                for (int i = 0; i < response.length(); i++) {
                                    try{
                                        // Set before parsing, so the count checked below is the
                                        // array length, not the number of channels actually added.
                                        owner.outer.channelCount = response.length();
                                        JSONObject object = response.getJSONObject(i);
                                        Channel channel = new Channel();

                                        channel.setSource(object.getString("source"));
                                        channel.setOriginal_source(object.getString("original_source"));
                                        channel.setId(object.getString("id"));
                                        channel.setName(object.getString("name"));
                                        channel.setDescription(object.getString("description"));
                                        channel.setThumbnail(object.getString("thumbnail"));
                                        channel.setLive_url(object.getString("live_url"));
                                        channel.setWv_url(object.getString("wv_url"));
                                        channel.setExtn(object.getString("extn"));
                                        channel.setSec(object.getString("sec"));
                                        channel.setHeaders(object.getString("headers"));
                                        owner.outer.channelItems.add(channel);
                                    } catch (JSONException e) {
                                        // A bad record stops the bar here, but the loop goes on to
                                        // the next element.
                                        progressBar.c();
                                        progressBar.setMax(0);
                                        e.printStackTrace();
                                    }
                                }
                                int currentCount = owner.outer.channelCount;
                                progressBar.c();
                                progressBar.setMax(0);
                                if (currentCount > 0) {
                                    owner.outer.channelAdapter.notifyDataSetChanged();
                                    owner.outer.sportsFocusMode = false;
                                    owner.outer.channelFocusMode = true;
                                    owner.outer.overlayLayout.setVisibility(View.VISIBLE);
                                    int selectedID = owner.outer.channelIndex;
                                    owner.outer.channelFocusMode = true;
                                    owner.outer.channelLayoutManager.smoothScrollToPosition(owner.outer.channelList, null, selectedID);
                                    // Focus is requested through a posted task, so it runs after
                                    // this callback returns, following the adapter notification
                                    // and scroll call.
                                    owner.outer.mainHandler.post(new StreamedSportsFocusRequest(owner.outer, selectedID));
                                } else {
                                    ToastHelper.showSuccess(owner.outer, "No Streams Found").show();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // On a request error, the bar is stopped and the overlay stays
                                // hidden.
                                progressBar.c();
                                progressBar.setMax(0);
                            }
                        });
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
