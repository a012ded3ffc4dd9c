package co.solridor.myfirstapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import unnamed.LoadingDrawable;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.ScriptDecoder;
import unnamed.ScriptPattern;
import unnamed.ToastHelper;
import unnamed.StreamLinkResolver;

public final class StreamSourceClickListener implements View.OnClickListener {
    public final MultipleMovieDetails.MovieAdapter owner;
    public final int position;
    public final MultipleMovieDetails.MovieViewHolder viewHolder;
    public final Movie movie;


    public StreamSourceClickListener(MultipleMovieDetails.MovieAdapter movieAdapter, int i, MultipleMovieDetails.MovieViewHolder movieViewHolder, Movie movie) {
        this.owner = movieAdapter;
        this.position = i;
        this.viewHolder = movieViewHolder;
        this.movie = movie;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        ProgressBar progressBar2;
        ProgressBar progressBar3;
        ProgressBar progressBar4;
        ProgressBar progressBar5;
        ProgressBar progressBar6;
        ProgressBar progressBar7;
        ProgressBar progressBar8;
        ProgressBar progressBar9;
        ProgressBar progressBar10;
        ProgressBar progressBar11;
        ProgressBar progressBar12;
        ProgressBar progressBar13;
        try {
            if (!this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("watchsb")
                    && !this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("streamsb")) {
                if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("streamtape")) {
                    MultipleMovieDetails multipleMovieDetails = this.owner.details;
                    multipleMovieDetails.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                    progressBar13 = this.owner.details.progressBar;
                    progressBar13.setVisibility(View.VISIBLE);
                    LoadingDrawable loadingDrawable = new LoadingDrawable();
                    progressBar12 = this.owner.details.progressBar;
                    progressBar12.setIndeterminateDrawable(loadingDrawable);
                    StreamLinkResolver.prepare();
                    DatabaseStore databaseStore = this.owner.details.dataStorage;
                    String video = this.owner.details.filteredList.get(this.position).getVideo();
                    this.owner.su.getClass();
                    databaseStore.fetchLink(FirebaseHelper.decrypt(video), new DatabaseStore.LinkCallback() {
                        @Override
                        public final void onError(String str) {
                            progressBar13.setVisibility(View.GONE);
                            ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                        }

                        @Override
                        public final void onSuccess(String str) {
                            String str3 = null;
                            if (str != null) {
                                Element document = Jsoup.parse(str);
                                Elements scripts = Jsoup.parse(str).select("script");
                                ArrayList<String> arrayList = null;
                                if (scripts.toString().contains("&token=")) {
                                    arrayList = new ArrayList<>();
                                    arrayList.add(StreamLinkResolver.extractToken(scripts.toString()));
                                }
                                Element element = document.firstElementChild();
                                if (element != null && element.text().contains("=")) {
                                    String text = element.text();
                                    String str2 = text.substring(0, text.lastIndexOf("="));
                                    if (arrayList != null) {
                                        str3 = "https:/" + str2 + "=" + arrayList.get(arrayList.size() - 1) + "&stream=1";
                                    }
                                }
                            }
                            String finalUrl = StreamLinkResolver.resolve(str3);
                            if (finalUrl != null) {
                                progressBar13.setVisibility(View.GONE);
                                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                intent.putExtra("subsUrl", "");
                                intent.putExtra("finalUrl", finalUrl);
                                view.getContext().startActivity(intent);
                            } else {
                                progressBar13.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                            }
                        }
                    });
                } else {
                    if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("streamwish")) {
                        MultipleMovieDetails multipleMovieDetails2 = this.owner.details;
                        multipleMovieDetails2.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                        progressBar11 = this.owner.details.progressBar;
                        progressBar11.setVisibility(View.VISIBLE);
                        LoadingDrawable loadingDrawable2 = new LoadingDrawable();
                        progressBar10 = this.owner.details.progressBar;
                        progressBar10.setIndeterminateDrawable(loadingDrawable2);
                        DatabaseStore databaseStore2 = this.owner.details.dataStorage;
                        String video2 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        databaseStore2.fetchLink(FirebaseHelper.decrypt(video2), new DatabaseStore.LinkCallback() {
                            @Override
                            public final void onError(String str) {
                                progressBar11.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                            }

                            @Override
                            public final void onSuccess(String str) {
                                Elements scripts = Jsoup.parse(str).select("script");
                                if (scripts.toString().contains("m3u8")) {
                                    MultipleMovieDetails.MovieAdapter movieAdapter = StreamSourceClickListener.this.owner;
                                    progressBar11.setVisibility(View.GONE);
                                    Pattern patternCompile = Pattern.compile("(?<=file:\").*?(?=\")", 8);
                                    ScriptPattern scriptPattern = ScriptDecoder.PATTERN;
                                    // Prefer the decoded script when it can be decoded.
                                    String decoded = ScriptDecoder.decode(scripts.toString());
                                    Matcher matcher;
                                    if (decoded != null) {
                                        matcher = patternCompile.matcher(decoded);
                                    } else {
                                        matcher = patternCompile.matcher(scripts.toString());
                                    }
                                    if (matcher.find()) {
                                        String strGroup = matcher.group(0);
                                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", strGroup);
                                        view.getContext().startActivity(intent);
                                        return;
                                    }
                                    ToastHelper.showError(movieAdapter.details, "Source Error").show();
                                } else {
                                    progressBar11.setVisibility(View.GONE);
                                    ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                                }
                            }
                        });
                        return;
                    }
                    if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("streamhide")) {
                        MultipleMovieDetails multipleMovieDetails3 = this.owner.details;
                        multipleMovieDetails3.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                        progressBar9 = this.owner.details.progressBar;
                        progressBar9.setVisibility(View.VISIBLE);
                        LoadingDrawable loadingDrawable3 = new LoadingDrawable();
                        progressBar8 = this.owner.details.progressBar;
                        progressBar8.setIndeterminateDrawable(loadingDrawable3);
                        DatabaseStore databaseStore3 = this.owner.details.dataStorage;
                        String video3 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        databaseStore3.fetchLink(FirebaseHelper.decrypt(video3), new DatabaseStore.LinkCallback() {
                            @Override
                            public final void onError(String str) {
                                progressBar9.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                            }

                            @Override
                            public final void onSuccess(String str) {
                                Elements scripts = Jsoup.parse(str).select("script");
                                if (scripts.toString().contains("m3u8")) {
                                    MultipleMovieDetails.MovieAdapter movieAdapter = StreamSourceClickListener.this.owner;
                                    progressBar9.setVisibility(View.GONE);
                                    Matcher matcher = Pattern.compile("(?<=file:\").*?(?=\")", 8).matcher(scripts.toString());
                                    if (matcher.find()) {
                                        String strGroup = matcher.group(0);
                                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", strGroup);
                                        view.getContext().startActivity(intent);
                                        return;
                                    }
                                    ToastHelper.showError(movieAdapter.details, "Source Error").show();
                                } else {
                                    progressBar9.setVisibility(View.GONE);
                                    ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                                }
                            }
                        });
                    } else if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("ulflix")) {
                        MultipleMovieDetails multipleMovieDetails4 = this.owner.details;
                        multipleMovieDetails4.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                        progressBar7 = this.owner.details.progressBar;
                        progressBar7.setVisibility(View.VISIBLE);
                        LoadingDrawable loadingDrawable4 = new LoadingDrawable();
                        progressBar6 = this.owner.details.progressBar;
                        progressBar6.setIndeterminateDrawable(loadingDrawable4);
                        String video4 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        final String str2 = "op=download2&id=" + Uri.parse(FirebaseHelper.decrypt(video4)).getLastPathSegment() + "&rand=&referer=&method_free=&method_premium=1&adblock_detected=1";
                        MultipleMovieDetails multipleMovieDetails5 = this.owner.details;
                        DatabaseStore databaseStore4 = new DatabaseStore(this.owner.context);
                        multipleMovieDetails5.dataStorage = databaseStore4;
                        DatabaseStore databaseStore5 = this.owner.details.dataStorage;
                        String video5 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        databaseStore5.postForm(FirebaseHelper.decrypt(video5), str2, new DatabaseStore.LinkCallback() {
                            @Override
                            public final void onError(String str3) {
                                progressBar7.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                            }

                            @Override
                            public final void onSuccess(String str3) {
                                Element downloadLink = Jsoup.parse(str3).select("a.downloadbtn").first();
                                if (downloadLink != null) {
                                    progressBar7.setVisibility(View.GONE);
                                    String href = downloadLink.attr("href");
                                    if (href.startsWith("http")) {
                                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", href);
                                        view.getContext().startActivity(intent);
                                        return;
                                    }
                                    MultipleMovieDetails.MovieAdapter movieAdapter2 = StreamSourceClickListener.this.owner;
                                    progressBar7.setVisibility(View.GONE);
                                    ToastHelper.showError(movieAdapter2.context, "Source Error").show();
                                } else {
                                    progressBar7.setVisibility(View.GONE);
                                    ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                                }
                            }
                        });
                    } else if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("streamruby")) {
                        MultipleMovieDetails multipleMovieDetails6 = this.owner.details;
                        multipleMovieDetails6.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                        progressBar5 = this.owner.details.progressBar;
                        progressBar5.setVisibility(View.VISIBLE);
                        LoadingDrawable loadingDrawable5 = new LoadingDrawable();
                        progressBar4 = this.owner.details.progressBar;
                        progressBar4.setIndeterminateDrawable(loadingDrawable5);
                        String video6 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        final String[] strArrSplit = FirebaseHelper.decrypt(video6).split("\\|");
                        final String str3 = "op=embed&file_code=" + strArrSplit[1].replace(".html", "");
                        MultipleMovieDetails multipleMovieDetails7 = this.owner.details;
                        DatabaseStore databaseStore6 = new DatabaseStore(this.owner.context);
                        multipleMovieDetails7.dataStorage = databaseStore6;
                        databaseStore6.postForm(strArrSplit[0], str3, new DatabaseStore.LinkCallback() {
                            @Override
                            public final void onError(String str4) {
                                progressBar5.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                            }

                            @Override
                            public final void onSuccess(String str4) {
                                Elements scripts = Jsoup.parse(str4).select("script");
                                if (scripts.toString().contains("m3u8")) {
                                    progressBar5.setVisibility(View.GONE);
                                    Pattern patternCompile = Pattern.compile("(?<=file:\").*?(?=\")", 8);
                                    ScriptPattern scriptPattern = ScriptDecoder.PATTERN;
                                    String decoded = ScriptDecoder.decode(scripts.toString());
                                    Matcher matcher;
                                    if (decoded != null) {
                                        matcher = patternCompile.matcher(decoded);
                                    } else {
                                        matcher = patternCompile.matcher(scripts.toString());
                                    }
                                    if (matcher.find()) {
                                        String strGroup = matcher.group(0);
                                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", strGroup);
                                        view.getContext().startActivity(intent);
                                        return;
                                    }
                                    MultipleMovieDetails.MovieAdapter movieAdapter2 = StreamSourceClickListener.this.owner;
                                    progressBar5.setVisibility(View.GONE);
                                    ToastHelper.showError(movieAdapter2.context, "Source Error").show();
                                } else {
                                    progressBar5.setVisibility(View.GONE);
                                    ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                                }
                            }
                        });
                    } else if (this.owner.details.filteredList.get(this.position).getOriginal_source().equalsIgnoreCase("sharedisk")) {
                        MultipleMovieDetails multipleMovieDetails8 = this.owner.details;
                        multipleMovieDetails8.progressBar = this.viewHolder.rowView.findViewById(R.id.offlink_progress);
                        progressBar3 = this.owner.details.progressBar;
                        progressBar3.setVisibility(View.VISIBLE);
                        LoadingDrawable loadingDrawable6 = new LoadingDrawable();
                        progressBar2 = this.owner.details.progressBar;
                        progressBar2.setIndeterminateDrawable(loadingDrawable6);
                        Prefs.getInstance(this.owner.context).getClass();
                        String sdiskValue = Prefs.getSdiskValue();
                        MultipleMovieDetails multipleMovieDetails9 = this.owner.details;
                        DatabaseStore databaseStore7 = new DatabaseStore(this.owner.context);
                        multipleMovieDetails9.dataStorage = databaseStore7;
                        DatabaseStore databaseStore8 = this.owner.details.dataStorage;
                        String video8 = this.owner.details.filteredList.get(this.position).getVideo();
                        this.owner.su.getClass();
                        databaseStore8.fetchLink(sdiskValue + FirebaseHelper.decrypt(video8), new DatabaseStore.LinkCallback() {
                            @Override
                            public final void onError(String str5) {
                                progressBar3.setVisibility(View.GONE);
                                ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                            }

                            @Override
                            public final void onSuccess(String str5) {
                                View view2 = view;
                                try {
                                    progressBar3.setVisibility(View.GONE);
                                    String string = new JSONObject(str5).getString("video_url").replace(" ", "%20");
                                    if (string.startsWith("http")) {
                                        Intent intent = new Intent(view2.getContext(), MoviePlayerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("movies", StreamSourceClickListener.this.owner.details.filteredList.get(StreamSourceClickListener.this.position));
                                        intent.putExtra("subsUrl", "");
                                        intent.putExtra("finalUrl", string);
                                        view2.getContext().startActivity(intent);
                                        return;
                                    }
                                    ToastHelper.showError(StreamSourceClickListener.this.owner.context, "Source Error").show();
                                } catch (JSONException e) {
                                    StreamSourceClickListener streamSourceClickListener2 = StreamSourceClickListener.this;
                                    progressBar3.setVisibility(View.GONE);
                                    ToastHelper.showError(streamSourceClickListener2.owner.context, "Source Error").show();
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("movies", this.movie);
                        intent.putExtra("finalUrl", this.owner.details.filteredList.get(this.position).getVideo());
                        view.getContext().startActivity(intent);
                    }
                }
            } else {
                View view2 = this.viewHolder.itemView;
                final ProgressBar progressBar14 = view2.findViewById(R.id.offlink_progress);
                progressBar14.setVisibility(View.VISIBLE);
                progressBar14.setIndeterminateDrawable(new LoadingDrawable());
                ApiClient apiClient = this.owner.details.dataFetcher;
                String video7 = this.movie.getVideo();
                this.owner.su.getClass();
                apiClient.fetchOcdContent(FirebaseHelper.decrypt(video7), new ApiClient.ResultCallback() {
                    @Override
                    public final void onError(String str) {
                        progressBar14.setVisibility(View.GONE);
                        ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                    }

                    @Override
                    public final void onSuccess(JSONObject jSONObject) {
                        String string;
                        try {
                            JSONObject streamData = jSONObject.getJSONObject("stream_data");
                            String strOptString = streamData.optString("file");
                            JSONArray jSONArray = streamData.optJSONArray("subs") != null ? streamData.optJSONArray("subs") : new JSONArray();
                            string = "";
                            // The English subtitle track, if any.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                try {
                                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                    if (jSONObject2.optString("label").equalsIgnoreCase("English")) {
                                        string = jSONObject2.optString("file");
                                    }
                                } catch (JSONException e3) {
                                    e3.printStackTrace();
                                }
                            }
                            progressBar14.setVisibility(View.GONE);
                            Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", StreamSourceClickListener.this.movie);
                            intent.putExtra("subsUrl", string);
                            intent.putExtra("finalUrl", strOptString);
                            view.getContext().startActivity(intent);
                        } catch (JSONException e2) {
                            progressBar14.setVisibility(View.GONE);
                            ToastHelper.showError(StreamSourceClickListener.this.owner.details, "Source Error").show();
                            e2.printStackTrace();
                        }
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
