package co.solridor.myfirstapp.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import co.solridor.myfirstapp.R;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.EpisodeItem;
import unnamed.FileServer;
import unnamed.FirebaseHelper;
import unnamed.PlayerExtrasTask;
import unnamed.Prefs;
import unnamed.SessionManager;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;

/**
 * Episode player. Plays the intent's finalUrl for the episode with its licence URL, headers and
 * subtitle file through playVideo, which the source resolvers and the next-episode step call again.
 */
public class SeriesPlayerActivity extends BaseActivity {
    public static final CookieManager cookieManager = new CookieManager();
    /** The DRM session managers that the player's DRM providers hand back. */
    public SessionManager contentLoader;
    public SessionManager sessionManager;

    /** Answer of a source lookup: the stream content and its type, or none. */
    public interface PlaybackSourceListener {
        void onFailure();

        void onContentReady(String url, String cacheMimeType);
    }

    public SeriesPlayerActivity context;
    public EpisodeItem episode;
    public DatabaseStore databaseStore;
    public FirebaseHelper firebaseHelper;
    public ApiClient apiClient;
    public ExoPlayer player;
    public PlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public View overlayView;
    public View nextEpisodeLayout;
    public View focusedView;
    public ProgressBar progressBar;
    public ProgressBar countDownProgress;
    public CountDownTimer countDownTimer;
    public TextView titleView;
    public ImageButton qualityButton;
    public ImageButton subtitleButton;
    public TextView qualityLabel;
    public TextView subtitleLabel;
    public int progressCount;
    public boolean showProgress = true;
    public boolean isInBackground;
    public boolean endedInBackground;
    public boolean isLocalSource;
    public boolean isPremium;
    public boolean isDialogShown;
    public boolean nextEpisodeShown;
    public String selectedQuality = "Auto";
    public String selectedSubtitle = "Auto";
    public String currentLink;
    public String nextLink = "";
    public String nextTitle;
    public String source;
    public String wvUrl;
    public String headers;
    public String seasonId;
    public String seasonNo;
    public String episodeId;
    public String extension;
    public String sec;
    /** The episode's server kind, its original_source ("php", "streamtape", "streamwish"...): picks its resolver. */
    public String serverType = "";
    public String currentTitle;
    public String currentEpisodeLabel;
    public String nextEpisodeLabel;
    public String nextEpisodeName;
    public EpisodeItem pendingEpisode;
    public ImageButton nextEpisodeButton;
    public TextView updateLabel;
    public AlertDialog.Builder subtitleDialogBuilder;
    public AlertDialog.Builder audioDialogBuilder;
    /** Serves a stream manifest written to the cache on this machine while it plays. */
    public FileServer localServer;
    /** The same link store as databaseStore, under the name the playback-set callbacks use. */
    public DatabaseStore store;
    /** The link last handed to the player, decoded. */
    public String videoUrl;
    /** The HTTP source of the stream last played (with its headers), which the page resolvers play through. */
    public DataSource.Factory dataSourceFactory;
    public ImageButton sourceButton;
    public TextView sourceLabel;
    public String selectedSource = "Auto";

