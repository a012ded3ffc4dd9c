/*
 * Starts playback for a slider card. Sources other than streamtape, streamsb and watchsb (compared
 * ignoring case) go straight to MoviePlayerActivity with the video URL from the adapter's item
 * list. For the three listed sources the card's tv_mgs progress bar is shown, and the movie's
 * video value is decrypted through the adapter's helper and sent to a network call. That call's
 * callback hides the bar and either launches the player with the stream URL it got back or shows a
 * "Source Error" toast. Streamtape goes through networkHelper.fetchLink and StreamLinkResolver;
 * streamsb and watchsb go through dialogHelper.fetchOcdContent.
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
import unnamed.DatabaseStore;
import unnamed.StreamLinkResolver;
import unnamed.LoadingDrawable;
import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.UrlBuilder;

/**
 * Click listener for a slider card. Streamtape, streamsb and watchsb
 * links are resolved first while a progress bar is shown; other sources
 * are played directly from the stored video URL.
 */
public final class MrmPlayClickListener2 implements View.OnClickListener
{
    public final MRMActivity.SliderAdapter itemHolder;
    public final Movie movie;
    public final MRMActivity.SliderViewHolder viewHolder;
    public final int position;

    public MrmPlayClickListener2
    (
        MRMActivity.SliderAdapter itemHolder,
        Movie movie,
        MRMActivity.SliderViewHolder viewHolder,
        int position
    )
    {
        this.itemHolder = itemHolder;
        this.movie = movie;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The source test runs before any view work, so the direct path returns without touching
        // the progress bar.
        boolean specialSource;
        try {
            specialSource = movie.getOriginal_source().equalsIgnoreCase("streamtape")
                || movie.getOriginal_source().equalsIgnoreCase("streamsb")
                || movie.getOriginal_source().equalsIgnoreCase("watchsb");
        } catch(IndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return;
        }
        try
         {
            if(!specialSource)
            {
                // Other sources: play the stored video URL of this position.
                Intent streamIntent = new Intent(view.getContext(), MoviePlayerActivity.class);
                streamIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                streamIntent.putExtra("movies", movie);
                // The URL comes from the adapter's items at the bound position, not from movie; a
                // position past the list end throws and is logged by the outer catch.
                streamIntent.putExtra("finalUrl", itemHolder.items.get(position).getVideo());
                view.getContext().startActivity(streamIntent);
                return;
            }
            itemHolder.progressBar = viewHolder.itemView.findViewById(R.id.tv_mgs);
            // The bar is kept in a final local because itemHolder.progressBar belongs to the
            // adapter and a later click may reassign it; the callbacks must hide this card's bar.
            final ProgressBar slideProgressBar = itemHolder.progressBar;
            itemHolder.progressBar.setVisibility(View.VISIBLE);
            LoadingDrawable loadingDrawable =  new LoadingDrawable();
            itemHolder.progressBar.setIndeterminateDrawable(loadingDrawable);
            if(movie.getOriginal_source().equalsIgnoreCase("streamtape"))
            {
                // prepare runs before the request is sent, and resolve is later applied to the
                // result of MRMActivity.extractStreamUrl on the raw response string.
                StreamLinkResolver.prepare();
                itemHolder.activity.networkHelper.fetchLink(itemHolder.helper.decrypt(movie.getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public final void onError(String error)
                    {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(itemHolder.activity, "Source Error").show();
                    }
                    @Override
                    public final void onSuccess(String response)
                    {
                        String stapeUrl = StreamLinkResolver.resolve(MRMActivity.extractStreamUrl(response));
                        // A null result from resolve counts as a failed source: the bar is hidden
                        // and the same toast as in onError is shown.
                        if(stapeUrl != null)
                        {
                            slideProgressBar.setVisibility(View.GONE);
                            Intent videoIntent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            videoIntent.putExtra("movies", movie);
                            videoIntent.putExtra("subsUrl", "");
                            // UrlBuilder.putExtraAndStart receives the intent, the finalUrl key,
                            // the resolved URL and the clicked view, in place of the direct
                            // putExtra and startActivity used in the other branches.
                            UrlBuilder.putExtraAndStart(videoIntent, "finalUrl", stapeUrl, view, videoIntent);
                        }
                        else
                        {
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(itemHolder.activity, "Source Error").show();
                        }
                    }
                });
            }
            else
            {
                itemHolder.activity.dialogHelper.fetchOcdContent(itemHolder.helper.decrypt(movie.getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public final void onError(String error)
                    {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(itemHolder.activity, "Source Error").show();
                    }
                    @Override
                    public final void onSuccess(JSONObject response)
                    {
                        try {
                            // A response without stream_data throws and reaches the catch below,
                            // which hides the bar and shows the toast; a missing file key instead
                            // gives an empty string from optString.
                            JSONObject streamData = response.getJSONObject("stream_data");
                            String videoUrl = streamData.optString("file");
                            // An absent or non-array subs value becomes an empty array, so the
                            // loop is skipped and subsUrl stays empty.
                            JSONArray subsArray = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                            String subsUrl = "";

                            for(int i = 0; i < subsArray.length(); ++i) {
                                try {
                                    JSONObject subtitleObject = subsArray.getJSONObject(i);
                                    // The loop does not stop at a match, so the last entry
                                    // labelled English (any case) wins, e.g. with two English
                                    // entries the second file is used; a malformed entry is logged
                                    // and skipped.
                                    if (subtitleObject.optString("label").equalsIgnoreCase("English")) {
                                        subsUrl = subtitleObject.optString("file");
                                    }
                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                }
                            }

                            slideProgressBar.setVisibility(View.GONE);
                            Intent videoIntent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            videoIntent.putExtra("movies", movie);
                            videoIntent.putExtra("subsUrl", subsUrl);
                            videoIntent.putExtra("finalUrl", videoUrl);
                            view.getContext().startActivity(videoIntent);

                        } catch (JSONException e) {
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(itemHolder.activity, "Source Error").show();
                            e.printStackTrace();
                        }
                    }
                });
            }

         } catch(IndexOutOfBoundsException ex) {
            ex.printStackTrace();
         }
    }
}
