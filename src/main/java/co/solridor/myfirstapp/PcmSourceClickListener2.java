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

import unnamed.ApiClient;
import unnamed.DatabaseStore;
import unnamed.HtmlNode;
import unnamed.HtmlNodeList;
import unnamed.HtmlParser;
import unnamed.LoadingDrawable;
import unnamed.MiscUtils;
import unnamed.QualitySelectionListener;
import unnamed.StreamUtils;
import unnamed.ToastHelper;
import unnamed.UrlBuilder;

public final class PcmSourceClickListener2 implements View.OnClickListener {
    public final PCMActivity.PcmRow parent;
    public final QualitySelectionListener movie;
    public final PCMActivity.PcmHolder holder;
    public final int position;

    public PcmSourceClickListener2(PCMActivity.PcmRow parent, QualitySelectionListener movie, PCMActivity.PcmHolder holder, int position) {
        this.parent = parent;
        this.movie = movie;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        try {
            if (movie.getOriginal_source().equalsIgnoreCase("watchsb") || movie.getOriginal_source().equalsIgnoreCase("streamsb")) {
                parent.progressBar = (ProgressBar) holder.slideView.findViewById(R.id.progressBar2);
                parent.progressBar.setVisibility(View.VISIBLE);
                LoadingDrawable loadingDrawable = new LoadingDrawable();
                parent.progressBar.setIndeterminateDrawable(loadingDrawable);

                parent.outer.sessionManager.fetchOcdContent(parent.helper.decrypt(movie.getVideo()), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            JSONObject resp = result.getJSONObject("stream_data");
                            String fileUrl = resp.optString("file");
                            JSONArray subsArray = resp.getJSONArray("subs");
                            String subsUrl = "";

                            for (int i = 0; i < subsArray.length(); i++) {
                                try {
                                    JSONObject obj = subsArray.getJSONObject(i);
                                    String label = obj.optString("label");
                                    if (label.equalsIgnoreCase("English")) {
                                        subsUrl = obj.optString("file");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            parent.progressBar.setVisibility(View.GONE);
                            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("movies", movie);
                            intent.putExtra("subsUrl", subsUrl);
                            intent.putExtra("finalUrl", fileUrl);
                            v.getContext().startActivity(intent);

                        } catch (JSONException e) {
                            parent.progressBar.setVisibility(View.GONE);
                            ToastHelper.showError(parent.outer, "Source Error").show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String reason) {
                        ToastHelper.showError(parent.outer, "Source Error").show();
                    }
                });
            } else if (movie.getOriginal_source().equalsIgnoreCase("streamtape")){

                parent.progressBar = (ProgressBar) holder.slideView.findViewById(R.id.progressBar2);
                parent.progressBar.setVisibility(View.VISIBLE);

                LoadingDrawable loadingDrawable = new LoadingDrawable();
                parent.progressBar.setIndeterminateDrawable(loadingDrawable);
                StreamUtils.prepare();

                parent.outer.authHelper.fetchLink(parent.helper.decrypt(movie.getVideo()), new DatabaseStore.LinkCallback() {
                            @Override
                            public void onSuccess(String html) {
                                String data = null;

                                if(html!=null) {
                                    HtmlNode pvtDoc = HtmlParser.parse(html);
                                    HtmlNodeList pvtE = HtmlParser.parse(html).selectAll("script");
                                    List<String> tokenList = null;

                                    if (pvtE.toString().contains("&token=")) {
                                        tokenList = new ArrayList<>();
                                        String token = StreamUtils.extractToken(pvtE.toString());
                                        tokenList.add(token);
                                    }

                                    HtmlNode container = pvtDoc.firstElement();
                                    if (container != null) {
                                        String content = container.toHtml();
                                        String raw = content.substring(0, content.lastIndexOf("="));
                                        if (tokenList != null) {
                                            data = UrlBuilder.build(MiscUtils.join("https:/", raw, "="), tokenList.get(tokenList.size() - 1), "&stream=1");
                                        }
                                    }
                                }

                                String finalUrl = StreamUtils.resolveStream(data);

                                if (finalUrl != null) {
                                    parent.progressBar.setVisibility(View.GONE);
                                    Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("movies", movie);
                                    intent.putExtra("subsUrl", "");
                                    UrlBuilder.putExtraAndStart(intent, "finalUrl", finalUrl, v, intent);
                                } else {
                                    parent.progressBar.setVisibility(View.GONE);
                                    ToastHelper.showSuccess(parent.outer, "Source Error").show();
                                }
                            }

                    @Override
                    public void onError(String reason) {
                        parent.progressBar.setVisibility(View.GONE);
                        ToastHelper.showSuccess(parent.outer, "Source Error").show();
                    }
                        });
            } else {
                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movie);
                intent.putExtra("finalUrl", parent.items.get(position).getVideo());
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
