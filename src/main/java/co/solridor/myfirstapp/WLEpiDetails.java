/*
 * Shows the episodes of the series passed in the launching intent as a horizontal row, a vertical
 * grid of stream files with quality badges, and a row of title, favourite and like controls, all
 * driven by a TV remote. onCreate runs a chain of checks (rooted device, VPN, device verification,
 * account expiry) and builds the views and adapters only when all of them pass; it then requests
 * the season JSON, and loadEpisodes issues later episode requests through callback classes.
 * dispatchKeyEvent moves focus by hand, using the flags episodeFocused and qualityFocused and the
 * index episodeIndex, which addresses both the episode adapter and its position-to-holder map. A
 * realtime-database listener, attached by checkDeviceSession and detached in onPause, sends the
 * user to PMLA when the stored device id is not this device's android id.
 */
package co.solridor.myfirstapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.BaseActivity;
import unnamed.BadgeParser;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.ClickDispatcher;
import unnamed.FocusDispatcher;
import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.Prefs;
import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.SeasonLoader;
import unnamed.ThemeAttrs;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import unnamed.DisabledRedirect;
import unnamed.FavoriteListener;
import unnamed.ActivityCallback;

public class WLEpiDetails extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Alias of the activity, used where only a WLEpiDetails reference is at hand, as in the static
     * saveFavorite, which passes view.self to Prefs.
     */
    public final WLEpiDetails self = this;
    /**
     * Read from the "wlapi" preference, with "wlapi" as the default, and used as the prefix of
     * every JSON URL built in onCreate and loadEpisodes.
     */
    public String apiBaseUrl;
    public LinearLayoutManager layoutManager;
    public ImageView posterImage;
    public String sourceName;
    public String seasonId;
    public CenteringRecyclerView episodeRecycler;
    public EpisodeAdapter episodeAdapter;
    public String seriesName;
    public String year;
    public SeriesMetadata series;
    public String logoUrl;
    public SeriesMetadata episodeSeries;
    public String releaseInfo;
    public TextView ratingText;
    public TextView durationText;
    public String cast;
    public MaterialFancyButton downloadButton;
    public MaterialFancyButton shareButton;
    public LikeButton likeButton;
    public LikeButton favoriteButton;
    public VerticalGridView qualityGrid;
    public FileAdapter fileAdapter;
    /**
     * EpisodeAdapter counts this list but binds from episodeList; its constructor points
     * episodeList at this same object, so count and contents agree only while both fields hold one
     * list.
     */
    public ArrayList episodes;
    /**
     * The data of the quality grid; FileAdapter's constructor assigns it and getItemCount returns
     * 0 while it is null.
     */
    public List<EpisodeItem> fileList;
    public List<EpisodeItem> episodeList;
    /**
     * ENTER and DPAD_CENTER click this view; while it is null those keys are consumed and nothing
     * happens.
     */
    public View selectedView;
    public TextView titleLabel;
    /**
     * Position in the episode row that the remote has reached; key handling clamps it to the range
     * 0 to itemCount-1 before it is used to scroll or look up a holder.
     */
    public int episodeIndex = 0;
    /**
     * True while the episode row owns remote focus; DPAD_UP clears it and sets qualityFocused,
     * DPAD_DOWN does the reverse, so at most one of the two is set by those keys.
     */
    public boolean episodeFocused = false;
    public boolean qualityFocused = false;
    public String seriesTitle;
    public final int pageLimitValue = 20;
    public int episodeIndexStart = 0;
    public ProgressDialog loadingDialog;
    public ApiClient networkClient;
    public VolleyRequester sessionHelper;
    public DatabaseStore cacheHelper;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RelativeLayout overlayLayout;
    public ImageView nowPlayingImage;
    public ImageView nowPlayingIcon;
    public TextView nowPlayingLabel;
    public VerticalMarqueeTextView nowPlayingTitle;
    /**
     * Set on the first ACTION_DOWN of any key press and cleared by a DPAD_RIGHT step, so holding
     * RIGHT advances only one episode per press.
     */
    public boolean keyPressStarted = false;
    public LoadingDialog loadingHelper;
    public String seriesNameCache;
    /**
     * Starts true and is cleared by the first saveFavorite call; until then loadEpisodes shows its
     * dialog and saveFavorite attaches the favourite listener.
     */
    public boolean loadingFlag = true;
    public DeviceIdProvider deviceIdHelper;
    public FirebaseHelper firebaseHelper;
    public String androidId;
    public String pendingSelection = "";
    public FirebaseUser currentUser;
    public int trailingPadding = 0;
    public final ArrayList<String> episodeKeys = new ArrayList<>();
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    public boolean initialized = true;
    /**
     * When true, UP and DOWN go to handleGridKey and BACK hides the overlay instead of finishing
     * the activity.
     */
    public boolean detailsOpen = false;
    public int lastPosition = 0;
    public boolean firstLoad = true;
    public int selectedPosition = 0;
    public boolean visibleFlag = true;

    /**
     * Reference and listener are kept as a pair so the listener can be removed from the same path
     * it was added to.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Watches users/<logged-in phone>/tv for as long as a Firebase user exists, and removes any
     * earlier listener first so that only one stays attached. onCreate and onResume call it and
     * onPause detaches it.
     */
    public final void checkDeviceSession() {
        if (currentUser != null) {
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(self).getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    // Snapshots that lack the fbTdid child are ignored, so an empty node never
                    // triggers a redirect.
                    if (!DatabaseHelper.hasKey(firebaseHelper, AppConfig.fbTdid, snapshot)) {
                        return;
                    }

                    Object value = DatabaseHelper.getValueAs(firebaseHelper, AppConfig.fbTdid, snapshot, String.class);

                    // If another device id is stored, the task is cleared and PMLA started, and
                    // finishAffinity closes this screen and the activities below it in the task.
                    if (!value.equals(androidId)) {
                        Intent intent = new Intent(WLEpiDetails.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        WLEpiDetails.this.startActivity(intent);
                        finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError error) {

                }
            });
        }
    }

    /**
     * Shows "Loading Episodes..." only while loadingFlag is still true, then fetches the season's
     * episode JSON; WlEpisodeLoadCallback receives the response together with the source and
     * season id.
     */
    public final void loadEpisodes(int seasonNumber, int seriesId, String seriesName, String seasonId, String source) {
        if (loadingFlag) {
            loadingDialog.setMessage("Loading Episodes...");
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        String baseUrl = apiBaseUrl;
        String key = firebaseHelper.decrypt("");
        // The URL is apiBaseUrl, then the segment returned by firebaseHelper.decrypt, then the
        // season id, then ".json"; a season id "s1" gives a URL ending in "s1.json".
        String episodesUrl = baseUrl + key + seasonId + ".json";

        networkClient.request(episodesUrl, new WlEpisodeLoadCallback(this, source, seasonId));
    }

    /**
     * Does nothing while the button row holds focus. Otherwise it marks the episode row focused
     * and scrolls to a clamped position: with 5 items, 7 scrolls to 4 and -2 to 0.
     */
    public final void focusEpisode(final int position) {
        if (!qualityFocused) {
            episodeFocused = true;
            if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                int target = position;

                if (target < 0) {
                    target = 0;
                } else if (target >= episodeAdapter.getItemCount()) {
                    target = episodeAdapter.getItemCount() - 1;
                }

                layoutManager.smoothScrollToPosition(episodeRecycler, null, target);
            }
            // Posted so that focus is requested after the current message, once the scroll has
            // begun; the lookup uses position as passed, not the clamped target, and skips when no
            // holder is recorded there.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    if (episodeAdapter != null && episodeAdapter.episodeViews != null) {
                        EpisodeViewHolder holder = episodeAdapter.episodeViews.get(position);
                        if (holder != null) {
                            holder.rootView.requestFocus();
                        }
                    }
                }
            });
        }
    }

    /**
     * The checks run in a fixed order (root, then VPN, then device verification, then account
     * expiry), and each failure leaves through finishAffinity or DisabledRedirect. Adapters, views
     * and the season request are set up only on the path where every check passes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wl_episodes);

        // Badge filters are loaded before any FileAdapter bind parses a file name with
        // BadgeParser.
        BadgeParser.loadFilters(this);

        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(content);

        deviceIdHelper = new DeviceIdProvider();

        if (new RootDetector(getApplicationContext()).isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            firebaseHelper = new FirebaseHelper(this);

            // VPN use is blocked only when AppConfig.vpnAllowed is false; onResume repeats this
            // check on every resume.
            if (!AppConfig.vpnAllowed && firebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String deviceId = deviceIdHelper.getDeviceId(this);
                String nat = AppConfig.natValue;
                // A false result closes the task through finishAffinity without building any view.
                boolean allowed = DatabaseHelper.verifyDevice(firebaseHelper, nat, deviceId);

                if (allowed) {
                    checkDeviceSession();

                    androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("MobileNo", "0123456789");

                    // Expiry is stored in Unix seconds and compared with currentTimeMillis/1000;
                    // for example, a stored 1700000000 passes until the clock reaches that second.
                    // Long.parseLong throws NumberFormatException if the stored text is not a
                    // decimal number.
                    long expiryTime = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());

                    if (expiryTime > System.currentTimeMillis() / 1000) {
                        FirebaseApp.initializeApp(this);
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        episodes = new ArrayList();
                        new ArrayList<>();
                        Prefs.getInstance(this).getSValue();
                        apiBaseUrl = Prefs.getInstance(this).prefs.getString("wlapi", "wlapi");
                        sessionHelper = new VolleyRequester(this);
                        networkClient = new ApiClient(this);
                        cacheHelper = new DatabaseStore(this);
                        loadingDialog = new ProgressDialog(this);
                        firebaseHelper = new FirebaseHelper(this);

                        // The intent must carry a "series" extra; if it is missing, series is null
                        // and the getName call throws.
                        series = (SeriesMetadata) getIntent().getSerializableExtra("series");
                        seriesName = series.getName();
                        logoUrl = series.getLogo_h();
                        series.getYg();

                        releaseInfo = series.getYg();
                        cast = series.getCast();

                        episodeRecycler = findViewById(R.id.air_list);
                        // The adapter starts on the empty episodes list and is filled later by the
                        // load callbacks.
                        episodeAdapter = new EpisodeAdapter(episodes, series);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so episodes scroll left
                        // to right, matching the LEFT and RIGHT handling in dispatchKeyEvent.
                        layoutManager = new LinearLayoutManager(this, 0, false);
                        episodeRecycler.setLayoutManager(layoutManager);
                        episodeRecycler.setNestedScrollingEnabled(false);
                        episodeRecycler.setAdapter(episodeAdapter);

                        sourceName = series.getSource();
                        seasonId = series.getSeason_id();

                        seriesTitle = series.getName();
                        TextView title = findViewById(R.id.film_title);
                        title.setText(series.getName());
                        posterImage = findViewById(R.id.film_logo);
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(series.getLogo_h())
                                .into(posterImage);
                        TextView yearText = findViewById(R.id.year);
                        yearText.setText(releaseInfo);
                        TextView plotText = findViewById(R.id.plot);
                        plotText.setText(series.getPlot());
                        ratingText = findViewById(R.id.rating);
                        durationText = findViewById(R.id.duration);
                        LinearLayout controls = findViewById(R.id.lnrcontrol);
                        downloadButton = findViewById(R.id.downloadbtn);
                        shareButton = findViewById(R.id.sharebtn);
                        favoriteButton = findViewById(R.id.favbtn);
                        likeButton = findViewById(R.id.likebtn);

                        String src = series.getSource();
                        String sid = series.getSeason_id();
                        series.getContent_type();

                        String baseUrl = apiBaseUrl;
                        String key = firebaseHelper.decrypt("");
                        // Built the same way as the URL in loadEpisodes, from the series' own
                        // season id, and handed to SeasonLoader with the source and season id.
                        String seasonsUrl = baseUrl + key + sid + ".json";

                        // Unlike loadEpisodes, this dialog is shown whatever the value of
                        // loadingFlag, and touches outside it do not cancel it.
                        loadingDialog.setMessage("Loading Seasons...");
                        loadingDialog.show();
                        loadingDialog.setCanceledOnTouchOutside(false);
                        networkClient.request(seasonsUrl, new SeasonLoader(this, src, sid));

                        titleLabel = findViewById(R.id.epititle);
                        titleLabel.setFocusable(true);
                        titleLabel.setFocusableInTouchMode(true);
                        new LinearLayoutManager(this, 1, false);
                        fileList = new ArrayList<>();
                        qualityGrid = findViewById(R.id.quality_grid);
                        overlayLayout = findViewById(R.id.episodes_overlay);
                        RelativeLayout overlayLayout = findViewById(R.id.episodes_overlay);
                        nowPlayingImage = findViewById(R.id.now_playing_image);
                        nowPlayingIcon = findViewById(R.id.now_playing_indicator_icon);
                        nowPlayingLabel = findViewById(R.id.now_playing_label);
                        nowPlayingTitle = findViewById(R.id.now_playing_episode_name);
                        SpinKitView spinKitView = findViewById(R.id.loading_spinner);
                        // Mode 3 is BaseGridView.WINDOW_ALIGN_BOTH_EDGE; with both offsets at 50
                        // percent, the focused file row is kept centred except near either end,
                        // where the grid stops at its edge.
                        qualityGrid.setWindowAlignment(3);
                        qualityGrid.setWindowAlignmentOffsetPercent(50.0F);
                        qualityGrid.setItemAlignmentOffsetPercent(50.0F);
                        fileAdapter = new FileAdapter(fileList);
                        qualityGrid.setAdapter(fileAdapter);

                        loadingHelper = new LoadingDialog(WLEpiDetails.this, R.style.CustomAlertDialog1);

                        // Pads the last episode so the row can scroll it to the start position
                        episodeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                // Only the adapter's last item receives the extra right offset;
                                // every other item keeps its default offsets.
                                int lastIndex = state.getItemCount() - 1;


                                if (parent.getChildViewHolder(view).getAdapterPosition() == lastIndex) {

                                    // Width is read from the whole display, not the window. The
                                    // fixed widths map to fixed values, for example 1920 gives
                                    // 360, so outRect.right = 1920 - 360 = 1560 px.
                                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                                    if (screenWidth == 1024) {

                                        trailingPadding = 210;

                                    } else if (screenWidth == 1280) {

                                        trailingPadding = 264;

                                    } else if (screenWidth == 1920) {

                                        trailingPadding = 360;

                                    } else if (screenWidth == 3840) {

                                        // 3840 / 5.5 is about 698.18 and truncates to 698, giving
                                        // a right offset of 3142 px.
                                        trailingPadding = (int) (screenWidth / 5.5);
                                    } else {

                                        trailingPadding = screenWidth / 5;
                                    }
                                    // Any other width uses a fifth: 1366 gives 273, so the right
                                    // offset is 1366 - 273 = 1093 px.
                                    outRect.right = Resources.getSystem().getDisplayMetrics().widthPixels - trailingPadding;
                                }
                            }
                        });

                    } else {
                        // Expired account: the fbStatus child under users/<phone> is set to
                        // "inactive".
                        DatabaseReference reference = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone());
                        String fbStatus = AppConfig.fbStatus;
                        WLEpiDetails _self = this;

                        // DisabledRedirect is attached to both success and failure, so the user is
                        // redirected whether or not the write succeeds.
                        DatabaseHelper.updateChild(firebaseHelper, fbStatus, reference, "inactive").addOnSuccessListener(new DisabledRedirect(_self))
                                .addOnFailureListener(new DisabledRedirect(_self));
                    }
                } else {
                    finishAffinity();
                }
            }
        }

        // Runs on every path through onCreate, including the ones that have already called
        // finishAffinity.
        ActivityCallback listener = new ActivityCallback(this);
        ListenerRegistry.register(this, listener);
    }


    /**
     * Acts only while the quality grid holds focus. LEFT and RIGHT are swallowed, and UP on the
     * first row or DOWN on the last row is consumed so focus cannot leave the grid; with 3 files,
     * DOWN at index 2 is consumed and at index 1 moves on.
     */
    public final boolean handleGridKey(KeyEvent event) {
        if (qualityGrid != null && qualityGrid.hasFocus()) {

            int keyCode = event.getKeyCode();

            // The grid is a single column, so sideways keys have nowhere to go and are dropped.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true;

            View focused = qualityGrid.getFocusedChild();

            // Stays -1 when no focused child or holder is found; neither edge test can then match,
            // so the key reaches the framework.
            int gridIndex = -1;
            if (focused != null) {
                RecyclerView.ViewHolder holder = qualityGrid.getChildViewHolder(focused);
                if (holder != null) {
                    gridIndex = holder.getLayoutPosition();
                }

                // A focused child whose holder was not found keeps index -1 here, so this test
                // does not match it.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && gridIndex == 0) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && qualityGrid.getAdapter() != null && qualityGrid.getAdapter().getItemCount() - 1 == gridIndex) {
                    return true;
                }
            }
        }

        // Calls the framework's dispatchKeyEvent, not this class's override, so delegating from
        // dispatchKeyEvent does not recurse.
        return super.dispatchKeyEvent(event);

    }


    /**
     * Only ACTION_DOWN of the keys listed below is handled here, and each of those is consumed.
     * ACTION_UP events and all other keys go to the framework.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // startTracking lets the framework report long presses for this key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.startTracking();
            // Repeat count 0 marks the first event of a press; held-key repeats leave
            // keyPressStarted as it was.
            if (event.getRepeatCount() == 0) {
                keyPressStarted = true;
            }
            switch (event.getKeyCode()) {

                // From the episode row, UP moves to the button row by focusing titleLabel. Inside
                // the details overlay it goes to handleGridKey. Otherwise the key is consumed and
                // focus stays put.
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (episodeFocused) {
                        episodeFocused = false;

                        qualityFocused = true;
                        titleLabel.requestFocus();
                    } else if (detailsOpen) {
                        return handleGridKey(event);
                    }
                    return true;
                }
                // From the button row, DOWN returns to the episode row, clears both button
                // highlights to black, clamps episodeIndex and refocuses its holder if one is
                // recorded.
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    if (qualityFocused) {
                        episodeFocused = true;
                        qualityFocused = false;
                        // The download and share backgrounds act as highlights: download is blue
                        // while favourite is focused and share is blue while like is focused.
                        downloadButton.setBackgroundColor(Color.parseColor("#000000"));

                        shareButton.setBackgroundColor(Color.parseColor("#000000"));

                        if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {

                            if (episodeIndex < 0) {
                                episodeIndex = 0;
                            } else if (episodeIndex >= episodeAdapter.getItemCount()) {
                                episodeIndex = episodeAdapter.getItemCount() - 1;
                            }

                            layoutManager.smoothScrollToPosition(episodeRecycler, null, episodeIndex);

                            if (episodeAdapter.episodeViews != null) {
                                EpisodeViewHolder holder = episodeAdapter.episodeViews.get(episodeIndex);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                        }
                    } else if (detailsOpen) {
                        return handleGridKey(event);
                    }
                    return true;
                }


                // In the episode row, LEFT steps back one episode, stopping at 0; index 0 stays 0.
                // In the button row it moves from favourite to title or from like to favourite,
                // updating the highlights.
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    View target;
                    if (episodeFocused && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                        episodeIndex--;
                        if (episodeIndex < 0) {
                            episodeIndex = 0;
                        }
                        layoutManager.smoothScrollToPosition(episodeRecycler, null, episodeIndex);
                        // If no holder is recorded for the new index, for example because it has
                        // not been bound yet, focus stays where it was although episodeIndex has
                        // already changed.
                        if (episodeAdapter == null || episodeAdapter.episodeViews == null)
                            return true;
                        EpisodeViewHolder holder = episodeAdapter.episodeViews.get(episodeIndex);
                        if (holder == null) return true;
                        target = holder.rootView;

                    } else if (qualityFocused && favoriteButton.hasFocus()) {

                        // Moving to the title clears the download highlight; share is already
                        // black while favourite is focused.
                        downloadButton.setBackgroundColor(Color.parseColor("#000000"));
                        target = titleLabel;

                    } else if (qualityFocused && likeButton.hasFocus()) {
                        downloadButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        shareButton.setBackgroundColor(Color.parseColor("#000000"));
                        target = favoriteButton;
                    } else {
                        return true;
                    }
                    target.requestFocus();
                    return true;

                }


                // In the episode row, RIGHT steps forward one episode, capped at itemCount-1; with
                // 5 items, index 4 stays 4. In the button row it moves from title to favourite or
                // from favourite to like.
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    View target;
                    // keyPressStarted is required here, and is cleared after the step, so a held
                    // RIGHT key moves only once; LEFT has no such gate.
                    if (episodeFocused && keyPressStarted && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                        episodeIndex++;
                        if (episodeIndex >= episodeAdapter.getItemCount()) {
                            episodeIndex = episodeAdapter.getItemCount() - 1;
                        }
                        episodeRecycler.p0(episodeIndex);
                        layoutManager.smoothScrollToPosition(episodeRecycler, null, episodeIndex);
                        if (episodeAdapter != null && episodeAdapter.episodeViews != null) {
                            EpisodeViewHolder holder = episodeAdapter.episodeViews.get(episodeIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        keyPressStarted = false;
                        return true;

                    } else if (qualityFocused && titleLabel.hasFocus()) {

                        downloadButton.setBackgroundColor(Color.parseColor("#4169E1"));

                        target = favoriteButton;

                    } else if (qualityFocused && favoriteButton.hasFocus()) {
                        downloadButton.setBackgroundColor(Color.parseColor("#000000"));
                        shareButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        target = likeButton;
                    } else {
                        return true;
                    }
                    target.requestFocus();
                    return true;

                }

                // ENTER and DPAD_CENTER are consumed even when no view is selected.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    if (selectedView != null) {
                        selectedView.performClick();
                    }
                    return true;
                }
                // BACK first closes the details overlay and returns focus to the current episode;
                // a second BACK finishes the activity.
                case KeyEvent.KEYCODE_BACK: {
                    if (detailsOpen) {
                        overlayLayout.setVisibility(View.GONE);
                        episodeFocused = true;
                        detailsOpen = false;

                        focusEpisode(episodeIndex);
                    } else {
                        finish();
                    }
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * With a signed-in user, the cached user is refreshed; without one, the task is cleared and
     * LoginActivity opened. observeUserSetting runs in both cases.
     */
    @Override
    public final void onStart() {
        super.onStart();
        FirebaseUser user = currentUser;
        if (user != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        firebaseHelper.observeUserSetting();
    }

    /**
     * Runs after onStart on each return to the screen: it dismisses the loading dialog, repeats
     * the VPN check when VPNs are not allowed, and reattaches the session listener that onPause
     * removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadingHelper.dismissLoading();
        if (!AppConfig.vpnAllowed) {
            firebaseHelper = new FirebaseHelper(this);
            boolean vpn = firebaseHelper.isVpnConnected();

            if (vpn) {
                Intent i = new Intent(this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            }
        }
        // Runs even after a VPN redirect has been started, since nothing above returns early.
        checkDeviceSession();
    }

    /**
     * The session listener is removed while paused, so no redirect to PMLA fires while the screen
     * is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            // Clearing the field lets checkDeviceSession skip its removal step on the next resume.
            sessionRef = null;
        }
    }

    /**
     * Removes the Firestore favourite listener so it stops calling back into this finished
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
        }
        Runtime.getRuntime().gc();
    }

    /**
     * Holds the single live favourite listener; saveFavorite removes the old one before replacing
     * it.
     */
    private ListenerRegistration favoriteRegistration;

    /**
     * Listens on favorites/<phone>/series/<key> and passes changes to FavoriteListener. The key is
     * the source, a dash, then the series title with every non-alphanumeric character removed:
     * source "wl" and title "The Show: Part 2" give "wl-TheShowPart2".
     */
    public static void saveFavorite(WLEpiDetails view) {

        if (view.loadingFlag && view.currentUser != null) {

            String phone = Prefs.getInstance(view.self).getLogPhone();
            // replaceAll applies only to the title; the source name is used unchanged.
            String key = view.sourceName + "-" + view.seriesTitle
                    .replaceAll("[^a-zA-Z0-9]", "");

            if (view.favoriteRegistration != null) {
                view.favoriteRegistration.remove();
            }
            // The listener is attached only on the first call with a signed-in user, since
            // loadingFlag is cleared below.
            view.favoriteRegistration = FirebaseFirestore.getInstance()
                    .collection("favorites")
                    .document(phone)
                    .collection("series")
                    .document(key)
                    .addSnapshotListener(new FavoriteListener(view));
        }

        // Cleared whether or not a listener was attached, so later calls attach nothing and
        // loadEpisodes no longer shows its dialog.
        view.loadingFlag = false;
    }

    /** The season picker's rows; the chosen season is handed to the listener. */
    public static final class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Season labels in display order; getItemCount fails if this is null.
         */
        public List<String> seasons;
        /**
         * The row whose text equals this value is drawn bold.
         */
        public String selectedSeason;
        /**
         * Receives the chosen season through selectValue.
         */
        public SeasonListener listener;

        public interface SeasonListener {
            void selectValue(String value);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.item_dialog_season, parent, false);
            view.setFocusable(true);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String season = seasons.get(position);
            TextView label = holder.itemView.findViewById(R.id.name);
            label.setText(season);
            // Bold is set or cleared on every bind because holders are recycled; otherwise a
            // reused row could keep bold text from another season.
            label.setTypeface(null, season.equals(selectedSeason) ? Typeface.BOLD : Typeface.NORMAL);
            // Each click goes through ClickDispatcher, which receives this adapter and the row's
            // season string.
            holder.itemView.setOnClickListener(new ClickDispatcher(this, season, 6));
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }

    /**
     * A list of option strings in which the one equal to selectedOption is shown in blue and bold;
     * clicks go through ClickDispatcher with the option name, and focus changes through
     * FocusDispatcher with the holder.
     */
    public static final class OptionAdapter extends RecyclerView.Adapter {
        public List<String> options;
        public String selectedOption;
        public OptionSelectListener listener;

        public interface OptionSelectListener {
            void onOptionSelected(String option);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder vh = (OptionViewHolder) holder;
            String optionName = options.get(position);

            vh.label.setText(optionName);

            boolean selected = optionName.equals(selectedOption);

            // Both colour and typeface are set on every bind so a recycled row drops a previous
            // selection style.
            vh.label.setTextColor(selected ? Color.parseColor("#0096FF") : Color.WHITE);
            vh.label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

            vh.itemView.setOnClickListener(new ClickDispatcher(this, optionName, 2));

            vh.itemView.setOnFocusChangeListener(new FocusDispatcher(vh, 3));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = DatabaseHelper.inflate(parent, R.layout.option_item, parent, false);
            OptionViewHolder vh = new OptionViewHolder(v);
            vh.label = v.findViewById(R.id.option_name);
            return vh;
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public OptionViewHolder(View root) {
                super(root);
            }
        }
    }

    /**
     * Binds one card per episode and records each bound holder by position in episodeViews, which
     * the key handling and focusEpisode use to move focus.
     */
    public final class EpisodeAdapter extends RecyclerView.Adapter {
        public final WLEpiDetails activity = WLEpiDetails.this;
        public final WLEpiDetails details = WLEpiDetails.this;
        public final WLEpiDetails outer = WLEpiDetails.this;
        public final FirebaseHelper fileHelper = new FirebaseHelper();
        public Context context;
        /**
         * Maps adapter position to the holder last bound there; a position with no bound holder
         * returns null, and every reader checks for that.
         */
        public final SparseArray<EpisodeViewHolder> episodeViews = new SparseArray<>();

        /**
         * Writes the outer activity's episodeList and episodeSeries fields rather than fields of
         * its own.
         */
        public EpisodeAdapter(List<EpisodeItem> items, SeriesMetadata metadata) {
            episodeList = items;
            episodeSeries = metadata;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.air_details, parent, false);
            context = parent.getContext();
            EpisodeViewHolder holder = new EpisodeViewHolder(itemView);
            holder.rootView = itemView;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            EpisodeViewHolder holder = (EpisodeViewHolder) rawHolder;
            EpisodeItem episode = episodeList.get(position);

            // Listeners are reattached on every bind with the current position, because a recycled
            // holder may now show another episode.
            holder.rootView.setOnFocusChangeListener(new EpisodeFocusListener2(this, holder, position));
            View root = holder.rootView;
            ProgressBar progress = root.findViewById(R.id.wl_progress);
            root.setTag(position);

            root.setOnClickListener(new EpisodeClickListener3(this, position, progress));

            // The title, like and favourite views belong to the activity, so each bind replaces
            // their focus listeners and the last bind's listeners are the ones in effect.
            titleLabel.setOnFocusChangeListener(new EpisodeFocusListener3(this));
            likeButton.setFocusableInTouchMode(true);
            likeButton.setFocusable(true);
            likeButton.setOnFocusChangeListener(new WlEpiLikeFocusListener(this));
            favoriteButton.setFocusableInTouchMode(true);
            favoriteButton.setFocusable(true);
            favoriteButton.setOnFocusChangeListener(new WlEpiFavoriteListener(this));
            ImageView poster = root.findViewById(R.id.rtxt);


            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(poster.getContext())
                    .load(episodeList.get(position).getLogo())
                    .placeholder(R.drawable.backdrop_white))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(poster);
            TextView episodeNumber = root.findViewById(R.id.ep_no);
            // "Epi." becomes "Episode " and the " - " separator is removed, so "Epi.12 - " becomes
            // "Episode 12".
            String episodeNo = episodeList.get(position).getEpisode_no().replace("Epi.", "Episode ").replace(" - ", "");
            episodeNumber.setText(episodeNo);

            // Holders are reused across positions, so this holder is handed to
            // DatabaseHelper.forgetHolder before it is recorded under its new position.
            DatabaseHelper.forgetHolder(episodeViews, holder);
            episodeViews.put(position, holder);
        }

        @Override
        public int getItemCount() {
            // Counts episodes, not episodeList; see the episodes field for why the two must be one
            // list.
            return episodes == null ? 0 : episodes.size();
        }

    }

    /**
     * Builds the quality grid's rows by parsing each file name with BadgeParser into a title, a
     * description and badges, and records each bound holder by position in qualityViews.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final WLEpiDetails owner = WLEpiDetails.this;
        public final FirebaseHelper fileHelper = new FirebaseHelper();
        public Context context;
        /**
         * Maps grid position to the holder last bound there.
         */
        public final SparseArray<FileViewHolder> qualityViews = new SparseArray<>();

        public FileAdapter(List<EpisodeItem> items) {
            fileList = items;
        }

        /**
         * Adds one badge image to the holder's quality strip, loading the picture only when the
         * badge has a non-empty URL.
         */
        public static void addQualityBadge(FileViewHolder holder, Context context, BadgeParser.StreamBadge badge) {
            ImageView imageView = new ImageView(context);

            float density = context.getResources().getDisplayMetrics().density;

            // Height is 38 * density / 2, which is 19 dp; at density 2.0 that is 38 px. The 12 px
            // right margin is in raw pixels.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) (38 * density / 2f));

            params.setMargins(0, 0, 12, 0);
            imageView.setLayoutParams(params);

            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            imageView.setBackgroundResource(R.drawable.quality_bg);

            // Padding of 3 dp on every side: at density 2.0, 6 px.
            int padding = (int) (3 * density);
            imageView.setPadding(padding, padding, padding, padding);

            String imageUrl = badge.imageUrl;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .into(imageView);
            }

            holder.qualityContainer.addView(imageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            FileViewHolder holder = (FileViewHolder) rawHolder;
            // The row's text and badges come entirely from the parsed file name.
            BadgeParser.StreamInfo file = BadgeParser.parseStream(fileList.get(position).getFileName());
            holder.titleText.setText(file.title);
            // Falls back to the title when the parsed stream has no description, so the second
            // line is never empty of text.
            holder.subtitleText.setText(file.description != null ? file.description : file.title);
            holder.progressBar.setVisibility(View.GONE);
            Context ctx = holder.itemView.getContext();
            Object resolver = ThemeAttrs.ATTRS;
            Drawable foreground = androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.live_card_foreground);
            holder.itemView.setForeground(foreground);
            // Badges from a previous bind are removed first; otherwise a recycled holder would
            // keep piling up images.
            holder.qualityContainer.removeAllViews();

            BadgeParser.StreamBadge primaryBadge = null;

            // The first badge in list order named 4K, FHD, HD or SD becomes the primary one and is
            // drawn first.
            for (BadgeParser.StreamBadge badge : (ArrayList<BadgeParser.StreamBadge>) file.badges) {
                String name = badge.name;
                if (name.equals("4K") || name.equals("FHD") || name.equals("HD") || name.equals("SD")) {
                    primaryBadge = badge;
                    break;
                }
            }

            if (primaryBadge != null) {
                String imageUrl = primaryBadge.imageUrl;
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    addQualityBadge(holder, context, primaryBadge);
                }
            }

            // Every other badge follows in list order, skipping any with the primary's name:
            // badges [HDR, HD, ATMOS] are drawn as HD, HDR, ATMOS, and badges without an image URL
            // are skipped.
            for (BadgeParser.StreamBadge badge : (ArrayList<BadgeParser.StreamBadge>) file.badges) {
                if (primaryBadge != null && badge.name.equals(primaryBadge.name)) {
                    continue;
                }

                String imageUrl = badge.imageUrl;
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    addQualityBadge(holder, context, badge);
                }
            }

            holder.itemView.setFocusable(true);

            holder.itemView.setOnFocusChangeListener(new WlEpiFocusListener(this, holder));


            holder.itemView.setOnClickListener(new EpisodeSourceClickListener4(this, position));
            // Records the holder so other code can reach this row by its grid position.
            qualityViews.put(position, holder);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.source_item, parent, false);
            context = parent.getContext();
            FileViewHolder holder = new FileViewHolder(itemView);
            holder.rootView = itemView;
            holder.titleText = itemView.findViewById(R.id.quality_info);
            holder.subtitleText = itemView.findViewById(R.id.season_info);
            holder.progressBar = itemView.findViewById(R.id.watch_progress);
            holder.qualityContainer = itemView.findViewById(R.id.quality);
            return holder;
        }

        @Override
        public int getItemCount() {
            return fileList == null ? 0 : fileList.size();
        }
    }

    /**
     * Holder for one episode card; rootView is the inflated card, set by onCreateViewHolder and
     * used as the focus target.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public EpisodeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for one stream row, whose view references are filled by
     * FileAdapter.onCreateViewHolder.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View rootView;
        public TextView subtitleText;
        public ProgressBar progressBar;
        public LinearLayout qualityContainer;

        public FileViewHolder(View view) {
            super(view);
        }
    }
}
