/*
 * Shows a TV browse screen of series: an auto-cycling slider on top and up to five horizontal
 * rows, each fed from a source passed in the launching Intent and driven by the D-pad. onCreate
 * first runs the root, VPN, registration and expiry gates. It then builds request URLs that start
 * with the saved device id and calls loadSliderData plus one loadSourceNPage for each non-null
 * source, and each row then pages itself in batches of 50 as its scroll nears the end.
 * dispatchKeyEvent moves a single focus flag between the slider and the rows, keeps a position per
 * row, and hands the actual focus request to runnables posted to the target row. checkSessionValid
 * keeps a database listener attached from onResume to onPause and closes the task when the
 * session's device id differs from this device's.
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

import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import unnamed.FirebaseHelper;
import unnamed.SliderTransform;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.FocusRequestRunnable1;
import unnamed.FocusRequestRunnable2;
import unnamed.FocusRequestRunnable3;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class Global5SeriesActivity extends BaseActivity {

    /**
     * Placeholder over the slider; loadSliderData looks it up and hides it when the slider request
     * finishes, whether it succeeds or fails.
     */
    public ShimmerFrameLayout sliderShimmer;
    /**
     * Per-row loading placeholders; each one is hidden when its row's first page arrives or when
     * any request for that row fails.
     */
    public ShimmerRecyclerView shimmerRow1, shimmerRow2, shimmerRow3, shimmerRow4, shimmerRow5;
    /**
     * Row headers that dispatchKeyEvent shows and hides as focus moves. Moving down shows the new
     * row's header and hides the one two rows above it; moving up shows the new row's header and
     * hides the one two rows below. For example, down from row 2 to row 3 hides header 1 and shows
     * header 3.
     */
    public RelativeLayout header1Layout, header2Layout,header3Layout, header4Layout, header5Layout;
/**
 * Issues every slider and row request; created in onCreate and replaced with a fresh instance in
 * loadSliderData.
 */
public VolleyRequester apiClient;
/**
 * Spinner above the rows; it is visible and animating while the slider has focus, and hidden when
 * focus moves from row 1 to row 2.
 */
public ImageView loadingIcon;
public Animation loadingAnimation;  // Stored for reuse when the slider is shown again

    public SliderView sliderView;
    public SliderAdapter sliderAdapter;
    /**
     * Slides shown in the slider, at most 10, appended by loadSliderData and read by SliderAdapter
     * through the same list.
     */
    public ArrayList<SeriesMetadata> sliderItems;
    /**
     * Number of slides loaded so far. DPAD_RIGHT clamps sliderPosition below it, and DPAD_DOWN
     * leaves the slider only when it is above zero.
     */
    public int sliderCount;

    /**
     * Row 1's list; null until loadSource1Page runs for page 1, which is why DPAD_DOWN from the
     * slider checks it.
     */
    public CenteringRecyclerView recyclerRow1;
    public FirstRowAdapter adapter1;
    /**
     * Shared by reference with adapter1, so appending here and then notifying the adapter is how
     * new items appear; after a non-empty first page it starts with the View All entry.
     */
    public ArrayList<SeriesMetadata> items1;
    /**
     * Last page requested for row 1, starting at 1; the scroll listener increments it before each
     * request, and onError rolls it back.
     */
    public int page1 = 1;
    /**
     * loading1 keeps the scroll listener from starting a second request while one is in flight;
     * hasMore1 stops paging once the response says no data remains.
     */
    public boolean loading1 = false, hasMore1 = true;
    /**
     * Positions row 1 exposes to D-pad navigation, View All entry included; DPAD_RIGHT clamps
     * position1 to itemCount1 - 1.
     */
    public int itemCount1;

    /**
     * Row 2 state; each field here and in the row 3, 4 and 5 groups below plays the same role as
     * its row 1 counterpart.
     */
    public CenteringRecyclerView recyclerRow2;
    public SecondRowAdapter adapter2;
    public ArrayList<SeriesMetadata> items2;
    public int page2 = 1;
    public boolean loading2 = false, hasMore2 = true;
    public int itemCount2;

    public CenteringRecyclerView recyclerRow3;
    public ThirdRowAdapter adapter3;
    public ArrayList<SeriesMetadata> items3;
    public int page3 = 1;
    public boolean loading3 = false, hasMore3 = true;
    public int itemCount3;

    public CenteringRecyclerView recyclerRow4;
    public FourthRowAdapter adapter4;
    public ArrayList<SeriesMetadata> items4;
    public int page4 = 1;
    public boolean loading4 = false, hasMore4 = true;
    public int itemCount4;

    public CenteringRecyclerView recyclerRow5;
    public FifthRowAdapter adapter5;
    public ArrayList<SeriesMetadata> items5;
    public int page5 = 1;
    public boolean loading5 = false, hasMore5 = true;
    public int itemCount5;

    /**
     * Exactly one of these is true after every D-pad branch that moves focus, and it decides which
     * branch of dispatchKeyEvent handles the next key. All are false until onCreate sets
     * focusOnSlider.
     */
    public boolean focusOnSlider = false, focusOnRow1 = false, focusOnRow2 = false,focusOnRow3 = false, focusOnRow4 = false,focusOnRow5 = false;
    /**
     * Focused index within each row and within the slider. Left clamps at 0, right at the row's
     * itemCount minus 1 or the last slide, and moving onto a row resets that row's position to 0.
     */
    public int position1 = 0, position2 = 0,position3 = 0, position4 = 0,position5 = 0, sliderPosition = 0;

    /**
     * Horizontal layout managers created with each row's first page; dispatchKeyEvent scrolls the
     * focused row through them.
     */
    public LinearLayoutManager layoutManager1, layoutManager2,layoutManager3, layoutManager4,layoutManager5;

    public static final int ZERO = 0;

    /**
     * Saved device id read from Prefs; it is the first part of every slider and row request URL
     * built in onCreate.
     */
    public String deviceId;

    /**
     * This device's Settings.Secure.ANDROID_ID, compared by checkSessionValid with the device id
     * stored on the session node.
     */
    public String androidId;
    /**
     * Screen title from the launching Intent; a null or empty value shows Series.
     */
    public String mainSourceName;
    /**
     * Slider source from the Intent; when it is null, the slider loads from source1 instead.
     */
    public String sliderSource;
    /**
     * Row titles from the Intent; a null name shows Source N in that row's header.
     */
    public String source1Name;
    public String source2Name;
    public String source3Name;
    public String source4Name;
    public String source5Name;
/**
 * Supplies the device id that onCreate passes to the registration check.
 */
public DeviceIdProvider networkChecker;
/**
 * Passed to every DatabaseHelper call that appends a URL part, signs a request or reads a session
 * field; onResume replaces it when VPN use is disallowed.
 */
public FirebaseHelper deviceGuard ;
/**
 * Signed-in user, assigned only on the unexpired path of onCreate; while it is null,
 * checkSessionValid returns at once and onStart goes to LoginActivity.
 */
public FirebaseUser firebaseUser;
/**
 * The session node currently observed, or null when no listener is attached; onPause detaches the
 * listener and clears this field.
 */
private DatabaseReference sessionRef;
private ValueEventListener sessionListener;

/**
 * Source paths from the Intent, one per row. A null source leaves that row unloaded, and a
 * non-empty one overrides the source stored on each item parsed for its row.
 */
public String source1 , source2, source3, source4, source5;

    // Row item that currently holds focus; clicked on ENTER / DPAD_CENTER
    public View focusedView;

    /**
     * Shared by all slides. It records whether the last bound slide started its marquee.
     */
    public boolean sliderTextExpanded = false;
