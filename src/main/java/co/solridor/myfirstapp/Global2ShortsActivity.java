/*
 * Builds a remote-driven browsing screen with an auto-cycling slider on top and two horizontal,
 * paginated rows of series fetched as JSON. onCreate runs a chain of gate checks (rooted device,
 * VPN, device verification, account expiry) and only after all of them pass does it read the
 * intent extras, build request URLs and start the slider and row loads. dispatchKeyEvent moves
 * focus by hand between slider, first row and second row through three boolean flags and per-row
 * focus indices, and swaps which of the slider and the second row is visible. Each row loader
 * shares its page, loading and hasMore fields with a scroll listener that asks for the next page
 * when the last visible item nears the end of the list. A Firebase value listener, attached in
 * checkSingleSession and detached in onPause, compares a stored device id with this device.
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

import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.FocusScrollTask;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.SeriesScrollTask;
import unnamed.SliderScrollTask;
import unnamed.SliderTransform;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class Global2ShortsActivity extends BaseActivity {

    // Slider
    public SliderView slider;
    public SliderAdapter sliderAdapter;
    public ArrayList<SeriesMetadata> sliderItems;
    /**
     * sliderIndex is the slider page chosen with the left and right keys. sliderCount is reset to
     * the list size after each parsed slide and stays 0 until a slider response arrives, which
     * keeps DPAD_DOWN from leaving the slider.
     */
    public int sliderIndex = 0, sliderCount;
    /**
     * Serves as the start index of every loop, the reset target of each focus index and the insert
     * position of the row placeholder.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Shared by both rows' right-key throttle, so a press in one row also delays the next press in
     * the other row.
     */
    public long lastPressTime = 0L;

    // Focus state
    public boolean sliderFocused = false;
    /**
     * The key handler sets exactly one of these three flags to true in each branch it takes, and
     * the flags decide which branch handles the next key.
     */
    public boolean firstRowFocused = false;
    public boolean secondRowFocused = false;
    /**
     * Index of the item a row treats as focused. The key handler keeps it between 0 and the row
     * count minus one.
     */
    public int firstRowFocusIndex = 0;
    public int secondRowFocusIndex = 0;
    /**
     * Target of the center and enter keys. While it is null those keys do nothing but are still
     * consumed.
     */
    public View focusedView;

    // First Row
    public CenteringRecyclerView firstRow;
    public LinearLayoutManager firstRowLayoutManager;
    public FirstRowAdapter firstRowAdapter;
    public ArrayList<SeriesMetadata> firstRowItems;
    public ShimmerFrameLayout sliderShimmer;
    public ImageView loadingImage;
    public Animation fadeAnimation;
    /**
     * Number of items in the first row, placeholder included, used as the upper bound for
     * right-key moves.
     */
    public int firstRowCount;
    /**
     * Last page requested for the first row. It goes up before each scroll-triggered load and goes
     * back down when a later page fails.
     */
    public int firstRowPage = 1;
    /**
     * Set while a first-row request is in flight so the scroll listener does not start a second
     * one.
     */
    public boolean firstRowLoading = false;
    /**
     * Cleared when the response says no further pages exist, which stops scroll-triggered loads.
     */
    public boolean firstRowHasMore = true;

    // Second Row
    public CenteringRecyclerView secondRow;
    public LinearLayoutManager secondRowLayoutManager;
    public SecondRowAdapter secondRowAdapter;
    public ArrayList<SeriesMetadata> secondRowItems;
    /**
     * Same role for the second row as firstRowCount has for the first: list size including the
     * placeholder.
     */
    public int secondRowCount;
    public int secondRowPage = 1;
    public boolean secondRowLoading = false;
    public boolean secondRowHasMore = true;

    public VolleyRequester requestHelper;
    public FirebaseUser firebaseUser;

    public DeviceIdProvider deviceIdProvider;

    public ShimmerRecyclerView firstRowShimmer, secondRowShimmer;

    /**
     * Raw row sources from the intent extras. Each one is appended to the uid and a decrypted
     * segment to form that row's base URL, and it also overrides the per-item source when it is
     * non-empty.
     */
    public String source1, source2;
    public String sliderSource;
    public String mainSourceName;
    public String source1Name;
    public String source2Name;
    public String uid;

    /**
     * Shared by every slide rather than kept per holder. It records whether the most recently
     * bound slide started its marquee.
     */
    public boolean titleMarquee = false;
    public String androidId;
    public FirebaseHelper securityHelper;
    /**
     * Kept so the session listener can be detached before a new one is added and again in onPause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    @Override
    public final void onStart() {
        super.onStart();
        // firebaseUser is assigned only on onCreate's fully successful path, so when that path was
        // not reached it is null here and this branch sends the user to the login screen.
        if (firebaseUser != null) {
            // Refreshes the signed-in user's account data from Firebase Authentication on every
            // start.
            firebaseUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // These flags together with finishAffinity remove this screen's task stack, so back
            // cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Runs on every start, whichever branch above was taken.
        securityHelper.observeUserSetting();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global2_shorts);
        // Applies system window insets to the content root before any lookups into the layout.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        // Root Check
        RootDetector rootDetector = new RootDetector(this.getApplicationContext());

        deviceIdProvider = new DeviceIdProvider();

        if (rootDetector.isRooted()) {
            Intent rootIntent = new Intent(this, RootedActivity.class);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rootIntent);
            finishAffinity();
        } else {
            // VPN Check
            securityHelper = new FirebaseHelper(this);
            // The VPN check applies only when the configuration forbids VPNs.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            } else {
                String deviceId = deviceIdProvider.getDeviceId(this);
                // A device that fails verification skips all setup and the activity finishes at
                // the matching else branch.
                if (DatabaseHelper.verifyDevice(securityHelper, AppConfig.natValue, deviceId)) {
                    // firebaseUser is still unassigned at this point in a fresh instance, so this
                    // call registers nothing. The listener is attached by the call in onResume,
                    // which runs after onCreate.
                    checkSingleSession();
                    // ANDROID_ID of this device, compared against the device id stored for the
                    // user by the session listener.
                    androidId = Settings.Secure.getString(this.getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    // Expiry date check
                    long timeInSeconds = System.currentTimeMillis() / 1000;

                    if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > timeInSeconds) {
                        FirebaseApp.initializeApp(this);

                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        // The stored uid is the leading part of every request URL built below.
                        uid = Prefs.getInstance(this).getSValue();

                        Intent intent = getIntent();
                        // Any of these extras may be absent and read as null. The null checks
                        // below and the titles' fallback texts depend on that.
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");

                        TextView mainTitle = findViewById(R.id.mainTitle);
                        mainTitle.setText(mainSourceName != null && !mainSourceName.isEmpty() ? mainSourceName : "Series");

                        TextView tvSource1 = findViewById(R.id.firstRowTitle);
                        if (tvSource1 != null) {
                            tvSource1.setText(source1Name != null ? source1Name : "Source 1");
                        }

                        TextView tvSource2 = findViewById(R.id.secondRowTitle);
                        if (tvSource2 != null) {
                            tvSource2.setText(source2Name != null ? source2Name : "Source 2");
                        }

                        requestHelper = new VolleyRequester(this);
                        loadingImage = findViewById(R.id.loadingImage);
                        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_out);
                        // The loading image starts hidden and is shown with the fade animation
                        // once slider items arrive.
                        loadingImage.setVisibility(View.GONE);

                        firstRowShimmer = findViewById(R.id.firstRowShimmer);
                        secondRowShimmer = findViewById(R.id.secondRowShimmer);

                        // The slider uses sliderSource when it is given and falls back to source1.
                        // With both null no slider request is made, sliderCount stays 0 and
                        // DPAD_DOWN from the slider does nothing.
                        if (sliderSource != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(uid);
                            // The URL is built from the uid, a decrypted segment, the source, a
                            // fixed first page of 10, a second decrypted segment and a freshly
                            // built token, in that order.
                            DatabaseHelper.appendDecrypted(securityHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sb);
                            String baseUrl = UrlBuilder.concat(sb, sliderSource, "&page=1&limit=10");
                            StringBuilder sb2 = DatabaseHelper.newBuilder(baseUrl);
                            DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb2);
                            String finalUrl = sb2.append(FirebaseHelper.buildToken()).toString();
                            loadSliderItems(finalUrl);
                        } else if (source1 != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(uid);
                            DatabaseHelper.appendDecrypted(securityHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sb);
                            String baseUrl = UrlBuilder.concat(sb, source1, "&page=1&limit=10");
                            StringBuilder sb2 = DatabaseHelper.newBuilder(baseUrl);
                            DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb2);
                            String finalUrl = sb2.append(FirebaseHelper.buildToken()).toString();
                            loadSliderItems(finalUrl);
                        }

                        // Only the base part is built here. loadFirstRow adds the paging
                        // parameters, the second decrypted segment and the signature itself, on
                        // every page.
                        if (source1 != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(uid);
                            DatabaseHelper.appendDecrypted(securityHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sb);
                            String s1 = sb.append(source1).toString();
                            loadFirstRow(1, s1);
                        }

                        if (source2 != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(uid);
                            DatabaseHelper.appendDecrypted(securityHelper, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sb);
                            String s1 = sb.append(source2).toString();
                            loadSecondRow(1, s1);
                        }

                        // Focus starts on the slider, matching the flag that dispatchKeyEvent
                        // checks first.
                        slider = findViewById(R.id.slider);
                        sliderFocused = true;
                        slider.requestFocus();
                    } else {
                        // For an expired account the user's status under their phone node is set
                        // to inactive. DisabledRedirect handles both the success and the failure
                        // of that write.
                        Prefs prefs = Prefs.getInstance(this);
                        DatabaseReference userRef = DatabaseHelper.getReference("users", prefs.getLogPhone());
                        DatabaseHelper.updateChild(securityHelper, AppConfig.fbStatus, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
        // Registered on every path, including the ones that already called finishAffinity.
        ActivityCallback activityCallback = new ActivityCallback(this);
        ListenerRegistry.register(this, activityCallback);
    }

    /**
     * Watches users/<phone>/tv. When the stored device id differs from this device's ANDROID_ID,
     * the app leaves for the PMLA screen and clears its task. Nothing happens while firebaseUser
     * is null.
     */
    public final void checkSingleSession() {
        if (firebaseUser != null) {
            // onResume calls this on every resume, so any earlier listener is removed first to
            // avoid stacking duplicates.
            if (sessionRef != null && sessionListener != null) sessionRef.removeEventListener(sessionListener);
            sessionListener = new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    String fbTdid = AppConfig.fbTdid;
                    // A missing device-id key leaves the session alone. Only a present value that
                    // differs from this device triggers the redirect.
                    if (DatabaseHelper.hasKey(securityHelper, fbTdid, snapshot)) {
                        String loginDeviceId = (String) DatabaseHelper.getValueAs(securityHelper, fbTdid, snapshot, String.class);

                        if (!loginDeviceId.equals(androidId)) {
                            Intent intent = new Intent(Global2ShortsActivity.this, PMLA.class);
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
            };
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionRef.addValueEventListener(sessionListener);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here. Key-up events and unhandled keys fall through to
        // the default dispatch at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                // Up resets the slider to page 0 when the slider is focused. From the first row it
                // moves focus to the slider's first page. From the second row it moves back to the
                // first row and swaps the second row out for the slider.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (sliderFocused) {
                        slider.f();
                        slider.setCurrentPagePosition(INITIAL_INDEX);
                        sliderFocused = true;
                        firstRowFocused = false;
                        secondRowFocused = false;
                    } else if (firstRowFocused) {
                        // Move from First Row to Slider
                        firstRow.j0(0);
                        sliderIndex = INITIAL_INDEX;
                        slider.setCurrentPagePosition(sliderIndex);

                        // Get the view at the same position
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            // holders holds only positions that have been bound, so get may return
                            // null and the focus request is then skipped.
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                            if (holder != null) holder.itemView.requestFocus();
                        }
                        slider.g();
                        sliderFocused = true;
                        firstRowFocused = false;
                        secondRowFocused = false;
                    } else if (secondRowFocused) {
                        // Move from Second Row to First Row
                        loadingImage.setVisibility(View.VISIBLE);
                        loadingImage.startAnimation(fadeAnimation);

                        secondRow.j0(0);
                        firstRowFocusIndex = INITIAL_INDEX;
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowFocusIndex);

                        if (firstRowAdapter != null) {
                            // post runs the task on the UI thread after this key event returns,
                            // once the smooth scroll has been requested.
                            firstRow.post(new SliderScrollTask(this, firstRowFocusIndex, 1));
                        }

                        sliderFocused = false;
                        firstRowFocused = true;
                        secondRowFocused = false;

                        // The slider and the second row are never shown together. Moving up from
                        // the second row hides it along with its title and reveals the slider.
                        findViewById(R.id.secondRowTitle).setVisibility(View.GONE);
                        secondRow.setVisibility(View.GONE);
                        slider.setVisibility(View.VISIBLE);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the slider needs at least one loaded slide and a first-row layout
                    // manager, which exists only after loadFirstRow ran. Otherwise the key is
                    // consumed without effect.
                    if (sliderFocused && sliderCount > 0 && firstRowLayoutManager != null) {
                        slider.f();
                        slider.setCurrentPagePosition(INITIAL_INDEX);
                        firstRowFocusIndex = INITIAL_INDEX;
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowFocusIndex);

                        if (firstRowAdapter != null) {
                            firstRow.post(new SeriesScrollTask(this, firstRowFocusIndex, 1));
                        }
                        sliderFocused = false;
                        firstRowFocused = true;
                        secondRowFocused = false;

                    } else if (firstRowFocused && secondRowLayoutManager != null) {
                        loadingImage.setVisibility(View.GONE);
                        loadingImage.clearAnimation();

                        firstRow.j0(0);
                        secondRowFocusIndex = INITIAL_INDEX;
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowFocusIndex);

                        if (secondRowAdapter != null) {
                            secondRow.post(new FocusScrollTask(this, secondRowFocusIndex, 2));
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = true;

                        // Entering the second row shows it and its title and hides the slider,
                        // which is the reverse of the up branch.
                        findViewById(R.id.secondRowTitle).setVisibility(View.VISIBLE);
                        secondRow.setVisibility(View.VISIBLE);
                        slider.setVisibility(View.GONE);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sliderFocused) {
                        slider.g();
                        // The slider index is clamped at 0. For example, at index 0 a left press
                        // computes -1 and resets it to 0.
                        sliderIndex--;
                        if (sliderIndex < 0) sliderIndex = INITIAL_INDEX;
                        slider.setCurrentPagePosition(sliderIndex);

                        // Get the view at the same position
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                            if (holder != null) {
                                View view = holder.itemView;
                                view.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        firstRowFocused = false;
                        secondRowFocused = false;
                    } else if (firstRowFocused) {
                        // Decrease Focus Index
                        firstRowFocusIndex--;

                        // The first row stops at index 0, and later presses keep re-scrolling to
                        // the first item.
                        if (firstRowFocusIndex <= 0) {                                  // Clamp at the first item
                            firstRowFocusIndex = INITIAL_INDEX;
                        }
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowFocusIndex);         // Scroll to the specific position

                        if (firstRowAdapter != null) {
                            firstRow.post(new FocusScrollTask(this, firstRowFocusIndex, 0));
                        }
                        sliderFocused = false;
                        firstRowFocused = true;
                        secondRowFocused = false;

                    } else if (secondRowFocused) {
                        // The second row has the same left-edge clamp as the first row.
                        secondRowFocusIndex--;
                        if (secondRowFocusIndex <= 0) {
                            secondRowFocusIndex = INITIAL_INDEX;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowFocusIndex);

                        if (secondRowAdapter != null) {
                            secondRow.post(new SliderScrollTask(this, secondRowFocusIndex, 0));
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        slider.g();
                        sliderIndex++;
                        // The slider index is clamped at the last slide. With sliderCount 10,
                        // index 9 plus one becomes 10 and drops back to 9. With sliderCount 0 it
                        // stays 0.
                        if (sliderIndex >= sliderCount)
                            sliderIndex = (sliderCount > 0) ? (sliderCount - 1) : INITIAL_INDEX;
                        slider.setCurrentPagePosition(sliderIndex);

                        // Get the view at the same position
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderIndex);
                            if (holder != null) {
                                View view = holder.itemView;
                                view.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        firstRowFocused = false;
                        secondRowFocused = false;
                    } else if (firstRowFocused) {
                        if (firstRowCount > 0) {
                            long currentTime = System.currentTimeMillis();
                            // Right presses closer than 150 ms to the last accepted press are
                            // consumed without moving. For example, presses at 1000, 1100 and 1160
                            // ms give accept, ignore, accept, because ignored presses do not
                            // update lastPressTime.
                            if (currentTime - lastPressTime < 150) {
                                return true; // Event ignore karo (processing mat karo)
                            }
                            lastPressTime = currentTime;
                            // Increase the focus Index (to reach the last)
                            firstRowFocusIndex++;
                            // The bound is firstRowCount minus one. After a first page of 50 items
                            // the count is 51 with the placeholder, so the last reachable index is
                            // 50.
                            if (firstRowFocusIndex >= (firstRowCount - 1))
                                firstRowFocusIndex = (firstRowCount - 1);
                            firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowFocusIndex);
                            if (firstRowAdapter != null) {
                                firstRow.post(new SeriesScrollTask(this, firstRowFocusIndex, 0));
                            }
                            sliderFocused = false;
                            firstRowFocused = true;
                            secondRowFocused = false;
                        }
                    } else if (secondRowFocused) {
                        // A row with a zero count, meaning no response has arrived yet, ignores
                        // right presses entirely.
                        if (secondRowCount > 0) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastPressTime < 150) {
                                return true; // Event ignore karo (processing mat karo)
                            }
                            lastPressTime = currentTime;

                            secondRowFocusIndex++;
                            if (secondRowFocusIndex >= (secondRowCount - 1))
                                secondRowFocusIndex = (secondRowCount - 1);
                            secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowFocusIndex);
                            if (secondRowAdapter != null) {
                                secondRow.post(new FocusScrollTask(this, secondRowFocusIndex, 1));
                            }
                            sliderFocused = false;
                            firstRowFocused = false;
                            secondRowFocused = true;
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                // Center and enter are always consumed, even when there is no focused view to
                // click.
                case KeyEvent.KEYCODE_ENTER:
                    // Trigger click for the currently focused view
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back finishes only this activity, unlike the gate redirects, and the event
                    // is consumed.
                    finish();
                    return true;
            }
        }
        // Key-up events and keys not listed above get the framework's default handling.
        return super.dispatchKeyEvent(event);
    }

    public final void loadSliderItems(String url) {
        // Initialize ArrayList
        sliderItems = DatabaseHelper.createList(sliderShimmer = findViewById(R.id.sliderShimmer), INITIAL_INDEX);

        // Replaces the requester created in onCreate with a new one.
        requestHelper = new VolleyRequester(this);

        slider = findViewById(R.id.slider);
        // The adapter holds the same list object that onSuccess fills, so new slides appear after
        // notifyDataSetChanged.
        sliderAdapter = new SliderAdapter(sliderItems);
        slider.setSliderAdapter(sliderAdapter);
        slider.setIndicatorAnimation(IndicatorAnimation.WORM);
        slider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        // Auto-cycling is enabled with a 2-second scroll time, so pages keep changing while the
        // key handler also sets the position.
        slider.setAutoCycleDirection(0);
        slider.setIndicatorSelectedColor(Color.WHITE);
        slider.setIndicatorUnselectedColor(Color.GRAY);
        slider.setScrollTimeInSec(2);
        slider.setAutoCycle(true);
        slider.f();

        requestHelper.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.getJSONArray("data");

                    // At most the first 10 entries are used. A response of 25 items adds 10 slides
                    // and one of 3 adds 3.
                    for (int i = INITIAL_INDEX; i < dataArray.length() & i < 10; i++) {
                        JSONObject item = dataArray.getJSONObject(i);

                        SeriesMetadata channel = new SeriesMetadata();
                        // A non-empty sliderSource overrides each item's own source field.
                        String apiSource = sliderSource == null || sliderSource.isEmpty() ? item.optString("source") : sliderSource;
                        channel.setSource(apiSource);
                        channel.setContent_type(item.optString("type"));

                        channel.setSeries_id(item.optString("series_id"));

                        // The season id falls back in order: the item's season_id, then the first
                        // entry of its seasons array, then the series_id. org.json optString
                        // returns an empty string for missing keys, which is why the emptiness
                        // checks are needed.
                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = item.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                seasonId = seasons.optJSONObject(INITIAL_INDEX).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = item.optString("series_id");
                        }
                        channel.setSeason_id(seasonId);

                        channel.setName(item.optString("name"));
                        channel.setLogo(item.optString("logo"));
                        channel.setLogo_h(item.optString("logo_h"));
                        channel.setTitle_logo(item.optString("title_logo"));
                        channel.setPlot(item.optString("plot"));
                        channel.setYg(item.optString("yg"));
                        channel.setCast(item.optString("cast"));
                        channel.setDirector(item.optString("director"));
                        // Add the new channel to the list
                        sliderItems.add(channel);
                        // Recomputed per item, so after the loop it equals the list size.
                        sliderCount = sliderItems.size();
                    }
                    // The slider and the fading loading image appear only after a successful
                    // parse, and stay hidden after an error.
                    sliderAdapter.notifyDataSetChanged();
                    slider.setVisibility(View.VISIBLE);
                    loadingImage.setVisibility(View.VISIBLE);
                    loadingImage.startAnimation(fadeAnimation);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }

            @Override
            public void onError(String error) {
                // Hide the placeholder
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }
        });
    }

    /**
     * Binds slide views from the shared slider list and records each bound holder by position so
     * the key handler can focus a page's view.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final Global2ShortsActivity activity = Global2ShortsActivity.this;
        public final List<SeriesMetadata> items;

        /**
         * Holds the last holder bound at each position. Entries are overwritten on rebind and
         * never removed.
         */
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();

        public SliderAdapter(ArrayList<SeriesMetadata> itemList) {
            this.items = itemList;
        }

        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflate the slider item layout
            View v = DatabaseHelper.inflate(parent, R.layout.item_shorts_slider, parent, false);
            SliderViewHolder vh = new SliderViewHolder(v);
            // SliderViewHolder declares its own itemView field that hides the library's, so it
            // must be assigned here. Binding and key handling read this field.
            vh.itemView = v;
            return vh;
        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
            final SliderViewHolder holder = (SliderViewHolder) viewHolder;
            final SeriesMetadata item = items.get(position);

            // Focus and click listeners
            holder.itemView.setOnFocusChangeListener(new ShortsFocusListener(this, holder));
            // The position tag lets the focus listener learn which slide the view shows.
            holder.itemView.setTag(position);

            holder.itemView.setOnClickListener(new ShortsRouteClickListener(item));

            ImageView logoImage = holder.itemView.findViewById(R.id.sliderImage);
            // Slides show the horizontal logo, while the rows below use the regular logo.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(items.get(position).getLogo_h()).into(logoImage);

            TextView seriesName = holder.itemView.findViewById(R.id.seriesName);
            seriesName.setText(items.get(position).getName());

            TextView metaDataInfo = holder.itemView.findViewById(R.id.metaDataInfo);
            metaDataInfo.setText(items.get(position).getYg());

            VerticalMarqueeTextView allInfo = holder.itemView.findViewById(R.id.allInfo);
            allInfo.setText(items.get(position).getPlot());

            // Activate Marquee after layout is ready
            if (allInfo.getLayout() != null) {
                // Plots longer than 8 lines start the vertical marquee. Because titleMarquee is
                // shared, a short slide stops its marquee only when the previously bound slide had
                // started one.
                if (allInfo.getLineCount() > 8) {
                    allInfo.startMarquee();
                    titleMarquee = true;
                } else if(titleMarquee){
                    allInfo.stopMarquee();
                    titleMarquee = false;
                }
            }

            holders.put(position, holder);
        }

        @Override
        public int getCount() {
            // Counts the shared list directly, so a notify call is needed after items are added.
            return items.size();
        }
    }

    // Slider ViewHolder must extend the slider library's ViewHolder
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loads one page of 50 first-row items. Page 1 also creates the list, adapter, layout manager
     * and scroll listener, and later pages append into the same list.
     */
    public final void loadFirstRow(int page, String row1Source) {
        // Prevent multiple simultaneous requests
        firstRowLoading = true;
        // For example, page 2 appends "&page=2&limit=50" to the row source.
        String firstRowUrl = UrlBuilder.concat(row1Source, "&page=", page, "&limit=50");

        if (page == 1) {
            firstRowItems = new ArrayList<>();
            firstRow = findViewById(R.id.firstRow);
            firstRowAdapter = new FirstRowAdapter(firstRowItems);
            // Orientation 0 is LinearLayoutManager's horizontal orientation, not reversed.
            firstRowLayoutManager = new LinearLayoutManager(this, 0, false);
            firstRow.setLayoutManager(firstRowLayoutManager);
            firstRow.setAdapter(firstRowAdapter);

            firstRowShimmer.o0();

            // Scroll listener
            firstRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // With 51 items and a threshold of 20, a last visible position of 31 or
                        // more triggers the next page, provided no request is in flight and more
                        // pages exist.
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int threshold = 20;

                        if (lastVisibleItem >= firstRowItems.size() - threshold
                                && !firstRowLoading && firstRowHasMore) {

                            // The flag and the page number are set before the call so that the
                            // many onScrolled callbacks of one fling cannot request the same page
                            // twice.
                            firstRowLoading = true;
                            firstRowPage++;

                            loadFirstRow(firstRowPage, row1Source);
                        }
                    }
                }
            });
        }

        // Every page, the first included, gets the decrypted suffix and is passed through
        // buildSignedUrl, so the signature covers the final paging values.
        StringBuilder sb = DatabaseHelper.newBuilder(firstRowUrl);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        firstRowUrl = DatabaseHelper.buildSignedUrl(securityHelper, sb);

        requestHelper.fetchJsonObject(firstRowUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Parse the response
                    JSONArray dataArray = response.optJSONArray("data");
                    // A missing data array is treated as empty, so the list is unchanged and the
                    // final hasMore fallback reads false.
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    // Size before this page is appended, which is where the range-insert
                    // notification starts.
                    int oldSize = firstRowItems.size();

                    // Process data array
                    for (int i = INITIAL_INDEX; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);

                        SeriesMetadata row1 = new SeriesMetadata();
                        // A non-empty source1 overrides each item's own source, just as in the
                        // slider.
                        String firstRowFinalSource = source1 == null || source1.isEmpty() ? item.optString("source") : source1;
                        row1.setSource(firstRowFinalSource);
                        row1.setContent_type(item.optString("type"));
                        row1.setSeries_id(item.optString("series_id"));

                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = item.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                seasonId = seasons.optJSONObject(INITIAL_INDEX).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = item.optString("series_id");
                        }
                        row1.setSeason_id(seasonId);

                        row1.setName(item.optString("name"));
                        row1.setLogo(item.optString("logo"));
                        row1.setLogo_h(item.optString("logo_h"));
                        row1.setTitle_logo(item.optString("title_logo"));
                        row1.setPlot(item.optString("plot"));
                        row1.setYg(item.optString("yg"));
                        row1.setCast(item.optString("cast"));
                        row1.setDirector(item.optString("director"));

                        firstRowItems.add(row1);
                    }

                    // On page 1 the placeholder goes in at index 0 after parsing, so real items
                    // shift by one. With 50 parsed items the count becomes 51.
                    if (page == 1) {
                        firstRowCount = firstRowItems.size() + 1;
                        addPlaceholderItem(firstRowItems);
                        firstRowAdapter.notifyDataSetChanged();
                        firstRowShimmer.hideShimmerAdapter();
                    } else {
                        firstRowCount = firstRowItems.size();
                        // Later pages start at oldSize. The list already holds the
                        // placeholder, so the count is the list size.
                        firstRowAdapter.notifyItemRangeInserted(oldSize, dataArray.length());
                    }

                    // Check hasMore flag from response
                    if (response.has("hasMore")) {
                        firstRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        // If total count is available
                        int total = response.optInt("total", 0);
                        // The 50L literal makes the product a long, so a large page number cannot
                        // overflow int.
                        firstRowHasMore = (firstRowPage * 50L) < total;
                    } else {
                        // If dataArray is empty, no more data
                        firstRowHasMore = dataArray.length() > 0;
                    }

                    firstRowLoading = false;

                } catch (JSONException e) {
                    // A parse failure clears the loading flag so that a later scroll can trigger
                    // another request.
                    e.printStackTrace();
                    firstRowLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // A failed page rolls the page counter back and leaves hasMore unchanged. The next
                // scroll near the end will request the same page again.
                firstRowLoading = false;
                if (page > 1) firstRowPage = page - 1;
                if (firstRowShimmer != null) {
                    // Hides the shimmer placeholder on any failure, including a page-1 failure
                    // that leaves the row empty.
                    firstRowShimmer.hideShimmerAdapter();
                }
            }
        });
    }

    /**
     * Mirrors loadFirstRow for the second row, using source2 and the second row's page, loading
     * and hasMore fields.
     */
    public final void loadSecondRow(int page, String row2Source) {
        // Prevent multiple simultaneous requests
        secondRowLoading = true;
        // For example, page 3 appends "&page=3&limit=50" to the second row's source.
        String secondRowUrl = UrlBuilder.concat(row2Source, "&page=", page, "&limit=50");

        if (page == 1) {
            secondRowItems = new ArrayList<>();
            secondRow = findViewById(R.id.secondRow);
            secondRowAdapter = new SecondRowAdapter(secondRowItems);
            secondRowLayoutManager = new LinearLayoutManager(this, 0, false);
            secondRow.setLayoutManager(secondRowLayoutManager);
            secondRow.setAdapter(secondRowAdapter);

            secondRowShimmer.o0();

            // Scroll listener
            secondRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int threshold = 20;

                        // The same 20-item threshold as the first row. The flag and page are set
                        // before loading to block duplicate requests.
                        if (lastVisibleItem >= secondRowItems.size() - threshold
                                && !secondRowLoading && secondRowHasMore) {

                            secondRowLoading = true;
                            secondRowPage++;

                            loadSecondRow(secondRowPage, row2Source);
                        }
                    }
                }
            });
        }

        StringBuilder sb = DatabaseHelper.newBuilder(secondRowUrl);
        DatabaseHelper.appendDecrypted(securityHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        secondRowUrl = DatabaseHelper.buildSignedUrl(securityHelper, sb);

        requestHelper.fetchJsonObject(secondRowUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Parse the response
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    int oldSize = secondRowItems.size();

                    // Process data array
                    for (int i = INITIAL_INDEX; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);

                        SeriesMetadata row2 = new SeriesMetadata();
                        // A non-empty source2 overrides each item's own source.
                        String secondRowFinalSource = source2 == null || source2.isEmpty() ? item.optString("source") : source2;
                        row2.setSource(secondRowFinalSource);
                        row2.setContent_type(item.optString("type"));
                        row2.setSeries_id(item.optString("series_id"));

                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = item.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                seasonId = seasons.optJSONObject(INITIAL_INDEX).optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = item.optString("series_id");
                        }
                        row2.setSeason_id(seasonId);

                        row2.setName(item.optString("name"));
                        row2.setLogo(item.optString("logo"));
                        row2.setLogo_h(item.optString("logo_h"));
                        row2.setTitle_logo(item.optString("title_logo"));
                        row2.setPlot(item.optString("plot"));
                        row2.setYg(item.optString("yg"));
                        row2.setCast(item.optString("cast"));
                        row2.setDirector(item.optString("director"));

                        secondRowItems.add(row2);
                    }

                    // Page 1 inserts the placeholder at index 0 and counts it. Later pages count
                    // the whole list, which already includes the placeholder.
                    if (page == 1) {
                        secondRowCount = secondRowItems.size() + 1;
                        addPlaceholderItem(secondRowItems);
                        secondRowAdapter.notifyDataSetChanged();
                        secondRowShimmer.hideShimmerAdapter();
                    } else {
                        secondRowCount = secondRowItems.size();
                        secondRowAdapter.notifyItemRangeInserted(oldSize, dataArray.length());
                    }

                    // Check hasMore flag from response
                    if (response.has("hasMore")) {
                        secondRowHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        // If total count is available
                        int total = response.optInt("total", 0);
                        // Uses the second row's page field, with the same long arithmetic and the
                        // same fallback order as the first row.
                        secondRowHasMore = (secondRowPage * 50L) < total;
                    } else {
                        // If dataArray is empty, no more data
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
                // A failed later page rolls the page number back, so the next scroll near the end
                // retries it, and hasMore is left unchanged.
                if (page > 1) secondRowPage = page - 1;
                if (secondRowShimmer != null) {
                    secondRowShimmer.hideShimmerAdapter();
                }
            }
        });
    }

    /**
     * Inserts an item at position 0 whose text fields are empty strings and whose logo is a fixed
     * image URL. The empty source keeps the title-logo check in binding from throwing and makes it
     * hide that logo.
     */
    public final void addPlaceholderItem(ArrayList<SeriesMetadata> arrayList) {
        SeriesMetadata item = new SeriesMetadata();
        item.setSource("");
        item.setContent_type("");
        item.setSeason_id("");
        item.setName("");
        item.setLogo("https://i.imgur.com/ECzOUXl.png");
        item.setLogo_h("");
        item.setPlot("");
        item.setYg("");
        item.setCast("");
        item.setDirector("");
        arrayList.add(INITIAL_INDEX, item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The VPN gate is checked again on every resume, but only when the configuration forbids
        // VPNs.
        if (!AppConfig.vpnAllowed) {
            securityHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            }
        }
        // Reattaches the session listener that onPause removed. On first launch this is the call
        // that registers it.
        checkSingleSession();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling the listener also makes checkSingleSession skip its removal step on the next
        // resume.
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionListener = null;
        }
    }

    /**
     * Binds second-row items from the list shared with loadSecondRow and records bound holders by
     * position.
     */
    public final class SecondRowAdapter extends RecyclerView.Adapter {
        public final Global2ShortsActivity activity = Global2ShortsActivity.this;
        /**
         * Both fields refer to the same list, so getItemCount returns that list's size in either
         * branch.
         */
        public final List<SeriesMetadata> items, currentItems;
        public final SparseArray<SecondRowViewHolder> holders = DatabaseHelper.newSparseArray();
        public final String layoutType;
        public Context context;

        public SecondRowAdapter(ArrayList<SeriesMetadata> arrayList) {
            this.items = arrayList;
            this.currentItems = arrayList;
            // layoutType is fixed to "seriesHome", so onCreateViewHolder always inflates
            // item_shorts.
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

            int layout = layoutType.equals("seriesHome") ? R.layout.item_shorts :
                    layoutType.equals("EtvWin SeriesHome") ? R.layout.item_etvwin :
                            R.layout.item_others;

            View v = DatabaseHelper.inflate(recyclerView, layout, recyclerView, false);
            // The parent's context is kept for the Glide loads in onBindViewHolder, which
            // therefore depend on a view having been created first.
            context = recyclerView.getContext();
            SecondRowViewHolder vh = new SecondRowViewHolder(v);
            vh.itemView = v;

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SecondRowViewHolder holder = (SecondRowViewHolder) viewHolder;
            // The item is read through getAdapterPosition, while the listener and tag receive the
            // position argument. Both agree for a normal bind.
            final SeriesMetadata item = items.get(holder.getAdapterPosition());

            holder.itemView.setOnFocusChangeListener(new Global2ShortsFocusListener(this, holder, position));
            holder.itemView.setTag(position);

            holder.itemView.setOnClickListener(new SeriesClickListener10(this, holder, item));

            // Common logo image
            ImageView logoImage = holder.itemView.findViewById(R.id.imageView);
            // Supports item layouts whose logo view uses either of two ids.
            if (logoImage == null) logoImage = holder.itemView.findViewById(R.id.logoImage);
            com.bumptech.glide.Glide.with(context).load(items.get(holder.getAdapterPosition()).getLogo()).into(logoImage);

            // Title logo only for KukuTV
            ImageView titleLogo = holder.itemView.findViewById(R.id.titleLogo);
            if (titleLogo != null) {
                String titleLogoUrl = items.get(holder.getAdapterPosition()).getTitle_logo();
                // The title logo is shown only for one specific source value, compared
                // case-insensitively, and only with a non-blank URL. The placeholder's empty
                // source always hides it.
                if (item.getSource().equalsIgnoreCase("kukutv") && titleLogoUrl != null && !titleLogoUrl.trim().isEmpty()) {
                    titleLogo.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(titleLogoUrl).into(titleLogo);
                } else {
                    titleLogo.setVisibility(View.GONE);
                }
            }

            // Cache reference of the bound ViewHolders
            holders.put(position, holder);

            // Entry animation on the item view
            View view = holder.itemView;
            // The entry animation restarts on every bind, including rebinding while scrolling.
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.item_in));
        }

        @Override
        public int getItemCount() {
            return currentItems == null ? items.size() : currentItems.size();
        }
    }

    public final class SecondRowViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public SecondRowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds first-row items the same way SecondRowAdapter does, but with its own focus and click
     * listener types.
     */
    public final class FirstRowAdapter extends RecyclerView.Adapter {
        public final Global2ShortsActivity activity = Global2ShortsActivity.this;
        public final List<SeriesMetadata> items, currentItems;
        public final SparseArray<FirstRowViewHolder> holders = DatabaseHelper.newSparseArray();
        public final String layoutType;
        public Context context;

        public FirstRowAdapter(ArrayList<SeriesMetadata> arrayList) {
            this.items = arrayList;
            this.currentItems = arrayList;
            // Always "seriesHome", so each first-row view uses item_shorts.
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

            int layout = layoutType.equals("seriesHome") ? R.layout.item_shorts :
                    layoutType.equals("EtvWin SeriesHome") ? R.layout.item_etvwin :
                            R.layout.item_others;

            View v = DatabaseHelper.inflate(recyclerView, layout, recyclerView, false);
            // Kept for the Glide loads during binding.
            context = recyclerView.getContext();
            FirstRowViewHolder vh = new FirstRowViewHolder(v);
            vh.itemView = v;

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FirstRowViewHolder holder = (FirstRowViewHolder) viewHolder;
            // The item is read at the holder's adapter position, the same position passed to the
            // focus listener.
            final SeriesMetadata item = items.get(holder.getAdapterPosition());

            holder.itemView.setOnFocusChangeListener(new ShortsFocusListener2(this, holder, position));
            holder.itemView.setTag(position);

            holder.itemView.setOnClickListener(new Global2ShortsClickListener(this, holder, item));

            // Common logo image
            ImageView logoImage = holder.itemView.findViewById(R.id.imageView);
            if (logoImage == null) logoImage = holder.itemView.findViewById(R.id.logoImage);
            com.bumptech.glide.Glide.with(context).load(items.get(holder.getAdapterPosition()).getLogo()).into(logoImage);

            // Title logo only for KukuTV
            ImageView titleLogo = holder.itemView.findViewById(R.id.titleLogo);
            if (titleLogo != null) {
                String titleLogoUrl = items.get(holder.getAdapterPosition()).getTitle_logo();
                // Same title-logo rule as the second row: one source value and a non-blank URL.
                if (item.getSource().equalsIgnoreCase("kukutv") && titleLogoUrl != null && !titleLogoUrl.trim().isEmpty()) {
                    titleLogo.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(titleLogoUrl).into(titleLogo);
                } else {
                    titleLogo.setVisibility(View.GONE);
                }
            }

            // Cache reference of the bound ViewHolders
            holders.put(position, holder);

            // Entry animation on the item view
            View view = holder.itemView;
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.item_in));
        }

        @Override
        public int getItemCount() {
            // Both list fields point to the shared first-row list.
            return currentItems == null ? items.size() : currentItems.size();
        }
    }

    public final class FirstRowViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FirstRowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only calls super. The session listener is removed earlier, in onPause.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
