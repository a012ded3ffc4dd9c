/*
 * Runs a TV home screen: an auto-cycling slider above five horizontal poster rows, plus a
 * file-list overlay, all moved through with the D-pad. onCreate checks the device before building
 * anything. A rooted device, or an active VPN when config forbids one, starts a block activity and
 * finishes the task. A failed device check finishes the app, and an expired account is marked
 * inactive in the database. Otherwise it wires every view and starts one JSON-array request per
 * section, each answered by its own callback class. While the screen is resumed, checkSession
 * watches the user's tv node and leaves for PMLA when the stored device value differs from this
 * device's ANDROID_ID. dispatchKeyEvent moves focus using the shared *Focused flags, the per-row
 * index fields, each adapter's holders map and the per-row counts.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.DisabledRedirect;
import unnamed.IndicatorAnimation;
import unnamed.LoadingDialog;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.FirebaseApp;
import unnamed.UrlBuilder;

public class ESActivity extends BaseActivity {
    /**
     * Item counts per section, read only by the key handler. A row's Right key does nothing while
     * its count is 0, and otherwise stops the index at count - 1. Down from the slider needs
     * sliderCount above 0.
     */
    public int teluguCount, kannadaCount, tamilCount, hindiCount, malayalamCount, sliderCount;

    /**
     * Shared by every slider page, not kept per page. It records whether the last long plot
     * started a marquee, so stopMarquee runs only on the first short page bound after a long one.
     */
    public boolean marqueeActive = false;
    /**
     * True while the file-list overlay is shown. Every D-pad branch requires it to be false, so
     * arrows do nothing to the rows while it is up. Back with it set hides the overlay and puts
     * focus back on the row whose flag is set.
     */
    public boolean overlayVisible = false;
    /**
     * Focus flags, one per section, that the key handler sets and clears as focus moves. Most
     * transitions clear the others explicitly, and the Malayalam flag is cleared at the end of the
     * Down, Up and Left/Right switch cases.
     */
    public boolean sliderFocused = false;
    public boolean teluguFocused = false;
    public boolean kannadaFocused = false;
    public boolean tamilFocused = false;
    public boolean hindiFocused = false;
    public boolean malayalamFocused = false;
    /**
     * Focused card position in each row. Left stops it at 0, Right stops it at the row count minus
     * one, and moving to another row resets that row's index to defaultIndex.
     */
    public int sliderIndex = 0;
    public int teluguIndex = 0;
    public int kannadaIndex = 0;
    public int tamilIndex = 0;
    public int hindiIndex = 0;
    public int malayalamIndex = 0;
    /**
     * Position every row returns to when focus enters it, and the position the file list scrolls
     * back to when the overlay closes.
     */
    public static final int defaultIndex = 0;
    /**
     * Set in onCreate from Settings.Secure.ANDROID_ID and compared in checkSession with the device
     * value stored under the user's tv node.
     */
    public String androidId;
    /**
     * Base read from Prefs.getSValue; every section path below begins with it.
     */
    public String rootPath;
    public String teluguPath, kannadaPath, tamilPath, hindiPath, malayalamPath;
    /**
     * Vertical list inside fileListLayout; Back hides that layout when overlayVisible is set.
     */
    public RecyclerView fileList;
    public LinearLayout fileListLayout;
    /**
     * Reassigned by the FileListAdapter constructor to the list it is given, which in onCreate is
     * the same list already stored here.
     */
    public List<Movie> fileItems;
    /**
     * Orientation argument: 1 is vertical (the file list) and 0 is horizontal (each section row).
     * The row managers are also used by the key handler to scroll a row to its index.
     */
    public LinearLayoutManager fileLayoutManager, teluguLayoutManager, kannadaLayoutManager, tamilLayoutManager, hindiLayoutManager, malayalamLayoutManager;
    public SliderView slider;
    public SliderAdapter sliderAdapter;
    public ArrayList<Movie> sliderItems;
    /**
     * Each row's list is passed to its adapter, whose constructor stores it in the matching *Items
     * field, so both fields name one list.
     */
    public ArrayList<Movie> teluguRowItems, kannadaRowItems, tamilRowItems, hindiRowItems, malayalamRowItems;
    public List<Movie> teluguItems, kannadaItems, tamilItems, hindiItems, malayalamItems;
    public RelativeLayout teluguContainer, kannadaContainer, tamilContainer, hindiContainer, malayalamContainer;
    public ShimmerRecyclerView teluguShimmer, kannadaShimmer, tamilShimmer, hindiShimmer, malayalamShimmer;
    public CenteringRecyclerView teluguList, kannadaList, tamilList, hindiList, malayalamList;
    public Animation pulseAnimation;
    public TeluguAdapter teluguAdapter;
    public KannadaAdapter kannadaAdapter;
    public TamilAdapter tamilAdapter;
    public HindiAdapter hindiAdapter;
    public MalayalamAdapter malayalamAdapter;
    public LoadingDialog loadingDialog;
    public VolleyRequester dataFetcher;
    public ShimmerFrameLayout sliderShimmer;
    /**
     * Main-thread handler. Focus runnables are posted here so they run after the current key event
     * and the scroll it started, not inside them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DatabaseStore navigator;
    public ImageView logoImage;
    /**
     * When non-null, Enter and D-pad center perform a click on this view.
     */
    public View selectedView;
    public FirebaseUser currentUser;
    public ApiClient connectivityChecker;
    public DeviceIdProvider deviceInfo;
    public FirebaseHelper deviceGuard;

    /**
     * Node and listener of the current session watch, kept so the listener can be removed in
     * onPause or before checkSession attaches a new one.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Attaches a live listener to users/<key>/tv, where the key is the value Prefs.getLogPhone
     * returns. It does nothing while currentUser is null. In onCreate it is called before
     * currentUser is assigned, so on a fresh start the watch is first attached from onResume.
     */
    public final void checkSession() {
        if (currentUser != null) {
            String uid = Prefs.getInstance(this).getLogPhone();
            // Detaching the old listener first means calls from onCreate and onResume never leave
            // two listeners on the node.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            DatabaseReference ref = DatabaseHelper.getReference("users", uid, "tv");
            sessionRef = ref;
            // Firebase calls onDataChange once with the current data and again on every change, on
            // the main thread; addValueEventListener returns the listener, which is kept for
            // removal.
            sessionListener = ref.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    String deviceToken = AppConfig.fbTdid;
                    // If the snapshot lacks the key named by AppConfig.fbTdid, no device is
                    // recorded and nothing happens.
                    if (DatabaseHelper.hasKey(deviceGuard, deviceToken, snapshot)) {
                        String server = (String) DatabaseHelper.getValueAs(deviceGuard, deviceToken, snapshot, String.class);
                        // A different stored value means the account is tied to another device.
                        // The clear flags together with finishAffinity remove this task's screens
                        // before PMLA shows.
                        if (!server.equals(androidId)) {
                            Intent i = new Intent(ESActivity.this, PMLA.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finishAffinity();
                        }
                    }
                }
                @Override
                public final void onCancelled(DatabaseError error) {}
            });
        }
    }

    /**
     * Maps a row key to that row's layout manager and a focus runnable for the same index. The
     * runnable is posted so it runs after smoothScrollToPosition has started. The slider key
     * ignores index and rv and focuses the slider itself, and an unknown key does nothing.
     */
    public final void scrollRowAndFocus(String whichRow, int index, CenteringRecyclerView rv) {
        switch (whichRow) {
            case "scrollIsInTelugu":
                teluguLayoutManager.smoothScrollToPosition(rv, null, index);
                mainHandler.post(new FocusRunnable(this, index));
                break;
            case "scrollIsInKannada":
                kannadaLayoutManager.smoothScrollToPosition(rv, null, index);
                mainHandler.post(new FocusRequester(this, index));
                break;
            case "scrollIsInTamil":
                tamilLayoutManager.smoothScrollToPosition(rv, null, index);
                mainHandler.post(new EsFocusRunnable(this, index));
                break;
            case "scrollIsInHindi":
                hindiLayoutManager.smoothScrollToPosition(rv, null, index);
                mainHandler.post(new FocusRunnable2(this, index));
                break;
            case "scrollIsInMalayalam":
                malayalamLayoutManager.smoothScrollToPosition(rv, null, index);
                mainHandler.post(new EsFocusRequest(this, index));
                break;
            case "scrollIsInSlider":
                sliderFocused = true;
                slider.requestFocus();
                break;
        }
    }

    /**
     * Builds a Movie with every text field set to an empty string and inserts it at position 0.
     * Each existing item moves one place right, so original position n becomes n + 1 and the blank
     * entry occupies index 0.
     */
    public final void insertPlaceholder(ArrayList<Movie> itemList) {
        Movie placeholder = new Movie();
        placeholder.setSource("");
        placeholder.setOriginal_source("");
        placeholder.setName("");
        placeholder.setLogo("");
        placeholder.setPlot("");
        placeholder.setYear("");
        placeholder.setGenre("");
        placeholder.setCast("");
        placeholder.setDirector("");
        placeholder.setVideo("");
        placeholder.setWv_url("");
        placeholder.setExtn("");
        placeholder.setSec("");
        placeholder.setHeaders("");
        itemList.add(0, placeholder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the decor's content view exists for WindowInsetsHelper to
        // pad.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.es);
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(root);

        // The root check runs before anything else, so a rooted device never reaches the database
        // or network code below.
        RootDetector rootChecker = new RootDetector(getApplicationContext());
        deviceInfo = new DeviceIdProvider();

        if (rootChecker.isRooted()) {
            Intent i = new Intent(ESActivity.this, RootedActivity.class);
            // CLEAR_TASK with finishAffinity leaves RootedActivity as the only screen; the same
            // pattern is used for every exit below.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        } else {
            // deviceGuard is created here and then used by every DatabaseHelper call, by the
            // adapters' paths, and by onStart.
            deviceGuard = new FirebaseHelper(this);
            // The VPN check is skipped entirely when AppConfig.vpnAllowed is true.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(ESActivity.this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            } else {
                String deviceId = deviceInfo.getDeviceId(this);
                String safeNat = AppConfig.natValue;
                // Device verification gates the whole screen; when it returns false the else
                // branch at the bottom finishes the app.
                if (DatabaseHelper.verifyDevice(deviceGuard, safeNat, deviceId)) {
                    checkSession();
                    // Firebase delivers listener callbacks later on the main thread, so androidId
                    // is set before any session comparison can run.
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // the stored expiry is in epoch seconds
                    String expiry = Prefs.getInstance(this).getAccountExpiry();
                    // Long.parseLong throws on a null or non-numeric value, so the stored expiry
                    // must be digits. The name says millis, but it is compared with seconds.
                    long expiryMillis = Long.parseLong(expiry);
                    long currentEpoch = System.currentTimeMillis() / 1000L;

                    // Strictly greater, so an expiry of 1000 with the current second at 999 keeps
                    // the account, while 1000 against 1000 counts as expired and takes the else
                    // branch.
                    if (expiryMillis > currentEpoch) {
                        FirebaseApp.initializeApp(this);
                        // currentUser is null when no one is signed in; onStart then routes to
                        // LoginActivity.
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();

                        fileLayoutManager = new LinearLayoutManager(this, 1, false);
                        fileItems = new ArrayList<>();
                        fileList = findViewById(R.id.file_list);
                        fileListLayout = findViewById(R.id.file_list_layout);
                        fileList.setLayoutManager(fileLayoutManager);
                        // The adapter reads fileItems directly, so items added to that list appear
                        // after a notify call on this adapter.
                        FileListAdapter fileAdapter = new FileListAdapter(fileItems);
                        fileList.setAdapter(fileAdapter);

                        loadingDialog = new LoadingDialog(this, R.style.AlertDialogTheme);
                        connectivityChecker = new ApiClient(this);

                        rootPath = Prefs.getInstance(this).getSValue();
                        malayalamContainer = findViewById(R.id.malayalam_container);
                        kannadaContainer = findViewById(R.id.kannada_container);
                        tamilContainer = findViewById(R.id.tamil_container);
                        hindiContainer = findViewById(R.id.hindi_container);
                        teluguContainer = findViewById(R.id.telugu_container);

                        // Section paths all start from rootPath. Four go through buildPath, while
                        // the Hindi path is joined by plain concatenation with a decrypted string.
                        String sliderPath = DatabaseHelper.buildPath(deviceGuard, "", new StringBuilder().append(rootPath));
                        teluguPath = DatabaseHelper.buildPath(deviceGuard, "", new StringBuilder().append(rootPath));
                        kannadaPath = DatabaseHelper.buildPath(deviceGuard, "", new StringBuilder().append(rootPath));
                        tamilPath = DatabaseHelper.buildPath(deviceGuard, "", new StringBuilder().append(rootPath));
                        hindiPath = rootPath + deviceGuard.decrypt("");
                        malayalamPath = DatabaseHelper.buildPath(deviceGuard, "", new StringBuilder().append(rootPath));

                        // Replaced by a second requester further down; every fetch below uses that
                        // later instance.
                        dataFetcher = new VolleyRequester(this);
                        navigator = new DatabaseStore(this);

                        this.logoImage = findViewById(R.id.logo);
                        // The pulsing logo shows while the slider is on screen. Down from the
                        // Telugu row hides it and clears the animation, and Up back to the slider
                        // restores both.
                        this.pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
                        this.logoImage.startAnimation(this.pulseAnimation);
                        teluguShimmer = findViewById(R.id.telugushimmer);
                        kannadaShimmer = findViewById(R.id.kannadashimmer);
                        tamilShimmer = findViewById(R.id.tamilshimmer);
                        hindiShimmer = findViewById(R.id.hindishimmer);
                        malayalamShimmer = findViewById(R.id.malayalamshimmer);

                        // Each section URL is built in three steps: copy the path into a builder,
                        // append a decrypted segment, then pass the builder to buildSignedUrl.
                        StringBuilder sliderBuilder = DatabaseHelper.newBuilder(sliderPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", sliderBuilder);
                        String sliderUrl = DatabaseHelper.buildSignedUrl(deviceGuard, sliderBuilder);
                        sliderShimmer = findViewById(R.id.slidershimmer);
                        // The slider's list comes from DatabaseHelper.createList, which is given
                        // the slider shimmer and 0; the adapter below shares that same list.
                        sliderItems = DatabaseHelper.createList(sliderShimmer, 0);
                        dataFetcher = new VolleyRequester(this);
                        slider = findViewById(R.id.imageSlider);
                        sliderAdapter = new SliderAdapter(sliderItems);
                        slider.setSliderAdapter(sliderAdapter);
                        slider.setIndicatorAnimation(IndicatorAnimation.WORM);
                        slider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        slider.setAutoCycleDirection(0);
                        slider.setIndicatorSelectedColor(Color.WHITE);
                        slider.setIndicatorUnselectedColor(Color.GRAY);
                        // With auto-cycle on, the slider advances a page every 2 seconds until the
                        // key handler changes it.
                        slider.setScrollTimeInSec(2);
                        slider.setAutoCycle(true);
                        slider.f();

                        ESListResponseHandler sliderResponse = new ESListResponseHandler(this);
                        // The request is asynchronous. The slider stays with whatever createList
                        // returned until ESListResponseHandler fills the list, and the same holds
                        // for each row below.
                        dataFetcher.fetchJsonArray(sliderUrl, sliderResponse);

                        // Telugu row: URL, an empty list shared with TeluguAdapter, a horizontal
                        // manager, then the fetch handled by ESStreamsCallback. The next four rows
                        // repeat this order with their own views and callback classes.
                        StringBuilder teluguBuilder = new StringBuilder().append(teluguPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", teluguBuilder);
                        String teluguUrl = DatabaseHelper.buildSignedUrl(deviceGuard, teluguBuilder);
                        teluguRowItems = new ArrayList<>();
                        teluguList = findViewById(R.id.telugu_list);
                        teluguAdapter = new TeluguAdapter(teluguRowItems);
                        // 0 is horizontal. The key handler scrolls this manager with
                        // smoothScrollToPosition, so it must be set before any key arrives.
                        teluguLayoutManager = new LinearLayoutManager(this, 0, false);
                        teluguList.setLayoutManager(teluguLayoutManager);
                        teluguList.setAdapter(teluguAdapter);
                        teluguShimmer.o0();

                        ESStreamsCallback teluguCallback = new ESStreamsCallback(this);
                        dataFetcher.fetchJsonArray(teluguUrl, teluguCallback);

                        // Kannada row, filled by SeriesLoadCallback5; here the manager is set
                        // before the adapter is created, which makes no difference to the result.
                        StringBuilder kannadaBuilder = new StringBuilder().append(kannadaPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", kannadaBuilder);
                        String kannadaUrl = DatabaseHelper.buildSignedUrl(deviceGuard, kannadaBuilder);
                        kannadaRowItems = new ArrayList<>();
                        kannadaList = findViewById(R.id.kannada_list);
                        kannadaLayoutManager = new LinearLayoutManager(this, 0, false);
                        kannadaList.setLayoutManager(kannadaLayoutManager);
                        kannadaAdapter = new KannadaAdapter(kannadaRowItems);
                        kannadaList.setAdapter(kannadaAdapter);
                        kannadaShimmer.o0();

                        SeriesLoadCallback5 kannadaCallback = new SeriesLoadCallback5(this);
                        dataFetcher.fetchJsonArray(kannadaUrl, kannadaCallback);

                        // Tamil row, filled by EsJsonCallback.
                        StringBuilder tamilBuilder = new StringBuilder().append(tamilPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", tamilBuilder);
                        String tamilUrl = DatabaseHelper.buildSignedUrl(deviceGuard, tamilBuilder);
                        tamilRowItems = new ArrayList<>();
                        tamilList = findViewById(R.id.tamil_list);
                        tamilLayoutManager = new LinearLayoutManager(this, 0, false);
                        tamilList.setLayoutManager(tamilLayoutManager);
                        tamilAdapter = new TamilAdapter(tamilRowItems);
                        tamilList.setAdapter(tamilAdapter);
                        tamilShimmer.o0();

                        EsJsonCallback tamilResponse = new EsJsonCallback(this);
                        dataFetcher.fetchJsonArray(tamilUrl, tamilResponse);

                        // Hindi row, built from the concatenated hindiPath and filled by
                        // ListResponseHandler.
                        StringBuilder hindiBuilder = new StringBuilder().append(hindiPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", hindiBuilder);
                        String hindiUrl = DatabaseHelper.buildSignedUrl(deviceGuard, hindiBuilder);
                        hindiRowItems = new ArrayList<>();
                        hindiList = findViewById(R.id.hindi_list);
                        hindiLayoutManager = new LinearLayoutManager(this, 0, false);
                        hindiList.setLayoutManager(hindiLayoutManager);
                        hindiAdapter = new HindiAdapter(hindiRowItems);
                        hindiList.setAdapter(hindiAdapter);
                        hindiShimmer.o0();

                        ListResponseHandler hindiResponse = new ListResponseHandler(this);
                        dataFetcher.fetchJsonArray(hindiUrl, hindiResponse);

                        // Malayalam row, filled by MovieLoadCallback.
                        StringBuilder malayalamBuilder = new StringBuilder().append(malayalamPath);
                        DatabaseHelper.appendDecrypted(deviceGuard, "", malayalamBuilder);
                        String malayalamUrl = DatabaseHelper.buildSignedUrl(deviceGuard, malayalamBuilder);
                        malayalamRowItems = new ArrayList<>();
                        malayalamList = findViewById(R.id.malayalam_list);
                        malayalamLayoutManager = new LinearLayoutManager(this, 0, false);
                        malayalamList.setLayoutManager(malayalamLayoutManager);
                        malayalamAdapter = new MalayalamAdapter(malayalamRowItems);
                        malayalamList.setAdapter(malayalamAdapter);
                        malayalamShimmer.o0();

                        MovieLoadCallback malayalamResponse = new MovieLoadCallback(this);
                        dataFetcher.fetchJsonArray(malayalamUrl, malayalamResponse);

                    } else {
                        // Expired account: write "inactive" under the AppConfig.fbStatus key of
                        // users/<key>. DisabledRedirect handles both success and failure, so the
                        // user is sent on whether or not the write lands.
                        String uid = Prefs.getInstance(this).getLogPhone();
                        DatabaseReference userRef = DatabaseHelper.getReference("users", uid);
                        DatabaseHelper.updateChild(deviceGuard, AppConfig.fbStatus, userRef, "inactive")
                            .addOnSuccessListener(new DisabledRedirect(this))
                            .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    // Device verification failed, so every activity in the task is finished
                    // without starting another.
                    finishAffinity();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Dismisses any loading dialog still showing when the screen returns.
        loadingDialog.dismiss();
        if (!AppConfig.vpnAllowed) {
            // When VPNs are not allowed, the check is repeated on every resume so that a VPN
            // started while away also leads to VPNActivity.
            deviceGuard = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(ESActivity.this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            }
        }
        // Re-attaches the session watch that onPause removed, and attaches it for the first time
        // after onCreate, since currentUser is set by now.
        checkSession();
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            // Clearing sessionRef lets checkSession's guard skip removal on the next call, because
            // no listener is then registered.
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A signed-in user is refreshed from Firebase Auth; without one the task is replaced by
        // LoginActivity.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent i = new Intent(ESActivity.this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        }
        // Runs on every start, whichever branch above was taken.
        deviceGuard.observeUserSetting();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter for the overlay file list. Each row shows a file name and, when clicked, hands its
     * Movie to VideoSourceClickListener.
     */
    public final class FileListAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<FileViewHolder> holders = new SparseArray<>();

        public FileListAdapter(List<Movie> items) {
            fileItems = items;
        }

        @Override
        public final int getItemCount() {
            // When fileItems is null the count falls back to the Tamil row's size, although
            // onBindViewHolder still reads fileItems.
            return fileItems == null ? tamilRowItems.size() : fileItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false);
            parent.getContext();
            FileViewHolder viewHolder = new FileViewHolder(view);
            viewHolder.rowView = view;
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileViewHolder vh = (FileViewHolder) holder;
            Movie currentItem = fileItems.get(position);
            TextView textView = vh.rowView.findViewById(R.id.file_name);
            textView.setText(currentItem.getFileName());

            LinearLayout listLayout = vh.rowView.findViewById(R.id.file_list_item);
            // Rows must be focusable for the D-pad to reach them; ESFocusListener receives the
            // holder to react to focus changes.
            listLayout.setFocusable(true);

            listLayout.setOnFocusChangeListener(new ESFocusListener(this, vh));

            listLayout.setOnClickListener(new VideoSourceClickListener(this, currentItem));

            // Keyed by position, so rebinding a position replaces the holder stored for it.
            holders.put(position, vh);
        }
    }

    /**
     * Slider pages built from the shared sliderItems list. The count follows that list, so pages
     * appear once its callback fills it and the slider is told to refresh.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final ESActivity activity = ESActivity.this;
        public ProgressBar progressBar;
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final List<Movie> items;

        public SliderAdapter(ArrayList<Movie> items) {
            this.items = items;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each page inflates es_slider. pageView is its root, where focus, tag and click are
            // set.
            View view = DatabaseHelper.inflate(parent, R.layout.es_slider, parent, false);
            SliderViewHolder holder = new SliderViewHolder(view);
            holder.pageView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
            SliderViewHolder vh = (SliderViewHolder) holder;
            Movie currentItem = items.get(position);

            vh.pageView.setOnFocusChangeListener(new TabFocusListener(this, vh));

            vh.pageView.setTag(position);
            // The tag holds the page position and the click listener receives the item, holder and
            // position; TabFocusListener handles focus changes.
            vh.pageView.setOnClickListener(new SourceClickListener7(this, currentItem, vh, position));

            ImageView background = vh.pageView.findViewById(R.id.image_slider);
            // Loads the wide logo from getLogo_h, shows slider_placeholder if loading fails, and
            // cross-fades the result in with automatic disk caching.
            RequestBuilder gr = (RequestBuilder) Glide.with(background.getContext())
                    .load(currentItem.getLogo_h())
                    .error(R.drawable.slider_placeholder);
            ((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(background);

            TextView title = vh.pageView.findViewById(R.id.tv_auto_image_slider);
            title.setText(currentItem.getName());

            TextView info = vh.pageView.findViewById(R.id.tv_auto_descr);
            // Second line is the year and genre joined by " | ".
            info.setText(currentItem.getYear() + " | " + currentItem.getGenre());

            VerticalMarqueeTextView desc = vh.pageView.findViewById(R.id.tv_auto_long_descr);
            desc.setText(currentItem.getPlot());
            // getLayout is null until the view has been laid out, so a first bind of a fresh page
            // skips the marquee decision and getLineCount is read only after layout.
            if (desc.getLayout() != null) {
                int noOfLines = desc.getLineCount();
                // long plots scroll vertically; stop scrolling once a short one is shown
                if (noOfLines > 8) {
                    desc.startMarquee();
                    marqueeActive = true;
                } else if (marqueeActive) {
                    desc.stopMarquee();
                    marqueeActive = false;
                }
            }

            // Lets the key handler look up a page by index; pages that have not been bound give
            // null, and no focus is requested for them.
            holders.put(position, vh);
        }
    }

    /**
     * Holder for one slider page; pageView is the inflated page root the adapter uses.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View pageView;
        public SliderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Telugu poster row. Each card gets a focus and a click listener that receive its position, a
     * tag holding that position, a poster loaded with Glide, and a slide-down animation on every
     * bind.
     */
    public final class TeluguAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final SparseArray<TeluguViewHolder> holders = new SparseArray<>();
        public final String category;
        public final FirebaseHelper helper = new FirebaseHelper();

        public TeluguAdapter(ArrayList<Movie> items) {
            teluguItems = items;
            // The category is fixed here, so onCreateViewHolder always chooses movie_layout_5; the
            // other names in the check never match.
            category = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return teluguItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = category.equals("hotstarMovies") || category.equals("movierulzMovies") ||
                    category.equals("rflixMovies") || category.equals("ahaMovies") ||
                    category.equals("sonyLivMovies")
                    ? R.layout.movie_layout_5 : R.layout.movie_layout;

            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            TeluguViewHolder holder = new TeluguViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TeluguViewHolder vh = (TeluguViewHolder) holder;

            // The position passed to the listeners is the one at bind time; a recycled view gets
            // new listeners at its next bind.
            vh.rowView.setOnFocusChangeListener(new ESFocusListener2(this, vh, position));

            vh.rowView.setTag(position);
            vh.rowView.setOnClickListener(new EsItemClickListener2(this, vh, position));

            ImageView poster = vh.rowView.findViewById(R.id.image);
            RequestBuilder gr = (RequestBuilder) Glide.with(poster.getContext())
                    .load(teluguItems.get(position).getLogo())
                    .error(R.drawable.image_error);
            // The poster uses getLogo, shows image_error if loading fails, and is put into the
            // ImageView through UrlBuilder.loadInto.
            UrlBuilder.loadInto((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), poster);
            // forgetHolder receives the map and holder before the holder is stored under its new
            // position. dispatchKeyEvent then finds cards through this map, and a card that has
            // not been bound returns null.
            DatabaseHelper.forgetHolder(holders, vh);
            holders.put(position, vh);
            // The animation restarts on each bind, so cards animate again as they scroll into
            // view.
            vh.rowView.startAnimation(AnimationUtils.loadAnimation(vh.rowView.getContext(), R.anim.slide_down));
        }
    }

    /**
     * Holder for a Telugu card; rowView is the inflated card root used for focus, tag, click and
     * the poster lookup.
     */
    public final class TeluguViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TeluguViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Kannada poster row, built like the Telugu one but with ItemFocusListener and
     * MovieClickListener4 and backed by kannadaItems.
     */
    public final class KannadaAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final SparseArray<KannadaViewHolder> holders = new SparseArray<>();
        public final String category;
        public final FirebaseHelper helper = new FirebaseHelper();

        public KannadaAdapter(ArrayList<Movie> items) {
            kannadaItems = items;
            // Fixed category, so the layout is always movie_layout_5.
            category = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return kannadaItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = category.equals("hotstarMovies") || category.equals("movierulzMovies") ||
                    category.equals("rflixMovies") || category.equals("ahaMovies") ||
                    category.equals("sonyLivMovies") ? R.layout.movie_layout_5 : R.layout.movie_layout;

            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            KannadaViewHolder holder = new KannadaViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            KannadaViewHolder vh = (KannadaViewHolder) holder;

            vh.rowView.setOnFocusChangeListener(new ItemFocusListener(this, vh, position));

            vh.rowView.setTag(position);
            vh.rowView.setOnClickListener(new MovieClickListener4(this, vh, position));

            ImageView poster = vh.rowView.findViewById(R.id.image);
            RequestBuilder gr = (RequestBuilder) Glide.with(poster.getContext())
                    .load(kannadaItems.get(position).getLogo())
                    .error(R.drawable.image_error);
            UrlBuilder.loadInto((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), poster);
            // Keeps the position-to-holder map used by the Down, Up and Left/Right handlers for
            // the Kannada row.
            DatabaseHelper.forgetHolder(holders, vh);
            holders.put(position, vh);
            vh.rowView.startAnimation(AnimationUtils.loadAnimation(vh.rowView.getContext(), R.anim.slide_down));
        }
    }

    public final class KannadaViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public KannadaViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Tamil poster row, using EsFocusListener2 and EsItemClickListener and backed by tamilItems.
     */
    public final class TamilAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final SparseArray<TamilViewHolder> holders = new SparseArray<>();
        public final String category;
        public final FirebaseHelper helper = new FirebaseHelper();

        public TamilAdapter(ArrayList<Movie> items) {
            tamilItems = items;
            // Fixed category, so the layout is always movie_layout_5.
            category = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return tamilItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = category.equals("hotstarMovies") || category.equals("movierulzMovies") ||
                    category.equals("rflixMovies") || category.equals("ahaMovies") ||
                    category.equals("sonyLivMovies") ? R.layout.movie_layout_5 : R.layout.movie_layout;

            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            TamilViewHolder holder = new TamilViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TamilViewHolder vh = (TamilViewHolder) holder;

            vh.rowView.setOnFocusChangeListener(new EsFocusListener2(this, vh, position));

            vh.rowView.setTag(position);
            vh.rowView.setOnClickListener(new EsItemClickListener(this, vh, position));

            ImageView poster = vh.rowView.findViewById(R.id.image);
            RequestBuilder gr = (RequestBuilder) Glide.with(poster.getContext())
                    .load(tamilItems.get(position).getLogo())
                    .error(R.drawable.image_error);
            UrlBuilder.loadInto((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), poster);
            // Keeps the position-to-holder map the key handler reads for the Tamil row.
            DatabaseHelper.forgetHolder(holders, vh);
            holders.put(position, vh);
            vh.rowView.startAnimation(AnimationUtils.loadAnimation(vh.rowView.getContext(), R.anim.slide_down));
        }
    }

    public final class TamilViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TamilViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Hindi poster row, using FocusScaleListener4 and MovieClickListener3 and backed by
     * hindiItems.
     */
    public final class HindiAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final SparseArray<HindiViewHolder> holders = new SparseArray<>();
        public final String category;
        public final FirebaseHelper helper = new FirebaseHelper();

        public HindiAdapter(ArrayList<Movie> items) {
            hindiItems = items;
            // Fixed category, so the layout is always movie_layout_5.
            category = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return hindiItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = category.equals("hotstarMovies") || category.equals("movierulzMovies") ||
                    category.equals("rflixMovies") || category.equals("ahaMovies") ||
                    category.equals("sonyLivMovies") ? R.layout.movie_layout_5 : R.layout.movie_layout;

            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            HindiViewHolder holder = new HindiViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HindiViewHolder vh = (HindiViewHolder) holder;

            vh.rowView.setOnFocusChangeListener(new FocusScaleListener4(this, vh, position));

            vh.rowView.setTag(position);
            vh.rowView.setOnClickListener(new MovieClickListener3(this, vh, position));

            ImageView poster = vh.rowView.findViewById(R.id.image);
            RequestBuilder gr = (RequestBuilder) Glide.with(poster.getContext())
                    .load(hindiItems.get(position).getLogo())
                    .error(R.drawable.image_error);
            UrlBuilder.loadInto((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), poster);
            // Keeps the position-to-holder map the key handler reads for the Hindi row.
            DatabaseHelper.forgetHolder(holders, vh);
            holders.put(position, vh);
            vh.rowView.startAnimation(AnimationUtils.loadAnimation(vh.rowView.getContext(), R.anim.slide_down));
        }
    }

    public final class HindiViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public HindiViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Malayalam poster row, using EsFocusListener and MovieClickListener5 and backed by
     * malayalamItems.
     */
    public final class MalayalamAdapter extends RecyclerView.Adapter {
        public final ESActivity activity = ESActivity.this;
        public final SparseArray<MalayalamViewHolder> holders = new SparseArray<>();
        public final String category;
        public final FirebaseHelper helper = new FirebaseHelper();

        public MalayalamAdapter(ArrayList<Movie> items) {
            malayalamItems = items;
            // Fixed category, so the layout is always movie_layout_5.
            category = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return malayalamItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = category.equals("hotstarMovies") || category.equals("movierulzMovies") ||
                    category.equals("rflixMovies") || category.equals("ahaMovies") ||
                    category.equals("sonyLivMovies") ? R.layout.movie_layout_5 : R.layout.movie_layout;

            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            MalayalamViewHolder holder = new MalayalamViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MalayalamViewHolder vh = (MalayalamViewHolder) holder;

            vh.rowView.setOnFocusChangeListener(new EsFocusListener(this, vh, position));

            vh.rowView.setTag(position);
            vh.rowView.setOnClickListener(new MovieClickListener5(this, vh, position));

            ImageView poster = vh.rowView.findViewById(R.id.image);
            RequestBuilder gr = (RequestBuilder) Glide.with(poster.getContext())
                    .load(malayalamItems.get(position).getLogo())
                    .error(R.drawable.image_error);
            UrlBuilder.loadInto((RequestBuilder) gr.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), poster);
            // Keeps the position-to-holder map the key handler reads for the Malayalam row.
            DatabaseHelper.forgetHolder(holders, vh);
            holders.put(position, vh);
            vh.rowView.startAnimation(AnimationUtils.loadAnimation(vh.rowView.getContext(), R.anim.slide_down));
        }
    }

    public final class MalayalamViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public MalayalamViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for one overlay file row; rowView is its inflated root.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public FileViewHolder(View view) {
            super(view);
        }
    }

    // D-pad moves focus between the slider and the five rows; the *Focused flags track the active one
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is handled here; key-ups go to super, so each press acts once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            // Down walks slider, Telugu, Kannada, Tamil, Hindi, Malayalam. Rows above the focused
            // one are hidden and the next one is shown, so the focused row stays near the top.
            // Every path returns true, so Down never reaches super.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Leaving the slider needs at least one slider item. The slider is reset to page
                // 0, and the Telugu row is scrolled to position 0 and focused if that card is
                // bound.
                if (sliderFocused && sliderCount > 0 && !overlayVisible) {
                    slider.f();
                    slider.setCurrentPagePosition(0);
                    slider.clearFocus();
                    teluguIndex = defaultIndex;
                    // The scroll is smooth, so if card 0 is not yet bound the holder lookup gives
                    // null and focus is not requested on this press.
                    teluguLayoutManager.smoothScrollToPosition(teluguList, null, teluguIndex);
                    if (teluguAdapter != null && teluguAdapter.holders != null) {
                        TeluguViewHolder holder = teluguAdapter.holders.get(teluguIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = true;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (teluguFocused && !overlayVisible) {
                    // Telugu to Kannada: the slider and logo are hidden and the Tamil container is
                    // shown ahead of time; this branch returns immediately.
                    logoImage.setVisibility(View.GONE);
                    logoImage.clearAnimation();
                    tamilContainer.setVisibility(View.VISIBLE);
                    teluguList.j0(0);
                    kannadaIndex = defaultIndex;
                    kannadaLayoutManager.smoothScrollToPosition(kannadaList, null, kannadaIndex);
                    if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                        KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = true;
                    tamilFocused = false;
                    hindiFocused = false;
                    malayalamFocused = false;
                    slider.setVisibility(View.GONE);
                    return true;
                } else if (kannadaFocused && !overlayVisible) {
                    // Kannada to Tamil: Telugu is hidden and the Malayalam container is shown.
                    teluguContainer.setVisibility(View.GONE);
                    malayalamContainer.setVisibility(View.VISIBLE);
                    kannadaList.j0(0);
                    tamilIndex = defaultIndex;
                    tamilLayoutManager.smoothScrollToPosition(tamilList, null, tamilIndex);
                    if (tamilAdapter != null && tamilAdapter.holders != null) {
                        TamilViewHolder holder = tamilAdapter.holders.get(tamilIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = true;
                    hindiFocused = false;
                } else if (tamilFocused && !overlayVisible) {
                    // Tamil to Hindi: Kannada is hidden and Hindi is shown. The holder lookup can
                    // miss because the row was just made visible, hence the runnable posted below.
                    kannadaContainer.setVisibility(View.GONE);
                    hindiContainer.setVisibility(View.VISIBLE);
                    tamilList.j0(0);
                    hindiIndex = defaultIndex;
                    hindiLayoutManager.smoothScrollToPosition(hindiList, null, hindiIndex);
                    if (hindiAdapter != null && hindiAdapter.holders != null) {
                        HindiViewHolder h = hindiAdapter.holders.get(hindiIndex);
                        if (h != null) {
                            h.rowView.requestFocus();
                        }
                    }
                    // the Hindi row is laid out only once shown, so its card takes the focus after that
                    mainHandler.post(new FocusRunnable2(this, hindiIndex));
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = true;
                } else {
                    // Hindi to Malayalam hides Tamil. With Malayalam focused, or nothing focused,
                    // Down is consumed and nothing changes.
                    if (hindiFocused && !overlayVisible) {
                        tamilContainer.setVisibility(View.GONE);
                        hindiList.j0(0);
                        malayalamIndex = defaultIndex;
                        malayalamLayoutManager.smoothScrollToPosition(malayalamList, null, malayalamIndex);
                        if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                            MalayalamViewHolder h = malayalamAdapter.holders.get(malayalamIndex);
                            if (h != null) {
                                h.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                        malayalamFocused = true;
                    }
                    return true;
                }
                // Reached only after the slider, Kannada and Tamil branches, and clears the
                // Malayalam flag that those branches do not touch.
                malayalamFocused = false;
                return true;
            // Up reverses Down, showing the row above and hiding one below. Every path returns
            // true.
            case KeyEvent.KEYCODE_DPAD_UP:
                // On the slider, Up only clears the row flags; the slider keeps focus.
                if (sliderFocused && !overlayVisible) {
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (teluguFocused && !overlayVisible) {
                    // Telugu to slider: the slider and the pulsing logo are shown again, and the
                    // Telugu row is reset.
                    slider.setVisibility(View.VISIBLE);
                    slider.f();
                    logoImage.setVisibility(View.VISIBLE);
                    logoImage.startAnimation(this.pulseAnimation);
                    teluguList.j0(0);
                    // The three page steps leave the slider on page 0 with sliderIndex at 1. After
                    // 1 is shown and focused, the post-decrement passes 1 and leaves 0, so holder
                    // 0 is focused. Then the post-increment passes 0 and leaves 1, and holder 1 is
                    // focused last.
                    sliderIndex = 1;
                    slider.setCurrentPagePosition(1);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                        if (holder != null) {
                            holder.pageView.requestFocus();
                        }
                    }
                    slider.setCurrentPagePosition(sliderIndex--);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                        if (holder != null) {
                            holder.pageView.requestFocus();
                        }
                    }
                    slider.setCurrentPagePosition(sliderIndex++);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                        if (holder != null) {
                            holder.pageView.requestFocus();
                        }
                    }
                    slider.g();
                    sliderFocused = true;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (kannadaFocused && !overlayVisible) {
                    // Kannada to Telugu: Tamil is hidden and Telugu is shown.
                    tamilContainer.setVisibility(View.GONE);
                    teluguContainer.setVisibility(View.VISIBLE);
                    kannadaList.j0(0);
                    teluguIndex = defaultIndex;
                    teluguLayoutManager.smoothScrollToPosition(teluguList, null, teluguIndex);
                    if (teluguAdapter != null && teluguAdapter.holders != null) {
                        TeluguViewHolder holder = teluguAdapter.holders.get(teluguIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = true;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (tamilFocused && !overlayVisible) {
                    // Tamil to Kannada: Malayalam is hidden and Kannada is shown.
                    malayalamContainer.setVisibility(View.GONE);
                    kannadaContainer.setVisibility(View.VISIBLE);
                    tamilList.j0(0);
                    kannadaIndex = defaultIndex;
                    kannadaLayoutManager.smoothScrollToPosition(kannadaList, null, kannadaIndex);
                    if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                        KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = true;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (hindiFocused && !overlayVisible) {
                    // Hindi to Tamil: Hindi is hidden and Tamil is shown.
                    hindiContainer.setVisibility(View.GONE);
                    tamilContainer.setVisibility(View.VISIBLE);
                    hindiList.j0(0);
                    tamilIndex = defaultIndex;
                    tamilLayoutManager.smoothScrollToPosition(tamilList, null, tamilIndex);
                    if (tamilAdapter != null && tamilAdapter.holders != null) {
                        TamilViewHolder holder = tamilAdapter.holders.get(tamilIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = true;
                    hindiFocused = false;
                } else if (malayalamFocused && !overlayVisible) {
                    // Malayalam to Hindi changes no container visibility; the Malayalam flag is
                    // cleared after the chain.
                    malayalamList.j0(0);
                    hindiIndex = defaultIndex;
                    hindiLayoutManager.smoothScrollToPosition(hindiList, null, hindiIndex);
                    if (hindiAdapter != null && hindiAdapter.holders != null) {
                        HindiViewHolder holder = hindiAdapter.holders.get(hindiIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = true;
                } else {
                    // With no flag set, Up is consumed and nothing moves.
                    return true;
                }
                malayalamFocused = false;
                return true;
            // Left moves one card back in the focused row, or one page back on the slider, and
            // never goes below 0. Every path returns true.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (sliderFocused && !overlayVisible) {
                    slider.g();
                    // Stops at the first page: index 0 stays at 0, and index 3 becomes 2.
                    sliderIndex = Math.max(sliderIndex - 1, 0);
                    slider.setCurrentPagePosition(sliderIndex);
                    if (sliderAdapter != null & sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                        if (holder != null) {
                            holder.pageView.requestFocus();
                        }
                    }
                    sliderFocused = true;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (teluguFocused && !overlayVisible) {
                    // Decrement, then raise anything at or below 0 back to defaultIndex; from 1 it
                    // becomes 0, and from 0 it becomes -1 and then 0.
                    --teluguIndex;
                    if (teluguIndex <= 0) {
                        teluguIndex = defaultIndex;
                    }
                    teluguLayoutManager.smoothScrollToPosition(teluguList, null, teluguIndex);
                    if (teluguAdapter != null && teluguAdapter.holders != null) {
                        TeluguViewHolder holder = teluguAdapter.holders.get(teluguIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = true;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (kannadaFocused && !overlayVisible) {
                    --kannadaIndex;
                    if (kannadaIndex <= 0) {
                        kannadaIndex = defaultIndex;
                    }
                    kannadaLayoutManager.smoothScrollToPosition(kannadaList, null, kannadaIndex);
                    if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                        KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = true;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (tamilFocused && !overlayVisible) {
                    --tamilIndex;
                    if (tamilIndex <= 0) {
                        tamilIndex = defaultIndex;
                    }
                    tamilLayoutManager.smoothScrollToPosition(tamilList, null, tamilIndex);
                    if (tamilAdapter != null && tamilAdapter.holders != null) {
                        TamilViewHolder holder = tamilAdapter.holders.get(tamilIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = true;
                    hindiFocused = false;
                } else if (hindiFocused && !overlayVisible) {
                    --hindiIndex;
                    if (hindiIndex <= 0) {
                        hindiIndex = defaultIndex;
                    }
                    hindiLayoutManager.smoothScrollToPosition(hindiList, null, hindiIndex);
                    if (hindiAdapter != null && hindiAdapter.holders != null) {
                        HindiViewHolder holder = hindiAdapter.holders.get(hindiIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = true;
                } else {
                    if (malayalamFocused && !overlayVisible) {
                        --malayalamIndex;
                        if (malayalamIndex <= 0) {
                            malayalamIndex = defaultIndex;
                        }
                        malayalamLayoutManager.smoothScrollToPosition(malayalamList, null, malayalamIndex);
                        if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                            MalayalamViewHolder h = malayalamAdapter.holders.get(malayalamIndex);
                            if (h != null) {
                                h.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                        malayalamFocused = true;
                    }
                    return true;
                }
                // Clears the Malayalam flag after the slider and Telugu through Hindi branches.
                malayalamFocused = false;
                return true;
            // Right moves one card forward in the focused row, or one page on the slider, and
            // stops at the last item. A row whose count is 0 falls through to the final else, so
            // the key is consumed with no change.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (sliderFocused && !overlayVisible) {
                    slider.g();
                    // The inner max keeps the bound at 0 for an empty slider. With 5 pages, index
                    // 3 becomes 4, and index 4 stays at min(5, 4) = 4; with 0 pages, the result is
                    // 0.
                    sliderIndex = Math.min(sliderIndex + 1, Math.max(sliderAdapter.getCount() - 1, 0));
                    slider.setCurrentPagePosition(sliderIndex);
                    if (sliderAdapter != null & sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                        if (holder != null) {
                            holder.pageView.requestFocus();
                        }
                    }
                    sliderFocused = true;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (teluguFocused && teluguCount > 0 && !overlayVisible) {
                    // Increment, then cap at count - 1. With a count of 3, index 2 becomes 3 and
                    // is capped to 2; with a count of 1, index 0 becomes 1 and is capped to 0.
                    ++teluguIndex;
                    if (teluguIndex >= teluguCount - 1) {
                        teluguIndex = teluguCount - 1;
                    }
                    teluguLayoutManager.smoothScrollToPosition(teluguList, null, teluguIndex);
                    if (teluguAdapter != null && teluguAdapter.holders != null) {
                        TeluguViewHolder holder = teluguAdapter.holders.get(teluguIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = true;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (kannadaFocused && kannadaCount > 0 && !overlayVisible) {
                    ++kannadaIndex;
                    if (kannadaIndex >= kannadaCount - 1) {
                        kannadaIndex = kannadaCount - 1;
                    }
                    kannadaLayoutManager.smoothScrollToPosition(kannadaList, null, kannadaIndex);
                    if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                        KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = true;
                    tamilFocused = false;
                    hindiFocused = false;
                } else if (tamilFocused && tamilCount > 0 && !overlayVisible) {
                    ++tamilIndex;
                    if (tamilIndex >= tamilCount - 1) {
                        tamilIndex = tamilCount - 1;
                    }
                    tamilLayoutManager.smoothScrollToPosition(tamilList, null, tamilIndex);
                    if (tamilAdapter != null && tamilAdapter.holders != null) {
                        TamilViewHolder holder = tamilAdapter.holders.get(tamilIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = true;
                    hindiFocused = false;
                } else if (hindiFocused && hindiCount > 0 && !overlayVisible) {
                    ++hindiIndex;
                    if (hindiIndex >= hindiCount - 1) {
                        hindiIndex = hindiCount - 1;
                    }
                    hindiLayoutManager.smoothScrollToPosition(hindiList, null, hindiIndex);
                    if (hindiAdapter != null && hindiAdapter.holders != null) {
                        HindiViewHolder holder = hindiAdapter.holders.get(hindiIndex);
                        if (holder != null) {
                            holder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    teluguFocused = false;
                    kannadaFocused = false;
                    tamilFocused = false;
                    hindiFocused = true;
                } else {
                    if (malayalamFocused && malayalamCount > 0 && !overlayVisible) {
                        ++malayalamIndex;
                        if (malayalamIndex >= malayalamCount - 1) {
                            malayalamIndex = malayalamCount - 1;
                        }
                        malayalamLayoutManager.smoothScrollToPosition(malayalamList, null, malayalamIndex);
                        if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                            MalayalamViewHolder h = malayalamAdapter.holders.get(malayalamIndex);
                            if (h != null) {
                                h.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                        malayalamFocused = true;
                    }
                    return true;
                }
                // Clears the Malayalam flag after the slider and Telugu through Hindi branches, as
                // in the Left case.
                malayalamFocused = false;
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Enter and center are always consumed, whether or not a view is selected.
                if (this.selectedView != null) {
                    this.selectedView.performClick();
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back closes the overlay first. The file list returns to the top, and focus goes
                // back through scrollRowAndFocus to the stored index of whichever flag is set. The
                // slider call passes Kannada values, which that case ignores.
                if (overlayVisible) {
                    fileList.scrollToPosition(defaultIndex);
                    fileListLayout.setVisibility(View.GONE);
                    overlayVisible = false;
                    if (teluguFocused) scrollRowAndFocus("scrollIsInTelugu", teluguIndex, teluguList);
                    if (kannadaFocused) scrollRowAndFocus("scrollIsInKannada", kannadaIndex, kannadaList);
                    if (tamilFocused) scrollRowAndFocus("scrollIsInTamil", tamilIndex, tamilList);
                    if (hindiFocused) scrollRowAndFocus("scrollIsInHindi", hindiIndex, hindiList);
                    if (malayalamFocused) scrollRowAndFocus("scrollIsInMalayalam", malayalamIndex, malayalamList);
                    if (sliderFocused) scrollRowAndFocus("scrollIsInSlider", kannadaIndex, kannadaList);
                } else {
                    // With no overlay showing, Back finishes only this activity, not the whole
                    // task.
                    finish();
                }
                return true;
        }
        // Keys not handled above, including the volume keys, go to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

}
