package co.solridor.myfirstapp.player;

import unnamed.FirebaseHelper;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import unnamed.DatabaseHelper;
import androidx.media3.common.Player;
import unnamed.Prefs;
import unnamed.UrlBuilder;

public final class PlayerEventListener implements Player.Listener {
    public final SharedPreferences preferences;
    public final SeriesPlayerActivity activity;

    public PlayerEventListener(SeriesPlayerActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == 3) { // ready: playing or paused stays as the user left it
            if (activity.overlayView.isShown()) { activity.overlayView.setVisibility(View.GONE); }
            activity.progressBar.setVisibility(View.GONE);
            return;
        } else if (state == 2) { // buffering
            if (activity.overlayView.isShown()) { activity.overlayView.setVisibility(View.GONE); }
            if (activity.showProgress && !activity.isInBackground) { activity.progressBar.setVisibility(View.VISIBLE); }
            else { activity.progressBar.setVisibility(View.GONE); }
            activity.playerView.setKeepScreenOn(true);
            return;
        } else if (state == 4) { // ended
            if (activity.isInBackground) { activity.endedInBackground = true; }
            activity.playerView.setUseController(false);
            activity.player.release();
            if (activity.nextEpisodeLayout.isShown()) { activity.nextEpisodeLayout.setVisibility(View.GONE); }
            if (TextUtils.isEmpty(activity.nextLink) || activity.nextLink.trim().isEmpty()) { SeriesPlayerActivity.handleFailure(activity); return;}
            if (activity.countDownTimer != null) { activity.countDownTimer.cancel(); }
            activity.progressCount = 0; activity.countDownProgress.setProgress(0); // cancel progress counter after playing
            preferences.edit().clear().apply();
            String video;
            if (activity.source.toLowerCase().contains("sonyliv")) {
                activity.titleView.setText(activity.nextTitle);
                activity.currentLink = activity.nextLink;
                Prefs.getInstance(activity);
                String slc = Prefs.prefs.getString("SLC", "");
                slc = FirebaseHelper.decrypt(slc);
                String videoId = "";
                if (activity.currentLink != null && !activity.currentLink.startsWith("http") && !activity.currentLink.isEmpty())
                    videoId = FirebaseHelper.decrypt(activity.currentLink);
                else if (activity.currentLink != null) videoId = activity.currentLink;
                if (!slc.isEmpty()) videoId = DatabaseHelper.join(videoId, videoId.contains("?") ? "&" : "?", slc);
                if (activity.sec != null && activity.sec.equalsIgnoreCase("yes")) {
                    StringBuilder builder = DatabaseHelper.newBuilder(videoId);
                    DatabaseHelper.appendDecrypted(activity.firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", builder);
                    videoId = DatabaseHelper.buildSignedUrl(activity.firebaseHelper, builder);
                }
                video = videoId;
                activity.playVideo(video, activity.wvUrl, activity.source, activity.headers, activity.seasonId, activity.seasonNo, activity.episodeId, activity.extension, "no", null);
            } else if (activity.source.equalsIgnoreCase("Hotstar")) {
                activity.titleView.setText(activity.nextTitle);
                activity.currentLink = activity.nextLink;
                String in = Prefs.getInstance(activity).getIn();
                if (!in.equalsIgnoreCase("IN")) {
                    StringBuilder builder = new StringBuilder();
                    Prefs.getInstance(activity);
                    String psh = Prefs.prefs.getString("PSH", "ZmQ0Mjc0ZGY0MDRmYTdlMThqJhG/ytIf1oke8adATjY=");
                    builder.append(psh).append("?sid=").append(activity.seasonId).append("&sno=").append(activity.seasonNo).append("&id=");
                    UrlBuilder.appendResolved(activity.firebaseHelper, activity.currentLink, builder, "&st=");
                    video = DatabaseHelper.buildSignedUrl(activity.firebaseHelper, builder);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.apiClient.request(video, new LiveUrlResponseHandler(this, video));
                } else {
                    String sid = activity.seasonId;
                    String sno = activity.seasonNo;
                    String id = activity.currentLink;
                    id = FirebaseHelper.decrypt(id);
                    SeriesPlayerActivity.fetchSource(sid, sno, id, new PlaybackRetryListener(this));
                }
            } else {
                activity.titleView.setText(activity.nextTitle);
                String videoId = activity.nextLink;
                activity.currentLink = videoId;
                video = videoId;
                activity.playVideo(video, activity.wvUrl, activity.source, activity.headers, activity.seasonId, activity.seasonNo, activity.episodeId, activity.extension, activity.sec, null);
            }
            return;
        } else { // idle
            if (activity.overlayView.isShown()) { activity.overlayView.setVisibility(View.GONE); }
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.player.setPlayWhenReady(true);
    }
}
