/*
 * Builds a remote-controlled browsing screen with an auto-cycling slider and up to three
 * horizontal rows of series, each filled from paged JSON requests. onCreate runs the device gates
 * first; only when all of them pass does it read the row sources from the launching Intent, build
 * the request URLs and start the slider and row loads. Each row loader creates its adapter on page
 * 1 and attaches a scroll listener that fetches the next page near the end, sharing page, loading
 * and hasMore fields with the response callbacks. dispatchKeyEvent moves focus between the slider
 * and the rows through focus flags and positions, and uses the adapters' holder maps to request
 * focus. onResume and onPause attach and detach a database listener that leaves the screen when a
 * different device id is registered.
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

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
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

import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.FirebaseHelper;
import unnamed.SliderTransform;
import com.google.firebase.auth.FirebaseUser;
import unnamed.Prefs;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.DatabaseHelper;
import unnamed.WindowInsetsHelper;
import unnamed.ScrollPostRunnableC;
import unnamed.ScrollPostRunnable;
import com.google.firebase.FirebaseApp;
import unnamed.ScrollPostRunnableB;
import unnamed.DisabledRedirect3;
import unnamed.ActivityCallback;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import com.google.firebase.database.ValueEventListener;

/**
 * Every remote key is routed through dispatchKeyEvent, so focus moves follow the flags and
 * positions below rather than the views' own focus search.
 */
public class Global3ShortsActivity extends BaseActivity {


    /**
     * Supplies the id that verifyDevice checks in onCreate before any content is loaded.
     */
    public unnamed.DeviceIdProvider deviceInfoProvider;
    public static final int INITIAL_INDEX = 0;
    /**
     * Created in onCreate and created again in loadSliderItems; the row loaders run after the
     * slider load is started, so they use whichever instance was made last.
     */
    public unnamed.VolleyRequester apiClient;

    /**
     * Passed to every DatabaseHelper call that decrypts a path segment or builds a token. It is
     * created once the root check passes and created again in onResume when VPNs are not allowed.
     */
    public FirebaseHelper vpnManager;

    /**
     * Stays null unless the account-expiry check passes. A null user makes enforceSingleDevice
     * return at once and makes onStart send the user to the login screen.
     */
    public FirebaseUser currentUser;

    /**
     * deviceRef and deviceListener form a pair: a non-null listener is registered on deviceRef.
     * enforceSingleDevice replaces both, and onPause removes the listener and nulls it.
     */
    private DatabaseReference deviceRef;
    private ValueEventListener deviceListener;

    /**
     * These are filled from Intent extras in onCreate. A null source skips that row's load
     * entirely, and a null sliderSource makes the slider load from source1 instead.
     */
    public String baseUrl, mainSourceName, sliderSource, source1Name, source1, source2Name, source2, source3Name, source3;
    public Animation fadeInAnimation;
    public ImageView bannerImageView;
    public ShimmerRecyclerView shimmerList1, shimmerList2, shimmerList3;
    public String deviceId;

    /**
     * Time of the last accepted right press on a row, used for the 150 ms throttle in
     * dispatchKeyEvent.
     */
    public long lastKeyTime = 0;

    /**
     * DPAD_CENTER and ENTER click this view when it is not null; otherwise the key is consumed
     * with no action.
     */
    public View clickTarget;

    public Source1Adapter list1Adapter;
    public Source2Adapter list2Adapter;
    public Source3Adapter list3Adapter;
    public SliderView sliderView;
    public SliderAdapter sliderAdapter;
    public ShimmerFrameLayout loadingShimmer;
    public CenteringRecyclerView list1View, list2View, list3View;

    /**
     * These counts are the upper bound for right-key movement. After page 1 a row's count equals
     * its list size including the placeholder at index 0. sliderItemCount stays 0 until slider
     * items arrive, and while it is 0 a down press from the slider does nothing.
     */
    public int list1ItemCount, list2ItemCount, list3ItemCount, sliderItemCount;

    public ArrayList<SeriesMetadata> list1Items, list2Items, list3Items, sliderItems;
    public LinearLayoutManager source1LayoutManager, source2LayoutManager, source3LayoutManager;

    /**
     * Pages start at 1. The scroll listeners increment them before requesting, and onError steps
     * them back so the same page is requested again.
     */
    public int source1Page = 1, source2Page = 1, source3Page = 1;
    /**
     * A true loading flag blocks further scroll-triggered requests for that row until the response
     * or error arrives. hasMore is recomputed from each successful response and stops paging once
     * it is false.
     */
    public boolean source1Loading = false, source2Loading = false, source3Loading = false,
            source1HasMore = true, source2HasMore = true, source3HasMore = true;

    /**
     * They record which strip the remote is on. The slider is set as focused at the end of a
     * successful onCreate. Each key branch sets these flags together with the matching position.
     */
    public boolean sliderFocused = false, list1Focused = false, list2Focused = false, list3Focused = false;
    public int list1Position = 0, list2Position = 0, list3Position = 0, sliderPosition = 0;

