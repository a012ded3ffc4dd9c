/*
 * Starts playback of a PCMActivity slider item, choosing a route from the movie's original source
 * name. For watchsb or streamsb it shows the slide's spinner and asks the session manager for
 * stream data using the decrypted video value. It then passes the file URL and an English subtitle
 * URL to MoviePlayerActivity. For streamtape it fetches a page through the auth helper and builds
 * a URL from the page text and a script token. It resolves that URL before launching the player.
 * Any other source plays the item's video value directly.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ApiClient;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.LoadingDrawable;
import unnamed.Movie;
import unnamed.StreamLinkResolver;
import unnamed.ToastHelper;
import unnamed.UrlBuilder;

public final class PcmSourceClickListener2 implements View.OnClickListener {
    public final PCMActivity.SliderAdapter parent;
    public final Movie movie;
    public final PCMActivity.SliderViewHolder holder;
    public final int position;

    public PcmSourceClickListener2(PCMActivity.SliderAdapter parent, Movie movie, PCMActivity.SliderViewHolder holder, int position) {
        this.parent = parent;
        this.movie = movie;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // Source names are compared without regard to case, so "WatchSB" and "watchsb" take
            // the same branch. A null original source throws NullPointerException here, and the
            // catch below does not handle it.
            if (movie.getOriginal_source().equalsIgnoreCase("watchsb") || movie.getOriginal_source().equalsIgnoreCase("streamsb")) {
                // The spinner is looked up inside this slide's view and stored on the adapter. The
                // callbacks hide the final local copy, which stays tied to this click even if a
                // later click replaces the adapter field.
                parent.progressBar = holder.slideView.findViewById(R.id.progressBar2);
                final ProgressBar slideProgressBar = parent.progressBar;
                parent.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable loadingDrawable = new LoadingDrawable();
                parent.progressBar.setIndeterminateDrawable(loadingDrawable);

                parent.outer.sessionManager.fetchOcdContent(parent.helper.decrypt(movie.getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            JSONObject resp = result.getJSONObject("stream_data");
                            String fileUrl = resp.optString("file");
                            // A missing "subs" array is treated as empty, which leaves subsUrl as
                            // the empty string.
                            JSONArray subsArray = resp.optJSONArray("subs") != null ? resp.optJSONArray("subs") : new JSONArray();
                            String subsUrl = "";

                            for (int i = 0; i < subsArray.length(); i++) {
                                try {
                                    JSONObject obj = subsArray.getJSONObject(i);
                                    String label = obj.optString("label");
                                    // The label match ignores case. If several entries are
                                    // labelled English, the last one wins.
                                    if (label.equalsIgnoreCase("English")) {
                                        subsUrl = obj.optString("file");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Each exit from this request hides the spinner: the launch here, the
                            // JSON error below and onError.
                            slideProgressBar.setVisibility(View.GONE);
                            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                            // With FLAG_ACTIVITY_CLEAR_TOP, if MoviePlayerActivity is already in
                            // the task, the activities above it are closed instead of a second
                            // player being stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            intent.putExtra("subsUrl", subsUrl);
                            intent.putExtra("finalUrl", fileUrl);
                            v.getContext().startActivity(intent);

                        } catch (JSONException e) {
                            // A response without a "stream_data" object ends here, with the Source
                            // Error toast and no launch.
                            slideProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(parent.outer, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String reason) {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(parent.outer, "Source Error").show();
                    }
                });
            } else if (movie.getOriginal_source().equalsIgnoreCase("streamtape")){

                parent.progressBar = holder.slideView.findViewById(R.id.progressBar2);
                final ProgressBar slideProgressBar = parent.progressBar;
                parent.progressBar.setVisibility(View.VISIBLE);

                LoadingDrawable loadingDrawable = new LoadingDrawable();
                parent.progressBar.setIndeterminateDrawable(loadingDrawable);
                // prepare runs before the fetch starts, so it always comes before the resolve call
                // in the callback.
                StreamLinkResolver.prepare();

                parent.outer.authHelper.fetchLink(parent.helper.decrypt(movie.getVideo()), new DatabaseStore.LinkCallback() {
                            @Override
                            public void onSuccess(String html) {
                                String data = null;

                                // A null page skips all parsing, which leaves data null when it is
                                // handed to resolve.
                                if(html!=null) {
                                    Element pvtDoc = Jsoup.parse(html);
                                    Elements pvtE = Jsoup.parse(html).select("script");
                                    List<String> tokenList = null;

                                    // The token is looked for in the joined text of all script
                                    // elements. The token list is built only when that text
                                    // contains the "&token=" marker.
                                    if (pvtE.toString().contains("&token=")) {
                                        tokenList = new ArrayList<>();
                                        String token = StreamLinkResolver.extractToken(pvtE.toString());
                                        tokenList.add(token);
                                    }

                                    // The page text comes from the document's first child element
                                    // and is cut before its last equals sign. For text ending in
                                    // "id=42", everything before "=42" is kept. Text with no
                                    // equals sign leaves raw null.
                                    Element container = pvtDoc.firstElementChild();
                                    if (container != null) {
                                        String content = container.text();
                                        int eqIndex = content.lastIndexOf("=");
                                        String raw = eqIndex >= 0 ? content.substring(0, eqIndex) : null;
                                        // A URL is assembled only when both a token and the cut
                                        // text exist. Otherwise data stays null.
                                        if (tokenList != null && raw != null) {
                                            data = UrlBuilder.concat(DatabaseHelper.join("https:/", raw, "="), tokenList.get(tokenList.size() - 1), "&stream=1");
                                        }
                                    }
                                }

                                String finalUrl = StreamLinkResolver.resolve(data);

                                // A null resolved URL ends in the Source Error toast instead of a
                                // player launch.
                                if (finalUrl != null) {
                                    slideProgressBar.setVisibility(View.GONE);
                                    Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies", movie);
                                    // This route carries no subtitles, so subsUrl is always empty.
                                    intent.putExtra("subsUrl", "");
                                    UrlBuilder.putExtraAndStart(intent, "finalUrl", finalUrl, v, intent);
                                } else {
                                    slideProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(parent.outer, "Source Error").show();
                                }
                            }

                    @Override
                    public void onError(String reason) {
                        slideProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(parent.outer, "Source Error").show();
                    }
                        });
            } else {
                // Other sources need no lookup, and no spinner is shown.
                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movie);
                // The URL comes from the adapter's item at the stored position, not from movie,
                // and is used without decryption. A position past the end of items makes get throw
                // IndexOutOfBoundsException.
                intent.putExtra("finalUrl", parent.items.get(position).getVideo());
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught. It is logged, and the click starts
            // nothing.
            e.printStackTrace();
        }
    }
}