// Time of the last throttled D-pad move
public long lastKeyNavMillis = 0L;
    /**
     * The gate checks run in a fixed order before any content loads. A rooted device leaves first.
     * Then, unless AppConfig.vpnAllowed is set, a VPN leaves. Then the device must validate
     * against AppConfig.natValue. Last, the account must be unexpired. The root and VPN exits
     * clear the task and call finishAffinity, so nothing from this task stays on the back stack.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_global_series5);

  ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
WindowInsetsHelper.applyInsets(rootView);

// Block root
        RootDetector rootDetector = new RootDetector(getApplicationContext());
networkChecker = new DeviceIdProvider();
        if (rootDetector.isRooted()) {
    Intent intent = new Intent(this, RootedActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finishAffinity();

}else {

deviceGuard = new FirebaseHelper(this);
// vpnAllowed short-circuits the condition, so isVpnConnected is not queried when VPN use is
// allowed.
if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
    Intent intent = new Intent(this, VPNActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finishAffinity();
} else {

  // The id from networkChecker is checked against natValue through deviceGuard; on failure control
  // goes to the final else, which calls finishAffinity without starting any other screen.
  String currentDeviceId = networkChecker.getDeviceId(this);
if (DatabaseHelper.verifyDevice(deviceGuard, AppConfig.natValue, currentDeviceId)) {
                // firebaseUser has not been assigned yet on this path, so this call returns at its
                // null check; the session listener is attached by the call in onResume, which runs
                // after onCreate.
                checkSessionValid();

    // Detect device ID
    androidId = Settings.Secure.getString(
        getContentResolver(),
        Settings.Secure.ANDROID_ID
    );

 // The stored expiry is read as a decimal count of seconds and compared with the current time in
 // seconds; a null or non-numeric value makes parseLong throw.
 long expiryDate = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());

        // Strictly greater: a stored 1000 against a current second of 999 keeps the account
        // active, while an expiry equal to the current second counts as expired.
        if (expiryDate > System.currentTimeMillis() / 1000L) {

            FirebaseApp.initializeApp(this);
            // This is the only assignment of firebaseUser, so onStart and checkSessionValid see a
            // user only after an unexpired check has passed here.
            firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            // Load saved device id from shared prefs
deviceId = Prefs.getInstance(this).getSValue();

            apiClient = new VolleyRequester(this);

        // The spinner starts with the slider focused; DPAD_UP from row 1 restarts the same stored
        // animation.
        loadingIcon = findViewById(R.id.loadingIcon);
loadingAnimation = android.view.animation.AnimationUtils.loadAnimation(
            this,
            R.anim.spinner
    );
loadingIcon.startAnimation(loadingAnimation);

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

// Both null and empty fall back to Series here, whereas in the row titles below only null falls
// back and an empty name is shown as it is.
TextView title = findViewById(R.id.ChTitle);
title.setText(
    mainSourceName != null && !mainSourceName.isEmpty()
        ? mainSourceName
        : "Series"
);

    // ================= SOURCE NAMES =================

TextView row1Title = findViewById(R.id.Row1Title); // 1
// The null check on the view lets a layout without this header skip it rather than throw.
if (row1Title != null) {
    row1Title.setText(source1Name != null ? source1Name : "Source 1");
}

TextView row2Title = findViewById(R.id.Row2Title); // 2
if (row2Title != null) {
    row2Title.setText(source2Name != null ? source2Name : "Source 2");
}

TextView row3Title = findViewById(R.id.Row3Title); // 3
if (row3Title != null) {
    row3Title.setText(source3Name != null ? source3Name : "Source 3");
}

TextView row4Title = findViewById(R.id.Row4Title); // 4
if (row4Title != null) {
    row4Title.setText(source4Name != null ? source4Name : "Source 4");
}

TextView row5Title = findViewById(R.id.Row5Title); // 5
if (row5Title != null) {
    row5Title.setText(source5Name != null ? source5Name : "Source 5");
}

            // Initialize header layouts
header1Layout = findViewById(R.id.header1Layout);

header2Layout = findViewById(R.id.header2Layout);

header3Layout = findViewById(R.id.header3Layout);

header4Layout = findViewById(R.id.header4Layout);

header5Layout = findViewById(R.id.header5Layout);

shimmerRow1 = findViewById(R.id.shimmerRow1);
shimmerRow2 = findViewById(R.id.shimmerRow2);
shimmerRow3 = findViewById(R.id.shimmerRow3);
shimmerRow4 = findViewById(R.id.shimmerRow4);
shimmerRow5 = findViewById(R.id.shimmerRow5);

// The slider uses sliderSource when it is present and otherwise reuses row 1's source; with
// neither, no slider request is made and sliderCount stays 0.
if (sliderSource != null) {

    // The slider URL is assembled in this order: saved device id, a part appended by
    // appendDecrypted through deviceGuard, the source, the first-page query for 10 items, a second
    // appended part, and finally the token from buildToken.
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
// load slider API
StringBuilder sliderUrl = DatabaseHelper.newBuilder(UrlBuilder.concat(device, sliderSource, "&page=1&limit=10"));
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sliderUrl);
deviceGuard.getClass();
sliderUrl.append(FirebaseHelper.buildToken());

loadSliderData(sliderUrl.toString());
    
} else if (source1 != null) { // fallback


    // Same assembly as above, with source1 in place of sliderSource, so the slider shows the first
    // 10 items of row 1's source.
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
// load slider API
StringBuilder sliderUrl = DatabaseHelper.newBuilder(UrlBuilder.concat(device, source1, "&page=1&limit=10"));
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sliderUrl);
deviceGuard.getClass();
sliderUrl.append(FirebaseHelper.buildToken());

loadSliderData(sliderUrl.toString());

}


// Each non-null source gets a base URL of device id, the appended part and the source path;
// loadSourceNPage adds the page query and signing itself, so its scroll listener reuses this base
// for later pages.
if (source1 != null) {
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
loadSource1Page(1, device.append(source1).toString());
}

if (source2 != null) {
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
loadSource2Page(1, device.append(source2).toString());
}

if (source3 != null) {
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
loadSource3Page(1, device.append(source3).toString());
}

if (source4 != null) {
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
loadSource4Page(1, device.append(source4).toString());
}

if (source5 != null) {
    StringBuilder device = new StringBuilder();
device.append(deviceId);

DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", device);
loadSource5Page(1,device.append(source5).toString());
}

// Focus starts on the slider, matching focusOnSlider, so the first D-pad key takes the slider
// branch.
focusOnSlider = true;
sliderView = findViewById(R.id.imageSlider);
sliderView.requestFocus();


        } else {
            // Expired: mark the user as inactive

DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone());
// The user record is keyed by the logged-in phone stored in Prefs. Both callbacks are an
// DisabledRedirect.
DatabaseHelper.updateChild(
    deviceGuard,
    AppConfig.fbStatus,
    userRef,
    "inactive"
)
    .addOnSuccessListener(new DisabledRedirect(this))
    .addOnFailureListener(new DisabledRedirect(this));

        }
} else {
        // Reached when the device registration check fails; the task closes without any message
        // screen.
        finishAffinity();
    }
}
}

// Register lifecycle callback
ActivityCallback callback = new ActivityCallback(this);
// Runs on every path of onCreate, including the root and VPN exits that have already called
// finishAffinity.
ListenerRegistry.register(this, callback);

}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, but the item is still handed to super, so the return value
        // comes from the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
@Override
public final void onResume() {
    super.onResume();

// VPN is checked again on each resume, so a VPN turned on while the screen was paused sends the
// user to VPNActivity on return; deviceGuard is rebuilt here only when VPN use is disallowed.
if (!AppConfig.vpnAllowed) {

deviceGuard = new FirebaseHelper(this);
if (FirebaseHelper.isVpnConnected()) {
    Intent intent = new Intent(this, VPNActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finishAffinity();
}

}

    // Re-attaches the session listener that onPause removed; it still returns early while
    // firebaseUser is null.
    checkSessionValid();

}
// Sends the user to PMLA when the session is bound to another device
public final void checkSessionValid() {

    if (firebaseUser == null) return;

    // Detaching any previous listener first means two calls with no onPause between them still
    // leave only one listener on the session node.
    if (sessionRef != null) {
        sessionRef.removeEventListener(sessionListener);
    }
    // Observes the tv child under users and the logged-in phone number stored in Prefs.
    sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
    sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {

        @Override
        public final void onDataChange(DataSnapshot snapshot) {

    // Nothing happens while the fbTdid key is absent; only a present value that differs from
    // androidId closes the task. Because this is a value listener, the check runs again on every
    // later change to the node.
    if (DatabaseHelper.hasKey(deviceGuard, AppConfig.fbTdid, snapshot)) {

        String sessionDeviceId = (String) DatabaseHelper.getValueAs(deviceGuard, AppConfig.fbTdid, snapshot, String.class);

        if (!sessionDeviceId.equals(androidId)) {

            Intent intent = new Intent(Global5SeriesActivity.this, PMLA.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);

            finishAffinity();
        }
    }
}


        // A cancelled read is ignored: the screen stays open, and the check is not retried until
        // the next onResume.
        @Override
        public final void onCancelled(DatabaseError error) {
        }
    });
}

@Override
public final void onStart() {
    super.onStart();

    // reload asks Firebase to refresh the cached account, and its result is not awaited; with no
    // signed-in user, the whole task is replaced by LoginActivity.
    if (firebaseUser != null) {
        firebaseUser.reload();
    } else {
        Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);

        finishAffinity();
    }

    deviceGuard.observeUserSetting();
}
@Override
public final boolean dispatchKeyEvent(KeyEvent event) {
    // Key-up events go straight to super. A held key arrives as repeated ACTION_DOWN events, and
    // each one moves focus, subject to the 150 ms limit on row moves to the right.
    if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);

    switch (event.getKeyCode()) {
        // Up moves focus one level higher: row 1 to the slider, row N to row N-1. The target row's
        // position resets to 0 and it is scrolled there, and focus is requested by a runnable
        // posted to that row, so it runs after this handler returns.
        case KeyEvent.KEYCODE_DPAD_UP:
            // Already at the top: the slider keeps focus and returns to its first slide.
            if (focusOnSlider) {
                sliderView.f();
                sliderView.setCurrentPagePosition(0);
                focusOnSlider = true;
                focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;
            } else if (focusOnRow1) {
                // Moving down from row 1 hid the slider and the spinner, so going back makes both
                // visible and restarts the stored spinner animation.
                sliderView.setVisibility(View.VISIBLE);
  loadingIcon.setVisibility(View.VISIBLE);
loadingIcon.startAnimation(loadingAnimation);
 recyclerRow1.j0(0);
// Reset slider and manually focus first child
sliderPosition = 0;
sliderView.setCurrentPagePosition(sliderPosition);

// holders maps each slide position to the holder last bound there; when the first slide has no
// holder yet, no focus request is made.
if (sliderAdapter != null && sliderAdapter.holders != null) {
    Global5SeriesActivity.SliderViewHolder holder = 
        sliderAdapter.holders.get(sliderPosition);
    if (holder != null) {
        holder.view.requestFocus();
    }
}

sliderView.g();
focusOnSlider = true;
focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;

            } else if (focusOnRow2) {
// Header 3, two rows below the new focus, is hidden and row 1's header is shown.
header3Layout.setVisibility(View.GONE);
header1Layout.setVisibility(View.VISIBLE);

recyclerRow2.j0(0);
                position1 = ZERO;
layoutManager1.smoothScrollToPosition(recyclerRow1, null, position1);
if (adapter1 != null) {
recyclerRow1.post(new FocusRequestRunnable1(this,  position1, ZERO));
}
focusOnSlider = false;
focusOnRow1 = true;
focusOnRow2 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;
            } else if (focusOnRow3) {
header4Layout.setVisibility(View.GONE);
header2Layout.setVisibility(View.VISIBLE);
recyclerRow3.j0(0);
position2 = ZERO;
layoutManager2.smoothScrollToPosition(recyclerRow2, null, position2);

if (adapter2 != null) {
recyclerRow2.post(new FocusRequestRunnable3(this,  position2, ZERO));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;
focusOnRow2 = true;
            } else if (focusOnRow4) {
header5Layout.setVisibility(View.GONE);
header3Layout.setVisibility(View.VISIBLE);
recyclerRow4.j0(0);
position3 = ZERO;
layoutManager3.smoothScrollToPosition(recyclerRow3, null, position3);

if (adapter3 != null) {
recyclerRow3.post(new FocusRequestRunnable2(this,  position3, 1));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 =  focusOnRow4 = focusOnRow5 = false;
focusOnRow3 = true;
            } else if (focusOnRow5) {
recyclerRow5.j0(0);
position4 = ZERO;
layoutManager4.smoothScrollToPosition(recyclerRow4, null, position4);

if (adapter4 != null) {
recyclerRow4.post(new FocusRequestRunnable1(this,  position4, 1));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = focusOnRow3 =  focusOnRow5 = false;
focusOnRow4 = true;
            }
            return true;

        // Down moves focus one level lower, but only when the target row's RecyclerView exists,
        // which means its first page load has started; otherwise the key is consumed and focus
        // stays where it is.
        case KeyEvent.KEYCODE_DPAD_DOWN:

        // Leaving the slider also needs at least one loaded slide.
        if (focusOnSlider && sliderCount > 0 && recyclerRow1 != null) {
    sliderView.f();
    sliderView.setCurrentPagePosition(0);
    position1 = ZERO;
    layoutManager1.smoothScrollToPosition(recyclerRow1, null, position1);

    if (adapter1 != null) {
        recyclerRow1.post(new FocusRequestRunnable3(this,  position1, 1));
    }

    focusOnSlider = false;
    focusOnRow1 = true;
    focusOnRow2 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;
} else if (focusOnRow1 && recyclerRow2 != null) {
// Row 1 to row 2 hides the slider and the spinner and clears the spinner's animation; DPAD_UP from
// row 1 restores both.
loadingIcon.setVisibility(View.GONE);
loadingIcon.clearAnimation();
sliderView.setVisibility(View.GONE);
header2Layout.setVisibility(View.VISIBLE);
recyclerRow1.j0(0);
                position2 = ZERO;
layoutManager2.smoothScrollToPosition(recyclerRow2, null, position2);
if (adapter2 != null) {
recyclerRow2.post(new FocusRequestRunnable2(this,  position2, 2));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow3 = focusOnRow4 = focusOnRow5 = false;
                focusOnRow2 = true;
            } else if (focusOnRow2 && recyclerRow3 != null) {
header1Layout.setVisibility(View.GONE);
header3Layout.setVisibility(View.VISIBLE);
recyclerRow2.j0(0);
position3 = ZERO;
layoutManager3.smoothScrollToPosition(recyclerRow3, null, position3);

if (adapter3 != null) {
recyclerRow3.post(new FocusRequestRunnable1(this,  position3, 2));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = focusOnRow4 = focusOnRow5 = false;
focusOnRow3 = true;
            } else if (focusOnRow3 && recyclerRow4 != null) {
header2Layout.setVisibility(View.GONE);
header4Layout.setVisibility(View.VISIBLE);
recyclerRow3.j0(0);
position4 = ZERO;
layoutManager4.smoothScrollToPosition(recyclerRow4, null, position4);

if (adapter4 != null) {
recyclerRow4.post(new FocusRequestRunnable3(this,  position4, 2));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow5 = false;
focusOnRow4 = true;
            } else if (focusOnRow4 && recyclerRow5 != null) {
header3Layout.setVisibility(View.GONE);
header5Layout.setVisibility(View.VISIBLE);
recyclerRow4.j0(0);
position5 = ZERO;
layoutManager5.smoothScrollToPosition(recyclerRow5, null, position5);

if (adapter5 != null) {
recyclerRow5.post(new FocusRequestRunnable2(this,  position5, 3));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow4 = false;
focusOnRow5 = true;
}
return true;

// Left steps back one item in the focused unit and clamps at 0; unlike DPAD_RIGHT, it has no time
// limit between presses.
case KeyEvent.KEYCODE_DPAD_LEFT:
    if (focusOnSlider) {
    sliderView.g();

        // At slide 0 the decrement gives -1, which is set back to 0, so pressing left on the first
        // slide refocuses it.
        sliderPosition--;
        if (sliderPosition < 0) {
            sliderPosition = 0;
        }
        sliderView.setCurrentPagePosition(sliderPosition);

        // Force focus to the active item
        if (sliderAdapter != null && sliderAdapter.holders != null) {
            Global5SeriesActivity.SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
            
            if (holder != null) {
                holder.view.requestFocus();
            }
        }

    focusOnSlider = true;

    focusOnRow1 = false;
    focusOnRow2 = false;
    focusOnRow3 = false;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow1) {
    // At position 0 the decrement gives -1, and the <= 0 check sets it back to 0, so the row
    // scrolls to its first item and refocuses it.
    position1--;
    if (position1 <= 0) position1 = ZERO;
    layoutManager1.smoothScrollToPosition(recyclerRow1, null, position1);
    if (adapter1 != null) {
recyclerRow1.post(new FocusRequestRunnable2(this,  position1, 0));
}
focusOnSlider = false;
focusOnRow1 = true;
    focusOnRow2 = false;
    focusOnRow3 = false;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow2) {
position2--;
if (position2 <= 0) position2 = 0;
layoutManager2.smoothScrollToPosition(recyclerRow2, null, position2);
if (adapter2 != null) {
recyclerRow2.post(new FocusRequestRunnable1(this,  position2, 3));
}
focusOnSlider = false;
focusOnRow1 = false;
focusOnRow2 = true;
focusOnRow3 = false;
focusOnRow4 = false;
focusOnRow5 = false;
} else if (focusOnRow3) {
position3--;
                    if (position3 <= 0) position3 = 0;
layoutManager3.smoothScrollToPosition(recyclerRow3, null, position3);
if (adapter3 != null) {
recyclerRow3.post(new FocusRequestRunnable3(this,  position3, 3));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = false;
    focusOnRow3 = true;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow4) {
position4--;
                    if (position4 <= 0) position4 = 0;
layoutManager4.smoothScrollToPosition(recyclerRow4, null, position4);
if (adapter4 != null) {
recyclerRow4.post(new FocusRequestRunnable2(this,  position4, 4));
}
focusOnSlider =  focusOnRow1 = focusOnRow2 = focusOnRow3 = false;
focusOnRow4 = true;
focusOnRow5 = false;
} else if (focusOnRow5) {
position5--;
                    if (position5 <= 0) position5 = 0;
layoutManager5.smoothScrollToPosition(recyclerRow5, null, position5);
if (adapter5 != null) {
recyclerRow5.post(new FocusRequestRunnable1(this,  position5, 4));
}
focusOnSlider =  focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow4 = false;
focusOnRow5 = true;
}
return true;

    // Right steps forward. In the rows, each move must come at least 150 ms after the previous
    // one, timed across all rows through lastKeyNavMillis, and a press inside that window is
    // consumed without moving; the slider has no such limit.
    case KeyEvent.KEYCODE_DPAD_RIGHT:

    if (focusOnSlider) {

        sliderView.g();

        // Move to next slide
            sliderPosition++;

            // Clamp at the last slide
            if (sliderPosition >= sliderCount) {
                // With sliderCount 10 and sliderPosition 9, the increment gives 10 and is set back
                // to 9; with no slides, the position stays 0.
                sliderPosition = sliderCount > 0 ? sliderCount - 1 : 0;
            }

        // Update visual indicator
            sliderView.setCurrentPagePosition(sliderPosition);

        // Force focus to the active item
            if (sliderAdapter != null && sliderAdapter.holders != null) {
                Global5SeriesActivity.SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                
                if (holder != null) {
                    holder.view.requestFocus();
                }
            }

    // Keep slider focused
    focusOnSlider = true;

    focusOnRow1 = false;
    focusOnRow2 = false;
    focusOnRow3 = false;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow1 && itemCount1 > 0) {
    if (System.currentTimeMillis() - lastKeyNavMillis < 150) return true; lastKeyNavMillis = System.currentTimeMillis();
    // Example: 50 parsed items plus View All make itemCount1 51; from position 49 or 50, the
    // increment is clamped to 50.
    position1++; if (position1 >= itemCount1 - 1) position1 = itemCount1 - 1;
layoutManager1.smoothScrollToPosition(recyclerRow1, null, position1);
if (adapter1 != null) {
recyclerRow1.post(new FocusRequestRunnable3(this,  position1, 4));
}
focusOnSlider = false;
focusOnRow1 = true;
    focusOnRow2 = false;
    focusOnRow3 = false;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow2 && itemCount2 > 0) {
if (System.currentTimeMillis() - lastKeyNavMillis < 150) return true; lastKeyNavMillis = System.currentTimeMillis();
position2++; if (position2 >= itemCount2 - 1) position2 = itemCount2 - 1;
layoutManager2.smoothScrollToPosition(recyclerRow2, null, position2);
if (adapter2 != null) {
recyclerRow2.post(new FocusRequestRunnable2(this,  position2, 5));
}
focusOnSlider = false;
focusOnRow1 = false;
             focusOnRow2 = true;
    focusOnRow3 = false;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow3 && itemCount3 > 0) {
if (System.currentTimeMillis() - lastKeyNavMillis < 150) return true; lastKeyNavMillis = System.currentTimeMillis();
position3++; if (position3 >= itemCount3 - 1) position3 = itemCount3 - 1;
layoutManager3.smoothScrollToPosition(recyclerRow3, null, position3);
if (adapter3 != null) {
recyclerRow3.post(new FocusRequestRunnable1(this,  position3, 5));
}
focusOnSlider = false;
focusOnRow1 = focusOnRow2 = false;
             focusOnRow3 = true;
    focusOnRow4 = false;
    focusOnRow5 = false;
} else if (focusOnRow4 && itemCount4 > 0) {
if (System.currentTimeMillis() - lastKeyNavMillis < 150) return true; lastKeyNavMillis = System.currentTimeMillis();
position4++; if (position4 >= itemCount4 - 1) position4 = itemCount4 - 1;
layoutManager4.smoothScrollToPosition(recyclerRow4, null, position4);
if (adapter4 != null) {
recyclerRow4.post(new FocusRequestRunnable3(this,  position4, 5));
}
focusOnSlider =  focusOnRow1 = focusOnRow2 = focusOnRow3 = false;
focusOnRow4 = true;
focusOnRow5 = false;
} else if (focusOnRow5 && itemCount5 > 0) {
if (System.currentTimeMillis() - lastKeyNavMillis < 150) return true; lastKeyNavMillis = System.currentTimeMillis();
position5++; if (position5 >= itemCount5 - 1) position5 = itemCount5 - 1;
layoutManager5.smoothScrollToPosition(recyclerRow5, null, position5);
if (adapter5 != null) {
recyclerRow5.post(new FocusRequestRunnable2(this,  position5, 6));
}
focusOnSlider =  focusOnRow1 = focusOnRow2 = focusOnRow3 = focusOnRow4 = false;
focusOnRow5 = true;
}
            return true;

// ENTER falls through to DPAD_CENTER. Both click focusedView, and when no row item has been
// recorded the key is simply consumed.
case KeyEvent.KEYCODE_ENTER:

case KeyEvent.KEYCODE_DPAD_CENTER:
    if (focusedView != null) {
        focusedView.performClick();
    }

            return true;

// Back finishes only this activity, unlike the gate exits, which call finishAffinity.
case KeyEvent.KEYCODE_BACK:
    finish();
    return  true;
    }
    // Any key not listed, such as volume or media keys, gets the default handling.
    return super.dispatchKeyEvent(event);
}

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with checkSessionValid in onResume, so the session check does not redirect while
        // the screen is in the background; clearing sessionRef lets the next call skip its removal
        // step.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

/**
 * Requests one page of 50 items for row 1 from source, the base URL built in onCreate, and appends
 * the results to items1. Page 1 also creates the list, adapter, layout manager and scroll
 * listener, so it must be the first call; later pages come only from that listener, with page1
 * already incremented. loadSource2Page to loadSource5Page repeat this for their own rows.
 */
