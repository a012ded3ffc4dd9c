/*
 * Home screen activity for a TV remote: an auto-cycling slider sits above two horizontal series
 * rows, and each of the three areas is filled by its own fetch. onCreate gates entry first. A
 * rooted device, a disallowed VPN, a failed device check or an expired account each stop the
 * screen from being built. Only when all checks pass are the three addresses built, the adapters
 * attached, the fetches started and the slider focused. dispatchKeyEvent then moves focus by hand
 * between slider, top row and bottom row, using three boolean flags, a current index per area and
 * each adapter's holders map. While the activity is resumed, a database listener compares the
 * account's stored tdid with this device's ANDROID_ID and opens PMLA on a mismatch.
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

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.FirebaseApp;

public class Z5SActivity extends BaseActivity {

    public CenteringRecyclerView topRow, bottomRow;

    /**
     * The adapters keep these same list instances rather than copies, so whatever is added to them
     * is what the rows display.
     */
    public ArrayList<SeriesMetadata> topItems, bottomItems;
    public TopRowAdapter topAdapter;
    public BottomRowAdapter bottomAdapter;
    public ShimmerRecyclerView bottomShimmer;
    public ShimmerRecyclerView topShimmer;
    public LinearLayoutManager topLayoutManager;
    public LinearLayoutManager bottomLayoutManager;


    public FirebaseHelper deviceHelper;
    public String androidId;
    public ImageView arrowImage;
    public Animation arrowAnimation;
    /**
     * dispatchKeyEvent reads these flags to decide which area a D-pad key acts on, and sets them
     * as focus moves. The slider flag is set at the end of onCreate.
     */
    public boolean sliderFocused = false, topRowFocused = false, bottomRowFocused = false;
    /**
     * DEFAULT_INDEX is 0, so each area starts on its first item. Because it is static, it can be
     * used in these initialisers even though it is declared below them.
     */
    public int topIndex = DEFAULT_INDEX, bottomIndex = DEFAULT_INDEX, sliderIndex = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;
    public ShimmerFrameLayout shimmerFrame;
    public SliderView sliderView;
    /**
     * Item counts for the slider and the two rows. While sliderCount is 0, DPAD_DOWN cannot leave
     * the slider. While topCount or bottomCount is 0, DPAD_RIGHT does nothing in that row.
     */
    public int topCount, bottomCount, sliderCount;
    /**
     * Clicked when ENTER or DPAD_CENTER is pressed. While it is null, those keys are still
     * consumed but nothing is clicked.
     */
    public View defaultButton;


    /**
     * A single flag for all slides. It records whether a marquee was started on a bound slide, so
     * that a later slide with a short plot knows to stop it.
     */
    public boolean marqueeActive = false;

    public ArrayList<SeriesMetadata> sliderItems;
    public SliderAdapter sliderAdapter;
    public VolleyRequester pageHelper;

    public FirebaseUser user;
    public String sessionToken;
    public DeviceIdProvider sessionHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z5sh);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        sessionHelper = new DeviceIdProvider();

        // A rooted device goes to RootedActivity. finishAffinity then closes this activity and
        // those below it in the task, so nothing after this branch builds the UI.
        if (rootDetector.isRooted()) {
            Intent deniedIntent = new Intent(this, RootedActivity.class);
            deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(deniedIntent);
            finishAffinity();
        } else {
            // deviceHelper is needed by the device check and by every address and signed URL built
            // further down this path.
            deviceHelper = new FirebaseHelper(this);
            //If VPN is connected then terminate
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            } else {
                //If not vpn now check the device
                String uniqueDeviceId = sessionHelper.getDeviceId(this);
                // The check combines deviceHelper, AppConfig.natValue and the id from
                // DeviceIdProvider. On failure the app is closed without showing any other screen.
                if (!DatabaseHelper.verifyDevice(this.deviceHelper, AppConfig.natValue, uniqueDeviceId)) {
                    // Device not found; exit app
                    finishAffinity();
                } else {
                    //Now check account changes
                    checkAccountChanges();


                    // Stored for the tdid comparison in checkAccountChanges. It is set before
                    // onResume runs, so the listener always has a value to compare against.
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    //Check if login expired using local time
                    long currentTime = System.currentTimeMillis() / 1000L;
                    Prefs prefs = Prefs.getInstance(this);


                    if (Long.parseLong(Prefs.getAccountExpiry()) <= currentTime) {
                        // Subscription expired
                        prefs = Prefs.getInstance(this);
                        // The account reference is built from "users" and the logged-in phone, and
                        // its status field is written as "inactive". The same DisabledRedirect
                        // handler runs on success and on failure, so the result of the write does
                        // not change what happens next.
                        DatabaseReference usersRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        DatabaseHelper.updateChild(deviceHelper, AppConfig.fbStatus, usersRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));

                    } else {
                        //Start initialising

                        FirebaseApp.initializeApp(Z5SActivity.this);

                        // This may be null if no one is signed in. In that case onStart, which
                        // follows onCreate, sends the user to LoginActivity.
                        user = FirebaseAuth.getInstance().getCurrentUser();

                        prefs = Prefs.getInstance(Z5SActivity.this);

                        sessionToken = Prefs.getSValue();

                        //Slider server address
                        StringBuilder sliderServerBuilder = new StringBuilder();
                        sliderServerBuilder.append(this.sessionToken);
                        DatabaseHelper.appendDecrypted(deviceHelper, "", sliderServerBuilder);
                        String sliderServerAddress = DatabaseHelper.buildPath(deviceHelper, "", sliderServerBuilder);


                        //TopRow server address
                        StringBuilder topServerBuilder = new StringBuilder();
                        topServerBuilder.append(this.sessionToken);
                        DatabaseHelper.appendDecrypted(deviceHelper, "", topServerBuilder);
                        String topServerAddress = DatabaseHelper.buildPath(deviceHelper, "", topServerBuilder);


                        //BottomRow server address
                        StringBuilder bottomServerBuilder = new StringBuilder();
                        bottomServerBuilder.append(this.sessionToken);
                        DatabaseHelper.appendDecrypted(deviceHelper, "", bottomServerBuilder);
                        String bottomServerAddress = DatabaseHelper.buildPath(deviceHelper, "", bottomServerBuilder);


                        pageHelper = new VolleyRequester(Z5SActivity.this);
                        arrowImage = findViewById(R.id.swipeArrow);
                        arrowAnimation = AnimationUtils.loadAnimation(Z5SActivity.this, R.anim.arrow_move_down);
                        arrowImage.startAnimation(arrowAnimation);

                        topShimmer = findViewById(R.id.topShimmerRecycler);
                        bottomShimmer = findViewById(R.id.bottomShimmerRecycler);


                        // The slider address is signed into the URL that is fetched below. The top
                        // and bottom addresses are signed next to their own rows in the same way.
                        StringBuilder inpStringBuilder = DatabaseHelper.newBuilder(sliderServerAddress);
                        String sResponse = DatabaseHelper.buildSignedUrl(deviceHelper, inpStringBuilder);


                        shimmerFrame = findViewById(R.id.shimmerFrame);

                        // The list is handed straight to SliderAdapter, which keeps the same
                        // instance, so items added to it later reach the slider.
                        sliderItems = DatabaseHelper.createList(shimmerFrame, DEFAULT_INDEX);
                        pageHelper = new VolleyRequester(Z5SActivity.this);
                        sliderView = findViewById(R.id.slider);

                        sliderAdapter = new SliderAdapter(sliderItems);
                        sliderView.setSliderAdapter(sliderAdapter);
                        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
                        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(0);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        // The slider auto-cycles every 2 seconds. dispatchKeyEvent also sets its
                        // page directly when the D-pad is used.
                        sliderView.setScrollTimeInSec(2);
                        sliderView.setAutoCycle(true);
                        sliderView.f();

                        //Load slider items
                        pageHelper.fetchJsonArray(sResponse, new SeriesListCallback2(Z5SActivity.this));


                        StringBuilder topRowStringBuilder = new StringBuilder().append(topServerAddress);
                        String tResponse = DatabaseHelper.buildSignedUrl(deviceHelper, topRowStringBuilder);

                        topItems = new ArrayList<>();
                        topRow = findViewById(R.id.recyclerTopRow);

                        topAdapter = new TopRowAdapter(topItems);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not
                        // reversed. The bottom row uses the same setup.
                        topLayoutManager = new LinearLayoutManager(this, 0, false);
                        topRow.setLayoutManager(topLayoutManager);

                        topRow.setAdapter(topAdapter);
                        topShimmer.o0();
                        // The top row has its own callback type, ListLoadCallback, which is also
                        // built around this activity.
                        pageHelper.fetchJsonArray(tResponse, new ListLoadCallback(Z5SActivity.this));


                        StringBuilder bottomRowStringBuilder = new StringBuilder().append(bottomServerAddress);
                        String bResponse = DatabaseHelper.buildSignedUrl(deviceHelper, bottomRowStringBuilder);

                        bottomItems = new ArrayList<>();
                        bottomRow = findViewById(R.id.recyclerBottomRow);

                        bottomLayoutManager = new LinearLayoutManager(this, 0, false);
                        bottomRow.setLayoutManager(bottomLayoutManager);

                        bottomAdapter = new BottomRowAdapter(bottomItems);
                        bottomRow.setAdapter(bottomAdapter);
                        bottomShimmer.o0();
                        // The bottom row is loaded through SeriesLoadCallback4, the third of the
                        // three separate fetches started on this path.
                        pageHelper.fetchJsonArray(bResponse, new SeriesLoadCallback4(Z5SActivity.this));

                        //Give the slider focus
                        sliderFocused = true;
                        sliderView.requestFocus();
                    }
                }
            }
        }

        //Back button handling
        ActivityCallback callback = new ActivityCallback(this);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Re-check VPN
        if (!AppConfig.vpnAllowed) {
            deviceHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }

        // Re-check account
        checkAccountChanges();
    }


    /**
     * Kept so the listener can be detached. checkAccountChanges removes the previous listener
     * before adding a new one, and onPause removes it and clears the reference, so this code keeps
     * at most one listener attached.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Does nothing while user is null. Otherwise it replaces any current listener with a new one
     * on a reference built from "users", the logged-in phone and "tv".
     */
    public final void checkAccountChanges() {
        if (user != null) {

            // getInstance is called before the static Prefs getter, the same order used in
            // onCreate.
            Prefs.getInstance(this);
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
            // addValueEventListener returns the listener it was given, so sessionListener is the
            // object that onPause and the next call later remove. Firebase calls it once with the
            // current value and again on each change.
            sessionListener = sessionRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot value) {

                            // The comparison runs only when the snapshot has the AppConfig.fbTdid
                            // key. A missing key, or a cancelled read, leaves the user where they
                            // are. A tdid different from this device's ANDROID_ID opens PMLA and
                            // closes the task.
                            if (DatabaseHelper.hasKey(deviceHelper, AppConfig.fbTdid, value)) {
                                String tdid = DatabaseHelper.getValueAs(deviceHelper, AppConfig.fbTdid, value, String.class);
                                if (!tdid.equals(androidId)) {
                                    Intent deniedIntent = new Intent(Z5SActivity.this, PMLA.class);
                                    deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(deniedIntent);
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


    /**
     * A signed-in user's record is reloaded, and a null user is sent to LoginActivity.
     * observeUserSetting runs on both paths.
     */
    @Override
    public final void onStart() {

        super.onStart();

        // Check if user is signed in.

        if (user != null) {

            user.reload();

        } else {

            Intent deniedIntent = new Intent(Z5SActivity.this, LoginActivity.class);
            deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(deniedIntent);
            finishAffinity();
        }
        deviceHelper.observeUserSetting();

    }


    /**
     * Only ACTION_DOWN events for BACK, ENTER, DPAD_CENTER and the four D-pad directions are
     * handled here, and each of them is consumed. Every other key, and every non-down event, goes
     * to the superclass.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back closes this activity directly on key down and consumes the event.
                    finish();
                    return true;

                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // The event is consumed even when defaultButton is null. Because this method
                    // returns true, the focused view never receives these keys through the normal
                    // dispatch.
                    if (defaultButton != null) {
                        defaultButton.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // From the slider, UP stays on the slider and resets it to page 0. From the
                    // top row, UP resets the slider to page 0 and focuses that page's holder if
                    // one is bound. The shared lines after this if-chain then mark the slider as
                    // focused.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderIndex = 0;
                        sliderView.setCurrentPagePosition(0);
                    } else if (topRowFocused) {
                        // Move from the top row up to the slider
                        topRow.j0(0);
                        sliderIndex = 0;
                        sliderView.setCurrentPagePosition(0);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderHolder sliderHolder = sliderAdapter.holders.get(sliderIndex);
                            if (sliderHolder != null) {
                                sliderHolder.slide.requestFocus();
                            }
                        }
                        sliderView.g();
                    } else {
                        // When the bottom row has focus, UP returns early and skips the shared
                        // flag update below, so it sets the flags itself to the top row. It also
                        // restarts the arrow animation and shows the slider again. If no area is
                        // flagged, UP returns here without changing anything.
                        if (bottomRowFocused) {
                            // Move from the bottom row up to the top row
                            arrowImage.setVisibility(View.VISIBLE);
                            arrowImage.startAnimation(arrowAnimation);
                            bottomRow.j0(0);
                            topIndex = 0;
                            topLayoutManager.smoothScrollToPosition(topRow, null, 0);
                            // SparseArray.get returns null for a position that has never been
                            // bound. The focus request also comes right after the smooth scroll
                            // starts, so a holder that is not yet bound leaves focus unchanged.
                            if (topAdapter != null && topAdapter.holders != null) {
                                TopRowHolder topHolder = topAdapter.holders.get(topIndex);
                                if (topHolder != null) {
                                    topHolder.card.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = true;
                            bottomRowFocused = false;
                            sliderView.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                    // Reached only from the slider and top-row branches of UP.
                    sliderFocused = true;
                    topRowFocused = false;
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the slider needs at least one slider item. If sliderCount is 0 while
                    // the slider has focus, the later branches do not match either, and the key is
                    // simply consumed.
                    if (sliderFocused && sliderCount > 0) {
                        // Move from the slider down to the top row
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        topIndex = 0;
                        topLayoutManager.smoothScrollToPosition(topRow, null, 0);
                        if (topAdapter != null && topAdapter.holders != null) {
                            TopRowHolder topHolder = topAdapter.holders.get(topIndex);
                            if (topHolder != null) {
                                topHolder.card.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        // Move from the top row down to the bottom row
                        arrowImage.setVisibility(View.GONE);
                        arrowImage.clearAnimation();
                        topRow.j0(0);
                        bottomIndex = 0;
                        bottomLayoutManager.smoothScrollToPosition(bottomRow, null, 0);
                        if (bottomAdapter != null && bottomAdapter.holders != null) {
                            BottomRowHolder bottomHolder = bottomAdapter.holders.get(bottomIndex);
                            if (bottomHolder != null) {
                                bottomHolder.card.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        bottomRowFocused = true;
                        sliderView.setVisibility(View.GONE);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sliderFocused) {
                        sliderView.g();
                        // The index is clamped at 0. For example, from sliderIndex 2, LEFT gives
                        // 1, then 0, and stays at 0 after that.
                        sliderIndex = Math.max(sliderIndex - 1, 0);
                        sliderView.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null & sliderAdapter.holders != null) {
                            SliderHolder sliderHolder = sliderAdapter.holders.get(sliderIndex);
                            if (sliderHolder != null) {
                                sliderHolder.slide.requestFocus();
                            }
                        }
                        // This branch leaves bottomRowFocused for the line after the if-chain,
                        // which clears it.
                        sliderFocused = true;
                        topRowFocused = false;
                    } else if (topRowFocused) {
                        // Pre-decrement, then clamp. topIndex 1 becomes 0, and 0 becomes -1, which
                        // is reset to 0.
                        if (--topIndex <= 0) {
                            topIndex = 0;
                        }
                        topLayoutManager.smoothScrollToPosition(topRow, null, topIndex);
                        if (topAdapter != null && topAdapter.holders != null) {
                            TopRowHolder topHolder = topAdapter.holders.get(topIndex);
                            if (topHolder != null) {
                                topHolder.card.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                    } else {
                        if (bottomRowFocused) {
                            // The same pre-decrement and clamp is applied to the bottom row index.
                            if (--bottomIndex <= 0) {
                                bottomIndex = 0;
                            }
                            bottomLayoutManager.smoothScrollToPosition(bottomRow, null, bottomIndex);
                            if (bottomAdapter != null && bottomAdapter.holders != null) {
                                BottomRowHolder bottomHolder = bottomAdapter.holders.get(bottomIndex);
                                if (bottomHolder != null) {
                                    bottomHolder.card.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = false;
                            bottomRowFocused = true;
                        }
                        // A bottom-row LEFT, or a LEFT with no area flagged, returns here. Only
                        // the slider and top-row branches fall through to clear bottomRowFocused
                        // below.
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        sliderView.g();
                        // The upper bound is count minus 1, but never below 0. With 5 slides,
                        // index 3 becomes 4 and then stays at 4. With no slides, the bound is
                        // max(-1, 0), which is 0.
                        sliderIndex = Math.min(sliderIndex + 1, Math.max(sliderAdapter.getCount() - 1, 0));
                        sliderView.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null & sliderAdapter.holders != null) {
                            SliderHolder sliderHolder = sliderAdapter.holders.get(sliderIndex);
                            if (sliderHolder != null) {
                                sliderHolder.slide.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                    } else if (topRowFocused && topCount > 0) {
                        // Increment, then clamp to the last item. With topCount 3, index 1 becomes
                        // 2, and later presses turn 3 back into 2.
                        if (++topIndex >= topCount - 1) {
                            topIndex = topCount - 1;
                        }
                        topLayoutManager.smoothScrollToPosition(topRow, null, topIndex);
                        if (topAdapter != null && topAdapter.holders != null) {
                            TopRowHolder topHolder = topAdapter.holders.get(topIndex);
                            if (topHolder != null) {
                                topHolder.card.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                    } else {
                        if (bottomRowFocused && bottomCount > 0) {
                            // The bottom row is clamped the same way, using bottomCount in place
                            // of topCount.
                            if (++bottomIndex >= bottomCount - 1) {
                                bottomIndex = bottomCount - 1;
                            }
                            bottomLayoutManager.smoothScrollToPosition(bottomRow, null, bottomIndex);
                            if (bottomAdapter != null && bottomAdapter.holders != null) {
                                BottomRowHolder bottomHolder = bottomAdapter.holders.get(bottomIndex);
                                if (bottomHolder != null) {
                                    bottomHolder.card.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = false;
                            bottomRowFocused = true;
                        }
                        // A bottom-row RIGHT, or a RIGHT that no branch accepts, returns here.
                        // Only the slider and top-row branches reach the line that clears
                        // bottomRowFocused.
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // The listener is detached and the reference cleared here, so the checkAccountChanges call
        // in the next onResume attaches a fresh listener instead of adding a second one.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }


    /**
     * Inserts a placeholder at the start of the given list, with every field set from an empty
     * string. Each existing item moves up one position, so index 0 then refers to the placeholder.
     */
    public final void addEmptyItem(ArrayList<SeriesMetadata> liveRef) {
        SeriesMetadata emptyItem = new SeriesMetadata();
        emptyItem.setSource("");
        emptyItem.setContent_type("");
        emptyItem.setSeason_id("");
        emptyItem.setName("");
        emptyItem.setLogo(FirebaseHelper.decrypt(""));
        emptyItem.setLogo_h("");
        emptyItem.setPlot("");
        emptyItem.setYg("");
        emptyItem.setCast("");
        emptyItem.setDirector("");

        // Add the dummy item at position 0
        liveRef.add(0, emptyItem);
    }


    // TOP ROW ADAPTER
    public final class TopRowAdapter extends RecyclerView.Adapter {
        public final Z5SActivity activity = Z5SActivity.this;
        /**
         * rowKey selects the item layout in onCreateViewHolder. The constructor sets it to
         * "seriesHome", which maps to seriesa_brw_items.
         */
        public final String rowKey;

        /**
         * Maps each adapter position to the holder last bound there, so dispatchKeyEvent can focus
         * it. Before storing a holder under its new position, onBindViewHolder passes the map and
         * the holder to DatabaseHelper.forgetHolder.
         */
        public final SparseArray<TopRowHolder> holders = DatabaseHelper.newSparseArray();

        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;

        public TopRowAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            // displayItems and items are the same list, so getItemCount and onBindViewHolder both
            // read the list the activity holds as topItems.
            this.displayItems = items; // No filtering, just show all items
            this.rowKey = "seriesHome";
        }
        /**
         * Set in onCreateViewHolder and read by Glide in onBindViewHolder. RecyclerView always
         * creates a holder before binding it, so the field is set by then.
         */
        public Context context;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layoutResId = rowKey.equals("seriesHome") ? R.layout.seriesa_brw_items :
                    rowKey.equals("EtvWin SeriesHome") ? R.layout.etv_brw_items :
                            R.layout.seriesb_brw_items;

            View v = DatabaseHelper.inflate(parent, layoutResId, parent, false);

            // Save the context from the parent (needed for Glide)
            TopRowAdapter.this.context = parent.getContext();

            TopRowHolder holder = new TopRowHolder(v);
            holder.card = v;
            return holder;
        }


        @Override
        public final int getItemCount() {

            return displayItems == null ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final TopRowHolder topRowHolder = (TopRowHolder) holder;

            final List<SeriesMetadata> dataRef = displayItems;
            final SeriesMetadata item = dataRef.get(position);

            // The listeners are replaced on every bind. A recycled holder would otherwise keep the
            // position and item from its previous bind.
            topRowHolder.card.setOnFocusChangeListener(new Z5SFocusListener(this, topRowHolder, position));

            // The tag carries the current position, so it is refreshed on each bind like the
            // listeners.
            topRowHolder.card.setTag(position);
            topRowHolder.card.setOnClickListener(new SeriesClickListener4(topRowHolder, item));

            // Poster
            ImageView img = topRowHolder.card.findViewById(R.id.series_image);

            // Glide is tied to the parent's context saved at creation, not to the application
            // context that the slider uses.
            RequestManager req = com.bumptech.glide.Glide.with(context);

            DatabaseHelper.loadPoster(dataRef.get(position), req, img);

            DatabaseHelper.forgetHolder(holders, topRowHolder);
            holders.put(position, topRowHolder);
            // The visible_scale animation plays on every bind, including when recycled holders are
            // rebound during scrolling.
            final Animation animation = AnimationUtils.loadAnimation(topRowHolder.card.getContext(), R.anim.visible_scale);

            topRowHolder.card.startAnimation(animation);
        }
    }

    public final class TopRowHolder extends RecyclerView.ViewHolder {
        public View card;

        public TopRowHolder(View v) {
            super(v);
        }
    }


    // BOTTOM ROW ADAPTER
    public final class BottomRowAdapter extends RecyclerView.Adapter {
        public final Z5SActivity outer = Z5SActivity.this;
        public final String rowKey;

        /**
         * Filled in the same way as the top row's map. dispatchKeyEvent looks up bottomIndex here.
         */
        public final SparseArray<BottomRowHolder> holders = DatabaseHelper.newSparseArray();

        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;

        public BottomRowAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            // Like the top row, this shows every item of the list it was given, which here is
            // bottomItems.
            this.displayItems = items; // No filtering, just show all items
            this.rowKey = "seriesHome";
        }
        public Context context;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layoutResId = rowKey.equals("seriesHome") ? R.layout.seriesa_brw_items :
                    rowKey.equals("EtvWin SeriesHome") ? R.layout.etv_brw_items :
                            R.layout.seriesb_brw_items;

            View v =  DatabaseHelper.inflate(parent, layoutResId, parent, false);

            // Save the context from the parent (needed for Glide)
            BottomRowAdapter.this.context = parent.getContext();

            BottomRowHolder holder = new BottomRowHolder(v);
            holder.card = v;
            return holder;
        }

        @Override
        public final int getItemCount() {
            return displayItems == null ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final BottomRowHolder bottomRowHolder = (BottomRowHolder) holder;

            final List<SeriesMetadata> dataRef = displayItems;
            final SeriesMetadata item = dataRef.get(position);

            // The bottom row uses Z5SScaleFocusListener and SeriesClickListener5, where the top
            // row uses Z5SFocusListener and SeriesClickListener4.
            bottomRowHolder.card.setOnFocusChangeListener(new Z5SScaleFocusListener(this, bottomRowHolder, position));

            bottomRowHolder.card.setTag(position);
            bottomRowHolder.card.setOnClickListener(new SeriesClickListener5(bottomRowHolder, item));

            // Poster
            ImageView img = bottomRowHolder.card.findViewById(R.id.series_image);

            RequestManager req = com.bumptech.glide.Glide.with(context);

            DatabaseHelper.loadPoster(dataRef.get(position), req, img);

            DatabaseHelper.forgetHolder(holders, bottomRowHolder);
            // The entry is refreshed each bind, so the map follows whichever holder currently
            // shows a given position.
            holders.put(position, bottomRowHolder);
            final Animation animation = AnimationUtils.loadAnimation(bottomRowHolder.card.getContext(), R.anim.visible_scale);

            bottomRowHolder.card.startAnimation(animation);
        }
    }

    public final class BottomRowHolder extends RecyclerView.ViewHolder {
        public View card;

        public BottomRowHolder(View v) {
            super(v);
        }
    }

    // SLIDER ADAPTER
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final Z5SActivity owner = Z5SActivity.this;
        public final List<SeriesMetadata> items;
        /**
         * Entries are added on each bind and never removed here. A position therefore keeps the
         * last holder bound to it, which dispatchKeyEvent uses to focus a slide.
         */
        public final SparseArray<SliderHolder> holders = new SparseArray<>();

        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            Object hexDigits = FirebaseHelper.hexDigits;

            this.items = items;
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = DatabaseHelper.inflate(parent, R.layout.slider_item, parent, false);
            SliderHolder holder = new SliderHolder(view);
            holder.slide = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder holder, final int position) {

            final SliderHolder viewHolder = (SliderHolder) holder;

            List<SeriesMetadata> dataRef = items;
            final SeriesMetadata item = dataRef.get(position);

            // The focus and click listeners are replaced on each bind, so a reused slide acts on
            // the item it currently shows.
            viewHolder.slide.setOnFocusChangeListener(new Z5SFocusListener2(this, viewHolder));

            viewHolder.slide.setTag(position);
            viewHolder.slide.setOnClickListener(new SeriesClickListener7(item));

            // Load image
            ImageView imageView = viewHolder.slide.findViewById(R.id.slider_image);

            // The slide image is loaded from logo_h using the application context.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(items.get(position).getLogo_h()).into(imageView);


            ((TextView) viewHolder.slide.findViewById(R.id.slider_title)).setText(items.get(position).getName());

            ((TextView) viewHolder.slide.findViewById(R.id.slider_ygdirector)).setText(items.get(position).getYg());


            VerticalMarqueeTextView plotView = viewHolder.slide.findViewById(R.id.slider_plot);
            plotView.setText(items.get(position).getPlot());


            // Check if the layout is available to measure line count
            if (plotView.getLayout() != null) {
                int maxPlotLines = 8; // Line count above which the plot scrolls

                // With maxPlotLines at 8, a 9-line plot starts the marquee. An 8-line plot calls
                // stopMarquee only if marqueeActive shows that an earlier slide started one.
                if (plotView.getLineCount() > maxPlotLines) {
                    // Enable marquee ONLY if the text is too long
                    plotView.startMarquee();
                    marqueeActive = true;
                } else {
                    // Stop marquee if the text fits
                    if (marqueeActive) {
                        plotView.stopMarquee();
                        marqueeActive = false;

                    }
                }
            }


            holders.put(position, viewHolder);
        }

        @Override
        public final int getCount() {
            // The count reads items directly, so it follows any change made to the list passed in.
            return items.size();
        }
    }

    public final class SliderHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View slide;

        public SliderHolder(View itemView) {
            super(itemView);
        }
    }

}
