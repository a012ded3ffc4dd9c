/*
 * Plays a list of short episodes full-screen with ExoPlayer, starting at the intent's "startIndex"
 * within the list passed under "episodes". playEpisode is the single path for switching episodes:
 * it checks the index, updates the counter, builds the stream URL and request headers, picks an
 * HLS or progressive source and starts playback. playNext, the D-pad up and down keys and the
 * PlayerListener on STATE_ENDED all go through it, and currentIndex is the shared position they
 * read. The player is created in onCreate, paused and resumed with the activity, and released in
 * onDestroy.
 */
package co.solridor.myfirstapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;

public class ShortsPlayerActivity extends BaseActivity {

    public ExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;

    public TextView nameView, episodeCounter;
    /**
     * Zero-based position in episodes. Only playEpisode changes it, and only after its range check
     * passes.
     */
    public int currentIndex = 0;

    public List<EpisodeItem> episodes;
    public String seriesName;
    public ImageView titleLogoView;
    public String titleLogo;         // URL
    public FirebaseHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorts_player);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        helper = new FirebaseHelper(this);
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        nameView = findViewById(R.id.series_name);

        titleLogoView = findViewById(R.id.series_logo);
        episodeCounter = findViewById(R.id.episode_title);

        // Unchecked cast. A missing extra leaves episodes null, which playEpisode reports as "No
        // more episodes".
        episodes = (List<EpisodeItem>) getIntent().getSerializableExtra("episodes");
        currentIndex = getIntent().getIntExtra("startIndex", 0);

        seriesName = getIntent().getStringExtra("seriesName");

        titleLogo = getIntent().getStringExtra("titleLogo");

        // The logo takes precedence over the name. If both are missing, neither view's visibility
        // is changed, so the layout's defaults apply.
        if (titleLogo != null && !titleLogo.isEmpty()) {
            titleLogoView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);

            // Load with Glide
            com.bumptech.glide.Glide.with(this)
                    .load(titleLogo)
                    .into(titleLogoView);
        } else if (seriesName != null) {
            nameView.setVisibility(View.VISIBLE);
            titleLogoView.setVisibility(View.GONE);
            nameView.setText(seriesName);
        }

        // The listener is attached before the first playEpisode call, so the end of the first
        // episode also advances.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        player.addListener(new PlayerListener(this));

        playEpisode(currentIndex);
    }

    /**
     * A missing list or an out-of-range index shows a toast and returns without touching
     * currentIndex or the player, so the previous episode keeps playing. The counter is one-based:
     * index 2 of 10 shows "Episode 3 of 10".
     */
    public final void playEpisode(int index) {
        if (episodes == null || index < 0 || index >= episodes.size()) {
            Toast.makeText(this, "No more episodes", Toast.LENGTH_SHORT).show();
            return;
        }

        currentIndex = index;
        EpisodeItem ep = episodes.get(currentIndex);
        episodeCounter.setText("Episode " + (index + 1) + " of " + episodes.size());
        String video = ep.getVideo();
        String secFlag = ep.getSec();
        String rawHeaders = ep.getHeaders();

        String finalUrl = "";

        // For a null or empty video, finalUrl stays empty and is rejected by the check below.
        if (video != null && !video.isEmpty()) {
            StringBuilder keyBuilder = new StringBuilder();
            // The key is built on every call, even when the flag means it goes unused.
            DatabaseHelper.appendDecrypted(helper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", keyBuilder);
            String key = DatabaseHelper.buildSignedUrl(helper, keyBuilder);

            // Two different flag rules apply. A plain http URL gets the key for any flag that is
            // non-empty and not "no" (for example "1"). An encoded URL gets it only when the flag
            // is "yes" in any case. So a flag of "1" secures a plain URL but not an encoded one.
            if (video.startsWith("http")) {
                // Plain URL, secured only when the flag asks for it
                if (secFlag != null && !secFlag.equalsIgnoreCase("no") && !secFlag.isEmpty()) {
                    finalUrl = DatabaseHelper.concat(video, key);
                } else {
                    finalUrl = video;
                }
            } else {
                // Encoded URL: decode it first using the helper
                String decryptedUrl = FirebaseHelper.decrypt(video);
                if (secFlag != null && secFlag.equalsIgnoreCase("yes")) {
                    finalUrl = DatabaseHelper.concat(decryptedUrl, key);
                } else {
                    finalUrl = decryptedUrl;
                }
            }
        }

        // --- Safety Check ---
        if (finalUrl.isEmpty()) {
            Toast.makeText(this, "Invalid video URL", Toast.LENGTH_SHORT).show();
            return;
        }

        // --- Apply Headers ---
        DefaultHttpDataSource.Factory dsFactory = new DefaultHttpDataSource.Factory();
        // Allows redirects to switch between http and https, which the default factory refuses.
        dsFactory.setAllowCrossProtocolRedirects(true);

        // The headers decode to a JSON array of objects, e.g. [{"User-Agent":"x"}], and each pair
        // is added to one shared map. A parse failure is only logged: pairs applied before it
        // stay, and playback continues.
        if (rawHeaders != null && !rawHeaders.isEmpty()) {
            try {
                String headersJson = FirebaseHelper.decrypt(rawHeaders);
                JSONArray headerArray = new JSONArray(headersJson);
                Map<String, String> headerMap = new HashMap<>();
                for (int j = 0; j < headerArray.length(); j++) {
                    JSONObject obj = headerArray.getJSONObject(j);
                    for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        headerMap.put(key, obj.getString(key));
                        dsFactory.setDefaultRequestProperties(headerMap);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // --- Create Media Item ---
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(finalUrl));

        // --- Select MediaSource Type (HLS vs Progressive) ---
        MediaSource mediaSource;

        // The type is chosen by substring, so ".m3u8" anywhere in the URL, query included, selects
        // HLS. Everything else is treated as a single progressive file.
        if (finalUrl.contains(".m3u8")) {
            // HLS Stream
            mediaSource = new HlsMediaSource.Factory(dsFactory).createMediaSource(mediaItem);
        } else {
            // Progressive stream
            DefaultExtractorsFactory myExtractorFactory = new DefaultExtractorsFactory();
            Object drmLock = new Object();
            DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();

            // DRM manager for the item: unsupported unless the item carries a DRM configuration
            MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
            DrmSessionManager drmManager;
            if (drmConfig == null) {
                drmManager = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                synchronized (drmLock) {
                    drmManager = null;
                    if (!drmConfig.equals(null)) {
                        drmManager = new DefaultDrmSessionManagerProvider().get(mediaItem);
                    }
                    Objects.requireNonNull(drmManager);
                }
            }

            // Copied into an effectively final local so the lambda can capture it. The provider
            // returns this same manager for any item.
            DrmSessionManager itemDrmManager = drmManager;
            // The continue-loading check runs after every 1048576 bytes (1 MiB) loaded.
            mediaSource = new ProgressiveMediaSource.Factory(dsFactory, myExtractorFactory).setDrmSessionManagerProvider(item -> itemDrmManager)
                    .setLoadErrorHandlingPolicy(loadPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
        }

        // --- Prepare Player ---
        player.setMediaSource(mediaSource);
        // prepare starts loading the newly set source, which replaces the previous episode without
        // an explicit stop; play then starts it once it is ready.
        player.prepare();
        player.play();
    }

    /**
     * At the last episode this finishes the activity instead of looping. Because it is also the
     * STATE_ENDED handler, the screen closes on its own after the final episode ends.
     */
    public final void playNext() {
        if (currentIndex + 1 < episodes.size()) {
            playEpisode(currentIndex + 1);
        } else {
            Toast.makeText(this, "You've reached the end", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // Only key-down events for up and down are consumed, so each press moves one episode.
        // Key-up events and all other keys go to the default handling.
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
                playNext();
                return true;
            }
            if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP) {
                // Unlike down at the last episode, up at the first episode only shows a toast and
                // never leaves the activity.
                if (currentIndex - 1 >= 0) {
                    playEpisode(currentIndex - 1);
                } else {
                    Toast.makeText(this, "Already at the first episode", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release frees the player's resources. Nulling the field makes the pause and resume
        // guards skip it afterwards.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing without releasing keeps the position, so onResume continues the same episode
        // where it stopped.
        if (player != null) player.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This also runs right after onCreate, when playEpisode has already called play.
        if (player != null) player.play();
    }


    /** The player's events: at the end of an episode the next one plays. */
    public static final class PlayerListener implements Player.Listener {
        public final ShortsPlayerActivity activity;

        public PlayerListener(ShortsPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Only the ended state advances. Buffering, ready and idle changes are ignored, so a
            // playback error, which leaves the player idle, does not skip to the next episode.
            if (state == Player.STATE_ENDED) {
                activity.playNext();
            }
        }
    }
}
