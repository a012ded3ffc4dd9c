package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

public final class SeriesLoadCallback2 implements ApiClient.ResultCallback {
    public final SeriesDetails activity;

    public SeriesLoadCallback2(SeriesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        SeriesDetails a = activity;
        try {
            JSONArray results = data.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                results.length();

                String objectId = results.getJSONObject(i).getString("objectId");

                if (objectId.isEmpty()) {
                    ((Button) a.findViewById(R.id.returnButtonRef)).setVisibility(View.VISIBLE);
                    a.progressBar.setVisibility(View.GONE);
                } else {
                    String name      = results.getJSONObject(i).getString("seriesName");
                    String poster    = results.getJSONObject(i)
                            .getString("seriesPoster")
                            .replace("www.themoviedb.org", "image.tmdb.org")
                            .replace("original", "w200");
                    String backdrop  = results.getJSONObject(i)
                            .getString("seriesBackdrop")
                            .replace("www.themoviedb.org", "image.tmdb.org")
                            .replace("original", "w200");
                    String storyline = results.getJSONObject(i).getString("seriesStoryline");
                    String category  = results.getJSONObject(i).getString("seriesCategory");

                    String cast     = "";
                    String director = "";

                    SeriesMetadata movie = new SeriesMetadata();
                    movie.setSource("RFlix");
                    movie.setContent_type("series");
                    movie.setSeason_id(objectId);
                    movie.setName(name);
                    movie.setLogo(poster);
                    movie.setLogo_h(backdrop);
                    movie.setPlot(storyline);
                    movie.setYg(category);
                    movie.setCast(cast);
                    movie.setDirector(director);
                    a.allSeries.add(movie);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        a.adapter.notifyDataSetChanged();
        a.progressBar.setVisibility(View.GONE);
        a.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        System.out.println("data is " + error);
        ((Button) activity.findViewById(R.id.returnButtonRef)).setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
