package co.solridor.myfirstapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import java.net.CookieManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ChannelInfo;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.EpgItem;
import unnamed.FirebaseHelper;
import unnamed.LiveTvEpgCallback;
import unnamed.MovieCategory;
import unnamed.PlayerExtrasTask;
import unnamed.Prefs;
import unnamed.TaggedCallback;

/**
 * The live-TV screen of one category: its channels as a grid or as an EPG list, the filter and
 * view buttons, the guide of the channel in focus and an in-page player.
 */
public class LiveTvDetails extends BaseActivity {

    /** Cookies of the stream and licence requests, shared by every channel played here. */
    public static CookieManager cookieManager = new CookieManager();

    public MovieCategory category;
    public String categoryName;
    public String selectedCategory = "All";
    public String channelId = "All";
    public String selectedName;
    public String audioQuality;
    public String cacheKey;
    public String urlPrefix = "";

    // Grid view: primaryChannels (also channelItems) behind primaryAdapter; EPG view:
    // filteredChannels (also allChannels) behind secondaryAdapter.
    public ArrayList<ChannelInfo> primaryChannels = new ArrayList<>();
    public ArrayList<ChannelInfo> channelItems = primaryChannels;
    public ArrayList<ChannelInfo> filteredChannels = new ArrayList<>();
    public ArrayList<ChannelInfo> allChannels = filteredChannels;
    public ArrayList<EpgItem> channelList2 = new ArrayList<>();
    public ArrayList<String> likedKeys = new ArrayList<>();
    public RecyclerView.Adapter primaryAdapter;
    public RecyclerView.Adapter secondaryAdapter;
    public CategoryAdapter categoryAdapter;

    public boolean gridEnabled;
    public boolean channelsLoaded;
    public boolean gridViewSelected;
    public boolean autoPlayEnabled;
    public boolean categoryScrollPending;
    public boolean dayScrollPending;
    public boolean categoryFocused;
    public boolean controlsFocused;
    public boolean hasMore;
    public boolean isAutoPlay;
    public boolean isBuffering;
    public boolean awaitingNextProgram;
    public int currentPage = 1;
    public int selectedIndex;
    public int horizontalItemCount;
    public int retryCount;
    public long lastPlaybackPosition;
    public long currentProgramEnd;

    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public final SimpleDateFormat dateFormatDmy = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /** The guide and programme-info requests of the channel in focus. */
    public ApiClient epgClient;
    public DatabaseStore configLoader;
    public AlertDialog.Builder dialogBuilder;
    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /** The HTTP source of the channel streams, shared by the player and the stream resolvers. */
    public DataSource.Factory dataSourceFactory;

    public View emptyView;
    public View channelPanel;
    public View playerContainer;
    public View bottomLayout;
    public View footerLayout;
    public View loadingBar;
    public View bufferingBar;
    public PlayerView playerView;
    public RecyclerView channelList;
    public RecyclerView channelRecycler;
    public RecyclerView categoryRecycler;
    public LinearLayoutManager categoryLayoutManager;
    public SearchView searchView;
    public LikeButton likeButton;
    public Button categoryButton;
    public Button filterButton;
    public Button daysButton;
    public Button languageButton;
    public Button themeButton;
    public ImageView logoImage;
    public ImageView filterIcon;
    public ImageView backgroundImage;
    public ImageView backgroundImage2;
    public ImageView epgPoster;
    public ImageView controllerLogo;
    public TextView controllerTitle;
    public TextView controllerSubtitle;
    public TextView titleView;
    public TextView infoDescription;
    public TextView elapsedText;
    public TextView durationText;
    public TextView currentProgramText;
    public TextView currentProgramText2;
    public TextView channelCountText;
    public TextView categoryText;
    public TextView dayLabelText;
    public TextView epgCurrentTitle;
    public TextView epgCurrentTime;
    public TextView epgCurrentDescription;
    public TextView epgNextTitle;
    public TextView epgNextTime;
    public ProgressBar progressBar;
    public ProgressBar epgProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        category = (MovieCategory) getIntent().getSerializableExtra("liveTvCategory");
        categoryName = category != null ? category.getName() : "";
        configLoader = new DatabaseStore(this);
        epgClient = new ApiClient(this);

