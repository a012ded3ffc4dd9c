/*
 * Handles a click on a movie card in Global1MoviesActivity by choosing, from the movie's original
 * source string, which screen to open and how to get a playable URL. Sources matching the first
 * two checks open a details screen at once. A set of named sources instead show the card's loading
 * bar, decrypt the stored video value with the adapter's helper and fetch or post to it. They then
 * turn the reply (JSON, script text, an HTML link or a second fetch) into a final URL, which
 * MoviePlayerActivity receives with the movie and a subtitle URL. Any other source starts the
 * player with the stored video value as it is.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.ScriptDecoder;
import unnamed.StreamLinkResolver;
import org.jsoup.nodes.Element;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.ToastHelper;
import org.jsoup.Jsoup;
import unnamed.UrlBuilder;
import unnamed.ScriptPattern;
import org.jsoup.select.Elements;

/**
 * One instance is bound to one card: holder gives access to the activity, helper and context, and
 * itemHolder gives the card's current position and views.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final Global1MoviesActivity.MovieAdapter holder;
    public final Global1MoviesActivity.MovieViewHolder itemHolder;
    /**
     * Every player intent built here receives this movie as its movies extra. The source test and
     * most video values come from displayedMovies at the card's current position instead, so the
     * two can differ if the list changed after binding.
     */
    public final Movie movie;

    public SourceClickListener(Global1MoviesActivity.MovieAdapter holder, Global1MoviesActivity.MovieViewHolder itemHolder, Movie movie) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.movie = movie;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch re-reads the entry at itemHolder.getAdapterPosition() instead of caching it,
        // so every check sees the card's position at click time. A position outside
        // displayedMovies throws IndexOutOfBoundsException, which the catch at the end turns into
        // a stack trace and no navigation.
        Global1MoviesActivity.MovieViewHolder itemHolder = this.itemHolder;
        Global1MoviesActivity.MovieAdapter holder = this.holder;
        Intent intent;
        try {
            // Branch order matters. The first two checks use case-sensitive substring tests, and
            // the rest use case-insensitive whole-string equality. A source containing the first
            // marker goes to the first details screen even if it also contains the second. A
            // source that merely includes one of the later names, for example with a suffix, falls
            // through to the direct-play default.
            boolean contains = holder.activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().contains("1derLand");
            Global1MoviesActivity activity = holder.activity;
            Movie movie = this.movie;
            if (contains) {
                // Details screens get the displayedMovies entry with isItFav set to true, not
                // this.movie, and are started by the shared startActivity call after the branch
                // chain.
                intent = new Intent(view.getContext(), WLMoviesDetails.class);
                intent.putExtra("favMovies", activity.displayedMovies.get(itemHolder.getAdapterPosition()));
                intent.putExtra("isItFav", true);
            } else if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().contains("Popcorn") || activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().contains("-Tor")) {
                intent = new Intent(view.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("favMovies", activity.displayedMovies.get(itemHolder.getAdapterPosition()));
                intent.putExtra("isItFav", true);
            } else {
                // From here on each named source works asynchronously: it starts a request and
                // returns at once. The startActivity at the end of the method is therefore reached
                // only by the details branches and the default branch.
                if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("watchsb") || activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("streamsb")) {
                    // The bar is looked up inside this card and also stored on the activity, which
                    // every click overwrites. The callbacks below use the local copy, so they hide
                    // the bar of the card that started the request.
                    activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                    ProgressBar progressBar = activity.loadingBar;
                    // findViewById gives null when the card has no loadingBar, hence the null
                    // check before every visibility change in these branches.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // The decrypted video value goes through the activity's sourceLoader, whose
                    // callback delivers parsed JSON rather than raw text.
                    activity.sourceLoader.fetchOcdContent(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new ApiClient.ResultCallback() {
                        @Override // unnamed.ApiClient.ResultCallback
                        public final void onSuccess(JSONObject jSONObject) {
                            View view2 = view;
                            try {
                                // stream_data is required: getJSONObject throws when it is missing
                                // or not an object, which lands in the catch below with a toast.
                                // file is optional and becomes an empty string when absent.
                                JSONObject jSONObject2 = jSONObject.getJSONObject("stream_data");
                                String optString = jSONObject2.optString("file");
                                // Subtitles are optional. Without a subs array the loop runs zero
                                // times and subsUrl is sent as an empty string.
                                JSONArray jSONArray = jSONObject2.optJSONArray("subs") != null ? jSONObject2.optJSONArray("subs") : new JSONArray();
                                String str = "";
                                // The loop does not stop at the first match, so the last entry
                                // labelled English in any letter case wins. With entries labelled
                                // English, French and english, the third one's file is used. An
                                // entry that is not an object is skipped by the inner catch, and
                                // the loop goes on.
                                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                    try {
                                        JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                                        if (jSONObject3.optString("label").equalsIgnoreCase("English")) {
                                            str = jSONObject3.optString("file");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                ProgressBar progressBar2 = progressBar;
                                if (progressBar2 != null) {
                                    progressBar2.setVisibility(View.GONE);
                                }
                                // The player gets this.movie, the chosen subtitle URL and the
                                // stream file, either of which may be an empty string.
                                Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra("movies", movie);
                                intent2.putExtra("subsUrl", str);
                                intent2.putExtra("finalUrl", optString);
                                view2.getContext().startActivity(intent2);
                            } catch (JSONException e2) {
                                // Only a failed stream_data lookup ends up here, because the inner
                                // catch absorbs errors in subtitle entries.
                                ProgressBar progressBar3 = progressBar;
                                if (progressBar3 != null) {
                                    progressBar3.setVisibility(View.GONE);
                                }
                                ToastHelper.showError(holder.activity, "Source Error").show();
                                e2.printStackTrace();
                            }
                        }

                        @Override // unnamed.ApiClient.ResultCallback
                        public final void onError(String str) {
                            // The loader's error text is not used; the bar is hidden and the
                            // generic toast is shown.
                            ProgressBar progressBar3 = progressBar;
                            if (progressBar3 != null) {
                                progressBar3.setVisibility(View.GONE);
                            }
                            ToastHelper.showError(holder.activity, "Source Error").show();
                        }
                    });
                    return;
                } else {
                    // Every named branch below follows the same frame: show the bar, decrypt the
                    // stored video value and make a request. In the callback it hides the bar and
                    // either starts the player with an empty subsUrl or shows Source Error.
                    if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("streamtape")) {
                        activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                        ProgressBar progressBar2 = activity.loadingBar;
                        if (progressBar2 != null) {
                            progressBar2.setVisibility(View.VISIBLE);
                        }
                        // StreamLinkResolver.prepare runs before the request is made, and its
                        // resolve is applied to the reply in onSuccess.
                        StreamLinkResolver.prepare();
                        // This branch and the next three reuse the activity's existing
                        // streamResolver, whereas three later branches replace it with a new
                        // DatabaseStore first.
                        activity.streamResolver.fetchLink(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new DatabaseStore.LinkCallback() {
                            @Override // unnamed.DatabaseStore.LinkCallback
                            public final void onSuccess(String str) {
                                View view2 = view;
                                // The reply text is first narrowed by
                                // Global1MoviesActivity.extractStreamUrl and then passed to
                                // resolve. Only a non-null result starts the player.
                                String streamUrl = StreamLinkResolver.resolve(Global1MoviesActivity.extractStreamUrl(str));
                                if (streamUrl != null) {
                                    ProgressBar progressBar3 = progressBar2;
                                    if (progressBar3 != null) {
                                        progressBar3.setVisibility(View.GONE);
                                    }
                                    Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent2.putExtra("movies", movie);
                                    intent2.putExtra("subsUrl", "");
                                    // The intent, key, URL and view are handed to
                                    // UrlBuilder.putExtraAndStart; this branch does not call
                                    // startActivity itself.
                                    UrlBuilder.putExtraAndStart(intent2, "finalUrl", streamUrl, view2, intent2);
                                } else {
                                    ProgressBar progressBar4 = progressBar2;
                                    if (progressBar4 != null) {
                                        progressBar4.setVisibility(View.GONE);
                                    }
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }

                            @Override // unnamed.DatabaseStore.LinkCallback
                            public final void onError(String str) {
                                ProgressBar progressBar3 = progressBar2;
                                if (progressBar3 != null) {
                                    progressBar3.setVisibility(View.GONE);
                                }
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });
                        return;
                    } else {
                        // Script-search branch: fetch the page, look for m3u8 in its scripts, then
                        // pull the file value out.
                        if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("streamwish")) {
                            activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                            ProgressBar progressBar3 = activity.loadingBar;
                            if (progressBar3 != null) {
                                progressBar3.setVisibility(View.VISIBLE);
                            }
                            activity.streamResolver.fetchLink(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new DatabaseStore.LinkCallback() {
                                @Override // unnamed.DatabaseStore.LinkCallback
                                public final void onSuccess(String str) {
                                    // The outer HTML of every script element in the page is joined
                                    // into one string, so the search covers all scripts at once. A
                                    // page whose scripts lack the text m3u8 is treated as a failed
                                    // source.
                                    String content = new Elements[]{Jsoup.parse(str).select("script")}[0].toString();
                                    if (content.contains("m3u8")) {
                                        ProgressBar progressBar4 = progressBar3;
                                        if (progressBar4 != null) {
                                            progressBar4.setVisibility(View.GONE);
                                        }
                                        // Flag 8 is Pattern.MULTILINE. The lookbehind and
                                        // lookahead keep only the text after file:" up to the next
                                        // double quote, matched lazily. For the text
                                        // file:"a/b.m3u8",label:"x" the match is a/b.m3u8.
                                        Pattern compile = Pattern.compile("(?<=file:\").*?(?=\")", 8);
                                        ScriptPattern unpacker = ScriptDecoder.PATTERN;
                                        // ScriptDecoder.decode is tried on the script text first.
                                        // When it returns non-null, the search runs on its output;
                                        // otherwise it runs on the raw text.
                                        String unpacked = ScriptDecoder.decode(content);
                                        Matcher matcher = unpacked != null ? compile.matcher(unpacked) : compile.matcher(content);
                                        if (matcher.find()) {
                                            String group = matcher.group(0);
                                            View view2 = view;
                                            Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent2.putExtra("movies", movie);
                                            intent2.putExtra("subsUrl", "");
                                            UrlBuilder.putExtraAndStart(intent2, "finalUrl", group, view2, intent2);
                                            return;
                                        }
                                        // Reached when no file value is found; the bar was already
                                        // hidden above, so only the toast remains.
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    } else {
                                        ProgressBar progressBar4 = progressBar3;
                                        if (progressBar4 != null) {
                                            progressBar4.setVisibility(View.GONE);
                                        }
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                }

                                @Override // unnamed.DatabaseStore.LinkCallback
                                public final void onError(String str) {
                                    ProgressBar progressBar4 = progressBar3;
                                    if (progressBar4 != null) {
                                        progressBar4.setVisibility(View.GONE);
                                    }
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            });
                            return;
                        } else {
                            if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("streamhide")) {
                                activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                                ProgressBar progressBar4 = activity.loadingBar;
                                if (progressBar4 != null) {
                                    progressBar4.setVisibility(View.VISIBLE);
                                }
                                activity.streamResolver.fetchLink(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new DatabaseStore.LinkCallback() {
                                    @Override // unnamed.DatabaseStore.LinkCallback
                                    public final void onSuccess(String str) {
                                        // Same as the previous branch but without the
                                        // ScriptDecoder step: the file pattern is searched
                                        // directly in the joined script text.
                                        String content = new Elements[]{Jsoup.parse(str).select("script")}[0].toString();
                                        if (content.contains("m3u8")) {
                                            ProgressBar progressBar5 = progressBar4;
                                            if (progressBar5 != null) {
                                                progressBar5.setVisibility(View.GONE);
                                            }
                                            Matcher matcher = Pattern.compile("(?<=file:\").*?(?=\")", 8).matcher(content);
                                            if (matcher.find()) {
                                                String group = matcher.group(0);
                                                View view2 = view;
                                                Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent2.putExtra("movies", movie);
                                                intent2.putExtra("subsUrl", "");
                                                UrlBuilder.putExtraAndStart(intent2, "finalUrl", group, view2, intent2);
                                                return;
                                            }
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        } else {
                                            ProgressBar progressBar5 = progressBar4;
                                            if (progressBar5 != null) {
                                                progressBar5.setVisibility(View.GONE);
                                            }
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        }
                                    }

                                    @Override // unnamed.DatabaseStore.LinkCallback
                                    public final void onError(String str) {
                                        ProgressBar progressBar5 = progressBar4;
                                        if (progressBar5 != null) {
                                            progressBar5.setVisibility(View.GONE);
                                        }
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                });
                                return;
                            } else {
                                if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("dood")) {
                                    activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                                    ProgressBar progressBar5 = activity.loadingBar;
                                    if (progressBar5 != null) {
                                        progressBar5.setVisibility(View.VISIBLE);
                                    }
                                    // This source needs two requests: the first reply is scanned
                                    // for a path, and that path is fetched on the video's host to
                                    // get the final URL.
                                    activity.streamResolver.fetchLink(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new DatabaseStore.LinkCallback() {
                                        @Override // unnamed.DatabaseStore.LinkCallback
                                        public final void onSuccess(String str) {
                                            StringBuilder builder = new StringBuilder("https://");
                                            String videoUrl = holder.helper.decrypt(movie.getVideo());
                                            String host;
                                            try {
                                                host = new URL(videoUrl).getHost();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                host = null;
                                            }
                                            String str2 = UrlBuilder.concat(builder, host, "/");
                                            // The pattern starts with a lookahead, so the match
                                            // begins at /pass_md5 and runs lazily up to the next
                                            // single quote, which it leaves out. In
                                            // ('/pass_md5/abc/def') the match is
                                            // /pass_md5/abc/def. With no match the error path
                                            // runs.
                                            Matcher matcher = Pattern.compile("(?=/pass_md5).*?(?=')").matcher(str);
                                            if (matcher.find()) {
                                                // The matched path is appended to the https host
                                                // base built above, and the second request reuses
                                                // the activity's streamResolver.
                                                String str3 = DatabaseHelper.newBuilder(str2).append(matcher.group(0)).toString();
                                                // The bar stays visible across both requests. It is
                                                // hidden only in the second request's callbacks or
                                                // when the first request fails.
                                                holder.activity.streamResolver.fetchLink(str3, new DatabaseStore.LinkCallback() {
                                                    @Override // unnamed.DatabaseStore.LinkCallback
                                                    public final void onSuccess(String str4) {
                                                        ProgressBar progressBar6 = progressBar5;
                                                        if (progressBar6 != null) {
                                                            progressBar6.setVisibility(View.GONE);
                                                        }
                                                        Intent intent2 = new Intent(view.getContext(), MoviePlayerActivity.class);
                                                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent2.putExtra("movies", movie);
                                                        intent2.putExtra("subsUrl", "");
                                                        // The second reply text itself becomes finalUrl.
                                                        intent2.putExtra("finalUrl", str4);
                                                        view.getContext().startActivity(intent2);
                                                    }

                                                    @Override // unnamed.DatabaseStore.LinkCallback
                                                    public final void onError(String str4) {
                                                        ProgressBar progressBar6 = progressBar5;
                                                        if (progressBar6 != null) {
                                                            progressBar6.setVisibility(View.GONE);
                                                        }
                                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                                    }
                                                });
                                            } else {
                                                ProgressBar progressBar6 = progressBar5;
                                                if (progressBar6 != null) {
                                                    progressBar6.setVisibility(View.GONE);
                                                }
                                                ToastHelper.showError(holder.activity, "Source Error").show();
                                            }
                                        }

                                        @Override // unnamed.DatabaseStore.LinkCallback
                                        public final void onError(String str) {
                                            ProgressBar progressBar6 = progressBar5;
                                            if (progressBar6 != null) {
                                                progressBar6.setVisibility(View.GONE);
                                            }
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        }
                                    });
                                    return;
                                } else {
                                    // Instead of a plain fetch, this branch posts a form to the
                                    // decrypted URL and reads a download link from the returned
                                    // HTML.
                                    if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("ulflix")) {
                                        activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                                        ProgressBar progressBar6 = activity.loadingBar;
                                        if (progressBar6 != null) {
                                            progressBar6.setVisibility(View.VISIBLE);
                                        }
                                        // The form carries the last path segment of the decrypted
                                        // video URL as id, so for a value ending in /abc123 the
                                        // body starts op=download2&id=abc123. A URL with no path
                                        // segment gives null, which string concatenation writes as
                                        // the text null.
                                        String sb = "op=download2&id=" + Uri.parse(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo())).getLastPathSegment()
                                                + "&rand=&referer=&method_free=&method_premium=1&adblock_detected=1";
                                        // A fresh DatabaseStore replaces the activity's
                                        // streamResolver before posting; the decrypted URL is both
                                        // the post target and the source of id.
                                        activity.streamResolver = new DatabaseStore(holder.context);
                                        activity.streamResolver.postForm(holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), sb, new DatabaseStore.LinkCallback() {
                                            @Override // unnamed.DatabaseStore.LinkCallback
                                            public final void onSuccess(String str) {
                                                // Only the first anchor with class downloadbtn is
                                                // read. This branch and the next two build their
                                                // toasts from the adapter's context rather than from
                                                // the activity.
                                                Element link = Jsoup.parse(str).select("a.downloadbtn").first();
                                                if (link != null) {
                                                    ProgressBar progressBar7 = progressBar6;
                                                    if (progressBar7 != null) {
                                                        progressBar7.setVisibility(View.GONE);
                                                    }
                                                    // href is taken as written in the page. Anything not
                                                    // starting with http, such as a relative link, or a
                                                    // missing anchor, hides the bar and shows the error.
                                                    String href = link.attr("href");
                                                    if (href.startsWith("http")) {
                                                        View view2 = view;
                                                        Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent2.putExtra("movies", movie);
                                                        intent2.putExtra("subsUrl", "");
                                                        UrlBuilder.putExtraAndStart(intent2, "finalUrl", href, view2, intent2);
                                                        return;
                                                    }
                                                    ProgressBar progressBar8 = progressBar6;
                                                    if (progressBar8 != null) {
                                                        progressBar8.setVisibility(View.GONE);
                                                    }
                                                    ToastHelper.showError(holder.context, "Source Error").show();
                                                } else {
                                                    ProgressBar progressBar8 = progressBar6;
                                                    if (progressBar8 != null) {
                                                        progressBar8.setVisibility(View.GONE);
                                                    }
                                                    ToastHelper.showError(holder.context, "Source Error").show();
                                                }
                                            }

                                            @Override // unnamed.DatabaseStore.LinkCallback
                                            public final void onError(String str) {
                                                ProgressBar progressBar7 = progressBar6;
                                                if (progressBar7 != null) {
                                                    progressBar7.setVisibility(View.GONE);
                                                }
                                                ToastHelper.showError(holder.context, "Source Error").show();
                                            }
                                        });
                                        return;
                                    } else {
                                        // Also posts a form, but to a URL stored in the video
                                        // value together with a file code.
                                        if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("streamruby")) {
                                            activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                                            ProgressBar progressBar7 = activity.loadingBar;
                                            if (progressBar7 != null) {
                                                progressBar7.setVisibility(View.VISIBLE);
                                            }
                                            String[] split = holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()).split("\\|");
                                            String str = "op=embed&file_code=" + split[1].replace(".html", "");
                                            activity.streamResolver = new DatabaseStore(holder.context);
                                            activity.streamResolver.postForm(split[0], str, new DatabaseStore.LinkCallback() {
                                                @Override // unnamed.DatabaseStore.LinkCallback
                                                public final void onSuccess(String str2) {
                                                    // From here the reply is handled like the earlier
                                                    // script-search branch that tries ScriptDecoder
                                                    // first.
                                                    String content = new Elements[]{Jsoup.parse(str2).select("script")}[0].toString();
                                                    if (content.contains("m3u8")) {
                                                        ProgressBar progressBar8 = progressBar7;
                                                        if (progressBar8 != null) {
                                                            progressBar8.setVisibility(View.GONE);
                                                        }
                                                        Pattern compile = Pattern.compile("(?<=file:\").*?(?=\")", 8);
                                                        ScriptPattern unpacker = ScriptDecoder.PATTERN;
                                                        String unpacked = ScriptDecoder.decode(content);
                                                        Matcher matcher = unpacked != null ? compile.matcher(unpacked) : compile.matcher(content);
                                                        if (matcher.find()) {
                                                            String group = matcher.group(0);
                                                            View view2 = view;
                                                            Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            intent2.putExtra("movies", movie);
                                                            intent2.putExtra("subsUrl", "");
                                                            UrlBuilder.putExtraAndStart(intent2, "finalUrl", group, view2, intent2);
                                                            return;
                                                        }
                                                        ProgressBar progressBar9 = progressBar7;
                                                        if (progressBar9 != null) {
                                                            progressBar9.setVisibility(View.GONE);
                                                        }
                                                        ToastHelper.showError(holder.context, "Source Error").show();
                                                    } else {
                                                        ProgressBar progressBar9 = progressBar7;
                                                        if (progressBar9 != null) {
                                                            progressBar9.setVisibility(View.GONE);
                                                        }
                                                        ToastHelper.showError(holder.context, "Source Error").show();
                                                    }
                                                }

                                                @Override // unnamed.DatabaseStore.LinkCallback
                                                public final void onError(String str2) {
                                                    ProgressBar progressBar8 = progressBar7;
                                                    if (progressBar8 != null) {
                                                        progressBar8.setVisibility(View.GONE);
                                                    }
                                                    ToastHelper.showError(holder.context, "Source Error").show();
                                                }
                                            });
                                            return;
                                        } else {
                                            // Fetches JSON from a URL made of a stored preference
                                            // value followed by the decrypted video value, using a
                                            // new DatabaseStore.
                                            if (activity.displayedMovies.get(itemHolder.getAdapterPosition()).getOriginal_source().equalsIgnoreCase("sharedisk")) {
                                                activity.loadingBar = itemHolder.cardView.findViewById(R.id.loadingBar);
                                                ProgressBar progressBar8 = activity.loadingBar;
                                                if (progressBar8 != null) {
                                                    progressBar8.setVisibility(View.VISIBLE);
                                                }
                                                // getInstance is called with the adapter's context
                                                // before the static getSdiskValue is read; its
                                                // return value is not kept.
                                                Prefs.getInstance(holder.context).getClass();
                                                String sdiskValue = Prefs.getSdiskValue();
                                                activity.streamResolver = new DatabaseStore(holder.context);
                                                activity.streamResolver.fetchLink(sdiskValue + holder.helper.decrypt(activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo()), new DatabaseStore.LinkCallback() {
                                                    @Override // unnamed.DatabaseStore.LinkCallback
                                                    public final void onSuccess(String str2) {
                                                        View view2 = view;
                                                        try {
                                                            ProgressBar progressBar9 = progressBar8;
                                                            if (progressBar9 != null) {
                                                                progressBar9.setVisibility(View.GONE);
                                                            }
                                                            // The reply must be a JSON object with a string
                                                            // video_url; a missing key or a non-JSON reply
                                                            // throws JSONException and reaches the catch. Spaces
                                                            // become %20, so a b.mp4 turns into a%20b.mp4, and
                                                            // the result must start with http.
                                                            String replace = new JSONObject(str2).getString("video_url").replace(" ", "%20");
                                                            if (replace.startsWith("http")) {
                                                                Intent intent2 = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                intent2.putExtra("movies", movie);
                                                                intent2.putExtra("subsUrl", "");
                                                                intent2.putExtra("finalUrl", replace);
                                                                view2.getContext().startActivity(intent2);
                                                                return;
                                                            }
                                                            // Reached when video_url does not start with http;
                                                            // the bar was already hidden above.
                                                            ToastHelper.showError(holder.context, "Source Error").show();
                                                        } catch (JSONException e) {
                                                            ProgressBar progressBar10 = progressBar8;
                                                            if (progressBar10 != null) {
                                                                progressBar10.setVisibility(View.GONE);
                                                            }
                                                            ToastHelper.showError(holder.context, "Source Error").show();
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override // unnamed.DatabaseStore.LinkCallback
                                                    public final void onError(String str2) {
                                                        ProgressBar progressBar9 = progressBar8;
                                                        if (progressBar9 != null) {
                                                            progressBar9.setVisibility(View.GONE);
                                                        }
                                                        ToastHelper.showError(holder.context, "Source Error").show();
                                                    }
                                                });
                                                return;
                                            } else {
                                                // Default for every other source. Unlike the
                                                // branches above, the stored video value goes to the
                                                // player without decrypting, and no subsUrl extra is
                                                // set.
                                                intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("movies", movie);
                                                intent.putExtra("finalUrl", activity.displayedMovies.get(itemHolder.getAdapterPosition()).getVideo());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the details and default branches get here. Each async branch has already
            // returned and starts the player from its callback.
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            // Catches positions outside displayedMovies and a missing second part in the pipe
            // split; in either case the click ends without navigation.
            e.printStackTrace();
        }
    }
}
