/*
 * Handles the string reply of a seasons request for the EpiDetails screen: it parses the season
 * names, sorts them highest number first, shows the top one and then starts loading episodes. The
 * reply may be an object holding the array under "data" or "seasons", with an optional "hasMore"
 * flag, or a bare array. A stored preference for the season id decides whether the follow button
 * shows as followed. When it does, a DocumentSnapshot callback decides between resuming at a
 * recorded season and page or starting at the preselected season. Parse failures and request
 * failures close the loading dialog.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import co.solridor.myfirstapp.EpiDetails;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the season list from a seasons response and starts loading the episodes.
 */
public final class SeasonsResponseHandler implements ApiClient.StringCallback {
    /**
     * Screen whose views, flags and season list this handler reads and writes.
     */
    public final EpiDetails episodeDetails;
    /**
     * seriesId and seasonKey are not read here, only forwarded to the episode loading calls;
     * seriesId also goes to saveRecentWatch.
     */
    public final String seriesId;
    public final String seasonKey;
    /**
     * season is passed to both loading calls; episode only to loadEpisodePage, the path taken when
     * no recorded watch is resumed.
     */
    public final int season;
    public final int episode;

    public SeasonsResponseHandler(EpiDetails episodeDetails, String seriesId, String seasonKey, int season, int episode) {
        this.episodeDetails = episodeDetails;
        this.seriesId = seriesId;
        this.seasonKey = seasonKey;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public final void onSuccess(final String result) {
        // The paging spinner is hidden before parsing, so it disappears even when the reply is
        // empty or malformed.
        View loadingMoreView = this.episodeDetails.loadingMoreView;
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(View.GONE);
        }

        JSONArray seasonsArray = null;

        try {
            JSONObject obj = new JSONObject(result);
            // optJSONArray returns null instead of throwing when the key is missing or not an
            // array, which lets "seasons" be tried next; {"seasons":[...]} finds nothing under
            // "data" and uses the second key.
            seasonsArray = obj.optJSONArray("data");
            if (seasonsArray == null) {
                seasonsArray = obj.optJSONArray("seasons");
            }
            // hasMore is written only when the key exists, so a reply without it keeps the
            // previous paging flag; a value that cannot be read as a boolean yields false.
            if (obj.has("hasMore")) {
                this.episodeDetails.hasMore = obj.optBoolean("hasMore", false);
            }
        } catch (JSONException error) {
            // The response may be a plain array instead of an object
            try {
                seasonsArray = new JSONArray(result);
            } catch (JSONException ignored) {
            }
        }

        // A reply that parses neither as an object nor as an array arrives here as an empty array
        // and takes the empty branch below: the dialog closes, no toast.
        if (seasonsArray == null) {
            seasonsArray = new JSONArray();
        }

        try {
            // An empty list is not treated as an error: the dialog closes silently and seasonNames
            // keeps its previous contents, because the clear happens only in the other branch.
            if (seasonsArray.length() == 0) {
                Dialog loadingDialog = this.episodeDetails.loadingDialog;
                // isFinishing guards the dismissal, so a dialog belonging to an activity that is
                // shutting down is left alone.
                if (loadingDialog != null && loadingDialog.isShowing() && !this.episodeDetails.isFinishing()) {
                    this.episodeDetails.loadingDialog.dismiss();
                }
                return;
            } else {
                // The list is cleared before it is refilled. If an entry is not an object or lacks
                // "season_no", the loop stops, the list is emptied again, the loading dialog is
                // dismissed and a toast is shown.
                this.episodeDetails.seasonNames.clear();

                // getJSONObject and getString throw JSONException on a non-object entry or a
                // missing "season_no", jumping to the catch below; names added before that point
                // are discarded there.
                for (int i = 0; i < seasonsArray.length(); ++i) {
                    JSONObject seasonObj = seasonsArray.getJSONObject(i);
                    String seasonName = seasonObj.getString("season_no");
                    this.episodeDetails.seasonNames.add(seasonName);
                }

                // Highest number first: ["Season 1", "Season 3", "Season 2"] becomes ["Season 3",
                // "Season 2", "Season 1"], so index 0 is the latest season.
                Collections.sort(this.episodeDetails.seasonNames, new SeasonNumberComparator());
                if (!this.episodeDetails.seasonNames.isEmpty()) {
                    // The first entry becomes the default selection and label text; the resume
                    // path may overwrite the label later.
                    this.episodeDetails.preselectedSeason = this.episodeDetails.seasonNames.get(0);
                    this.episodeDetails.seasonLabel.setText(this.episodeDetails.preselectedSeason);

                    Prefs prefs = Prefs.getInstance(this.episodeDetails);
                    // The preference key is the trimmed season id; the season counts as followed
                    // when the stored value equals the trimmed source.
                    String storedSource = prefs.getPref(this.episodeDetails.securityHelper.trimOrEmpty(this.episodeDetails.seasonId));
                    if (storedSource != null && storedSource.equals(this.episodeDetails.securityHelper.trimOrEmpty(this.episodeDetails.source))) {
                        // Followed: the button shows as liked, and the snapshot delivered to the
                        // listener passed to saveRecentWatch decides where loading starts.
                        this.episodeDetails.secondLikeButton.setLiked(true);
                        this.episodeDetails.secondLikeButton.setLikeDrawableRes(R.drawable.follow_up);
                        this.episodeDetails.securityHelper.saveRecentWatch(this.episodeDetails.activity, this.seriesId, this.episodeDetails.seasonId, new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public final void onComplete(Task<DocumentSnapshot> task) {
                                // A recorded watch is resumed only when the task succeeds and the
                                // document exists; a failed task or a missing document falls back
                                // to the preselected season.
                                boolean wasOk = task.isSuccessful();
                                if (wasOk) {
                                    DocumentSnapshot res = task.getResult();
                                    if (res != null && res.exists()) {
                                        // If the document maps to null, neither branch below runs
                                        // and this callback starts no episode load.
                                        EpisodeInfo recent = res.toObject(EpisodeInfo.class);
                                        if (recent != null) {
                                            // The recorded page becomes both startPage and
                                            // currentPage, and the recorded season replaces the
                                            // preselected one in the label; loading then starts at
                                            // that season and page.
                                            SeasonsResponseHandler.this.episodeDetails.startPage = recent.getPageNo();
                                            int startPage = recent.getPageNo();
                                            EpiDetails details = SeasonsResponseHandler.this.episodeDetails;
                                            details.currentPage = startPage;
                                            details.recentTitleSeasonNo = recent.getSeasonNo();
                                            details.recentEpisodeToken = recent.getEpisodeId();
                                            details.seasonLabel.setText(details.recentTitleSeasonNo);
                                            String seasonNo = details.recentTitleSeasonNo;
                                            int currentPage = details.currentPage;
                                            details.fetchEpisodes(SeasonsResponseHandler.this.seriesId, SeasonsResponseHandler.this.seasonKey, seasonNo, 1, SeasonsResponseHandler.this.season, currentPage);
                                        }
                                    } else {
                                        EpiDetails details = SeasonsResponseHandler.this.episodeDetails;
                                        // autoLoadMore is switched off before a fresh load from
                                        // the preselected season, the same fallback as for a
                                        // failed task.
                                        details.autoLoadMore = false;
                                        String currentSeason = details.preselectedSeason;
                                        details.loadEpisodePage(SeasonsResponseHandler.this.episode, SeasonsResponseHandler.this.season, SeasonsResponseHandler.this.seriesId, SeasonsResponseHandler.this.seasonKey, currentSeason);
                                    }
                                } else {
                                    EpiDetails details = SeasonsResponseHandler.this.episodeDetails;
                                    details.autoLoadMore = false;
                                    String currentSeason = details.preselectedSeason;
                                    details.loadEpisodePage(SeasonsResponseHandler.this.episode, SeasonsResponseHandler.this.season, SeasonsResponseHandler.this.seriesId, SeasonsResponseHandler.this.seasonKey, currentSeason);
                                }
                            }
                        });
                    } else {
                        // Not followed: the button shows the unfollowed drawable, and loading
                        // starts at once from the highest season without any lookup.
                        this.episodeDetails.secondLikeButton.setLiked(false);
                        this.episodeDetails.secondLikeButton.setLikeDrawableRes(R.drawable.follow);
                        this.episodeDetails.autoLoadMore = false;
                        String currentSeason = this.episodeDetails.preselectedSeason;
                        this.episodeDetails.loadEpisodePage(this.episode, this.season, this.seriesId, this.seasonKey, currentSeason);
                    }

                    return;
                }

                if (this.episodeDetails.loadingDialog != null && this.episodeDetails.loadingDialog.isShowing()) {
                    if (this.episodeDetails.loadingDialog != null && this.episodeDetails.loadingDialog.isShowing()
                            && !this.episodeDetails.isFinishing()) {
                        this.episodeDetails.loadingDialog.dismiss();
                    }
                }

                Toast.makeText(this.episodeDetails, "Failed to load the Seasons !", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException error) {
            error.printStackTrace();
            this.episodeDetails.seasonNames.clear();
            Dialog loadingDialog = this.episodeDetails.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing() && !this.episodeDetails.isFinishing()) {
                loadingDialog.dismiss();
            }
            // The error toast comes from ToastHelper.showError and appears even when the activity
            // is finishing, unlike the guarded dialog dismissal.
            ToastHelper.showError(this.episodeDetails, "Failed to load the Seasons !").show();
        }
    }

    @Override
    public final void onFailure() {
        // A request failure only closes the dialog: no toast, the loading-more view is left as it
        // was and seasonNames is untouched.
        Dialog loadingDialog = this.episodeDetails.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing() && !this.episodeDetails.isFinishing()) {
            this.episodeDetails.loadingDialog.dismiss();
        }
    }
}
