/*
 * Shows a TV home screen with an auto-cycling featured slider above two horizontal poster rows,
 * but only after root detection, a VPN check, device verification and an account-expiry check all
 * pass. onCreate builds three signed request URLs from the stored base path and fetches each JSON
 * array through VolleyRequester. Each of the three callbacks parses its array with Gson into a
 * shared item list, puts a placeholder at the front and refreshes its adapter. Focus is tracked by
 * hand: dispatchKeyEvent moves between slider, top row and bottom row using three focus flags,
 * per-area index fields and each adapter's holderCache of bound holders, while focus listeners
 * update focusedView and the row index. A Firebase listener on the user's "tv" node is attached in
 * checkSessionChange and removed in onPause; it closes the task when a different device id is
 * stored there.
 */
package co.solridor.myfirstapp;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.android.volley.VolleyError;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.FirebaseJsonArrayListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.IndicatorAnimation;
import unnamed.DisabledRedirect;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.ActivityCallback;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class SLMActivity extends BaseActivity {
    /**
     * These flags record which area the D-pad keys act on. Every branch in dispatchKeyEvent leaves
     * exactly one of them true. The data callbacks set their own flag without clearing the others,
     * so when several are true the if/else order in dispatchKeyEvent decides which area is
     * handled, slider first.
     */
    public boolean sliderFocused = false;
    public boolean topRowFocused = false;
    public boolean bottomRowFocused = false;
    /**
     * The counts are set only by the data callbacks and include the placeholder item. Until a
     * response arrives they stay 0, which blocks moving right inside a row and blocks moving down
     * from the slider.
     */
    public int topRowCount = 0;
    public int bottomRowCount = 0;
    public int sliderCount = 0;
    /**
     * These are the current positions inside each area. Left clamps the row indexes at 0 and right
     * clamps them at count minus 1. The row focus listeners also overwrite them with the focused
     * item's tag.
     */
    public int topRowIndex = DEFAULT_INDEX;
    public int bottomRowIndex = DEFAULT_INDEX;
    public int sliderIndex = DEFAULT_INDEX;
    /**
     * These are kept as fields so dispatchKeyEvent can call smoothScrollToPosition on them
     * directly.
     */
    public LinearLayoutManager topLayoutManager;
    public LinearLayoutManager bottomLayoutManager;
    /**
     * Holds the last view that gained focus through one of the focus listeners; center and enter
     * perform a click on it, and do nothing while it is still null.
     */
    public View focusedView;
    public FirebaseUser firebaseUser;
    public static final int DEFAULT_INDEX = 0;
    /**
     * One flag is shared by every slider holder, so it reflects whether the most recently bound
     * plot started a marquee, not the state of any one item.
     */
    public boolean titleScrolling = false;

    public SliderView slider;
    public ShimmerFrameLayout sliderShimmerView;
    public CenteringRecyclerView topRecyclerView, bottomRecyclerView;
    public ShimmerRecyclerView topShimmerView, bottomShimmerView;

    public String basePath, topRowPath, bottomRowPath;

    /**
     * The adapters wrap these same list objects, so items the callbacks add show up once
     * notifyDataSetChanged is called.
     */
    public ArrayList<Movie> topRowItems, bottomRowItems, sliderItems;

    public TopRowAdapter topRowAdapter;

    public BottomRowAdapter bottomRowAdapter;

    public VolleyRequester dataLoader;
    public SliderAdapter sliderAdapter;
    public String deviceId;
    public FirebaseHelper appSecurity;
    public DeviceIdProvider deviceIdProvider;
    /**
     * The adapter constructors point these at the same lists as topRowItems and bottomRowItems;
     * the adapters and click listeners read them from here.
     */
    public List<Movie> topMovieList;
    public List<Movie> bottomMovieList;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hist);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        // The root check runs first. On a rooted device the activity starts RootedActivity with
        // clear-task flags and ends the task, so none of the views or fields below are set up.
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();
        if (rootDetector.isRooted()) {
            Intent rootDetectedIntent = new Intent(SLMActivity.this, RootedActivity.class);
            rootDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rootDetectedIntent);
            finishAffinity();
        } else {
            appSecurity = new FirebaseHelper(SLMActivity.this);
            // The VPN block applies only when AppConfig.vpnAllowed is false. It redirects the same
            // way as the root check, to VPNActivity.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent vpnDetectedIntent = new Intent(SLMActivity.this, VPNActivity.class);
                vpnDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnDetectedIntent);
                finishAffinity();
            } else {
                // This local id from DeviceIdProvider is used only for verifyDevice and hides the
                // deviceId field. The field gets ANDROID_ID below, and that is the value the
                // session check compares against.
                String deviceId = deviceIdProvider.getDeviceId(SLMActivity.this);
                String nat = AppConfig.natValue;
                FirebaseHelper deviceInfo = this.appSecurity;
                // If verifyDevice returns false, the task is finished with no redirect screen.
                boolean bvResult = DatabaseHelper.verifyDevice(deviceInfo, nat, deviceId);
                if (bvResult) {
                    checkSessionChange();
                    this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The stored expiry is parsed as seconds and compared with the current time in
                    // seconds, i.e. milliseconds divided by 1000. For example, stored 5000 against
                    // now 4000 loads content, while stored 3000 takes the inactive branch. A
                    // non-numeric stored value makes Long.parseLong throw.
                    if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > System.currentTimeMillis() / 1000) {
                        // Firebase has to be initialised before FirebaseAuth.getInstance is used
                        // to read the signed-in user.
                        FirebaseApp.initializeApp(this);
                        this.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        this.basePath = Prefs.getInstance(this).getSValue();
                        String slmPath = DatabaseHelper.buildPath(this.appSecurity, "", new StringBuilder().append(this.basePath));
                        this.topRowPath = DatabaseHelper.buildPath(this.appSecurity, "", new StringBuilder().append(this.basePath));
                        this.bottomRowPath = DatabaseHelper.buildPath(this.appSecurity, "", new StringBuilder().append(this.basePath));
                        this.dataLoader = new VolleyRequester(this);

                        this.topShimmerView = this.findViewById(R.id.media_row);
                        this.bottomShimmerView = this.findViewById(R.id.hd_movies_row);

                        // The featured URL is built from slmPath plus a decrypted segment and then
                        // signed. It is also stored in AppConfig.loadSlide so the slider click
                        // listener can pass it on to the player.
                        StringBuilder featuredPathBuilder = DatabaseHelper.newBuilder(slmPath);
                        DatabaseHelper.appendDecrypted(this.appSecurity, "", featuredPathBuilder);
                        String featuredPathKey = AppConfig.loadSlide = DatabaseHelper.buildSignedUrl(this.appSecurity, featuredPathBuilder);
                        this.sliderShimmerView = findViewById(R.id.shimmer_view);
                        this.sliderItems = DatabaseHelper.createList(this.sliderShimmerView, DEFAULT_INDEX);
                        this.dataLoader = new VolleyRequester(SLMActivity.this);
                        // The slider wraps sliderItems, which is still empty at this point. It
                        // auto-cycles left to right every 2 seconds, with white and gray
                        // indicators.
                        this.slider = findViewById(R.id.imageSlider);
                        this.sliderAdapter = new SliderAdapter(this.sliderItems);
                        this.slider.setSliderAdapter(this.sliderAdapter);
                        this.slider.setIndicatorAnimation(IndicatorAnimation.WORM);
                        this.slider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        this.slider.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                        this.slider.setIndicatorSelectedColor(Color.WHITE);
                        this.slider.setIndicatorUnselectedColor(Color.GRAY);
                        this.slider.setScrollTimeInSec(2);
                        this.slider.setAutoCycle(true);
                        this.slider.f();

                        // All three fetches are asynchronous. The views keep their shimmer
                        // placeholders until the matching callback hides them.
                        this.dataLoader.fetchJsonArray(featuredPathKey, new SlmMovieCallback(this));

                        StringBuilder topRowPathBuilder = new StringBuilder();
                        topRowPathBuilder.append(this.topRowPath);
                        DatabaseHelper.appendDecrypted(this.appSecurity, "", topRowPathBuilder);
                        // The signed top-row URL is kept in AppConfig.loadSlm, which
                        // SlmMovieClickListener sends as both player extras.
                        String topRowPathKey = AppConfig.loadSlm = DatabaseHelper.buildSignedUrl(this.appSecurity, topRowPathBuilder);
                        this.topRowItems = new ArrayList();
                        this.topRecyclerView = findViewById(R.id.media_recyclerview);
                        this.topRowAdapter = new TopRowAdapter(this.topRowItems);
                        // The rows are horizontal and not reversed, so index 0 is the leftmost
                        // poster.
                        this.topLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        this.topRecyclerView.setLayoutManager(topLayoutManager);
                        this.topRecyclerView.setAdapter(this.topRowAdapter);
                        this.topShimmerView.o0();
                        this.dataLoader.fetchJsonArray(topRowPathKey, new SlmDataCallback(this));

                        StringBuilder bottomRowPathBuilder = new StringBuilder();
                        bottomRowPathBuilder.append(this.bottomRowPath);
                        DatabaseHelper.appendDecrypted(this.appSecurity, "", bottomRowPathBuilder);
                        // The signed bottom-row URL is kept in AppConfig.loadHs for the bottom-row
                        // click listener.
                        String bottomRowPathKey = AppConfig.loadHs = DatabaseHelper.buildSignedUrl(this.appSecurity, bottomRowPathBuilder);
                        this.bottomRowItems = new ArrayList();
                        this.bottomRecyclerView = findViewById(R.id.hd_movies_recyclerview);
                        this.bottomLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        this.bottomRecyclerView.setLayoutManager(this.bottomLayoutManager);
                        this.bottomRowAdapter = new BottomRowAdapter(bottomRowItems);
                        this.bottomRecyclerView.setAdapter(this.bottomRowAdapter);
                        this.bottomShimmerView.o0();
                        this.dataLoader.fetchJsonArray(bottomRowPathKey, new SourceListCallback2(this));
                        // Key handling starts on the slider before any data arrives, so up, left
                        // and right act on it straight away.
                        sliderFocused = true; // Initial focus on the slider
                        slider.requestFocus();
                    } else {
                        // On an expired account, the user record at users/<stored phone> gets
                        // "inactive" under the AppConfig.fbStatus key. DisabledRedirect is
                        // attached to both success and failure, so the redirect runs whether or
                        // not the write succeeds.
                        String prefsString = Prefs.getInstance(this).getLogPhone();
                        DatabaseReference user = DatabaseHelper.getReference("users", prefsString);
                        DatabaseHelper.updateChild(this.appSecurity, AppConfig.fbStatus, user, "inactive").addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    this.finishAffinity();
                }
            }
        }
        // This registration runs on every path through onCreate, including the rooted, VPN and
        // failed-verification ones that have already called finishAffinity.
        ActivityCallback listenerRegistration = new ActivityCallback(this);
        ListenerRegistry.register(this, listenerRegistration);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem i) {
        // The home button finishes the activity, and the item is still passed to super.
        if (i.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(i);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN check runs again on every resume, so a VPN started while the app was in the
        // background is caught. appSecurity is replaced with a fresh helper each time.
        if (!AppConfig.vpnAllowed) {
            this.appSecurity = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent vpnDetectedIntent = new Intent(SLMActivity.this, VPNActivity.class);
                vpnDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnDetectedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnDetectedIntent);
                finishAffinity();
            }
        }
        // This re-attaches the session listener that onPause removes.
        this.checkSessionChange();
    }

    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Does nothing without a signed-in user. Otherwise it swaps in a new listener on
     * users/<phone>/tv that watches the stored device id.
     */
    public final void checkSessionChange() {
        if (firebaseUser != null) {
            String userPhone = Prefs.getInstance(this).getLogPhone();
            ValueEventListener activeSessionListener = new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot holder) {
                    final String deviceIdKey = AppConfig.fbTdid;
                    // The comparison happens only when the snapshot has the device-id key. A
                    // missing key leaves the session as it is.
                    if (DatabaseHelper.hasKey(appSecurity, deviceIdKey, holder)) {
                        String firebaseTdid = DatabaseHelper.getValueAs(appSecurity, deviceIdKey, holder, String.class);
                        // The stored id is compared with the ANDROID_ID field. Any mismatch sends
                        // the user to PMLA and clears the task.
                        if (!firebaseTdid.equals(deviceId)) {
                            Intent i = new Intent(SLMActivity.this, PMLA.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            SLMActivity.this.finishAffinity();
                        }
                    }
                }

                @Override
                public void onCancelled(final DatabaseError error) {
                }
            };
            // The previous listener is removed before a new one is attached, so repeated onResume
            // calls do not stack listeners on the node.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", userPhone, "tv");
            // addValueEventListener returns the listener it was given; keeping it lets onPause and
            // the next call remove exactly this one.
            sessionListener = sessionRef.addValueEventListener(activeSessionListener);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A signed-in user is refreshed. With no user, LoginActivity replaces the whole task.
        if (firebaseUser != null) {
            firebaseUser.reload();
        } else {
            Intent a = new Intent(this, LoginActivity.class);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);
            finishAffinity();
        }
        // This runs after both branches, including the one that has just started the login screen.
        appSecurity.observeUserSetting();
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here. Handled keys return true so the default focus
        // search does not run, and key-up events and other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (sliderFocused) {
                        // Slider already focused: restart cycling from the first page
                        slider.f();
                        // Up while already on the slider only resets it to page 0 and leaves the
                        // focus flags as they were.
                        slider.setCurrentPagePosition(DEFAULT_INDEX);
                        sliderFocused = true;
                        topRowFocused = false;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        // If TopRow is focused, move focus back to the slider
                        topRecyclerView.j0(DEFAULT_INDEX);
                        sliderIndex = DEFAULT_INDEX;

                        slider.setCurrentPagePosition(DEFAULT_INDEX);
                        if (sliderAdapter != null && sliderAdapter.holderCache != null) {
                            SliderHolder holder = sliderAdapter.holderCache.get(sliderIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                        bottomRowFocused = false;
                        slider.g();
                    } else if (bottomRowFocused) {
                        // If Bottom Row is focused, shift focus to TopRow first item
                        bottomRecyclerView.j0(DEFAULT_INDEX);
                        topRowIndex = DEFAULT_INDEX;
                        // smoothScrollToPosition is asynchronous, so position 0 may not be bound
                        // yet. In that case the holderCache lookup returns null and focus does not
                        // move.
                        topLayoutManager.smoothScrollToPosition(topRecyclerView, null, topRowIndex);
                        if (topRowAdapter != null && topRowAdapter.holderCache != null) {
                            TopRowHolder holder = topRowAdapter.holderCache.get(topRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                        slider.setVisibility(View.VISIBLE);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Depending on the current focus, shift focus to the appropriate row.
                    if (sliderFocused && sliderCount > 0) {
                        // If Slider is focused, move focus to TopRow.
                        slider.f();
                        slider.setCurrentPagePosition(DEFAULT_INDEX);
                        topRowIndex = DEFAULT_INDEX;
                        topLayoutManager.smoothScrollToPosition(topRecyclerView, null, topRowIndex);
                        if (topRowAdapter != null && topRowAdapter.holderCache != null) {
                            TopRowHolder holder = topRowAdapter.holderCache.get(topRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        // Moving from the top row to the bottom row resets the top row's scroll,
                        // moves to bottom index 0 and sets the slider to GONE, so the layout can
                        // give the rows the slider's space.
                        topRecyclerView.j0(DEFAULT_INDEX);
                        // If TopRow is focused, move focus to BottomRow.
                        bottomRowIndex = DEFAULT_INDEX;
                        bottomLayoutManager.smoothScrollToPosition(bottomRecyclerView, null, bottomRowIndex);
                        if (bottomRowAdapter != null && bottomRowAdapter.holderCache != null) {
                            BottomRowHolder holder = bottomRowAdapter.holderCache.get(bottomRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        bottomRowFocused = true;
                        slider.setVisibility(View.GONE);

                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Scroll left for slider, topRow, or bottomRow
                    if (sliderFocused) {
                        slider.g();
                        sliderIndex--;
                        slider.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null & sliderAdapter.holderCache != null) {
                            SliderHolder holder = sliderAdapter.holderCache.get(sliderIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        // The index drops by one and is clamped at 0. For example, 0 becomes -1
                        // and then 0 again, so the first poster stays focused.
                        topRowIndex--;
                        if (topRowIndex <= 0) topRowIndex = 0;
                        topLayoutManager.smoothScrollToPosition(topRecyclerView, null, topRowIndex);
                        if (topRowAdapter != null && topRowAdapter.holderCache != null) {
                            TopRowHolder holder = topRowAdapter.holderCache.get(topRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                    } else if (bottomRowFocused) {
                        bottomRowIndex--;
                        if (bottomRowIndex <= 0) bottomRowIndex = 0;
                        bottomLayoutManager.smoothScrollToPosition(bottomRecyclerView, null, bottomRowIndex);
                        if (bottomRowAdapter != null && bottomRowAdapter.holderCache != null) {
                            BottomRowHolder holder = bottomRowAdapter.holderCache.get(bottomRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        bottomRowFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        slider.g();
                        sliderIndex++;
                        slider.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null & sliderAdapter.holderCache != null) {
                            SliderHolder holder = sliderAdapter.holderCache.get(sliderIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                        bottomRowFocused = false;
                    } else if (topRowFocused && topRowCount > 0) {
                        topRowIndex++;
                        // The index rises by one and is clamped to the last position. For example,
                        // with count 5 (four movies plus the placeholder), index 4 becomes 5 and
                        // is clamped back to 4.
                        if (topRowIndex >= topRowCount - 1) {
                            topRowIndex = topRowCount - 1;
                        }
                        topLayoutManager.smoothScrollToPosition(topRecyclerView, null, topRowIndex);
                        if (topRowAdapter != null && topRowAdapter.holderCache != null) {
                            TopRowHolder holder = topRowAdapter.holderCache.get(topRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                    } else if (bottomRowFocused && bottomRowCount > 0) {
                        bottomRowIndex++;
                        if (bottomRowIndex >= bottomRowCount - 1) {
                            bottomRowIndex = bottomRowCount - 1;
                        }
                        bottomLayoutManager.smoothScrollToPosition(bottomRecyclerView, null, bottomRowIndex);
                        if (bottomRowAdapter != null && bottomRowAdapter.holderCache != null) {
                            BottomRowHolder holder = bottomRowAdapter.holderCache.get(bottomRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        bottomRowFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Trigger click action for the currently focused view
                    if (focusedView != null) focusedView.performClick();
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back finishes the activity directly instead of passing the event to super.
                    finish();
                    return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * The itemView field hides RecyclerView.ViewHolder.itemView. It is set only in
     * onCreateViewHolder, and all the code here reads this field, not the superclass one.
     */
    public final class BottomRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public BottomRowHolder(View inflate) {
            super(inflate);
        }
    }

    public final class TopRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public TopRowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Slider page holder whose itemView field is filled in by SliderAdapter.onCreateViewHolder,
     * not by this constructor.
     */
    public final class SliderHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;

        public SliderHolder(View findViewById) {
            super(findViewById);
        }
    }

    /**
     * Wraps sliderItems directly. holderCache maps each position to the holder most recently bound
     * to it, so dispatchKeyEvent can move focus by index.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final SLMActivity activity = SLMActivity.this;
        public final SparseArray<SliderHolder> holderCache = new SparseArray();
        public final List<Movie> sliderEntries;

        public SliderAdapter(ArrayList<Movie> arrayList) {
            this.sliderEntries = arrayList;
        }

        @Override
        public final int getCount() {
            return sliderEntries.size();
        }

        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
            SliderHolder holder = (SliderHolder) viewHolder;
            Movie entry = sliderEntries.get(position);
            // Listeners are set again on every bind because holders are reused. The tag holds the
            // bound position for the focus listener to read.
            holder.itemView.setOnFocusChangeListener(new SlmFocusListener(this, holder));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new SlmPlayClickListener(this, entry, position));
            ImageView imageView = holder.itemView.findViewById(R.id.featured_image_view);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(entry.getLogo_h()).into(imageView);
            TextView name = holder.itemView.findViewById(R.id.name_slide);
            name.setText(entry.getName());
            TextView description = holder.itemView.findViewById(R.id.description_slide);
            // Shows year and genre joined as "X | Y".
            description.setText(entry.getYear() + " | " + entry.getGenre());
            VerticalMarqueeTextView desc = holder.itemView.findViewById(R.id.plot_slide);
            desc.setText(entry.getPlot());
            // Start marquee if the plot runs longer than eight lines
            if (desc.getLayout() != null) {
                if (desc.getLineCount() > 8) {
                    desc.startMarquee();
                    titleScrolling = true;
                } else if (titleScrolling) {
                    desc.stopMarquee();
                    titleScrolling = false;
                }
            }
            // Each bind overwrites the cache entry for this position with the current holder.
            holderCache.put(position, holder);
        }

        @Override
        public final SliderHolder onCreateViewHolder(ViewGroup parent) {
            // The view is inflated without attaching to the parent, because the slider attaches
            // pages itself.
            View item = DatabaseHelper.inflate(parent, R.layout.slide1, parent, false);
            SliderHolder holder = new SliderHolder(item);
            holder.itemView = item;
            return holder;
        }
    }

    class SlmFocusListener implements View.OnFocusChangeListener {
        private final SliderHolder holder;

        SlmFocusListener(SliderAdapter sliderAdapter, SliderHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                focusedView = v;
                // Focusing a page moves the slider to that page's tag and scales the page up to
                // 1.1 over 100 ms. Losing focus scales it back to 1.0.
                slider.setCurrentPagePosition((int) holder.itemView.getTag());
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
                slider.f();
            } else {
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                slider.g();
            }
        }
    }

    class SlmPlayClickListener implements View.OnClickListener {
        private final Movie entry;
        private final int position;

        SlmPlayClickListener(SliderAdapter sliderAdapter, Movie movie, int i) {
            this.entry = movie;
            this.position = i;
        }


        @Override
        public void onClick(View v) {
            // The logo and name go into static AppConfig fields as well as the intent.
            AppConfig.logo = entry.getLogo();
            AppConfig.name = entry.getName();
            Intent loadSerial = new Intent(SLMActivity.this, SerialPlayerActivity.class);
            // The whole slider list, including the placeholder at index 0, is serialized. The
            // passed position therefore indexes the same order the player receives.
            String json = new Gson().toJson(sliderItems);
            loadSerial.putExtra(AppConfig.ARG_OBJECT, json);
            loadSerial.putExtra("selected_episode_index", position);
            // The featured URL is sent as both the category and the details extra.
            loadSerial.putExtra("category_name", AppConfig.loadSlide);
            loadSerial.putExtra("details_url", AppConfig.loadSlide);
            startActivity(loadSerial);
        }
    }

    public final class TopRowAdapter extends RecyclerView.Adapter<TopRowHolder> {
        public final SLMActivity activity = SLMActivity.this;
        public final SparseArray<TopRowHolder> holderCache = DatabaseHelper.newSparseArray();
        public final String category;

        /**
         * The constructor repoints the activity's topMovieList at the given list. The category is
         * fixed, so the check in onCreateViewHolder always picks slm_list_item.
         */
        public TopRowAdapter(ArrayList<Movie> arrayList) {
            topMovieList = arrayList;
            String string = "sonyLivMovies";
            category = string;
        }

        @Override
        public final TopRowHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            String category = this.category;
            View item = DatabaseHelper.inflate(recyclerView,
                    (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) ?
                            R.layout.slm_list_item : R.layout.category_list, recyclerView,
                    false);

            recyclerView.getContext();
            TopRowHolder holder = new TopRowHolder(item);
            holder.itemView = item;
            return holder;
        }

        @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
        @Override
        public final void onBindViewHolder(final TopRowHolder holder, final int position) {
            // Listeners and the tag are reset on each bind, so focus and click always refer to the
            // position currently shown.
            holder.itemView.setOnFocusChangeListener(new SlmFocusScaleListener(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new SlmMovieClickListener(this, holder, position));
            ImageView liveImage = holder.itemView.findViewById(R.id.airtel_trending_movie_poster);
            DatabaseHelper.loadPoster(topMovieList.get(position), com.bumptech.glide.Glide.with(getApplicationContext()), liveImage);
            // The cache is updated on every bind, so dispatchKeyEvent finds the holder now showing
            // a position. Positions that are not bound return null and focus stays where it is.
            DatabaseHelper.forgetHolder(holderCache, holder);
            holderCache.put(position, holder);
            // The fall-down animation replays on every bind, including rebinds after
            // notifyDataSetChanged.
            Animation animationUtils = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down);
            holder.itemView.startAnimation(animationUtils);

        }

        @Override
        public final int getItemCount() {
            return topMovieList.size();
        }
    }

    /**
     * Handles the featured response by parsing it into sliderItems and refreshing the slider.
     */
    class SlmMovieCallback implements FirebaseJsonArrayListener {
        SlmMovieCallback(SLMActivity activity) {
        }

        @Override
        public void onResponse(JSONArray jsonArray) {
            // The array is round-tripped through its string form so Gson can map it to Movie
            // objects. The items are appended to whatever the list already holds.
            List<Movie> movies = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Movie>>() {
            }.getType());
            sliderItems.addAll(movies);
            // Add a placeholder item
            addPlaceholderItem(sliderItems);
            sliderAdapter.notifyDataSetChanged();
            slider.f();
            int itemCount = sliderAdapter.getCount();
            // A placeholder is always added, so this check passes on every response. Even an empty
            // array gives a count of 1.
            if (itemCount > 0) {
                sliderFocused = true;
                sliderCount = itemCount;
                slider.requestFocus();
                sliderShimmerView.hideShimmer();
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // On error only a toast is shown. The shimmer stays visible and sliderCount stays 0,
            // which keeps the down key from leaving the slider.
            Toast.makeText(SLMActivity.this, volleyError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the top-row response by parsing it into topRowItems, refreshing the row and hiding
     * its shimmer.
     */
    class SlmDataCallback implements FirebaseJsonArrayListener {
        SlmDataCallback(SLMActivity activity) {
        }

        @Override
        public void onResponse(JSONArray jsonArray) {
            List<Movie> movies = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Movie>>() {
            }.getType());
            topRowItems.addAll(movies);
            // Add a placeholder item
            addPlaceholderItem(topRowItems);
            topRowAdapter.notifyDataSetChanged();
            int itemCount = topRowAdapter.getItemCount();
            if (itemCount > 0) {
                // topRowFocused is set without clearing sliderFocused. Because the slider is
                // checked first in dispatchKeyEvent, the keys keep acting on the slider while its
                // flag is true.
                topRowFocused = true;
                topRowCount = itemCount;
                topShimmerView.hideShimmerAdapter();
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Toast.makeText(SLMActivity.this, volleyError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    class SlmFocusScaleListener implements View.OnFocusChangeListener {
        private final int position;
        private final TopRowHolder holder;

        SlmFocusScaleListener(TopRowAdapter topRowAdapter, TopRowHolder holder, int i) {
            this.holder = holder;
            this.position = i;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Scale the focused poster and remember its index
            if (hasFocus) {
                focusedView = v;
                holder.itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
                // The index comes from the tag set at bind time, so it matches the position the
                // holder currently shows.
                topRowIndex = (int) holder.itemView.getTag();
            } else {
                holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            }
        }
    }

    class SlmMovieClickListener implements View.OnClickListener {
        private final TopRowHolder holder;
        private final int position;

        SlmMovieClickListener(TopRowAdapter topRowAdapter, TopRowHolder holder, int i) {
            this.holder = holder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // The position is the one captured at bind time. The whole top list is sent, so the
            // player can step through neighbouring items.
            Movie movie = topMovieList.get(position);
            AppConfig.logo = movie.getLogo();
            AppConfig.name = movie.getName();
            Intent loadSerial = new Intent(SLMActivity.this, SerialPlayerActivity.class);
            String json = new Gson().toJson(topMovieList);
            loadSerial.putExtra(AppConfig.ARG_OBJECT, json);
            loadSerial.putExtra("selected_episode_index", position);
            loadSerial.putExtra("category_name", AppConfig.loadSlm);
            loadSerial.putExtra("details_url", AppConfig.loadSlm);
            startActivity(loadSerial);

        }
    }

    /**
     * Handles the bottom-row response by parsing it into bottomRowItems, refreshing the row and
     * hiding its shimmer.
     */
    class SourceListCallback2 implements FirebaseJsonArrayListener {
        SourceListCallback2(SLMActivity activity) {
        }

        @Override
        public void onResponse(JSONArray jsonArray) {
            List<Movie> movies = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Movie>>() {
            }.getType());
            // As with the other rows, the parsed items are appended, and the placeholder then
            // pushes them to start at index 1.
            bottomRowItems.addAll(movies);
            addPlaceholderItem(bottomRowItems);
            bottomRowAdapter.notifyDataSetChanged();
            int itemCount = bottomRowAdapter.getItemCount();
            if (itemCount > 0) {
                bottomRowFocused = true;
                bottomRowCount = itemCount;
                bottomShimmerView.hideShimmerAdapter();
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Toast.makeText(SLMActivity.this, volleyError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a Movie with every text field blank except the logo, which comes from
     * appSecurity.decrypt. It is inserted at index 0, shifting the loaded items to start at
     * position 1 in the adapter and the counts.
     */
    public final void addPlaceholderItem(ArrayList<Movie> itemList) {
        Movie placeholder = new Movie();
        // Set properties of the placeholder item
        placeholder.setSource("");
        placeholder.setOriginal_source("");
        placeholder.setName("");
        placeholder.setLogo(appSecurity.decrypt(""));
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
        itemList.add(0, placeholder); // Add placeholder at the beginning

    }

    /**
     * Mirrors TopRowAdapter for the bottom row. The constructor repoints bottomMovieList at the
     * given list, and the fixed category always selects slm_list_item.
     */
    public final class BottomRowAdapter extends RecyclerView.Adapter<BottomRowHolder> {
        public final SLMActivity activity = SLMActivity.this;
        public final SparseArray<BottomRowHolder> holderCache = DatabaseHelper.newSparseArray();
        public final String category;

        public BottomRowAdapter(ArrayList<Movie> arrayList) {
            bottomMovieList = arrayList;
            String string = "sonyLivMovies";
            category = string;
        }

        @Override
        public final BottomRowHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            String category = this.category;
            View item = DatabaseHelper.inflate(recyclerView, category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies") ?
                            R.layout.slm_list_item : R.layout.category_list, recyclerView,
                    false);
            recyclerView.getContext();

            BottomRowHolder holder = new BottomRowHolder(item);
            holder.itemView = item;
            return holder;
        }

        @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
        @Override
        public final void onBindViewHolder(final BottomRowHolder holder, final int position) {
            // Listeners and the tag are reset on each bind, so focus and click follow the position
            // currently shown.
            holder.itemView.setOnFocusChangeListener(new BottomRowFocusScaleListener(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new SonyLivClickListener(this, holder, position));
            ImageView liveImage = holder.itemView.findViewById(R.id.airtel_trending_movie_poster);
            DatabaseHelper.loadPoster(bottomMovieList.get(position), com.bumptech.glide.Glide.with(getApplicationContext()), liveImage);
            // The cache is refreshed per bind so up, down, left and right in the bottom row can
            // find the holder for bottomRowIndex.
            DatabaseHelper.forgetHolder(holderCache, holder);
            holderCache.put(position, holder);
            Animation animationUtils = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down);
            holder.itemView.startAnimation(animationUtils);
        }

        @Override
        public final int getItemCount() {
            return bottomMovieList.size();
        }
    }

    /**
     * Opens SerialPlayerActivity for a bottom-row poster. It sends the whole bottomMovieList as
     * JSON and AppConfig.loadHs as both the category and details extras.
     */
    class SonyLivClickListener implements View.OnClickListener {
        private final BottomRowHolder holder;
        private final int position;

        SonyLivClickListener(BottomRowAdapter bottomRowAdapter, BottomRowHolder bottomRowHolder, int i) {
            this.holder = bottomRowHolder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            Movie movie = bottomMovieList.get(position);
            AppConfig.logo = movie.getLogo();
            AppConfig.name = movie.getName();
            Intent loadSerial = new Intent(SLMActivity.this, SerialPlayerActivity.class);
            String json = new Gson().toJson(bottomMovieList);
            loadSerial.putExtra(AppConfig.ARG_OBJECT, json);
            loadSerial.putExtra("selected_episode_index", position);
            loadSerial.putExtra("category_name", AppConfig.loadHs);
            loadSerial.putExtra("details_url", AppConfig.loadHs);
            startActivity(loadSerial);
        }
    }

    /**
     * Scales bottom-row posters up to 1.1 over 300 ms on focus and records their tag as
     * bottomRowIndex.
     */
    class BottomRowFocusScaleListener implements View.OnFocusChangeListener {
        private final int position;
        private final BottomRowHolder holder;

        BottomRowFocusScaleListener(BottomRowAdapter bottomRowAdapter, BottomRowHolder bottomRowHolder, int i) {
            this.holder = bottomRowHolder;
            this.position = i;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Scale the focused poster and remember its index
            if (hasFocus) {
                focusedView = v;
                holder.itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
                bottomRowIndex = (int) holder.itemView.getTag();
            } else {
                holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The session listener is detached and the reference cleared while paused, so the check
        // stops until onResume calls checkSessionChange again.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