    /** The host of a source request: a failed request shows a source error on the activity. */
    public class SourceErrorReporter {
        public final SeriesPlayerActivity activity = SeriesPlayerActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_player);
        context = this;
        firebaseHelper = new FirebaseHelper(this);
        databaseStore = store = new DatabaseStore(this);
        apiClient = new ApiClient(this);
        playerView = findViewById(R.id.player_view);
        overlayView = findViewById(R.id.overlay_view);
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.title_text);
        nextEpisodeLayout = findViewById(R.id.next_episode_layout);
        countDownProgress = findViewById(R.id.count_down_progress);
        qualityButton = findViewById(R.id.quality_button);
        subtitleButton = findViewById(R.id.subtitle_button);
        qualityLabel = findViewById(R.id.quality_label);
        subtitleLabel = findViewById(R.id.subtitle_label);
        nextEpisodeButton = findViewById(R.id.next_episode_button);
        updateLabel = findViewById(R.id.next_episode_label);
        sourceButton = findViewById(R.id.source_button);
        sourceLabel = findViewById(R.id.source_label);
        sourceButton.setOnFocusChangeListener(new SourceOptionFocusListener(this));
        qualityButton.setOnFocusChangeListener(new SeriesQualityFocusListener(this));
        subtitleButton.setOnFocusChangeListener(new SeriesSubtitleFocusListener(this));
        episode = (EpisodeItem) getIntent().getSerializableExtra("episodes");
        String url = getIntent().getStringExtra("finalUrl");
        String licUrl = getIntent().getStringExtra("finalLicUrl");
        String finalHeaders = getIntent().getStringExtra("finalHeaders");
        if (episode != null) {
            nextEpisodeButton.setOnFocusChangeListener(new PlayerFocusListener(this, getPreferences(MODE_PRIVATE), episode));
            titleView.setText(episode.getName());
            currentLink = episode.getVideo();
            if (licUrl == null) licUrl = episode.getWv_url();
            if (finalHeaders == null) finalHeaders = episode.getHeaders();
            serverType = episode.getOriginal_source() == null ? "" : episode.getOriginal_source();
            if (serverType.contains("php")) {
                // A php link answers the episode's stream (link, licence, headers) for the viewer's country.
                String link = FirebaseHelper.decrypt(currentLink);
                String request = link + (link.contains("?") ? "&cc=" : "?cc=") + Prefs.getInstance(this).getIn();
                if ("yes".equalsIgnoreCase(episode.getSec())) {
                    StringBuilder signed = DatabaseHelper.newBuilder(request);
                    DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signed);
                    request = DatabaseHelper.buildSignedUrl(firebaseHelper, signed);
                }
                apiClient.request(request, new SourceFetchCallback(new SourceErrorReporter(), episode));
                return;
            }
            if ("Hotstar".equalsIgnoreCase(episode.getSource()) && Prefs.getInstance(this).getIn().equalsIgnoreCase("IN")) {
                // A Hotstar link is an id: its kept manifest plays, else its playback sets are asked for.
                videoUrl = url;
                wvUrl = licUrl;
                source = episode.getSource();
                seasonId = episode.getSeason_id();
                seasonNo = episode.getSeason_no();
                episodeId = episode.getEpisode_id();
                fetchSource(seasonId, seasonNo, FirebaseHelper.decrypt(currentLink), new LocalFileListener(this, episode));
                return;
            }
            playVideo(url, licUrl, episode.getSource(), finalHeaders, episode.getSeason_id(), episode.getSeason_no(), episode.getEpisode_id(), null, episode.getSec(), getIntent().getStringExtra("subsUrl"));
        } else {
            playVideo(url, licUrl, "", finalHeaders, null, null, null, null, "no", getIntent().getStringExtra("subsUrl"));
        }
    }

    /**
     * Plays one stream and remembers what it was played with, so the next episode and the
     * fallbacks can replay with the same source, licence and headers. A link that is not plain
     * http is decoded first.
     */
    public void playVideo(String url, String wvUrl, String source, String headers, String seasonId, String seasonNo, String episodeId, String extn, String sec, String subs) {
        this.wvUrl = wvUrl;
        this.source = source == null ? "" : source;
        this.headers = headers;
        this.seasonId = seasonId;
        this.seasonNo = seasonNo;
        this.episodeId = episodeId;
        this.extension = extn;
        this.sec = sec;
        if (url == null || url.isEmpty()) {
            handleFailure(this);
            return;
        }
        if (!nextLink.isEmpty() && nextEpisodeLayout.getVisibility() != View.VISIBLE) {
            currentLink = nextLink; // the next episode, started by its button or the end (they hide its panel)
        }
        if (!url.startsWith("http")) {
            url = FirebaseHelper.decrypt(url);
        }
        videoUrl = url;
        if (player != null) {
            player.release();
        }
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        player.addListener(new PlayerEventListener(this, getPreferences(MODE_PRIVATE)));
        playerView.setPlayer(player);
        playerView.setUseController(true);
        progressBar.setVisibility(View.VISIBLE);
        dataSourceFactory = new PlayerExtrasTask(this, new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true), headers, url, 4);
        player.setMediaSource(buildSource(dataSourceFactory, url, extn, wvUrl, headers, subs));
        player.prepare();
        player.setPlayWhenReady(true);
        loadNextEpisode();
    }

    /**
     * Asks for the season's episodes (the catalogue's season list: base, source, season id and number) and keeps
     * the one after the episode playing (its link) as the next episode, which the next-episode button and the end
     * of this one play (none after the last, so its end closes the player); the next-episode panel shows it with its
     * countdown and its button, focusable again after a click.
     */
    public void loadNextEpisode() {
        if (episode == null) {
            return;
        }
        nextLink = "";
        final String playing = currentLink;
        Prefs.getInstance(this);
        StringBuilder url = DatabaseHelper.newBuilder(Prefs.getSValue());
        UrlBuilder.appendEncoded(firebaseHelper, "", url, source);
        UrlBuilder.appendEncoded(firebaseHelper, "", url, seasonId);
        UrlBuilder.appendEncoded(firebaseHelper, "", url, seasonNo);
        new VolleyRequester(this).fetchString(DatabaseHelper.buildSignedUrl(firebaseHelper, url), new VolleyRequester.StringCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String body) {
                try {
                    JSONArray rows = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body).optJSONArray("data");
                    for (int i = 0; rows != null && i + 1 < rows.length(); i++) {
                        if (rows.getJSONObject(i).optString("video").equals(playing)) {
                            JSONObject next = rows.getJSONObject(i + 1);
                            nextLink = next.optString("video");
                            nextTitle = nextEpisodeName = next.optString("name");
                            nextEpisodeLabel = "Episode " + next.optString("episode_no");
                            ((TextView) findViewById(R.id.episode_title)).setText(nextEpisodeLabel);
                            ((TextView) findViewById(R.id.episode_name)).setText(nextEpisodeName);
                            nextEpisodeLayout.setVisibility(View.VISIBLE);
                            nextEpisodeButton.setFocusable(true);
                            countDownTimer = new ProgressCountDownTimer(SeriesPlayerActivity.this).start();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The media source of one stream through the given HTTP source: HLS for m3u8, DASH for mpd,
     * else progressive, Widevine with the decoded header pairs when a licence URL is given and the
     * subtitle file side-loaded.
     */
    public static MediaSource buildSource(DataSource.Factory dataSourceFactory, String url, String extn, String licUrl, String headers, String subsUrl) {
        return new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(buildItem(url, extn, licUrl, headers, subsUrl));
    }

    /** The item of one stream: its URI, MIME type after extn or the URL, Widevine licence and subtitle file. */
    public static MediaItem buildItem(String url, String extn, String licUrl, String headers, String subsUrl) {
        Map<String, String> properties = new HashMap<>();
        if (headers != null && !headers.isEmpty()) {
            try {
                JSONArray pairs = new JSONArray(headers.trim().startsWith("[") ? headers : FirebaseHelper.decrypt(headers));
                for (int i = 0; i < pairs.length(); i++) {
                    JSONObject pair = pairs.getJSONObject(i);
                    for (Iterator<String> keys = pair.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        properties.put(key, pair.getString(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(url));
        String kind = extn == null ? "" : extn.toLowerCase();
        if (kind.contains("m3u8") || url.contains(".m3u8")) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        } else if (kind.contains("mpd") || url.contains(".mpd")) {
            item.setMimeType(MimeTypes.APPLICATION_MPD);
        }
        if (licUrl != null && !licUrl.isEmpty()) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(licUrl).setLicenseRequestHeaders(properties).build());
        }
        if (subsUrl != null && !subsUrl.isEmpty()) {
            item.setSubtitleConfigurations(Collections.singletonList(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subsUrl))
                    .setMimeType(subsUrl.contains(".srt") ? MimeTypes.APPLICATION_SUBRIP : MimeTypes.TEXT_VTT).setLanguage("en").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        return item.build();
    }

    /** No stream to play: the spinner goes and the player closes. */
    public static void handleFailure(SeriesPlayerActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.finish();
    }

    /** "Auto" then one label a track group of the given type. */
    public static List<String> trackOptions(ExoPlayer player, int type, String first) {
        List<String> options = new ArrayList<>();
        options.add(first);
        if (player == null) {
            return options;
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() != type) {
                continue;
            }
            Format format = group.getMediaTrackGroup().getFormat(0);
            if (type == C.TRACK_TYPE_VIDEO) {
                options.add(format.height > 0 ? format.height + "p" : String.valueOf(format.bitrate));
            } else {
                options.add(format.label != null ? format.label : format.language != null ? format.language : "Track " + options.size());
            }
        }
        return options;
    }

    /** "Auto", "None", then the text tracks: QualityOptionClickListener applies the choice to the text renderers. */
    public List<String> getQualityNames() {
        List<String> names = trackOptions(player, C.TRACK_TYPE_TEXT, "Auto");
        names.add(1, "None");
        return names;
    }

    /** "Auto", then the audio tracks: SubtitleOptionClickListener applies the choice to the audio renderers. */
    public List<String> getSubtitleNames() {
        return trackOptions(player, C.TRACK_TYPE_AUDIO, "Auto");
    }

    /** "Auto" then one label a video stream of the episode (each rendition of each video group). */
    public List<String> getSourceNames() {
        List<String> names = new ArrayList<>();
        names.add("Auto");
        for (Tracks.Group group : player == null ? new ArrayList<Tracks.Group>() : player.getCurrentTracks().getGroups()) {
            for (int i = 0; group.getType() == C.TRACK_TYPE_VIDEO && i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                names.add(format.height > 0 ? format.height + "p" : String.valueOf(format.bitrate));
            }
        }
        return names;
    }

    /** Plays the video stream at the index among getSourceNames' streams; below 0 goes back to automatic. */
    public void selectSource(int index) {
        selectTrack(player, C.TRACK_TYPE_VIDEO, index);
    }

    /**
     * Plays the track at the index among the player's tracks of the type (each track of each group in turn); below 0
     * (or past them) goes back to automatic.
     */
    public static void selectTrack(ExoPlayer player, int type, int index) {
        if (player == null) {
            return;
        }
        TrackSelectionParameters.Builder parameters = player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(type);
        int position = 0;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            for (int i = 0; group.getType() == type && i < group.length; i++, position++) {
                if (position == index) {
                    parameters.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), i));
                }
            }
        }
        player.setTrackSelectionParameters(parameters.build());
    }

    /** The address a manifest's relative links stand under: the URL up to its last "/", without the query. */
    public static String getBaseUrl(String url) {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    /**
     * An HLS playlist that plays from another address: each relative segment, playlist and key link
     * (a line that is no tag, or a URI="..." attribute) is put under base.
     */
    public static String processHls(String manifest, String base) {
        StringBuilder out = new StringBuilder();
        for (String line : manifest.split("\n", -1)) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#") && !trimmed.contains("://")) {
                line = base + trimmed;
            } else if (trimmed.startsWith("#") && line.contains("URI=\"") && !line.contains("URI=\"http")) {
                line = line.replace("URI=\"", "URI=\"" + base);
            }
            out.append(line).append('\n');
        }
        return out.substring(0, out.length() - 1);
    }

    /** A DASH manifest that plays from another address: its relative links stand under a BaseURL of base. */
    public static String processMpd(String manifest, String base) {
        if (manifest.contains("<BaseURL>")) {
            return manifest;
        }
        int mpd = manifest.indexOf("<MPD");
        int end = mpd < 0 ? -1 : manifest.indexOf('>', mpd);
        return end < 0 ? manifest : manifest.substring(0, end + 1) + "<BaseURL>" + base + "</BaseURL>" + manifest.substring(end + 1);
    }

    /** Removes the manifests an earlier episode left in the cache. */
    public static void resetCache(SeriesPlayerActivity activity, Context context) {
        File[] files = context.getCacheDir().listFiles((dir, name) -> name.startsWith("temp."));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Writes the manifest text to the cache under the given name. */
    public static File writeTempFile(SeriesPlayerActivity activity, Context context, String name, String content) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Serves the file at "/" + name on this machine; the port is the server's. */
    public static FileServer startLocalServer(File file, String name) throws IOException {
        HashMap<String, File> files = new HashMap<>();
        files.put("/" + name, file);
        FileServer server = new FileServer(files);
        server.start();
        return server;
    }

    /** Keeps a processed manifest of an episode, with its kind (mpd or m3u8), for the next start. */
    public static void saveManifest(String seasonId, String seasonNo, String episodeId, String url, String manifest) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("content", manifest);
        fields.put("extn", url.contains(".mpd") ? "mpd" : "m3u8");
        FirebaseFirestore.getInstance().collection("manifests").document(seasonId + "_" + seasonNo + "_" + episodeId).set(fields);
    }

    /** The kept manifest of an episode, or onFailure when there is none. */
    public static void fetchSource(String seasonId, String seasonNo, String episodeId, PlaybackSourceListener listener) {
        FirebaseFirestore.getInstance().collection("manifests").document(seasonId + "_" + seasonNo + "_" + episodeId).get()
                .addOnCompleteListener(task -> {
                    DocumentSnapshot document = task.isSuccessful() ? task.getResult() : null;
                    if (document != null && document.exists() && document.getString("content") != null) {
                        listener.onContentReady(document.getString("content"), document.getString("extn"));
                    } else {
                        listener.onFailure();
                    }
                });
    }

    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String encodeParam(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInBackground = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (player != null) {
            player.release();
        }
        if (localServer != null) {
            localServer.stop();
            localServer = null;
        }
    }
}