public final void loadSource1Page(int page, String source) {

    // Set before the request so the scroll listener cannot start another page for this row until
    // onSuccess or onError clears it.
    loading1 = true;

// Example: page 3 with base S gives S&page=3&limit=50.
String url = UrlBuilder.concat(
    source,
    "&page=",
    page,
    "&limit=50"
);

    // INIT ONLY ON FIRST PAGE
    if (page == 1) {

        // A new list replaces any earlier contents, and the adapter created next is bound to it.
        items1 = new ArrayList<>();

        recyclerRow1 = findViewById(R.id.recyclerRow1);
        adapter1 = new FirstRowAdapter(items1);

        // Orientation 0 is horizontal, and false keeps the normal item order.
        layoutManager1 = new LinearLayoutManager(this, 0, false);

        recyclerRow1.setLayoutManager(layoutManager1);
        recyclerRow1.setAdapter(adapter1);

            // Start shimmer only for first page
        shimmerRow1.o0();

        // Scroll listener (ONLY ONCE)
    recyclerRow1.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    // Added only with page 1, so each row has a single listener. It captures source, the base URL
    // without a page query, so every later page is built from the same base.
    @Override
    public void onScrolled(
            androidx.recyclerview.widget.RecyclerView rv,
            int dx,
            int dy
    ) {
        LinearLayoutManager lm =
                (LinearLayoutManager) rv.getLayoutManager();

        if (lm == null) return;

        // Prefetch trigger: with 51 items, a last visible position of 31 or more starts the next
        // page, while loading1 and hasMore1 block duplicate requests and requests past the end.
        int last = lm.findLastVisibleItemPosition();

    if (last >= items1.size() - 20
            && !loading1
            && hasMore1) {

        loading1 = true;
        // page1 advances before the request; onError rolls it back.
        page1++;
        loadSource1Page(page1, source);
    }
}
});
}

