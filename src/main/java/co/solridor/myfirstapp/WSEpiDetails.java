/*
 * Shows a series' details screen driven by a TV remote: onCreate runs root, VPN, device and
 * account-expiry gates, then requests seasons through apiClient and sets up a horizontal row of
 * episode cards and a vertical file list. dispatchKeyEvent moves focus by hand between the season
 * label, the like button, the episode row and the file list, tracked by the flags inEpisodeList,
 * seasonLabelFocused and fileListVisible and the positions episodeIndex and fileIndex. Each
 * adapter keeps its bound holders in a SparseArray keyed by position so the key handler can find
 * the view to focus. watchSessionConflict listens for another device taking the session; onPause
 * removes that listener and onResume adds it again.
 */
package co.solridor.myfirstapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.like.LikeButton;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActionClickListener2;
import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.ListenerRegistration;
import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.FocusDispatcher;
import unnamed.DisabledRedirect;
import unnamed.LoadingDialog;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeasonsResponseListener;
import unnamed.SeriesMetadata;
import com.google.firebase.database.DataSnapshot;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class WSEpiDetails extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    public RecyclerView fileList;
    public LinearLayout fileContainer;
    public FileAdapter fileAdapter;
    public ProgressDialog loadingDialog;
    public LinearLayoutManager fileLayoutManager;
    public TextView seasonLabel;
    /**
     * True while up, down and back act on the file panel; back hides fileContainer and clears this
     * flag.
     */
    public boolean fileListVisible = false;
    /**
     * Position in files of the focused file row; the up and down handlers keep it within 0 to
     * files.size() - 1.
     */
    public int fileIndex = 0;
    /**
     * When set, the next back press clears it and sets fileListVisible instead of finishing the
     * activity.
     */
    public boolean pendingBack = false;
    public int lastWidth = 0;
    /**
     * Set by the episode list's item decoration from the screen width each time it measures the
     * last card.
     */
    public int cardWidth = 0;
    public int pageIndex;

    public int fileCount = 0;

    public String requestPrefix;
    /**
     * Bound to the main looper so focusEpisode can defer a focus request until after the current
     * message finishes.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<EpisodeItem> episodes;
    public CenteringRecyclerView episodeList;
    public EpisodeAdapter episodeAdapter;
    public LinearLayoutManager episodeLayoutManager;
    public List<EpisodeItem> files;
    public boolean autoFocus = true;
    public SeriesMetadata currentSeries;
    public SeriesMetadata seriesRef;
    public String sourceName;
    public String seasonId;
    public int pendingCount = 0;
    public LoadingDialog styleDialog;
    public String seriesName;
    public VolleyRequester apiClient;
    public TextView durationView;
    public ArrayList<EpisodeItem> episodeItems;
    public TextView genreView;
    public View defaultClickTarget;
    public String androidId;
    public String yearText;
    public String castText;
    public ImageView posterView;
    public FirebaseHelper firebaseHelper;
    public MaterialFancyButton watchButton;
    public LikeButton likeButton;
    /**
     * Position of the focused episode card; the key handlers clamp it to 0 to getItemCount() - 1
     * whenever the adapter has items.
     */
    public int episodeIndex = 0;
    public String pendingMessage = "";
    /**
     * True while left and right step through episode cards; up clears it and moves focus to the
     * season label.
     */
    public boolean inEpisodeList = false;
    /**
     * True while focus is in the header (season label or like button); down leaves it and enters
     * the episode row.
     */
    public boolean seasonLabelFocused = false;
    /**
     * Set only on the first ACTION_DOWN of a press (repeat count 0) and cleared after each up,
     * down or right step, so holding one of those keys moves a single step until the key is
     * pressed again.
     */
    public boolean keyDownActive = false;
    public DatabaseStore con;
    public FirebaseUser firebaseUser;
    public String userKey;
    public DeviceIdProvider deviceIdProvider;
    public final int pageSize = 20;
    /**
     * Reference and listener are kept as a pair so that watchSessionConflict and onPause can
     * detach exactly the listener that was added.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;
    /**
     * Removed in onDestroy when it has been set.
     */
    public ListenerRegistration favoriteRegistration;

    public final WSEpiDetails self = this;

    public WSEpiDetails() {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Builds one page request: requestPrefix, the three values appended by
     * UrlBuilder.appendEncoded in argument order, then page and pageSize, then DatabaseHelper's
     * suffix; buildSignedUrl turns the builder into the key passed to apiClient, and
     * WSEpiDetailsDataListener receives the JSON array. The pageSize parameter hides the field of
     * the same name.
     */
    public final void loadEpisodes(int page, int pageSize, String id, String val, String val2) {

        StringBuilder b1 = new StringBuilder();
        b1.append(requestPrefix);
        UrlBuilder.appendEncoded(firebaseHelper, "", b1, id);
        UrlBuilder.appendEncoded(firebaseHelper, "", b1, val);
        UrlBuilder.appendEncoded(firebaseHelper, "", b1, val2);
        b1.append(FirebaseHelper.decrypt("")).append(page).append(FirebaseHelper.decrypt(""))
                .append(pageSize);
        DatabaseHelper.appendDecrypted(firebaseHelper, "", b1);

        String requestKey = DatabaseHelper.buildSignedUrl(firebaseHelper, b1);

        // With showLoading true the dialog stays up while the request runs, and
        // setCanceledOnTouchOutside(false) keeps a tap outside it from closing it.
        if (showLoading) {

            loadingDialog.setMessage("Loading Episodes...");
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);

        }

        apiClient.fetchJsonArray(requestKey, new WSEpiDetailsDataListener(this));

    }

    public boolean showLoading = true;
    public boolean dialog2Running = false;
    public boolean isReady = false;
    public final ArrayList<String> selectedSeasons = new ArrayList<>();

    /**
     * Gates run in order: a rooted device goes to RootedActivity; a VPN while AppConfig.vpnAllowed
     * is false goes to VPNActivity; a failed device check ends the task; an expired account is
     * marked inactive. Only when all pass are the views, adapters and seasons request set up. Each
     * redirect clears the task and calls finishAffinity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wseacardwide);

        View root = getWindow().getDecorView().findViewById(android.R.id.content);

        WindowInsetsHelper.applyInsets(root);
        deviceIdProvider = new DeviceIdProvider();

        RootDetector rootDetector2 = new RootDetector(getApplicationContext());

        if (rootDetector2.isRooted()) {

            Intent rootIntent = new Intent(WSEpiDetails.this, RootedActivity.class);

            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(rootIntent);
            finishAffinity();

        } else {

            firebaseHelper = new FirebaseHelper(WSEpiDetails.this);

            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {

                Intent rootIntent = new Intent(WSEpiDetails.this, VPNActivity.class);

                rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(rootIntent);
                finishAffinity();

            } else {
                String deviceId = deviceIdProvider.getDeviceId(this);
                if (DatabaseHelper.verifyDevice(firebaseHelper, AppConfig.natValue, deviceId)) {

                    // The listener reads the androidId field only when a snapshot arrives, and
                    // that field is assigned just below.
                    watchSessionConflict();

                    androidId = Settings.Secure.getString(WSEpiDetails.this.getContentResolver(), Settings.Secure.ANDROID_ID);

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(WSEpiDetails.this);
                    String account = sharedPreferences.getString("MobileNo", "0123456789");
                    Prefs.getInstance(WSEpiDetails.this).getClass();
                    String expiry = Prefs.getAccountExpiry();
                    // Long.parseLong throws NumberFormatException if the stored expiry is empty or
                    // not a whole number.
                    long accountExpiry = Long.parseLong(expiry);
                    // Expiry is held in seconds, so milliseconds are divided by 1000, e.g. 5,999
                    // ms becomes 5 s; the strict comparison below treats an expiry equal to the
                    // current second as expired.
                    long currentTime = System.currentTimeMillis() / 1000L;

                    if (accountExpiry > currentTime) {

                        FirebaseApp.initializeApp(WSEpiDetails.this);

                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        episodeItems = new ArrayList<>();
                        new ArrayList<>();

                        Prefs.getInstance(WSEpiDetails.this).getClass();
                        userKey = Prefs.getSValue();

                        apiClient = new VolleyRequester(this);

                        new DefaultRetryPolicy(5 * 60 * 1000, 1, 1f);

                        Object state = FirebaseHelper.hexDigits;
                        con = new DatabaseStore(WSEpiDetails.this);

                        loadingDialog = new ProgressDialog(this);

                        firebaseHelper = new FirebaseHelper(WSEpiDetails.this);

                        styleDialog = new LoadingDialog(this, 0x7f120027);

                        // Precondition: the intent carries a SeriesMetadata under "series"; if it
                        // is missing, the getter on the next line throws NullPointerException.
                        currentSeries = (SeriesMetadata) getIntent().getSerializableExtra("series");

                        currentSeries.getName();
                        currentSeries.getLogo_h();
                        currentSeries.getYg();
                        yearText = currentSeries.getYg();
                        castText = currentSeries.getCast();

                        episodeList = findViewById(R.id.EpisodeCards);
                        ArrayList<EpisodeItem> episodeItems = this.episodeItems;
                        SeriesMetadata currentSeries = this.currentSeries;

                        // The adapter constructor stores this list into the episodes field, so
                        // episodes and episodeItems name one list: getItemCount reads one name and
                        // binding reads the other.
                        episodeAdapter = new EpisodeAdapter(episodeItems, currentSeries);
                        episodeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        episodeList.setLayoutManager(episodeLayoutManager);
                        episodeList.setNestedScrollingEnabled(false);
                        episodeList.setAdapter(episodeAdapter);

                        sourceName = currentSeries.getSource();
                        seasonId = currentSeries.getSeason_id();
                        seriesName = currentSeries.getName();
                        // userKey starts every request URL built in this activity, both here and
                        // in loadEpisodes.
                        requestPrefix = userKey;

                        TextView tvTitle = findViewById(R.id.browse_heading);
                        tvTitle.setText(currentSeries.getName());

                        posterView = findViewById(R.id.seriesPoster);
                        Glide.with(getApplicationContext()).load(currentSeries.getLogo_h()).into(posterView);

                        TextView releaseDate = findViewById(R.id.rlsdate);
                        releaseDate.setText(yearText);

                        TextView browseDesc = findViewById(R.id.browse_desc);
                        browseDesc.setText(currentSeries.getPlot());

                        durationView = findViewById(R.id.durationTxt);
                        genreView = findViewById(R.id.genreTxt);

                        LinearLayout iconsContain = findViewById(R.id.iContainer);

                        watchButton = findViewById(R.id.btnWatchnow);
                        likeButton = findViewById(R.id.btnPlaylistadd);
                        String wsUrl = currentSeries.getSource();
                        String season_id = currentSeries.getSeason_id();
                        String content_type = currentSeries.getContent_type();

                        // Seasons request: prefix, then source, content type and season id in that
                        // order, then DatabaseHelper's suffix, signed the same way as in
                        // loadEpisodes.
                        StringBuilder b2 = new StringBuilder();

                        b2.append(requestPrefix);
                        UrlBuilder.appendEncoded(firebaseHelper, "", b2, wsUrl);
                        UrlBuilder.appendEncoded(firebaseHelper, "", b2, content_type);
                        UrlBuilder.appendEncoded(firebaseHelper, "", b2, season_id);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", b2);
                        String episodeRequest = DatabaseHelper.buildSignedUrl(firebaseHelper, b2);

                        loadingDialog.setMessage("Loading Seasons...");
                        loadingDialog.show();
                        loadingDialog.setCanceledOnTouchOutside(false);

                        // The listener receives the activity with the source and season id that
                        // went into the request.
                        apiClient.fetchJsonArray(episodeRequest, new SeasonsResponseListener(this, wsUrl, season_id));

                        seasonLabel = findViewById(R.id.seasonLabel);
                        // Focusable even in touch mode, so the key handler's requestFocus on the
                        // label takes effect.
                        seasonLabel.setFocusable(true);
                        seasonLabel.setFocusableInTouchMode(true);

                        fileLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                        files = new ArrayList<>();
                        fileList = findViewById(R.id.fileList);
                        fileContainer = findViewById(R.id.optionContainer);
                        fileList.setLayoutManager(fileLayoutManager);
                        // FileAdapter's constructor stores this list into the files field, the
                        // same list the up and down handlers bound fileIndex by.
                        fileAdapter = new FileAdapter(files);
                        fileList.setAdapter(fileAdapter);

                        episodeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                // Pads the last card so it can still be scrolled towards the start of the row.
                                if (parent.getChildViewHolder(view).getAdapterPosition() == state.getItemCount() - 1) {
                                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                                    // Fixed card widths for three common screen widths, otherwise
                                    // a fraction: 1920 gives 360 and a right offset of 1560; 2560
                                    // gives 512 and 2048; 3840 gives 698 (3840 / 5.5 truncated)
                                    // and 3142.
                                    cardWidth = widthPixels == 1024 ? 210
                                            : widthPixels == 1280 ? 264
                                            : widthPixels == 1920 ? 360
                                            : widthPixels == 3840 ? (int) (widthPixels / 5.5) : widthPixels / 5;
                                    outRect.right = Resources.getSystem().getDisplayMetrics().widthPixels - cardWidth;
                                }
                            }
                        });
                    } else {

                        Prefs.getInstance(WSEpiDetails.this).getClass();
                        // Expired account: under the "users" node for the logged-in phone, the
                        // child named by AppConfig.fbStatus is set to "inactive", and
                        // DisabledRedirect is attached to both success and failure, so it runs
                        // however the write ends.
                        DatabaseReference tvRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());

                        DatabaseHelper.updateChild(firebaseHelper, AppConfig.fbStatus, tvRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {

                    // Device check failed: the task ends with no screen shown.
                    finishAffinity();

                }
            }
        }

        // Reached on every path, including after a redirect has already called finishAffinity.
        ActivityCallback activityResultContracts = new ActivityCallback(this);

        ListenerRegistry.register(this, activityResultContracts);
    }

    /**
     * Only ACTION_DOWN of enter, center, the four directions and back is handled here, and each
     * returns true, so the framework's own focus search never runs for them; every other key and
     * every ACTION_UP goes to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            event.startTracking();

            if (event.getRepeatCount() == 0) {
                keyDownActive = true;
            }

            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:

                    // When no default target has been set, the press is still consumed and nothing
                    // happens.
                    if (defaultClickTarget != null) {
                        defaultClickTarget.performClick();
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:

                    // Up from the episode row moves to the header; from the header it does
                    // nothing.
                    if (inEpisodeList) {

                        inEpisodeList = false;
                        seasonLabelFocused = true;
                        seasonLabel.requestFocus();

                    } else if (fileListVisible) {

                        if (keyDownActive && !files.isEmpty()) {

                            // Steps one row up and clamps at the first row, e.g. fileIndex 0 stays
                            // 0.
                            fileIndex--;

                            if (fileIndex < 0) fileIndex = 0;

                            fileLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, fileIndex);

                            if (fileAdapter != null && fileAdapter.holders != null) {

                                // SparseArray.get returns null for a position with no stored
                                // holder, such as a row not bound yet, and then focus stays where
                                // it is.
                                FileHolder holder = fileAdapter.holders.get(fileIndex);

                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }

                            keyDownActive = false;
                        }
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:

                    if (seasonLabelFocused) {

                        inEpisodeList = true;
                        seasonLabelFocused = false;

                        // Leaving the header resets the watch button to black; right on the season
                        // label turns it #4169E1.
                        watchButton.setBackgroundColor(Color.parseColor("#000000"));

                        if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {

                            // Clamps a stale position before use, e.g. episodeIndex 7 with 5 cards
                            // becomes 4.
                            if (episodeIndex < 0) {
                                episodeIndex = 0;
                            } else if (episodeIndex >= episodeAdapter.getItemCount()) {
                                episodeIndex = episodeAdapter.getItemCount() - 1;
                            }

                            episodeLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, episodeIndex);

                            if (episodeAdapter.holders != null) {

                                EpisodeHolder holder = episodeAdapter.holders.get(episodeIndex);

                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                        }

                    } else if (fileListVisible) {

                        if (keyDownActive && !files.isEmpty()) {

                            fileIndex++;

                            // Clamps at the last row, e.g. with 3 files and fileIndex 2, the
                            // increment gives 3, which is set back to 2.
                            if (fileIndex > files.size() - 1) {
                                fileIndex = files.size() - 1;
                            }

                            fileLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, fileIndex);

                            if (fileAdapter != null && fileAdapter.holders != null) {

                                FileHolder holder = fileAdapter.holders.get(fileIndex);

                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }

                            keyDownActive = false;
                        }
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:

                    // Unlike up, down and right, left does not require keyDownActive, so a held
                    // left key keeps stepping on each repeat until position 0.
                    if (inEpisodeList && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {

                        episodeIndex--;

                        if (episodeIndex < 0) {
                            episodeIndex = 0;
                        }

                        episodeLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, episodeIndex);

                        // These early exits still consume the key, so the framework does not move
                        // focus either.
                        if (episodeAdapter == null || episodeAdapter.holders == null) {
                            return true;
                        }

                        EpisodeHolder holder = episodeAdapter.holders.get(episodeIndex);

                        if (holder == null) {
                            return true;
                        }

                        holder.rootView.requestFocus();

                    } else if (seasonLabelFocused && likeButton.hasFocus()) {

                        watchButton.setBackgroundColor(Color.parseColor("#000000"));
                        seasonLabel.requestFocus();
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:

                    // A step needs a fresh press; when it does not apply, the header case below is
                    // tried.
                    if (inEpisodeList && keyDownActive && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {

                        episodeIndex++;

                        if (episodeIndex >= episodeAdapter.getItemCount()) {
                            episodeIndex = episodeAdapter.getItemCount() - 1;
                        }

                        episodeList.p0(episodeIndex);
                        episodeLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, episodeIndex);

                        if (episodeAdapter != null && episodeAdapter.holders != null) {

                            EpisodeHolder holder = episodeAdapter.holders.get(episodeIndex);

                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }

                        keyDownActive = false;
                        return true;
                    }

                    // Right from the season label moves to the like button and highlights the
                    // watch button.
                    if (seasonLabelFocused && seasonLabel.hasFocus()) {

                        watchButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        likeButton.requestFocus();
                    }

                    return true;

                // Back first closes an open file panel and refocuses the episode at episodeIndex;
                // otherwise it consumes a pending back; only when neither applies is the activity
                // finished.
                case KeyEvent.KEYCODE_BACK:

                    if (fileListVisible) {

                        fileContainer.setVisibility(View.GONE);
                        inEpisodeList = true;
                        fileListVisible = false;
                        focusEpisode(episodeIndex);

                    } else if (pendingBack) {

                        pendingBack = false;
                        fileListVisible = true;

                    } else {

                        finish();
                    }

                    return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Does nothing while the header has focus. Only the scroll target is clamped; the posted focus
     * request looks up the unclamped index, so an out-of-range index finds no holder and focus is
     * left unchanged.
     */
    public final void focusEpisode(final int index) {

        if (seasonLabelFocused) {
            return;
        }

        inEpisodeList = true;

        if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {

            int targetIndex = index;

            if (targetIndex < 0) {
                targetIndex = 0;
            }

            if (targetIndex >= episodeAdapter.getItemCount()) {
                targetIndex = episodeAdapter.getItemCount() - 1;
            }

            episodeLayoutManager.smoothScrollToPosition((RecyclerView) episodeList, null, targetIndex);
        }

        // Posting delays the lookup to a later main-thread message, after the scroll has been
        // started.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (episodeAdapter == null || episodeAdapter.holders == null) {
                    return;
                }

                EpisodeHolder holder = episodeAdapter.holders.get(index);

                if (holder != null) {
                    holder.rootView.requestFocus();
                }
            }
        });
    }

    /**
     * Counts episodeItems but binds from episodes; the constructor makes them one list. Each bind
     * records the holder in holders under its position, and dispatchKeyEvent and focusEpisode read
     * that map to focus a card.
     */
    public final class EpisodeAdapter extends RecyclerView.Adapter {
        public final WSEpiDetails activity = WSEpiDetails.this;
        public final WSEpiDetails details = WSEpiDetails.this;
        public final WSEpiDetails outer = WSEpiDetails.this;
        public final WSEpiDetails owner = WSEpiDetails.this;
        public Context context;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<EpisodeHolder> holders = new SparseArray<>();
        public EpisodeAdapter(List<EpisodeItem> episodes, SeriesMetadata currentSeries) {
            WSEpiDetails.this.episodes = episodes; WSEpiDetails.this.seriesRef = currentSeries;
        }
        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the row shows no cards.
            return episodeItems == null ? 0 : episodeItems.size();
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
            EpisodeHolder holder = (EpisodeHolder) viewHolder;
            EpisodeItem item = episodes.get(index);
            // A fresh listener per bind captures the current position, since a recycled holder can
            // be bound to another position.
            holder.rootView.setOnFocusChangeListener(new EpisodeFocusListener4(this, holder, index));

            View itemView = holder.rootView;
            ProgressBar progress = itemView.findViewById(R.id.loadingProgress);
            // The tag carries the position for code that has only the view.
            itemView.setTag(index);
            itemView.setOnClickListener(new EpisodeSourceClickListener(this, progress, index));

            // Each card bind sets these header listeners again; setOnFocusChangeListener replaces
            // the previous one, so only one of each is active.
            seasonLabel.setOnFocusChangeListener(new SeriesFocusListener(this));
            likeButton.setFocusableInTouchMode(true);
            likeButton.setFocusable(true);
            likeButton.setOnFocusChangeListener(new FavoriteFocusListener(this));

            ImageView poster = itemView.findViewById(R.id.episode_poster);
            Glide.with(poster.getContext())
                    .load(episodes.get(index).getLogo()).placeholder(0x7f080346).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(poster);
            TextView episodeNo = itemView.findViewById(R.id.episodeNo);
            String episodeNumber = episodes.get(index).getEpisode_no();
            // Shortens the label, e.g. "Epi.4" becomes "Episode 4"; any " - " is then removed
            // outright.
            episodeNumber = episodeNumber.replace("Epi.", "Episode ");
            episodeNumber = episodeNumber.replace(" - ", "");
            episodeNo.setText(episodeNumber);
            // forgetHolder is called with the holder before it is stored under its current
            // position, so a lookup by position returns the holder last bound there.
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(index, holder);
        }
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.epi_cardsglobalwide, parent, false);
            // Records the parent's context each time a card is inflated.
            context = parent.getContext();
            EpisodeHolder holder = new EpisodeHolder(view);
            holder.rootView = view;
            return holder;
        }
    }

    /**
     * rootView is the inflated card, assigned in onCreateViewHolder; the key handlers call
     * requestFocus on it.
     */
    public final class EpisodeHolder extends RecyclerView.ViewHolder { public final WSEpiDetails outer = WSEpiDetails.this; public View rootView; public EpisodeHolder(View itemView) { super(itemView); } }

    /**
     * Dismisses styleDialog, repeats the VPN gate, and registers the session listener again after
     * onPause removed it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.styleDialog.dismissLoading();
        if (!AppConfig.vpnAllowed) {

            firebaseHelper = new FirebaseHelper(WSEpiDetails.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent rootIntent = new Intent(WSEpiDetails.this, VPNActivity.class);

                rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(rootIntent);
                finishAffinity();

            }
        }
        watchSessionConflict();


    }

    /**
     * Without a signed-in Firebase user the task is cleared and LoginActivity started; with one,
     * reload() refreshes its state. observeUserSetting is called in both cases.
     */
    @Override
    public final void onStart() {

        super.onStart();

        FirebaseUser user = this.firebaseUser;
        if (user != null) {
            user.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        this.firebaseHelper.observeUserSetting();

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the favorite listener only if one was registered.
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
        }

        Runtime.getRuntime().gc();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the reference here lets watchSessionConflict tell that there is no listener
        // left to remove.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }
    /**
     * Acts only with a signed-in user. Any earlier listener is removed first, so calls from
     * onCreate and onResume leave a single listener. On each change under users, logged-in phone,
     * "tv", if the child named by AppConfig.fbTdid exists and differs from this device's
     * ANDROID_ID, PMLA is started with a cleared task. Cancellation is ignored.
     */
    public final void watchSessionConflict() {
        if (this.firebaseUser != null) {
            Prefs.getInstance(this).getClass();
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    String dbAndroidId = AppConfig.fbTdid;
                    if (DatabaseHelper.hasKey(WSEpiDetails.this.firebaseHelper, dbAndroidId, snapshot) && !((String) DatabaseHelper.getValueAs(WSEpiDetails.this.firebaseHelper, dbAndroidId, snapshot, String.class)).equals(WSEpiDetails.this.androidId)) {
                        Intent intent = new Intent(WSEpiDetails.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        WSEpiDetails.this.finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    public final class FileHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FileHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds file rows from the files list and records each bound holder in holders by position for
     * the up and down handlers; each row gets a focus listener and a click listener that carries
     * its position.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final WSEpiDetails details = WSEpiDetails.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<FileHolder> holders = new SparseArray<FileHolder>();
        public FileAdapter(List<EpisodeItem> files) {
            WSEpiDetails.this.files = files;
        }
        @Override
        public final int getItemCount() {
            // When files is null the count falls back to episodeItems.
            if (files == null) {
                return episodeItems.size();
            }
            return files.size();
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
            FileHolder holder = (FileHolder) viewHolder;
            String fullName = files.get(index).getFileName();
            TextView fileNameText = holder.rootView.findViewById(R.id.playlistTitle);
            fileNameText.setText(fullName);
            LinearLayout episodeItemLayout = holder.rootView.findViewById(R.id.episodeItem);
            // The inner layout is made focusable and given the listeners, so it, not the row root,
            // takes focus and clicks.
            episodeItemLayout.setFocusable(true);
            episodeItemLayout.setOnFocusChangeListener(new WSEpisodeFocusListener(this, holder));
            episodeItemLayout.setOnClickListener(new WebSeriesPlayClickListener(this, index));
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(index, holder);
        }
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup location, int viewType) {
            View view = LayoutInflater.from(location.getContext()).inflate(R.layout.listing_tamilwidecard, location, false);
            location.getContext();
            FileHolder holder = new FileHolder(view);
            holder.rootView = view;
            return holder;
        }
    }

    /**
     * Option rows built from items, with the row equal to selected shown bold in blue and the rest
     * plain white; items must be set before the list asks for a count, since getItemCount reads it
     * without a null check.
     */
    public static final class OptionAdapter extends RecyclerView.Adapter {
        public OptionAdapter.ItemListener listener;
        public List<String> items;
        public String selected;

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            OptionAdapter.TextHolder holder = (OptionAdapter.TextHolder) viewHolder;
            String item = this.items.get(index);

            holder.labelView.setText(item);

            // If selected is null, equals returns false, so no row is highlighted.
            boolean isSelected = item.equals(this.selected);

            // Both branches set colour and typeface because a recycled row keeps the style of its
            // previous item.
            if (isSelected) {
                holder.labelView.setTextColor(Color.parseColor("#0096FF"));
                holder.labelView.setTypeface(null, Typeface.BOLD);
            } else {
                holder.labelView.setTextColor(Color.WHITE);
                holder.labelView.setTypeface(null, Typeface.NORMAL);
            }

            // Every bind gets a new click listener holding this adapter and the row's text.
            holder.itemView.setOnClickListener(
                    new ActionClickListener2(4, this, item)
            );

            holder.itemView.setOnFocusChangeListener(
                    new FocusDispatcher(holder, 2));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.optionspanel, parent, false);
            TextHolder holder = new TextHolder(view);
            // labelView is found once here, so binding does not search the view tree again.
            holder.labelView = view.findViewById(R.id.optionValue);
            return holder;
        }


        /**
         * Receives the text of the option the user picks.
         */
        public interface ItemListener {
            void onOptionSelected(String option);
        }

        public final class TextHolder
                extends RecyclerView.ViewHolder {
            public TextView labelView;

            public TextHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
