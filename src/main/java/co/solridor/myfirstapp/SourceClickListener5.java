/*
 * Handles clicks on the third movie row. Position 0 opens a list screen for the row's API URL.
 * Other positions read the movie at the captured index and branch on its source tag, compared
 * ignoring case, to decide how to get a playable URL. Most branches show a spinner on the card,
 * request the decrypted video value, pull a stream URL from the JSON or HTML reply, then hide the
 * spinner and start the player with the movie, a subtitle URL and the final URL. Failures hide the
 * spinner and show a generic error toast, and an unknown tag plays the stored value as it is.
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
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.LoadingDrawable;
import unnamed.Prefs;
import unnamed.ScriptDecoder;
import unnamed.StreamLinkResolver;
import unnamed.ToastHelper;

public final class SourceClickListener5 implements View.OnClickListener {
    public final RFMActivity.ThirdRowAdapter holder;
    public final RFMActivity.ThirdRowHolder viewHolder;
    /**
     * Index into the activity's thirdRowList, fixed when the listener was built. It is read again
     * inside each callback when the reply arrives, after this method's try block has already
     * finished.
     */
    public final int position;

    public SourceClickListener5(RFMActivity.ThirdRowAdapter thirdRowAdapter, RFMActivity.ThirdRowHolder thirdRowHolder, int poss) {
        this.holder = thirdRowAdapter;
        this.viewHolder = thirdRowHolder;
        this.position = poss;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // The see-all check uses the holder's current layout position, while every list lookup
            // below uses the index captured at construction.
            if (viewHolder.getLayoutPosition() == 0) {
                Intent seeAll = new Intent(v.getContext(), MultipleMovieDetails.class);
                seeAll.putExtra("SourceName", "RFlix Tamil Movies");
                seeAll.putExtra("apiUrl", holder.activity.thirdRowUrl);
                v.getContext().startActivity(seeAll);
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("watchsb") || holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("streamsb")) {
                // The card's progress view is stored on the adapter and also copied to a final
                // local. This lets the callbacks hide this card's spinner even if a later click
                // replaces the adapter field.
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                // The stored video value is decrypted by the adapter's helper before it is sent.
                // The reply arrives later in the callback, not inside this click.
                holder.activity.progressDialog.fetchOcdContent(holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // getJSONObject throws when stream_data is missing, which goes to the
                            // catch below and shows the toast. A missing file key gives an empty
                            // string through optString.
                            JSONObject obj = response.getJSONObject("stream_data");
                            String finalPath = obj.optString("file");
                            // A missing subs array becomes an empty one, so the loop does not run
                            // and subsPath stays an empty string.
                            JSONArray jsonArray = obj.optJSONArray("subs") != null ? obj.optJSONArray("subs") : new JSONArray();
                            String subsPath = "";
                            // Each entry labelled English, in any case, overwrites subsPath, so
                            // the last one wins. For example, two English entries with files a and
                            // b give b. A malformed entry is logged and skipped without ending the
                            // loop.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    if (jsonObject1.optString("label").equalsIgnoreCase("English")) {
                                        subsPath = jsonObject1.optString("file");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            cardProgressBar.setVisibility(View.GONE);
                            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                            // If a player activity is already in the task, the activities above it
                            // are closed before this intent reaches it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The movie object itself goes into the extra, so its type must be one
                            // that putExtra accepts, Parcelable or Serializable.
                            intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                            intent.putExtra("subsUrl", subsPath);
                            intent.putExtra("finalUrl", finalPath);
                            v.getContext().startActivity(intent);
                        } catch (JSONException e) {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The error text is ignored, and every failure path ends in the same
                        // spinner-hide and toast.
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("streamtape")) {
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                // prepare is called before the fetch starts, ahead of the resolve call made in the
                // success callback.
                StreamLinkResolver.prepare();
                holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply is first reduced to a stream URL by the activity's static
                        // extractor and then resolved. A null result falls through to the toast
                        // below.
                        String makeVideoSrc = StreamLinkResolver.resolve(RFMActivity.extractStreamUrl(response));
                        // The spinner is hidden before the null check, so it disappears on both
                        // outcomes.
                        cardProgressBar.setVisibility(View.GONE);
                        if (makeVideoSrc != null) {
                            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                            intent.putExtra("subsUrl", "");
                            intent.putExtra("finalUrl", makeVideoSrc);
                            v.getContext().startActivity(intent);
                            return;
                        }
                        // Reached only when resolve returned null, because the success path
                        // returns early.
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("streamwish")) {
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // All script tags of the returned page are collected. Their combined text
                        // must mention m3u8 before any pattern matching is attempted.
                        Elements scriptElement = Jsoup.parse(response).select("script");
                        if (scriptElement.toString().contains("m3u8")) {
                            cardProgressBar.setVisibility(View.GONE);
                            // The lookbehind and lookahead keep the quotes out of the match, and
                            // the lazy .*? stops at the first closing quote. For script text
                            // file:"x/a.m3u8", the match is x/a.m3u8.
                            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                            // When decode returns text, that text is matched. When it returns
                            // null, the raw script text is matched instead.
                            String data = ScriptDecoder.decode(scriptElement.toString());
                            Matcher matcher = data != null ? pattern.matcher(data) : pattern.matcher(scriptElement.toString()); //Avoid Null Exception
                            // Only the first match is used, even if the page lists several file
                            // entries.
                            if (matcher.find()) {
                                String finalPath = matcher.group(0);
                                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                                intent.putExtra("subsUrl", "");
                                intent.putExtra("finalUrl", finalPath);
                                v.getContext().startActivity(intent);
                            } else {
                                // The spinner was already hidden before matching, so only the
                                // toast is shown here.
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        } else {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("streamhide")) {
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                holder.activity.networkHelper.fetchLink(holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Same flow as the branch above, but the raw script text is matched
                        // directly with no decode step.
                        Elements scriptElement = Jsoup.parse(response).select("script");
                        if (scriptElement.toString().contains("m3u8")) {
                            cardProgressBar.setVisibility(View.GONE);
                            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                            Matcher matcher = pattern.matcher(scriptElement.toString());
                            if (matcher.find()) {
                                String finalPath = matcher.group(0);
                                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                                intent.putExtra("subsUrl", "");
                                intent.putExtra("finalUrl", finalPath);
                                v.getContext().startActivity(intent);
                            } else {
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        } else {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("streamruby")) {
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                // The decrypted value holds a post URL and a file code separated by a pipe. The
                // split takes a regex, hence the escaped pipe. For u|abc.html, the post goes to u
                // with body op=embed&file_code=abc.
                String encUrl = holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo());
                // A value without a pipe makes arr[1] throw ArrayIndexOutOfBoundsException. The
                // outer catch logs it after the spinner has already been made visible.
                String[] arr = encUrl.split("\\|");
                String newEcData = "op=embed&file_code=" + arr[1].replace(".html", "");
                // The body is sent as a form post rather than the plain fetch used by the other
                // branches.
                holder.activity.networkHelper.postForm(arr[0], newEcData, new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Elements scriptElement = Jsoup.parse(response).select("script");

                        if (scriptElement.toString().contains("m3u8")) {
                            cardProgressBar.setVisibility(View.GONE);
                            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                            String data = ScriptDecoder.decode(scriptElement.toString());
                            // As in the branch that uses decode above, the raw script text is
                            // matched when decoding returns null.
                            Matcher matcher = data != null ? pattern.matcher(data) : pattern.matcher(scriptElement.toString()); //Avoid Null Exception
                            if (matcher.find()) {
                                String finalPath = matcher.group(0);
                                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                                intent.putExtra("subsUrl", "");
                                intent.putExtra("finalUrl", finalPath);
                                v.getContext().startActivity(intent);
                            } else {
                                // Unlike the similar branch above, this one hides the spinner here
                                // again before the toast.
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        } else {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else if (holder.activity.thirdRowList.get(position).getOriginal_source().equalsIgnoreCase("sharedisk")) {
                holder.progressBar = viewHolder.itemView.findViewById(R.id.episode_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable drawable = new LoadingDrawable();
                holder.progressBar.setIndeterminateDrawable(drawable);
                // The key read from preferences is placed directly in front of the decrypted video
                // value to form the request. For example, key k and value v request kv.
                String sharediskKey = Prefs.getInstance(holder.activity).getSdiskValue();
                // A fresh DatabaseStore replaces the activity's shared helper before the fetch, so
                // later clicks in other branches use this new instance too.
                holder.activity.networkHelper = new DatabaseStore(holder.activity);
                holder.activity.networkHelper.fetchLink(sharediskKey + holder.helper.decrypt(holder.activity.thirdRowList.get(position).getVideo()), new DatabaseStore.LinkCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The spinner is hidden before parsing, so it is gone whether parsing
                            // succeeds or throws.
                            cardProgressBar.setVisibility(View.GONE);
                            JSONObject obj = new JSONObject(response);
                            // Spaces in video_url are percent-encoded. Only a result starting with
                            // http is played, so an empty or relative value shows the toast. A
                            // missing video_url throws JSONException into the catch.
                            String makeVideoSrc = obj.getString("video_url").replace(" ", "%20");
                            String finalUrl = makeVideoSrc.startsWith("http") ? makeVideoSrc : null;
                            if (finalUrl != null) {
                                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                                intent.putExtra("subsUrl", "");
                                intent.putExtra("finalUrl", finalUrl);
                                v.getContext().startActivity(intent);
                            } else ToastHelper.showError(holder.activity, "Source Error").show();
                        } catch (JSONException e) {
                            cardProgressBar.setVisibility(View.GONE);
                            ToastHelper.showError(holder.activity, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cardProgressBar.setVisibility(View.GONE);
                        ToastHelper.showError(holder.activity, "Source Error").show();
                    }
                });
            } else {
                // Unknown tags skip resolution. The stored video value is passed unchanged as the
                // final URL, without decryption and with no subsUrl extra.
                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", holder.activity.thirdRowList.get(position));
                intent.putExtra("finalUrl", holder.activity.thirdRowList.get(position).getVideo());
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