// The appended part goes after the page query, and buildSignedUrl then produces the final URL from
// the whole builder.
StringBuilder query = DatabaseHelper.newBuilder(url);

// Add signature (dynamic API)
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", query);

// Build final signed URL + token
String signedUrl = DatabaseHelper.buildSignedUrl(deviceGuard, query);

// The callbacks capture page, which decides whether to reset the adapter or append, and which page
// to roll back to on error.
apiClient.fetchJsonObject(signedUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {
try {
    // A response without a data array is treated as an empty page, not as an error.
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
        data = new JSONArray();
    }

    // Recorded before appending, so notifyItemRangeInserted gets the index where the new batch
    // starts.
    int previousSize = items1.size();

    for (int i = 0; i < data.length(); i++) {

        JSONObject obj = data.getJSONObject(i);

        SeriesMetadata item = new SeriesMetadata();
// A non-empty row source overrides the source field of each item.
item.setSource(
    (source1 != null && !source1.isEmpty())
        ? source1
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

// Season id fallback order: season_id, then the first entry of seasons, then series_id. For
// example, series_id 7 with seasons [{season_id 3}] yields 3, and with no seasons it yields 7.
String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

        items1.add(item);
}

// If first page, "Add View All" entry at position 0
if (page == 1) {
// Computed before addViewAllEntry and counts the entry it inserts: 50 parsed items give 51. An
// empty first page inserts nothing, yet itemCount1 is still 1.
itemCount1 = items1.size() + 1;
Global5SeriesActivity.addViewAllEntry(Global5SeriesActivity.this, items1);
// A full refresh, because the View All entry inserted at index 0 shifts every position.
adapter1.notifyDataSetChanged();
shimmerRow1.hideShimmerAdapter();

} else {
// On later pages items1 already holds View All, so its size is the full count.
itemCount1 = items1.size();
    // Example: with 51 items before and 50 parsed, positions 51 to 100 are reported as inserted.
    adapter1.notifyItemRangeInserted(previousSize, data.length());
}

    // Order of precedence: an explicit hasMore flag, then page times 50 against total, then
    // whether this page returned anything. With total 120, page 2 gives 100 < 120 and paging
    // continues, while page 3 gives 150 and stops it; the long cast keeps the product from
    // overflowing int.
    if (response.has("hasMore")) {
        hasMore1 = response.optBoolean("hasMore", false);
    } else if (response.has("total")) {
        int total = response.optInt("total", 0);
        hasMore1 = ((long) page1 * 50) < total;
    } else {
        hasMore1 = data.length() > 0;
    }

    loading1 = false;

} catch (JSONException e) {
        // loading1 is cleared so that a parse failure does not block the scroll listener.
        e.printStackTrace();
        loading1 = false;
}
}
@Override
public void onError(String error) {

    // Rolls page1 back to the page before the failed one, so the next scroll trigger increments
    // back to it and retries. A failed page 3 sets page1 to 2; a failed page 1 leaves it at 1.
    loading1 = false;
    if (page > 1) page1 = page - 1;

    // Stop shimmer even if the request fails
    if (shimmerRow1 != null) {
        shimmerRow1.hideShimmerAdapter();
    }
}

        });
}
/**
 * Same flow as loadSource1Page for row 2, with row 2's fields, views and adapter.
 */
