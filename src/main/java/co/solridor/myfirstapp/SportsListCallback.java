package co.solridor.myfirstapp;

import android.view.View;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SportEvent;
import unnamed.VolleyRequester;

/** Fills the sports list from the events feed: one SportEvent per object (id, sport, title, time). */
public final class SportsListCallback implements VolleyRequester.JsonArrayCallback {
    public final StreamedSportsActivity activity;

    public SportsListCallback(StreamedSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        Gson gson = new Gson();
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.optJSONObject(i);
            if (item != null) {
                activity.sportsItems.add(gson.fromJson(item.toString(), SportEvent.class));
            }
        }
        activity.sportsCount = activity.sportsItems.size();
        activity.sportsAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.sportsFocusMode = true;
    }

    @Override
    public final void onError(String error) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
