/*
 * Loads episodes for the WSEpiDetails screen from a JSON array. Each object becomes an EpisodeItem
 * appended to episodeItems. The adapter is then refreshed and focusEpisode is called with
 * episodeIndex. While showLoading is true, the callback also attaches an EpisodeScrollListener.
 * For a signed-in user it swaps any earlier favourites snapshot listener for one on this series'
 * Firestore document. It then clears showLoading so later loads skip that setup. Both callbacks
 * dismiss the loading dialog only when it is showing and the activity is not finishing.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.EpisodeScrollListener;
import unnamed.FavoriteListener;
import unnamed.Prefs;
import unnamed.VolleyRequester;

public final class WSEpiDetailsDataListener implements VolleyRequester.JsonArrayCallback{

    public final WSEpiDetails activity;

    public WSEpiDetailsDataListener(WSEpiDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final JSONArray array) {
        // The isShowing and isFinishing checks stop dismiss from running on a hidden dialog or on
        // an activity that is closing.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing())
            activity.loadingDialog.dismiss();


        for (int i = 0; i < array.length(); i++) {
            try {
                // fileCount is the raw array length, written on each pass, so it includes entries
                // that fail to parse. An empty array leaves both fileCount and isReady unchanged.
                activity.fileCount = array.length();
                final JSONObject jsonObject = array.getJSONObject(i);
                EpisodeItem episodeItem = new EpisodeItem();
                // isReady is set before the fields are read, so it becomes true even if this entry
                // then fails.
                activity.isReady = true;
                // Every field uses getString, so the catch skips a whole entry if one key is
                // missing.
                episodeItem.setSource(jsonObject.getString("source"));
                episodeItem.setOriginal_source(jsonObject.getString("original_source"));
                episodeItem.setSeason_no(jsonObject.getString("season_no"));
                episodeItem.setSeason_id(jsonObject.getString("season_id"));
                episodeItem.setshowName(jsonObject.getString("showname"));
                episodeItem.setShowtype(jsonObject.getString("showtype"));
                episodeItem.setEpisode_id(jsonObject.getString("episode_id"));
                episodeItem.setEpisode_no(jsonObject.getString("episode_no"));
                episodeItem.setName(jsonObject.getString("name"));
                episodeItem.setLogo(jsonObject.getString("logo"));
                episodeItem.setPlot(jsonObject.getString("plot"));
                episodeItem.setDate(jsonObject.getString("date"));
                episodeItem.setLanguage(jsonObject.getString("language"));
                episodeItem.setYg(jsonObject.getString("yg"));
                episodeItem.setCast(jsonObject.getString("cast"));
                episodeItem.setDirector(jsonObject.getString("director"));
                episodeItem.setVideo(jsonObject.getString("video"));
                episodeItem.setWv_url(jsonObject.getString("wv_url"));
                episodeItem.setExtn(jsonObject.getString("extn"));
                episodeItem.setSec(jsonObject.getString("sec"));
                episodeItem.setHeaders(jsonObject.getString("headers"));
                activity.episodeItems.add(episodeItem);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.episodeAdapter.notifyDataSetChanged();
        // This call runs even when nothing was added, using the stored episodeIndex as it is.
        activity.focusEpisode(activity.episodeIndex);
        if (activity.showLoading) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing()) {
                activity.loadingDialog.dismiss();
            }
            // Clearing showLoading below means this scroll listener is added only once per
            // showLoading cycle, not on every loaded page.
            activity.episodeList.addOnScrollListener(new EpisodeScrollListener(activity));
           if (activity.showLoading&&activity.firebaseUser != null){
               Prefs prefs = Prefs.getInstance(activity.self);
               String logPhone = prefs.getLogPhone();
               // The previous registration is removed first, so the activity holds only the
               // favourites listener registered here.
               if (activity.favoriteRegistration != null) {
                   activity.favoriteRegistration.remove();
               }
               // The document id is sourceName, a hyphen, then seriesName with all
               // non-alphanumeric characters removed. For example, source WS and series "Tom &
               // Jerry" give WS-TomJerry. logPhone must be non-null for document() to accept it.
               activity.favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(logPhone).collection("series").document(activity.sourceName + "-"  + activity.seriesName.replaceAll("[^a-zA-Z0-9]", ""))

                       .addSnapshotListener(new FavoriteListener(activity));
           }
            activity.showLoading = false;
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing())
            activity.loadingDialog.dismiss();
    }
}