public final void loadSource2Page(int page, String source) {

    loading2 = true;

    String url = UrlBuilder.concat(
    source,
    "&page=",
    page,
    "&limit=50"
);

    // INIT ONLY ON FIRST PAGE
    if (page == 1) {

        items2 = new ArrayList<>();

        recyclerRow2 = findViewById(R.id.recyclerRow2);
        adapter2 = new SecondRowAdapter(items2);

        layoutManager2 = new LinearLayoutManager(this, 0, false);

        recyclerRow2.setLayoutManager(layoutManager2);
        recyclerRow2.setAdapter(adapter2);

            // Start shimmer only for first page
        shimmerRow2.o0();

        // Scroll listener (ONLY ONCE)
        recyclerRow2.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    @Override
    public void onScrolled(
            androidx.recyclerview.widget.RecyclerView rv,
            int dx,
            int dy
    ) {
        LinearLayoutManager lm =
                (LinearLayoutManager) rv.getLayoutManager();

        if (lm == null) return;

        int last = lm.findLastVisibleItemPosition();

        if (last >= items2.size() - 20
                && !loading2
                && hasMore2) {

        loading2 = true;
        page2++;
        loadSource2Page(page2, source);
    }
}
});
}

StringBuilder query =  DatabaseHelper.newBuilder(url);

// Add signature (dynamic API)
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", query);

// Build final signed URL + token
String signedUrl = DatabaseHelper.buildSignedUrl(deviceGuard, query);

apiClient.fetchJsonObject(signedUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {
try {
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
        data = new JSONArray();
    }

    int previousSize = items2.size();

    for (int i = 0; i < data.length(); i++) {

        JSONObject obj = data.getJSONObject(i);

        SeriesMetadata item = new SeriesMetadata();
item.setSource(
    (source2 != null && !source2.isEmpty())
        ? source2
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

        items2.add(item);
}

// If first page, "Add View All" entry at position 0
if (page == 1) {
itemCount2 = items2.size() + 1;
Global5SeriesActivity.addViewAllEntry(Global5SeriesActivity.this, items2);
adapter2.notifyDataSetChanged();
shimmerRow2.hideShimmerAdapter();

} else {
itemCount2 = items2.size();
    adapter2.notifyItemRangeInserted(previousSize,  data.length());
}

    if (response.has("hasMore")) {
        hasMore2 = response.optBoolean("hasMore", false);
    } else if (response.has("total")) {
        int total = response.optInt("total", 0);
        hasMore2 = ((long) page2 * 50) < total;
    } else {
        hasMore2 = data.length() > 0;
    }

    loading2 = false;

} catch (JSONException e) {
        e.printStackTrace();
        loading2 = false;
}
}
@Override
public void onError(String error) {

    loading2 = false;
    if (page > 1) page2 = page - 1;

    // Stop shimmer even if the request fails
    if (shimmerRow2 != null) {
        shimmerRow2.hideShimmerAdapter();
    }
}

        });
}
/**
 * Same flow as loadSource1Page for row 3, with row 3's fields, views and adapter.
 */
public final void loadSource3Page(int page, String source) {

    loading3 = true;

    String url = UrlBuilder.concat(
    source,
    "&page=",
    page,
    "&limit=50"
);

    // INIT ONLY ON FIRST PAGE
        if (page == 1) {

        items3 = new ArrayList<>();

        recyclerRow3 = findViewById(R.id.recyclerRow3);
        adapter3 = new ThirdRowAdapter(items3);

        layoutManager3 = new LinearLayoutManager(this, 0, false);

        recyclerRow3.setLayoutManager(layoutManager3);
        recyclerRow3.setAdapter(adapter3);

            // Start shimmer only for first page
        shimmerRow3.o0();

        // Scroll listener (ONLY ONCE)
        recyclerRow3.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    @Override
    public void onScrolled(
            androidx.recyclerview.widget.RecyclerView rv,
            int dx,
            int dy
    ) {
        LinearLayoutManager lm =
                (LinearLayoutManager) rv.getLayoutManager();

        if (lm == null) return;

        int last = lm.findLastVisibleItemPosition();

        if (last >= items3.size() - 20
                && !loading3
                && hasMore3) {

        loading3 = true;
        page3++;
        loadSource3Page(page3, source);
    }
}
});
}

StringBuilder query = DatabaseHelper.newBuilder(url);

// Add signature (dynamic API)
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", query);

// Build final signed URL + token
String signedUrl = DatabaseHelper.buildSignedUrl(deviceGuard, query);

apiClient.fetchJsonObject(signedUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {
try {
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
        data = new JSONArray();
    }

    int previousSize = items3.size();

    for (int i = 0; i < data.length(); i++) {

        JSONObject obj = data.getJSONObject(i);

        SeriesMetadata item = new SeriesMetadata();
item.setSource(
    (source3 != null && !source3.isEmpty())
        ? source3
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

        items3.add(item);
}

// If first page, "Add View All" entry at position 0
if (page == 1) {
itemCount3 = items3.size() + 1;
Global5SeriesActivity.addViewAllEntry(Global5SeriesActivity.this, items3);
adapter3.notifyDataSetChanged();
shimmerRow3.hideShimmerAdapter();

} else {
itemCount3 = items3.size();
    adapter3.notifyItemRangeInserted(previousSize,  data.length());
}

    if (response.has("hasMore")) {
        hasMore3 = response.optBoolean("hasMore", false);
    } else if (response.has("total")) {
        int total = response.optInt("total", 0);
        hasMore3 = ((long) page3 * 50) < total;
    } else {
        hasMore3 = data.length() > 0;
    }

    loading3 = false;

} catch (JSONException e) {
        e.printStackTrace();
        loading3 = false;
}
}
@Override
public void onError(String error) {

    loading3 = false;
    if (page > 1) page3 = page - 1;

    // Stop shimmer even if the request fails
    if (shimmerRow3 != null) {
        shimmerRow3.hideShimmerAdapter();
    }
}

        });
}
/**
 * Same flow as loadSource1Page for row 4, with row 4's fields, views and adapter.
 */
