/*
 * On click, this shows the activity's progress dialog and asks its DatabaseStore for a link to the
 * movie. The request is built from the movie's video URL followed by output from the adapter's
 * helper. The reply is parsed as a JSON array; the url and subs of its first object are run
 * through helper.decrypt and passed with the movie and the raw headers to MoviePlayerActivity. A
 * JSON parse error, a network error, or a reply that fails the launch check dismisses the dialog
 * and shows a "Source Error" toast.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class MovieSourceClickListener5 implements View.OnClickListener {
    public final WLMoviesDetails.FileAdapter holder;
    public final Movie movie;

    public MovieSourceClickListener5(WLMoviesDetails.FileAdapter holder, Movie movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        try {
            holder.activity.progressDialog.applyLayout();
            String url = movie.getVideo();
            holder.activity.progressDialog.applyStyle();
            holder.activity.progressDialog.applyWindow();
            // The dialog is shown before the request is sent, so the callbacks can use isShowing()
            // to tell whether it is still up when the reply arrives.
            holder.activity.progressDialog.show();
            DatabaseStore databaseStore = holder.activity.listHelper;
            databaseStore.fetchLink(url + holder.helper.decrypt("") + holder.helper.buildToken(), new DatabaseStore.LinkCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONArray array = new JSONArray(data);
                        // Only element 0 is read, and any further entries are ignored. An empty
                        // array makes getJSONObject throw JSONException, which is handled below as
                        // a source error.
                        JSONObject json = array.getJSONObject(0);
                        
                        String movieUrl = holder.helper.decrypt(json.getString("url"));
                        String subsUrl = holder.helper.decrypt(json.getString("subs"));
                        // Unlike url and subs, headers is passed on as received, without going
                        // through decrypt.
                        String headers = json.getString("headers");
                        
                        // The dialog must still be showing for the player to start. If it was
                        // dismissed before the reply arrived, control goes to the else branch.
                        if (holder.activity.progressDialog.isShowing() && (movieUrl.contains(".mkv") || movieUrl.contains(".avi") || movieUrl.contains(".mp4") || movieUrl.contains(".mpd") || movieUrl.contains(""))) {
                            
                            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            intent.putExtra("finalUrl", movieUrl);
                            intent.putExtra("videoID", movie.getId());
                            intent.putExtra("subsUrl", subsUrl);
                            intent.putExtra("finalHeaders", headers);
                            v.getContext().startActivity(intent);
                        } else {
                            // The toast appears only while the dialog is still up, so a reply that
                            // arrives after dismissal is dropped silently.
                            if (holder.activity.progressDialog.isShowing()) {
                                holder.activity.progressDialog.dismissLoading();
                                ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                            }
                        }
                    } catch (JSONException e) {
                        holder.activity.progressDialog.dismissLoading();
                        ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                    }
                }
                
                @Override
                public void onError(String error) {
                    // Network or request failures reach the user the same way as unparseable
                    // replies: the dialog is dismissed and the same error toast is shown.
                    holder.activity.progressDialog.dismissLoading();
                    ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                }
            });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
