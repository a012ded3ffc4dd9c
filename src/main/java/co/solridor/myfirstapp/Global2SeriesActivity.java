/*
 * Shows a TV-style series browser: an auto-cycling slider of featured series above two horizontal
 * rows, each fed from a paged JSON source named in the launching intent. onCreate first gates
 * entry through root detection, a VPN check, device verification and an account-expiry check. Only
 * then does it build the request URLs and start loadSliderSeries, loadFirstSource and
 * loadSecondSource. D-pad keys move focus between slider, first row and second row through three
 * mutually exclusive flags and per-row index fields. A Firebase value listener on the user's
 * record redirects away when another device id is stored; it is attached in onResume and detached
 * in onPause.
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
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import unnamed.FirebaseHelper;
import unnamed.SliderTransform;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.ItemFocusRunnable;
import unnamed.IndicatorAnimation;
import unnamed.ListFocusRunnable;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.RowFocusRunnable;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class Global2SeriesActivity extends BaseActivity {
    /**
     * Zero constant used for index resets, for the first-element lookups in the JSON parsing and
     * as a flag passed unchanged to the focus runnables.
     */
    public static final int ZERO_VALUE;
    /**
     * Time of the last accepted right-key press on either row, in milliseconds; presses within 150
     * ms of it are swallowed.
     */
    public long lastKeyPressTime = 0;
    public FirebaseUser firebaseUser;
    public FirebaseHelper firebaseHelper;

    public SliderView sliderView;
    public SliderAdapter sliderAdapter;
    /**
     * Backing list of the slider adapter; loadSliderSeries fills it with at most 10 entries.
     */
    public ArrayList<SeriesMetadata> sliderItems;
    public VolleyRequester networkClient;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView loadingImage;
    public Animation loadingAnimation;
    public String androidId;

    public CenteringRecyclerView firstRecyclerView;
    public FirstSourceAdapter firstAdapter;
    public ArrayList<SeriesMetadata> firstItems;
    /**
     * Page number of the latest request for the first row; the scroll listener increments it and
     * onError rolls it back so the same page is retried.
     */
    public int firstPage = 1;
    /**
     * True while a first-row request is in flight, so the scroll listener does not queue a second
     * request for the next page.
     */
    public boolean firstLoading = false;
    /**
     * Cleared once the server reports no further pages; after that, scrolling near the end
     * triggers no more requests.
     */
    public boolean firstHasMore = true;

    public CenteringRecyclerView secondRecyclerView;
    public SecondSourceAdapter secondAdapter;
    public ArrayList<SeriesMetadata> secondItems;
    public int secondPage = 1;
    public boolean secondLoading = false;
    public boolean secondHasMore = true;

    /**
     * Which of the three areas owns D-pad input; each focus-changing branch in dispatchKeyEvent
     * sets exactly one of them to true.
     */
    public boolean sliderFocused = false;
    public boolean firstListFocused = false;
    public boolean secondListFocused = false;

    /**
     * Current item positions in each area, clamped by dispatchKeyEvent to the range 0 to count-1.
     */
    public int firstFocusIndex = 0;
    public int secondFocusIndex = 0;
    public int sliderFocusIndex = 0;
    /**
     * Item count of the first row including the leading placeholder; the right key clamps
     * firstFocusIndex against it.
     */
    public int firstSourceCount;
    public int secondSourceCount;
    /**
     * Number of slider entries parsed so far; stays 0 when the slider response is empty or fails,
     * which disables the down key from the slider.
     */
    public int sliderCount;
    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;
    /**
     * Shared by every slider page: records whether some bound slide started its plot marquee, so a
     * later short plot knows to stop it.
     */
    public boolean marqueeExpanded = false;
    public String userId;
    /**
     * Display names and source paths taken from the launching intent; any of them may be null when
     * the extra is absent.
     */
    public String mainSourceName;
    public String sliderSource;
    public String source1Name;
    public String source1;
    public String source2Name;
    public String source2;
    public ShimmerRecyclerView firstShimmerList;
    public ShimmerRecyclerView secondShimmerList;
    /**
     * When non-null, receives a click for every Enter or centre key press.
     */
    public View backClickView;
    public DeviceIdProvider deviceInfo;
    /**
     * Kept together so the listener can be detached from the same reference it was attached to.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Attaches a listener to users/<logged phone>/tv and sends the user to PMLA, clearing the
     * task, whenever the stored device id differs from this device's android id. It does nothing
     * while firebaseUser is null. A previously attached listener is removed first, so repeated
     * calls from onResume leave one listener, not a growing set.
     */
    public final void checkSessionConflict() {
        if (firebaseUser != null) {
            Prefs prefs = Prefs.getInstance(this);
            prefs.getClass();
            String phone = Prefs.getLogPhone();
            // Without this removal each onResume would add another listener and each data change
            // would start the redirect once per listener.
            if (sessionRef != null && sessionListener != null) sessionRef.removeEventListener(sessionListener);
            sessionRef = DatabaseHelper.getReference("users", phone, "tv");
            sessionListener = sessionRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public final void onDataChange(DataSnapshot dataSnapshot) {
                            String tdidKey = AppConfig.fbTdid;
                            // The check only runs when the record has the device-id key; a missing
                            // key leaves the user on this screen.
                            if (DatabaseHelper.hasKey(firebaseHelper, tdidKey, dataSnapshot)) {
                                final String get_tdid = (String) DatabaseHelper.getValueAs(firebaseHelper, tdidKey, dataSnapshot, String.class);
                                // androidId is assigned in onCreate; the comparison runs when the
                                // database callback arrives.
                                if (!get_tdid.equals(androidId)) {
                                    final Intent intent = new Intent(Global2SeriesActivity.this, PMLA.class);
                                    // CLEAR_TOP plus CLEAR_TASK with finishAffinity removes this
                                    // screen and its task, so back cannot return here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                            }
                        }

                        @Override
                        public final void onCancelled(DatabaseError databaseError) {}
                    });
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.global2series_activity);
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Applies the window insets to the content root before any gate below can redirect.
        WindowInsetsHelper.applyInsets(rootView);

        final RootDetector deadClub = new RootDetector(getApplicationContext());
        deviceInfo = new DeviceIdProvider();

        // A rooted device goes straight to RootedActivity and none of the content setup below
        // runs.
        if (deadClub.isRooted()) {
            final Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            firebaseHelper = new FirebaseHelper(this);
            // The VPN gate applies only when the config disallows VPNs; onResume repeats the same
            // check every time the screen returns.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                final Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                final String deviceValue = deviceInfo.getDeviceId(this);
                final String natValue = AppConfig.natValue;
                // Device verification must pass before anything is loaded; on failure the else
                // branch below closes the whole task with finishAffinity and no message.
                if (DatabaseHelper.verifyDevice(firebaseHelper, natValue, deviceValue)) {
                    // firebaseUser is still null at this point in a fresh activity, so this call
                    // attaches nothing; the call from onResume, which runs after firebaseUser is
                    // set below, does.
                    checkSessionConflict();
                    // The value compared against the stored device id in checkSessionConflict.
                    androidId = Settings.Secure.getString(getContentResolver(), "android_id");

                    Prefs prefs = Prefs.getInstance(this);
                    prefs.getClass();

                    // Expiry is stored as a decimal string of Unix seconds; a non-numeric value
                    // makes parseLong throw NumberFormatException here.
                    long isActivez = Long.parseLong(Prefs.getAccountExpiry());
                    // Divided by 1000 so both sides of the comparison are in seconds; for example,
                    // an expiry of 1700000000 is active while the current time is below 1700000000
                    // s.
                    long nowTime = System.currentTimeMillis() / 1000L;

                    // Only an unexpired account gets content; an expired one has its status set to
                    // inactive below and is redirected.
                    if (isActivez > nowTime) {
                        FirebaseApp.initializeApp(this);
                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        Prefs prefs2 = Prefs.getInstance(this);
                        prefs2.getClass();
                        userId = Prefs.getSValue();

                        // All six extras are optional; the titles fall back to fixed labels and
                        // each load below is skipped when its source is null.
                        final Intent intent = getIntent();
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");
                        TextView txtTitle = findViewById(R.id.global1Series_txtTitle);
                        // An empty main name is treated like a missing one and shows the fixed
                        // label.
                        if (mainSourceName != null && !mainSourceName.isEmpty()) {
                            txtTitle.setText(mainSourceName);
                        } else {
                            txtTitle.setText("Series");
                        }
                        TextView firstSourceNameTxtTitle = findViewById(R.id.global1Series_firstItemTxtTitle);
                        if (firstSourceNameTxtTitle != null) {
                            firstSourceNameTxtTitle.setText(source1Name != null ? source1Name : "Source 1");
                        }
                        TextView secondSourceNameTxtTitle = findViewById(R.id.global1Series_secondItemTxtTitle);
                        if (secondSourceNameTxtTitle != null) {
                            secondSourceNameTxtTitle.setText(source2Name != null ? source2Name : "Source 2");
                        }

                        // The shared client used by both row loaders; loadSliderSeries creates its
                        // own.
                        networkClient = new VolleyRequester(this);
                        loadingImage = findViewById(R.id.loadingImage);
                        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
                        // Hidden at start; it is shown after slider data arrives and toggled by
                        // the up and down keys.
                        loadingImage.setVisibility(View.GONE);

                        firstShimmerList = findViewById(R.id.firstShimmerList);
                        secondShimmerList = findViewById(R.id.secondShimmerList);

                        // --- Slider ---
                        if (sliderSource != null) {
                            // Slider URL is userId, a decrypted segment, the slider source and a
                            // fixed first page of 10, followed by a second decrypted segment and a
                            // token from FirebaseHelper.
                            StringBuilder s_build7 = new StringBuilder();
                            s_build7.append(userId);
                            DatabaseHelper.appendDecrypted(firebaseHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", s_build7);
                            String _full_url1 = UrlBuilder.concat(s_build7, sliderSource, "&page=1&limit=10");

                            StringBuilder string_vals = DatabaseHelper.newBuilder(_full_url1);
                            DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", string_vals);
                            firebaseHelper.getClass();
                            String final_string_vals = string_vals.append(FirebaseHelper.buildToken()).toString();
                            loadSliderSeries(final_string_vals);
                        } else {
                            // With no slider source the slider is filled from the first page of
                            // source 1 instead, still limited to 10 items.
                            if (source1 != null) {
                                StringBuilder s_build8 = new StringBuilder();
                                s_build8.append(userId);
                                DatabaseHelper.appendDecrypted(firebaseHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", s_build8);
                                String _full_url2 = UrlBuilder.concat(s_build8, source1, "&page=1&limit=10");

                                StringBuilder string_vals2 = DatabaseHelper.newBuilder(_full_url2);
                                DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", string_vals2);
                                firebaseHelper.getClass();
                                String final_string_vals2 = string_vals2.append(FirebaseHelper.buildToken()).toString();
                                loadSliderSeries(final_string_vals2);
                            }
                        }

                        // --- First Source ---
                        if (source1 != null) {
                            // The row URL carries no paging here; loadFirstSource appends the page
                            // and the limit of 50 itself on every request.
                            StringBuilder s_build9 = new StringBuilder();
                            s_build9.append(userId);
                            DatabaseHelper.appendDecrypted(firebaseHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", s_build9);
                            String url_0 = s_build9.append(source1).toString();
                            loadFirstSource(1, url_0);
                        }

                        // --- Second Source ---
                        if (source2 != null) {
                            StringBuilder s_build10 = new StringBuilder();
                            s_build10.append(userId);
                            DatabaseHelper.appendDecrypted(firebaseHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", s_build10);
                            String url_1 = s_build10.append(source2).toString();
                            loadSecondSource(1, url_1);
                        }
                        // loadSliderSeries runs only with sliderSource or source1, so sliderView
                        // is looked up here as well. Initial focus sits on the
                        // slider.
                        sliderView = findViewById(R.id.global1Series_sliderView1);
                        sliderFocused = true;
                        sliderView.requestFocus();

                    } else {
                        // Expired branch: writes the inactive status under users/<phone> and hands
                        // off to DisabledRedirect whether the write succeeds or fails.
                        Prefs prefs2 = Prefs.getInstance(this);
                        prefs2.getClass();
                        String phone = Prefs.getLogPhone();
                        DatabaseReference user_dr = DatabaseHelper.getReference("users", phone);
                        String fb_status_1 = AppConfig.fbStatus;
                        String _dec_val = "inactive";
                        DatabaseHelper.updateChild(firebaseHelper, fb_status_1, user_dr, _dec_val)
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else finishAffinity();
            }
        }

        // Reached on every branch, including the rooted, VPN and failed-verification exits.
        ActivityCallback activityCallback = new ActivityCallback(this);
        ListenerRegistry.register(this, activityCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks the VPN state each time the screen returns, with a fresh FirebaseHelper.
        if (!AppConfig.vpnAllowed) {
            firebaseHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                final Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Reattaches the session listener that onPause removed; by now onCreate has set
        // firebaseUser on the active-account path.
        checkSessionConflict();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloads the signed-in user's profile; with no user the whole task is replaced by
        // LoginActivity.
        if (firebaseUser != null) {
            firebaseUser.reload();
        } else {
            final Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Needs firebaseHelper, which is assigned in onCreate and, when VPN is disallowed, again
        // in onResume.
        firebaseHelper.observeUserSetting();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up and repeats of other keys fall through to
        // the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // On the slider, right moves one page forward and stops at the last one
                    // instead of wrapping.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderFocusIndex++;
                        // Example: sliderCount 10 and index 9 gives 10, which is clamped back to
                        // 9; with no slides the index is pinned to 0.
                        if (sliderFocusIndex >= sliderCount) sliderFocusIndex = sliderCount > 0 ? sliderCount - 1 : ZERO_VALUE;
                        sliderView.setCurrentPagePosition(sliderFocusIndex);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            // The SparseArray returns null for a page that was never bound, hence
                            // the null check before requesting focus.
                            final SliderViewHolder holder = (SliderViewHolder) sliderAdapter.viewHolders.get(sliderFocusIndex);
                            if (holder != null) holder.itemView.requestFocus();
                        }
                        sliderFocused = true;
                        firstListFocused = false;
                        secondListFocused = false;
                        return true;
                    }
                    // Row branches need at least one item; an empty row falls through to the final
                    // return and the key is consumed with no effect.
                    if (firstListFocused && firstSourceCount > 0) {
                        // Throttles held or fast presses to one step per 150 ms so the smooth
                        // scroll can keep up.
                        if (System.currentTimeMillis() - lastKeyPressTime < 150) return true;
                        lastKeyPressTime = System.currentTimeMillis();
                        firstFocusIndex++;
                        // Example: 51 items, index 50 becomes 51 and is clamped to 50, the last
                        // position.
                        if (firstFocusIndex >= firstSourceCount - 1) firstFocusIndex = firstSourceCount - 1;
                        firstLayoutManager.smoothScrollToPosition(firstRecyclerView, null, firstFocusIndex);
                        if (firstAdapter != null) {
                            final int viewWidth = firstFocusIndex;
                            // Posted to the row's queue so the focus change runs after this key
                            // event and after the smooth scroll has started.
                            firstRecyclerView.post(new RowFocusRunnable(this, viewWidth, ZERO_VALUE));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                        return true;
                    }
                    if (secondListFocused && secondSourceCount > 0) {
                        if (System.currentTimeMillis() - lastKeyPressTime < 150) return true;
                        lastKeyPressTime = System.currentTimeMillis();
                        secondFocusIndex++;
                        if (secondFocusIndex >= secondSourceCount - 1) secondFocusIndex = secondSourceCount - 1;
                        secondLayoutManager.smoothScrollToPosition(secondRecyclerView, null, secondFocusIndex);
                        if (secondAdapter != null) {
                            final int viewWidth = secondFocusIndex;
                            secondRecyclerView.post(new ItemFocusRunnable(this, viewWidth, 1));
                        }
                        sliderFocused = false;
                        firstListFocused = false;
                        secondListFocused = true;
                        return true;
                    }
                    // Right is always consumed, so the default focus search never moves focus
                    // between areas.
                    return true;
                // Both keys are consumed here; a click is forwarded only when backClickView is
                // non-null.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (backClickView != null) backClickView.performClick();
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the slider needs at least one slide and a first row that has been
                    // set up; otherwise down is consumed and focus stays put.
                    if (sliderFocused && sliderCount > 0 && firstLayoutManager != null) {
                        sliderView.f();
                        // The slider is reset to page 0 and the first row starts again at its
                        // first item, the placeholder.
                        sliderView.setCurrentPagePosition(ZERO_VALUE);
                        firstFocusIndex = ZERO_VALUE;
                        firstLayoutManager.smoothScrollToPosition(firstRecyclerView, null, firstFocusIndex);
                        if (firstAdapter != null) {
                            final int viewWidth = firstFocusIndex;
                            firstRecyclerView.post(new RowFocusRunnable(this, viewWidth, 1));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                    } else if (firstListFocused && secondLayoutManager != null) {
                        // Stops the blinking loader while the second row is in view; the up key
                        // from the second row starts it again.
                        loadingImage.setVisibility(View.GONE);
                        loadingImage.clearAnimation();
                        firstRecyclerView.j0(ZERO_VALUE);
                        // The second row always starts at its first item, the placeholder, rather
                        // than where it was last left.
                        secondFocusIndex = ZERO_VALUE;
                        secondLayoutManager.smoothScrollToPosition(secondRecyclerView, null, secondFocusIndex);
                        if (secondAdapter != null) {
                            final int viewWidth = secondFocusIndex;
                            secondRecyclerView.post(new ItemFocusRunnable(this, viewWidth, 2));
                        }
                        sliderFocused = false;
                        firstListFocused = false;
                        secondListFocused = true;
                        // Hiding the slider gives the second row the space; the up branch from the
                        // second row restores these three visibilities in reverse.
                        sliderView.setVisibility(View.GONE);
                        TextView secondSourceNameTxtTitle = findViewById(R.id.global1Series_secondItemTxtTitle);
                        secondSourceNameTxtTitle.setVisibility(View.VISIBLE);
                        secondRecyclerView.setVisibility(View.VISIBLE);
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left on the slider mirrors right, clamping at page 0 instead of the last
                    // page.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderFocusIndex--;
                        if (sliderFocusIndex < 0) sliderFocusIndex = 0;
                        sliderView.setCurrentPagePosition(sliderFocusIndex);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            final SliderViewHolder h = (SliderViewHolder) sliderAdapter.viewHolders.get(sliderFocusIndex);
                            if (h != null) h.itemView.requestFocus();
                        }
                        sliderFocused = true;
                        firstListFocused = false;
                        secondListFocused = false;
                    } else if (firstListFocused) {
                        firstFocusIndex--;
                        // Stops at position 0; left from the first item leaves focus where it is
                        // and does not move to the slider.
                        if (firstFocusIndex <= ZERO_VALUE) firstFocusIndex = ZERO_VALUE;
                        firstLayoutManager.smoothScrollToPosition(firstRecyclerView, null, firstFocusIndex);
                        if (firstAdapter != null) {
                            final int viewWidth = firstFocusIndex;
                            firstRecyclerView.post(new ItemFocusRunnable(this, viewWidth, ZERO_VALUE));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                    } else if (secondListFocused) {
                        secondFocusIndex--;
                        if (secondFocusIndex <= ZERO_VALUE) secondFocusIndex = ZERO_VALUE;
                        secondLayoutManager.smoothScrollToPosition(secondRecyclerView, null, secondFocusIndex);
                        if (secondAdapter != null) {
                            final int viewWidth = secondFocusIndex;
                            secondRecyclerView.post(new ListFocusRunnable(this, viewWidth, ZERO_VALUE));
                        }
                        sliderFocused = false;
                        firstListFocused = false;
                        secondListFocused = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up on the slider only resets it to page 0; focus stays on the slider.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        sliderFocused = true;
                        firstListFocused = false;
                        secondListFocused = false;
                    } else if (firstListFocused) {
                        // From the first row, up returns to slide 0 and focuses its holder when it
                        // has been bound.
                        firstRecyclerView.j0(ZERO_VALUE);
                        sliderFocusIndex = ZERO_VALUE;
                        sliderView.setCurrentPagePosition(sliderFocusIndex);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            final SliderViewHolder holder = (SliderViewHolder) sliderAdapter.viewHolders.get(sliderFocusIndex);
                            if (holder != null) holder.itemView.requestFocus();
                        }
                        sliderView.g();
                        sliderFocused = true;
                        firstListFocused = false;
                        secondListFocused = false;
                    } else if (secondListFocused) {
                        // Restores the layout that the down key from the first row changed: loader
                        // running, slider visible, second row and its title hidden.
                        loadingImage.setVisibility(View.VISIBLE);
                        loadingImage.startAnimation(loadingAnimation);
                        secondRecyclerView.j0(0);
                        // The first row is re-entered at position 0, not at its previous
                        // firstFocusIndex.
                        firstFocusIndex = ZERO_VALUE;
                        firstLayoutManager.smoothScrollToPosition(firstRecyclerView, null, firstFocusIndex);
                        if (firstAdapter != null ) {
                            final int viewWidth = firstFocusIndex;
                            firstRecyclerView.post(new ListFocusRunnable(this, viewWidth, 1));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                        sliderView.setVisibility(View.VISIBLE);
                        TextView secondSourceNameTxtTitle = findViewById(R.id.global1Series_secondItemTxtTitle);
                        secondSourceNameTxtTitle.setVisibility(View.GONE);
                        secondRecyclerView.setVisibility(View.GONE);
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // Back closes only this screen, unlike the gate redirects, which clear the
                    // whole task.
                    finish();
                    return true;
                default:
                    break;
            }
        }
        // Other keys and key releases get the default handling
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds a fresh slider adapter over a new list, then fills it from the first entries of the
     * response's data array. The loading shimmer is hidden after both success and failure. Each
     * call replaces the adapter and the list, so earlier slides are discarded.
     */
    public final void loadSliderSeries(String url) {
        shimmerLayout = findViewById(R.id.global1Series_sliderView1_shimmer);
        sliderItems = DatabaseHelper.createList(shimmerLayout, ZERO_VALUE);
        // A separate client from the one onCreate assigns; the rows keep using the field as it is
        // after this call.
        networkClient = new VolleyRequester(this);
        sliderView = findViewById(R.id.global1Series_sliderView1);
        sliderAdapter = new SliderAdapter(sliderItems);
        // Adapter and page settings are applied before the request, so the slider exists empty
        // until the response arrives.
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(ZERO_VALUE);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // The slider advances automatically every 2 seconds while auto-cycling is on.
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();
        networkClient.fetchJsonObject(url, null,
                new VolleyRequester.JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        try {
                            final JSONArray data = jSONObject.getJSONArray("data");
                            // Caps the slider at 10 entries even if the server returns more; for
                            // example, 25 items in data give 10 slides.
                            final int min = Math.min(data.length(), 10);
                            for (int i = 0; i < min; i++) {
                                final JSONObject obj = data.getJSONObject(i);
                                final SeriesMetadata series = new SeriesMetadata();
                                // A non-empty slider source overrides the per-item source field,
                                // so every slide carries the same source.
                                series.setSource((sliderSource != null && !sliderSource.isEmpty()) ? sliderSource : obj.optString("source"));
                                series.setContent_type(obj.optString("type"));
                                series.setSeries_id(obj.optString("series_id"));
                                // Season id fallback: own season_id, then the first entry of
                                // seasons, then series_id; for example, an item with only a
                                // series_id of 42 gets season id 42.
                                String seasonId = obj.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    final JSONArray seasons = obj.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(ZERO_VALUE).optString("season_id");
                                    }
                                }
                                // optString returns an empty string for missing keys, so the
                                // emptiness test is what catches absent values.
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = obj.optString("series_id");
                                }
                                series.setSeason_id(seasonId);
                                series.setName(obj.optString("name"));
                                series.setLogo(obj.optString("logo"));
                                series.setLogo_h(obj.optString("logo_h"));
                                series.setPlot(obj.optString("plot"));
                                series.setYg(obj.optString("yg"));
                                series.setCast(obj.optString("cast"));
                                series.setDirector(obj.optString("director"));
                                sliderItems.add(series);
                                // Updated per item so that sliderCount always equals the list size
                                // the key handler indexes into.
                                sliderCount = sliderItems.size();
                            }
                            // A full refresh after the loop, since the adapter started with an
                            // empty list.
                            sliderAdapter.notifyDataSetChanged();
                            sliderView.setVisibility(View.VISIBLE);
                            loadingImage.setVisibility(View.VISIBLE);
                            loadingImage.startAnimation(loadingAnimation);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try on every success path, so the shimmer goes away even
                        // when parsing fails.
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.hideShimmer();
                    }

                    @Override
                    public void onError(String str) {
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.hideShimmer();
                    }
                });
    }

    /**
     * Fetches one page of up to 50 items for the first row and appends it to firstItems. Page 1
     * also creates the list, adapter, horizontal layout manager and scroll listener. That listener
     * calls this method again with the next page when the user nears the end. After the parse,
     * firstLoading is false again and firstHasMore tells the listener whether to keep paging.
     */
    public final void loadFirstSource(final int page, final String sourceUrl) {
        // Set before the request so that a scroll event arriving meanwhile does not start the same
        // page twice.
        firstLoading = true;
        // Example: page 3 produces the source URL followed by &page=3&limit=50.
        String contentUrl = UrlBuilder.concat(sourceUrl, "&page=", page, "&limit=50");
        // Setup happens only on the first page; later pages reuse the same list object, so the
        // adapter sees appended items without being recreated.
        if (page == 1) {
            firstItems = new ArrayList<>();
            firstRecyclerView = findViewById(R.id.global1Series_firstItem);
            firstAdapter = new FirstSourceAdapter(firstItems);
            // Orientation 0 is horizontal, not reversed.
            firstLayoutManager = new LinearLayoutManager(this, 0, false);
            firstRecyclerView.setLayoutManager(firstLayoutManager);
            firstRecyclerView.setAdapter(firstAdapter);
            firstShimmerList.o0();
            // Added once, on page 1; it captures sourceUrl, so every later page is fetched from
            // the same source.
            firstRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loads ahead when the last visible position is within 20 of the end. Example:
                    // 51 items with position 31 visible triggers page 2.
                    if (lm != null && lm.findLastVisibleItemPosition() >= firstItems.size() - 20 && !firstLoading && firstHasMore) {
                        ++firstPage;
                        firstLoading = true;
                        loadFirstSource(firstPage, sourceUrl);
                    }
                }
            });
        }

        // Appends a decrypted segment to the paged URL, then buildSignedUrl produces the final
        // request URL.
        StringBuilder _full_url2 = DatabaseHelper.newBuilder(contentUrl);
        DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", _full_url2);

        String final_string_vals2 = DatabaseHelper.buildSignedUrl(firebaseHelper, _full_url2);
        networkClient.fetchJsonObject(final_string_vals2, null,
                new VolleyRequester.JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        try {
                            // A missing data array is treated as an empty page rather than an
                            // error.
                            JSONArray arr = jSONObject.optJSONArray("data");
                            if (arr == null) arr = new JSONArray();
                            // Includes the placeholder once page 1 has loaded, so the range
                            // inserted below starts at the right adapter position.
                            int prevSize = firstItems.size();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                SeriesMetadata series = new SeriesMetadata();
                                // A non-empty source1 overrides the per-item source, as in the
                                // slider.
                                series.setSource((source1 != null && !source1.isEmpty()) ? source1 : obj.optString("source"));
                                series.setContent_type(obj.optString("type"));
                                series.setSeries_id(obj.optString("series_id"));
                                String seasonId = obj.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = obj.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(ZERO_VALUE).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = obj.optString("series_id");
                                }
                                series.setSeason_id(seasonId);
                                series.setName(obj.optString("name"));
                                series.setLogo(obj.optString("logo"));
                                series.setLogo_h(obj.optString("logo_h"));
                                series.setTitle_logo(obj.optString("title_logo"));
                                series.setPlot(obj.optString("plot"));
                                series.setYg(obj.optString("yg"));
                                series.setCast(obj.optString("cast"));
                                series.setDirector(obj.optString("director"));
                                firstItems.add(series);
                            }
                            // Page 1 inserts the placeholder at position 0 and refreshes the whole
                            // list; later pages only announce the appended range.
                            if (page == 1) {
                                // Counted before the placeholder is inserted, so the +1 accounts
                                // for it; 50 items give a count of 51.
                                firstSourceCount =  firstItems.size() + 1;
                                insertPlaceholderItem(firstItems);
                                firstAdapter.notifyDataSetChanged();
                                firstShimmerList.hideShimmerAdapter();
                            } else {
                                // Example: after page 1 there are 51 items, so page 2 with 50
                                // items inserts positions 51 to 100 and the count becomes 101.
                                int newItemsCount = arr.length();
                                firstSourceCount =  firstItems.size();
                                firstAdapter.notifyItemRangeInserted(prevSize, newItemsCount);
                            }
                            // End-of-data rule in priority order: an explicit hasMore flag, else
                            // the total compared with pages times 50, else whether this page
                            // returned anything.
                            if (jSONObject.has("hasMore")) {
                                firstHasMore = jSONObject.optBoolean("hasMore", false);
                            } else if (jSONObject.has("total")) {
                                int totalItems = jSONObject.optInt("total", 0);
                                // Uses the firstPage field, not the page argument; with a total of
                                // 120, page 2 gives 100 < 120 and paging continues, page 3 gives
                                // 150 and it stops.
                                long itemsLoaded = firstPage * 50L;
                                firstHasMore = itemsLoaded < totalItems;
                            } else {
                                // Without hasMore or total, paging stops only after an empty page
                                // has been received.
                                firstHasMore = arr.length() > 0;
                            }
                            // Cleared on success and in the catch below so that the scroll
                            // listener can request again.
                            firstLoading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            firstLoading = false;
                        }
                    }
                    @Override
                    public void onError(String str) {
                        // Rolls firstPage back so that the next scroll near the end requests the
                        // failed page again; for example, a failed page 3 leaves firstPage at 2.
                        firstLoading = false;
                        if (page > 1) firstPage = page - 1;
                        if (firstShimmerList != null) {
                            firstShimmerList.hideShimmerAdapter();
                        }
                    }

                });
    }

    /**
     * Same flow as loadFirstSource for the second row, with its own list, flags and page counter.
     */
    public final void loadSecondSource(final int page, final String sourceUrl) {
        secondLoading = true;
        String contentUrl = UrlBuilder.concat(sourceUrl, "&page=", page, "&limit=50");
        if (page == 1) {
            secondItems = new ArrayList<>();
            secondRecyclerView = findViewById(R.id.global1Series_secondItem);
            secondAdapter = new SecondSourceAdapter(secondItems);
            secondLayoutManager = new LinearLayoutManager(this, 0, false);
            secondRecyclerView.setLayoutManager(secondLayoutManager);
            secondRecyclerView.setAdapter(secondAdapter);
            secondShimmerList.o0();
            secondRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Same 20-item look-ahead as the first row, gated by secondLoading and
                    // secondHasMore.
                    if (lm != null && lm.findLastVisibleItemPosition() >= secondItems.size() - 20 && !secondLoading && secondHasMore) {
                        ++secondPage;
                        secondLoading = true;
                        loadSecondSource(secondPage, sourceUrl);
                    }
                }
            });
        }
        StringBuilder _full_url2 = DatabaseHelper.newBuilder(contentUrl);
        DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", _full_url2);

        String final_string_vals2 = DatabaseHelper.buildSignedUrl(firebaseHelper, _full_url2);
        networkClient.fetchJsonObject(final_string_vals2, null,
                new VolleyRequester.JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        try {
                            JSONArray arr = jSONObject.optJSONArray("data");
                            if (arr == null) arr = new JSONArray();
                            int prevSize = secondItems.size();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                SeriesMetadata series = new SeriesMetadata();
                                series.setSource((source2 != null && !source2.isEmpty()) ? source2 : obj.optString("source"));
                                series.setContent_type(obj.optString("type"));
                                series.setSeries_id(obj.optString("series_id"));
                                String seasonId = obj.optString("season_id");
                                if (seasonId == null || seasonId.isEmpty()) {
                                    JSONArray seasons = obj.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        seasonId = seasons.optJSONObject(ZERO_VALUE).optString("season_id");
                                    }
                                }
                                if (seasonId == null || seasonId.isEmpty()) {
                                    seasonId = obj.optString("series_id");
                                }
                                series.setSeason_id(seasonId);
                                series.setName(obj.optString("name"));
                                series.setLogo(obj.optString("logo"));
                                series.setLogo_h(obj.optString("logo_h"));
                                series.setTitle_logo(obj.optString("title_logo"));
                                series.setPlot(obj.optString("plot"));
                                series.setYg(obj.optString("yg"));
                                series.setCast(obj.optString("cast"));
                                series.setDirector(obj.optString("director"));
                                secondItems.add(series);
                            }
                            if (page == 1) {
                                // Counted before the placeholder goes in at position 0; the +1
                                // includes it.
                                secondSourceCount =  secondItems.size() + 1;
                                insertPlaceholderItem(secondItems);
                                secondAdapter.notifyDataSetChanged();
                                secondShimmerList.hideShimmerAdapter();
                            } else {
                                int newItemsCount = arr.length();
                                secondSourceCount =  secondItems.size();
                                secondAdapter.notifyItemRangeInserted(prevSize, newItemsCount);
                            }
                            if (jSONObject.has("hasMore")) {
                                secondHasMore = jSONObject.optBoolean("hasMore", false);
                            } else if (jSONObject.has("total")) {
                                int totalItems = jSONObject.optInt("total", 0);
                                // Example: a total of 80 keeps paging after page 1 (50 < 80) and
                                // stops after page 2 (100 ≥ 80).
                                long itemsLoaded = secondPage * 50L;
                                secondHasMore = itemsLoaded < totalItems;
                            } else {
                                secondHasMore = arr.length() > 0;
                            }
                            secondLoading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            secondLoading = false;
                        }
                    }
                    @Override
                    public void onError(String str) {
                        secondLoading = false;
                        // A failed later page leaves secondPage one lower, so the next scroll
                        // retries it.
                        if (page > 1) secondPage = page - 1;
                        if (secondShimmerList != null) {
                            secondShimmerList.hideShimmerAdapter();
                        }
                    }
                });
    }

    /**
     * Puts an entry with empty text fields and a fixed logo image at position 0 of the given list.
     * The key handlers reset row focus to that position. The series id and title logo are left
     * unset.
     */
    public final void insertPlaceholderItem(ArrayList<SeriesMetadata> items) {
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

        // Insert at position 0 (beginning of the list)
        items.add(0, placeholder);
    }

    /**
     * Feeds slides from the list it is given and records each bound holder by position, so that
     * dispatchKeyEvent can move focus onto the current slide.
     */
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final Global2SeriesActivity activity = Global2SeriesActivity.this;
        /**
         * Holds the last holder bound for each position; positions never bound return null.
         */
        public final SparseArray<SliderViewHolder> viewHolders = new SparseArray<>();
        public final List<SeriesMetadata> items;

        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            Object digits = FirebaseHelper.hexDigits;
            this.items = items;
        }
        @Override
        public final int getCount() {
            // Reads the live list, so slides appended by loadSliderSeries are counted after
            // notifyDataSetChanged.
            return items.size();
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.global2series_sliding_items, parent, false);
            final SliderViewHolder holder = new SliderViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder h, int position) {

                final SliderViewHolder holder = (SliderViewHolder) h;
                SeriesMetadata model = items.get(position);
                // Each bind installs a new focus listener and a click listener built from the item
                // at this position.
                Global2SeriesFocusListener focusListener = new Global2SeriesFocusListener(this, holder);
                holder.itemView.setOnFocusChangeListener(focusListener);
                View itemView = holder.itemView;
                // The tag carries the position for code that only has the view.
                itemView.setTag(position);
                itemView.setOnClickListener(new SeriesClickListener8(model));
                ImageView poster = itemView.findViewById(R.id.slider_logo);
                        // Glide uses the application context here and loads the wide logo into the
                        // slide's image view.
                        RequestManager glide = com.bumptech.glide.Glide.with(getApplicationContext());
                        String url = items.get(position).getLogo_h();
                        glide.load(url).into(poster);
                TextView title = itemView.findViewById(R.id.slider_txtTitle);
                title.setText(items.get(position).getName());
                TextView year = itemView.findViewById(R.id.slider_txtYear);
                year.setText(items.get(position).getYg());
                VerticalMarqueeTextView tv = itemView.findViewById(R.id.slider_txtPlot);
                tv.setText(items.get(position).getPlot());
                        // getLayout is null before the text view has been laid out, so a freshly
                        // inflated slide skips the marquee decision on its first bind.
                        if (tv.getLayout() != null) {
                            // Plots longer than 8 lines scroll vertically; a short plot stops the
                            // marquee only if an earlier slide had started it.
                            boolean isTruncated = tv.getLineCount() > 8;
                            if (isTruncated) {
                                tv.startMarquee();
                                marqueeExpanded = true;
                            } else if (marqueeExpanded) {
                                tv.stopMarquee();
                                marqueeExpanded = false;
                            }
                        }
                // Replaces any holder stored earlier for the same position.
                viewHolders.put(position, holder);
            }

    }

    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        /**
         * Separate from the library's own view field; onCreateViewHolder assigns it right after
         * construction, and the rest of the code reads this one.
         */
        public View itemView;
        public SliderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Binds first-row items by adapter position and keeps the holders by position, like
     * SliderAdapter does for the slider.
     */
    public final class FirstSourceAdapter extends RecyclerView.Adapter {
        public final Global2SeriesActivity activity = Global2SeriesActivity.this;
        public Context context;
        public final SparseArray<FirstSourceViewHolder> viewHolders = DatabaseHelper.newSparseArray();
        public final List<SeriesMetadata> items;
        /**
         * Points at the same list as items, so appends made by loadFirstSource show up without
         * copying.
         */
        public final List<SeriesMetadata> displayItems;
        public final String layoutName;


        public FirstSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            displayItems = items;
            // Fixed to seriesHome, so onCreateViewHolder always picks category_col_view_item.
            layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            // displayItems is never null as constructed, so the count is the live size of
            // firstItems.
            return displayItems == null ? items.size() :  displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            final FirstSourceViewHolder holder = (FirstSourceViewHolder) h;
            // Looks the item up by the holder's current adapter position rather than the bind
            // argument.
            SeriesMetadata model = displayItems.get(holder.getAdapterPosition());
            Global2SeriesFocusListener2 focusListener = new Global2SeriesFocusListener2(this, holder, position);
            View itemView = holder.itemView;
            itemView.setOnFocusChangeListener(focusListener);
            // The tag and the focus listener use the bind position.
            itemView.setTag(position);
            itemView.setOnClickListener(new SeriesItemClickListener2(this, holder, model));
            ImageView poster = itemView.findViewById(R.id.item_img);
            // Supports both item layouts: the image id differs between them.
            if (poster == null) {
                poster = itemView.findViewById(R.id.card_img);
            }
            // context is set in onCreateViewHolder, which always runs for a holder before it is
            // bound.
            RequestManager glide = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(holder.getAdapterPosition()), glide, poster);
            // Replaces any holder previously stored for this position.
            viewHolders.put(position, holder);
            // Every bind, including rebinds while scrolling, replays the pop-in animation.
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is chosen from the fixed layoutName; only the first option is reachable
            // with the constructor above.
            int resId = layoutName.equals("seriesHome")
                    ? R.layout.category_col_view_item
                    : layoutName.equals("EtvWin SeriesHome")
                    ? R.layout.etvwin_series_category_view_item
                    : R.layout.series_category_view_item;

            View itemView = DatabaseHelper.inflate(parent, resId, parent, false);
            // Stored for the Glide call in onBindViewHolder.
            context = parent.getContext();
            final FirstSourceViewHolder holder = new FirstSourceViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }
    }

    public final class FirstSourceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides RecyclerView.ViewHolder's own itemView field; onCreateViewHolder sets it to the
         * same view.
         */
        public View itemView;
        public FirstSourceViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Mirror of FirstSourceAdapter for the second row, backed by secondItems.
     */
    public final class SecondSourceAdapter extends RecyclerView.Adapter {
        public final Global2SeriesActivity activity = Global2SeriesActivity.this;
        public Context context;
        public final SparseArray<SecondSourceViewHolder> viewHolders = DatabaseHelper.newSparseArray();
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public final String layoutName;


        public SecondSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            displayItems = items;
            layoutName = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            // Live size of secondItems, including the placeholder after page 1.
            return displayItems == null ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            final SecondSourceViewHolder holder = (SecondSourceViewHolder) h;
            // Same lookup by current adapter position as the first row.
            SeriesMetadata model = displayItems.get(holder.getAdapterPosition());
            Global2SeriesFocusListener3 focuseListener;
            focuseListener = new Global2SeriesFocusListener3(this, holder, position);
            View itemView = holder.itemView;
            itemView.setOnFocusChangeListener(focuseListener);
            itemView.setTag(position);
            itemView.setOnClickListener(new SeriesItemClickListener3(this, holder, model));
            ImageView poster = itemView.findViewById(R.id.item_img);
            if (poster == null) {
                poster = itemView.findViewById(R.id.card_img);
            }
            RequestManager glide3;
            // Uses the context captured when the holder was created.
            glide3 = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(holder.getAdapterPosition()), glide3, poster);
            viewHolders.put(position, holder);
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.pop_in_anim));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int resId = layoutName.equals("seriesHome")
                    ? R.layout.category_col_view_item
                    : layoutName.equals("EtvWin SeriesHome")
                    ? R.layout.etvwin_series_category_view_item
                    : R.layout.series_category_view_item;
            View itemView = DatabaseHelper.inflate(parent, resId, parent, false);
            context = parent.getContext();
            final SecondSourceViewHolder holder = new SecondSourceViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }
    }

    public final class SecondSourceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the base view field; it is set right after construction in onCreateViewHolder.
         */
        public View itemView;
        public SecondSourceViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Detaches while the screen is paused so the redirect cannot fire in the background;
        // onResume attaches it again through checkSessionConflict.
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            // Clearing it makes the null check in checkSessionConflict skip a second removal of
            // the same listener.
            sessionListener = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