public final void loadSource4Page(int page, String source) {

    loading4 = true;

    String url = UrlBuilder.concat(
    source,
    "&page=",
    page,
    "&limit=50"
);

    // INIT ONLY ON FIRST PAGE
        if (page == 1) {

        items4 = new ArrayList<>();

        recyclerRow4 = findViewById(R.id.recyclerRow4);
        adapter4 = new FourthRowAdapter(items4);

        layoutManager4 = new LinearLayoutManager(this, 0, false);

        recyclerRow4.setLayoutManager(layoutManager4);
        recyclerRow4.setAdapter(adapter4);

            // Start shimmer only for first page
        shimmerRow4.o0();

        // Scroll listener (ONLY ONCE)
        recyclerRow4.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    @Override
    public void onScrolled(
            androidx.recyclerview.widget.RecyclerView rv,
            int dx,
            int dy
    ) {
        LinearLayoutManager lm =
                (LinearLayoutManager) rv.getLayoutManager();

        if (lm == null) return;

        int last = lm.findLastVisibleItemPosition();

        if (last >= items4.size() - 20
                && !loading4
                && hasMore4) {

        loading4 = true;
        page4++;
        loadSource4Page(page4, source);
    }
}
});
}

StringBuilder query =  DatabaseHelper.newBuilder(url);

// Add signature (dynamic API)
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", query);

// Build final signed URL + token
String signedUrl = DatabaseHelper.buildSignedUrl(deviceGuard, query);

apiClient.fetchJsonObject(signedUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {
try {
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
        data = new JSONArray();
    }

    int previousSize = items4.size();

    for (int i = 0; i < data.length(); i++) {

        JSONObject obj = data.getJSONObject(i);

        SeriesMetadata item = new SeriesMetadata();
item.setSource(
    (source4 != null && !source4.isEmpty())
        ? source4
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

        items4.add(item);
}

// If first page, "Add View All" entry at position 0
if (page == 1) {
itemCount4 = items4.size() + 1;
Global5SeriesActivity.addViewAllEntry(Global5SeriesActivity.this, items4);
adapter4.notifyDataSetChanged();
shimmerRow4.hideShimmerAdapter();

} else {
itemCount4 = items4.size();
    adapter4.notifyItemRangeInserted(previousSize,  data.length());
}

    if (response.has("hasMore")) {
        hasMore4 = response.optBoolean("hasMore", false);
    } else if (response.has("total")) {
        int total = response.optInt("total", 0);
        hasMore4 = ((long) page4 * 50) < total;
    } else {
        hasMore4 = data.length() > 0;
    }

    loading4 = false;

} catch (JSONException e) {
        e.printStackTrace();
        loading4 = false;
}
}
@Override
public void onError(String error) {

    loading4 = false;
    if (page > 1) page4 = page - 1;

    // Stop shimmer even if the request fails
    if (shimmerRow4 != null) {
        shimmerRow4.hideShimmerAdapter();
    }
}

        });
}
/**
 * Same flow as loadSource1Page for row 5, with row 5's fields, views and adapter.
 */
public final void loadSource5Page(int page, String source) {

    loading5 = true;
    String url = UrlBuilder.concat(
    source,
    "&page=",
    page,
    "&limit=50"
);

    // INIT ONLY ON FIRST PAGE
        if (page == 1) {

        items5 = new ArrayList<>();

        recyclerRow5 = findViewById(R.id.recyclerRow5);
        adapter5 = new FifthRowAdapter(items5);

        layoutManager5 = new LinearLayoutManager(this, 0, false);

        recyclerRow5.setLayoutManager(layoutManager5);
        recyclerRow5.setAdapter(adapter5);

            // Start shimmer only for first page
        shimmerRow5.o0();

        // Scroll listener (ONLY ONCE)
        recyclerRow5.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    @Override
    public void onScrolled(
            androidx.recyclerview.widget.RecyclerView rv,
            int dx,
            int dy
    ) {
        LinearLayoutManager lm =
                (LinearLayoutManager) rv.getLayoutManager();

        if (lm == null) return;

        int last = lm.findLastVisibleItemPosition();

        if (last >= items5.size() - 20
                && !loading5
                && hasMore5) {

        loading5 = true;
        page5++;
        loadSource5Page(page5, source);
    }
}
});
}

StringBuilder query = DatabaseHelper.newBuilder(url);

// Add signature (dynamic API)
DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", query);

// Build final signed URL + token
String signedUrl = DatabaseHelper.buildSignedUrl(deviceGuard, query);

apiClient.fetchJsonObject(signedUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {
try {
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
        data = new JSONArray();
    }

    int previousSize = items5.size();

    for (int i = 0; i < data.length(); i++) {

        JSONObject obj = data.getJSONObject(i);

        SeriesMetadata item = new SeriesMetadata();
item.setSource(
    (source5 != null && !source5.isEmpty())
        ? source5
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

        items5.add(item);
}

// If first page, "Add View All" entry at position 0
if (page == 1) {
itemCount5 = items5.size() + 1;
Global5SeriesActivity.addViewAllEntry(Global5SeriesActivity.this, items5);
adapter5.notifyDataSetChanged();
shimmerRow5.hideShimmerAdapter();

} else {
itemCount5 = items5.size();
    adapter5.notifyItemRangeInserted(previousSize,  data.length());
}

    if (response.has("hasMore")) {
        hasMore5 = response.optBoolean("hasMore", false);
    } else if (response.has("total")) {
        int total = response.optInt("total", 0);
        hasMore5 = ((long) page5 * 50) < total;
    } else {
        hasMore5 = data.length() > 0;
    }

    loading5 = false;

} catch (JSONException e) {
        e.printStackTrace();
        loading5 = false;
}
}
@Override
public void onError(String error) {

    loading5 = false;
    if (page > 1) page5 = page - 1;

    // Stop shimmer even if the request fails
    if (shimmerRow5 != null) {
        shimmerRow5.hideShimmerAdapter();
    }
}

        });
}
/**
 * Puts a View All entry at index 0 of a non-empty list unless the first item is already named View
 * All, so calling it twice does not add a second entry. An empty list is left as it is.
 */
public static void addViewAllEntry(Global5SeriesActivity activity, ArrayList<SeriesMetadata> itemsList) {
        if (itemsList.size() > 0 && !(itemsList.get(0).getName() != null && itemsList.get(0).getName().equals("View All"))) {
        SeriesMetadata viewAllItem = new SeriesMetadata();
viewAllItem.setSource("");
viewAllItem.setContent_type("");
viewAllItem.setSeason_id("");
viewAllItem.setName("View All");
viewAllItem.setLogo("https://i.imgur.com/ECzOUXl.png");
viewAllItem.setLogo_h("");
viewAllItem.setPlot("");
viewAllItem.setYg("");
viewAllItem.setCast("");
viewAllItem.setDirector("");

        itemsList.add(0, viewAllItem);
}
}

/**
 * Sets up the slider and its adapter, then requests finalUrl and fills sliderItems with up to 10
 * slides; onCreate calls it at most once, through one of its two exclusive branches.
 */
public final void loadSliderData(String finalUrl) {

    sliderShimmer = findViewById(R.id.shimmerLayoutTopGames);

sliderItems = DatabaseHelper.createList(sliderShimmer, 0);
// Replaces the apiClient made in onCreate; the row loads start after this call, so they also use
// this instance.
apiClient = new VolleyRequester(this);
    sliderView = findViewById(R.id.imageSlider);
sliderAdapter = new SliderAdapter(sliderItems);
sliderView.setSliderAdapter(sliderAdapter);

// ----- CAROUSEL SETTINGS -----

            // Indicator animation
sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);

sliderView.setSliderTransformAnimation(
        SliderTransform.SIMPLETRANSFORMATION
);
sliderView.setAutoCycleDirection(0);

            // Dots colors
sliderView.setIndicatorSelectedColor(Color.WHITE);
sliderView.setIndicatorUnselectedColor(Color.GRAY);

            // Auto-scroll
sliderView.setScrollTimeInSec(2);
// Auto cycling is on, with the 2 second scroll time set just above.
sliderView.setAutoCycle(true);
sliderView.f();

