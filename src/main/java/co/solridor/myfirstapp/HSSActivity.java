/*
 * Gates a TV home screen behind security and account checks, then fills a slider and three
 * horizontal rows from remote JSON lists. onCreate runs the checks in order: root, VPN, device
 * verification, then account expiry. Only when all of them pass does it build a signed URL per
 * row, attach an adapter over an empty list and start the fetch. A shared per-row focus flag and
 * position drive dispatchKeyEvent, which moves focus by hand using the view holders each adapter
 * records by position. A database listener, attached in onResume and removed in onPause, sends the
 * user away when another device takes over the account.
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

import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;
import unnamed.DisabledRedirect;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * Activity whose state is split into one group of fields per row (slider, carousel, channel,
 * series). Each group holds a list, an adapter, a view, a layout manager, a focus flag, a position
 * and a count, which key handling reads together.
 */
public class HSSActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;
    public ApiClient jsonRequester;
    public DatabaseStore stringRequester;
    public FirebaseHelper vpnDetector;
    public FirebaseUser currentUser;
    public VolleyRequester dataFetcher;
    public SliderView sliderView;
    public SliderAdapter sliderAdapter;
    public ArrayList<SeriesMetadata> sliderItems;
    /**
     * Each view is found in onCreate and given a horizontal LinearLayoutManager and the adapter
     * over the matching list below.
     */
    public CenteringRecyclerView carouselView, channelView, seriesView;
    /**
     * The adapters keep a reference to these same lists rather than copies, so anything added to a
     * list here is what the adapter shows.
     */
    public ArrayList<SeriesMetadata> carouselItems, channelItems, seriesItems;
    public CarouselAdapter carouselAdapter;
    public ChannelAdapter channelAdapter;
    public SeriesAdapter seriesAdapter;
    public ShimmerRecyclerView carouselShimmer, channelShimmer, seriesShimmer;
    public ShimmerFrameLayout sliderShimmer;
    /**
     * Used as a one-hot selector: every key branch sets exactly one flag true and the other three
     * false. onCreate starts with sliderFocused set.
     */
    public boolean sliderFocused = false, carouselFocused = false, channelFocused = false, seriesFocused = false;
    public String sessionToken, androidId;
    public LinearLayoutManager carouselLayoutManager, channelLayoutManager, seriesLayoutManager;
    /**
     * Positions are the item index each row is focused on; left and right moves clamp them to the
     * range 0 to count-1. While a count is 0, DPAD_RIGHT on that row does nothing, and DPAD_DOWN
     * from the slider does nothing while sliderCount is 0.
     */
    public int carouselPosition = 0, channelPosition = 0, seriesPosition = 0, sliderPosition = 0,sliderCount,carouselCount,channelCount,seriesCount;
    /**
     * Target of DPAD_CENTER and ENTER; when it is null, those keys are consumed without a click.
     */
    public View centerView;
    public DeviceIdProvider deviceIdProvider;

    /**
     * The reference and listener are kept together so the same listener can be removed from the
     * same path in onPause or before a new one is attached.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Watches the user's "tv" node and leaves for PMLA when the device id stored there no longer
     * matches this device. It does nothing until currentUser is set. On the first call from
     * onCreate, currentUser is still null, so the listener is first attached by the onResume that
     * follows.
     */
    public final void checkAccountChanged() {
        if (currentUser == null) {

            return;
        }

        Prefs.getInstance(HSSActivity.this);

        // Removing the old listener before attaching a new one keeps at most one listener per
        // activity, even though onResume calls this on every resume.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
        }
        // The path is users/<logged-in phone>/tv, read from Prefs, so it follows whichever account
        // Prefs currently holds.
        sessionRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
        sessionListener = sessionRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The redirect happens only when the key exists and its value differs from
                        // androidId. If the key is absent, or holds this device's id, the screen
                        // stays.
                        String fbTdid = AppConfig.fbTdid;

                        // Check if the key exists and if the value is different
                        if (DatabaseHelper.hasKey(vpnDetector,fbTdid, snapshot) && !((String) DatabaseHelper.getValueAs(vpnDetector,fbTdid, snapshot, String.class)).equals(androidId)) {

                            // If different, navigate to PMLA activity
                            Intent intent = new Intent(HSSActivity.this, PMLA.class);
                            // CLEAR_TASK together with finishAffinity leaves no earlier screen to
                            // return to with Back.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            // Close the current activity stack
                            finishAffinity();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // No action needed on error for this specific check
                    }
                });

    }


    /**
     * Builds a placeholder item whose text fields are all empty strings and puts it at the front
     * of the given list.
     */
    public final void addEmptyItem(ArrayList<SeriesMetadata> items) {
        SeriesMetadata emptyItem = new SeriesMetadata();
        emptyItem.setSource("");
        emptyItem.setContent_type("");
        emptyItem.setSeason_id("");
        emptyItem.setName("");
        emptyItem.setLogo("");
        emptyItem.setLogo_h("");
        emptyItem.setPlot("");
        emptyItem.setYg("");
        emptyItem.setCast("");
        emptyItem.setDirector("");


        // Inserting at index 0 shifts every existing item one place to the right. A list of 3
        // becomes 4, and the old item 0 is now at position 1.
        items.add(0, emptyItem);
    }

    /**
     * The checks run in a fixed order and each failing one ends the activity stack before any
     * content is requested: rooted device, then a VPN when it is not allowed, then device
     * verification, then account expiry.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hssplayerlayout);
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
        deviceIdProvider = new DeviceIdProvider();
        // Perform security checks before loading content
        boolean rootDetectionResult = new RootDetector(getApplicationContext()).isRooted();
        // A rooted device goes to RootedActivity, and no rows are built.
        if (rootDetectionResult) {
            Intent intent = new Intent(HSSActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity(); // Close all activities
        } else {
            // vpnDetector is created only on this branch. Every later DatabaseHelper call in
            // onCreate and onStart passes it in.
            vpnDetector = new FirebaseHelper(this);
            boolean vpnConnected = FirebaseHelper.isVpnConnected();
            // A VPN blocks the screen only when AppConfig.vpnAllowed is false; with it true, the
            // VPN state is read but ignored.
            if (!AppConfig.vpnAllowed && vpnConnected) {
                // VPN detected, launch the VPNActivity
                Intent intent = new Intent(HSSActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Finish the current activity to prevent going back
                finishAffinity();
            } else {
                String deviceId = deviceIdProvider.getDeviceId(HSSActivity.this);
                String valueToCheck = AppConfig.natValue;
                // The device id from DeviceIdProvider is checked against AppConfig.natValue. When
                // this fails, the else branch at the bottom closes the app with no redirect
                // screen.
                boolean requiredValueExists = DatabaseHelper.verifyDevice(vpnDetector,valueToCheck, deviceId);

                if (requiredValueExists) {
                    checkAccountChanged();
                    // androidId must be set before the session listener compares against it. The
                    // listener's callback runs later, after this assignment.
                    androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Prefs.getInstance(this);
                    // Expiry is stored as epoch seconds, so the current time is divided from
                    // milliseconds to seconds. With an expiry of 5000 and a clock of 4999999 ms
                    // (4999 s), the account is still valid; at 5000000 ms (5000 s) it counts as
                    // expired. A non-numeric stored value makes parseLong throw
                    // NumberFormatException.
                    if (Long.parseLong(Prefs.getAccountExpiry()) > (System.currentTimeMillis() / 1000)) {
                        FirebaseApp.initializeApp(this);
                        // currentUser is assigned only on this valid-account path. onStart checks
                        // it next, and checkAccountChanged needs it.
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        Prefs.getInstance(this);
                        sessionToken = Prefs.getSValue();
                        String sliderSliderKey = DatabaseHelper.buildPath(vpnDetector,"", new StringBuilder().append(sessionToken));
                        String carouselKey = DatabaseHelper.buildPath(vpnDetector,"", new StringBuilder().append(sessionToken));
                        String channelKey = DatabaseHelper.buildPath(vpnDetector,"", new StringBuilder().append(sessionToken));
                        String seriesKey = DatabaseHelper.buildPath(vpnDetector,"", new StringBuilder().append(sessionToken));

                        dataFetcher = new VolleyRequester(HSSActivity.this);
                        jsonRequester = new ApiClient(HSSActivity.this);
                        stringRequester = new DatabaseStore(HSSActivity.this);

                        // Saves the returned user_identity to Prefs. optString yields an empty
                        // string when the key is missing, and that case is skipped, so the stored
                        // value is kept. Errors are ignored.
                        jsonRequester.fetchUserIdentity(new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                String userIdentity = result.optString("user_identity");
                                if (!userIdentity.isEmpty()) {
                                    Prefs.getInstance(HSSActivity.this);
                                    Prefs.setHtstrToken(userIdentity);
                                }
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });

                        // Fetch token
                        String tokenLink = DatabaseHelper.buildPath(vpnDetector,"", new StringBuilder().append(sessionToken));
                        // On success the result is saved to Prefs. On error nothing is written and
                        // any earlier value stays.
                        stringRequester.fetchLink(tokenLink, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onSuccess(String result) {
                                Prefs.getInstance(HSSActivity.this);
                                Prefs.setHspToken(result);
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });

                        carouselShimmer = findViewById(R.id.shimmerCarousel);
                        channelShimmer = findViewById(R.id.shimmerChannel);
                        seriesShimmer = findViewById(R.id.shimmerSeries);

                        // Slider
                        StringBuilder sb = DatabaseHelper.newBuilder(sliderSliderKey);
                        // Each row's request URL is built the same way: start from the row key,
                        // append decoded text, then sign the result through buildSignedUrl.
                        DatabaseHelper.appendDecrypted(vpnDetector, "", sb);
                        String encoded = DatabaseHelper.buildSignedUrl(vpnDetector, sb);
                        sliderShimmer = findViewById(R.id.shimmerLayout);
                        // The slider placeholder is shown before the request starts, so something
                        // is on screen while the list is still empty.
                        sliderShimmer.setVisibility(View.VISIBLE);
                        sliderItems = new ArrayList<>();

                        dataFetcher = new VolleyRequester(HSSActivity.this);
                        sliderView = findViewById(R.id.imageSlider);
                        // The adapter starts over the empty sliderItems list and shows whatever
                        // the fetch callback later puts into that same list.
                        sliderAdapter = new SliderAdapter(sliderItems);
                        sliderView.setSliderAdapter(sliderAdapter);
                        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
                        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(0);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        // Auto-cycling advances one slide every two seconds until key handling
                        // takes over.
                        sliderView.setScrollTimeInSec(2);
                        sliderView.setAutoCycle(true);
                        sliderView.f();

                        // Fetch slider data
                        dataFetcher.fetchJsonArray(encoded, new HssSeriesCallback(HSSActivity.this));

                        // Carousel
                        StringBuilder carouselSb = DatabaseHelper.newBuilder(carouselKey);
                        DatabaseHelper.appendDecrypted(vpnDetector, "", carouselSb);
                        String carouselEncoded = DatabaseHelper.buildSignedUrl(vpnDetector, carouselSb);

                        carouselItems = new ArrayList<>();
                        carouselView = findViewById(R.id.R);
                        carouselAdapter = new CarouselAdapter(carouselItems);
                        // Orientation 0 is horizontal and false means not reversed, so items run
                        // left to right. The channel and series rows use the same setup.
                        carouselLayoutManager = new LinearLayoutManager(this, 0, false);
                        carouselView.setLayoutManager(carouselLayoutManager);
                        carouselView.setAdapter(carouselAdapter);
                        carouselShimmer.o0();
                        // Like the slider, each row is given an empty list first and filled by its
                        // own callback class when the JSON array arrives.
                        dataFetcher.fetchJsonArray(carouselEncoded, new SeasonListCallback((HSSActivity) HSSActivity.this));

                        // Channels
                        StringBuilder seriesBuilder = new StringBuilder();
                        seriesBuilder.append(channelKey);
                        DatabaseHelper.appendDecrypted(vpnDetector, "", seriesBuilder);
                        String channelEncoded = DatabaseHelper.buildSignedUrl(vpnDetector, seriesBuilder);
                        channelItems = new ArrayList<>();
                        channelView = findViewById(R.id.Familycenters);
                        channelLayoutManager = new LinearLayoutManager(this, 0, false);
                        channelView.setLayoutManager(channelLayoutManager);
                        channelAdapter = new ChannelAdapter(channelItems);
                        channelView.setAdapter(channelAdapter);
                        channelShimmer.o0();
                        // Data fetching
                        dataFetcher.fetchJsonArray(channelEncoded, new SeriesListResponseListener(HSSActivity.this));

                        // Series
                        StringBuilder seriesB = new StringBuilder();
                        seriesB.append(seriesKey);
                        DatabaseHelper.appendDecrypted(vpnDetector, "", seriesB);
                        String seriesSeriesVigenere = DatabaseHelper.buildSignedUrl(vpnDetector, seriesB);

                        seriesItems = new ArrayList<>();
                        seriesView = findViewById(R.id.Series);
                        seriesLayoutManager = new LinearLayoutManager(this, 0, false);
                        seriesView.setLayoutManager(seriesLayoutManager);
                        seriesAdapter = new SeriesAdapter(seriesItems);
                        seriesView.setAdapter(seriesAdapter);
                        seriesShimmer.o0();

                        // Data fetching

                        dataFetcher.fetchJsonArray(seriesSeriesVigenere, new HSSListCallback((HSSActivity) HSSActivity.this));

                        // Initial focus is on the slider, matching the flag dispatchKeyEvent reads
                        // first.
                        sliderFocused = true;
                        sliderView.requestFocus();
                    } else {
                        // Account expired: mark the user as inactive
                        Prefs.getInstance(this);
                        // For an expired account, the user's status field under users/<phone> is
                        // written as "inactive".
                        DatabaseReference userRefUpdate = DatabaseHelper.getReference("users", Prefs.getLogPhone());

                        // DisabledRedirect is attached for both success and failure, so the user
                        // is redirected whether or not the write succeeds.
                        DatabaseHelper.updateChild(
                                vpnDetector,
                                AppConfig.fbStatus,
                                userRefUpdate,
                                "inactive"
                        ).addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    // Device verification failed, so every activity in the task is closed.
                    finishAffinity();
                }
            }
        }
        // Runs on every path through onCreate, including those that have already called
        // finishAffinity.
        ActivityCallback lifecycleHook = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleHook);
    }



    /**
     * Adapter for the series row. items and displayItems point to the same list passed in, and
     * bound holders are recorded by position for key navigation.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter {
        public final HSSActivity activity = HSSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public Context context;
        public final String category;
        /**
         * Maps adapter position to the holder last bound there. dispatchKeyEvent looks positions
         * up here to call requestFocus; a position with no entry returns null, and focus is then
         * left unchanged.
         */
        public final SparseArray<SeriesViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public SeriesAdapter(ArrayList<SeriesMetadata> itemList) {
            this.category = "seriesHome";
            this.items = itemList;
            // Both fields point at the activity's list, so the count and the bound items always
            // come from that one list.
            this.displayItems = itemList;
        }
        @Override
        public final int getItemCount() {
            // displayItems is set from the constructor argument, so this returns that list's size;
            // the items fallback is for a null displayItems.
            return (displayItems == null) ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final SeriesViewHolder holder = (SeriesViewHolder) viewHolder;
            SeriesMetadata item = displayItems.get(position);
            // The focus listener receives the position, and the click listener receives the item
            // bound here, so a recycled holder gets fresh listeners on every bind.
            holder.itemView.setOnFocusChangeListener(new HssFocusListener(SeriesAdapter.this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new HssSeriesClickListener(holder, item));
            ImageView thumbnailImageView =holder.itemView.findViewById(R.id.thumbnailImageView);
            // context is set in onCreateViewHolder, which RecyclerView runs before the first bind
            // of any holder, so it is available here.
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), imageRequest, thumbnailImageView);
            // Store the view holder
            DatabaseHelper.forgetHolder(viewHolders, holder);
            // Done after forgetHolder so the map holds this holder under its current position.
            viewHolders.put(position, holder);
            // Play the item's enter animation
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_in);
            // The fade-in plays on every bind, including when a recycled holder scrolls back into
            // view.
            holder.itemView.startAnimation(animation);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutResId;
            // The constructor fixes category to "seriesHome", so this first branch is the one
            // taken and series_layout is used.
            if (category.equals("seriesHome")) {
                layoutResId = R.layout.series_layout; // Use layout for the "seriesHome" category
            } else if (category.equals("EtvWin SeriesHome")) {
                layoutResId = R.layout.series_layout_home; // Use layout for the "EtvWin SeriesHome" category
            } else {
                layoutResId = R.layout.series_layout_etvwin; // Use layout for other categories
            }

            View view = DatabaseHelper.inflate(parent, layoutResId, parent, false); // Inflate appropriate layout
            // Stored for onBindViewHolder's Glide call; it is overwritten with the same parent's
            // context on each creation.
            context = parent.getContext();
            SeriesViewHolder seriesViewHolder = new SeriesViewHolder(view);
            seriesViewHolder.itemView = view;
            return seriesViewHolder;
        }
    }

    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public SeriesViewHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * Channel row adapter. It follows the same bind and recording steps as SeriesAdapter, but uses
     * its own focus and click listeners and the channel_layout item layout.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter {
        public final HSSActivity activity = HSSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public Context context;
        public final String category;
        public final SparseArray<ChannelViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public ChannelAdapter(ArrayList<SeriesMetadata> itemList) {
            this.category = "seriesHome";
            this.items = itemList;
            this.displayItems = itemList;
        }
        @Override
        public final int getItemCount() {
            return (displayItems == null) ? items.size() : displayItems.size();
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            SeriesMetadata item = displayItems.get(position);
            // HssFocusListener3 gets this adapter, the holder and the position, which is how
            // channel focus events reach the activity.
            holder.itemView.setOnFocusChangeListener(new HssFocusListener3(ChannelAdapter.this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new HotstarOpenClickListener(holder, item));
            ImageView thumbnailImageView =holder.itemView.findViewById(R.id.thumbnailImageView);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), imageRequest, thumbnailImageView);
            // Store the view holder
            DatabaseHelper.forgetHolder(viewHolders, holder);
            viewHolders.put(position, holder);
            // Play the item's enter animation
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutResId;
            if (category.equals("seriesHome")) {
                // With category fixed to "seriesHome" in the constructor, channel items inflate
                // channel_layout.
                layoutResId = R.layout.channel_layout; // Use layout for the "seriesHome" category
            } else if (category.equals("EtvWin SeriesHome")) {
                layoutResId = R.layout.series_layout_home; // Use layout for the "EtvWin SeriesHome" category
            } else {
                layoutResId = R.layout.series_layout_etvwin; // Use layout for other categories
            }

            View view = DatabaseHelper.inflate(parent, layoutResId, parent, false); // Inflate appropriate layout
            context = parent.getContext();
            ChannelViewHolder cToLHolder = new ChannelViewHolder(view);
            cToLHolder.itemView = view;
            return cToLHolder;
        }
    }

    /**
     * Holder that keeps its own itemView field, assigned in onCreateViewHolder right after
     * construction.
     */
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Carousel row adapter. It is the same pattern as SeriesAdapter, with HssFocusListener2 and
     * HssItemClickListener, and it inflates series_layout.
     */
    public final class CarouselAdapter extends RecyclerView.Adapter {
        public final HSSActivity activity = HSSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public Context context;
        public final String category;
        public final SparseArray<CarouselViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public CarouselAdapter(ArrayList<SeriesMetadata> itemList) {
            this.category = "seriesHome";
            this.items = itemList;
            this.displayItems = itemList;
        }
        @Override
        public final int getItemCount() {
            return (displayItems == null) ? items.size() : displayItems.size();
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final CarouselViewHolder holder = (CarouselViewHolder) viewHolder;
            SeriesMetadata item = displayItems.get(position);
            holder.itemView.setOnFocusChangeListener(new HssFocusListener2(CarouselAdapter.this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new HssItemClickListener(holder, item));
            ImageView thumbnailImageView =holder.itemView.findViewById(R.id.thumbnailImageView);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), imageRequest, thumbnailImageView);
            // Store the view holder
            DatabaseHelper.forgetHolder(viewHolders, holder);
            viewHolders.put(position, holder);
            // Play the item's enter animation
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutResId;
            if (category.equals("seriesHome")) {
                layoutResId = R.layout.series_layout; // Use layout for the "seriesHome" category
            } else if (category.equals("EtvWin SeriesHome")) {
                layoutResId = R.layout.series_layout_home; // Use layout for the "EtvWin SeriesHome" category
            } else {
                layoutResId = R.layout.series_layout_etvwin; // Use layout for other categories
            }

            View view = DatabaseHelper.inflate(parent, layoutResId, parent, false); // Inflate appropriate layout
            context = parent.getContext();
            CarouselViewHolder cToLHolder = new CarouselViewHolder(view);
            cToLHolder.itemView = view;
            return cToLHolder;
        }
    }

    public final class CarouselViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Slider adapter. It shows each item's horizontal logo, name, year and a scrolling plot, and
     * it records holders by position for DPAD navigation.
     */
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final HSSActivity activity = HSSActivity.this;

        public final List<SeriesMetadata> items;
        /**
         * Holders are stored by position with put only; a position that is bound again replaces
         * its previous entry.
         */
        public final SparseArray<SliderViewHolder> viewHolders = new SparseArray<>();

        public SliderAdapter(ArrayList<SeriesMetadata> itemList) {
            Object digits = FirebaseHelper.hexDigits;
            this.items = itemList;
        }

        @Override
        public final int getCount() {
            // The count comes straight from the shared sliderItems list, so the slider has no
            // pages until the fetch callback adds items.
            return items.size();
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder viewHolder, final int position) {
            final SliderViewHolder holder = (SliderViewHolder) viewHolder;
            SeriesMetadata item = items.get(position);
            // HSSFocusListener gets the adapter and holder but not the position.
            holder.itemView.setOnFocusChangeListener(new HSSFocusListener(SliderAdapter.this, holder));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new HSSeriesClickListener(item));
            ImageView sliderImageView = holder.itemView.findViewById(R.id.sliderImageView);
            // Glide is tied to the application context here, unlike the row adapters, which use
            // the parent view's context.
            com.bumptech.glide.Glide.with(HSSActivity.this.getApplicationContext()).load(items.get(position).getLogo_h()).into(sliderImageView);
            TextView titleTextView = holder.itemView.findViewById(R.id.titleTextView);
            titleTextView.setText(items.get(position).getName());
            TextView yearTextView = holder.itemView.findViewById(R.id.yearTextView);
            yearTextView.setText(items.get(position).getYg());
            VerticalMarqueeTextView PlotTextView = holder.itemView.findViewById(R.id.PlotTextView);
            PlotTextView.setText(items.get(position).getPlot());
            // getLayout is null until the text view has been laid out. On a first bind the
            // line-count check is then skipped and the marquee state is left as it is.
            if (PlotTextView.getLayout() != null) {
                // descriptionExpanded is one activity-wide flag shared by all slides. For example,
                // slide 0 with 10 lines starts the marquee and sets it true; slide 1 with 5 lines
                // then stops its marquee and clears it. A 5-line slide bound while the flag is
                // false is left untouched.
                if (PlotTextView.getLineCount() > 8) {
                    // The text is more than eight lines, enable scrolling
                    PlotTextView.startMarquee();
                    descriptionExpanded = true;
                } else if (descriptionExpanded) {
                    // Disable scrolling if text is eight lines or fewer
                    PlotTextView.stopMarquee();
                    descriptionExpanded = false;
                }
            }
            // Recorded so DPAD left, right and up can find the slide holder to focus.
            viewHolders.put(position, holder);
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each page inflates slideview, which must contain the image, title, year and plot
            // views looked up in onBindViewHolder.
            View inflate = DatabaseHelper.inflate(parent, R.layout.slideview, parent, false);
            SliderViewHolder viewHolder = new SliderViewHolder(inflate);
            viewHolder.itemView = inflate;
            return viewHolder;
        }
    }

    /**
     * Holder for one slider page; itemView is set by onCreateViewHolder right after construction.
     */
    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {

        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes this screen, and the event is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by all slider binds. See SliderAdapter.onBindViewHolder for how it decides whether to
     * stop a marquee.
     */
    public boolean descriptionExpanded = false; // Track the expansion state



    /**
     * Checks the VPN again on every resume, since it may have been turned on while the screen was
     * in the background, and then re-attaches the session listener that onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When AppConfig.vpnAllowed is true, the VPN check is skipped entirely.
        if (!AppConfig.vpnAllowed) {
            vpnDetector = new FirebaseHelper(this);
            boolean vpnConnected = FirebaseHelper.isVpnConnected();
            if (vpnConnected) {
                // VPN detected, launch the VPNActivity
                Intent intent = new Intent(HSSActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Finish the current activity to prevent going back
                finishAffinity();
            }
        }
        // This runs after onCreate and onStart, so on a normal start currentUser is set by now and
        // the listener is attached here.
        checkAccountChanged();
    }

    /**
     * A null currentUser sends the user to LoginActivity and clears the task. On a valid start,
     * onCreate has set currentUser just before this runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // reload refreshes the signed-in user's data from Firebase Authentication.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(HSSActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Uses the vpnDetector created in onCreate or onResume.
        vpnDetector.observeUserSetting();
    }


    /**
     * Handles all D-pad movement by hand, using the four focus flags and the per-row positions.
     * Every handled key returns true, so the system's own focus search never sees these keys.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        // Only key-down events are handled; key-up and other actions fall through to super.
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT and LEFT keep focus in the current row and step its position by one.
                    // The row's layout manager scrolls to the new position, and the recorded
                    // holder there, if any, takes focus.
                    if (sliderFocused) {
                        sliderView.g();
                        // sliderPosition moves by one and the slider is told to show that page;
                        // the holder lookup uses the same index.
                        sliderPosition++;
                        sliderView.setCurrentPagePosition(sliderPosition); // Scroll to the next slide

                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }

                        sliderFocused = true;
                        carouselFocused = false;
                        channelFocused = false;
                        seriesFocused = false;
                    } else if (carouselFocused && carouselCount > 0) {
                        carouselPosition= carouselPosition + 1;
                        // Clamped to the last index. With carouselCount 5 at position 3, the step
                        // gives 4, which meets the bound of 4 and stays 4; pressing again gives 5,
                        // which is set back to 4.
                        if(carouselPosition >= carouselCount - 1) {
                            carouselPosition= carouselCount-1;
                        }
                        // Scrolling first gives RecyclerView a chance to bind the target item, so
                        // its holder can appear in viewHolders.
                        carouselLayoutManager.smoothScrollToPosition(carouselView, null, carouselPosition);
                        // The holder can be missing when the target position has not been bound
                        // yet; focus then stays where it was.
                        if (carouselAdapter != null && carouselAdapter.viewHolders != null) {
                            CarouselViewHolder holder = carouselAdapter.viewHolders.get(carouselPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        carouselFocused = true;
                        channelFocused = false;
                        seriesFocused = false;
                    } else if (channelFocused && channelCount > 0) {
                        channelPosition ++;
                        if(channelPosition >= channelCount-1) {
                            channelPosition= channelCount-1;
                        }

                        channelLayoutManager.smoothScrollToPosition(channelView, null, channelPosition);
                            if (channelAdapter != null && channelAdapter.viewHolders != null) {
                                ChannelViewHolder holder = channelAdapter.viewHolders.get(channelPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false;
                        carouselFocused = false;
                        channelFocused = true;
                        seriesFocused = false;
                    } else if (seriesFocused && seriesCount > 0) {
                        seriesPosition ++;
                        if(seriesPosition >= seriesCount-1) {
                            seriesPosition= seriesCount-1;
                        }
                        seriesLayoutManager.smoothScrollToPosition(seriesView, null, seriesPosition);
                            if (seriesAdapter != null && seriesAdapter.viewHolders != null) {
                                SeriesViewHolder holder = seriesAdapter.viewHolders.get(seriesPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false;
                        carouselFocused = false;
                        channelFocused = false;
                        seriesFocused = true;
                    }
                    // Consumed even when no branch ran, for example on a row whose count is still
                    // 0.
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT mirrors RIGHT, but the row branches do not check their count.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderPosition--;
                        sliderView.setCurrentPagePosition(sliderPosition); // Scroll to the previous slide

                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }

                            sliderFocused = true;
                            carouselFocused = false;
                            channelFocused = false;
                            seriesFocused = false;
                    } else if (carouselFocused) {
                        // Clamped at 0. From position 1 the step gives 0; from 0 it gives -1,
                        // which is set back to 0.
                        carouselPosition = carouselPosition - 1;
                        if(carouselPosition <= 0) {
                            carouselPosition= 0;
                        }
                        carouselLayoutManager.smoothScrollToPosition(carouselView, null, carouselPosition);
                            if (carouselAdapter != null && carouselAdapter.viewHolders != null) {
                                CarouselViewHolder holder = carouselAdapter.viewHolders.get(carouselPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false;
                        carouselFocused = true;
                        channelFocused = false;
                        seriesFocused = false;
                    } else if (channelFocused) {
                        // Same lower clamp as the carousel.
                        channelPosition = channelPosition - 1;
                        if(channelPosition <= 0) {
                            channelPosition= 0;
                        }
                        channelLayoutManager.smoothScrollToPosition(channelView, null, channelPosition);
                            if (channelAdapter != null && channelAdapter.viewHolders != null) {
                                ChannelViewHolder holder = channelAdapter.viewHolders.get(channelPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false;
                        carouselFocused = false;
                        channelFocused = true;
                        seriesFocused = false;
                    } else if (seriesFocused) {
                        // Same lower clamp as the other rows.
                        seriesPosition = seriesPosition - 1;
                        if(seriesPosition <= 0) {
                            seriesPosition= 0;
                        }
                        seriesLayoutManager.smoothScrollToPosition(seriesView, null, seriesPosition);
                            if (seriesAdapter != null && seriesAdapter.viewHolders != null) {
                                SeriesViewHolder holder = seriesAdapter.viewHolders.get(seriesPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false;
                        carouselFocused = false;
                        channelFocused = false;
                        seriesFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP moves focus one row higher and resets the target row to its first item.
                    // On the slider itself, it only returns to page 0.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0); // Scroll slider to the first position
                        sliderFocused = true;
                        carouselFocused = false;
                        channelFocused = false;
                        seriesFocused = false;
                    } else if (carouselFocused) {
                        // Move focus from the carousel back to the slider
                        carouselView.j0(0);
                        // The slider position is reset together with the page so that the holder
                        // lookup below targets page 0.
                        sliderPosition = 0;
                        sliderView.setCurrentPagePosition(0);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderView.g();
                        sliderFocused = true;
                        carouselFocused = false;
                        channelFocused = false;
                        seriesFocused = false;
                    } else if (channelFocused) {
                        // Move focus from the channel row back to the carousel
                        channelView.j0(0);
                        // The carousel restarts at item 0 instead of the position it had before
                        // DOWN was pressed.
                        carouselPosition = 0;
                        carouselLayoutManager.smoothScrollToPosition(carouselView, null, 0);
                        if (carouselAdapter != null && carouselAdapter.viewHolders != null) {
                            CarouselViewHolder holder = carouselAdapter.viewHolders.get(carouselPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        carouselFocused = true;
                        channelFocused = false;
                        seriesFocused = false;
                        // Reverses the GONE set when DOWN moved from the carousel to the channel
                        // row, so the slider is visible again once the carousel has focus.
                        sliderView.setVisibility(View.VISIBLE); // Show the slider again
                    } else if (seriesFocused) {
                        // Move focus from the series row back to the channel row
                        seriesView.j0(0);
                        // The channel row restarts at item 0 as well.
                        channelPosition = 0;
                        channelLayoutManager.smoothScrollToPosition(channelView, null, 0);
                        if (channelAdapter != null && channelAdapter.viewHolders != null) {
                            ChannelViewHolder holder = channelAdapter.viewHolders.get(channelPosition);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        carouselFocused = false;
                        channelFocused = true;
                        seriesFocused = false;
                    }
                    // Always consumed; from the slider there is no higher row.
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // DOWN moves focus one row lower. Leaving the slider requires sliderCount
                    // above 0, and from the series row there is no lower branch, so the key is
                    // consumed with no change.
                    if (sliderFocused && sliderCount > 0) {
                            sliderView.f();
                            sliderView.setCurrentPagePosition(0); // Scroll slider to the first position
                            carouselPosition = 0; // Reset carousel position
                            carouselLayoutManager.smoothScrollToPosition(carouselView, null, carouselPosition); // Scroll carousel to the first position
                                if (carouselAdapter != null && carouselAdapter.viewHolders != null) {
                                    CarouselViewHolder holder = carouselAdapter.viewHolders.get(carouselPosition);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }

                            sliderFocused = false; // Remove focus from slider
                            carouselFocused = true; // Set focus on carousel
                            channelFocused = false; // Remove focus from channel
                            seriesFocused = false; // Remove focus from series
                    } else if (carouselFocused) {
                        // Going from the carousel down to the channel row also hides the slider
                        // below, which gives the lower rows the space. UP from the channel row
                        // makes it visible again.
                        carouselView.j0(0); // Scroll carousel back to the start
                        channelPosition = 0; // Set initial position for channel RecyclerView
                        channelLayoutManager.smoothScrollToPosition(channelView, null, channelPosition); // Scroll channel to the first position
                            if (channelAdapter != null && channelAdapter.viewHolders != null) {
                                ChannelViewHolder holder = channelAdapter.viewHolders.get(channelPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false; // Remove focus from slider
                        carouselFocused = false; // Remove focus from the carousel
                        channelFocused = true; // Set focus on channel RecyclerView
                        seriesFocused = false; // Remove focus from series
                        sliderView.setVisibility(View.GONE); // Hide the slider
                    } else if (channelFocused) {
                        // The series row is the last one; from there DOWN matches no branch.
                        channelView.j0(0); // Scroll channel back to the start
                        seriesPosition = 0; // Set initial position for series RecyclerView
                        seriesLayoutManager.smoothScrollToPosition(seriesView, null, seriesPosition); // Scroll series to the first position
                            if (seriesAdapter != null && seriesAdapter.viewHolders != null) {
                                SeriesViewHolder holder = seriesAdapter.viewHolders.get(seriesPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }

                        sliderFocused = false; // Remove focus from slider
                        carouselFocused = false; // Remove focus from the carousel
                        channelFocused = false; // Remove focus from channel RecyclerView
                        seriesFocused = true; // Set focus on series RecyclerView
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Clicks whatever view was last stored as the center target; nothing happens
                    // while it is null.
                    if (centerView != null) {
                        centerView.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back only finishes this activity, unlike the security redirects, which clear
                    // the whole task.
                    finish(); // Close the current activity
                    return true; // Consume the event
            }
        }
        // Key-ups and keys not handled above get the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Nothing to release here beyond super, because the session listener is already removed in
     * onPause, which runs before destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    /**
     * Detaches the session listener while the screen is not in the foreground. Setting sessionRef
     * to null lets checkAccountChanged attach a fresh one on the next resume without trying to
     * remove this listener again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }


}
