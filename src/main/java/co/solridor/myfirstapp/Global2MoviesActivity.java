/*
 * Runs a TV-remote browse screen with an auto-cycling image slider on top and two horizontal
 * poster rows below, each filled from a paged JSON endpoint named by intent extras. onCreate
 * passes a chain of device and account gates (rooted device, VPN, device verification, account
 * expiry) and loads content only when every gate passes; a failing gate redirects or finishes the
 * task instead. Request URLs are built from the stored user value, decrypted fragments, the source
 * path and page parameters, then sent through VolleyRequester, whose callbacks turn each "data"
 * entry into a Movie and notify the matching adapter. dispatchKeyEvent keeps three focus flags and
 * one position per section in step with the views as the remote moves between slider, row 1 and
 * row 2. A Firebase listener on the account's tv node is re-attached on each resume and detached
 * in onDestroy.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;
import unnamed.ItemFocusRunnable;
import unnamed.ListFocusRunnable;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SectionFocusRunnable;
import unnamed.SliderTransform;
import unnamed.DisabledRedirect;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class Global2MoviesActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    // ==================== VIEW COMPONENTS ====================
    public CenteringRecyclerView source1RecyclerView;
    /**
     * Both rows are looked up only when their first page is requested, so they stay null when the
     * matching intent extra is absent; the key handler reaches them only in focus states that
     * follow a successful setup.
     */
    public CenteringRecyclerView source2RecyclerView;

    /**
     * Placeholder lists shown while a row's first page loads; each is hidden once that page
     * succeeds or fails.
     */
    public com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerSource1;
    public com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerSource2;
    public ShimmerFrameLayout sliderShimmer;

    /**
     * Adapters are rebuilt by each page-1 load and wrap the same ArrayList that the network
     * callbacks append to, so notifying the adapter is enough to show new items.
     */
    public Source1Adapter source1Adapter;
    public Source2Adapter source2Adapter;
    public SliderAdapter sliderAdapter;

    /**
     * Horizontal layout managers created with their rows; the key handler scrolls through them and
     * checks them for null before moving focus down.
     */
    public LinearLayoutManager source1LayoutManager;
    public LinearLayoutManager source2LayoutManager;

    // ==================== NETWORK COMPONENTS ====================
    public VolleyRequester apiClient;

    /**
     * Looked up in onCreate for the initial focus and again in loadSlider, so the field refers to
     * the same slider view in both places.
     */
    public SliderView sliderView;

    /**
     * Kept hidden until slider data arrives, then faded in; arrow keys show or hide it as focus
     * moves between the two rows.
     */
    public ImageView loadingImage;
    public Animation fadeInAnimation;

    // ==================== DATA & USER ====================
    public FirebaseUser authUser;
    /**
     * ENTER and DPAD_CENTER click this view when it is non-null; nothing in this class assigns it.
     */
    public android.view.View focusedButton;
    /**
     * Backing lists shared with the adapters; the two row lists gain a header item at index 0
     * after their first page is parsed.
     */
    public ArrayList<Movie> source1Items;
    public ArrayList<Movie> source2Items;
    public ArrayList<Movie> sliderItems;

    /**
     * Read right after the first checkSessionAndRedirect call; the session listener compares the
     * stored device id against it.
     */
    public String androidId;
    /**
     * Used once in onCreate to obtain the device id passed to the device verification call.
     */
    public DeviceIdProvider deviceIdProvider;
    /**
     * Built in onCreate before the VPN check and rebuilt on each resume when VPNs are blocked; it
     * is the first argument to the DatabaseHelper calls that read keys and decrypt URL fragments.
     */
    public FirebaseHelper vpnChecker;
    public String userId;
    /**
     * Timestamp of the last accepted right-arrow press inside a row; presses within 150 ms of it
     * are swallowed, and both rows share this one value.
     */
    public long lastKeyTime = 0;
    /**
     * Filled from intent extras; any of them can be null, which decides whether the slider and
     * each row are loaded at all.
     */
    public String mainSourceName, sliderSource, source1Name, source1, source2Name, source2;

    // ==================== PAGINATION ====================
    public int source1Page = 1;
    /**
     * Last page requested for each row; the scroll listener increments it before fetching and the
     * error callback rolls it back so the same page is retried.
     */
    public int source2Page = 1;
    /**
     * Set for the whole life of a request so the scroll listener, which fires many times per
     * scroll, cannot start a second fetch for the same row.
     */
    public boolean loadingSource1 = false;
    public boolean loadingSource2 = false;
    /**
     * Updated after every successful page from the response's paging fields; once false, scrolling
     * near the end no longer requests pages.
     */
    public boolean hasMoreSource1 = true;
    public boolean hasMoreSource2 = true;

    // ==================== FOCUS MANAGEMENT ====================
    public boolean sliderFocused = false;
    public boolean source1Focused = false;
    public boolean source2Focused = false;
    /**
     * Index of the focused item in each section, clamped to the valid range by the key handler; UP
     * and DOWN reset the target section to 0.
     */
    public int source1Position = 0;
    public int source2Position = 0;
    public int sliderPosition = 0;
    /**
     * Item counts the key handler clamps against; for the rows they include the header, so a first
     * page of 50 items gives a count of 51.
     */
    public int source1Count;
    public int source2Count;
    public int sliderCount;
    /**
     * Shared by all slider pages, so it records whether the most recently bound long plot started
     * its marquee, not the state of each page.
     */
    public boolean sliderTextMarquee = false;
    /**
     * Kept so the previous listener can be detached before a new one is added and again in
     * onDestroy.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Watches the account's tv node for the stored device id and sends the user back to PMLA when
     * it no longer matches this device. It does nothing while authUser is null; during onCreate it
     * runs before authUser is assigned, so the listener is first attached by the call in onResume.
     */
    public final void checkSessionAndRedirect() {
        if (authUser != null) {
            // Detaching first stops repeated onResume calls from stacking listeners on the node.
            if (sessionListener != null) sessionRef.removeEventListener(sessionListener);
            // Path is users, then the logged-in phone from Prefs, then tv; the key name read from
            // it comes from AppConfig.
            sessionRef = DatabaseHelper
                    .getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionRef.addValueEventListener(sessionListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            String tdIdKey = AppConfig.fbTdid;
                            // A snapshot without the key leaves the session alone, so a node that
                            // was never written does not log anyone out.
                            if (DatabaseHelper.hasKey(vpnChecker, tdIdKey, snapshot)) {
                                String tdId = (String) DatabaseHelper.getValueAs(vpnChecker, tdIdKey, snapshot, String.class);
                                // Fires on the first snapshot and on every later change, so a
                                // login on another device that rewrites the id ends this session
                                // as soon as the update arrives.
                                if (!tdId.equals(androidId)) {
                                    // Logged in account doesn't belong to this device
                                    Intent intent = new Intent(Global2MoviesActivity.this, PMLA.class);
                                    // CLEAR_TOP with CLEAR_TASK plus finishAffinity removes this
                                    // screen and its task, so BACK cannot return here after the
                                    // redirect.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
        }
    }

    // ==================== LIFECYCLE METHODS ====================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Gates run in a fixed order: rooted device, then VPN, then device verification, then
        // account expiry; content loads only in the innermost branch, and each earlier failure
        // leaves this activity finishing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global2_movies);
        // Applies window insets to the content root before any view is looked up.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();

        // A rooted device goes to RootedActivity with the task cleared and loads nothing.
        if (rootDetector.isRooted()) {
            Intent it = new Intent(Global2MoviesActivity.this, RootedActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
            finishAffinity();
        } else {
            {
                // Created here because both the VPN branch and all later DatabaseHelper calls in
                // this method depend on it.
                vpnChecker = new FirebaseHelper(this);
                // The VPN check is skipped entirely when AppConfig allows VPNs.
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent it = new Intent(Global2MoviesActivity.this, VPNActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                    finishAffinity();
                } else {
                    DeviceIdProvider provider = deviceIdProvider;
                    String deviceId = provider.getDeviceId(Global2MoviesActivity.this);
                    // A device that fails verification simply finishes the task with no redirect
                    // screen.
                    if (!DatabaseHelper.verifyDevice(vpnChecker, AppConfig.natValue, deviceId)) {
                        finishAffinity();
                    } else {
                        checkSessionAndRedirect();
                        androidId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        // The expiry is a string of epoch seconds and the clock is converted from
                        // milliseconds to match; for example an expiry of 5000 passes while the
                        // current time is below 5000 seconds. Long.parseLong throws
                        // NumberFormatException when the stored value is not numeric.
                        if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > System.currentTimeMillis() / 1000) {
                            // Firebase is set up and the current user read only for active
                            // accounts, so authUser stays null on every other path and onStart
                            // redirects to login.
                            FirebaseApp.initializeApp(this);
                            authUser = FirebaseAuth.getInstance().getCurrentUser();
                            userId = Prefs.getInstance(this).getSValue();
                            Intent intent = getIntent();
                            mainSourceName = intent.getStringExtra("main_source_name");
                            sliderSource = intent.getStringExtra("slider_source");
                            source1Name = intent.getStringExtra("1_source_name");
                            source1 = intent.getStringExtra("1_source");
                            source2Name = intent.getStringExtra("2_source_name");
                            source2 = intent.getStringExtra("2_source");

                            // Set section titles
                            TextView sectionTitle = findViewById(R.id.seriesSectionTitle);
                            // A null or empty main name falls back to "Series".
                            String sectionName = mainSourceName;
                            if (sectionName != null && !sectionName.isEmpty()) {
                                sectionTitle.setText(mainSourceName);
                            } else {
                                sectionTitle.setText("Series");
                            }

                            // The row titles replace only a null name; an empty string is shown as
                            // is, unlike the main title.
                            TextView section1Title = findViewById(R.id.section1Title);
                            if (section1Title != null) {
                                String name1 = source1Name;
                                section1Title.setText(name1 != null ? source1Name : "Source 1");
                            }

                            TextView section2Title = findViewById(R.id.section2Title);
                            if (section2Title != null) {
                                String name2 = source2Name;
                                section2Title.setText(name2 != null ? source2Name : "Source 2");
                            }

                            apiClient = new VolleyRequester(this);

                            // The image is hidden here and revealed once slider data or row
                            // navigation calls for it.
                            loadingImage = findViewById(R.id.bottomLeftImage);
                            fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                            loadingImage.setVisibility(View.GONE);

                            shimmerSource1 = findViewById(R.id.shimmerSource1);
                            shimmerSource2 = findViewById(R.id.shimmerSource2);

                            // Load slider from the slider source, else from the first source
                            if (sliderSource != null) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(userId);
                                // URL parts are joined in order: user value, decrypted fragment,
                                // source path, first-page parameters, a second decrypted fragment
                                // and a fresh token from FirebaseHelper.
                                DatabaseHelper.appendDecrypted(vpnChecker, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", builder);
                                String sliderDirect = UrlBuilder.concat(builder, sliderSource, "&page=1&limit=10");
                                StringBuilder sb = DatabaseHelper.newBuilder(sliderDirect);
                                DatabaseHelper.appendDecrypted(vpnChecker, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
                                String token = FirebaseHelper.buildToken();
                                sb.append(token);
                                loadSlider(sb.toString());
                            } else if (source1 != null) {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(userId);
                                DatabaseHelper.appendDecrypted(vpnChecker, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sb2);
                                String sliderFromSource1 = UrlBuilder.concat(sb2, source1, "&page=1&limit=10");
                                StringBuilder sb3 = DatabaseHelper.newBuilder(sliderFromSource1);
                                DatabaseHelper.appendDecrypted(vpnChecker, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb3);
                                String token2 = FirebaseHelper.buildToken();
                                sb3.append(token2);
                                loadSlider(sb3.toString());
                            }

                            // Row base URLs hold only the user value, a decrypted fragment and the
                            // source path; loadSource1Page and loadSource2Page add paging, the
                            // second fragment and signing on each request, so later pages reuse
                            // this same base.
                            if (source1 != null) {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(userId);
                                DatabaseHelper.appendDecrypted(vpnChecker, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sb4);
                                sb4.append(source1);
                                loadSource1Page(1, sb4.toString());
                            }

                            if (source2 != null) {
                                StringBuilder sb5 = new StringBuilder();
                                sb5.append(userId);
                                DatabaseHelper.appendDecrypted(vpnChecker, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", sb5);
                                sb5.append(source2);
                                loadSource2Page(1, sb5.toString());
                            }

                            // The slider starts with focus, matching the flag the key handler
                            // reads on the first arrow press.
                            sliderFocused = true;
                            sliderView = findViewById(R.id.imageSlider);
                            sliderView.requestFocus();
                        } else {
                            // An expired account has its status set to inactive, and
                            // DisabledRedirect runs whether that write succeeds or fails, so the
                            // user is moved on either way.
                            DatabaseReference ref = DatabaseHelper.getReference("users",
                                    Prefs.getInstance(this).getLogPhone());
                            DatabaseHelper.updateChild(vpnChecker, AppConfig.fbStatus, ref, "inactive")
                                    .addOnSuccessListener(new DisabledRedirect(this))
                                    .addOnFailureListener(new DisabledRedirect(this));
                        }
                    }
                }
            }
        }

        // Registered on every path through onCreate, including those that have already started a
        // redirect and finished the task.
        ActivityCallback listener = new ActivityCallback(this);
        ListenerRegistry.register(this, listener);
    }

    @Override
    public final void onStart() {
        // authUser is null unless the account-active branch of onCreate ran, so any failed gate
        // also sends the user to LoginActivity here.
        super.onStart();
        FirebaseUser currentUser = authUser;
        if (currentUser == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            FirebaseUser user = authUser;
            // Reloads the signed-in user's data from Firebase so changes made on the server are
            // picked up.
            user.reload();
        }
        // Starts the helper's observation of the user setting on every start.
        vpnChecker.observeUserSetting();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN gate is repeated on each resume, with a fresh helper, so connecting a VPN while
        // the app is in the background blocks the screen on return.
        if (!AppConfig.vpnAllowed) {
            vpnChecker = new FirebaseHelper(Global2MoviesActivity.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(Global2MoviesActivity.this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            }
        }
        // Re-attaches the session listener; the call detaches any previous one first.
        checkSessionAndRedirect();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up and repeats of other actions go to the default
        // dispatch. Handled keys return true so the framework's own focus search never runs.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);
        switch (event.getKeyCode()) {

            // In the slider, LEFT steps back one page and clamps at 0, so 0 becomes -1 and then 0
            // again; focus moves to the page's holder only if that page has been bound.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (sliderFocused) {
                    sliderView.g();
                    if (--sliderPosition < 0) sliderPosition = 0;
                    sliderView.setCurrentPagePosition(sliderPosition);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                        if (holder != null) holder.itemView.requestFocus();
                    }
                    sliderFocused = true; source1Focused = false; source2Focused = false;
                } else if (!source1Focused) {
                    if (source2Focused) {
                        // Decrement and clamp at 0, then scroll and post focus; the position is
                        // copied into a local so later presses do not change the target of an
                        // already posted runnable.
                        if (--source2Position <= 0) source2Position = 0;
                        source2LayoutManager.smoothScrollToPosition(source2RecyclerView, null, source2Position);
                        if (source2Adapter != null) {
                            final int savedPos2 = source2Position;
                            // Posted to the row's message queue so it runs after the scroll
                            // request has been queued, using the position captured now.
                            source2RecyclerView.post(new SectionFocusRunnable(this, savedPos2, 0));
                        }
                        sliderFocused = false; source1Focused = false; source2Focused = true;
                    }
                } else {
                    // Same step-back-and-clamp for row 1; for example position 1 becomes 0 and
                    // position 0 stays 0.
                    if (--source1Position <= 0) source1Position = 0;
                    source1LayoutManager.smoothScrollToPosition(source1RecyclerView, null, source1Position);
                    if (source1Adapter != null) {
                        final int savedPos1 = source1Position;
                        source1RecyclerView.post(new ItemFocusRunnable(this, savedPos1, 0));
                    }
                    sliderFocused = false; source1Focused = true; source2Focused = false;
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT in the slider advances one page and clamps at sliderCount - 1; with 10
                // items, 9 becomes 10 and is clamped back to 9, and with no items the position
                // stays 0.
                if (sliderFocused) {
                    sliderView.g();
                    sliderPosition++;
                    if (sliderPosition >= sliderCount) sliderPosition = sliderCount > 0 ? sliderCount - 1 : 0;
                    sliderView.setCurrentPagePosition(sliderPosition);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                        if (holder != null) holder.itemView.requestFocus();
                    }
                    sliderFocused = true; source1Focused = false; source2Focused = false;
                } else if (source1Focused && source1Count > 0) {
                    if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                    lastKeyTime = System.currentTimeMillis();
                    source1Position++;
                    if (source1Position >= source1Count - 1) source1Position = source1Count - 1;
                    source1LayoutManager.smoothScrollToPosition(source1RecyclerView, null, source1Position);
                    if (source1Adapter != null) {
                        final int savedPos = source1Position;
                        source1RecyclerView.post(new ListFocusRunnable(this, savedPos, 0));
                    }
                    sliderFocused = false; source1Focused = true; source2Focused = false;
                } else if (source2Focused && source2Count > 0) {
                    if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                    lastKeyTime = System.currentTimeMillis();
                    source2Position++;
                    if (source2Position >= source2Count - 1) source2Position = source2Count - 1;
                    source2LayoutManager.smoothScrollToPosition(source2RecyclerView, null, source2Position);
                    if (source2Adapter != null) {
                        final int savedPos2 = source2Position;
                        source2RecyclerView.post(new ItemFocusRunnable(this, savedPos2, 1));
                    }
                    sliderFocused = false; source1Focused = false; source2Focused = true;
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                // UP from the slider stays in the slider and returns it to page 0.
                if (sliderFocused) {
                    sliderView.f();
                    sliderView.setCurrentPagePosition(0);
                    sliderFocused = true; source1Focused = false; source2Focused = false;
                } else if (source1Focused) {
                    source1RecyclerView.j0(0);
                    sliderPosition = 0;
                    sliderView.setCurrentPagePosition(0);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                        if (holder != null) holder.itemView.requestFocus();
                    }
                    sliderView.g();
                    sliderFocused = true; source1Focused = false; source2Focused = false;
                } else if (source2Focused) {
                    loadingImage.setVisibility(View.VISIBLE);
                    loadingImage.startAnimation(fadeInAnimation);
                    source2RecyclerView.j0(0);
                    source1Position = 0;
                    source1LayoutManager.smoothScrollToPosition(source1RecyclerView, null, 0);
                    if (source1Adapter != null) {
                        final int savedPos = source1Position;
                        source1RecyclerView.post(new SectionFocusRunnable(this, savedPos, 1));
                    }
                    sliderFocused = false; source1Focused = true; source2Focused = false;
                    sliderView.setVisibility(View.VISIBLE);
                    findViewById(R.id.section2Title).setVisibility(View.GONE);
                    source2RecyclerView.setVisibility(View.GONE);
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // DOWN leaves the slider only when it has items and row 1 has been set up;
                // otherwise the key is consumed with no change.
                if (sliderFocused && sliderCount > 0 && source1LayoutManager != null) {
                    sliderView.f();
                    sliderView.setCurrentPagePosition(0);
                    source1Position = 0;
                    source1LayoutManager.smoothScrollToPosition(source1RecyclerView, null, 0);
                    if (source1Adapter != null) {
                        final int savedPos = source1Position;
                        source1RecyclerView.post(new ListFocusRunnable(this, savedPos, 1));
                    }
                    sliderFocused = false; source1Focused = true; source2Focused = false;
                } else if (source1Focused && source2LayoutManager != null) {
                    loadingImage.setVisibility(View.GONE);
                    loadingImage.clearAnimation();
                    source1RecyclerView.j0(0);
                    source2Position = 0;
                    source2LayoutManager.smoothScrollToPosition(source2RecyclerView, null, 0);
                    if (source2Adapter != null) {
                        final int savedPos = source2Position;
                        source2RecyclerView.post(new ItemFocusRunnable(this, savedPos, 2));
                    }
                    sliderFocused = false; source1Focused = false; source2Focused = true;
                    sliderView.setVisibility(View.GONE);
                    findViewById(R.id.section2Title).setVisibility(View.VISIBLE);
                    source2RecyclerView.setVisibility(View.VISIBLE);
                }
                return true;

            // Both confirm keys click the tracked view and are consumed even when none is set.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (focusedButton != null) {
                    focusedButton.performClick();
                }
                return true;

            // BACK finishes only this activity, unlike the gate redirects, which clear the whole
            // task.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final void onDestroy() {
        // Detaches the session listener so it cannot start a redirect after the screen is gone.
        if (sessionListener != null) sessionRef.removeEventListener(sessionListener);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Sets up the slider view and adapter on an empty list, then fetches up to 10 entries and
     * appends them. The shimmer is hidden when the request ends, whether it succeeded, failed or
     * could not be parsed.
     */
    public final void loadSlider(String sliderUrl) {
        sliderShimmer = findViewById(R.id.sliderShimmer);
        int maxSliderItems = 0;
        sliderItems = DatabaseHelper.createList(sliderShimmer,
                maxSliderItems);

        // Replaces the client created in onCreate; the row loads that follow use this new
        // instance.
        apiClient = new VolleyRequester(this);

        sliderView = findViewById(R.id.imageSlider);

        // The adapter wraps sliderItems itself, so the items appended by the callback appear after
        // notifyDataSetChanged.
        sliderAdapter = new SliderAdapter(sliderItems);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        // Auto-cycle advances every 2 seconds in the direction given by 0.
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();

        apiClient.fetchJsonObject(sliderUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    org.json.JSONArray jsonArray = response.getJSONArray("data");
                    // Stops at 10 entries even if the response holds more; getJSONArray throws
                    // when "data" is missing, which lands in the catch below.
                    for (int i = 0; i < jsonArray.length() && i < 10; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        Movie movie = new Movie();

                        // The slider source wins when it is non-empty; otherwise each entry's own
                        // "source" is used, which is the case when the slider was filled from row
                        // 1's source.
                        String sliderLinkSource = sliderSource;
                        if (sliderLinkSource != null && !sliderLinkSource.isEmpty()) {
                            movie.setSource(sliderSource);
                        } else {
                            movie.setSource(obj.optString("source"));
                        }
                        movie.setId(obj.optString("series_id"));

                        // The season id is taken from "season_id", then from the first element of
                        // "seasons", then from "series_id"; for example an entry with no season
                        // fields and series_id "s7" ends with "s7". optString returns "" for
                        // missing keys, so the empty checks cover that case.
                        String seasonId = obj.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            org.json.JSONArray seasons = obj.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                JSONObject firstSeason = seasons.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        String seriesId = obj.optString("series_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = seriesId;
                        }
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setLogo_h(obj.optString("logo_h"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        // Fields read with an explicit "" default behave like the one-argument
                        // reads: a missing key yields an empty string.
                        movie.setOriginal_source(obj.optString("original_source", ""));
                        movie.setYear(obj.optString("year", ""));
                        movie.setGenre(obj.optString("genre", ""));
                        movie.setVideo(obj.optString("video", ""));
                        movie.setWv_url(obj.optString("wv_url", ""));
                        movie.setExtn(obj.optString("extn", ""));
                        movie.setSec(obj.optString("sec", ""));
                        movie.setHeaders(obj.optString("headers", ""));

                        sliderItems.add(movie);
                        // Updated per item so the key handler's clamp always matches the list
                        // size, even if parsing stops part way.
                        sliderCount = sliderItems.size();
                    }
                    // Reached only when the whole array parsed; a mid-loop JSONException leaves
                    // the items added so far in the list without notifying the adapter.
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);
                    loadingImage.setVisibility(View.VISIBLE);
                    loadingImage.startAnimation(fadeInAnimation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the shimmer goes away on parse failure as well as on
                // success.
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }

            @Override
            public void onError(String errorMessage) {
                // A failed request only hides the shimmer; the slider keeps its empty list and
                // sliderCount stays unchanged.
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }
        });
    }

    /**
     * Loads one page of 50 items for row 1; page 1 also builds the row, its adapter and its scroll
     * listener. For page 3 the URL is the base followed by "&page=3&limit=50", then a decrypted
     * fragment and signing.
     */
    public final void loadSource1Page(int page, String baseUrl) {
        loadingSource1 = true;
        String sourceUrl = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");

        // Page 1 starts a fresh list, so any items from an earlier page-1 load are dropped with
        // the old adapter.
        if (page == 1) {
            source1Items = new ArrayList<Movie>();
            source1RecyclerView = findViewById(R.id.source1RecyclerView);
            source1Adapter = new Source1Adapter(source1Items);
            source1LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            source1RecyclerView.setLayoutManager(source1LayoutManager);
            source1RecyclerView.setAdapter(source1Adapter);

            shimmerSource1.o0();

            source1RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Prefetches when the last visible index is within 20 of the list end;
                        // with 51 items, reaching index 31 starts page 2. The flag is set before
                        // the call so the next scroll event cannot trigger the same page.
                        if (lastVisible >= source1Items.size() - 20 && !loadingSource1 && hasMoreSource1) {
                            loadingSource1 = true;
                            // The page counter is incremented before the request, and baseUrl is
                            // the value captured from the page-1 call.
                            loadSource1Page(++source1Page, baseUrl);
                        }
                    }
                }
            });
        }

        // Every page, including the first, is finished the same way: fragment appended, then the
        // whole URL passed to buildSignedUrl.
        StringBuilder sb = DatabaseHelper.newBuilder(sourceUrl);
        DatabaseHelper.appendDecrypted(vpnChecker, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String built = DatabaseHelper.buildSignedUrl(vpnChecker, sb);
        apiClient.fetchJsonObject(
                built, null,
                new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public void onError(String errorMessage) {
                        // Rolling back the counter makes the next scroll trigger retry the failed
                        // page; if page 3 fails, the counter returns to 2 and the next ++ asks for
                        // 3 again.
                        loadingSource1 = false;
                        if (page > 1) source1Page = page - 1;
                        if (shimmerSource1 != null) shimmerSource1.hideShimmerAdapter();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // A missing "data" array is treated as an empty page instead of an
                            // error.
                            JSONArray data = response.optJSONArray("data");
                            if (data == null) {
                                data = new JSONArray();
                            }

                            // Recorded before appending so the range notification on later pages
                            // starts at the first new item.
                            int previousSize = source1Items.size();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);

                                Movie movie = new Movie();

                                if (source1 != null && !source1.isEmpty()) {
                                    movie.setSource(source1);
                                } else {
                                    movie.setSource(obj.optString("source"));
                                }
                                movie.setId(obj.optString("series_id"));

                                String seasonId = obj.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = obj.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        JSONObject firstSeason = seasons.optJSONObject(0);
                                        seasonId = firstSeason.optString("season_id");
                                    }
                                }
                                String seriesId = obj.optString("series_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = seriesId;
                                }
                                movie.setName(obj.optString("name"));
                                movie.setLogo(obj.optString("logo"));
                                movie.setLogo_h(obj.optString("logo_h"));
                                movie.setPlot(obj.optString("plot"));
                                movie.setCast(obj.optString("cast"));
                                movie.setDirector(obj.optString("director"));
                                movie.setOriginal_source(obj.optString("original_source", ""));
                                movie.setYear(obj.optString("year", ""));
                                movie.setGenre(obj.optString("genre", ""));
                                movie.setVideo(obj.optString("video", ""));
                                movie.setWv_url(obj.optString("wv_url", ""));
                                movie.setExtn(obj.optString("extn", ""));
                                movie.setSec(obj.optString("sec", ""));
                                movie.setHeaders(obj.optString("headers", ""));

                                source1Items.add(movie);
                            }

                            // The header goes in only after the first page's items are added, so
                            // it sits at index 0 and shifts every item by one; with 50 items the
                            // count becomes 51.
                            if (page == 1) {
                                source1Count = source1Items.size() + 1;
                                insertHeaderItem(source1Items);
                                source1Adapter.notifyDataSetChanged();
                                shimmerSource1.hideShimmerAdapter();
                            } else {
                                source1Count = source1Items.size();
                                // previousSize already includes the header, so the second page's
                                // 50 items are announced at positions 51 to 100, matching where
                                // they were appended.
                                source1Adapter.notifyItemRangeInserted(previousSize, data.length());
                            }

                            // Paging uses an explicit "hasMore" first, then "total" compared with
                            // pages times 50, then whether this page had any items. With a total
                            // of 120, page 2 gives 100 < 120 and continues, page 3 gives 150 < 120
                            // and stops; the long multiply keeps the product from overflowing int.
                            if (response.has("hasMore")) {
                                hasMoreSource1 = response.optBoolean("hasMore", false);
                            } else if (response.has("total")) {
                                int total = response.optInt("total", 0);
                                hasMoreSource1 = (source1Page * 50L) < (long) total;
                            } else {
                                hasMoreSource1 = data.length() > 0;
                            }

                            loadingSource1 = false;
                        } catch (JSONException e) {
                            // A parse failure clears the loading flag but leaves the page counter
                            // and hasMore as they were, so the next scroll asks for the following
                            // page.
                            e.printStackTrace();
                            loadingSource1 = false;
                        }
                    }

                }
        );
    }

    /**
     * Mirrors loadSource1Page for row 2, with its own list, adapter, layout manager, flags and
     * page counter, so the two rows page independently.
     */
    public final void loadSource2Page(int page, String baseUrl) {
        loadingSource2 = true;
        String sourceUrl = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");

        if (page == 1) {
            source2Items = new ArrayList<Movie>();
            source2RecyclerView = findViewById(R.id.source2RecyclerView);
            source2Adapter = new Source2Adapter(source2Items);
            source2LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            source2RecyclerView.setLayoutManager(source2LayoutManager);
            source2RecyclerView.setAdapter(source2Adapter);

            shimmerSource2.o0();

            source2RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Same 20-item prefetch margin as row 1, read from row 2's own list and
                        // flags.
                        if (lastVisible >= source2Items.size() - 20 && !loadingSource2 && hasMoreSource2) {
                            loadingSource2 = true;
                            loadSource2Page(++source2Page, baseUrl);
                        }
                    }
                }
            });
        }

        StringBuilder sb = DatabaseHelper.newBuilder(sourceUrl);
        DatabaseHelper.appendDecrypted(vpnChecker, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String built = DatabaseHelper.buildSignedUrl(vpnChecker, sb);
        apiClient.fetchJsonObject(
                built, null,
                new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public void onError(String errorMessage) {
                        loadingSource2 = false;
                        // Failed pages after the first roll the counter back for a retry; a failed
                        // first page only hides the shimmer.
                        if (page > 1) source2Page = page - 1;
                        if (shimmerSource2 != null) shimmerSource2.hideShimmerAdapter();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // Missing "data" again counts as an empty page, and with no paging
                            // fields an empty page ends the row.
                            JSONArray data = response.optJSONArray("data");
                            if (data == null) {
                                data = new JSONArray();
                            }

                            int previousSize = source2Items.size();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);

                                Movie movie = new Movie();

                                if (source2 != null && !source2.isEmpty()) {
                                    movie.setSource(source2);
                                } else {
                                    movie.setSource(obj.optString("source"));
                                }
                                movie.setId(obj.optString("series_id"));

                                String seasonId = obj.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = obj.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        JSONObject firstSeason = seasons.optJSONObject(0);
                                        seasonId = firstSeason.optString("season_id");
                                    }
                                }
                                String seriesId = obj.optString("series_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = seriesId;
                                }
                                movie.setName(obj.optString("name"));
                                movie.setLogo(obj.optString("logo"));
                                movie.setLogo_h(obj.optString("logo_h"));
                                movie.setPlot(obj.optString("plot"));
                                movie.setCast(obj.optString("cast"));
                                movie.setDirector(obj.optString("director"));
                                movie.setOriginal_source(obj.optString("original_source", ""));
                                movie.setYear(obj.optString("year", ""));
                                movie.setGenre(obj.optString("genre", ""));
                                movie.setVideo(obj.optString("video", ""));
                                movie.setWv_url(obj.optString("wv_url", ""));
                                movie.setExtn(obj.optString("extn", ""));
                                movie.setSec(obj.optString("sec", ""));
                                movie.setHeaders(obj.optString("headers", ""));

                                source2Items.add(movie);
                            }

                            // Row 2 also gets the header at index 0 on its first page, so its
                            // count equals the adapter's item count.
                            if (page == 1) {
                                source2Count = source2Items.size() + 1;
                                insertHeaderItem(source2Items);
                                source2Adapter.notifyDataSetChanged();
                                shimmerSource2.hideShimmerAdapter();
                            } else {
                                source2Count = source2Items.size();
                                source2Adapter.notifyItemRangeInserted(previousSize, data.length());
                            }

                            // Same precedence as row 1: "hasMore", then "total" against pages
                            // times 50, then a non-empty page.
                            if (response.has("hasMore")) {
                                hasMoreSource2 = response.optBoolean("hasMore", false);
                            } else if (response.has("total")) {
                                int total = response.optInt("total", 0);
                                hasMoreSource2 = (source2Page * 50L) < (long) total;
                            } else {
                                hasMoreSource2 = data.length() > 0;
                            }

                            loadingSource2 = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingSource2 = false;
                        }
                    }

                }
        );
    }

    /**
     * Prepends a blank Movie carrying only a logo image, so index 0 of each row shows that image
     * and parsed items start at index 1.
     */
    public final void insertHeaderItem(ArrayList<Movie> list) {
        int headerIndex = 0;
        Movie headerMovie = new Movie();
        headerMovie.setName("");
        headerMovie.setSource("");
        headerMovie.setLogo("https://i.imgur.com/ECzOUXl.png");
        headerMovie.setLogo_h("");
        headerMovie.setPlot("");
        headerMovie.setCast("");
        headerMovie.setDirector("");
        list.add(headerIndex, headerMovie);
    }

    /**
     * Serves slider pages from the shared slider list and remembers each bound holder by position
     * so the key handler can move focus onto it.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final Global2MoviesActivity activity = Global2MoviesActivity.this;

        public final List<Movie> items;
        /**
         * Filled in onBindViewHolder; pages never bound have no entry, which is why the key
         * handler checks for null.
         */
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();

        public SliderAdapter(ArrayList<Movie> items) {
            Object obj = FirebaseHelper.hexDigits;
            this.items = items;
        }

        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            int layoutRes;
            layoutRes = R.layout.item_slider;
            android.view.View view = DatabaseHelper.inflate(parent, layoutRes, parent,
                    false);

            SliderViewHolder holder = new SliderViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
            SliderViewHolder holder = (SliderViewHolder) viewHolder;
            // Each bind attaches a focus listener, a position tag and a click listener for this
            // page's movie, then loads logo_h with Glide and fills title, year and plot.
            Movie movie = items.get(position);
            holder.itemView.setOnFocusChangeListener(new Global2MoviesFocusListener(this, holder));

            android.view.View openIntent = holder.itemView;

            openIntent.setTag(position);

            openIntent.setOnClickListener(new MovieClickListener2(movie));

            ImageView imageView = openIntent.findViewById(R.id.sliderImageView);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(items.get(position).getLogo_h())
                    .into(imageView);

            ((TextView) openIntent.findViewById(R.id.sliderTitle))
                    .setText(items.get(position).getName());
            ((TextView) openIntent.findViewById(R.id.sliderYear))
                    .setText(items.get(position).getYear());
            VerticalMarqueeTextView vmarquee = openIntent.findViewById(R.id.sliderDesc);
            vmarquee.setText(items.get(position).getPlot());

            // Line counts exist only once the text view has been laid out, so a page bound before
            // layout skips the marquee check. More than 8 lines starts it; a shorter plot stops it
            // only when the shared flag says one was started.
            if (vmarquee.getLayout() != null) {
                if (vmarquee.getLineCount() > 8) {
                    vmarquee.startMarquee();
                    sliderTextMarquee = true;
                } else if (sliderTextMarquee) {
                    vmarquee.stopMarquee();
                    sliderTextMarquee = false;
                }
            }

            // Overwrites any earlier holder for the same position, so the map tracks the latest
            // bind.
            holders.put(position, holder);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    /**
     * Serves row 1 from the shared list, choosing a poster layout from its fixed key and recording
     * each bound holder by position.
     */
    public final class Source1Adapter extends RecyclerView.Adapter {
        public final Global2MoviesActivity activity = Global2MoviesActivity.this;
        public final Global2MoviesActivity outer = Global2MoviesActivity.this;

        public final List<Movie> items;
        /**
         * Refers to the same list as items, so both see every appended page and the header.
         */
        public final List<Movie> displayItems;
        public Context context;
        public final String layoutKey;
        /**
         * Holders keyed by adapter position; a recycled holder bound to a new position is stored
         * again under that position.
         */
        public final SparseArray<Source1ViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        /**
         * The layout key is always "seriesHome" here, so onCreateViewHolder picks item_poster.
         */
        public Source1Adapter(ArrayList<Movie> items) {
            String str = "seriesHome";
            this.items = items;
            this.displayItems = items;
            this.layoutKey = str;
        }

        @Override
        public int getItemCount() {
            // Falls back to items if displayItems were ever null; with the constructor above both
            // are the same non-null list.
            List<Movie> list = displayItems;
            if (list == null) {
                return items.size();
            }
            int size = list.size();
            return size;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            String s = layoutKey;
            int layoutIndex = 0;
            // "seriesHome" maps to item_poster, the second literal key to item_poster_first, and
            // any other key to item_poster1.
            if (s.equals("seriesHome")) {
            } else if (s.equals("EtvWin SeriesHome")) {
                layoutIndex = 1;
            } else {
                layoutIndex = 2;
            }

            switch (layoutIndex) {
                case 0:
                    layoutRes = R.layout.item_poster;
                    break;
                case 1:
                    layoutRes = R.layout.item_poster_first;
                    break;
                case 2:
                default:
                    layoutRes = R.layout.item_poster1;
                    break;
            }
            android.view.View view = DatabaseHelper.inflate(parent, layoutRes, parent,
                    false);

            // Captured from the parent so the Glide request in onBindViewHolder has a context; a
            // holder is always created before it is bound.
            context = parent.getContext();
            Source1ViewHolder holder = new Source1ViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Source1ViewHolder holder = (Source1ViewHolder) viewHolder;
            List<Movie> list = displayItems;
            Movie movie = list.get(position);

            // A new focus listener is attached on every bind so it carries the current position
            // rather than the one from the holder's previous use.
            holder.itemView.setOnFocusChangeListener(new Global2ScaleFocusListener(this, holder, position));

            android.view.View openIntent = holder.itemView;

            openIntent.setTag(position);

            openIntent.setOnClickListener(new MovieSourceClickListener2(this, holder, movie));

            // Layouts without posterImageView fall back to backdropImageView, so either poster
            // layout can be used with the same binding code.
            ImageView imageView = openIntent.findViewById(R.id.posterImageView);
            ImageView fallbackView = imageView;
            if (fallbackView == null) {
                fallbackView = openIntent.findViewById(R.id.backdropImageView);
            }
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), imageRequest, fallbackView);

            viewHolders.put(position, holder);
            // Plays the scale-in animation on every bind, including when a recycled view scrolls
            // back into the row.
            openIntent.startAnimation(
                    AnimationUtils.loadAnimation(openIntent.getContext(), R.anim.scale_in));
        }
    }

    /**
     * Serves row 2 the same way as Source1Adapter, with its own focus and click listeners and
     * holder map.
     */
    public final class Source2Adapter extends RecyclerView.Adapter {
        public final Global2MoviesActivity activity = Global2MoviesActivity.this;

        public final List<Movie> items;
        public final List<Movie> displayItems;
        public Context context;
        public final String layoutKey;
        public final SparseArray<Source2ViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public Source2Adapter(ArrayList<Movie> items) {
            String str = "seriesHome";
            this.items = items;
            this.displayItems = items;
            this.layoutKey = str;
        }

        @Override
        public int getItemCount() {
            List<Movie> list = displayItems;
            if (list == null) {
                return items.size();
            }
            int size = list.size();
            return size;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            String s = layoutKey;
            int layoutIndex = 0;
            // Same key-to-layout mapping as row 1; the constructor's fixed key again selects
            // item_poster.
            if (s.equals("seriesHome")) {
            } else if (s.equals("EtvWin SeriesHome")) {
                layoutIndex = 1;
            } else {
                layoutIndex = 2;
            }
            switch (layoutIndex) {
                case 0:
                    layoutRes = R.layout.item_poster;
                    break;
                case 1:
                    layoutRes = R.layout.item_poster_first;
                    break;
                case 2:
                default:
                    layoutRes = R.layout.item_poster1;
                    break;
            }
            android.view.View view = DatabaseHelper.inflate(parent, layoutRes, parent,
                    false);
            context = parent.getContext();
            Source2ViewHolder holder = new Source2ViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Source2ViewHolder holder = (Source2ViewHolder) viewHolder;
            List<Movie> list = displayItems;
            // Looks the item up by the holder's adapter position rather than the position
            // argument; during a normal bind the two are equal, while the tag and listeners use
            // the argument.
            Movie movie = list.get(holder.getAdapterPosition());
            holder.itemView.setOnFocusChangeListener(new MovieFocusListener2(this, holder, position));

            android.view.View openIntent = holder.itemView;

            openIntent.setTag(position);

            openIntent.setOnClickListener(new MovieItemClickListener5(this, holder, movie));

            ImageView imageView = openIntent.findViewById(R.id.posterImageView);
            ImageView fallbackView = imageView;
            if (fallbackView == null) {
                fallbackView = openIntent.findViewById(R.id.backdropImageView);
            }
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(holder.getAdapterPosition()), imageRequest, fallbackView);

            // Keyed by the position argument, as in row 1, so the key handler and focus code index
            // both maps the same way.
            viewHolders.put(position, holder);
            openIntent.startAnimation(
                    AnimationUtils.loadAnimation(openIntent.getContext(), R.anim.scale_in));
        }
    }

    /**
     * Declares its own itemView, which hides any inherited field of that name; onCreateViewHolder
     * sets it to the same view passed to super.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public android.view.View itemView;

        public SliderViewHolder(android.view.View view) {
            super(view);
        }
    }

    /**
     * Row 2's holder declares its own itemView, which hides RecyclerView.ViewHolder's field of the
     * same name; onCreateViewHolder assigns it the view passed to super, so both refer to one
     * view.
     */
    public final class Source2ViewHolder extends RecyclerView.ViewHolder {

        public android.view.View itemView;

        public Source2ViewHolder(android.view.View view) {
            super(view);
        }
    }

    /**
     * Same pattern for row 1: the declared itemView hides the inherited one and is set to the
     * constructor's view in onCreateViewHolder.
     */
    public final class Source1ViewHolder extends RecyclerView.ViewHolder {

        public android.view.View itemView;

        public Source1ViewHolder(android.view.View view) {
            super(view);
        }
    }

}