apiClient.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {

    @Override
    public void onSuccess(JSONObject response) {

    try {

        // Unlike the row loads, a missing data array throws here. The catch then skips notifying
        // the adapter and showing the slider, and continues to hide the shimmer.
        JSONArray dataArray = response.getJSONArray("data");

        // Takes at most the first 10 entries, even when the server returns more.
        for (int i = 0; i < dataArray.length() && i < 10; i++) {

            JSONObject obj = dataArray.getJSONObject(i);

            SeriesMetadata item = new SeriesMetadata();
item.setSource(
    (sliderSource != null && !sliderSource.isEmpty())
        ? sliderSource
        : obj.optString("source")
);
item.setContent_type(obj.optString("type"));
item.setSeries_id(obj.optString("series_id"));

String seasonId = obj.optString("season_id");

if (seasonId == null || seasonId.isEmpty()) {
    JSONArray seasons = obj.optJSONArray("seasons");
    if (seasons != null && seasons.length() > 0) {
        seasonId = seasons.optJSONObject(0).optString("season_id");
    }
}

if (seasonId == null || seasonId.isEmpty()) {
    seasonId = obj.optString("series_id");
}

item.setSeason_id(seasonId);
item.setName(obj.optString("name"));
item.setLogo(obj.optString("logo"));
item.setLogo_h(obj.optString("logo_h"));
item.setPlot(obj.optString("plot"));
item.setYg(obj.optString("yg"));
item.setCast(obj.optString("cast"));
item.setDirector(obj.optString("director"));

            sliderItems.add(item);
// Updated after each item, so a parse failure partway through leaves sliderCount equal to the
// number of slides already added.
sliderCount = sliderItems.size();
        }

    sliderAdapter.notifyDataSetChanged();
sliderView.setVisibility(View.VISIBLE);

} catch (JSONException e) {
        e.printStackTrace();
    }

    // Stop shimmer after banners loaded
sliderShimmer.setVisibility(View.GONE);
// Runs after the try block, so the shimmer is hidden after a successful load and after a parse
// failure alike.
sliderShimmer.hideShimmer();

}

@Override
public void onError(String error) {

    // Stop shimmer even on error (API failed / no network)
sliderShimmer.setVisibility(View.GONE);
    sliderShimmer.hideShimmer();

}

        });
}

/* ================= ROW 5 ================= */

public final class FifthRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Row 5 adapter over items5. It binds each poster with focus and click listeners and records
     * each bound holder by position; the four other row adapters work the same way and differ only
     * in their holder and listener classes.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    /**
     * Taken from the parent in onCreateViewHolder and used for Glide in onBindViewHolder;
     * RecyclerView creates a holder before binding it, so this is set by then.
     */
    public Context context;
    /**
     * Keyed by the position each holder was last bound to; a later bind at the same position
     * overwrites the entry.
     */
    public final SparseArray<FifthRowViewHolder> holders = DatabaseHelper.newSparseArray();
    public final List<SeriesMetadata> items;
    public final List<SeriesMetadata> filteredItems;
    public final String layoutKind;

    public FifthRowAdapter(ArrayList<SeriesMetadata> items) {
        this.items = items;
        // The same reference as items, so getItemCount() never takes the items fallback in the shown code.
        this.filteredItems = items;

        // Selects the item layout in onCreateViewHolder()
        this.layoutKind = "seriesHome";
    }

    @Override
    public final int getItemCount() {
        // items and filteredItems are the same list, so this returns the size of items5, View All
        // included.
        return filteredItems == null ? items.size() : filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
            int position
    ) {

        FifthRowViewHolder vh = (FifthRowViewHolder) holder;

        // Reads the item through getAdapterPosition, while the focus listener and the tag below
        // receive the position argument.
        SeriesMetadata item = filteredItems.get(vh.getAdapterPosition());

        // Focus animation
    vh.itemView.setOnFocusChangeListener(
        new Series5FocusListener(this,vh, position)
    );

        vh.itemView.setTag(position);

    vh.itemView.setOnClickListener(
        new Series5ClickListener(this, vh, item));

        // Correct ImageView selection for all layouts
        ImageView poster = vh.itemView.findViewById(R.id.image);
        // The item layouts name their poster view differently; image is tried first, then
        // moviePoster.
        if (poster == null) {
            poster = vh.itemView.findViewById(R.id.moviePoster);
        }

        RequestManager requestManager =
                com.bumptech.glide.Glide.with(context);

        DatabaseHelper.loadPoster(
                filteredItems.get(vh.getAdapterPosition()),
                requestManager,
                poster
        );

        holders.put(position, vh);

        // The slide-in animation restarts on every bind, including rebinding an item that scrolls
        // back into view.
        android.view.animation.Animation slideFromRight =
                android.view.animation.AnimationUtils.loadAnimation(
                        vh.itemView.getContext(),
                        R.anim.seriestv_slide_from_right
                );
        vh.itemView.startAnimation(slideFromRight);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;

        // layoutKind is final and the constructor sets it to seriesHome, so seriestv_home_item_row
        // is the layout inflated.
        if (layoutKind.equals("seriesHome")) {
            layoutRes = R.layout.seriestv_home_item_row;
        } else if(layoutKind.equals("EtvWin SeriesHome")){
            layoutRes = R.layout.etvwin_row_home_item;
        }else {
            layoutRes = R.layout.series_cell_etvwin2;
        }

        View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
        context = parent.getContext();

        FifthRowViewHolder holder = new FifthRowViewHolder(view);
        // Sets this class's own itemView field, which hides RecyclerView.ViewHolder.itemView; both
        // now refer to the same inflated view.
        holder.itemView = view;
        return holder;
    }
}

/* ================= ROW 4 ================= */

public final class FourthRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Row 4 adapter over items4; it works like FifthRowAdapter, with row 4's holder and listener
     * classes.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    public Context context;
    public final SparseArray<FourthRowViewHolder> holders = DatabaseHelper.newSparseArray();
    public final List<SeriesMetadata> items;
    public final List<SeriesMetadata> filteredItems;
    public final String layoutKind;

    public FourthRowAdapter(ArrayList<SeriesMetadata> items) {
        this.items = items;
        this.filteredItems = items;

        // Selects the item layout in onCreateViewHolder()
        this.layoutKind = "seriesHome";
    }

    @Override
    public final int getItemCount() {
        return filteredItems == null ? items.size() : filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
            int position
    ) {

        FourthRowViewHolder vh = (FourthRowViewHolder) holder;

        SeriesMetadata item = filteredItems.get(vh.getAdapterPosition());

        // Focus animation
    vh.itemView.setOnFocusChangeListener(
        new Global5SeriesFocusListener2(this,vh, position)
    );

        vh.itemView.setTag(position);

    vh.itemView.setOnClickListener(
        new Global5SeriesClickListener3(this, vh, item));

        // Correct ImageView selection for all layouts
        ImageView poster = vh.itemView.findViewById(R.id.image);
        if (poster == null) {
            poster = vh.itemView.findViewById(R.id.moviePoster);
        }

        RequestManager requestManager =
                com.bumptech.glide.Glide.with(context);

        DatabaseHelper.loadPoster(
                filteredItems.get(vh.getAdapterPosition()),
                requestManager,
                poster
        );

        holders.put(position, vh);

        android.view.animation.Animation slideFromRight =
                android.view.animation.AnimationUtils.loadAnimation(
                        vh.itemView.getContext(),
                        R.anim.seriestv_slide_from_right
                );
        vh.itemView.startAnimation(slideFromRight);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;

        if (layoutKind.equals("seriesHome")) {
            layoutRes = R.layout.seriestv_home_item_row;
        } else if(layoutKind.equals("EtvWin SeriesHome")){
            layoutRes = R.layout.etvwin_row_home_item;
        }else {
            layoutRes = R.layout.series_cell_etvwin2;
        }

        View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
        context = parent.getContext();

        FourthRowViewHolder holder = new FourthRowViewHolder(view);
        holder.itemView = view;
        return holder;
    }
}

public final class ThirdRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Row 3 adapter over items3; it works like FifthRowAdapter, with row 3's holder and listener
     * classes.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    public Context context;
    public final SparseArray<ThirdRowViewHolder> holders = DatabaseHelper.newSparseArray();
    public final List<SeriesMetadata> items;
    public final List<SeriesMetadata> filteredItems;
    public final String layoutKind;

    public ThirdRowAdapter(ArrayList<SeriesMetadata> items) {
        this.items = items;
        this.filteredItems = items;

        // Selects the item layout in onCreateViewHolder()
        this.layoutKind = "seriesHome";
    }

    @Override
    public final int getItemCount() {
        return filteredItems == null ? items.size() : filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
            int position
    ) {

        ThirdRowViewHolder vh = (ThirdRowViewHolder) holder;

        SeriesMetadata item = filteredItems.get(vh.getAdapterPosition());

        // Focus animation
    vh.itemView.setOnFocusChangeListener(
        new Global5FocusListener3(this,vh, position)
    );

        vh.itemView.setTag(position);

    vh.itemView.setOnClickListener(
        new Global5ItemClickListener(this, vh, item));

        // Correct ImageView selection for all layouts
        ImageView poster = vh.itemView.findViewById(R.id.image);
        if (poster == null) {
            poster = vh.itemView.findViewById(R.id.moviePoster);
        }

        RequestManager requestManager =
                com.bumptech.glide.Glide.with(context);

        DatabaseHelper.loadPoster(
                filteredItems.get(vh.getAdapterPosition()),
                requestManager,
                poster
        );

        holders.put(position, vh);

        android.view.animation.Animation slideFromRight =
                android.view.animation.AnimationUtils.loadAnimation(
                        vh.itemView.getContext(),
                        R.anim.seriestv_slide_from_right
                );
        vh.itemView.startAnimation(slideFromRight);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;

        if (layoutKind.equals("seriesHome")) {
            layoutRes = R.layout.seriestv_home_item_row;
        } else if(layoutKind.equals("EtvWin SeriesHome")){
            layoutRes = R.layout.etvwin_row_home_item;
        }else {
            layoutRes = R.layout.series_cell_etvwin2;
        }

        View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
        context = parent.getContext();

        ThirdRowViewHolder holder = new ThirdRowViewHolder(view);
        holder.itemView = view;
        return holder;
    }
}

