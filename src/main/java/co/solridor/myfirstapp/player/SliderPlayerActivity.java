package co.solridor.myfirstapp.player;

import android.app.Activity;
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
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import co.solridor.myfirstapp.R;
import unnamed.ApiClient;
import unnamed.Channel;
import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import unnamed.SessionManager;

/**
 * Live channel player: plays the `channel` handed in by the slider, sports and channel lists at its
 * `finalUrl`, with its licence URL, extension, headers and sec flag.
 */
public class SliderPlayerActivity extends Activity {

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
    public String sourcePath;
    public boolean servingLocally;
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
        Map<String, String> requestHeaders = new HashMap<>();
        try {
            JSONArray array = new JSONArray(headers == null || headers.isEmpty() ? "[]" : FirebaseHelper.decrypt(headers));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                for (java.util.Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    requestHeaders.put(name, item.getString(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(requestHeaders);
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(url));
        if ("mpd".equalsIgnoreCase(extn)) {
            item.setMimeType(MimeTypes.APPLICATION_MPD);
        } else if ("m3u8".equalsIgnoreCase(extn)) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        if (wvUrl != null && !wvUrl.isEmpty()) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(wvUrl)
                    .setLicenseRequestHeaders(requestHeaders).build());
        }
        this.trackSelector = new DefaultTrackSelector(this);
        this.player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
        this.playerView.setPlayer(this.player);
        this.player.setMediaItem(item.build());
        this.player.prepare();
        this.player.setPlayWhenReady(true);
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
        if (this.player == null) {
            return;
        }
        List<Tracks.Group> video = new ArrayList<>();
        for (Tracks.Group group : this.player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) {
                video.add(group);
            }
        }
        TrackSelectionParameters.Builder parameters = this.player.getTrackSelectionParameters().buildUpon();
        if (index < 0 || index >= video.size()) {
            parameters.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        } else {
            parameters.setOverrideForType(new TrackSelectionOverride(video.get(index).getMediaTrackGroup(), 0));
        }
        this.player.setTrackSelectionParameters(parameters.build());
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
        super.onDestroy();
    }
}
