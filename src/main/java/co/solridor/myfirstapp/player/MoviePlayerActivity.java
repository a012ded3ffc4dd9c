package co.solridor.myfirstapp.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import co.solridor.myfirstapp.R;
import unnamed.BaseActivity;
import unnamed.ControllerProvider;
import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.PlayerExtrasTask;
import unnamed.Prefs;

/**
 * Movie player. Plays the intent's finalUrl (decoded first when it is not a plain http link) with
 * the movie's headers, its Widevine licence and an optional subtitle file, and offers the audio,
 * quality and subtitle menus and the favourite heart.
 */
public class MoviePlayerActivity extends BaseActivity {
    public static final CookieManager cookieManager = new CookieManager();

    public MoviePlayerActivity activityContext;
    public Movie movie;
    public String currentVideoUrl;
    public ExoPlayer player;
    public PlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public DatabaseStore linkStore;
    /** The HTTP source of the movie's requests (its headers on each), which the page resolvers play through. */
    public DataSource.Factory dataSourceFactory;
    /** The DRM session manager of the movie's item, which the player's DRM provider hands back. */
    public DrmSessionManager handle;
    public View focusedView;
    public boolean dialogOpen;
    public AlertDialog.Builder subtitleDialogBuilder;
    public AlertDialog.Builder audioDialogBuilder;
    public String selectedAudio = "Auto";
    public String selectedQuality = "Auto";
    public String selectedSubtitle = "Auto";
    public ImageButton audioButton;
    public ImageButton qualityButton;
    public ImageButton subtitleButton;
    public LikeButton likeButton;
    public TextView audioLabel;
    public TextView qualityLabel;
    public TextView subtitleLabel;
    public TextView favoriteLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_player);
        activityContext = this;
        linkStore = new DatabaseStore(this);
        movie = (Movie) getIntent().getSerializableExtra("movies");
        playerView = findViewById(R.id.player_view);
        audioButton = findViewById(R.id.audio_button);
        qualityButton = findViewById(R.id.quality_button);
        subtitleButton = findViewById(R.id.subtitle_button);
        likeButton = findViewById(R.id.like_button);
        audioLabel = findViewById(R.id.audio_label);
        qualityLabel = findViewById(R.id.quality_label);
        subtitleLabel = findViewById(R.id.subtitle_label);
        favoriteLabel = findViewById(R.id.favorite_label);
        audioButton.setOnFocusChangeListener(new AudioFocusListener(this));
        qualityButton.setOnFocusChangeListener(new QualityFocusListener(this));
        subtitleButton.setOnFocusChangeListener(new SubtitleFocusListener(this));
        if (movie != null) {
            likeButton.setOnFocusChangeListener(new FavoriteFocusListener(this, movie));
            // The heart starts from the movie's favourite, the document that FavoriteLikeListener writes and deletes.
            Prefs.getInstance(this);
            FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getLogPhone()).collection("movies")
                    .document(movie.getSource() + "-" + movie.getName().replaceAll("[^a-zA-Z0-9]", "")).get()
                    .addOnSuccessListener(document -> likeButton.setLiked(document.exists()));
        }
        currentVideoUrl = getIntent().getStringExtra("finalUrl");
        String headers = getIntent().hasExtra("finalHeaders") ? getIntent().getStringExtra("finalHeaders") : movie == null ? null : movie.getHeaders();
        String licUrl = getIntent().hasExtra("finalLicUrl") ? getIntent().getStringExtra("finalLicUrl") : movie == null ? null : movie.getWv_url();
        String extn = movie == null ? null : movie.getExtn();
        if (currentVideoUrl == null || currentVideoUrl.isEmpty()) {
            Toast.makeText(this, "Invalid video URL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!currentVideoUrl.startsWith("http")) {
            currentVideoUrl = FirebaseHelper.decrypt(currentVideoUrl);
        }
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        dataSourceFactory = new PlayerExtrasTask(this, new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true), headers, currentVideoUrl, 2);
        MediaItem item = SeriesPlayerActivity.buildItem(currentVideoUrl, extn, licUrl, headers, getIntent().getStringExtra("subsUrl"));
        handle = new DefaultDrmSessionManagerProvider().get(item);
        player.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory).setDrmSessionManagerProvider(new ControllerProvider(this, 0)).createMediaSource(item));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public List<String> getAudioOptions() {
        return SeriesPlayerActivity.trackOptions(player, C.TRACK_TYPE_AUDIO, "Auto");
    }

    /** "Auto", "None", then the text tracks: QualityClickListener applies the choice to the text renderers. */
    public List<String> getQualityOptions() {
        List<String> options = SeriesPlayerActivity.trackOptions(player, C.TRACK_TYPE_TEXT, "Auto");
        options.add(1, "None");
        return options;
    }

    /** "Auto", then the audio tracks: SubtitleClickListener applies the choice to the audio renderers. */
    public List<String> getSubtitleOptions() {
        return SeriesPlayerActivity.trackOptions(player, C.TRACK_TYPE_AUDIO, "Auto");
    }

    /** Plays the audio group at the index among the audio groups; below 0 goes back to automatic. */
    public void selectAudioTrack(int index) {
        SeriesPlayerActivity.selectTrack(player, C.TRACK_TYPE_AUDIO, index);
    }

    /** Writes the movie to favorites/{phone}/movies under source-name with only letters and digits. */
    public void addFavorite(Context context, String source, String originalSource, String name, String logo, String plot, String year, String genre, String cast, String director, String video, String wvUrl, String extn, String sec, String headers) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("source", source);
        fields.put("original_source", originalSource);
        fields.put("name", name);
        fields.put("logo", logo);
        fields.put("plot", plot);
        fields.put("year", year);
        fields.put("genre", genre);
        fields.put("cast", cast);
        fields.put("director", director);
        fields.put("video", video);
        fields.put("wv_url", wvUrl);
        fields.put("extn", extn);
        fields.put("sec", sec);
        fields.put("headers", headers);
        fields.put("timestamp", System.currentTimeMillis());
        Prefs.getInstance(context);
        FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getLogPhone()).collection("movies")
                .document(source + "-" + name.replaceAll("[^a-zA-Z0-9]", "")).set(fields);
        Toast.makeText(context, name + " added to favorites", Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentTimestamp() {
        return SeriesPlayerActivity.getCurrentTimestamp();
    }

    public String encodeParam(String value) {
        return SeriesPlayerActivity.encodeParam(value);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
