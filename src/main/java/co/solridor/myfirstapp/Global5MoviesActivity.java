/*
 * Builds a TV home screen with an auto-cycling slider and up to five horizontal rows of titles.
 * Each row is filled page by page from a JSON feed whose path arrives in the launching Intent.
 * onCreate first runs device, network and account checks, and may leave for another screen. Only
 * when all of them pass does it read the sources, build the feed URLs and start loadSliderItems
 * and the five loadXRowPage methods. Each row loader owns its list, adapter, layout manager and
 * paging fields, and a scroll listener added on page 1 calls the loader again for later pages.
 * dispatchKeyEvent moves focus between the slider and the rows with the D-pad, keeping one focus
 * flag true and one cursor per row, while the adapters bind posters and listeners and record
 * holders by position.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.FocusRequestRunnable1;
import unnamed.FocusRequestRunnable2;
import unnamed.FocusRequestRunnable3;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.ActivityCallback;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import unnamed.UrlBuilder;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class Global5MoviesActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Row 5 state, mirrored for rows 1 to 4 below: a shimmer placeholder shown while the first
     * page loads, the adapter and horizontal layout manager created on page 1, the backing list
     * that the adapter shares, and the list view itself.
     */
    public ShimmerRecyclerView fifthRowShimmer;
    public FifthRowAdapter fifthRowAdapter;
    public LinearLayoutManager fifthRowLayoutManager;
    public ArrayList<Movie> fifthRowItems;
    public CenteringRecyclerView fifthRowList;
    /**
     * Number of entries in the fifth row, View All entry included; RIGHT presses are ignored while
     * it is 0, and fifthRowPosition is clamped to fifthRowCount - 1.
     */
    public int fifthRowCount;
    /**
     * ANDROID_ID of this device, read in onCreate; checkAccountStatus compares it with the id
     * stored for the account and sends the user to PMLA on a mismatch.
     */
    public String deviceId;
    /**
     * One of six focus flags, for the slider plus five rows. Every D-pad branch in
     * dispatchKeyEvent leaves exactly one of them true, and that flag picks the branch the next
     * key press takes.
     */
    public boolean fifthRowHasFocus = false;

    public ShimmerRecyclerView fourthRowShimmer;
    public FourthRowAdapter fourthRowAdapter;
    public LinearLayoutManager fourthRowLayoutManager;
    public ArrayList<Movie> fourthRowItems;
    /**
     * Row titles and feed paths come in pairs from the Intent extras "N_source_name" and
     * "N_source". A null path means that row is never loaded, and a null name shows "Source N"
     * instead.
     */
    public String source4Name;
    public String source5Name;
    public CenteringRecyclerView fourthRowList;
    public int fourthRowCount;
    /**
     * Screen title from the "main_source_name" extra; null or empty shows "Series".
     */
    public String mainSourceName;
    public boolean fourthRowHasFocus = false;
    public String source3Name;

    public ShimmerRecyclerView thirdRowShimmer;
    public ThirdRowAdapter thirdRowAdapter;
    public LinearLayoutManager thirdRowLayoutManager;
    public ArrayList<Movie> thirdRowItems;
    public CenteringRecyclerView thirdRowList;
    public int thirdRowCount;
    public boolean thirdRowHasFocus = false;
    public String source2Name;

    public ShimmerRecyclerView secondRowShimmer;
    public SecondRowAdapter secondRowAdapter;
    public LinearLayoutManager secondRowLayoutManager;
    public ArrayList<Movie> secondRowItems;
    public CenteringRecyclerView secondRowList;
    public int secondRowCount;
    public boolean secondRowHasFocus = false;
    public String source1Name;

    public ShimmerRecyclerView firstRowShimmer;
    public FirstRowAdapter firstRowAdapter;
    public LinearLayoutManager firstRowLayoutManager;
    public ArrayList<Movie> firstRowItems;
    public CenteringRecyclerView firstRowList;
    public int firstRowCount;

    /**
     * View clicked when the centre or Enter key is pressed; nothing happens while it is null.
     */
    public View focusedView;
    /**
     * Feed path for the slider from the "slider_source" extra; when null the slider reuses
     * source1, and the parsed slides then take their source from each item's "source" field.
     */
    public String sliderSource;
    /**
     * Time in ms of the last accepted RIGHT press in any row. It is shared by all five rows, so a
     * RIGHT press within 150 ms of the previous accepted one is dropped even after a row change.
     */
    public long lastClickTime = 0L;

    public RelativeLayout firstRowContainer;
    public RelativeLayout secondRowContainer;
    public RelativeLayout thirdRowContainer;
    public RelativeLayout fourthRowContainer;
    public RelativeLayout fifthRowContainer;

    public String source1;
    public String source2;
    public String source3;
    public String source4;
    public String source5;
    /**
     * Session value read from Prefs in onCreate. It leads every feed URL, ahead of the fixed
     * segment and the source path.
     */
    public String sessionKey;
    /**
     * Next page to request for each row. Each starts at 1 and the scroll listener bumps it before
     * every further load; a failed later page steps it back so that page is requested again.
     */
    public int firstRowPage = 1;
    /**
     * True while a request for this row is in flight. The scroll listener starts no new page while
     * it is set, and the success, parse-failure and error paths all clear it.
     */
    public boolean firstRowLoading = false;
    /**
     * Whether more pages remain after the last response, recomputed in onSuccess; once false the
     * scroll listener stops requesting pages for this row.
     */
    public boolean firstRowHasMore = true;
    public int secondRowPage = 1;
    public boolean secondRowLoading = false;
    public boolean secondRowHasMore = true;
    public int thirdRowPage = 1;
    public boolean thirdRowLoading = false;
    public boolean thirdRowHasMore = true;
    public int fourthRowPage = 1;
    public boolean fourthRowLoading = false;
    public boolean fourthRowHasMore = true;
    public int fifthRowPage = 1;
    public boolean fifthRowLoading = false;
    public boolean fifthRowHasMore = true;
    public boolean sliderHasFocus = false;
    public boolean firstRowHasFocus = false;
    /**
     * Cursor into each row, moved one step per LEFT or RIGHT press and reset to 0 when focus
     * enters a row vertically. It is the index passed to smoothScrollToPosition and to the posted
     * focus request.
     */
    public int firstRowPosition = 0;
    public int secondRowPosition = 0;
    public int thirdRowPosition = 0;
    public int fourthRowPosition = 0;
    public int fifthRowPosition = 0;
    /**
     * Spinning image started in onCreate; it is hidden and its animation cleared when focus moves
     * from row 1 to row 2, and restarted when focus returns to the slider.
     */
    public ImageView loadingImage;
    public Animation loadingAnimation;
    /**
     * Current slide index kept by the key handler, clamped to 0..sliderCount - 1 and used to look
     * up the slide holder to focus.
     */
    public int sliderPosition = 0;
    /**
     * Number of parsed slides, updated as each slide is added. DOWN from the slider does nothing
     * while it is 0.
     */
    public int sliderCount;
    public ShimmerFrameLayout loadingShimmer;
    public ArrayList<Movie> sliderItems;
    public SliderAdapter sliderAdapter;
    public SliderView sliderView;
    public VolleyRequester requestClient;
    /**
     * Created in onCreate on the non-rooted path, and again in onResume when VPN use is not
     * allowed; every DatabaseHelper call that builds a URL or reads Firebase data receives it.
     */
    public FirebaseHelper securityHelper;
    /**
     * Signed-in user, assigned only on the unexpired-account path of onCreate. onStart sends the
     * user to LoginActivity while it is null, and checkAccountStatus does nothing while it is
     * null.
     */
    public FirebaseUser firebaseUser;
    /**
     * Set by the slide binder: true when the last bound slide's plot ran past 8 lines and its
     * marquee was started, false otherwise. The last bound slide wins.
     */
    public boolean sliderTextExpanded = false;
    public DeviceIdProvider rootChecker;
    /**
     * Firebase node of this account and the listener on it, kept as a pair so the old listener can
     * be removed before a new one is added, and again in onDestroy.
     */
    private DatabaseReference accountStatusRef;
    private ValueEventListener accountStatusListener;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The layout must be set before any findViewById below; every view lookup in this class
        // depends on it.
        super.onCreate(bundle);
        setContentView(R.layout.global_5movies);
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Applies window insets to the content root, so the screen layout accounts for system bars
        // before any view is filled.
        WindowInsetsHelper.applyInsets(contentView);
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        rootChecker = new DeviceIdProvider();
        // A rooted device goes to RootedActivity. finishAffinity then closes this activity and the
        // ones below it in the task, so Back cannot return to this screen.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(Global5MoviesActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            securityHelper = new FirebaseHelper(Global5MoviesActivity.this);
            // The VPN check runs only when AppConfig.vpnAllowed is false. A connected VPN leads to
            // VPNActivity with the same task clearing as the root case.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global5MoviesActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {

                String id = rootChecker.getDeviceId(Global5MoviesActivity.this);
                String verifyKey = AppConfig.natValue;

                // If device verification fails, the screen closes through finishAffinity without
                // opening any other screen, and nothing below is loaded.
                if (!DatabaseHelper.verifyDevice(securityHelper, verifyKey, id)) {
                    finishAffinity();
                } else {
                    // On a fresh create firebaseUser is still null at this point, because it is
                    // assigned further down, so this call attaches nothing. The listener is
                    // attached by the same call in onResume, which runs after onCreate.
                    checkAccountStatus();

                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    Prefs appPrefs = Prefs.getInstance(Global5MoviesActivity.this);
                    // The stored expiry is parsed as a long of seconds, so a non-numeric stored
                    // value throws NumberFormatException here.
                    long accountExpiry = Long.parseLong(appPrefs.getAccountExpiry());
                    // Millisecond time is divided down to whole seconds to match the stored
                    // expiry; for example 7,999 ms gives 7 s. The screen loads only while the
                    // expiry is strictly greater than this value.
                    long currentTime = System.currentTimeMillis() / 1000L;
                    if (accountExpiry > currentTime) {
                        // Firebase is initialised before FirebaseAuth.getInstance is called, since
                        // that call needs an initialised default app.
                        FirebaseApp.initializeApp(this);
                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                        firebaseUser = firebaseAuth.getCurrentUser();
                        Prefs secretKeyPrefs = Prefs.getInstance(Global5MoviesActivity.this);
                        sessionKey = secretKeyPrefs.getSValue();
                        // Shared request client for the row loaders; loadSliderItems replaces it
                        // with a new instance.
                        requestClient = new VolleyRequester(this);
                        loadingImage = findViewById(R.id.loadingImage);
                        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_animation);
                        // The spinner starts before any request is sent and keeps running until
                        // the key handler hides it.
                        loadingImage.startAnimation(loadingAnimation);
                        // All source extras may be absent. Each null path is checked before its
                        // row is loaded, and each null name before its title is set.
                        Intent intent = getIntent();
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");
                        source3Name = intent.getStringExtra("3_source_name");
                        source3 = intent.getStringExtra("3_source");
                        source4Name = intent.getStringExtra("4_source_name");
                        source4 = intent.getStringExtra("4_source");
                        source5Name = intent.getStringExtra("5_source_name");
                        source5 = intent.getStringExtra("5_source");
                        TextView mainSourceText = findViewById(R.id.main_source_title);
                        mainSourceText.setText(mainSourceName != null && !mainSourceName.isEmpty() ? mainSourceName : "Series");
                        TextView source1Text = findViewById(R.id.source_1_title);
                        // findViewById returns null when the layout has no view with that id, so
                        // each row title is set only when its view exists.
                        if (source1Text != null) {
                            source1Text.setText(source1Name != null ? source1Name : "Source 1");
                        }
                        TextView source2Text = findViewById(R.id.source_2_title);
                        if (source2Text != null) {
                            source2Text.setText(source2Name != null ? source2Name : "Source 2");
                        }
                        TextView source3Text = findViewById(R.id.source_3_title);
                        if (source3Text != null) {
                            source3Text.setText(source3Name != null ? source3Name : "Source 3");
                        }
                        TextView source4Text = findViewById(R.id.source_4_title);
                        if (source4Text != null) {
                            source4Text.setText(source4Name != null ? source4Name : "Source 4");
                        }
                        TextView source5Text = findViewById(R.id.source_5_title);
                        if (source5Text != null) {
                            source5Text.setText(source5Name != null ? source5Name : "Source 5");
                        }
                        // The row containers are only switched between VISIBLE and GONE by
                        // dispatchKeyEvent, which hides the rows away from the focused one.
                        firstRowContainer=(RelativeLayout) findViewById(R.id.source_1_container);
                        secondRowContainer=(RelativeLayout) findViewById(R.id.source_2_container);
                        thirdRowContainer=(RelativeLayout) findViewById(R.id.source_3_container);
                        fourthRowContainer=(RelativeLayout) findViewById(R.id.source_4_container);
                        fifthRowContainer=(RelativeLayout) findViewById(R.id.source_5_container);
                        // These shimmers are started by each loader on page 1 and hidden when the
                        // first page arrives or fails.
                        firstRowShimmer = findViewById(R.id.source_1_shimmer_banner);
                        secondRowShimmer = findViewById(R.id.source_2_shimmer_banner);
                        thirdRowShimmer = findViewById(R.id.source_3_shimmer_banner);
                        fourthRowShimmer = findViewById(R.id.source_4_shimmer_banner);
                        fifthRowShimmer = findViewById(R.id.source_5_shimmer_banner);
                        sliderView = findViewById(R.id.imageSlider);
                        // The slider uses its own source, or the first row's source when none is given
                        if (sliderSource != null) {
                            // Slider URL: session key, a fixed segment, the source with page 1 and
                            // a limit of 10, another segment, then the request token. The limit of 10
                            // matches the cap in the parse loop of loadSliderItems.
                            StringBuilder sliderJsonUrl = new StringBuilder();
                            // The order of appends fixes the URL layout: session key first, then
                            // the fixed segment, then the source with paging. Reordering these
                            // calls changes the address the request goes to.
                            sliderJsonUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sliderJsonUrl);
                            StringBuilder postData = DatabaseHelper.newBuilder(UrlBuilder.concat(sliderJsonUrl, sliderSource, "&page=1&limit=10"));
                            DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", postData);
                            String sliderUrl = postData.append(FirebaseHelper.buildToken()).toString();
                            loadSliderItems(sliderUrl);
                        } else if (source1 != null) {
                            // Same URL shape as above but built on source1. With no slider_source,
                            // the slider therefore shows up to ten items from page 1 of row 1's
                            // feed.
                            StringBuilder sliderJsonUrl = new StringBuilder();
                            sliderJsonUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sliderJsonUrl);
                            StringBuilder postData = DatabaseHelper.newBuilder(UrlBuilder.concat(sliderJsonUrl, source1, "&page=1&limit=10"));
                            DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", postData);
                            String sliderUrl = postData.append(FirebaseHelper.buildToken()).toString();
                            loadSliderItems(sliderUrl);
                        }

                        if (source1 != null) {
                            // A row base URL holds only the session key, the fixed segment and the
                            // source path. The loader adds page, limit and signing per request, so
                            // the scroll listener can reuse this base for later pages.
                            StringBuilder sourceUrl = new StringBuilder();
                            sourceUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sourceUrl);
                            sourceUrl.append(source1);
                            loadFirstRowPage(1, sourceUrl.toString());
                        }
                        if (source2 != null) {
                            // Rows 2 to 5 follow the same pattern. A row whose path is null is
                            // never loaded, so its list, adapter and layout manager stay null, and
                            // the DOWN handler's null checks then stop focus before that row.
                            StringBuilder sourceUrl = new StringBuilder();
                            sourceUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sourceUrl);
                            sourceUrl.append(source2);
                            loadSecondRowPage(1, sourceUrl.toString());
                        }
                        if (source3 != null) {
                            StringBuilder sourceUrl = new StringBuilder();
                            sourceUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sourceUrl);
                            sourceUrl.append(source3);
                            loadThirdRowPage(1, sourceUrl.toString());
                        }
                        if (source4 != null) {
                            StringBuilder sourceUrl = new StringBuilder();
                            sourceUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sourceUrl);
                            sourceUrl.append(source4);
                            loadFourthRowPage(1, sourceUrl.toString());
                        }
                        if (source5 != null) {
                            StringBuilder sourceUrl = new StringBuilder();
                            sourceUrl.append(sessionKey);
                            DatabaseHelper.appendDecrypted(securityHelper, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sourceUrl);
                            sourceUrl.append(source5);
                            loadFifthRowPage(1, sourceUrl.toString());
                        }
                        // Initial focus is on the slider, and the flag is set to match, so the
                        // first D-pad press is handled by the slider branches.
                        sliderHasFocus = true;
                        sliderView.requestFocus();
                    } else {
                        // Expired account: the user's status entry under "users"/logPhone is set
                        // to "inactive" in Firebase.
                        Prefs statusPrefs = Prefs.getInstance(Global5MoviesActivity.this);
                        String logPhone = statusPrefs.getLogPhone();
                        DatabaseReference statusRef = DatabaseHelper.getReference("users", logPhone);
                        String fbStatus = AppConfig.fbStatus;
                        // DisabledRedirect is attached to both success and failure, so the user
                        // leaves this screen whether or not the status write succeeds.
                        DatabaseHelper.updateChild(securityHelper, fbStatus, statusRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                }
            }
        }
        // The lifecycle callback is registered on every path through onCreate, including after a
        // redirect has been started.
        ActivityCallback lifecycleListener = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes only this activity; the event is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN check runs again on each resume, not only at create, so a VPN turned on while
        // the screen was in the background is caught on return.
        if (!AppConfig.vpnAllowed) {
            securityHelper = new FirebaseHelper(Global5MoviesActivity.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global5MoviesActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Runs on every resume. checkAccountStatus removes the listener it added before, so
        // repeated resumes leave a single listener on the account node.
        checkAccountStatus();
    }

    // Sends the user to PMLA when the account is bound to another device
    public final void checkAccountStatus() {
        // With no signed-in user no listener is attached, and the stored account id is never
        // compared.
        if (firebaseUser != null) {
            Prefs statusPrefs = Prefs.getInstance(Global5MoviesActivity.this);
            String logPhone = statusPrefs.getLogPhone();
            // The previous listener is detached first; without this, each resume would stack
            // another listener that could start PMLA again.
            if (accountStatusRef != null) {
                accountStatusRef.removeEventListener(accountStatusListener);
            }
            // Listens on the node "users"/<logPhone>/"tv", where logPhone comes from Prefs.
            accountStatusRef = DatabaseHelper.getReference("users", logPhone, "tv");
            // addValueEventListener returns the listener it was given, and that value is kept so
            // the same object can be removed later.
            accountStatusListener = accountStatusRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot valueHolder) {
                    String tdid = AppConfig.fbTdid;
                    // When the snapshot lacks the id key nothing happens, so an account with no
                    // stored device id is not redirected.
                    if (DatabaseHelper.hasKey(securityHelper, tdid, valueHolder)) {
                        String fdid = DatabaseHelper.getValueAs(securityHelper, tdid, valueHolder, String.class);
                        // The stored id is compared with this device's ANDROID_ID. A different id
                        // opens PMLA and closes the task through finishAffinity.
                        if (!fdid.equals(deviceId)) {
                            Intent intent = new Intent(Global5MoviesActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public final void onCancelled(DatabaseError databaseError) { }
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A signed-in user is reloaded to refresh their state. Without one, LoginActivity is
        // started; on the expired-account path of onCreate firebaseUser is never assigned, so that
        // path also reaches LoginActivity here.
        if (firebaseUser != null) {
            firebaseUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Called on every start, including after a redirect has been started above.
        securityHelper.observeUserSetting();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event){
        // Only key-down events are handled here. Key-up events and keys not listed fall through to
        // super at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(event.getKeyCode()){
                // UP moves focus one level up: slider stays on the slider, row 1 goes to the
                // slider, and row N goes to row N-1. Each branch resets the target cursor to 0.
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Already on the slider: it returns to slide 0 and the slider keeps focus.
                    if (sliderHasFocus){
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        sliderHasFocus = true;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (firstRowHasFocus){
                        // Returning to the slider re-shows it and restarts the spinner that the
                        // move down hid, then focuses slide 0 through its recorded holder.
                        sliderView.setVisibility(View.VISIBLE);
                        loadingImage.setVisibility(View.VISIBLE);
                        loadingImage.startAnimation(loadingAnimation);
                        firstRowList.j0(0);
                        sliderPosition = 0;
                        sliderView.setCurrentPagePosition(sliderPosition);
                        // holders is filled only when a slide is bound, so a slide not yet bound
                        // gives null here, and focus is then left where it is.
                        SliderHolder sliderViewHolder = sliderAdapter != null && sliderAdapter.holders != null ? sliderAdapter.holders.get(sliderPosition) : null;
                        if (sliderViewHolder != null) {
                            sliderViewHolder.itemView.requestFocus();
                        }
                        sliderView.g();
                        sliderHasFocus = true;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (secondRowHasFocus){
                        // Going up from row 2 hides row 3 and shows row 1 again, so only the
                        // focused row and the row below it stay visible.
                        thirdRowContainer.setVisibility(View.GONE);
                        firstRowContainer.setVisibility(View.VISIBLE);
                        secondRowList.j0(0);
                        firstRowPosition = 0;
                        // The row is scrolled to index 0 first. The focus request is posted, so it
                        // runs on a later pass of the UI loop, after the scroll has been issued.
                        firstRowLayoutManager.smoothScrollToPosition(firstRowList, null, firstRowPosition);
                        if (firstRowAdapter != null) {
                            firstRowList.post(new FocusRequestRunnable1(this, firstRowPosition, 0));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = true;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (thirdRowHasFocus){
                        // From row 3 up to row 2: row 4 is hidden and row 2 shown, keeping the
                        // same two-row window.
                        fourthRowContainer.setVisibility(View.GONE);
                        secondRowContainer.setVisibility(View.VISIBLE);
                        thirdRowList.j0(0);
                        secondRowPosition = 0;
                        secondRowLayoutManager.smoothScrollToPosition(secondRowList, null, secondRowPosition);
                        if (secondRowAdapter != null) {
                            secondRowList.post(new FocusRequestRunnable3(this, secondRowPosition, 0));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = true;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (fourthRowHasFocus){
                        // From row 4 up to row 3: row 5 is hidden and row 3 shown.
                        fifthRowContainer.setVisibility(View.GONE);
                        thirdRowContainer.setVisibility(View.VISIBLE);
                        fourthRowList.j0(0);
                        thirdRowPosition = 0;
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRowList, null, thirdRowPosition);
                        if (thirdRowAdapter != null) {
                            thirdRowList.post(new FocusRequestRunnable2(this, thirdRowPosition, 1));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = true;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (fifthRowHasFocus){
                        // From row 5 up to row 4 no container changes: rows 4 and 5 were both left
                        // visible by the move down.
                        fifthRowList.j0(0);
                        fourthRowPosition = 0;
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRowList, null, fourthRowPosition);
                        if (fourthRowAdapter != null) {
                            fourthRowList.post(new FocusRequestRunnable1(this, fourthRowPosition, 1));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = true;
                        fifthRowHasFocus = false;
                    }
                    // The key is consumed even when no branch matched, so the system's own focus
                    // search never runs for UP.
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the slider needs at least one slide and a loaded row 1. With an
                    // empty slider or a null row 1, DOWN does nothing and focus stays on the
                    // slider.
                    if (sliderHasFocus && sliderCount > 0 && firstRowList != null){
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        firstRowPosition = 0;
                        firstRowLayoutManager.smoothScrollToPosition(firstRowList, null, firstRowPosition);
                        if (firstRowAdapter != null) {
                            firstRowList.post(new FocusRequestRunnable3(this, firstRowPosition, 1));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = true;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (firstRowHasFocus && secondRowList != null){
                        // Leaving row 1 downward hides the slider and stops the spinner, making
                        // room for row 2 beneath row 1.
                        loadingImage.setVisibility(View.GONE);
                        loadingImage.clearAnimation();
                        sliderView.setVisibility(View.GONE);
                        secondRowContainer.setVisibility(View.VISIBLE);
                        firstRowList.j0(0);
                        secondRowPosition = 0;
                        secondRowLayoutManager.smoothScrollToPosition(secondRowList, null, secondRowPosition);
                        if (secondRowAdapter != null) {
                            secondRowList.post(new FocusRequestRunnable2(this, secondRowPosition, 2));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = true;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (secondRowHasFocus && thirdRowList != null){
                        // From row 2 down, the row two above is hidden and the next one shown: row
                        // 1 goes, row 3 appears, and rows 2 and 3 stay visible.
                        firstRowContainer.setVisibility(View.GONE);
                        thirdRowContainer.setVisibility(View.VISIBLE);
                        secondRowList.j0(0);
                        thirdRowPosition = 0;
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRowList, null, thirdRowPosition);
                        if (thirdRowAdapter != null) {
                            thirdRowList.post(new FocusRequestRunnable1(this, thirdRowPosition, 2));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = true;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (thirdRowHasFocus && fourthRowList != null){
                        // From row 3 down to row 4: row 2 is hidden and row 4 shown.
                        secondRowContainer.setVisibility(View.GONE);
                        fourthRowContainer.setVisibility(View.VISIBLE);
                        thirdRowList.j0(0);
                        fourthRowPosition = 0;
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRowList, null, fourthRowPosition);
                        if (fourthRowAdapter != null) {
                            fourthRowList.post(new FocusRequestRunnable3(this, fourthRowPosition, 2));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = true;
                        fifthRowHasFocus = false;
                    } else if (fourthRowHasFocus && fifthRowList != null){
                        // From row 4 down to row 5: row 3 is hidden and row 5 shown.
                        thirdRowContainer.setVisibility(View.GONE);
                        fifthRowContainer.setVisibility(View.VISIBLE);
                        fourthRowList.j0(0);
                        fifthRowPosition = 0;
                        fifthRowLayoutManager.smoothScrollToPosition(fifthRowList, null, fifthRowPosition);
                        if (fifthRowAdapter != null) {
                            fifthRowList.post(new FocusRequestRunnable2(this, fifthRowPosition, 3));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // On the slider, LEFT steps back one slide and stops at 0. For example, slide
                    // 0 stays at 0.
                    if (sliderHasFocus){
                        sliderView.g();
                        sliderPosition--;
                        if (sliderPosition < 0) {
                            sliderPosition = 0;
                        }
                        sliderView.setCurrentPagePosition(sliderPosition);
                        SliderHolder sliderViewHolder = sliderAdapter != null && sliderAdapter.holders != null ? sliderAdapter.holders.get(sliderPosition) : null;
                        if (sliderViewHolder != null) {
                            sliderViewHolder.itemView.requestFocus();
                        }
                        sliderHasFocus = true;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (firstRowHasFocus){
                        firstRowPosition--;
                        if (firstRowPosition <= 0) {
                            firstRowPosition = 0;
                        }
                        firstRowLayoutManager.smoothScrollToPosition(firstRowList, null, firstRowPosition);
                        if (firstRowAdapter != null) {
                            firstRowList.post(new FocusRequestRunnable2(this, firstRowPosition, 0));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = true;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (secondRowHasFocus){
                        // Same clamp for row 2: a cursor at 0 stays at 0 and the row is scrolled
                        // to index 0 again.
                        secondRowPosition--;
                        if (secondRowPosition <= 0) {
                            secondRowPosition = 0;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRowList, null, secondRowPosition);
                        if (secondRowAdapter != null) {
                            secondRowList.post(new FocusRequestRunnable1(this, secondRowPosition, 3));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = true;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (thirdRowHasFocus){
                        // Row 3 LEFT: the cursor is decremented and clamped at 0 before the scroll
                        // and the posted focus request.
                        thirdRowPosition--;
                        if (thirdRowPosition <= 0) {
                            thirdRowPosition = 0;
                        }
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRowList, null, thirdRowPosition);
                        if (thirdRowAdapter != null) {
                            thirdRowList.post(new FocusRequestRunnable3(this, thirdRowPosition, 3));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = true;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (fourthRowHasFocus){
                        // Row 4 LEFT, with the same clamp at 0.
                        fourthRowPosition--;
                        if (fourthRowPosition <= 0) {
                            fourthRowPosition = 0;
                        }
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRowList, null, fourthRowPosition);
                        if (fourthRowAdapter != null) {
                            fourthRowList.post(new FocusRequestRunnable2(this, fourthRowPosition, 4));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = true;
                        fifthRowHasFocus = false;
                    } else if (fifthRowHasFocus){
                        // Row 5 LEFT, with the same clamp at 0.
                        fifthRowPosition--;
                        if (fifthRowPosition <= 0) {
                            fifthRowPosition = 0;
                        }
                        fifthRowLayoutManager.smoothScrollToPosition(fifthRowList, null, fifthRowPosition);
                        if (fifthRowAdapter != null) {
                            fifthRowList.post(new FocusRequestRunnable1(this, fifthRowPosition, 4));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // On the slider, RIGHT advances one slide and clamps at the last one. For
                    // example, with 10 slides a press on slide 9 gives 10, which is set back to 9;
                    // with 0 slides the position stays 0.
                    if (sliderHasFocus) {
                        sliderView.g();
                        sliderPosition++;
                        if (sliderPosition >= sliderCount) {
                            sliderPosition = sliderCount > 0 ? sliderCount - 1 : 0;
                        }
                        sliderView.setCurrentPagePosition(sliderPosition);
                        SliderHolder sliderViewHolder = sliderAdapter != null && sliderAdapter.holders != null ? sliderAdapter.holders.get(sliderPosition) : null;
                        if (sliderViewHolder != null) {
                            sliderViewHolder.itemView.requestFocus();
                        }
                        sliderHasFocus = true;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (firstRowHasFocus && firstRowCount > 0) {
                        // Ignore repeated presses within 150 ms
                        if (System.currentTimeMillis() - lastClickTime < 150) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        firstRowPosition++;
                        // The cursor stops at the last entry. With firstRowCount 51 (50 items plus
                        // View All), a press at 50 gives 51, which is clamped back to 50.
                        if (firstRowPosition >= firstRowCount - 1) {
                            firstRowPosition = firstRowCount - 1;
                        }
                        // Key-driven scrolling also drives paging: this scroll fires the row's
                        // onScrolled, which requests the next page once the last visible item is
                        // within 20 of the end.
                        firstRowLayoutManager.smoothScrollToPosition(firstRowList, null, firstRowPosition);
                        if (firstRowAdapter != null) {
                            firstRowList.post(new FocusRequestRunnable3(this, firstRowPosition, 4));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = true;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (secondRowHasFocus && secondRowCount > 0) {
                        // The 150 ms gap is measured against the shared lastClickTime, so a quick
                        // press just after one in another row is dropped too.
                        if (System.currentTimeMillis() - lastClickTime < 150) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        secondRowPosition++;
                        // Row 2 clamps at secondRowCount - 1. That count grows when later pages
                        // arrive, so the cursor can move further once a page has loaded.
                        if (secondRowPosition >= secondRowCount - 1) {
                            secondRowPosition = secondRowCount - 1;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRowList, null, secondRowPosition);
                        if (secondRowAdapter != null) {
                            secondRowList.post(new FocusRequestRunnable2(this, secondRowPosition, 5));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = true;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (thirdRowHasFocus && thirdRowCount > 0) {
                        if (System.currentTimeMillis() - lastClickTime < 150) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        thirdRowPosition++;
                        // Row 3 RIGHT: the same debounce and clamp at thirdRowCount - 1 before the
                        // scroll.
                        if (thirdRowPosition >= thirdRowCount - 1) {
                            thirdRowPosition = thirdRowCount - 1;
                        }
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRowList, null, thirdRowPosition);
                        if (thirdRowAdapter != null) {
                            thirdRowList.post(new FocusRequestRunnable1(this, thirdRowPosition, 5));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = true;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = false;
                    } else if (fourthRowHasFocus && fourthRowCount > 0) {
                        if (System.currentTimeMillis() - lastClickTime < 150) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        fourthRowPosition++;
                        // Row 4 RIGHT: the same debounce and clamp at fourthRowCount - 1.
                        if (fourthRowPosition >= fourthRowCount - 1) {
                            fourthRowPosition = fourthRowCount - 1;
                        }
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRowList, null, fourthRowPosition);
                        if (fourthRowAdapter != null) {
                            fourthRowList.post(new FocusRequestRunnable3(this, fourthRowPosition, 5));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = true;
                        fifthRowHasFocus = false;
                    } else if (fifthRowHasFocus && fifthRowCount > 0) {
                        if (System.currentTimeMillis() - lastClickTime < 150) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        fifthRowPosition++;
                        // Row 5 RIGHT: the same debounce and clamp at fifthRowCount - 1.
                        if (fifthRowPosition >= fifthRowCount - 1) {
                            fifthRowPosition = fifthRowCount - 1;
                        }
                        fifthRowLayoutManager.smoothScrollToPosition(fifthRowList, null, fifthRowPosition);
                        if (fifthRowAdapter != null) {
                            fifthRowList.post(new FocusRequestRunnable2(this, fifthRowPosition, 6));
                        }
                        sliderHasFocus = false;
                        firstRowHasFocus = false;
                        secondRowHasFocus = false;
                        thirdRowHasFocus = false;
                        fourthRowHasFocus = false;
                        fifthRowHasFocus = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Centre and Enter click the stored view rather than the view that has system
                    // focus. With no stored view the press is still consumed.
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // Back closes only this screen and is consumed, so super never handles it.
                    finish();
                    return true;
            }
        }
        // Key-up events and all other keys get the default handling.
        return super.dispatchKeyEvent(event);
    }

    // Puts a "View All" entry at the head of a non-empty row that does not have one yet
    public static void addViewAllItem(Global5MoviesActivity activity, ArrayList<Movie> itemList) {
      // The check on index 0 stops a second View All entry: a list already starting with one is
      // left alone. An empty list is also left empty, so a row with no items gets no entry.
      if (itemList.size() > 0 && (itemList.get(0).getName() == null || !itemList.get(0).getName().equals("View All"))) {
        // Every text field is set to an empty string, not left null; only the name and the logo
        // carry values.
        Movie viewAllMovie = new Movie();
        viewAllMovie.setSource("");
        viewAllMovie.setName("View All");
        viewAllMovie.setLogo("https://i.imgur.com/ECzOUXl.png");
        viewAllMovie.setLogo_h("");
        viewAllMovie.setPlot("");
        viewAllMovie.setCast("");
        viewAllMovie.setDirector("");
        // Inserting at index 0 shifts every parsed item one place right, which is why the page-1
        // callers refresh the whole adapter instead of a range.
        itemList.add(0, viewAllMovie);
      }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The Firebase listener is removed here, so it cannot fire and start PMLA after this
        // activity is gone.
        if (accountStatusRef != null) {
            accountStatusRef.removeEventListener(accountStatusListener);
        }
    }

    /**
     * Sets up the slider with an adapter over sliderItems, then requests the slider feed once.
     * Slides are parsed into that shared list and shown after the adapter is refreshed.
     */
    public final void loadSliderItems(String sliderUrl) {
        loadingShimmer = findViewById(R.id.slider_shimmer_channels_banner);
        sliderItems = DatabaseHelper.createList(loadingShimmer, 0);
        // A new request client replaces the one created in onCreate; later row requests use this
        // instance.
        requestClient = new VolleyRequester(this);
        sliderView = findViewById(R.id.imageSlider);
        // The adapter holds the same list object as sliderItems, so the items added in onSuccess
        // become visible after notifyDataSetChanged.
        sliderAdapter = new SliderAdapter(sliderItems);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycling moves every 2 seconds. Manual LEFT and RIGHT presses set the page directly
        // through setCurrentPagePosition.
        sliderView.setScrollTimeInSec(2); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        sliderView.f();

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getJSONArray throws when "data" is missing. The catch then skips all slides,
                    // but the shimmer lines after the catch still hide the placeholder.
                    JSONArray dataArray = response.getJSONArray("data");
                    for (int i = 0; i < dataArray.length() && i < 10; i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // A non-empty slider_source is used as every slide's source. Without one,
                        // each item's own "source" field is used, which is the case when the
                        // slider falls back to source1.
                        movie.setSource(sliderSource != null && !sliderSource.isEmpty() ? sliderSource : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        // optString gives an empty string for a missing key, with or without the
                        // explicit default, so these Movie fields are never left null by a missing
                        // key.
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        sliderItems.add(movie);
                        // The count is updated inside the loop; after the loop it equals the
                        // number of slides, at most 10.
                        sliderCount = sliderItems.size();
                    }
                    // The whole slider is refreshed once after parsing, then shown.
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These lines run after the try and catch, so the placeholder is hidden on both a
                // good parse and a parse failure.
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }

            @Override
            public void onError(String error) {
                // On a request error only the placeholder is hidden; no slides are added, and
                // sliderCount stays at its default of 0, which blocks DOWN from the slider.
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }
        };

        // The request is asynchronous; the slider stays empty until onSuccess runs.
        requestClient.fetchJsonObject(sliderUrl, null, callback);
    }

    /**
     * Loads one page of row 1 and appends it to firstRowItems. Page 1 also creates the list,
     * adapter, layout manager and a scroll listener that calls this method again with the next
     * page number and the same baseUrl.
     */
    public final void loadFirstRowPage(final int page, final String baseUrl) {
        // The flag is set before the request is sent and cleared in every callback path, so at
        // most one page of this row is in flight at a time.
        firstRowLoading = true;
        // The page and a limit of 50 are added to the base. For page 3, the URL gets
        // "&page=3&limit=50" added before the signing step.
        String url = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");
        // Page 1 builds the row from scratch; the scroll listener is added only here, so later
        // pages do not add more listeners.
        if (page == 1) {
            firstRowItems = new ArrayList<>();
            firstRowList = findViewById(R.id.source_1_list);
            firstRowAdapter = new FirstRowAdapter(firstRowItems);
            firstRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            firstRowList.setLayoutManager(firstRowLayoutManager);
            firstRowList.setAdapter(firstRowAdapter);
            firstRowShimmer.o0();
            // Load the next page when the last visible item comes within 20 of the end
            firstRowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Paging starts when the last visible index is within 20 of the end. With
                        // 51 entries after page 1, that happens once index 31 or later is visible.
                        if (lastVisibleItem >= firstRowItems.size() - 20 && !firstRowLoading && firstRowHasMore) {
                            // The flag is set before the call, so further onScrolled events in the
                            // same scroll see a load in progress and start nothing.
                            firstRowLoading = true;
                            firstRowPage++;
                            loadFirstRowPage(firstRowPage, baseUrl);
                        }
                    }
                }
            });
        }

        // The signed URL is the paged URL plus an appended constant segment, passed through
        // buildSignedUrl; every page is signed anew.
        StringBuilder signedUrlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signedUrlBuilder);
        String signedUrl = DatabaseHelper.buildSignedUrl(securityHelper, signedUrlBuilder);

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing or non-array "data" becomes an empty array. The page then adds
                    // nothing, and with no "hasMore" or "total" in the response, paging stops.
                    JSONArray dataArray = response.optJSONArray("data") != null ? response.optJSONArray("data") : new JSONArray();
                    // The size before appending is the first inserted index, used for the range
                    // notification on later pages.
                    int startPosition = firstRowItems.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // A non-empty source1 is used as every item's source; otherwise the item's
                        // own "source" field is used.
                        movie.setSource(source1 != null && !source1.isEmpty() ? source1 : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        // Items are appended in response order, after the ones from earlier pages.
                        firstRowItems.add(movie);
                    }
                    if (page == 1) {
                        // The count is taken before View All is added and includes it in advance.
                        // 50 parsed items give 51, which equals the list size after the insert.
                        firstRowCount = firstRowItems.size() + 1;
                        addViewAllItem(Global5MoviesActivity.this, firstRowItems);
                        firstRowAdapter.notifyDataSetChanged();
                        firstRowShimmer.hideShimmerAdapter();
                    } else {
                        firstRowCount = firstRowItems.size();
                        // Later pages notify only the new range. For example, 51 entries plus a
                        // 50-item page notifies 50 inserts starting at index 51.
                        firstRowAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    // "hasMore" takes precedence, then "total" compared with the pages loaded,
                    // then whether this page held any items.
                    if (response.has("hasMore")) {
                        firstRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // With total 120: page 2 gives 100 < 120, so more remain; page 3 gives 150
                        // < 120, which is false, so paging stops. The 50L makes the product a
                        // long.
                        firstRowHasMore = firstRowPage * 50L < total;
                    } else {
                        firstRowHasMore = dataArray.length() > 0;
                    }
                    firstRowLoading = false;
                } catch (JSONException e) {
                    // A parse failure clears the loading flag but leaves the page number and
                    // hasMore as they were, so the next scroll near the end asks for the following
                    // page.
                    e.printStackTrace();
                    firstRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                firstRowLoading = false;
                // For example, a failed page 4 sets the page to 3, so the next trigger bumps it to
                // 4 and requests it again. A failed page 1 stays at 1.
                firstRowPage = Math.max(1, page - 1);
                if (firstRowShimmer != null) {
                    // The row placeholder is hidden on any error, including a failed later page
                    // when it is already hidden.
                    firstRowShimmer.hideShimmerAdapter();
                }
            }
        };
        requestClient.fetchJsonObject(signedUrl, null, callback);
    }

    /**
     * Row 2 loader. It follows loadFirstRowPage step by step, using secondRow fields, the list
     * R.id.source_2_list and source2 as the item source.
     */
    public final void loadSecondRowPage(final int page, final String baseUrl) {
        secondRowLoading = true;
        String url = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");
        if (page == 1) {
            secondRowItems = new ArrayList<>();
            secondRowList = findViewById(R.id.source_2_list);
            secondRowAdapter = new SecondRowAdapter(secondRowItems);
            secondRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            secondRowList.setLayoutManager(secondRowLayoutManager);
            secondRowList.setAdapter(secondRowAdapter);
            secondRowShimmer.o0();
            secondRowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Row 2 paging starts when the last visible index reaches
                        // secondRowItems.size() - 20, and only while no request is pending and
                        // more pages remain.
                        if (lastVisibleItem >= secondRowItems.size() - 20 && !secondRowLoading && secondRowHasMore) {
                            secondRowLoading = true;
                            secondRowPage++;
                            loadSecondRowPage(secondRowPage, baseUrl);
                        }
                    }
                }
            });
        }

        StringBuilder signedUrlBuilder = DatabaseHelper.newBuilder(url);
        // Every page URL is signed again before sending, as for row 1.
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signedUrlBuilder);
        String signedUrl = DatabaseHelper.buildSignedUrl(securityHelper, signedUrlBuilder);

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data") != null ? response.optJSONArray("data") : new JSONArray();
                    int startPosition = secondRowItems.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        movie.setSource(source2 != null && !source2.isEmpty() ? source2 : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        secondRowItems.add(movie);
                    }
                    if (page == 1) {
                        // On page 1 the count includes the View All entry added just after; later
                        // pages set it to the plain list size.
                        secondRowCount = secondRowItems.size() + 1;
                        addViewAllItem(Global5MoviesActivity.this, secondRowItems);
                        secondRowAdapter.notifyDataSetChanged();
                        secondRowShimmer.hideShimmerAdapter();
                    } else {
                        secondRowCount = secondRowItems.size();
                        secondRowAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    if (response.has("hasMore")) {
                        secondRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Uses the field secondRowPage, which the scroll listener has already
                        // advanced to this page's number.
                        secondRowHasMore = secondRowPage * 50L < total;
                    } else {
                        secondRowHasMore = dataArray.length() > 0;
                    }
                    secondRowLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    secondRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                secondRowLoading = false;
                // An error steps the page back by one but never below 1, so the next trigger
                // retries the same page.
                secondRowPage = Math.max(1, page - 1);
                if (secondRowShimmer != null) {
                    secondRowShimmer.hideShimmerAdapter();
                }
            }
        };
        requestClient.fetchJsonObject(signedUrl, null, callback);
    }

    /**
     * Row 3 loader, matching the row 1 flow with thirdRow fields, list R.id.source_3_list and
     * source3 as the item source.
     */
    public final void loadThirdRowPage(final int page, final String baseUrl) {
        thirdRowLoading = true;
        String url = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");
        if (page == 1) {
            thirdRowItems = new ArrayList<>();
            thirdRowList = findViewById(R.id.source_3_list);
            thirdRowAdapter = new ThirdRowAdapter(thirdRowItems);
            thirdRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            thirdRowList.setLayoutManager(thirdRowLayoutManager);
            thirdRowList.setAdapter(thirdRowAdapter);
            thirdRowShimmer.o0();
            thirdRowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // The same threshold of 20 from the end, for row 3's list.
                        if (lastVisibleItem >= thirdRowItems.size() - 20 && !thirdRowLoading && thirdRowHasMore) {
                            thirdRowLoading = true;
                            thirdRowPage++;
                            loadThirdRowPage(thirdRowPage, baseUrl);
                        }
                    }
                }
            });
        }

        StringBuilder signedUrlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signedUrlBuilder);
        String signedUrl = DatabaseHelper.buildSignedUrl(securityHelper, signedUrlBuilder);

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing "data" array is treated as an empty page.
                    JSONArray dataArray = response.optJSONArray("data") != null ? response.optJSONArray("data") : new JSONArray();
                    int startPosition = thirdRowItems.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        movie.setSource(source3 != null && !source3.isEmpty() ? source3 : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        thirdRowItems.add(movie);
                    }
                    if (page == 1) {
                        // First-page count includes the View All entry added on the next line.
                        thirdRowCount = thirdRowItems.size() + 1;
                        addViewAllItem(Global5MoviesActivity.this, thirdRowItems);
                        thirdRowAdapter.notifyDataSetChanged();
                        thirdRowShimmer.hideShimmerAdapter();
                    } else {
                        thirdRowCount = thirdRowItems.size();
                        thirdRowAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    if (response.has("hasMore")) {
                        thirdRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Total-based check, as in row 1: pages times 50 compared with total.
                        thirdRowHasMore = thirdRowPage * 50L < total;
                    } else {
                        thirdRowHasMore = dataArray.length() > 0;
                    }
                    thirdRowLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    thirdRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                thirdRowLoading = false;
                // Error rollback for row 3, so the failed page is requested again.
                thirdRowPage = Math.max(1, page - 1);
                if (thirdRowShimmer != null) {
                    thirdRowShimmer.hideShimmerAdapter();
                }
            }
        };
        requestClient.fetchJsonObject(signedUrl, null, callback);
    }

    /**
     * Row 4 loader, matching the row 1 flow with fourthRow fields, list R.id.source_4_list and
     * source4 as the item source.
     */
    public final void loadFourthRowPage(final int page, final String baseUrl) {
        fourthRowLoading = true;
        String url = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");
        if (page == 1) {
            fourthRowItems = new ArrayList<>();
            fourthRowList = findViewById(R.id.source_4_list);
            fourthRowAdapter = new FourthRowAdapter(fourthRowItems);
            fourthRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            fourthRowList.setLayoutManager(fourthRowLayoutManager);
            fourthRowList.setAdapter(fourthRowAdapter);
            fourthRowShimmer.o0();
            fourthRowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Row 4 paging starts within 20 items of the end.
                        if (lastVisibleItem >= fourthRowItems.size() - 20 && !fourthRowLoading && fourthRowHasMore) {
                            fourthRowLoading = true;
                            fourthRowPage++;
                            loadFourthRowPage(fourthRowPage, baseUrl);
                        }
                    }
                }
            });
        }

        StringBuilder signedUrlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signedUrlBuilder);
        String signedUrl = DatabaseHelper.buildSignedUrl(securityHelper, signedUrlBuilder);

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data") != null ? response.optJSONArray("data") : new JSONArray();
                    int startPosition = fourthRowItems.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        movie.setSource(source4 != null && !source4.isEmpty() ? source4 : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        fourthRowItems.add(movie);
                    }
                    if (page == 1) {
                        // First-page count includes the View All entry added on the next line.
                        fourthRowCount = fourthRowItems.size() + 1;
                        addViewAllItem(Global5MoviesActivity.this, fourthRowItems);
                        fourthRowAdapter.notifyDataSetChanged();
                        fourthRowShimmer.hideShimmerAdapter();
                    } else {
                        fourthRowCount = fourthRowItems.size();
                        fourthRowAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    if (response.has("hasMore")) {
                        fourthRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        fourthRowHasMore = fourthRowPage * 50L < total;
                    } else {
                        fourthRowHasMore = dataArray.length() > 0;
                    }
                    fourthRowLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    fourthRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                fourthRowLoading = false;
                // Error rollback for row 4, never below page 1.
                fourthRowPage = Math.max(1, page - 1);
                if (fourthRowShimmer != null) {
                    fourthRowShimmer.hideShimmerAdapter();
                }
            }
        };
        requestClient.fetchJsonObject(signedUrl, null, callback);
    }

    /**
     * Row 5 loader, matching the row 1 flow with fifthRow fields, list R.id.source_5_list and
     * source5 as the item source.
     */
    public final void loadFifthRowPage(final int page, final String baseUrl) {
        fifthRowLoading = true;
        String url = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");
        if (page == 1) {
            fifthRowItems = new ArrayList<>();
            fifthRowList = findViewById(R.id.source_5_list);
            fifthRowAdapter = new FifthRowAdapter(fifthRowItems);
            fifthRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            fifthRowList.setLayoutManager(fifthRowLayoutManager);
            fifthRowList.setAdapter(fifthRowAdapter);
            fifthRowShimmer.o0();
            fifthRowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Row 5 paging starts within 20 items of the end.
                        if (lastVisibleItem >= fifthRowItems.size() - 20 && !fifthRowLoading && fifthRowHasMore) {
                            fifthRowLoading = true;
                            fifthRowPage++;
                            loadFifthRowPage(fifthRowPage, baseUrl);
                        }
                    }
                }
            });
        }

        StringBuilder signedUrlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", signedUrlBuilder);
        String signedUrl = DatabaseHelper.buildSignedUrl(securityHelper, signedUrlBuilder);

        VolleyRequester.JsonObjectCallback callback = new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data") != null ? response.optJSONArray("data") : new JSONArray();
                    int startPosition = fifthRowItems.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        movie.setSource(source5 != null && !source5.isEmpty() ? source5 : itemObject.optString("source"));
                        movie.setId(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            itemObject.optString("series_id");
                        }
                        movie.setName(itemObject.optString("name"));
                        movie.setLogo(itemObject.optString("logo"));
                        movie.setLogo_h(itemObject.optString("logo_h"));
                        movie.setPlot(itemObject.optString("plot"));
                        movie.setCast(itemObject.optString("cast"));
                        movie.setDirector(itemObject.optString("director"));
                        movie.setOriginal_source(itemObject.optString("original_source",""));
                        movie.setYear(itemObject.optString("year",""));
                        movie.setGenre(itemObject.optString("genre",""));
                        movie.setVideo(itemObject.optString("video",""));
                        movie.setWv_url(itemObject.optString("wv_url",""));
                        movie.setExtn(itemObject.optString("extn",""));
                        movie.setSec(itemObject.optString("sec",""));
                        movie.setHeaders(itemObject.optString("headers",""));
                        fifthRowItems.add(movie);
                    }
                    if (page == 1) {
                        // First-page count includes the View All entry added on the next line.
                        fifthRowCount = fifthRowItems.size() + 1;
                        addViewAllItem(Global5MoviesActivity.this, fifthRowItems);
                        fifthRowAdapter.notifyDataSetChanged();
                        fifthRowShimmer.hideShimmerAdapter();
                    } else {
                        fifthRowCount = fifthRowItems.size();
                        fifthRowAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    if (response.has("hasMore")) {
                        fifthRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Total-based check for row 5.
                        fifthRowHasMore = fifthRowPage * 50L < total;
                    } else {
                        fifthRowHasMore = dataArray.length() > 0;
                    }
                    fifthRowLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    fifthRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                fifthRowLoading = false;
                // Error rollback for row 5, never below page 1.
                fifthRowPage = Math.max(1, page - 1);
                if (fifthRowShimmer != null) {
                    fifthRowShimmer.hideShimmerAdapter();
                }
            }
        };
        requestClient.fetchJsonObject(signedUrl, null, callback);
    }

    /**
     * Holds one inflated slide view; itemView is filled in by onCreateViewHolder right after
     * construction.
     */
    public final class SliderHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View itemView;

        public SliderHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for the slider over the shared slide list. It records each bound holder by position,
     * so the key handler can focus a given slide.
     */
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        /**
         * Position-to-holder map filled on each bind; dispatchKeyEvent reads it, and positions not
         * yet bound give null.
         */
        public final SparseArray<SliderHolder> holders = new SparseArray<>();
        public final List<Movie> items;

        public SliderAdapter(ArrayList<Movie> items) {
            Object sharedState = FirebaseHelper.hexDigits;
            this.items = items;
        }

        @Override
        public final int getCount() {
            // The count follows the shared list, so slides added in the callback show once the
            // adapter is notified.
            return this.items.size();
        }

        @Override
        public final SliderHolder onCreateViewHolder(ViewGroup parent) {
            View view = DatabaseHelper.inflate(parent, R.layout.movie_slide_item, parent, false);
            SliderHolder holder = new SliderHolder(view);
            // The holder's view is set here, after construction, because onBindViewHolder and the
            // key handler both use it.
            holder.itemView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder baseViewHolder, int position) {
            SliderHolder holder = (SliderHolder) baseViewHolder;
            final List<Movie> items = this.items;
            final Movie item = items.get(position);
            // Focus and click listeners are set again on every bind, so a reused view always acts
            // on the item at its current position.
            holder.itemView.setOnFocusChangeListener(new Global5MoviesFocusListener(this, holder));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new MovieDetailsClickListener(item));
            ImageView imageView = holder.itemView.findViewById(R.id.slide_poster);
            // The slide shows the item's logo_h image, loaded by Glide with the application
            // context.
            com.bumptech.glide.Glide.with(Global5MoviesActivity.this.getApplicationContext()).load(items.get(position).getLogo_h()).into(imageView);
            ((TextView) holder.itemView.findViewById(R.id.slide_name)).setText(items.get(position).getName());
            ((TextView) holder.itemView.findViewById(R.id.slide_year)).setText(items.get(position).getYear());
            VerticalMarqueeTextView plotView = holder.itemView.findViewById(R.id.slide_text);
            plotView.setText(items.get(position).getPlot());
            // Before the first layout getLayout is null and the line count is unknown, so neither
            // branch runs and the marquee state is left as it was.
            if (plotView.getLayout() != null) {
                // More than 8 lines scroll vertically. At 8 or fewer a running marquee is stopped
                // and the shared flag cleared.
                if (plotView.getLineCount() > 8) {
                    plotView.startMarquee();
                    Global5MoviesActivity.this.sliderTextExpanded = true;
                } else {
                    plotView.stopMarquee();
                    Global5MoviesActivity.this.sliderTextExpanded = false;
                }
            }
            // The holder is stored under its position after binding, overwriting any earlier
            // holder at that position.
            holders.put(position, holder);
        }
    }

    /**
     * Holder for a row 1 cell; itemView is assigned in onCreateViewHolder.
     */
    public final class FirstRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FirstRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for row 1 over firstRowItems. It inflates a series cell, binds its poster, focus and
     * click listeners, and records each holder by position.
     */
    public final class FirstRowAdapter extends RecyclerView.Adapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        /**
         * Assigned in onCreateViewHolder and used by Glide in onBindViewHolder; binding relies on
         * at least one view having been created first.
         */
        public Context context;
        public final List<Movie> items;
        public final String layoutName;
        /**
         * Set to the same list as items, so pages appended by the loader appear without any
         * copying.
         */
        public final List<Movie> currentItems;

        /**
         * Position-to-holder map for this row, filled as cells are bound.
         */
        public final SparseArray<FirstRowHolder> holders = DatabaseHelper.newSparseArray();

        public FirstRowAdapter(ArrayList<Movie> items) {
            this.items = items;
            this.currentItems = items;
            // The layout name is fixed, so onCreateViewHolder always picks R.layout.series_cell.
            this.layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            // The fallback to items applies only when currentItems is null.
            if (currentItems == null) {
                return items.size();
            }
            return currentItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FirstRowHolder firstRowHolder = (FirstRowHolder) holder;
            // The item is looked up by adapter position, while the tag, focus listener and holder
            // map use the position passed in.
            int adapterPosition = firstRowHolder.getAdapterPosition();
            final List<Movie> items = this.currentItems;
            Movie item = items.get(adapterPosition);
            View itemView = firstRowHolder.itemView;
            // The focus listener receives the position, tying the focused cell back to its index
            // in this row.
            itemView.setOnFocusChangeListener(new MovieFocusScaleListener(this, firstRowHolder, position));
            itemView.setTag(position);
            // The click listener receives the bound Movie, including the View All entry at index
            // 0.
            itemView.setOnClickListener(new Global5MoviesClickListener(this, firstRowHolder, item));

            // The poster view is found under one of two ids, so either cell layout can be bound.
            ImageView logoImageView = itemView.findViewById(R.id.alt_vodPoster);
            if (logoImageView == null) {
                logoImageView = itemView.findViewById(R.id.imageview_channel);
            }
            RequestManager request = com.bumptech.glide.Glide.with(this.context);
            // DatabaseHelper.loadPoster loads the bound item's poster into the found view through
            // the Glide request manager.
            DatabaseHelper.loadPoster(items.get(firstRowHolder.getAdapterPosition()), request, logoImageView);
            holders.put(position, firstRowHolder);
            // A pop-in animation plays on every bind, including when a recycled cell is rebound
            // while scrolling.
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim);
            itemView.startAnimation(animation);
        }

        @Override
        public final FirstRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutName = this.layoutName;
            int viewId;
            // Maps the layout name to a cell layout, with R.layout.series_cell_etvwin2 for any
            // name not listed.
            if (layoutName.equals("seriesHome")) {
                viewId = R.layout.series_cell;
            } else if (layoutName.equals("EtvWin SeriesHome")) {
                viewId = R.layout.series_cell_etvwin;
            } else {
                viewId = R.layout.series_cell_etvwin2;
            }
            View itemView = DatabaseHelper.inflate(parent, viewId, parent, false);
            // The parent's context is saved for Glide in onBindViewHolder.
            context = parent.getContext();
            FirstRowHolder holder = new FirstRowHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

    }

    public final class SecondRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public SecondRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for row 2, identical in behaviour to row 1's but with its own holder type and
     * listeners.
     */
    public final class SecondRowAdapter extends RecyclerView.Adapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        public Context context;
        public final List<Movie> items;
        public final String layoutName;
        public final List<Movie> currentItems;

        public final SparseArray<SecondRowHolder> holders = DatabaseHelper.newSparseArray();

        public SecondRowAdapter(ArrayList<Movie> items) {
            this.items = items;
            // Shares the list with secondRowItems, so loader appends are seen directly.
            this.currentItems = items;
            this.layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            if (currentItems == null) {
                return items.size();
            }
            return currentItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SecondRowHolder secondRowHolder = (SecondRowHolder) holder;
            // Item lookup by adapter position; the position argument is used for tag, focus
            // listener and holder map.
            int adapterPosition = secondRowHolder.getAdapterPosition();
            final List<Movie> items = this.currentItems;
            Movie item = items.get(adapterPosition);
            View itemView = secondRowHolder.itemView;
            itemView.setOnFocusChangeListener(new Global5MoviesFocusListener2(this, secondRowHolder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new Global5MoviesClickListener2(this, secondRowHolder, item));

            ImageView logoImageView = itemView.findViewById(R.id.alt_vodPoster);
            if (logoImageView == null) {
                logoImageView = itemView.findViewById(R.id.imageview_channel);
            }
            // Uses the context saved when a cell was first created.
            RequestManager request = com.bumptech.glide.Glide.with(this.context);
            DatabaseHelper.loadPoster(items.get(secondRowHolder.getAdapterPosition()), request, logoImageView);
            // Recorded so a cell can be found by index in this row.
            holders.put(position, secondRowHolder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim);
            itemView.startAnimation(animation);
        }

        @Override
        public final SecondRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutName = this.layoutName;
            int viewId;
            // The fixed name "seriesHome" always selects R.layout.series_cell.
            if (layoutName.equals("seriesHome")) {
                viewId = R.layout.series_cell;
            } else if (layoutName.equals("EtvWin SeriesHome")) {
                viewId = R.layout.series_cell_etvwin;
            } else {
                viewId = R.layout.series_cell_etvwin2;
            }
            View itemView = DatabaseHelper.inflate(parent, viewId, parent, false);
            context = parent.getContext();
            SecondRowHolder holder = new SecondRowHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

    }

    public final class ThirdRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ThirdRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for row 3, identical in behaviour to row 1's with its own holder type and listeners.
     */
    public final class ThirdRowAdapter extends RecyclerView.Adapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        public Context context;
        public final List<Movie> items;
        public final String layoutName;
        public final List<Movie> currentItems;

        public final SparseArray<ThirdRowHolder> holders = DatabaseHelper.newSparseArray();

        public ThirdRowAdapter(ArrayList<Movie> items) {
            this.items = items;
            // Shares the list with thirdRowItems.
            this.currentItems = items;
            this.layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            if (currentItems == null) {
                return items.size();
            }
            return currentItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ThirdRowHolder thirdRowHolder = (ThirdRowHolder) holder;
            int adapterPosition = thirdRowHolder.getAdapterPosition();
            final List<Movie> items = this.currentItems;
            Movie item = items.get(adapterPosition);
            View itemView = thirdRowHolder.itemView;
            // Focus listener with the position, and click listener with the bound Movie.
            itemView.setOnFocusChangeListener(new Global5FocusListener(this, thirdRowHolder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new MovieClickListener6(this, thirdRowHolder, item));

            ImageView logoImageView = itemView.findViewById(R.id.alt_vodPoster);
            if (logoImageView == null) {
                logoImageView = itemView.findViewById(R.id.imageview_channel);
            }
            RequestManager request = com.bumptech.glide.Glide.with(this.context);
            DatabaseHelper.loadPoster(items.get(thirdRowHolder.getAdapterPosition()), request, logoImageView);
            // Holder recorded under its position for this row.
            holders.put(position, thirdRowHolder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim);
            itemView.startAnimation(animation);
        }

        @Override
        public final ThirdRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutName = this.layoutName;
            int viewId;
            if (layoutName.equals("seriesHome")) {
                viewId = R.layout.series_cell;
            } else if (layoutName.equals("EtvWin SeriesHome")) {
                viewId = R.layout.series_cell_etvwin;
            } else {
                viewId = R.layout.series_cell_etvwin2;
            }
            View itemView = DatabaseHelper.inflate(parent, viewId, parent, false);
            // The context saved for poster loading during binding.
            context = parent.getContext();
            ThirdRowHolder holder = new ThirdRowHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

    }

    public final class FourthRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FourthRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for row 4, identical in behaviour to row 1's with its own holder type and listeners.
     */
    public final class FourthRowAdapter extends RecyclerView.Adapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        public Context context;
        public final List<Movie> items;
        public final String layoutName;
        public final List<Movie> currentItems;

        public final SparseArray<FourthRowHolder> holders = DatabaseHelper.newSparseArray();

        public FourthRowAdapter(ArrayList<Movie> items) {
            this.items = items;
            // Shares the list with fourthRowItems.
            this.currentItems = items;
            this.layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            if (currentItems == null) {
                return items.size();
            }
            return currentItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FourthRowHolder fourthRowHolder = (FourthRowHolder) holder;
            int adapterPosition = fourthRowHolder.getAdapterPosition();
            final List<Movie> items = this.currentItems;
            Movie item = items.get(adapterPosition);
            View itemView = fourthRowHolder.itemView;
            // Focus listener with the position, and click listener with the bound Movie.
            itemView.setOnFocusChangeListener(new Global5MoviesFocusListener3(this, fourthRowHolder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new SourceClickListener8(this, fourthRowHolder, item));

            ImageView logoImageView = itemView.findViewById(R.id.alt_vodPoster);
            if (logoImageView == null) {
                logoImageView = itemView.findViewById(R.id.imageview_channel);
            }
            RequestManager request = com.bumptech.glide.Glide.with(this.context);
            DatabaseHelper.loadPoster(items.get(fourthRowHolder.getAdapterPosition()), request, logoImageView);
            // Holder recorded under its position for this row.
            holders.put(position, fourthRowHolder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim);
            itemView.startAnimation(animation);
        }

        @Override
        public final FourthRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutName = this.layoutName;
            int viewId;
            if (layoutName.equals("seriesHome")) {
                viewId = R.layout.series_cell;
            } else if (layoutName.equals("EtvWin SeriesHome")) {
                viewId = R.layout.series_cell_etvwin;
            } else {
                viewId = R.layout.series_cell_etvwin2;
            }
            View itemView = DatabaseHelper.inflate(parent, viewId, parent, false);
            // The context saved for poster loading during binding.
            context = parent.getContext();
            FourthRowHolder holder = new FourthRowHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

    }

    public final class FifthRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FifthRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for row 5, identical in behaviour to row 1's with its own holder type and listeners.
     */
    public final class FifthRowAdapter extends RecyclerView.Adapter {
        public final Global5MoviesActivity activity = Global5MoviesActivity.this;
        public Context context;
        public final List<Movie> items;
        public final String layoutName;
        public final List<Movie> currentItems;

        public final SparseArray<FifthRowHolder> holders = DatabaseHelper.newSparseArray();

        public FifthRowAdapter(ArrayList<Movie> items) {
            this.items = items;
            // Shares the list with fifthRowItems.
            this.currentItems = items;
            this.layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            if (currentItems == null) {
                return items.size();
            }
            return currentItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FifthRowHolder fifthRowHolder = (FifthRowHolder) holder;
            int adapterPosition = fifthRowHolder.getAdapterPosition();
            final List<Movie> items = this.currentItems;
            Movie item = items.get(adapterPosition);
            View itemView = fifthRowHolder.itemView;
            // Focus listener with the position, and click listener with the bound Movie.
            itemView.setOnFocusChangeListener(new Global5FocusListener2(this, fifthRowHolder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new Global5ClickListener(this, fifthRowHolder, item));

            ImageView logoImageView = itemView.findViewById(R.id.alt_vodPoster);
            if (logoImageView == null) {
                logoImageView = itemView.findViewById(R.id.imageview_channel);
            }
            RequestManager request = com.bumptech.glide.Glide.with(this.context);
            // The Movie is fetched by adapter position before its poster is loaded.
            Movie movie = items.get(fifthRowHolder.getAdapterPosition());
            DatabaseHelper.loadPoster(movie, request, logoImageView);
            // Holder recorded under its position for this row.
            holders.put(position, fifthRowHolder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim);
            itemView.startAnimation(animation);
        }

        @Override
        public final FifthRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutName = this.layoutName;
            int viewId;
            if (layoutName.equals("seriesHome")) {
                viewId = R.layout.series_cell;
            } else if (layoutName.equals("EtvWin SeriesHome")) {
                viewId = R.layout.series_cell_etvwin;
            } else {
                viewId = R.layout.series_cell_etvwin2;
            }
            View itemView = DatabaseHelper.inflate(parent, viewId, parent, false);
            // The context saved for poster loading during binding.
            context = parent.getContext();
            FifthRowHolder holder = new FifthRowHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

    }

}
