/*
 * Runs a home screen driven by a remote's D-pad. onCreate first passes a chain of gates: a rooted
 * device, a VPN when AppConfig disallows one, a failed device verification or an expired account
 * each send the user elsewhere or close the app. When all gates pass, it builds three signed URLs
 * from the session token and sets up an auto-cycling slider and two horizontal rows. It then
 * starts three JSON fetches, each with a callback given this activity. Focus is tracked by hand
 * through three flags and three positions that dispatchKeyEvent updates. A Firebase listener on
 * the user's "tv" node sends the user away when the stored device id stops matching this device's
 * ANDROID_ID.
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
import com.bumptech.glide.RequestManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import unnamed.DisabledRedirectCallback2;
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
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class JSActivity extends BaseActivity {

    public SliderView slider;
    public SliderAdapter sliderAdapter;
    public ArrayList<SeriesMetadata> sliderItems;
    public ShimmerFrameLayout shimmerSlider;

    public CenteringRecyclerView recyclerTop, recyclerBottom;
    public TopAdapter topAdapter;
    public BottomAdapter bottomAdapter;
    public ShimmerRecyclerView shimmerTop, shimmerBottom;
    public ArrayList<SeriesMetadata> topItems, bottomItems;
    /**
     * This class only reads these counts and never assigns them; while topCount or bottomCount is
     * 0, right presses in that row do nothing, and while sliderCount is 0, down from the slider
     * does not reach the top row.
     */
    public int sliderCount, topCount, bottomCount;
    public static final int initialIndex = 0;
    /**
     * Index of the item meant to hold focus in each strip; all three start at initialIndex, which
     * is 0.
     */
    public int topPosition = initialIndex, bottomPosition = initialIndex, sliderPosition = initialIndex;
    /**
     * Every key branch in dispatchKeyEvent tests these flags in the same order, slider first, then
     * top row, then bottom row, so they must agree with where focus really is.
     */
    public boolean sliderFocused = false, topRowFocused = false, bottomRowFocused = false;

    public VolleyRequester dataLoader;
    public ImageView loadingIcon;
    public Animation spinAnimation;
    public LinearLayoutManager topLayoutManager, bottomLayoutManager;

    /**
     * The view that DPAD_CENTER and ENTER click; nothing in this class assigns it, so those keys
     * do nothing while it is null.
     */
    public View focusedButton;

    public FirebaseUser currentUser;
    public String sessionToken;
    public DeviceIdProvider deviceIdProvider;
    public FirebaseHelper firebaseHelper;
    public String androidId;

    /**
     * Gates run in a fixed order: root check, then VPN, then device verification, then account
     * expiry. The screen is built only when all four pass, and the ListenerRegistry call at the
     * end runs on every path, including those that already called finishAffinity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_home);
        // Insets are applied before any gate check, so this runs on every launch, even one that
        // leaves right away.
        View mainLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(mainLayout);
        RootDetector detector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();
        // Each failed gate starts its target screen with CLEAR_TOP and CLEAR_TASK, then
        // finishAffinity closes this activity and any activities below it with the same affinity.
        if (detector.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            // The helper is created before the VPN test because the verification and the
            // path-building steps below also use it.
            firebaseHelper = new FirebaseHelper(this);
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String deviceID = deviceIdProvider.getDeviceId(this);
                String natValue = AppConfig.natValue;
                // When verification fails, the activity just closes without opening any other
                // screen.
                if (DatabaseHelper.verifyDevice(firebaseHelper, natValue, deviceID)) {
                    // Runs before currentUser is assigned below, so on a fresh launch currentUser
                    // is still null and no listener is attached yet; onResume calls this again
                    // after currentUser has been set.
                    checkDeviceBinding();
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The instance returned by getInstance is discarded; the same call comes
                    // before each static Prefs read in this class.
                    Prefs.getInstance(this).getClass();
                    // Expiry is read as whole seconds and compared with the current Unix time in
                    // seconds. For example, an expiry of 1000 with a current time of 999 goes
                    // ahead, while equal values count as expired. A non-numeric stored value makes
                    // Long.parseLong throw NumberFormatException, which is not caught here.
                    long expiry = Long.parseLong(Prefs.getAccountExpiry());
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (expiry > currentTime) {
                        FirebaseApp.initializeApp(this);
                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                        currentUser = firebaseAuth.getCurrentUser();
                        Prefs.getInstance(this).getClass();
                        sessionToken = Prefs.getSValue();
                        // Three paths are built by the same steps from the session token.
                        // finishSegment feeds the slider URL, finishNode the top row and endValue
                        // the bottom row.
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append(sessionToken);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", builder1);
                        String finishSegment = DatabaseHelper.buildPath(firebaseHelper, "", builder1);

                        StringBuilder append = new StringBuilder().append(sessionToken);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", append);
                        String finishNode = DatabaseHelper.buildPath(firebaseHelper, "", append);

                        StringBuilder insertPlaceholder = new StringBuilder().append(sessionToken);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", insertPlaceholder);
                        String endValue = DatabaseHelper.buildPath(firebaseHelper, "", insertPlaceholder);

                        dataLoader = new VolleyRequester(this);

                        loadingIcon = findViewById(R.id.loadingIcon);
                        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_animation);
                        // The spinner runs from the start. Moving down from the top row hides it,
                        // and moving up from the bottom row shows it again.
                        loadingIcon.startAnimation(spinAnimation);

                        shimmerTop = findViewById(R.id.shimmer_view_top);
                        shimmerBottom = findViewById(R.id.shimmer_view_bottom);

                        StringBuilder sliderNodeBuilder = DatabaseHelper.newBuilder(finishSegment);
                        String sliderNode = DatabaseHelper.buildSignedUrl(firebaseHelper, sliderNodeBuilder);

                        shimmerSlider = findViewById(R.id.shimmer_view_slider);

                        // The adapter keeps this same list object rather than a copy, so items
                        // added to sliderItems later show once the adapter is notified.
                        sliderItems = DatabaseHelper.createList(shimmerSlider, 0);
                        dataLoader = new VolleyRequester(this);
                        slider = findViewById(R.id.slider);
                        sliderAdapter = new SliderAdapter(sliderItems);
                        slider.setSliderAdapter(sliderAdapter);
                        slider.setIndicatorAnimation(IndicatorAnimation.WORM);
                        slider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        slider.setAutoCycleDirection(0);
                        slider.setIndicatorSelectedColor(Color.WHITE);
                        slider.setIndicatorUnselectedColor(Color.GRAY);
                        slider.setScrollTimeInSec(2);
                        slider.setAutoCycle(true);
                        slider.f();
                        // Slider views and adapter are in place before the fetch starts; the
                        // callback gets this activity, not the list.
                        dataLoader.fetchJsonArray(sliderNode, new JsSeriesCallback(this));

                        StringBuilder topNodeBuilder = new StringBuilder().append(finishNode);
                        String topNode = DatabaseHelper.buildSignedUrl(firebaseHelper, topNodeBuilder);

                        //Fetch Top series
                        topItems = new ArrayList<>();
                        recyclerTop = findViewById(R.id.recyclerTop);
                        // The row's list, adapter and layout manager are set up before its fetch
                        // starts, so the callback given this activity finds them in place.
                        topAdapter = new TopAdapter(topItems);
                        topLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        recyclerTop.setLayoutManager(topLayoutManager);
                        recyclerTop.setAdapter(topAdapter);
                        shimmerTop.o0();
                        dataLoader.fetchJsonArray(topNode, new JsActivitySeriesLoader(this));

                        StringBuilder bottomNodeBuilder = new StringBuilder().append(endValue);
                        String bottomNode = DatabaseHelper.buildSignedUrl(firebaseHelper, bottomNodeBuilder);

                        //Fetch bottom series
                        bottomItems = new ArrayList<>();
                        recyclerBottom = findViewById(R.id.recyclerBottom);
                        bottomLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        recyclerBottom.setLayoutManager(bottomLayoutManager);
                        // The bottom row follows the same order as the top row: list, layout
                        // manager and adapter first, then the fetch.
                        bottomAdapter = new BottomAdapter(bottomItems);
                        recyclerBottom.setAdapter(bottomAdapter);
                        shimmerBottom.o0();
                        dataLoader.fetchJsonArray(bottomNode, new JsSeriesLoader(this));
                        // Focus starts on the slider, and the flag is set to match because
                        // dispatchKeyEvent acts on the flags rather than on which view has focus.
                        sliderFocused = true;
                        slider.requestFocus();
                    } else {
                        // An expired account writes "inactive" to the AppConfig.fbStatus child of
                        // users/<phone>. The same callback type is attached for success and for
                        // failure, so it runs whatever the write's outcome.
                        Prefs.getInstance(this).getClass();
                        DatabaseReference database = DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        String child = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(firebaseHelper, child, database, "inactive")
                                .addOnSuccessListener(new DisabledRedirectCallback2(this)).addOnFailureListener(new DisabledRedirectCallback2(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }

        // Reached after every branch above, including those that already started another screen
        // and called finishAffinity.
        ActivityCallback handler = new ActivityCallback(this);
        ListenerRegistry.register(this, handler);
    }

    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Keeps at most one value listener on users/<phone>/tv. Any earlier listener is removed before
     * a new one is added, so the repeated calls from onCreate and onResume do not stack. Does
     * nothing while currentUser is null.
     */
    public final void checkDeviceBinding() {
        if (currentUser != null) {
            Prefs.getInstance(this).getClass();
            String userPhone = Prefs.getLogPhone();
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", userPhone, "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    // A snapshot without the AppConfig.fbTdid key is ignored, so the check acts
                    // only once that key is present.
                    String child = AppConfig.fbTdid;
                    if (DatabaseHelper.hasKey(firebaseHelper, child, snapshot)) {
                        String tdid = DatabaseHelper.getValueAs(firebaseHelper, child, snapshot, String.class);
                        // Any difference between the stored id and this device's androidId sends
                        // the user to PMLA and closes the task, so binding the account to another
                        // device ends this session.
                        if (!tdid.equals(androidId)) {
                            Intent intent = new Intent(JSActivity.this, PMLA.class);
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
    }

    /**
     * Inserts a SeriesMetadata whose listed string fields are all "" at index 0, shifting the rest
     * right; for example [A, B] becomes [blank, A, B]. The list's adapter is not notified here.
     */
    public final void addEmptyItem(ArrayList<SeriesMetadata> seriesList) {
        SeriesMetadata emptySeries = new SeriesMetadata();
        emptySeries.setSource("");
        emptySeries.setContent_type("");
        emptySeries.setSeason_id("");
        emptySeries.setName("");
        emptySeries.setLogo("");
        emptySeries.setLogo_h("");
        emptySeries.setPlot("");
        emptySeries.setYg("");
        emptySeries.setCast("");
        emptySeries.setDirector("");
        seriesList.add(0, emptySeries);
    }

    /**
     * Shared by all slider pages rather than kept per page: it records whether a bind started a
     * marquee, so a later short plot stops one only when this flag is set.
     */
    public boolean marqueeActive = false;

    /**
     * Binds slider pages from sliderItems. Each bound holder is recorded by position so
     * dispatchKeyEvent can move focus to the page at sliderPosition.
     */
    public final class SliderAdapter extends SliderViewAdapter {
        public final JSActivity outer = JSActivity.this;
        public final List<SeriesMetadata> items;
        /**
         * Keyed by adapter position; a position appears only after it has been bound once, so
         * lookups for pages not yet bound return null.
         */
        public final SparseArray<SliderViewHolder> holders;

        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            holders = new SparseArray<>();
            this.items = items;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
            SliderViewHolder holder = (SliderViewHolder) viewHolder;
            List<SeriesMetadata> items = this.items;
            SeriesMetadata item = items.get(position);
            View itemView = holder.itemView;
            itemView.setOnFocusChangeListener(new JSFocusListener(this, holder));
            // The tag carries the page's position on its view.
            itemView.setTag(position);
            itemView.setOnClickListener(new HsEpiClickListener(item));
            ImageView logoh = itemView.findViewById(R.id.logoh);
            RequestManager glide = Glide.with(getApplicationContext());
            // Glide is given the application context, so the image request follows the
            // application's lifecycle rather than this activity's.
            glide.load(items.get(position).getLogo_h()).into(logoh);
            TextView nameView = itemView.findViewById(R.id.name);
            nameView.setText(items.get(position).getName());
            TextView genreView = itemView.findViewById(R.id.genre);
            genreView.setText(items.get(position).getYg());
            VerticalMarqueeTextView plotView = itemView.findViewById(R.id.plot);
            plotView.setText(items.get(position).getPlot());

            // Long plots scroll vertically; shorter ones stop a running marquee
            if (plotView.getLayout() != null) {
                // This branch runs only once the text view has a layout, which it lacks before its
                // first layout pass; a first bind can therefore leave the marquee state unchanged.
                // A plot of 9 lines starts the marquee; 8 or fewer lines stop it only when
                // marqueeActive is set.
                int lineCount = plotView.getLineCount();
                if (lineCount > 8) {
                    plotView.startMarquee();
                    marqueeActive = true;
                } else {
                    if (marqueeActive) {
                        plotView.stopMarquee();
                        marqueeActive = false;
                    }
                }
            }
            // Replaces any holder recorded earlier for this position.
            holders.put(position, holder);
        }

        @Override
        public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            View itemView = DatabaseHelper.inflate(viewGroup, R.layout.slider_layout,
                    viewGroup, false);
            SliderViewHolder holder = new SliderViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }
    }

    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    //Top
    public final class TopAdapter extends RecyclerView.Adapter {
        public final JSActivity activity = JSActivity.this;
        /**
         * Fixed to "seriesHome" by the constructor, which makes onCreateViewHolder pick the
         * series_item layout.
         */
        public final String category;
        public Context context;
        public final List<SeriesMetadata> items;
        /**
         * Same list object as items, so getItemCount returns that list's size and binding reads
         * from it; items added by a fetch show after the adapter is notified.
         */
        public final List<SeriesMetadata> visibleItems;
        public final SparseArray<TopViewHolder> holders;

        public TopAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.visibleItems = items;
            category = "seriesHome";
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            if (category.equals("seriesHome")) {
                layoutId = R.layout.series_item;
            } else {
                if (category.equals("EtvWin SeriesHome")) {
                    layoutId = R.layout.series_item2;
                } else {
                    layoutId = R.layout.series_recyclerview_item;
                }
            }
            View itemView = DatabaseHelper.inflate(parent, layoutId, parent, false);
            // onBindViewHolder uses this context for Glide; RecyclerView creates a holder before
            // binding it, so it is set by the time it is read.
            context = parent.getContext();
            TopViewHolder holder = new TopViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final int getItemCount() {
            if (visibleItems == null) {
                return items.size();
            } else {
                return visibleItems.size();
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TopViewHolder holder = (TopViewHolder) viewHolder;
            List<SeriesMetadata> visibleItems = this.visibleItems;
            SeriesMetadata item = visibleItems.get(position);

            View itemView = holder.itemView;
            // The focus listener receives the row position as well as the holder.
            itemView.setOnFocusChangeListener(new JSActivityFocusListener(this, holder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new JsSeriesClickListener(holder, item));

            ImageView posterView = itemView.findViewById(R.id.poster);
            RequestManager glide = Glide.with(context);
            DatabaseHelper.loadPoster(visibleItems.get(position), glide, posterView);

            DatabaseHelper.forgetHolder(holders, holder);
            // Only bound positions are present, so dispatchKeyEvent's lookup for a top item not
            // yet bound returns null and focus is not requested.
            holders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zoom_in);
            // The zoom-in animation replays on every bind, including when items are rebound while
            // scrolling.
            itemView.startAnimation(animation);
        }
    }

    public final class TopViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }

    //bottom
    public final class BottomAdapter extends RecyclerView.Adapter {
        public final JSActivity outer = JSActivity.this;
        /**
         * Fixed to "seriesHome", so the bottom row also uses the series_item layout; this adapter
         * mirrors TopAdapter with its own listener types and holder map.
         */
        public final String category;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> visibleItems;
        public final SparseArray<BottomViewHolder> holders;
        public Context context;

        public BottomAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.visibleItems = items;
            this.category = "seriesHome";
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            if (category.equals("seriesHome")) {
                layoutId = R.layout.series_item;
            } else {
                if (category.equals("EtvWin SeriesHome")) {
                    layoutId = R.layout.series_item2;
                } else {
                    layoutId = R.layout.series_recyclerview_item;
                }
            }

            View itemView = DatabaseHelper.inflate(parent, layoutId, parent, false);
            context = parent.getContext();
            BottomViewHolder holder = new BottomViewHolder(itemView);
            holder.itemView = itemView;
            return holder;
        }

        @Override
        public final int getItemCount() {
            if (visibleItems == null) {
                return items.size();
            } else {
                return visibleItems.size();
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            List<SeriesMetadata> visibleItems = this.visibleItems;
            SeriesMetadata item = visibleItems.get(position);
            View itemView = holder.itemView;
            // Each bottom item gets its own focus listener, given its position, and its own click
            // listener for its series.
            itemView.setOnFocusChangeListener(new JsFocusListener(this, holder, position));
            itemView.setTag(position);
            itemView.setOnClickListener(new JsClickListener(holder, item));

            ImageView posterView = itemView.findViewById(R.id.poster);
            RequestManager glide = Glide.with(context);
            DatabaseHelper.loadPoster(visibleItems.get(position), glide, posterView);

            DatabaseHelper.forgetHolder(holders, holder);
            // dispatchKeyEvent looks up bottomPosition in this map, so an item not yet bound
            // cannot receive focus.
            holders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zoom_in);
            itemView.startAnimation(animation);
        }
    }

    public final class BottomViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Repeats the VPN gate each time the activity returns to the foreground, with a fresh
     * FirebaseHelper. It then re-attaches the device-binding listener that onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            firebaseHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        checkDeviceBinding();
    }

    /**
     * A null currentUser sends the user to login. This includes a launch where onCreate left
     * through a gate before assigning it. Otherwise reload asks Firebase to refresh the cached
     * user, and its returned task is not awaited.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        firebaseHelper.observeUserSetting();
    }

    /**
     * Only ACTION_DOWN events for the D-pad, ENTER and BACK are handled here. Every handled key
     * returns true, so the framework never moves focus itself and focus goes only where this
     * method requests it. Key-up events and all other keys go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (!sliderFocused) {
                        // A right press in the top row advances topPosition and clamps it at the
                        // last index. For example, with topCount 5 and topPosition 3, a press
                        // gives 4, and further presses stay at 4.
                        if (topRowFocused && topCount > 0) {
                            topPosition++;
                            if (topPosition >= topCount - 1) {
                                topPosition = topCount - 1;
                            }
                            // The row scrolls first, and focus moves only when a holder is
                            // recorded for the new position.
                            topLayoutManager.smoothScrollToPosition(recyclerTop, null, topPosition);
                            if (topAdapter != null && topAdapter.holders != null) {
                                TopViewHolder holder = topAdapter.holders.get(topPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = true;
                        } else {
                            // When neither row flag is set, this branch does nothing and just
                            // consumes the key.
                            if (bottomRowFocused && bottomCount > 0) {
                                bottomPosition++;
                                if (bottomPosition >= bottomCount - 1) {
                                    bottomPosition = bottomCount - 1;
                                }
                                bottomLayoutManager.smoothScrollToPosition(recyclerBottom, null, bottomPosition);
                                if (bottomAdapter != null && bottomAdapter.holders != null) {
                                    BottomViewHolder holder = bottomAdapter.holders.get(bottomPosition);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                                sliderFocused = false;
                                topRowFocused = false;
                                bottomRowFocused = true;
                            }
                            // The bottom-row path returns here, before the shared flag reset
                            // below.
                            return true;
                        }
                    } else {
                        slider.g();
                        // sliderPosition is not clamped on this path; for a position never bound,
                        // the holder lookup returns null and focus is not requested.
                        sliderPosition++;
                        slider.setCurrentPagePosition(sliderPosition);
                        if ((sliderAdapter != null) & (sliderAdapter.holders != null)) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                    }
                    // Reached from the slider branch and the top-row branch.
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // On the slider, left lowers sliderPosition with no lower bound, mirroring the
                    // right-key path.
                    if (sliderFocused) {
                        slider.g();
                        sliderPosition--;
                        slider.setCurrentPagePosition(sliderPosition);
                        if ((sliderAdapter != null) & (sliderAdapter.holders != null)) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                    } else if (topRowFocused) {
                        topPosition--;
                        // Row positions are clamped at initialIndex; for example, topPosition 0
                        // becomes -1 and is reset to 0.
                        if (topPosition <= initialIndex) {
                            topPosition = initialIndex;
                        }
                        topLayoutManager.smoothScrollToPosition(recyclerTop, null, topPosition);
                        if (topAdapter != null && topAdapter.holders != null) {
                            TopViewHolder holder = topAdapter.holders.get(topPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                    } else {
                        if (bottomRowFocused) {
                            bottomPosition--;
                            if (bottomPosition <= initialIndex) {
                                bottomPosition = initialIndex;
                            }
                            bottomLayoutManager.smoothScrollToPosition(recyclerBottom, null, bottomPosition);
                            if (bottomAdapter != null && bottomAdapter.holders != null) {
                                BottomViewHolder holder = bottomAdapter.holders.get(bottomPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = false;
                            bottomRowFocused = true;
                        }
                        // The bottom-row path, and the case where no flag is set, return here
                        // before the reset below.
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the slider only shows page 0 again and keeps focus on the slider.
                    if (sliderFocused) {
                        slider.f();
                        slider.setCurrentPagePosition(0);
                    } else if (topRowFocused) {
                        recyclerTop.j0(0);
                        // Up from the top row resets the slider to page 0 and focuses that page's
                        // holder if one is recorded.
                        sliderPosition = initialIndex;
                        slider.setCurrentPagePosition(0);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        slider.g();
                    } else {
                        if (bottomRowFocused) {
                            // Moving up from the bottom row shows the spinner and the slider
                            // again, both hidden when moving down from the top row, and returns
                            // focus to the first top item.
                            loadingIcon.setVisibility(View.VISIBLE);
                            loadingIcon.startAnimation(spinAnimation);
                            recyclerBottom.j0(0);
                            topPosition = initialIndex;
                            topLayoutManager.smoothScrollToPosition(recyclerTop, null, 0);
                            if (topAdapter != null && topAdapter.holders != null) {
                                TopViewHolder holder = topAdapter.holders.get(topPosition);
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
                    }
                    // Reached from the slider and top-row branches; both leave focus on the
                    // slider.
                    sliderFocused = true;
                    topRowFocused = false;
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down from the slider needs at least one slider item; with sliderCount 0 the
                    // key falls through to the top-row test and is otherwise just consumed.
                    if (sliderFocused && sliderCount > 0) {
                        slider.f();
                        slider.setCurrentPagePosition(0);
                        topPosition = initialIndex;
                        topLayoutManager.smoothScrollToPosition(recyclerTop, null, 0);
                        if (topAdapter != null && topAdapter.holders != null) {
                            TopViewHolder holder = topAdapter.holders.get(topPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        // Moving to the bottom row hides the spinner and the slider; up from the
                        // bottom row restores both.
                        loadingIcon.setVisibility(View.GONE);
                        loadingIcon.clearAnimation();
                        recyclerTop.j0(0);
                        bottomPosition = initialIndex;
                        bottomLayoutManager.smoothScrollToPosition(recyclerBottom, null, 0);
                        if (bottomAdapter != null && bottomAdapter.holders != null) {
                            BottomViewHolder holder = bottomAdapter.holders.get(bottomPosition);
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

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // DPAD_CENTER and ENTER click focusedButton rather than the view that
                    // currently has focus.
                    if (focusedButton != null) {
                        focusedButton.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed on key-down and only finishes this activity.
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Removes the device-binding listener while the activity is not in the foreground; onResume
     * attaches a new one. Clearing sessionRef keeps checkDeviceBinding from removing the same
     * listener twice.
     */
    @Override
    public final void onPause() {
        super.onPause();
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
