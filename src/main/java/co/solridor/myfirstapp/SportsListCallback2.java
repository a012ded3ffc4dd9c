package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MatchItem;
import unnamed.VolleyRequester;

/** Fills the match list from the sports feed: one entry per object, keyed as MatchItem's fields. */
public final class SportsListCallback2 implements VolleyRequester.JsonArrayCallback {
    public final LiveSportsActivity activity;

    public SportsListCallback2(LiveSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.optJSONObject(i);
            if (item == null) {
                continue;
            }
            JSONArray plink = item.optJSONArray("plink");
            activity.matches.add(new MatchItem(item.optString("teamAName"), item.optString("teamBName"),
                    item.optString("teamALogo"), item.optString("teamBLogo"), item.optString("time"),
                    item.optString("league"), plink != null ? plink : new JSONArray()));
        }
        activity.matchCount = activity.matches.size();
        activity.matchAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.matchesFocused = true;
    }

    @Override
    public final void onError(String error) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