public final class SecondRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Row 2 adapter over items2; it works like FifthRowAdapter, with row 2's holder and listener
     * classes.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    public Context context;         // store attached context
    public final SparseArray<SecondRowViewHolder> holders = DatabaseHelper.newSparseArray();
    public final List<SeriesMetadata> items;
    public final List<SeriesMetadata> filteredItems;
    public final String layoutKind;

    public SecondRowAdapter(ArrayList<SeriesMetadata> items) {
        this.items = items;
        this.filteredItems = items;

        // Selects the item layout in onCreateViewHolder()
        this.layoutKind = "seriesHome";
    }

    @Override
    public final int getItemCount() {
        return filteredItems == null ? items.size() : filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
            int position
    ) {

        SecondRowViewHolder vh = (SecondRowViewHolder) holder;

        SeriesMetadata item = filteredItems.get(vh.getAdapterPosition());

        // Focus animation
    vh.itemView.setOnFocusChangeListener(
        new Global5FocusScaleListener(this,vh, position)
    );

        vh.itemView.setTag(position);

    vh.itemView.setOnClickListener(
        new Global5SeriesClickListener2(this, vh, item));

        // Correct ImageView selection for all layouts
        ImageView poster = vh.itemView.findViewById(R.id.image);
        if (poster == null) {
            poster = vh.itemView.findViewById(R.id.moviePoster);
        }

        RequestManager requestManager =
                com.bumptech.glide.Glide.with(context);

        DatabaseHelper.loadPoster(
                filteredItems.get(vh.getAdapterPosition()),
                requestManager,
                poster
        );

        holders.put(position, vh);

        android.view.animation.Animation slideFromRight =
                android.view.animation.AnimationUtils.loadAnimation(
                        vh.itemView.getContext(),
                        R.anim.seriestv_slide_from_right
                );
        vh.itemView.startAnimation(slideFromRight);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;

        if (layoutKind.equals("seriesHome")) {
            layoutRes = R.layout.seriestv_home_item_row;
        } else if(layoutKind.equals("EtvWin SeriesHome")){
            layoutRes = R.layout.etvwin_row_home_item;
        }else {
            layoutRes = R.layout.series_cell_etvwin2;
        }

        View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
        context = parent.getContext();

        SecondRowViewHolder holder = new SecondRowViewHolder(view);
        holder.itemView = view;
        return holder;
    }
}

public final class FirstRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Row 1 adapter over items1; it works like FifthRowAdapter, with row 1's holder and listener
     * classes.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    public Context context;
    public final SparseArray<FirstRowViewHolder> holders = DatabaseHelper.newSparseArray();
    public final List<SeriesMetadata> items;
    public final List<SeriesMetadata> filteredItems;
    public final String layoutKind;

    public FirstRowAdapter(ArrayList<SeriesMetadata> items) {
        this.items = items;
        this.filteredItems = items;

        // Selects the item layout in onCreateViewHolder()
        this.layoutKind = "seriesHome";
    }

    @Override
    public final int getItemCount() {
        return filteredItems == null ? items.size() : filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {

        FirstRowViewHolder vh = (FirstRowViewHolder) holder;

        SeriesMetadata item = filteredItems.get(vh.getAdapterPosition());

        // Focus animation
    vh.itemView.setOnFocusChangeListener(
        new SeriesFocusListener4(this,vh, position)
    );

        vh.itemView.setTag(position);

    vh.itemView.setOnClickListener(
        new Global5SeriesClickListener(this, vh, item));

        // Correct ImageView selection for all layouts
        ImageView poster = vh.itemView.findViewById(R.id.image);
        if (poster == null) {
            poster = vh.itemView.findViewById(R.id.moviePoster);
        }

        RequestManager requestManager =
                com.bumptech.glide.Glide.with(context);

        DatabaseHelper.loadPoster(
                filteredItems.get(vh.getAdapterPosition()),
                requestManager,
                poster
        );

        holders.put(position, vh);

        Animation slideFromRight =
                AnimationUtils.loadAnimation(
                        vh.itemView.getContext(),
                        R.anim.seriestv_slide_from_right
                );
        vh.itemView.startAnimation(slideFromRight);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;

        if (layoutKind.equals("seriesHome")) {
            layoutRes = R.layout.seriestv_home_item_row;
        } else if(layoutKind.equals("EtvWin SeriesHome")){
            layoutRes = R.layout.etvwin_row_home_item;
        }else {
            layoutRes = R.layout.series_cell_etvwin2;
        }

        View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
        context = parent.getContext();

        FirstRowViewHolder holder = new FirstRowViewHolder(view);
        holder.itemView = view;
        return holder;
    }
}

public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
    /**
     * Slider adapter over sliderItems; dispatchKeyEvent reads holders to request focus on the
     * slide at sliderPosition.
     */
    public final Global5SeriesActivity activity = Global5SeriesActivity.this;

    public final SparseArray<SliderViewHolder> holders = new SparseArray<>();
    public final List<SeriesMetadata> items;

    public SliderAdapter(ArrayList<SeriesMetadata> items) {
this.items = items;
    }

    @Override
    public final int getCount() {
        // Grows as loadSliderData appends slides, up to 10.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(
        com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder holder,
        int position
    ) {
        SliderViewHolder vh = (SliderViewHolder) holder;
        SeriesMetadata item = items.get(position);
vh.view.setOnFocusChangeListener(
new Global5SeriesFocusListener(this, vh));

        View v=vh.view;

v.setTag(position);

        // The click listener receives the item bound at this position.
        v.setOnClickListener(new EpisodeClickListener2(item));

        // Poster
        ImageView img = v.findViewById(R.id.imgPoster);
        // Slides load the horizontal logo, logo_h, through Glide with the application context,
        // whereas the row adapters load their posters through DatabaseHelper.loadPoster.
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(items.get(position).getLogo_h())
                .into(img);

        // Title
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(items.get(position).getName());

        // Year | Genre
        TextView tvYear = v.findViewById(R.id.tvYearRowtt);
        tvYear.setText(items.get(position).getYg());

        VerticalMarqueeTextView tvPlot =
                v.findViewById(R.id.tvPlotTopt);

        tvPlot.setText(items.get(position).getPlot());

        // Marquee logic
        if (tvPlot.getLayout() != null) {

            // Runs only once the plot view has a layout; before that, neither branch runs and
            // sliderTextExpanded keeps its value. A 9-line plot starts the marquee and sets the
            // flag, while an 8-line one stops it and clears the flag.
            if (tvPlot.getLineCount() > 8) {

                tvPlot.startMarquee();
                sliderTextExpanded = true;

            } else {

                // If slider changed and this slide has no long text
                    tvPlot.stopMarquee();
                    sliderTextExpanded = false;

            }
        }

        // Overwrites any earlier holder for this slide position, so the key handler focuses the
        // most recently bound view.
        holders.put(position, vh);
    }

    @Override
    public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = DatabaseHelper.inflate(parent, R.layout.gse_slider_item_card, parent, false);
SliderViewHolder vh = new SliderViewHolder(view);
// view is set right after construction to the inflated root, the same view passed to super.
vh.view = view;
return vh;
    }
}

public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {

    public View view;  // Root slider item

    public SliderViewHolder(View itemView) {
        super(itemView);
    }
}

public final class FifthRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Hides RecyclerView.ViewHolder.itemView. The adapter assigns it the same view right after
     * construction, and the adapter code reads only this field through its holder type.
     */
    public View itemView;
    public FifthRowViewHolder(View itemView) {
        super(itemView);
    }
}

public final class FourthRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemView;
    public FourthRowViewHolder(View itemView) {
        super(itemView);
    }
}

public final class ThirdRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemView;
    public ThirdRowViewHolder(View itemView) {
        super(itemView);
    }
}

public final class SecondRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemView;
    public SecondRowViewHolder(View itemView) {
        super(itemView);
    }
}

public final class FirstRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemView;
    public FirstRowViewHolder(View itemView) {
        super(itemView);
    }
}
}
