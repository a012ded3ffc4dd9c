package co.solridor.myfirstapp.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import co.solridor.myfirstapp.R;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.DatabaseStore;
import unnamed.FileServer;
import unnamed.FirebaseHelper;
import unnamed.PlayerExtrasTask;
import unnamed.SessionManager;

/**
 * Live channel player: plays the `channel` handed in by the slider, sports and channel lists at its
 * `finalUrl`, with its licence URL, extension, headers and sec flag.
 */
public class SliderPlayerActivity extends BaseActivity {

    /** Cookies of the stream requests, read by the cookie callbacks. */
    public static final CookieManager cookieManager = new CookieManager();
    /** Expiry (epoch seconds) inside a stream cookie. */
    public static final Pattern expiryPattern = Pattern.compile("exp=(\\d+)");

    /** Requests of the stream configuration when the channel's own playlist fails. */
    public interface PlaylistListener {
        void onFailure();

        void onPlaylistLoaded(String response, String cookie, String receiverUrl);
    }

    /** Hands a switched-to channel to TaskDispatcher case 17, which shows its name and programme. */
    public class ChannelListener {
        public final SliderPlayerActivity activity = SliderPlayerActivity.this;
    }

    /** Told whether the stored stream cookie is still good for a while (Dispatcher case 14). */
    public interface CookieCallback {
        void onCookieReady(String contentId, String cookie, String extraData);

        void onCookieMissing();
    }

    public SliderPlayerActivity thisActivity;
    /** Told when the source lookup of a stream fails. */
    public interface PlaybackSourceListener {
        void onSourceMissing();
    }

    /** The DRM session manager that the player's DRM provider hands back. */
    public SessionManager sessionManager;