    /**
     * One flag is shared by every slider page. It is set when any bound page starts its marquee
     * and cleared when a later bound page with a short plot stops its marquee.
     */
    public boolean sliderLinesClamped = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.seriesv_global);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        //Root
        RootDetector rootDetect = new RootDetector(getApplicationContext());
        deviceInfoProvider = new unnamed.DeviceIdProvider();
        // The gates run in a fixed order: root check first, then the VPN check (only when
        // AppConfig.vpnAllowed is false), then verifyNat, then account expiry. Each failing gate
        // leaves the screen without loading any rows.
        if (rootDetect.isRooted()) {
            // CLEAR_TOP and CLEAR_TASK together with finishAffinity leave no screen of this task
            // to go back to; the VPN, device and expiry exits below use the same pattern.
            Intent intent = new Intent(Global3ShortsActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            vpnManager = new FirebaseHelper(Global3ShortsActivity.this);
            // The VPN check is skipped when AppConfig.vpnAllowed is true. onResume repeats the
            // same check on every return to the screen.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global3ShortsActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                // The value comes from getDeviceId and is compared by verifyDevice against
                // AppConfig.natValue; a false result goes to finishAffinity in the final else.
                String savedIp = deviceInfoProvider.getDeviceId(Global3ShortsActivity.this);
                if (DatabaseHelper.verifyDevice(vpnManager, AppConfig.natValue, savedIp)) {
                    // currentUser is still null here, so this call returns at its first check.
                    // onResume, which runs after onCreate, calls it again.
                    enforceSingleDevice();

                    // The ANDROID_ID read here is what the database listener compares against the
                    // registered device id.
                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // The stored expiry is parsed as seconds since the epoch. A non-numeric stored
                    // value makes Long.parseLong throw NumberFormatException here.
                    long accountExpiry = Long.parseLong(Prefs.getInstance(Global3ShortsActivity.this).getAccountExpiry());

                    //  Get the current timestamp (in seconds since epoch)
                    long currentTimestamp = System.currentTimeMillis() / 1000;

                    //  Compare if account expiry is greater than current timestamp
                    if (accountExpiry > currentTimestamp) {

                        // The check is strict: an expiry equal to the current second, for example
                        // 1700 against 1700, takes the else branch.
                        FirebaseApp.initializeApp(Global3ShortsActivity.this);
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();

                        // This stored value is the prefix of every slider and row request URL
                        // built below.
                        baseUrl = Prefs.getInstance(Global3ShortsActivity.this).getSValue();

                        Intent intent = getIntent();

                        // Retrieve data from the intent
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");
                        source3Name = intent.getStringExtra("3_source_name");
                        source3 = intent.getStringExtra("3_source");

                        TextView textVull = findViewById(R.id.main_source_name);
                        // The main title falls back to "Series" when the extra is null or empty,
                        // but each row title falls back only when its extra is null, so an empty
                        // row name shows as blank.
                        textVull.setText(mainSourceName != null && !mainSourceName.isEmpty() ? mainSourceName : "Series");
                        TextView touchfull = findViewById(R.id.source1);
                        if (touchfull != null) {
                            touchfull.setText(source1Name != null ? source1Name : "Source 1");
                        }
                        TextView stopfull = findViewById(R.id.source2);
                        if (stopfull != null) {
                            stopfull.setText(source2Name != null ? source2Name : "Source 2");
                        }
                        TextView postfull = findViewById(R.id.source3);
                        if (postfull != null) {
                            postfull.setText(source3Name != null ? source3Name : "Source 3");
                        }

                        apiClient = new unnamed.VolleyRequester(Global3ShortsActivity.this);

                        //ImageView
                        bannerImageView = findViewById(R.id.bgImage);
                        //Animation bg
                        fadeInAnimation = AnimationUtils.loadAnimation(Global3ShortsActivity.this, R.anim.fade_in);

                        // The banner stays hidden until slider items arrive; loadSliderItems shows
                        // it and starts the fade.
                        bannerImageView.setVisibility(View.GONE);

                        // These shimmer lists are separate from the row views looked up in the
                        // loaders. Each one is hidden on its row's first successful page or on any
                        // error.
                        shimmerList1 = findViewById(R.id.list_1);
                        shimmerList2 = findViewById(R.id.list_2);
                        shimmerList3 = findViewById(R.id.list_3);

                        // The slider uses sliderSource when given, otherwise source1. With
                        // neither, no slider request is made and sliderItemCount stays 0.
                        if (sliderSource != null) {
                            StringBuilder builder = new StringBuilder().append(baseUrl);
                            // The slider URL is the base URL, a decrypted path segment, the
                            // source, and a fixed first page with a limit of 10. A second
                            // decrypted segment and a token are then appended to it.
                            DatabaseHelper.appendDecrypted(vpnManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", builder);
                            String sliderUrl = builder
                                    .append(sliderSource)
                                    .append("&page=1&limit=10")
                                    .toString();
                            StringBuilder cipherBuilder = DatabaseHelper.newBuilder(sliderUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", cipherBuilder);
                            // The token is appended last, after the decrypted segment, and the
                            // finished string is the request URL.
                            loadSliderItems(cipherBuilder.append(vpnManager.buildToken()).toString());
                        } else if (source1 != null) {
                            StringBuilder builder = new StringBuilder().append(baseUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", builder);
                            String sliderUrl = builder
                                    .append(source1)
                                    .append("&page=1&limit=10")
                                    .toString();
                            StringBuilder cipherBuilder = DatabaseHelper.newBuilder(sliderUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", cipherBuilder);
                            loadSliderItems(cipherBuilder.append(vpnManager.buildToken()).toString());
                        }

                        // The rows share the slider's prefix but not its paging part. Each loader
                        // appends its own page and limit and signs the URL with buildSignedUrl
                        // rather than buildToken.
                        if (source1 != null) {
                            StringBuilder builder = new StringBuilder().append(baseUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", builder);
                            loadSource1Page(1, builder.append(source1).toString());
                        }
                        if (source2 != null) {
                            StringBuilder builder = new StringBuilder().append(baseUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", builder);
                            loadSource2Page(1, builder.append(source2).toString());
                        }
                        if (source3 != null) {
                            StringBuilder builder = new StringBuilder().append(baseUrl);
                            DatabaseHelper.appendDecrypted(vpnManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", builder);
                            loadSource3Page(1, builder.append(source3).toString());
                        }

                        // sliderView is looked up here as well, since loadSliderItems runs only
                        // when there is a slider or first row source.
                        sliderView = findViewById(R.id.imageSlider);
                        // Starting on the slider matches the initial flags the DPAD_DOWN branch
                        // expects.
                        sliderFocused = true;
                        sliderView.requestFocus();
                    } else {


                        // The expired-account path uses the logged-in phone to pick the user node.
                        // No content is loaded on this path.
                        DatabaseReference adminRef = DatabaseHelper.getReference("users", Prefs.getInstance(Global3ShortsActivity.this).getLogPhone());

                        //  Check whether the user is marked "inactive"
                        DatabaseHelper.updateChild(vpnManager, AppConfig.fbStatus, adminRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect3(Global3ShortsActivity.this))
                                .addOnFailureListener(new DisabledRedirect3(Global3ShortsActivity.this));


                    }
                } else {
                    finishAffinity();
                }
            }
        }
        // This registration runs on every path through onCreate, including the ones that have
        // already called finishAffinity.
        ActivityCallback activityCallback = new ActivityCallback(Global3ShortsActivity.this);
        ListenerRegistry.register(Global3ShortsActivity.this, activityCallback);

    }



    @Override
    public final void onResume() {
        // A VPN turned on while the screen was in the background is caught here on return.
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            vpnManager = new FirebaseHelper(Global3ShortsActivity.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global3ShortsActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // This re-registers the device listener that onPause removed, so the check is active only
        // while the screen is in the foreground.
        enforceSingleDevice();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling the field marks the listener as removed, so a second pause or the next
        // enforceSingleDevice call does not remove it again.
        if (deviceListener != null) {
            deviceRef.removeEventListener(deviceListener);
            deviceListener = null;
        }
    }

    /**
     * This watches the logged-in user's "tv" child and leaves the screen when its stored device id
     * differs from this device's ANDROID_ID. It needs currentUser and deviceId set first, so it
     * acts only after a successful onCreate.
     */
    public final void enforceSingleDevice() {
        if (currentUser == null) return;

        // The old listener is removed before a new one is attached, so repeated calls from
        // onResume leave one listener, not one per call.
        if (deviceListener != null) deviceRef.removeEventListener(deviceListener);
        deviceRef = DatabaseHelper.getReference("users", Prefs.getInstance(Global3ShortsActivity.this).getLogPhone(), "tv");
        deviceRef
                .addValueEventListener(deviceListener = new ValueEventListener() {
                    @Override
                    public final void onDataChange(DataSnapshot snapshot) {
                        // A snapshot without the id key means no device is registered, and nothing
                        // happens.
                        if (DatabaseHelper.hasKey(vpnManager, AppConfig.fbTdid, snapshot)) {
                            String registeredDeviceId = DatabaseHelper.getValueAs(vpnManager, AppConfig.fbTdid, snapshot, String.class);
                            // A mismatch opens PMLA and finishes the task's activities. A match,
                            // for example the same ANDROID_ID stored by this device, leaves the
                            // screen as it is.
                            if (!registeredDeviceId.equals(deviceId)) {
                                Intent intent = new Intent(Global3ShortsActivity.this, PMLA.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                    }

                    @Override
                    public final void onCancelled(DatabaseError error) {
                    }
                });
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            // A signed-in user is refreshed from the server, and the screen stays open.
            currentUser.reload();
        } else {
            Intent intent = new Intent(Global3ShortsActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Runs on both branches, after the user check.
        vpnManager.observeUserSetting();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                // From the slider, down tries row 1, then row 2; row 3 is not a target from the
                // slider. From row 1 it tries row 2, then row 3, and from row 2 it tries row 3.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // The slider branch needs at least one slider item. With none, down from the
                    // slider falls through to the return below and changes nothing.
                    if (sliderFocused && sliderItemCount > 0) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        if (source1LayoutManager != null && list1Adapter != null && list1Adapter.getItemCount() > 0) {
                            list1Position = 0;
                            source1LayoutManager.smoothScrollToPosition(list1View, null, list1Position);
                            // The scroll is smooth, so the follow-up is posted to run after the
                            // view's pending layout instead of acting on holders that are not yet
                            // placed.
                            list1View.post(new ScrollPostRunnable(Global3ShortsActivity.this, list1Position, 4));
                            sliderFocused = false;
                            list1Focused = true;
                            list2Focused = false;
                            list3Focused = false;
                            return true;
                        }
                        // This path is taken only when row 1 is missing or empty. It hides the
                        // slider and banner, and then falls through to the shared return.
                        if (source2LayoutManager != null && list2Adapter != null && list2Adapter.getItemCount() > 0) {
                            list2Position = 0;
                            source2LayoutManager.smoothScrollToPosition(list2View, null, list2Position);
                            list2View.post(new ScrollPostRunnable(Global3ShortsActivity.this, list2Position, 0));
                            sliderFocused = false;
                            list1Focused = false;
                            list2Focused = true;
                            list3Focused = false;
                            sliderView.setVisibility(View.GONE);
                            bannerImageView.setVisibility(View.GONE); // Hide bgImage
                            bannerImageView.clearAnimation();
                        }
                    } else if (list1Focused) {
                        bannerImageView.setVisibility(View.GONE);
                        bannerImageView.clearAnimation();
                        // Row 1 is reset to its start before focus leaves it, so coming back shows
                        // the first items.
                        list1View.j0(0);
                        if (source2LayoutManager != null && list2Adapter != null && list2Adapter.getItemCount() > 0) {
                            list2Position = 0;
                            source2LayoutManager.smoothScrollToPosition(list2View, null, list2Position);
                            list2View.post(new ScrollPostRunnableB(Global3ShortsActivity.this, list2Position, 0));
                            sliderFocused = false;
                            list1Focused = false;
                            list2Focused = true;
                            list3Focused = false;
                            sliderView.setVisibility(View.GONE);
                            return true;
                        }
                        // With neither row 2 nor row 3 available, focus stays on row 1.
                        if (source3LayoutManager == null || list3Adapter == null || list3Adapter.getItemCount() <= 0) {
                            return true;
                        }
                        list3Position = 0;
                        source3LayoutManager.smoothScrollToPosition(list3View, null, list3Position);
                        list3View.post(new ScrollPostRunnableC(Global3ShortsActivity.this, list3Position, 1));
                        sliderFocused = false;
                        list1Focused = false;
                        list2Focused = false;
                        list3Focused = true;
                        sliderView.setVisibility(View.GONE);
                        // Row 3 takes row 1's place on screen: row 1's container is hidden and row
                        // 3's is shown. Moving up from row 3 or row 2 reverses this.
                        findViewById(R.id.source_1_container).setVisibility(View.GONE);
                        findViewById(R.id.source_3_container).setVisibility(View.VISIBLE);
                    } else if (list2Focused) {
                        list2View.j0(0);
                        // If row 3 is missing or empty, focus stays on row 2.
                        if (source3LayoutManager == null || list3Adapter == null || list3Adapter.getItemCount() <= 0) {
                            return true;
                        }
                        list3Position = 0;
                        source3LayoutManager.smoothScrollToPosition(list3View, null, list3Position);
                        list3View.post(new ScrollPostRunnable(Global3ShortsActivity.this, list3Position, 1));
                        sliderFocused = false;
                        list1Focused = false;
                        list2Focused = false;
                        list3Focused = true;
                        findViewById(R.id.source_1_container).setVisibility(View.GONE);
                        findViewById(R.id.source_3_container).setVisibility(View.VISIBLE);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // On the slider, up does not move focus; it resets the slider to page 0, and
                    // the flags below keep the slider focused.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                    } else if (list1Focused) {
                        // Going from row 1 to the slider restores the slider and banner that a
                        // down press hid, and then falls through to the shared flag reset after
                        // the if-chain.
                        sliderView.setVisibility(View.VISIBLE);
                        bannerImageView.setVisibility(View.VISIBLE); // Show bgImage
                        bannerImageView.startAnimation(fadeInAnimation);
                        list1View.j0(0);
                        sliderPosition = 0;
                        sliderView.setCurrentPagePosition(sliderPosition);
                        // The holder for page 0 may not be bound yet; in that case no focus is
                        // requested, but the flags still move to the slider.
                        if (sliderAdapter != null && sliderAdapter.holders != null && sliderAdapter.holders.get(sliderPosition) != null) {
                            sliderAdapter.holders.get(sliderPosition).itemView.requestFocus();
                        }
                        sliderView.g();
                    } else if (list2Focused) {
                        list2View.j0(0);
                        // Without a usable row 1, up from row 2 skips straight to the slider and
                        // undoes the row 3 container swap.
                        if (source1LayoutManager == null || list1Adapter == null || list1Adapter.getItemCount() <= 0) {
                            // No first row to move to, go back to the slider
                            sliderPosition = 0;
                            sliderView.setCurrentPagePosition(sliderPosition);
                            if (sliderAdapter != null && sliderAdapter.holders != null && sliderAdapter.holders.get(sliderPosition) != null) {
                                sliderAdapter.holders.get(sliderPosition).itemView.requestFocus();
                            }
                            sliderView.g();
                            sliderFocused = true;
                            list1Focused = false;
                            list2Focused = false;
                            list3Focused = false;
                            findViewById(R.id.source_3_container).setVisibility(View.GONE);
                            findViewById(R.id.source_1_container).setVisibility(View.VISIBLE);
                            sliderView.setVisibility(View.VISIBLE);
                            bannerImageView.setVisibility(View.VISIBLE);
                            bannerImageView.startAnimation(fadeInAnimation);
                            return true;
                        }
                        // Row 1 is available: focus moves there and row 1's container replaces row
                        // 3's.
                        list1Position = 0;
                        source1LayoutManager.smoothScrollToPosition(list1View, null, list1Position);
                        list1View.post(new ScrollPostRunnable(Global3ShortsActivity.this, list1Position, 3));
                        sliderFocused = false;
                        list1Focused = true;
                        list2Focused = false;
                        list3Focused = false;
                        findViewById(R.id.source_3_container).setVisibility(View.GONE);
                        findViewById(R.id.source_1_container).setVisibility(View.VISIBLE);
                        return true;
                    } else if (list3Focused) {
                        list3View.j0(0);
                        // From row 3, up prefers row 2; this path leaves the containers as they
                        // are.
                        if (source2LayoutManager != null && list2Adapter != null && list2Adapter.getItemCount() > 0) {
                            list2Position = 0;
                            source2LayoutManager.smoothScrollToPosition(list2View, null, list2Position);
                            list2View.post(new ScrollPostRunnableB(Global3ShortsActivity.this, list2Position, 3));
                            sliderFocused = false;
                            list1Focused = false;
                            list2Focused = true;
                            list3Focused = false;
                            return true;
                        }
                        // With neither row 2 nor row 1 usable, focus stays on row 3.
                        if (source1LayoutManager == null || list1Adapter == null || list1Adapter.getItemCount() <= 0) {
                            return true;
                        }
                        list1Position = 0;
                        source1LayoutManager.smoothScrollToPosition(list1View, null, list1Position);
                        list1View.post(new ScrollPostRunnableC(Global3ShortsActivity.this, list1Position, 4));
                        sliderFocused = false;
                        list1Focused = true;
                        list2Focused = false;
                        list3Focused = false;
                        findViewById(R.id.source_3_container).setVisibility(View.GONE);
                        findViewById(R.id.source_1_container).setVisibility(View.VISIBLE);
                        return true;
                    } else {
                        return true;
                    }
                    // Only the slider and row-1 branches reach this reset; the others have already
                    // returned.
                    sliderFocused = true;
                    list1Focused = false;
                    list2Focused = false;
                    list3Focused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        sliderView.g();
                        // The position is clamped to the last slide. With 10 slides, pressing
                        // right at 9 gives min(10, 9) = 9; with 0 slides, max(-1, 0) keeps it at
                        // 0.
                        sliderPosition = Math.min(sliderPosition + 1, Math.max(sliderItemCount - 1, 0));
                        sliderView.setCurrentPagePosition(sliderPosition); // Update slide per right press
                        if (sliderAdapter != null && sliderAdapter.holders != null && sliderAdapter.holders.get(sliderPosition) != null) {
                            sliderAdapter.holders.get(sliderPosition).itemView.requestFocus();
                        }
                        sliderFocused = true;
                        list1Focused = false;
                        list2Focused = false;
                    } else if (list1Focused && list1ItemCount > 0) {
                        // Right presses on a row closer than 150 ms apart are dropped. Presses at
                        // 1000 and 1100 ms move one step; a third press at 1160 ms is accepted.
                        // Left presses are not throttled.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastKeyTime < 150) return true;
                        lastKeyTime = currentTime;
                        // After a first page of 50 items the count is 51 including the
                        // placeholder, so positions run from 0 to 50 and a press at 50 stays at
                        // 50.
                        list1Position = Math.min(list1Position + 1, list1ItemCount - 1);
                        source1LayoutManager.smoothScrollToPosition(list1View, null, list1Position);
                        if (list1Adapter != null) {
                            list1View.post(new ScrollPostRunnable(Global3ShortsActivity.this, list1Position, 2));
                        }
                        sliderFocused = false;
                        list1Focused = true;
                        list2Focused = false;
                    } else if (list2Focused && list2ItemCount > 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastKeyTime < 150) return true;
                        lastKeyTime = currentTime;
                        list2Position = Math.min(list2Position + 1, list2ItemCount - 1);
                        source2LayoutManager.smoothScrollToPosition(list2View, null, list2Position);
                        if (list2Adapter != null) {
                            list2View.post(new ScrollPostRunnableB(Global3ShortsActivity.this, list2Position, 2));
                        }
                        sliderFocused = false;
                        list1Focused = false;
                        list2Focused = true;
                    } else {
                        // The row-3 branch sits inside the else so it can return on its own; a
                        // right press with no focus flag set is consumed with no change.
                        if (list3Focused && list3ItemCount > 0) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastKeyTime < 150) return true;
                            lastKeyTime = currentTime;
                            list3Position = Math.min(list3Position + 1, list3ItemCount - 1);
                            source3LayoutManager.smoothScrollToPosition(list3View, null, list3Position);
                            if (list3Adapter != null) {
                                list3View.post(new ScrollPostRunnableC(Global3ShortsActivity.this, list3Position, 3));
                            }
                            sliderFocused = false;
                            list1Focused = false;
                            list2Focused = false;
                            list3Focused = true;
                        }
                        return true;
                    }
                    // The slider, row-1 and row-2 branches reach here, so a right press in those
                    // places also clears the row 3 flag.
                    list3Focused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sliderFocused) {
                        sliderView.g();
                        // Left stops at 0 on the slider and on each row, and unlike right it needs
                        // no item count.
                        sliderPosition = Math.max(sliderPosition - 1, 0);
                        sliderView.setCurrentPagePosition(sliderPosition); // Update slide per left press
                        if (sliderAdapter != null && sliderAdapter.holders != null && sliderAdapter.holders.get(sliderPosition) != null) {
                            sliderAdapter.holders.get(sliderPosition).itemView.requestFocus();
                        }
                        sliderFocused = true;
                        list1Focused = false;
                        list2Focused = false;
                    } else if (list1Focused) {
                        // There is no throttle here; each press steps once toward index 0, the
                        // placeholder slot after page 1.
                        list1Position = Math.max(list1Position - 1, 0);
                        source1LayoutManager.smoothScrollToPosition(list1View, null, list1Position);
                        if (list1Adapter != null) {
                            list1View.post(new ScrollPostRunnableC(Global3ShortsActivity.this, list1Position, 0));
                        }
                        sliderFocused = false;
                        list1Focused = true;
                        list2Focused = false;
                    } else if (list2Focused) {
                        list2Position = Math.max(list2Position - 1, 0);
                        source2LayoutManager.smoothScrollToPosition(list2View, null, list2Position);
                        if (list2Adapter != null) {
                            list2View.post(new ScrollPostRunnableB(Global3ShortsActivity.this, list2Position, 1));
                        }
                        sliderFocused = false;
                        list1Focused = false;
                        list2Focused = true;
                    } else {
                        if (list3Focused) {
                            list3Position = Math.max(list3Position - 1, 0);
                            source3LayoutManager.smoothScrollToPosition(list3View, null, list3Position);
                            if (list3Adapter != null) {
                                list3View.post(new ScrollPostRunnableC(Global3ShortsActivity.this, list3Position, 2));
                            }
                            sliderFocused = false;
                            list1Focused = false;
                            list2Focused = false;
                            list3Focused = true;
                        }
                        return true;
                    }
                    list3Focused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Center and Enter act on the stored click target, not on the focused view.
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back finishes only this activity and does not call finishAffinity.
                    finish();
                    return true;

                default:
                    // Keys other than the D-pad, center, enter and back go to the framework.
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // For Slider
    public final void loadSliderItems(String url) {
        loadingShimmer = findViewById(R.id.loadingShimmerSlider);
        sliderItems = DatabaseHelper.createList(loadingShimmer, 0);
        // This replaces the client created in onCreate; the row loaders started after this call
        // use the new instance.
        apiClient = new unnamed.VolleyRequester(Global3ShortsActivity.this);

        // The slider is looked up here because this method runs before onCreate's own lookup of
        // it.
        sliderView = findViewById(R.id.imageSlider);

        sliderAdapter = new SliderAdapter(sliderItems);

        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();

        apiClient.fetchJsonObject(
                url,
                null,
                new unnamed.VolleyRequester.JsonObjectCallback() {
                    @Override
                    public final void onSuccess(JSONObject response) {
                        response.toString();
                        try {

                            JSONArray data = response.getJSONArray("data");
                            // At most 10 entries are taken even if the response holds more,
                            // matching the limit=10 in the slider URL.
                            for (int i = 0; i < data.length() && i < 10; i++) {
                                JSONObject item = data.getJSONObject(i);
                                SeriesMetadata model = new SeriesMetadata();
                                // A non-empty sliderSource overrides each item's own "source"
                                // field, so every slide carries the same source when one is given.
                                String newSource = (sliderSource != null && !sliderSource.isEmpty()) ? sliderSource : item.optString("source");
                                model.setSource(newSource);
                                model.setContent_type(item.optString("type"));
                                model.setSeries_id(item.optString("series_id"));
                                // The season id falls back in order: the item's "season_id", then
                                // the first entry of "seasons", then "series_id". For
                                // {"series_id":"42","seasons":[{"season_id":"7"}]} it is "7"; with
                                // no seasons array it is "42".
                                String seasonId = item.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = item.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = item.optString("series_id");
                                }
                                model.setSeason_id(seasonId);
                                model.setName(item.optString("name"));
                                model.setLogo(item.optString("logo"));
                                model.setLogo_h(item.optString("logo_h"));
                                model.setTitle_logo(item.optString("title_logo"));
                                model.setPlot(item.optString("plot"));
                                model.setYg(item.optString("yg"));
                                model.setCast(item.optString("cast"));
                                model.setDirector(item.optString("director"));
                                sliderItems.add(model);
                                // The count is updated per item, so it equals the list size after
                                // the loop; the DPAD_DOWN gate reads it.
                                sliderItemCount = sliderItems.size();
                            }
                            // The adapter is refreshed once after the loop, and only then are the
                            // slider and banner shown.
                            sliderAdapter.notifyDataSetChanged();
                            sliderView.setVisibility(View.VISIBLE);
                            bannerImageView.setVisibility(View.VISIBLE);
                            bannerImageView.startAnimation(fadeInAnimation);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loadingShimmer.setVisibility(View.GONE);
                        loadingShimmer.hideShimmer();

                    }

                    @Override
                    public final void onError(String error) {

                        // On a failed request the slider and banner stay hidden and
                        // sliderItemCount stays 0, so down from the slider does nothing.
                        loadingShimmer.setVisibility(View.GONE);
                        loadingShimmer.hideShimmer();

                    }
                }
        );
    }

    // Fetch and add items for list1
    public final void loadSource1Page(int page, String url) {
        source1Loading = true;
        // The page URL is built from url, "&page=", the page number and "&limit=50", so page 3
        // asks for the third block of 50.
        String pageUrl = unnamed.UrlBuilder.concat(url, "&page=", page, "&limit=" + 50);

        // Calling page 1 again replaces the list and adapter and adds another scroll listener to
        // the row view.
        if (page == 1) {
            list1Items = new ArrayList<>();
            list1View = findViewById(R.id.source_1);
            list1Adapter = new Source1Adapter(list1Items);
            source1LayoutManager = new LinearLayoutManager(this, 0, false);
            list1View.setLayoutManager(source1LayoutManager);
            list1View.setAdapter(list1Adapter);
            shimmerList1.o0();

            // The listener fires on every scroll event. It sets the loading flag before calling,
            // so further events do nothing until this page's response or error clears it.
            list1View.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int last = lm.findLastVisibleItemPosition();
                        // With 51 items, including the placeholder, a last visible position of 31
                        // or more starts the next page. The ++ increments the field before the
                        // call, so page 2 is requested.
                        if (last >= list1Items.size() - 20 && !source1Loading && source1HasMore) {
                            source1Loading = true;
                            loadSource1Page(++source1Page, url);
                        }
                    }
                }
            });
        }

        // The paged URL gets a decrypted segment and is then passed through buildSignedUrl, which
        // supplies the final request string.
        StringBuilder cipherBuilder = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(vpnManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", cipherBuilder);
        pageUrl = DatabaseHelper.buildSignedUrl(vpnManager, cipherBuilder);
        apiClient.fetchJsonObject(
                pageUrl,
                null,
                new unnamed.VolleyRequester.JsonObjectCallback() {
                    @Override
                    public final void onSuccess(JSONObject response) {
                        response.toString();
                        try {

                            // A missing "data" array becomes an empty one, so such a response adds
                            // no items instead of throwing.
                            JSONArray data = response.optJSONArray("data");
                            if (data == null) {
                                data = new JSONArray();
                            }
                            int oldItemCount = list1Items.size();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                SeriesMetadata model = new SeriesMetadata();
                                // A non-empty row source overrides each item's "source"; the
                                // season id uses the same three-step fallback as the slider.
                                String newSource = (source1 != null && !source1.isEmpty()) ? source1 : item.optString("source");
                                model.setSource(newSource);
                                model.setContent_type(item.optString("type"));
                                model.setSeries_id(item.optString("series_id"));
                                String seasonId = item.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = item.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = item.optString("series_id");
                                }
                                model.setSeason_id(seasonId);
                                model.setName(item.optString("name"));
                                model.setLogo(item.optString("logo"));
                                model.setLogo_h(item.optString("logo_h"));
                                model.setTitle_logo(item.optString("title_logo"));
                                model.setPlot(item.optString("plot"));
                                model.setYg(item.optString("yg"));
                                model.setCast(item.optString("cast"));
                                model.setDirector(item.optString("director"));
                                list1Items.add(model);
                            }
                            // On page 1 the count is taken as size + 1 before the placeholder is
                            // added at index 0, so it matches the final list size: 50 items give
                            // 51.
                            if (page == 1) {
                                list1ItemCount = list1Items.size() + 1;
                                addPlaceholderItem(list1Items);
                                list1Adapter.notifyDataSetChanged();
                                shimmerList1.hideShimmerAdapter();
                            } else {
                                list1ItemCount = list1Items.size();
                                list1Adapter.notifyItemRangeInserted(oldItemCount, data.length());
                            }
                            // An explicit "hasMore" wins, then "total", then whether this page
                            // returned anything. With total 120, page 2 gives 100 < 120 and
                            // continues, and page 3 gives 150 < 120 and stops. The long multiply
                            // keeps page * 50 from overflowing int.
                            boolean hasMore = false;
                            if (response.has("hasMore")) {
                                hasMore = response.optBoolean("hasMore", false);
                            } else if (response.has("total")) {
                                int total = response.optInt("total", 0);
                                hasMore = (source1Page * 50L) < total;
                            } else {
                                hasMore = data.length() > 0;
                            }
                            source1HasMore = hasMore;
                            source1Loading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            source1Loading = false;

                        }
                    }

                    @Override
                    public final void onError(String error) {
                        // Clearing the flag lets a later scroll send another request. The page
                        // counter is rolled back so a later page that did not load is requested again.
                        if (page > 1) source1Page = page - 1;
                        source1Loading = false;
                        // The shimmer is hidden even on a page-1 failure, leaving the row empty
                        // with no placeholder.
                        if (shimmerList1 != null) shimmerList1.hideShimmerAdapter();
                    }
                }
        );
    }

    // Fetch and add items for list2
    public final void loadSource2Page(int page, String url) {
        source2Loading = true;
        String pageUrl = unnamed.UrlBuilder.concat(url, "&page=", page, "&limit=" + 50);

        if (page == 1) {
            list2Items = new ArrayList<>();
            list2View = findViewById(R.id.source_2);
            list2Adapter = new Source2Adapter(list2Items);
            source2LayoutManager = new LinearLayoutManager(this, 0, false);
            list2View.setLayoutManager(source2LayoutManager);
            list2View.setAdapter(list2Adapter);
            shimmerList2.o0();

            list2View.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int last = lm.findLastVisibleItemPosition();
                        // The threshold is the same as row 1's: the next page starts when the last
                        // visible item is within 20 of the list end.
                        if (last >= list2Items.size() - 20 && !source2Loading && source2HasMore) {
                            source2Loading = true;
                            loadSource2Page(++source2Page, url);
                        }
                    }
                }
            });
        }

        StringBuilder cipherBuilder = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(vpnManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", cipherBuilder);
        pageUrl = DatabaseHelper.buildSignedUrl(vpnManager, cipherBuilder);
        apiClient.fetchJsonObject(
                pageUrl,
                null,
                new unnamed.VolleyRequester.JsonObjectCallback() {
                    @Override
                    public final void onSuccess(JSONObject response) {
                        try {

                            JSONArray data = response.optJSONArray("data");
                            if (data == null) {
                                data = new JSONArray();
                            }
                            int oldItemCount = list2Items.size();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                SeriesMetadata model = new SeriesMetadata();
                                String newSource = (source2 != null && !source2.isEmpty()) ? source2 : item.optString("source");
                                model.setSource(newSource);
                                model.setContent_type(item.optString("type"));
                                model.setSeries_id(item.optString("series_id"));
                                String seasonId = item.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = item.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = item.optString("series_id");
                                }
                                model.setSeason_id(seasonId);
                                model.setName(item.optString("name"));
                                model.setLogo(item.optString("logo"));
                                model.setLogo_h(item.optString("logo_h"));
                                model.setTitle_logo(item.optString("title_logo"));
                                model.setPlot(item.optString("plot"));
                                model.setYg(item.optString("yg"));
                                model.setCast(item.optString("cast"));
                                model.setDirector(item.optString("director"));
                                list2Items.add(model);
                            }
                            // As in row 1, the placeholder goes in only on page 1, so later pages
                            // append after it.
                            if (page == 1) {
                                list2ItemCount = list2Items.size() + 1;
                                addPlaceholderItem(list2Items);
                                list2Adapter.notifyDataSetChanged();
                                shimmerList2.hideShimmerAdapter();
                            } else {
                                list2ItemCount = list2Items.size();
                                list2Adapter.notifyItemRangeInserted(oldItemCount, data.length());
                            }
                            boolean hasMore = false;
                            if (response.has("hasMore")) {
                                hasMore = response.optBoolean("hasMore", false);
                            } else if (response.has("total")) {
                                int total = response.optInt("total", 0);
                                // This uses source2Page, which the listener already incremented
                                // for this request, so the check counts the page just loaded.
                                hasMore = (source2Page * 50L) < total;
                            } else {
                                hasMore = data.length() > 0;
                            }
                            source2HasMore = hasMore;
                            source2Loading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            source2Loading = false;

                        }
                    }

                    @Override
                    public final void onError(String error) {
                        // Stepping the counter back makes the next trigger request the same page
                        // number again.
                        if (page > 1) source2Page = page - 1;
                        source2Loading = false;
                        if (shimmerList2 != null) shimmerList2.hideShimmerAdapter();
                    }
                }
        );
    }

    // Fetch and add items for list3
    public final void loadSource3Page(int page, String url) {
        source3Loading = true;
        String pageUrl = unnamed.UrlBuilder.concat(url, "&page=", page, "&limit=" + 50);

        if (page == 1) {
            list3Items = new ArrayList<>();
            list3View = findViewById(R.id.source_3);
            list3Adapter = new Source3Adapter(list3Items);
            source3LayoutManager = new LinearLayoutManager(this, 0, false);
            list3View.setLayoutManager(source3LayoutManager);
            list3View.setAdapter(list3Adapter);
            shimmerList3.o0();

            list3View.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int last = lm.findLastVisibleItemPosition();
                        // The loading flag is set here as well as at the top of loadSource3Page,
                        // so scroll events that arrive before the call returns are ignored.
                        if (last >= list3Items.size() - 20 && !source3Loading && source3HasMore) {
                            source3Loading = true;
                            loadSource3Page(++source3Page, url);
                        }
                    }
                }
            });
        }

        StringBuilder cipherBuilder = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(vpnManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", cipherBuilder);
        pageUrl = DatabaseHelper.buildSignedUrl(vpnManager, cipherBuilder);
        apiClient.fetchJsonObject(
                pageUrl,
                null,
                new unnamed.VolleyRequester.JsonObjectCallback() {
                    @Override
                    public final void onSuccess(JSONObject response) {
                        try {

                            JSONArray data = response.optJSONArray("data");
                            if (data == null) {
                                data = new JSONArray();
                            }
                            int oldItemCount = list3Items.size();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                SeriesMetadata model = new SeriesMetadata();
                                String newSource = (source3 != null && !source3.isEmpty()) ? source3 : item.optString("source");
                                model.setSource(newSource);
                                model.setContent_type(item.optString("type"));
                                model.setSeries_id(item.optString("series_id"));
                                String seasonId = item.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = item.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = item.optString("series_id");
                                }
                                model.setSeason_id(seasonId);
                                model.setName(item.optString("name"));
                                model.setLogo(item.optString("logo"));
                                model.setLogo_h(item.optString("logo_h"));
                                model.setTitle_logo(item.optString("title_logo"));
                                model.setPlot(item.optString("plot"));
                                model.setYg(item.optString("yg"));
                                model.setCast(item.optString("cast"));
                                model.setDirector(item.optString("director"));
                                list3Items.add(model);
                            }
                            // A first page with no items still gets the placeholder, which gives
                            // this row a count of 1 and makes it a valid focus target.
                            if (page == 1) {
                                list3ItemCount = list3Items.size() + 1;
                                addPlaceholderItem(list3Items);
                                list3Adapter.notifyDataSetChanged();
                                shimmerList3.hideShimmerAdapter();
                            } else {
                                list3ItemCount = list3Items.size();
                                list3Adapter.notifyItemRangeInserted(oldItemCount, data.length());
                            }
                            boolean hasMore = false;
                            if (response.has("hasMore")) {
                                hasMore = response.optBoolean("hasMore", false);
                            } else if (response.has("total")) {
                                int total = response.optInt("total", 0);
                                // Same rule as the other rows: stop once pages times 50 reaches
                                // the reported total.
                                hasMore = (source3Page * 50L) < total;
                            } else {
                                hasMore = data.length() > 0;
                            }
                            source3HasMore = hasMore;
                            source3Loading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            source3Loading = false;

                        }
                    }

                    @Override
                    public final void onError(String error) {
                        // A page-1 failure leaves the counter at 1, since there is no earlier page
                        // to step back to.
                        if (page > 1) source3Page = page - 1;
                        source3Loading = false;
                        if (shimmerList3 != null) shimmerList3.hideShimmerAdapter();
                    }
                }
        );
    }

    /**
     * Inserts a fixed entry at index 0, shifting every loaded item by one, which is why row
     * positions and counts include it. Its source is empty, so bindTitleLogo hides the title logo
     * for it, and no series id is set.
     */
    public final void addPlaceholderItem(ArrayList<SeriesMetadata> list) {
        SeriesMetadata placeholder = new SeriesMetadata();
        placeholder.setSource("");
        placeholder.setContent_type("");
        placeholder.setSeason_id("");
        placeholder.setName("");
        placeholder.setLogo("https://i.imgur.com/ECzOUXl.png");
        placeholder.setLogo_h("");
        placeholder.setPlot("");
        placeholder.setYg("");
        placeholder.setCast("");
        placeholder.setDirector("");
        list.add(0, placeholder);
    }

    // Adapter for list1View
    public final class Source1Adapter extends RecyclerView.Adapter<Source1ViewHolder> {
        public final Global3ShortsActivity activity = Global3ShortsActivity.this;
        public Context context;
        public final List<SeriesMetadata> items, displayItems;
        public final String layoutType;
        public final SparseArray<Source1ViewHolder> holders = DatabaseHelper.newSparseArray();

        public Source1Adapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayItems = items;
            this.layoutType = "seriesHome";
        }

        @Override
        public final Source1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // layoutType is fixed to "seriesHome" in the constructor, so this inflates the
            // series-home layout; the other layouts are chosen only for other values.
            View itemView = DatabaseHelper.inflate(parent, (layoutType.equals("seriesHome")) ? R.layout.sv_layout_series_home : (layoutType.equals("EtvWin SeriesHome")) ? R.layout.sv_layout_etvwin_series_home : R.layout.sv_layout_series, parent, false);
            // The context is stored on the first create and used by the bind helpers, so binding
            // depends on a holder having been created first.
            context = parent.getContext();
            Source1ViewHolder holder = new Source1ViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(Source1ViewHolder holder, int position) {
            SeriesMetadata model = displayItems.get(position);

            // The listeners are rebuilt on every bind so they carry the holder's current position;
            // a recycled view gets new ones.
            holder.itemView.setOnFocusChangeListener(new ShortsFocusListener3(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new ShortsClickListener(this, holder));

            bindLogo(context, holder.itemView, model);
            bindTitleLogo(context, holder.itemView, model);

            holders.put(position, holder);
            // The touch animation replays each time a holder is bound, including while scrolling.
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.touch_animation));
        }

        @Override
        public final int getItemCount() {
            // displayItems is set in the constructor to the same list as items, so both branches
            // give the same size.
            return displayItems == null ? items.size() : displayItems.size();
        }
    }

    /**
     * The public itemView field is assigned in onCreateViewHolder to the same view passed to
     * super, and the bind code reads that field.
     */
    public final class Source1ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public Source1ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Same structure as Source1Adapter for row 2, with its own focus and click listener classes.
     */
    public final class Source2Adapter extends RecyclerView.Adapter<Source2ViewHolder> {
        public final Global3ShortsActivity outer = Global3ShortsActivity.this;
        public Context context;
        public final List<SeriesMetadata> items, displayItems;
        public final String layoutType;
        public final SparseArray<Source2ViewHolder> holders = DatabaseHelper.newSparseArray();

        public Source2Adapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayItems = items;
            this.layoutType = "seriesHome";
        }

        @Override
        public final Source2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, (layoutType.equals("seriesHome")) ? R.layout.sv_layout_series_home : (layoutType.equals("EtvWin SeriesHome")) ? R.layout.sv_layout_etvwin_series_home : R.layout.sv_layout_series, parent, false);
            context = parent.getContext();
            Source2ViewHolder holder = new Source2ViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(Source2ViewHolder holder, int position) {
            SeriesMetadata model = displayItems.get(position);

            // The position handed to the focus listener is the adapter index, so index 0 is the
            // placeholder after page 1.
            holder.itemView.setOnFocusChangeListener(new ShortsFocusListener4(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new ShortsItemClickListener(this, holder));

            bindLogo(context, holder.itemView, model);
            bindTitleLogo(context, holder.itemView, model);

            holders.put(position, holder);
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.touch_animation));
        }

        @Override
        public final int getItemCount() {
            return displayItems == null ? items.size() : displayItems.size();
        }
    }

    /**
     * Holds the row-2 item view, set in onCreateViewHolder.
     */
    public final class Source2ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public Source2ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Same structure as Source1Adapter for row 3; it keeps both an activity and an outer reference
     * to the enclosing screen.
     */
    public final class Source3Adapter extends RecyclerView.Adapter<Source3ViewHolder> {
        public final Global3ShortsActivity activity = Global3ShortsActivity.this;
        public final Global3ShortsActivity outer = Global3ShortsActivity.this;
        public Context context;
        public final List<SeriesMetadata> items, displayItems;
        public final String layoutType;
        public final SparseArray<Source3ViewHolder> holders = DatabaseHelper.newSparseArray();

        public Source3Adapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayItems = items;
            this.layoutType = "seriesHome";
        }

        @Override
        public final Source3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, (layoutType.equals("seriesHome")) ? R.layout.sv_layout_series_home : (layoutType.equals("EtvWin SeriesHome")) ? R.layout.sv_layout_etvwin_series_home : R.layout.sv_layout_series, parent, false);
            context = parent.getContext();
            Source3ViewHolder holder = new Source3ViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(Source3ViewHolder holder, int position) {
            SeriesMetadata model = displayItems.get(position);

            // Row 3 uses its own focus and click listener classes, built with this adapter and
            // holder.
            holder.itemView.setOnFocusChangeListener(new Global3ShortsFocusListener(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new Global3ShortsItemClickListener(this, holder));

            bindLogo(context, holder.itemView, model);
            bindTitleLogo(context, holder.itemView, model);

            holders.put(position, holder);
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.touch_animation));
        }

        @Override
        public final int getItemCount() {
            return displayItems == null ? items.size() : displayItems.size();
        }
    }
    /**
     * Holds the row-3 item view, set in onCreateViewHolder.
     */
    public final class Source3ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public Source3ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Backs the slider with the same list loadSliderItems fills. Its holders map lets
     * dispatchKeyEvent request focus on the page at sliderPosition once that page is bound.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final Global3ShortsActivity outer = Global3ShortsActivity.this;
        public final List<SeriesMetadata> items;
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();

        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            Object hexDigits = FirebaseHelper.hexDigits;
            // The list reference is kept, not copied, so items added by loadSliderItems appear
            // after notifyDataSetChanged.
            this.items = items;
        }

        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, final int position) {
            SliderViewHolder holder = (SliderViewHolder) viewHolder;
            SeriesMetadata items_ = items.get(position);
            // The click listener gets the model itself rather than a position, so a click opens
            // the entry bound here.
            holder.itemView.setOnFocusChangeListener(new Global3FocusListener4(this, holder));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new ShortsOrEpiClickListener(items_));
            ImageView imageView = holder.itemView.findViewById(R.id.image_logo_view);
            // The slider shows the "logo_h" image, while the rows show "logo"; the application
            // context is used for the load.
            Glide.with(getApplicationContext()).load(items.get(position).getLogo_h()).into(imageView);
            TextView fnm = holder.itemView.findViewById(R.id.text_view_name);
            fnm.setText(items.get(position).getName());

            TextView ygtext = holder.itemView.findViewById(R.id.text_view_yg);
            ygtext.setText(items.get(position).getYg());

            VerticalMarqueeTextView textView = holder.itemView.findViewById(R.id.text_view_desc);
            textView.setText(items.get(position).getPlot());

            // Long plots (more than 8 lines) scroll vertically
            if (textView.getLayout() != null) {
                if (textView.getLineCount() > 8) {
                    textView.startMarquee();
                    // The shared flag lets a later short plot stop the marquee; a short plot bound
                    // while the flag is false leaves its view untouched.
                    sliderLinesClamped = true;
                } else if (sliderLinesClamped) {
                    textView.stopMarquee();
                    sliderLinesClamped = false;
                }
            }
            // Recorded after binding so dispatchKeyEvent finds the page's view for focus.
            holders.put(position, holder);
        }

        @Override
        public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // All slider pages use one item layout.
            View itemView = DatabaseHelper.inflate(parent, R.layout.sv_slider_layout_item, parent, false);
            SliderViewHolder holder = new SliderViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final int getCount() {
            // The count follows the shared list, so it is 0 until the response is parsed.
            return items.size();
        }
    }

    /**
     * Holds the slider page view, set in onCreateViewHolder and read by the bind and focus code.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;
        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row layouts name their logo view differently, so R.id.imageView is tried first and
     * R.id.image_view second. The "logo" URL is loaded into whichever one is found.
     */
    private void bindLogo(Context context, View itemView, SeriesMetadata model) {
        ImageView logoView = itemView.findViewById(R.id.imageView);

        if (logoView == null)
            logoView = itemView.findViewById(R.id.image_view);
        Glide.with(context).load(model.getLogo()).into(logoView);
    }


    /**
     * Item layouts without a title-logo view skip this step entirely.
     */
    private void bindTitleLogo(Context context, View itemView, SeriesMetadata model) {
        ImageView titleLogoView = itemView.findViewById(R.id.title_logo_view);
        if (titleLogoView != null) {
            String titleLogoUrl = model.getTitle_logo();
            // Show the title logo only for kukutv items that have one
            if (model.getSource() != null && model.getSource().equalsIgnoreCase("kukutv") && titleLogoUrl != null && !titleLogoUrl.trim().isEmpty()) {
                titleLogoView.setVisibility(View.VISIBLE);
                Glide.with(context).load(titleLogoUrl).into(titleLogoView);
            } else {
                // Hiding on the other branch matters because views are recycled: without it, a
                // title logo shown for one item would stay visible on the next item bound to that
                // view.
                titleLogoView.setVisibility(View.GONE);
            }
        }
    }

}
