/*
 * Turns a JSON array of seasons into a sorted season list for one of two detail screens and starts
 * loading the episodes of the first season. The constructor used decides the screen: a non-null
 * pcDetails selects the PCEpiDetails path, otherwise details is used. Sorting with
 * SeasonNameComparator puts the highest season first. An empty result or an error dismisses the
 * loading dialog and shows an error message. On the HSEpiDetails path a stored follow state
 * decides whether a saved episode record is read to resume from.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import android.app.Dialog;

import co.solridor.myfirstapp.HSEpiDetails;
import co.solridor.myfirstapp.PCEpiDetails;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeasonLoadCallback implements VolleyRequester.JsonArrayCallback {

    public final HSEpiDetails details;
    public final String showId;
    public final String episodeKey;
    public final PCEpiDetails pcDetails;

    public SeasonLoadCallback(HSEpiDetails details, String showId, String episodeKey) {
        this.details = details;
        this.showId = showId;
        this.episodeKey = episodeKey;
        this.pcDetails = null;
    }

    /** The same seasons for PCEpiDetails: its picker lists season_no, the first is loaded. */
    public SeasonLoadCallback(PCEpiDetails details, String showId, String episodeKey) {
        this.details = null;
        this.showId = showId;
        this.episodeKey = episodeKey;
        this.pcDetails = details;
    }

    /**
     * On error the loading dialog is dismissed and a message is shown.
     */
    @Override
    public final void onError(String msg) {
        // The PCEpiDetails path returns early, so the code below, which dereferences details,
        // never runs for it.
        if (pcDetails != null) {
            SeasonsResponseListener.dismiss(pcDetails.progressDialog, pcDetails);
            ToastHelper.showError(pcDetails, "Failed to load the Seasons !").show();
            return;
        }
        // Dismisses only a dialog that is showing and whose activity is not finishing; the error
        // message is shown either way.
        if (details.loadingDialog != null && details.loadingDialog.isShowing()) {
            if (!details.isFinishing()) details.loadingDialog.dismiss();
        }
        ToastHelper.showError(details, "Failed to load the Seasons !").show();
    }

    @Override
    public final void onSuccess(JSONArray seasonArray) {
        if (pcDetails != null) {
            for (int i = 0; i < seasonArray.length(); i++) {
                // optJSONObject gives null for a non-object entry and optString gives an empty
                // string for a missing key, so bad entries become empty names that are skipped
                // instead of throwing.
                JSONObject season = seasonArray.optJSONObject(i);
                String seasonNumber = season == null ? "" : season.optString("season_no");
                // Skipping empty and already present numbers keeps seasonNames distinct even if it
                // held entries before.
                if (!seasonNumber.isEmpty() && !pcDetails.seasonNames.contains(seasonNumber)) {
                    pcDetails.seasonNames.add(seasonNumber);
                }
            }
            // Descending order puts the highest number first, so "3", "10", "1" becomes "10", "3",
            // "1" and get(0) picks "10".
            Collections.sort(pcDetails.seasonNames, new SeasonNameComparator());
            if (pcDetails.seasonNames.isEmpty()) {
                SeasonsResponseListener.dismiss(pcDetails.progressDialog, pcDetails);
                ToastHelper.showError(pcDetails, "Failed to load the Seasons !").show();
                return;
            }
            pcDetails.pendingEpisode = pcDetails.seasonNames.get(0);
            pcDetails.headerText.setText(pcDetails.pendingEpisode);
            pcDetails.loadEpisodes(pcDetails.pendingIndex, pcDetails.LIMIT, showId, episodeKey, pcDetails.pendingEpisode);
            return;
        }
        for (int i = 0; i < seasonArray.length(); i++) {
            try {
                // getJSONObject and getString throw on a missing entry or key, and both adds come
                // after both reads, so a bad entry adds to neither list and the two lists stay the
                // same length.
                JSONObject season = seasonArray.getJSONObject(i);
                String seasonNumber = season.getString("season_no");
                String seasonCount = season.getString("season_count");
                // seasonNames collects season_count values and pendingItems collects season_no
                // values; only pendingItems is sorted, and seasonNames.get(0) is what the episode
                // loaders below receive.
                details.seasonNames.add(seasonCount);
                details.pendingItems.add(seasonNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(details.pendingItems, new SeasonNameComparator());

        if (details.pendingItems.isEmpty()) {
            Dialog dialog = details.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                if (details.loadingDialog != null && details.loadingDialog.isShowing()) {
                    if (!details.isFinishing()) details.loadingDialog.dismiss();
                }
            }
            ToastHelper.showError(details, "Failed to load the Seasons !").show();
        } else {

            details.selectedSeason = details.pendingItems.get(0);
            details.headerText.setText(details.selectedSeason);
            // The season counts as followed when the preference stored under seasonId equals the
            // trimmed source; that sets the liked reminder and tries to resume from a stored
            // episode record.
            if (Prefs.getInstance(details).getPref(details.seasonId).equals(FirebaseHelper.trimOrEmpty(details.source))) {

                details.reminderButton.setLiked(Boolean.TRUE);
                details.reminderButton.setLikeDrawableRes(R.drawable.follow_up);

                // Resume from the last saved episode if one exists, otherwise load the first page
                details.cryptoHelper.saveRecentWatch(details.activity, showId, episodeKey, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public final void onComplete(Task<DocumentSnapshot> task) {
                        // A failed task and a missing document both fall back to loading page
                        // pageNo with further loading disabled.
                        if (task.isSuccessful()) {
                            DocumentSnapshot item = task.getResult();
                            if (item != null && item.exists()) {
                                EpisodeInfo episode = item.toObject(EpisodeInfo.class);
                                // If the document exists but toObject returns null, no episodes
                                // are loaded.
                                if (episode != null) {
                                    // The saved page number seeds both pageNo and scrollCount, and
                                    // the saved season replaces the header taken from the sorted
                                    // list.
                                    details.pageNo = episode.getPageNo();
                                    details.scrollCount = episode.getPageNo();
                                    details.unusedValue = episode.getSeasonNo();
                                    details.unusedText = episode.getEpisodeId();
                                    details.headerText.setText(details.unusedValue);
                                    String selectedSeasonIndex = (String) details.seasonNames.get(0);
                                    details.loadEpisodes(selectedSeasonIndex, details.unusedValue, episodeKey, 0, details.pageSize, details.scrollCount);
                                }
                            } else {
                                details.allowLoadMore = false;
                                details.loadEpisodePage(details.pageNo, details.pageSize, (String) details.seasonNames.get(0), details.selectedSeason, episodeKey);
                            }
                        } else {
                            details.allowLoadMore = false;
                            details.loadEpisodePage(details.pageNo, details.pageSize, (String) details.seasonNames.get(0), details.selectedSeason, episodeKey);
                        }
                    }
                });

            } else {
                details.reminderButton.setLiked(Boolean.FALSE);
                details.reminderButton.setLikeDrawableRes(R.drawable.follow);
                details.allowLoadMore = false;
                details.loadEpisodePage(details.pageNo, details.pageSize, (String) details.seasonNames.get(0), details.selectedSeason, episodeKey);

            }
        }
    }


}
