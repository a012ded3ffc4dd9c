/*
 * Turns the sports events JSON array into Match objects on CricfySportsActivity, sorts the list
 * with SportsEventComparator and refreshes the adapter. The title comes from the top level of each
 * event. Teams, logos, category, times and venue come from an optional event_info object, and
 * channels are kept as the raw JSON array in scores. A toast reports an empty list, and the
 * progress bar is hidden once the response is handled.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Toast;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VolleyRequester;

public final class SportsEventsCallback implements VolleyRequester.JsonArrayCallback {
    public final CricfySportsActivity activity;

    public SportsEventsCallback(CricfySportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray eventsArray) {
        eventsArray.length();
        int defaultFlag = CricfySportsActivity.DEFAULT_FLAG;
        final CricfySportsActivity activity = this.activity;
        for (int i = 0; i < eventsArray.length(); i++) {
            try {
                JSONObject eventObj = eventsArray.getJSONObject(i);
                CricfySportsActivity.Match match = new CricfySportsActivity.Match();

                // optString falls back to an empty string, so missing keys never throw. Only a
                // non-object entry, a non-object event_info or a non-array channels value throws,
                // and that entry is skipped.
                match.title = eventObj.optString("event_title", "");
                String eventId = eventObj.optString("event_id", "");

                if (eventObj.has("event_info")) {
                    JSONObject info = eventObj.getJSONObject("event_info");
                    match.teamA       = info.optString("teamA", "");
                    match.teamB       = info.optString("teamB", "");
                    match.teamALogo   = info.optString("teamAFlag", "");
                    match.teamBLogo   = info.optString("teamBFlag", "");
                    match.series      = info.optString("eventCat", "");
                    info.optString("eventName", "");
                    match.logo        = info.optString("eventLogo", "");
                    match.startTime   = info.optString("startTime", "");
                    match.endTime     = info.optString("endTime", "");
                    match.venue       = info.optString("eventType", "");
                    // isHot counts as true when it is boolean true, the string "true" in any case,
                    // or "1". For example, "1" sets isLive to true and "0" sets it to false.
                    if (info.has("isHot")) {
                        boolean infoHot = info.optBoolean("isHot", false)
                                || "true".equalsIgnoreCase(info.optString("isHot", ""))
                                || "1".equals(info.optString("isHot", ""));
                        match.isLive = infoHot;
                    }
                }

                // A top-level isHot is ORed with any value taken from event_info, so true from
                // either place wins. For example, event_info "1" with a top-level false still
                // gives isLive true.
                if (eventObj.has("isHot")) {
                    boolean outerHot = match.isLive;
                    boolean isHot = outerHot
                            || eventObj.optBoolean("isHot", false)
                            || "true".equalsIgnoreCase(eventObj.optString("isHot", ""))
                            || "1".equals(eventObj.optString("isHot", ""));
                    match.isLive = isHot;
                }

                if (eventObj.has("channels")) {
                    match.scores = eventObj.getJSONArray("channels");
                }

                activity.matches.add(match);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sorting after every entry is added orders the whole list by rank and start time before
        // the adapter is told to redraw.
        Collections.sort(activity.matches,
                new SportsEventComparator());
        activity.matchAdapter.notifyDataSetChanged();
        if (activity.matches.isEmpty()) {
            Toast.makeText(activity, "No sports events found", Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError(String error) {
        final CricfySportsActivity activity = this.activity;
        // The progress bar is hidden here only when it is not null.
        Toast.makeText(activity, "API Error: " + error, Toast.LENGTH_LONG).show();
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