    public ApiClient apiClient;
    public DefaultTrackSelector trackSelector;
    public AlertDialog.Builder qualityDialogBuilder;
    public AlertDialog.Builder subtitleDialogBuilder;
    public boolean dialogOpen;
    public AspectRatioFrameLayout aspectFrame;
    public float initialAspect;
    public float currentAspect;
    public boolean aspectMeasured;
    public DatabaseStore databaseStore;
    public DatabaseStore store;
    public FirebaseHelper firebaseHelper;
    public Channel channel;
    public String videoUrl;
    /** The channel's encoded stream id, whose stream configuration is asked for when no kept playlist plays. */
    public String sourcePath;
    public boolean servingLocally;
    /** Serves a kept playlist from the cache on this machine while it plays. */
    public FileServer fileServer;
    /** The HTTP source of the stream last played, with the channel's headers on each request. */
    public DataSource.Factory dataSourceFactory;
    public ExoPlayer player;
    public PlayerView playerView;
    public TextView channelTitle;
    public View focusedView;
    public View choiceButton;
    public View trackButton;
    public View subtitleButton;
    public TextView choiceLabel;
    public TextView trackLabel;
    public TextView subtitleLabel;
    public String selectedChoice = "";
    public String selectedTrack = "";
    public String selectedSubtitle = "";
    public final List<String> choices = new ArrayList<>();
    public final List<String> tracks = new ArrayList<>();
    public final List<String> subtitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_player);
        this.thisActivity = this;
        this.apiClient = new ApiClient(this);
        this.databaseStore = this.store = new DatabaseStore(this);
        this.firebaseHelper = new FirebaseHelper(this);
        this.playerView = findViewById(R.id.playerView);
        this.channelTitle = findViewById(R.id.channelTitle);
        this.choiceButton = findViewById(R.id.choiceButton);
        this.trackButton = findViewById(R.id.trackButton);
        this.subtitleButton = findViewById(R.id.subtitleButton);
        this.choiceLabel = findViewById(R.id.choiceLabel);
        this.trackLabel = findViewById(R.id.trackLabel);
        this.subtitleLabel = findViewById(R.id.subtitleLabel);
        this.channel = (Channel) getIntent().getSerializableExtra("channel");
        this.videoUrl = getIntent().getStringExtra("finalUrl");
        if (this.channel == null || this.videoUrl == null) {
            finish();
            return;
        }
        this.channelTitle.setText(this.channel.getName());
        this.choiceButton.setOnFocusChangeListener(new FocusPopupListener(this));
        this.trackButton.setOnFocusChangeListener(new TrackFocusListener(this));
        this.subtitleButton.setOnFocusChangeListener(new SliderSubtitleFocusListener(this));
        if ("Hotstar".equalsIgnoreCase(this.channel.getSource())) {
            // A Hotstar link is an id: the channel's kept playlist plays, else its stream configuration is asked for.
            this.sourcePath = this.videoUrl;
            fetchManifest(this.channel.id + "_" + this.channel.getLang(), new LoadCallback(this, this.channel));
            return;
        }
        playStream(this.videoUrl, this.channel.getWv_url(), this.channel.getSource(), this.channel.getOriginal_source(),
                this.channel.getHeaders(), this.channel.getExtn(), this.channel.getSec());
    }

    public List<String> getChoices() {
        return this.choices;
    }

    public List<String> getTracks() {
        return this.tracks;
    }

    public List<String> getSubtitles() {
        return this.subtitles;
    }

    /** Plays url (HLS, DASH or progressive after extn) with the Widevine licence wvUrl when given. */
    public void playStream(String url, String wvUrl, String source, String originalSource, String headers, String extn,
                           String sec) {
        if (this.player != null) {
            this.player.release();
        }
        this.dataSourceFactory = new PlayerExtrasTask(this, new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true), headers, url, 5);
        MediaItem item = SeriesPlayerActivity.buildItem(url, extn, wvUrl, headers, null);
        this.trackSelector = new DefaultTrackSelector(this);
        this.player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(this.dataSourceFactory)).build();
        this.playerView.setPlayer(this.player);
        this.player.setMediaItem(item);
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    /** Removes the playlists an earlier channel left in the cache. */
    public static void resetState(SliderPlayerActivity activity, Context context) {
        SeriesPlayerActivity.resetCache(null, context);
    }

    /** Serves the file at "/" + name on this machine; the port is the server's. */
    public FileServer startFileServer(File file, String name) throws IOException {
        return SeriesPlayerActivity.startLocalServer(file, name);
    }

    /** Request headers (a JSON array of name/value pairs) encoded as the channels carry them. */
    public String encodeHeaders(String headers) {
        return FirebaseHelper.encryptWithAppKey(Base64.encodeToString(headers.getBytes(), Base64.NO_WRAP));
    }

    public String encodeParam(String value) {
        return SeriesPlayerActivity.encodeParam(value);
    }

    public static String getCurrentTimestamp() {
        return SeriesPlayerActivity.getCurrentTimestamp();
    }

    public static String getBaseUrl(String url) {
        return SeriesPlayerActivity.getBaseUrl(url);
    }

    public static String processHls(String manifest, String base) {
        return SeriesPlayerActivity.processHls(manifest, base);
    }

    public static String processMpd(String manifest, String base) {
        return SeriesPlayerActivity.processMpd(manifest, base);
    }

    /**
     * Keeps a channel's processed playlist for its next start, with its kind (mpd or m3u8) and the
     * token of the address it came from, which its segments ask with as their cookie.
     */
    public static void saveManifest(String key, String url, String manifest, String fetchedUrl) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("content", manifest);
        fields.put("extn", url.contains(".mpd") ? "mpd" : "m3u8");
        fields.put("cookie", fetchedUrl.contains("?") ? fetchedUrl.substring(fetchedUrl.indexOf('?') + 1) : "");
        FirebaseFirestore.getInstance().collection("manifests").document(key).set(fields);
    }

    /** The kept playlist of a channel, or onFailure when there is none. */
    public static void fetchManifest(String key, PlaylistListener listener) {
        FirebaseFirestore.getInstance().collection("manifests").document(key).get().addOnCompleteListener(task -> {
            DocumentSnapshot document = task.isSuccessful() ? task.getResult() : null;
            if (document != null && document.exists() && document.getString("content") != null) {
                listener.onPlaylistLoaded(document.getString("content"), document.getString("cookie"), document.getString("extn"));
            } else {
                listener.onFailure();
            }
        });
    }

    /** Plays a prepared media source under the given channel title. */
    public void playSource(MediaSource source, String title) {
        if (this.player == null) {
            this.trackSelector = new DefaultTrackSelector(this);
            this.player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector).build();
            this.playerView.setPlayer(this.player);
        }
        this.channelTitle.setText(title);
        this.player.setMediaSource(source);
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    /** Plays the video group at the index among the video groups; below 0 goes back to automatic. */
    public void selectChoice(int index) {
        SeriesPlayerActivity.selectTrack(this.player, C.TRACK_TYPE_VIDEO, index);
    }

    /** Width over height of the video the player shows, 0 before it has a size. */
    public float measureAspect() {
        VideoSize size = this.player == null ? VideoSize.UNKNOWN : this.player.getVideoSize();
        return size.height == 0 ? 0f : size.width * size.pixelWidthHeightRatio / size.height;
    }

    @Override
    protected void onDestroy() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.fileServer != null) {
            this.fileServer.stop();
            this.fileServer = null;
        }
        super.onDestroy();
    }
}
