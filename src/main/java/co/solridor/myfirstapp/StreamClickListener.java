/*
 * Starts playback of a movie row on the RFM screen. Rows whose original source is watchsb or
 * streamsb first resolve the stream through fetchOcdContent on the decrypted video url, showing
 * the row's progress bar until the answer arrives. Other rows open the player straight away.
 * Either way MoviePlayerActivity receives the movie and the final url, plus a subtitle url when
 * the stream is resolved.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.LoadingDrawable;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class StreamClickListener implements View.OnClickListener {

    public final RFMActivity.MovieAdapter handler;
    public final Movie movie;
    public final RFMActivity.MovieHolder holder;
    public final int position;

    public StreamClickListener(RFMActivity.MovieAdapter handler, Movie movie, RFMActivity.MovieHolder holder, int position) {
        this.handler = handler;
        this.movie = movie;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Source names are compared ignoring case.
            if (movie.getOriginal_source().equalsIgnoreCase("watchsb") || movie.getOriginal_source().equalsIgnoreCase("streamsb")) {
                handler.progressBar = holder.rootView.findViewById(R.id.pro_bar);
                // Captured in a final local so the callback hides this row's bar even if another
                // click reassigns handler.progressBar first.
                final ProgressBar slideProgressBar = handler.progressBar;
                handler.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable loadingDrawable = new LoadingDrawable();
                handler.progressBar.setIndeterminateDrawable(loadingDrawable);
                handler.activity.progressDialog.fetchOcdContent(handler.helper.decrypt(movie.getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public final void onError(String error) {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.makeText(handler.activity, "Source Error").show();
                    }

                    @Override
                    public final void onSuccess(JSONObject response) {
                        try {
                            JSONObject streamData = response.getJSONObject("stream_data");
                            // optString gives "" when file is absent. A missing subs array counts
                            // as empty, so playback starts without subtitles.
                            String videoLink = streamData.optString("file");
                            JSONArray jsonArray = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                            String subsLink = "";
                            // The last entry labelled English wins: for example, two English
                            // tracks give the second one's file; with none, subsUrl stays empty.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    if (jsonObject.optString("label").equalsIgnoreCase("English"))
                                        subsLink = jsonObject.optString("file");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            slideProgressBar.setVisibility(View.GONE);
                            Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            // If the player is already in the task, the activities above it are
                            // closed rather than a second player being stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            intent.putExtra("subsUrl", subsLink);
                            intent.putExtra("finalUrl", videoLink);
                            view.getContext().startActivity(intent);
                        } catch (JSONException ex) {
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.makeText(handler.activity, "Source Error").show();
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movie);
                // The url is read from the adapter's list at position, not from movie; a position
                // past the end throws IndexOutOfBoundsException, which is logged, and nothing
                // starts.
                intent.putExtra("finalUrl", handler.items.get(position).getVideo());
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