        channelPanel = findViewById(R.id.live_channel_panel);
        playerContainer = findViewById(R.id.live_player_container);
        playerView = findViewById(R.id.live_player_view);
        bottomLayout = findViewById(R.id.live_grid_layout);
        footerLayout = findViewById(R.id.live_epg_layout);
        loadingBar = findViewById(R.id.live_grid_loading);
        bufferingBar = findViewById(R.id.live_epg_loading);
        channelList = findViewById(R.id.live_grid_list);
        channelRecycler = findViewById(R.id.live_epg_list);
        categoryRecycler = findViewById(R.id.live_programme_list);
        searchView = findViewById(R.id.live_search);
        likeButton = findViewById(R.id.live_like);
        categoryButton = findViewById(R.id.live_genre_button);
        filterButton = findViewById(R.id.live_category_button);
        daysButton = findViewById(R.id.live_theme_button);
        languageButton = findViewById(R.id.live_language_button);
        themeButton = daysButton;
        logoImage = findViewById(R.id.live_channel_logo);
        filterIcon = findViewById(R.id.live_channel_icon);
        backgroundImage = findViewById(R.id.live_audio_button);
        controllerLogo = findViewById(R.id.live_quality_button);
        controllerTitle = findViewById(R.id.live_quality_label);
        controllerSubtitle = findViewById(R.id.live_audio_label);
        backgroundImage2 = findViewById(R.id.live_programme_image);
        titleView = findViewById(R.id.live_channel_name);
        infoDescription = findViewById(R.id.live_channel_info);
        elapsedText = findViewById(R.id.live_elapsed);
        durationText = findViewById(R.id.live_duration);
        currentProgramText = findViewById(R.id.live_now_time);
        currentProgramText2 = findViewById(R.id.live_now_title);
        categoryText = findViewById(R.id.live_now_description);
        channelCountText = findViewById(R.id.live_next_title);
        dayLabelText = findViewById(R.id.live_next_time);
        progressBar = findViewById(R.id.live_now_progress);
        // The same now/next panel under the player, as the callback of a SunGo guide fills it.
        epgPoster = findViewById(R.id.live_programme_image);
        epgCurrentTitle = findViewById(R.id.live_now_title);
        epgCurrentTime = findViewById(R.id.live_now_time);
        epgCurrentDescription = findViewById(R.id.live_now_description);
        epgNextTitle = findViewById(R.id.live_next_title);
        epgNextTime = findViewById(R.id.live_next_time);
        epgProgress = findViewById(R.id.live_now_progress);

        trackSelector = new DefaultTrackSelector(this);
        dataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
        playerView.setPlayer(player);

        channelList.setLayoutManager(new GridLayoutManager(this, 5));
        channelRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        primaryAdapter = new DayAdapter();
        secondaryAdapter = new ChannelAdapter(this);
        categoryAdapter = new CategoryAdapter(channelList2);
        channelList.setAdapter(primaryAdapter);
        channelRecycler.setAdapter(secondaryAdapter);
        categoryRecycler.setAdapter(categoryAdapter);
        // The user's favourite channels (TaggedCallback tag 11 keeps their keys in likedKeys for the guide's heart),
        // and the category's genres and languages for the two pickers.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getLogPhone())
                .collection("livetv").get().addOnCompleteListener(new TaggedCallback(this, 11));
        epgClient.request(requestUrl(Prefs.getSValue() + categoryName), new FilterOptionsCallback(this, category, genreNames, languageNames));

