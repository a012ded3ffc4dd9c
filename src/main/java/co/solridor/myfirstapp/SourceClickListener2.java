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

public final class SourceClickListener2 implements View.OnClickListener {
    public final RFMActivity.SecondRowAdapter holder;
    public final RFMActivity.SecondRowHolder  item;
    public final int                          position;

    public SourceClickListener2(RFMActivity.SecondRowAdapter holder,
                                RFMActivity.SecondRowHolder item,
                                int position) {
        this.holder   = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        RFMActivity.SecondRowHolder itemHolder = item;
        int                         pos        = position;
        try {
            // ── "View All" button (position 0) ────────────────────────────────
            if (itemHolder.getAdapterPosition() == 0) {
                Intent intent = new Intent(v.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "RFlix English Movies");
                intent.putExtra("apiUrl", holder.activity.secondRowUrl);
                v.getContext().startActivity(intent);
                return;
            }

            // ── Movie item click ──────────────────────────────────────────────
            boolean isWatchSb = holder.activity.secondRowList.get(pos)
                    .getOriginal_source().equalsIgnoreCase("watchsb");

            RFMActivity activity = holder.activity;

            if (isWatchSb || activity.secondRowList.get(pos).getOriginal_source().equalsIgnoreCase("streamsb")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                activity.progressDialog.fetchOcdContent(
                        holder.helper.decrypt(
                                activity.secondRowList.get(pos).getVideo()),
                        new ApiClient.ResultCallback() {
                            @Override public void onSuccess(JSONObject data) {
                                try {
                                    JSONObject streamData = data.getJSONObject("stream_data");
                                    String file      = streamData.optString("file");
                                    JSONArray subs   = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                                    String subsUrl   = "";
                                    for (int n = 0; n < subs.length(); n++) {
                                        try {
                                            JSONObject ss = subs.getJSONObject(n);
                                            if (ss.optString("label").equalsIgnoreCase("English"))
                                                subsUrl = ss.optString("file");
                                        } catch (JSONException e) { e.printStackTrace(); }
                                    }
                                    cardProgressBar.setVisibility(View.GONE);
                                    Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies",  holder.activity.secondRowList.get(position));
                                    intent.putExtra("subsUrl", subsUrl);
                                    intent.putExtra("finalUrl",file);
                                    v.getContext().startActivity(intent);
                                } catch (JSONException e) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity,"Source Error").show();
                                    e.printStackTrace();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity,"Source Error").show();
                            }
                        });

            } else if (activity.secondRowList.get(position).getOriginal_source().equalsIgnoreCase("streamtape")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                StreamLinkResolver.prepare();
                activity.networkHelper.fetchLink(
                        holder.helper.decrypt(
                                activity.secondRowList.get(position).getVideo()),
                        new DatabaseStore.LinkCallback() {
                            @Override public void onSuccess(String response) {
                                String result = StreamLinkResolver.resolve(RFMActivity.parseResponse(response));
                                cardProgressBar.setVisibility(View.GONE);
                                if (result != null) {
                                    Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies", holder.activity.secondRowList.get(position));
                                    intent.putExtra("subsUrl", "");
                                    intent.putExtra("finalUrl",result);
                                    v.getContext().startActivity(intent);
                                } else {
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });

            } else if (activity.secondRowList.get(position).getOriginal_source().equalsIgnoreCase("streamwish")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                activity.networkHelper.fetchLink(
                        holder.helper.decrypt(
                                activity.secondRowList.get(position).getVideo()),
                        new DatabaseStore.LinkCallback() {
                            @Override public void onSuccess(String html) {
                                Elements script = Jsoup.parse(html).select("script");
                                if (script.toString().contains("m3u8")) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                                    // search the unpacked script if it could be unpacked, else the raw script
                                    String unpacked = ScriptDecoder.decode(script.toString());
                                    Matcher matcher = unpacked != null
                                            ? pattern.matcher(unpacked)
                                            : pattern.matcher(script.toString());
                                    if (matcher.find()) {
                                        String streamUrl = matcher.group(0);
                                        Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", holder.activity.secondRowList.get(position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", streamUrl);
                                        v.getContext().startActivity(intent);
                                    } else {
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                } else {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });

            } else if (activity.secondRowList.get(position).getOriginal_source().equalsIgnoreCase("streamhide")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                activity.networkHelper.fetchLink(
                        holder.helper.decrypt(
                                activity.secondRowList.get(position).getVideo()),
                        new DatabaseStore.LinkCallback() {
                            @Override public void onSuccess(String html) {
                                Elements script = Jsoup.parse(html).select("script");
                                if (script.toString().contains("m3u8")) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                                    Matcher matcher = pattern.matcher(script.toString());
                                    if (matcher.find()) {
                                        String streamUrl = matcher.group(0);
                                        Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", holder.activity.secondRowList.get(position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", streamUrl);
                                        v.getContext().startActivity(intent);
                                    } else {
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                } else {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });

            } else if (activity.secondRowList.get(position).getOriginal_source().equalsIgnoreCase("streamruby")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                String[] rawLink   = holder.helper.decrypt(
                        activity.secondRowList.get(position).getVideo()).split("\\|");
                String fileId      = rawLink[1].replace(".html", "");
                String formBody = "op=embed&file_code=" + fileId;
                activity.networkHelper.postForm(rawLink[0], formBody,
                        new DatabaseStore.LinkCallback() {
                            @Override public void onSuccess(String html) {
                                Elements script = Jsoup.parse(html).select("script");
                                if (script.toString().contains("m3u8")) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
                                    // search the unpacked script if it could be unpacked, else the raw script
                                    String unpacked = ScriptDecoder.decode(script.toString());
                                    Matcher matcher = unpacked != null
                                            ? pattern.matcher(unpacked)
                                            : pattern.matcher(script.toString());

                                    if (matcher.find()) {
                                        String streamUrl = matcher.group(0);
                                        Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", holder.activity.secondRowList.get(position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", streamUrl);
                                        v.getContext().startActivity(intent);
                                    } else {
                                        cardProgressBar.setVisibility(View.GONE);
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                } else {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });

            } else if (activity.secondRowList.get(position).getOriginal_source().equalsIgnoreCase("sharedisk")) {
                holder.progressBar = itemHolder.rootView.findViewById(R.id.read_progress);
                final ProgressBar cardProgressBar = holder.progressBar;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminateDrawable(new LoadingDrawable());
                String sdBase   = Prefs.getInstance(activity).getSdiskValue();
                activity.networkHelper = new DatabaseStore(activity);
                activity.networkHelper.fetchLink(
                        sdBase + holder.helper.decrypt(
                                activity.secondRowList.get(position).getVideo()),
                        new DatabaseStore.LinkCallback() {
                            @Override public void onSuccess(String json) {
                                try {
                                    cardProgressBar.setVisibility(View.GONE);
                                    JSONObject obj = new JSONObject(json);
                                    String result  = obj.getString("video_url")
                                            .replace(" ", "%20");
                                    if (result.startsWith("http")) {
                                        Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies",  holder.activity.secondRowList.get(position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl",result);
                                        v.getContext().startActivity(intent);
                                    } else {
                                        ToastHelper.showError(holder.activity, "Source Error").show();
                                    }
                                } catch (JSONException e) {
                                    cardProgressBar.setVisibility(View.GONE);
                                    ToastHelper.showError(holder.activity, "Source Error").show();
                                    e.printStackTrace();
                                }
                            }
                            @Override public void onError(String error) {
                                cardProgressBar.setVisibility(View.GONE);
                                ToastHelper.showError(holder.activity, "Source Error").show();
                            }
                        });

            } else {
                // Direct link
                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies",  activity.secondRowList.get(position));
                intent.putExtra("finalUrl",activity.secondRowList.get(position).getVideo());
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
