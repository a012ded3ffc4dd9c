/*
 * Plays a movie from a slider card and picks how to get the stream URL from the movie's original
 * source. For watchsb, streamsb and streamtape, it shows the card's progress bar with a
 * LoadingDrawable. It then resolves the link asynchronously through the activity's
 * connectivityChecker or navigator. On success it starts MoviePlayerActivity; otherwise it hides
 * the bar and shows a "Source Error" toast. Any other source starts the player at once.
 * holder.progressBar lives on the adapter and is reassigned on each resolving click.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.LoadingDrawable;
import unnamed.Movie;
import unnamed.StreamLinkResolver;
import unnamed.ToastHelper;

public final class SourceClickListener7 implements View.OnClickListener {
    public final ESActivity.SliderAdapter holder;
    public final Movie movie;
    public final ESActivity.SliderViewHolder viewHolder;
    /**
     * position is the adapter index fixed when the listener was built. The direct-play branch
     * reads holder.items at that index, and an IndexOutOfBoundsException there is caught below.
     */
    public final int position;

    public SourceClickListener7(ESActivity.SliderAdapter holder, Movie movie, ESActivity.SliderViewHolder viewHolder, int position) {
        this.holder = holder;
        this.movie = movie;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        try {
            // The comparison ignores case, so "StreamSB" also matches.
            if (movie.getOriginal_source().equalsIgnoreCase("watchsb") || movie.getOriginal_source().equalsIgnoreCase("streamsb")) {
                holder.progressBar = viewHolder.pageView.findViewById(R.id.progressBar17);
                // Each callback keeps this local copy, so it hides the bar it showed even if a
                // later click reassigns holder.progressBar in the meantime.
                final ProgressBar slideProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                final LoadingDrawable loadingDrawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(loadingDrawable);
                // The stored video string goes through holder.helper.decrypt before the fetch. The
                // callback runs after onClick has returned, so the outer try does not cover it.
                holder.activity.connectivityChecker.fetchOcdContent(holder.helper.decrypt(movie.getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        String streamUrl = "";
                        String subUrl = "";
                        try {
                            JSONObject dataObject = jsonObject.getJSONObject("stream_data");
                            // A missing "file" gives an empty stream URL rather than an error, and a
                            // missing subs an empty list. A missing stream_data goes to the catch below.
                            streamUrl = dataObject.optString("file");
                            // If "subs" is absent or not an array, an empty array is used instead,
                            // so the loop runs zero times and subUrl stays "".
                            JSONArray subArray = dataObject.optJSONArray("subs") != null ? dataObject.optJSONArray("subs") : new JSONArray();
                            for (int j = 0; j < subArray.length(); j++) {
                                try {
                                    JSONObject eachObject = subArray.getJSONObject(j);
                                    // If there are several English entries, the last one wins. If
                                    // there are none, the player receives an empty subsUrl.
                                    if (eachObject.optString("label").equalsIgnoreCase("English"))
                                        subUrl = eachObject.optString("file");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            slideProgressBar.setVisibility(View.GONE);
                            final Intent i = new Intent(view.getContext(), MoviePlayerActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MoviePlayerActivity to
                            // the top of the task and finishes the activities above it, instead of
                            // stacking a second player.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("movies", movie);
                            i.putExtra("subsUrl", subUrl);
                            i.putExtra("finalUrl", streamUrl);
                            view.getContext().startActivity(i);

                        } catch (JSONException e) {
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                            e.printStackTrace();

                        }
                    }
                    @Override
                    public void onError(String s) {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (movie.getOriginal_source().equalsIgnoreCase("streamtape")){
                holder.progressBar = viewHolder.pageView.findViewById(R.id.progressBar17);
                final ProgressBar slideProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                final LoadingDrawable loadingDrawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(loadingDrawable);
                StreamLinkResolver.prepare();
                holder.activity.navigator.fetchLink(holder.helper.decrypt(movie.getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String htmlContent) {
                        final int i = ESActivity.defaultIndex;
                        final String finalUrl;
                        String token = null;
                        String finalLnk;
                        if (htmlContent != null) {
                            Element htmlDoc = Jsoup.parse(htmlContent);
                            ArrayList<String> tokens = null;
                            // The page is parsed a second time here only to collect the script
                            // elements. Their joined text is searched for "&token=". tokens holds
                            // at most one entry, so tokens.get(size - 1) is that single token.
                            Elements scriptElementLink = Jsoup.parse(htmlContent).select("script");
                            if (scriptElementLink.toString().contains("&token=")) {
                                tokens = new ArrayList<>();
                                tokens.add(StreamLinkResolver.extractToken(scriptElementLink.toString()));
                            }
                            // A parsed Document's first element child is its html element, so
                            // text() gives the whole page text. For example, text ending in
                            // "id=7&token=old" is cut at the last "=" to "...id=7&token". It is
                            // then rebuilt as "...id=7&token=" plus the extracted token plus
                            // "&stream=1".
                            Element linkElement = htmlDoc.firstElementChild();
                            if (linkElement != null && linkElement.text().contains("=")) {
                                String lnk = linkElement.text();
                                String lnk1 = lnk.substring(0, lnk.lastIndexOf("="));

                                if (tokens != null) {
                                    finalLnk = "https:/" + lnk1 + "=" + tokens.get((tokens.size() - 1)) + "&stream=1";
                                    token = finalLnk;
                                }

                            }
                        }
                        // token stays null when the content is null, when the scripts lack
                        // "&token=", or when the page text has no "=". Only a non-null result from
                        // resolve starts the player.
                        finalUrl = StreamLinkResolver.resolve(token);
                        if (finalUrl != null) {
                            slideProgressBar.setVisibility(View.GONE);
                            final Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            // This branch has no subtitle source and sends an empty subsUrl.
                            intent.putExtra("subsUrl", "");
                            intent.putExtra("finalUrl", finalUrl);
                            view.getContext().startActivity(intent);

                        } else {
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });

            } else {
                // This branch shows no progress bar and does not call decrypt. It takes the URL
                // from holder.items at position rather than from this.movie.
                final Intent i = new Intent(view.getContext(), MoviePlayerActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("movies", movie);
                i.putExtra("finalUrl", holder.items.get(position).getVideo());
                view.getContext().startActivity(i);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }
    }
}
