package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import co.solridor.myfirstapp.WSEpiDetails;
import co.solridor.myfirstapp.Z5SEpiDetails;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The seasons of a series (season_no, season_id) for WSEpiDetails or Z5SEpiDetails: fills the
 * season picker's list, shows the first season and loads its episodes. On Z5SEpiDetails with watch
 * history on, the saved episode's season and page are loaded instead and the list goes on until
 * that episode shows.
 */
public final class SeasonsResponseListener implements VolleyRequester.JsonArrayCallback {
    public final Object screen;
    public final String source;
    public final String seasonId;

    public SeasonsResponseListener(Z5SEpiDetails screen, String source) {
        this(screen, source, screen.seasonId);
    }

    public SeasonsResponseListener(WSEpiDetails screen, String source, String seasonId) {
        this((Object) screen, source, seasonId);
    }

    private SeasonsResponseListener(Object screen, String source, String seasonId) {
        this.screen = screen;
        this.source = source;
        this.seasonId = seasonId;
    }

    @Override
    public void onError(String message) {
        if (screen instanceof WSEpiDetails) {
            dismiss(((WSEpiDetails) screen).loadingDialog, (WSEpiDetails) screen);
        } else {
            dismiss(((Z5SEpiDetails) screen).progressDialog, (Z5SEpiDetails) screen);
        }
    }

    @Override
    public void onSuccess(JSONArray seasons) {
        if (screen instanceof WSEpiDetails) {
            WSEpiDetails ws = (WSEpiDetails) screen;
            for (int i = 0; i < seasons.length(); i++) {
                String name = seasons.optJSONObject(i) == null ? "" : seasons.optJSONObject(i).optString("season_no");
                if (!name.isEmpty() && !ws.selectedSeasons.contains(name)) {
                    ws.selectedSeasons.add(name);
                }
            }
            Collections.sort(ws.selectedSeasons, new SeasonNameComparator());
            if (ws.selectedSeasons.isEmpty()) {
                dismiss(ws.loadingDialog, ws);
                ToastHelper.showError(ws, "Failed to load the Seasons !").show();
                return;
            }
            ws.pendingMessage = ws.selectedSeasons.get(0);
            ws.seasonLabel.setText(ws.pendingMessage);
            ws.loadEpisodes(ws.pendingCount, ws.pageSize, source, seasonId, ws.pendingMessage);
            return;
        }
        Z5SEpiDetails z = (Z5SEpiDetails) screen;
        for (int i = 0; i < seasons.length(); i++) {
            try {
                JSONObject season = seasons.getJSONObject(i);
                String seasonNo = season.getString("season_no");
                z.seasonIds.add(season.getString("season_id"));
                z.seasons.add(seasonNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (z.seasons.isEmpty()) {
            dismiss(z.progressDialog, z);
            ToastHelper.showError(z, "Failed to load the Seasons !").show();
            return;
        }
        z.seasonNo = z.seasons.get(0);
        z.seasonId = z.seasonIds.get(0);
        z.seasonButton.setText(z.seasonNo);
        if (!Prefs.getInstance(z).getPref(FirebaseHelper.trimOrEmpty(seasonId)).equals(FirebaseHelper.trimOrEmpty(source))) {
            z.autoLoad = false;
            z.loadEpisodes(z.pageNumber, z.pageSize, source, z.seasonNo, z.seasonId);
            return;
        }
        FirebaseHelper.saveRecentWatch(z, source, seasonId, new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                DocumentSnapshot item = task.isSuccessful() ? task.getResult() : null;
                EpisodeInfo saved = item != null && item.exists() ? item.toObject(EpisodeInfo.class) : null;
                int index = saved == null ? -1 : z.seasons.indexOf(saved.getSeasonNo());
                if (index < 0) {
                    z.autoLoad = false;
                    z.loadEpisodes(z.pageNumber, z.pageSize, source, z.seasonNo, z.seasonId);
                    return;
                }
                z.seasonNo = saved.getSeasonNo();
                z.seasonId = z.seasonIds.get(index);
                z.seasonButton.setText(z.seasonNo);
                z.pendingEpisodeId = saved.getEpisodeId();
                z.pageNumber = Math.max(1, saved.getPageNo());
                z.loadEpisodesPage(source, z.seasonNo, z.seasonId, 1, z.pageSize, z.pageNumber);
            }
        });
    }

    public static void dismiss(android.app.Dialog dialog, android.app.Activity activity) {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
