/*
 * Runnable that fetches vod info for the response string and picks the episode entry whose
 * collection number, collection string or title equals the key. It then signs that entry's URL.
 * Whatever the outcome, it posts a PlayerStarter with the result and the show metadata to the UI
 * thread, so failures arrive there as an empty URL rather than as an exception.
 */
package unnamed;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

/**
 * Resolves the episode's play URL on a background thread and hands the result
 * to the activity on the UI thread.
 */
public final class EpisodeUrlResolver implements Runnable {
    public final SeriesPlayerActivity activity;
    public final String responseJson;
    public final String collectionKey;
    public final String name;
    public final String cover;
    public final String description;
    public final String director;
    public final String actors;
    public final String area;
    public final String year;
    public final String category;
    public final String updateTime;

    public EpisodeUrlResolver(SeriesPlayerActivity activity, String responseJson, String collectionKey,
                       String name, String cover, String description, String director, String actors,
                       String area, String year, String category, String updateTime) {
        this.activity = activity;
        this.responseJson = responseJson;
        this.collectionKey = collectionKey;
        this.name = name;
        this.cover = cover;
        this.description = description;
        this.director = director;
        this.actors = actors;
        this.area = area;
        this.year = year;
        this.category = category;
        this.updateTime = updateTime;
    }

    @Override
    public void run() {
        // Stays empty unless a URL is found and signed; any exception below also resets it to
        // empty.
        String resolved = "";
        try {
            String json = NetUtil.fetchVodInfo(responseJson);
            org.json.JSONObject obj = new org.json.JSONObject(json);
            if (obj.has("result")) {
                org.json.JSONObject result = obj.getJSONObject("result");
                String vodUrl = "";
                if (result.has("vod_collection")) {
                    org.json.JSONArray collections = result.getJSONArray("vod_collection");
                    for (int k = 0; k < collections.length(); k++) {
                        org.json.JSONObject col = collections.getJSONObject(k);
                        // optInt gives 0 and optString gives an empty string for a missing field,
                        // so a key of "0" or "" also matches entries that lack a collection.
                        if (String.valueOf(col.optInt("collection")).equals(collectionKey)
                                || col.optString("collection").equals(collectionKey)
                                || col.optString("title").equals(collectionKey)) {
                            // vod_url is preferred and down_url is used only when vod_url is
                            // absent; the first matching entry ends the search.
                            vodUrl = col.optString("vod_url", col.optString("down_url", ""));
                            break;
                        }
                    }
                    // Fall back to the first entry when no matching episode has a URL
                    if (vodUrl.isEmpty() && collections.length() > 0) {
                        org.json.JSONObject first = collections.getJSONObject(0);
                        vodUrl = first.optString("vod_url", first.optString("down_url", ""));
                    }
                }
                // A missing result object, no vod_collection or an empty list all leave vodUrl
                // empty, so signUrl is skipped.
                if (!vodUrl.isEmpty()) {
                    resolved = NetUtil.signUrl(vodUrl);
                }
            }
        } catch (Exception e) {
            resolved = "";
        }

        activity.runOnUiThread(new PlayerStarter(activity, resolved, name, cover,
                description, director, actors, area, year, category, updateTime));
    }
}