        // The saved theme picks the view: "epg" for the guide list, the grid otherwise.
        Prefs.getInstance(this);
        boolean epg = "epg".equals(Prefs.prefs.getString("livetv_theme", "grid"));
        channelsLoaded = epg;
        gridEnabled = !epg;
        gridViewSelected = !epg;
        daysButton.setText(epg ? "EPG View" : "Grid View");
        bottomLayout.setVisibility(epg ? View.GONE : View.VISIBLE);
        footerLayout.setVisibility(epg ? View.VISIBLE : View.GONE);
        if (epg) {
            checkUserSession();
        } else {
            loadChannels2();
        }
    }

    /** The genres and categories the loaded channels name, for the two pickers. */
    public final ArrayList<String> genreNames = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();
    /** The languages that the category's filter answer names, for the language picker. */
    public final ArrayList<String> languageNames = new ArrayList<>();

    /** Loads the channels of the category's collection, only those of the picked genre and category unless "All". */
    public void loadChannels(String collection, String genre, String category) {
        com.google.firebase.firestore.Query query = com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection(collection);
        if (!"All".equals(genre)) {
            query = query.whereEqualTo("genre", genre);
        }
        if (!"All".equals(category)) {
            query = query.whereEqualTo("category", category);
        }
        (gridEnabled ? loadingBar : bufferingBar).setVisibility(View.VISIBLE);
        // The channel cards show again ("No channels" goes) until a load that answers none hides them (LiveTvLoadCallback).
        findViewById(R.id.youtubeView).setVisibility(View.VISIBLE);
        findViewById(R.id.exo_subtitles).setVisibility(View.VISIBLE);
        findViewById(R.id.main_media_frame).setVisibility(View.GONE);
        query.get().addOnCompleteListener(new LiveTvLoadCallback(this, this.category, genreNames, categoryNames));
    }

    /** The grid's load of every channel. */
    public void loadChannels2() {
        loadChannels(categoryName, "All", "All");
    }

    /** The guide's load of every channel, for a signed-in user; a signed-out one goes to LoginActivity. */
    public void checkUserSession() {
        if (com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser() == null) {
            android.content.Intent intent = new android.content.Intent(this, LoginActivity.class);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
            return;
        }
        loadChannels(categoryName, "All", "All");
    }

    /** Plays a channel in the page's player and shows its name and logo. */
    public void playChannel(String liveUrl, String wvUrl, String source, String epgSource, String originalSource,
            String epgId, String name, String thumbnail, String id, String headers, String extn, String sec) {
        selectedName = name;
        titleView.setText(name);
        com.bumptech.glide.Glide.with(logoImage.getContext()).load(thumbnail).into(logoImage);
        // The programmes on air and next, in the panel under the player: a SunGo guide answers them (LiveTvEpgCallback).
        epgCurrentTitle.setText("");
        epgCurrentTime.setText("");
        epgCurrentDescription.setText("");
        epgNextTitle.setText("");
        epgNextTime.setText("");
        if ("SunGo".equalsIgnoreCase(epgSource)) {
            epgClient.fetchSun(FirebaseHelper.decrypt("") + epgId + "?date=" + isoDateFormat.format(new java.util.Date())
                    + FirebaseHelper.decrypt(""), new LiveTvEpgCallback(this));
        }
        if (wvUrl != null && !wvUrl.isEmpty()) {
            // A DASH channel: its licence address answers the keys, with which the stream plays.
            configLoader.fetchLink(wvUrl, new DashCookieCallback(new PlayerExtrasTask(this,
                    new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true), headers, liveUrl, 0), this, liveUrl, name));
            return;
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(liveUrl)));
        player.prepare();
        player.setPlayWhenReady(isAutoPlay);
    }

    /** Plays a resolved source in the page's player under the channel's name. */
    public void startPlayback(MediaSource source, String name) {
        selectedName = name;
        titleView.setText(name);
        player.setMediaSource(source);
        player.prepare();
        player.setPlayWhenReady(isAutoPlay);
    }

    /** The ClearKey session manager of a DASH channel, from the keys (JSON) its licence address answers. */
    public static DrmSessionManager buildMediaItem(String keys) {
        return new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new LocalMediaDrmCallback(keys.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public String encodeParam(String value) {
        return SeriesPlayerActivity.encodeParam(value);
    }

    public static String getCurrentTimestamp() {
        return SeriesPlayerActivity.getCurrentTimestamp();
    }

    /** The Widevine license requests of a DASH channel, posted to the license URL over HTTP. */
    public static HttpMediaDrmCallback createHttpRequest(String licenseUrl) {
        return new HttpMediaDrmCallback(licenseUrl, new DefaultHttpDataSource.Factory());
    }

    /** The signed guide URL of a Jio channel: the hidden base, its EPG id and a request token. */
    public String buildSignedUrl(String epgId) {
        return DatabaseHelper.buildSignedUrl(null, DatabaseHelper.newBuilder(FirebaseHelper.decrypt("") + epgId));
    }

    /** The hidden parts of the channel URLs that the favourite heart builds. */
    public final FirebaseHelper helper = new FirebaseHelper();

    /** A channel URL with a request token. */
    public String requestUrl(String url) {
        return DatabaseHelper.buildSignedUrl(helper, DatabaseHelper.newBuilder(url));
    }

    /** A channel without a guide: its logo in the large image and in the icon. */
    public static void loadLogos(LiveTvDetails details, ImageView logo, ImageView icon, String logoUrl) {
        com.bumptech.glide.Glide.with(details).load(logoUrl).into(logo);
        com.bumptech.glide.Glide.with(details).load(logoUrl).into(icon);
    }

    /** Plays the video track at the index among the video tracks; below 0 goes back to automatic. */
    public void setVideoQuality(int index) {
        List<Tracks.Group> video = new ArrayList<>();
        List<Integer> tracks = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) {
                for (int i = 0; i < group.length; i++) {
                    video.add(group);
                    tracks.add(i);
                }
            }
        }
        TrackSelectionParameters.Builder parameters = player.getTrackSelectionParameters().buildUpon();
        if (index < 0 || index >= video.size()) {
            parameters.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        } else {
            parameters.setOverrideForType(new TrackSelectionOverride(video.get(index).getMediaTrackGroup(), tracks.get(index)));
        }
        player.setTrackSelectionParameters(parameters.build());
    }

    public void scrollDayTo(int position) {
        channelList.smoothScrollToPosition(position);
    }

    public void scrollChannelTo(int position) {
        channelRecycler.smoothScrollToPosition(position);
    }

    /** "Auto", then one label a video track: ChoiceClickListener plays the track at the row minus 1. */
    public List<String> getVideoQualitys() {
        List<String> labels = trackLabels(C.TRACK_TYPE_VIDEO);
        labels.add(0, "Auto");
        return labels;
    }

    /** "Auto", then one label an audio group: TrackClickListener plays the group at the row minus 1. */
    public List<String> getAudioTrackLabels() {
        return SeriesPlayerActivity.trackOptions(player, C.TRACK_TYPE_AUDIO, "Auto");
    }

    private List<String> trackLabels(int type) {
        List<String> labels = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() != type) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                labels.add(type == C.TRACK_TYPE_VIDEO ? format.height + "p"
                        : format.label != null ? format.label : String.valueOf(format.language));
            }
        }
        return labels;
    }

    /** BACK while a channel plays (the channel panel hidden) stops it and shows the panel again; BACK on the panel leaves. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && channelPanel.getVisibility() != View.VISIBLE) {
            player.pause();
            playerContainer.setVisibility(View.GONE);
            channelPanel.setVisibility(View.VISIBLE);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private static View row(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setFocusable(true);
        return view;
    }

    /** The DASH stream's DRM session manager: DashDefaultCallback sets it, the DRM providers hand it back. */
    public DrmSessionManager contentLoader;

    /** A source loader of the screen; its DRM provider hands back the screen's session manager. */
    public class SourceLoader {
        public final LiveTvDetails activity = LiveTvDetails.this;
    }

    /** The guide of the channel in focus: one row per programme. */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryItemHolder> {
        public final LiveTvDetails activity = LiveTvDetails.this;
        public final ArrayList<EpgItem> programmes;

        public CategoryAdapter(ArrayList<EpgItem> programmes) {
            this.programmes = programmes;
        }

        @Override
        public CategoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryItemHolder(row(parent));
        }

        @Override
        public void onBindViewHolder(CategoryItemHolder holder, int position) {
            SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.US);
            EpgItem item = programmes.get(position);
            ((TextView) holder.rowView.findViewById(android.R.id.text1)).setText(
                    time.format(Long.parseLong(item.getS_Time())) + "  " + item.getTitle());
            holder.rowView.setOnFocusChangeListener(new LiveTvFocusListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return programmes.size();
        }
    }

    /** The rows of an option dialog (genre, language, theme): the chosen one is checked, a click tells the listener. */
    public static class OptionListAdapter extends RecyclerView.Adapter<CategoryItemHolder> {
        /** Told the text of the clicked row. */
        public interface OnOptionSelectedListener {
            void onOptionSelected(String option);
        }

        public final List<String> options;
        public final String selected;
        public final OnOptionSelectedListener listener;

        public OptionListAdapter(List<String> options, String selected, OnOptionSelectedListener listener) {
            this.options = options;
            this.selected = selected;
            this.listener = listener;
        }

        @Override
        public CategoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CategoryItemHolder holder, int position) {
            String option = options.get(position);
            TextView text = holder.rowView.findViewById(R.id.text_name);
            text.setText(option);
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, option.equals(selected) ? R.drawable.ic_check : 0, 0);
            holder.rowView.setFocusable(true);
            holder.rowView.setOnClickListener(v -> listener.onOptionSelected(option));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    public static class CategoryItemHolder extends RecyclerView.ViewHolder {
        public final View rowView;

        public CategoryItemHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;
        }
    }

    /** The channels of the EPG view. */
    public static class ChannelAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        public final LiveTvDetails owner;
        public final Context context;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public final FirebaseHelper firebaseHelper = new FirebaseHelper();
        public Runnable refreshTask;

        public ChannelAdapter(LiveTvDetails owner) {
            this.owner = owner;
            this.context = owner;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(row(parent));
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            ((TextView) holder.rowView.findViewById(android.R.id.text1)).setText(owner.allChannels.get(position).getName());
            holder.rowView.setOnClickListener(new LiveTvChannelClickListener(this, position));
            // A channel in focus loads its guide, and is the one the heart above the list adds to or removes from
            // the favourites.
            // The heart shows whether the channel in focus is among the favourites (likedKeys).
            ChannelInfo channel = owner.allChannels.get(position);
            String key = channel.getSource().replace("|Favorites", "") + "-" + channel.getName().replaceAll("[^a-zA-Z0-9]", "");
            View.OnFocusChangeListener guide = new LiveTvFocusListener2(this, holder, channel);
            View.OnFocusChangeListener favorite = new FavoriteFocusListener2(this, key, channel);
            holder.rowView.setOnFocusChangeListener((view, hasFocus) -> {
                guide.onFocusChange(view, hasFocus);
                favorite.onFocusChange(view, hasFocus);
                if (hasFocus) {
                    boolean liked = owner.likedKeys.contains(key);
                    owner.likeButton.setLiked(liked);
                    owner.likeButton.setLikeDrawableRes(liked ? R.drawable.live_heart_on : R.drawable.live_heart_off);
                }
            });
        }

        @Override
        public int getItemCount() {
            return owner.allChannels.size();
        }
    }

    public static class CategoryViewHolder extends CategoryItemHolder {
        public CategoryViewHolder(View rowView) {
            super(rowView);
        }
    }

    /** The channels of the grid view: a card of the channel's logo, or of its name when the logo does not load. */
    public class DayAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
        public final LiveTvDetails activity = LiveTvDetails.this;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public Runnable refreshTask;

        @Override
        public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(ChannelViewHolder holder, int position) {
            // A reused card drops its last channel's load first, so that load's listener can't name this card.
            com.bumptech.glide.Glide.with(activity).clear((View) holder.rowView.findViewById(R.id.live_card_logo));
            com.bumptech.glide.Glide.with(activity).load(channelItems.get(position).getThumbnail())
                    .listener(new PosterTitleTarget(holder.rowView.findViewById(android.R.id.text1), channelItems.get(position)))
                    .into((ImageView) holder.rowView.findViewById(R.id.live_card_logo));
            holder.rowView.setOnClickListener(new LiveTvClickListener(this, position));
            holder.rowView.setOnFocusChangeListener(new LiveTvFocusListener3(this, holder, channelItems.get(position)));
        }

        @Override
        public int getItemCount() {
            return channelItems.size();
        }
    }

    public static class ChannelViewHolder extends CategoryItemHolder {
        public ChannelViewHolder(View rowView) {
            super(rowView);
        }
    }
}
