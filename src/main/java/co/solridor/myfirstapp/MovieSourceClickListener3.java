/*
 * Turns a click on a movie card into playback. The card at adapter position 0 opens a multi-movie
 * list instead. Every other card looks up its movie by the captured position and branches on the
 * movie's original_source tag, checked case-insensitively in a fixed order. It turns the stored
 * video value into a stream URL and starts MoviePlayerActivity with the movie, that URL and a
 * subtitle URL. Branches differ only in how the link is fetched and read: a JSON API reply, a
 * resolver, a scan of page scripts, a form POST, or a JSON reply from a cookie-prefixed URL.
 * Failures hide the card's progress bar and show a toast.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;
import org.jsoup.Jsoup;
import unnamed.LoadingDrawable;
import unnamed.Prefs;
import unnamed.ScriptDecoder;
import org.jsoup.select.Elements;
import unnamed.StreamLinkResolver;
import unnamed.ToastHelper;

public final class MovieSourceClickListener3 implements View.OnClickListener {

    /**
     * card is the clicked view holder and holder is the adapter. The adapter's activity supplies
     * the movie list, the network and dialog helpers, and the row URL.
     */
    public final MRMActivity.FourthRowHolder card;
    public final int position;
    public final MRMActivity.FourthRowAdapter holder;

    public MovieSourceClickListener3(MRMActivity.FourthRowAdapter holder,
                              MRMActivity.FourthRowHolder card,
                              int position) {
        this.holder = holder;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // index is the holder's live adapter position and only chooses between the list card
            // and the rest. Movie lookups below use position, the value captured when the listener
            // was built.
            int index = card.getAdapterPosition();
            if (index == 0) {
                // The first card plays nothing. It opens MultipleMovieDetails with a fixed source
                // title and the activity's fourthRowUrl as apiUrl.
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "MovieRulz Hindi Movies");
                intent.putExtra("apiUrl", holder.activity.fourthRowUrl);
                view.getContext().startActivity(intent);
            } else {

                // Movies with either of the two tags tested here skip the whole chain and use the
                // JSON request in the last branch. Every other tag is tested against the names
                // below in order, and the first match decides the branch.
                if (!holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("watchsb")
                        && !holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("streamsb"))
                {
                    if (holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("streamtape")) {
                        // The progress bar is looked up in this card's view and stored on the
                        // adapter, which every card shares. Each callback keeps its own final
                        // copy, so it hides the bar of the card that was clicked even if a later
                        // click reassigns holder.progressBar before the reply arrives.
                        holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                        final ProgressBar cardProgressBar = holder.progressBar;
                        holder.progressBar.setVisibility(View.VISIBLE);
                        //Initiate your LoadingDrawable
                        LoadingDrawable loadingDrawable = new LoadingDrawable();

                        //Link the drawable to your view
                        holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                        // prepare() runs before the request is sent. The reply is later passed
                        // through resolve() in onSuccess.
                        StreamLinkResolver.prepare();
                        // The movie's video value is decrypted by the adapter's helper to get the
                        // page URL, and the reply body reaches onSuccess as text.
                        holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                            @Override
                            public void onSuccess(String response) {
                                // extractStreamUrl picks a fragment out of the page and resolve()
                                // turns it into the playable URL. A null result is shown as a
                                // source error. This branch never finds subtitles, so subsUrl is
                                // always the empty string.
                                String filtered = MRMActivity.extractStreamUrl(response);
                                String urlp = StreamLinkResolver.resolve(filtered);
                                String subsurl = "";
                                if (urlp != null) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    // FLAG_ACTIVITY_CLEAR_TOP means that if a player activity is
                                    // already in the task, the activities above it are closed and
                                    // it is brought back instead of being stacked again.
                                    Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                    intent.putExtra("subsUrl", subsurl);
                                    intent.putExtra("finalUrl", urlp);
                                    view.getContext().startActivity(intent);
                                } else {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }

                            }
                        });


                    } else if (holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("streamwish")) {
                        holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                        final ProgressBar cardProgressBar = holder.progressBar;
                        holder.progressBar.setVisibility(View.VISIBLE);
                        //Initiate your LoadingDrawable
                        LoadingDrawable loadingDrawable = new LoadingDrawable();

                        //Link the drawable to your view
                        holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                        // This is the same fetch as the branch above, but the reply is an HTML
                        // page whose scripts are searched here rather than passed to
                        // StreamLinkResolver.
                        holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }

                            @Override
                            public void onSuccess(String response) {
                                // Elements.toString() joins every script element's markup into one
                                // string. The page is only treated as usable if that text contains
                                // m3u8 somewhere.
                                Elements script = Jsoup.parse(response).select("script");

                                if (script.toString().contains("m3u8")) {
                                    // The bar is hidden as soon as m3u8 is seen, before any URL is
                                    // matched, so a failed match below only needs to show the
                                    // toast.
                                    cardProgressBar.setVisibility(View.GONE);
                                    String urlp;
                                    Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                                    // When ScriptDecoder.decode returns non-null, its output is
                                    // searched instead of the raw script text. A null result falls
                                    // back to the raw text.
                                    String d1 = ScriptDecoder.decode(script.toString());
                                    Matcher okMatcher;
                                    if (d1 != null) {
                                        okMatcher = pattern.matcher(d1);
                                    }else{
                                        okMatcher = pattern.matcher(script.toString());
                                    }
                                    String subsurl = "";
                                    // Only the first match is used. If the scripts hold two
                                    // file:"..." entries, the earlier one is played.
                                    if (okMatcher.find()) {
                                        urlp = okMatcher.group(0);
                                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                        intent.putExtra("subsUrl", subsurl);
                                        intent.putExtra("finalUrl", urlp);
                                        view.getContext().startActivity(intent);
                                    }else{
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                } else {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }
                        });


                    } else {
                        // This scan works like the one above but without the ScriptDecoder step,
                        // so only file entries that appear literally in the script text are found.
                        if (holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("streamhide")) {
                            holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                            final ProgressBar cardProgressBar = holder.progressBar;
                            holder.progressBar.setVisibility(View.VISIBLE);
                            //Initiate your LoadingDrawable
                            LoadingDrawable loadingDrawable = new LoadingDrawable();

                            //Link the drawable to your view
                            holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                            holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                                @Override
                                public void onError(String error) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();

                                }

                                @Override
                                public void onSuccess(String response) {

                                    Elements script = Jsoup.parse(response).select("script");

                                    if (script.toString().contains("m3u8")) {
                                        cardProgressBar.setVisibility(View.GONE);
                                        Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                                        String urls = "";
                                        Matcher okMatcher = pattern.matcher(script.toString());
                                        String subsurl = "";
                                        if (okMatcher.find()) {
                                            urls = okMatcher.group(0);
                                            Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                            intent.putExtra("subsUrl", subsurl);
                                            intent.putExtra("finalUrl", urls);
                                            view.getContext().startActivity(intent);
                                        }else{
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        }
                                    } else {
                                        cardProgressBar.setVisibility(View.GONE);
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                }
                            });
                        } else {
                            if (holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("streamruby")) {
                                holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                                final ProgressBar cardProgressBar = holder.progressBar;
                                holder.progressBar.setVisibility(View.VISIBLE);
                                //Initiate your LoadingDrawable
                                LoadingDrawable loadingDrawable = new LoadingDrawable();

                                //Link the drawable to your view
                                holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                                String[] url = holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()).split("\\|");
                                String aso = url[1].replace(".html", "");
                                String formbody = "op=embed&file_code=" + aso;
                                // This branch sends a form POST instead of a GET, and the reply is
                                // searched the same way as the script-scanning branch that uses
                                // the decoder.
                                holder.activity.networkHelper.postForm(url[0], formbody, new DatabaseStore.LinkCallback() {
                                    @Override
                                    public void onError(String error) {
                                        cardProgressBar.setVisibility(View.GONE);
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        Elements script = Jsoup.parse(response).select("script");

                                        if (script.toString().contains("m3u8")) {
                                            cardProgressBar.setVisibility(View.GONE);
                                            String file = "";
                                            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);

                                            // The decoded script text is preferred when the
                                            // decoder returns non-null, and the raw text is used
                                            // otherwise. Unlike the branch with the same decoder
                                            // above, a failed match here also hides the bar.
                                            String d1 = ScriptDecoder.decode(script.toString());
                                            Matcher okMatcher;
                                            if (d1 != null) {
                                                okMatcher = pattern.matcher(d1);
                                            }else{
                                                okMatcher = pattern.matcher(script.toString());
                                            }
                                            if (okMatcher.find()) {
                                                file = okMatcher.group(0);
                                                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                                intent.putExtra("subsUrl", "");
                                                intent.putExtra("finalUrl", file);
                                                view.getContext().startActivity(intent);
                                            } else {
                                                cardProgressBar.setVisibility(View.GONE);
                                                ToastHelper.showError(holder.activity, "Source Error").show();
                                            }

                                        } else {
                                            cardProgressBar.setVisibility(View.GONE);
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        }
                                    }
                                });


                            } else {
                                if (holder.activity.fourthRowList.get(position).getOriginal_source().equalsIgnoreCase("sharedisk")) {
                                    holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                                    final ProgressBar cardProgressBar = holder.progressBar;
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    //Initiate your LoadingDrawable
                                    LoadingDrawable loadingDrawable = new LoadingDrawable();

                                    //Link the drawable to your view
                                    holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                                    // The stored value from Prefs is prepended directly to the
                                    // decrypted link. The request URL is that value followed
                                    // immediately by the link, with no separator added.
                                    String sdiskCookie = Prefs.getInstance(holder.activity).getSdiskValue();
                                    // A fresh DatabaseStore replaces the activity's shared
                                    // networkHelper before this request. Every later fetch from
                                    // any branch then uses this new instance.
                                    holder.activity.networkHelper = new DatabaseStore(holder.activity);
                                    holder.activity.networkHelper.fetchLink(sdiskCookie + holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                                        @Override
                                        public void onError(String error) {
                                            cardProgressBar.setVisibility(View.GONE);
                                            ToastHelper.showError(holder.activity, "Source Error").show();
                                        }

                                        @Override
                                        public void onSuccess(String response) {
                                            try {
                                                cardProgressBar.setVisibility(View.GONE);
                                                // The reply must be a JSON object with a video_url
                                                // string. A reply that does not parse, or lacks that
                                                // key, throws JSONException and ends in the catch
                                                // below as a source error.
                                                JSONObject obj = new JSONObject(response);
                                                String url = obj.getString("video_url");
                                                String subsurl = "";
                                                url = url.replace(" ", "%20");

                                                // A value not starting with http, such as a relative
                                                // path or an error message, is treated as a source
                                                // error and nothing is played.
                                                if (url.startsWith("http")) {
                                                    Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                                    intent.putExtra("subsUrl", subsurl);
                                                    intent.putExtra("finalUrl", url);
                                                    view.getContext().startActivity(intent);
                                                } else {
                                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                                }
                                            } catch (JSONException e) {
                                                cardProgressBar.setVisibility(View.GONE);
                                                ToastHelper.showError(holder.activity, "Source Error").show();
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                } else {
                                    // Any tag not matched above plays the stored video value as it
                                    // is. There is no decryption, no progress bar and no subsUrl
                                    // extra.
                                    Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                    intent.putExtra("finalUrl", holder.activity.fourthRowList.get(position).getVideo());
                                    view.getContext().startActivity(intent);
                                }


                            }

                        }

                    }

                } else {
                    // This is the branch for the two tags excluded at the top of the chain. It is
                    // the only one that gets a parsed JSON reply, and it shows warnings rather
                    // than errors on failure.
                    holder.progressBar = card.itemView.findViewById(R.id.progress_bar_line_three);
                    final ProgressBar cardProgressBar = holder.progressBar;
                    holder.progressBar.setVisibility(View.VISIBLE);
                    //Initiate your LoadingDrawable
                    LoadingDrawable loadingDrawable = new LoadingDrawable();

                    //Link the drawable to your view
                    holder.progressBar.setIndeterminateDrawable(loadingDrawable);//only works with indeterminate
                    // The decrypted video value is the API URL. The reply arrives already parsed
                    // as a JSONObject rather than as text.
                    holder.activity.dialogHelper.request(holder.helper.decrypt(holder.activity.fourthRowList.get(position).getVideo()), new ApiClient.ResultCallback() {
                        @Override
                        public void onError(String error) {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showWarning(holder.activity, "Source Error").show();
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            // getJSONObject throws when stream_data is missing or is not an
                            // object. That lands in the catch below, which shows a warning instead
                            // of starting playback.
                            try {
                                // Parse the JSON data
                                JSONObject streamData = response.getJSONObject("stream_data");
                                // optString yields "" for a missing file key, and the value is
                                // forwarded as finalUrl without any further check.
                                String file = streamData.optString("file");

                                // A missing or non-array subs entry becomes an empty array, so the
                                // loop does not run and subsUrl stays "".
                                JSONArray subsArray = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                                String subsurl = "";
                                // Each entry whose label equals English, ignoring case, overwrites
                                // subsurl, so the last one wins. For example, entries
                                // English/a.vtt, French/b.vtt and english/c.vtt end with c.vtt. A
                                // malformed entry is logged and skipped without stopping the loop.
                                for (int i = 0; i < subsArray.length(); i++) {
                                    try {
                                        JSONObject obj = subsArray.getJSONObject(i);
                                        // Use the English subtitle file
                                        if (obj.optString("label").equalsIgnoreCase("English")){
                                            subsurl = obj.optString("file");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The bar is hidden only after parsing succeeds. A parse failure
                                // hides it in the catch instead.
                                cardProgressBar.setVisibility(View.GONE);
                                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", holder.activity.fourthRowList.get(position));
                                intent.putExtra("subsUrl", subsurl);
                                intent.putExtra("finalUrl", file);
                                view.getContext().startActivity(intent);
                            } catch (JSONException e) {
                                // Handle the exception
                                // For example, show an error message:
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showWarning(holder.activity, "Source Error").show();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

        } catch (IndexOutOfBoundsException e) {
            // This also catches ArrayIndexOutOfBoundsException from the split in the form POST
            // branch, because it is a subclass. Other exceptions are not caught here.
            e.printStackTrace();
        }

    }
}
