/*
 * Home screen that admits the user only after a rooted-device check, an optional VPN check, a
 * device lookup and an account-expiry check, then fills a slider and two horizontal rows from
 * three signed JSON endpoints. Callbacks created with this activity receive each response and fill
 * the shared public lists, adapters and counts. dispatchKeyEvent moves focus between slider,
 * series row and card row, using three boolean flags for the focused area and one position per
 * area. Each adapter records bound holders by position so key handling can focus the view at the
 * tracked index. A Firebase listener on the user's "tv" node is attached on resume and detached on
 * pause, and it leaves the app when another device id is stored there.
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

import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import unnamed.DeviceIdProvider;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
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

public class ASActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Issues the three JSON array requests whose callbacks fill sliderItems, cardItems and
     * seriesItems.
     */
    public VolleyRequester networkClient;
    /**
     * Passed to every DatabaseHelper call that builds keys, paths and signed URLs; onResume
     * recreates it when VPNs are not allowed.
     */
    public FirebaseHelper securityHelper;
    // Shimmer for content
    public ShimmerFrameLayout sliderShimmer;
    /**
     * Row placeholders shown until each row's callback delivers data.
     */
    public ShimmerRecyclerView cardShimmer, seriesShimmer;
    // Slider components
    public SliderView slider;
    /**
     * Built by DatabaseHelper.createList with the slider shimmer and shared by reference with
     * SliderAdapter, so items the callback adds appear once the adapter is notified.
     */
    public ArrayList<SeriesMetadata> sliderItems;
    public SliderAdapter sliderAdapter;
    // Navigation tracking
    public FirebaseUser currentUser;
    public DeviceIdProvider keyProvider;
    public ImageView pointerImage;
    public Animation pointerAnimation;
    // Focus states
    public boolean sliderFocused = false, cardRowFocused = false, seriesRowFocused = false;
    public boolean marqueeActive = false;
    public ArrayList<SeriesMetadata> cardItems;
    public ArrayList<SeriesMetadata> seriesItems;
    public CenteringRecyclerView cardRecycler;
    // Adapters and layout managers
    public CardAdapter cardAdapter;
    public LinearLayoutManager cardLayoutManager;
    public CenteringRecyclerView seriesRecycler;
    public SeriesAdapter seriesAdapter;
    public LinearLayoutManager seriesLayoutManager;
    // Current focused positions
    public int cardPosition = 0, seriesPosition = 0, sliderPosition = 0;
    // Item counts
    public int sliderCount, cardCount, seriesCount;
    // Auth/session
    public String deviceId, userId;
    /**
     * Clicked on DPAD center or Enter; while null those keys are consumed and nothing happens.
     */
    public View actionView;
    /**
     * Kept with sessionListener so the same reference can drop the same listener; null means no
     * listener is attached.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Gates run in a fixed order: root, VPN, device lookup, then expiry. Each failure leaves
     * through another screen or finishAffinity. Views are wired and the three fetches started only
     * when every gate passes.
     */
    @Override
    public final void onCreate(Bundle savedState){
        super.onCreate(savedState);

        setContentView(R.layout.activity_2);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        // SECURITY CHECKS
        RootDetector RootHelper = new RootDetector(getApplicationContext());
        keyProvider = new DeviceIdProvider();

        // A rooted device is sent to RootedActivity, and finishAffinity closes this activity and
        // those below it in the task.
        if(RootHelper.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finishAffinity();
        }else {
            securityHelper = new FirebaseHelper(this);

            // VPN check
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finishAffinity();
            } else {
                String deviceKey = keyProvider.getDeviceId(this);
                String rootKey = AppConfig.natValue;
                // A false result ends at the outer else, which calls finishAffinity without
                // opening any other screen.
                boolean deviceDb = DatabaseHelper.verifyDevice(securityHelper, rootKey, deviceKey);
                if(deviceDb){
                    // Attaches the listener only when currentUser is non-null; onResume, which
                    // runs after onCreate, calls it again once currentUser is set below.
                    enforceSingleSession();
                    deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
                    String expirationTimestamp = Prefs.getInstance(this).getAccountExpiry();
                    // The stored expiry is compared in whole seconds, so milliseconds are divided
                    // down; 5250 ms becomes 5 s. A non-numeric stored value makes parseLong throw
                    // NumberFormatException.
                    long currentTimestamp = System.currentTimeMillis() / 1000;
                    // The expiry must be strictly later than now; an expiry equal to the current
                    // second counts as expired.
                    if(Long.parseLong(expirationTimestamp) > currentTimestamp){
                        FirebaseApp.initializeApp(this);
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        userId = Prefs.getInstance(this).getSValue();
                        // The three source keys are each built from userId through the same
                        // appendDecrypted and buildPath pair; they feed the slider, card and
                        // series URLs in that order.
                        StringBuilder obfuscatedKey1 = new StringBuilder();
                        obfuscatedKey1.append(userId);
                        DatabaseHelper.appendDecrypted(securityHelper, "", obfuscatedKey1);
                        String source1Key = DatabaseHelper.buildPath(securityHelper, "", obfuscatedKey1);
                        StringBuilder obfuscatedKey2 = new StringBuilder();
                        obfuscatedKey2.append(userId);
                        DatabaseHelper.appendDecrypted(securityHelper, "", obfuscatedKey2);
                        String source2Key = DatabaseHelper.buildPath(securityHelper, "", obfuscatedKey2);
                        StringBuilder obfuscatedKey3 = new StringBuilder();
                        obfuscatedKey3.append(userId);
                        DatabaseHelper.appendDecrypted(securityHelper, "", obfuscatedKey3);
                        String source3Key = DatabaseHelper.buildPath(securityHelper, "", obfuscatedKey3);
                        networkClient = new VolleyRequester(this);
                        pointerImage = findViewById(R.id.navIndicatorArrow);
                        pointerAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
                        // The arrow pulses while the slider or series row is active; key handling
                        // hides it when moving to the card row and restarts it when moving back
                        // up.
                        pointerImage.startAnimation(pointerAnimation);
                        // SHIMMER EFFECT
                        cardShimmer = findViewById(R.id.cardMShimmer);
                        seriesShimmer = findViewById(R.id.seriesMShimmer);

                        // 1. Load Slider Data
                        StringBuilder sliderUrl = DatabaseHelper.newBuilder(source1Key);
                        // The slider request goes to this signed URL; AsSeriesLoader below
                        // receives the response.
                        String sliderEndpoint = DatabaseHelper.buildSignedUrl(securityHelper, sliderUrl);
                        sliderShimmer = findViewById(R.id.sliderShimmer);
                        sliderItems = DatabaseHelper.createList(sliderShimmer, 0);
                        networkClient = new VolleyRequester(this);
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
                        // Auto-cycling runs every 2 seconds from here until key handling
                        // interrupts it.
                        slider.f();

                        // Asynchronous; the slider stays empty behind its shimmer until
                        // AsSeriesLoader fills sliderItems.
                        networkClient.fetchJsonArray(sliderEndpoint, new AsSeriesLoader(this));

                        // 2. Fetch Card Data
                        StringBuilder cardUrl = new StringBuilder().append(source2Key);
                        String cardEndpoint = DatabaseHelper.buildSignedUrl(securityHelper, cardUrl);

                        // Empty until ASActivityEpisodesCallback adds items; the adapter holds
                        // this same list.
                        cardItems = new ArrayList<>();
                        cardRecycler = findViewById(R.id.cardRecyclerView);
                        cardAdapter = new CardAdapter(cardItems);
                        // Horizontal and not reversed, so position 0 is the leftmost card, which
                        // the clamping in dispatchKeyEvent assumes.
                        cardLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        cardRecycler.setLayoutManager(cardLayoutManager);
                        cardRecycler.setAdapter(cardAdapter);

                        // Apply Shimmer logic
                        cardShimmer.o0();

                        networkClient.fetchJsonArray(cardEndpoint, new ASActivityEpisodesCallback(this));

                        // 3. Fetch Series Data
                        StringBuilder seriesUrl = new StringBuilder().append(source3Key);
                        String volleyUrl = DatabaseHelper.buildSignedUrl(securityHelper, seriesUrl);

                        // Empty until ASActivitySeasonsCallback adds items; the adapter holds this
                        // same list.
                        seriesItems = new ArrayList<>();
                        seriesRecycler = findViewById(R.id.seriesRecyclerView);
                        seriesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        seriesRecycler.setLayoutManager(seriesLayoutManager);
                        seriesAdapter = new SeriesAdapter(seriesItems);
                        seriesRecycler.setAdapter(seriesAdapter);

                        // Apply Shimmer logic
                        seriesShimmer.o0();
                        networkClient.fetchJsonArray(volleyUrl, new ASActivitySeasonsCallback(this));

                        // The initial flag matches the view given focus on the next line, so the
                        // first key press is handled as a slider move.
                        sliderFocused = true;
                        slider.requestFocus();
                    }else{
                        Prefs.getInstance(this);
                        DatabaseReference inactiveRef = DatabaseHelper.getReference("users",Prefs.getLogPhone());
                        // The user's status is set to "inactive", and DisabledRedirect is attached
                        // to both success and failure, so the app leaves the screen whether or not
                        // the write succeeds.
                        DatabaseHelper.updateChild(securityHelper, AppConfig.fbStatus, inactiveRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                }else{
                    finishAffinity();
                }
            }
        }
        // Registered on every path, including after a gate has already called finishAffinity.
        BackPressCallback callback = new BackPressCallback(this);
        ListenerRegistry.register(this, callback);
    }

    /**
     * Detaches the session listener so no remote change can trigger navigation while paused;
     * onResume attaches a new one.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    /**
     * The VPN check is repeated each time the screen returns to the foreground, then the
     * single-session listener is attached again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(!AppConfig.vpnAllowed){
            securityHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finishAffinity();
            }
        }
        enforceSingleSession();
    }

    /**
     * currentUser is assigned only when all onCreate gates pass. A null value sends the user to
     * LoginActivity with the task cleared; a non-null user is refreshed with reload().
     */
    @Override
    public final void onStart() {
        super.onStart();
        FirebaseUser currentUser = this.currentUser;
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(ASActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        securityHelper.observeUserSetting();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only ACTION_DOWN events for the listed keys are handled. Each of them returns true so the
     * framework does not also move focus; key-up events and other keys go to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Back finishes only this activity, unlike the gate failures, which finish the
                // whole affinity.
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sliderFocused) {
                        slider.g();
                        // Clamped at 0: page 2 becomes 1, and page 0 stays 0.
                        sliderPosition = Math.max(sliderPosition - 1, 0);
                        slider.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null & sliderAdapter.sliderHolders != null) {
                            // No holder may be recorded for that page yet; in that case only the
                            // page changes.
                            SliderHolder holder = sliderAdapter.sliderHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        cardRowFocused = false;
                        seriesRowFocused = false;
                    } else if (cardRowFocused) {
                        // Decrements first, then clamps: position 3 becomes 2, and 0 becomes -1
                        // and then 0.
                        if (--cardPosition <= 0) cardPosition = 0;
                        cardLayoutManager.smoothScrollToPosition(cardRecycler, null, cardPosition);
                        if (cardAdapter != null && cardAdapter.cardHolders != null) {
                            // A card that is not bound yet has no entry, so only the scroll
                            // happens and focus follows on a later press.
                            ASActivity.CardHolder holder = cardAdapter.cardHolders.get(cardPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = true;
                        seriesRowFocused = false;
                    } else if (seriesRowFocused) {
                        if (--seriesPosition <= 0) {
                            seriesPosition = 0;
                        }
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);
                        if (seriesAdapter != null && seriesAdapter.layoutType != null) {
                            SeriesHolder holder = seriesAdapter.layoutType.get(seriesPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = false;
                        seriesRowFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        slider.g();
                        // Clamped to the last page: with 5 pages, page 4 stays 4; with 0 pages the
                        // bound is max(-1, 0) = 0.
                        sliderPosition = Math.min(sliderPosition + 1, Math.max(sliderAdapter.getCount() - 1, 0));
                        slider.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null & sliderAdapter.sliderHolders != null) {
                            SliderHolder holder = sliderAdapter.sliderHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        cardRowFocused = false;
                        seriesRowFocused = false;
                    } else if (cardRowFocused && cardCount > 0) {
                        // Increments, then clamps to the last card: with cardCount 5, position 4
                        // becomes 5 and then 4.
                        if (++cardPosition >= cardCount - 1) cardPosition = cardCount - 1;
                        cardLayoutManager.smoothScrollToPosition(cardRecycler, null, cardPosition);
                        if (cardAdapter != null && cardAdapter.cardHolders != null) {
                            ASActivity.CardHolder holder = cardAdapter.cardHolders.get(cardPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = true;
                        seriesRowFocused = false;
                    } else if (seriesRowFocused && seriesCount > 0) {
                        // Same clamp as the card row: with seriesCount 3, position 2 stays 2.
                        if (++seriesPosition >= seriesCount - 1) seriesPosition = seriesCount - 1;
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);
                        if (seriesAdapter != null && seriesAdapter.layoutType != null) {
                            SeriesHolder holder = seriesAdapter.layoutType.get(seriesPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = false;
                        seriesRowFocused = true;
                    }
                    return true;

                // Down goes from the slider to the series row and from the series row to the card
                // row; Down in the card row is consumed with no effect.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // The slider only hands focus down once sliderCount is positive, so an empty
                    // slider keeps focus.
                    if (sliderFocused && sliderCount > 0) {
                        slider.f();
                        slider.setCurrentPagePosition(0);
                        // Entering the series row from above always starts at its first item.
                        seriesPosition = 0;
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, 0);
                        if (seriesAdapter != null && seriesAdapter.layoutType != null) {
                            SeriesHolder holder = seriesAdapter.layoutType.get(0);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = false;
                        seriesRowFocused = true;
                    } else if (seriesRowFocused) {
                        // The card row is the bottom area, so the pointer and the slider are
                        // hidden while it has focus.
                        pointerImage.setVisibility(View.GONE);
                        pointerImage.clearAnimation();
                        cardRecycler.j0(0);
                        // seriesPosition is reset so a later return to the series row starts at
                        // item 0.
                        seriesPosition = 0;
                        // The card row resumes at the last cardPosition rather than at 0.
                        cardLayoutManager.smoothScrollToPosition(cardRecycler, null, cardPosition);
                        if (cardAdapter != null && cardAdapter.cardHolders != null) {
                            ASActivity.CardHolder holder = cardAdapter.cardHolders.get(cardPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        cardRowFocused = true;
                        seriesRowFocused = false;
                        slider.setVisibility(View.GONE);
                    }
                    return true;

                // Up from the slider resets it to page 0, Up from the series row returns to the
                // slider, and Up from the card row returns to the series row and shows the slider
                // again.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (sliderFocused) {
                        slider.f();
                        sliderPosition = 0;
                        slider.setCurrentPagePosition(0);
                    } else if (seriesRowFocused) {
                        pointerImage.setVisibility(View.VISIBLE);
                        pointerImage.startAnimation(pointerAnimation);
                        cardRecycler.j0(0);
                        sliderPosition = 0;
                        slider.setCurrentPagePosition(0);
                        if (sliderAdapter != null && sliderAdapter.sliderHolders != null) {
                            SliderHolder holder = sliderAdapter.sliderHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.view.requestFocus();
                            }
                        }
                        slider.g();
                    } else {
                        if (cardRowFocused) {
                            pointerImage.setVisibility(View.VISIBLE);
                            pointerImage.startAnimation(pointerAnimation);
                            cardRecycler.j0(0);
                            seriesPosition = 0;
                            seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, 0);
                            if (seriesAdapter != null && seriesAdapter.layoutType != null) {
                                SeriesHolder holder = seriesAdapter.layoutType.get(seriesPosition);
                                if (holder != null) {
                                    holder.view.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            cardRowFocused = false;
                            seriesRowFocused = true;
                            slider.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                    // Reached from the slider and series-row branches, which both end with the
                    // slider focused.
                    sliderFocused = true;
                    cardRowFocused = false;
                    seriesRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (actionView != null) {
                        actionView.performClick();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Removes any earlier listener before attaching a new one, so repeated onResume calls do not
     * stack listeners on the "tv" node.
     */
    public final void enforceSingleSession() {
        if (currentUser != null) {
            String note = Prefs.getInstance(this).getLogPhone();
            DatabaseReference collectionRef = DatabaseHelper.getReference("users", note, "tv");

            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = collectionRef;
            // addValueEventListener returns the listener it was given, and it is stored so onPause
            // can remove it.
            sessionListener = collectionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    String validKey = AppConfig.fbTdid;
                    if (DatabaseHelper.hasKey(securityHelper, validKey, snapshot)) {
                        String serverDeviceId = (String) DatabaseHelper.getValueAs(securityHelper, validKey, snapshot, String.class);

                        // A stored id equal to this device's ANDROID_ID keeps the session; any
                        // other id sends the user to PMLA and finishes the task's activities.
                        if (!serverDeviceId.equals(deviceId)) {
                            // Another device holds the session: leave this one
                            Intent intent = new Intent(ASActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // A cancelled listener is ignored, so the session stays open and no further checks
                // arrive.
                @Override
                public final void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    // Add an empty marker item at the beginning
    public final void addEmptyItem(ArrayList<SeriesMetadata> items) {
        // Every text field is set to an empty string, and inserting at index 0 shifts each
        // existing item one position right.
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
        items.add(0, emptyItem);
    }
    
    /**
     * Binds the card row. items and displayItems point at the list passed in, and every bound
     * holder is recorded by position for key navigation.
     */
    public final class CardAdapter extends RecyclerView.Adapter {
        public final ASActivity activity = ASActivity.this;

        public Context context;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public final String holders;
        /**
         * Maps each position to its last bound holder; dispatchKeyEvent reads it to give a card
         * focus.
         */
        public final SparseArray<ASActivity.CardHolder> cardHolders;

        public CardAdapter(ArrayList<SeriesMetadata> items) {
            cardHolders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            this.holders = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            // Falls back to items only if displayItems is null; the constructor sets both to the
            // same list.
            return (displayItems == null) ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            ASActivity.CardHolder holder = (ASActivity.CardHolder) h;
            List<SeriesMetadata> itemList = displayItems;
            SeriesMetadata item = itemList.get(position);

            // Handle focus change
            holder.view.setOnFocusChangeListener(new AsFocusScaleListener(this, holder, position));

            holder.view.setTag(position);
            holder.view.setOnClickListener(new AsItemClickListener(holder, item));

            ImageView imgView = holder.view.findViewById(R.id.itemImage);
            // context is assigned in onCreateViewHolder, which RecyclerView runs before it first
            // binds a holder, so it is set here.
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            // Use abstracted helper method
            DatabaseHelper.loadPoster(itemList.get(position), imageRequest, imgView);

            DatabaseHelper.forgetHolder(cardHolders, holder);
            // Holders are recycled, so each bind overwrites the entry for its position.
            cardHolders.put(position, holder);
            // The slide-in plays on every bind, including rebinds while scrolling.
            Animation anim_ping_img = AnimationUtils.loadAnimation(holder.view.getContext(), R.anim.slide_in_right);
            holder.view.startAnimation(anim_ping_img);

        }

        @Override
        public final CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String notes = holders;
            // Use abstracted helper method
            int card = notes.equals("seriesHome") ? R.layout.itemview :
                    notes.equals("EtvWin SeriesHome") ? R.layout.itemviewb : R.layout.itemviewa;
            View itemView = DatabaseHelper.inflate(parent, card, parent, false);
            context = parent.getContext();
            ASActivity.CardHolder h = new CardHolder(itemView);
            h.view = itemView;

            return h;
        }
    }
    
    /**
     * Binds the series row the same way CardAdapter binds cards, recording holders in layoutType
     * for key navigation.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter {
        public final ASActivity outer = ASActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayItems;
        public final String holders;
        /**
         * Maps each bound position to its SeriesHolder; dispatchKeyEvent reads it for series-row
         * focus.
         */
        public final SparseArray<SeriesHolder> layoutType;
        public Context context;

        public SeriesAdapter(ArrayList<SeriesMetadata> items) {
            this.layoutType = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            this.holders = "seriesHome";
        }

        @Override
        public final int getItemCount() {
            return (displayItems == null) ? items.size() : displayItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            SeriesHolder holder = (SeriesHolder) h;
            List<SeriesMetadata> itemList = displayItems;
            SeriesMetadata item = itemList.get(position);

            // Handle focus change
            holder.view.setOnFocusChangeListener(new ASFocusListener(this, holder, position));

            holder.view.setTag(position);
            holder.view.setOnClickListener(new AsSeriesClickListener(holder, item));

            ImageView imgView = holder.view.findViewById(R.id.itemImage);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            // Use abstracted helper method
            DatabaseHelper.loadPoster(itemList.get(position), imageRequest, imgView);

            DatabaseHelper.forgetHolder(layoutType, holder);
            // Overwritten on each bind, because recycled holders move between positions.
            layoutType.put(position, holder);
            Animation anim_ping_img = AnimationUtils.loadAnimation(holder.view.getContext(), R.anim.slide_in_right);
            holder.view.startAnimation(anim_ping_img);

        }

        @Override
        public final SeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String notes = holders;
            int card = notes.equals("seriesHome") ? R.layout.itemview :
                    notes.equals("EtvWin SeriesHome") ? R.layout.itemviewb : R.layout.itemviewa;
            View itemView = DatabaseHelper.inflate(parent, card, parent, false);
            context = parent.getContext();
            SeriesHolder h = new SeriesHolder(itemView);
            h.view = itemView;

            return h;
        }
    }

    // Slider image adapter
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final ASActivity activity = ASActivity.this;

        public final List<SeriesMetadata> items;
        /**
         * Maps each bound page to its holder. Unlike the row adapters, entries are only added,
         * never removed.
         */
        public final SparseArray<SliderHolder> sliderHolders;

        public SliderAdapter(ArrayList<SeriesMetadata> list) {
            this.sliderHolders = new SparseArray<>();
            Object lock = FirebaseHelper.hexDigits;
            this.items = list;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder h, int position) {
            SliderHolder holder = (SliderHolder) h;

            SeriesMetadata item = items.get(position);

            holder.view.setOnFocusChangeListener(new AsItemFocusListener(this, holder));

            holder.view.setTag(position);
            holder.view.setOnClickListener(new SliderClickListener(item));

            ImageView imageView = holder.view.findViewById(R.id.slider_img);
            // Glide is given the application context, so this load is not tied to the activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(items.get(position).getLogo_h()).into(imageView);
            TextView yg = holder.view.findViewById(R.id.yg);
            yg.setText(items.get(position).getName());
            TextView tvLang = holder.view.findViewById(R.id.movie_lang);
            tvLang.setText(items.get(position).getYg());

            VerticalMarqueeTextView marqueeTv = holder.view.findViewById(R.id.plot);
            marqueeTv.setText(items.get(position).getPlot());

            // Scroll long plots, stop scrolling again for short ones
            if (marqueeTv.getLayout() != null) {
                // A plot of 12 lines scrolls, while one of 8 or fewer stays still.
                if (marqueeTv.getLineCount() > 8) {
                    marqueeTv.startMarquee();
                    marqueeActive = true;
                } else {
                    marqueeTv.stopMarquee();
                    marqueeActive = false;
                }
            }

            sliderHolders.put(position, holder);
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View inflate = DatabaseHelper.inflate(parent, R.layout.sliderview, parent, false);
            SliderHolder h = new SliderHolder(inflate);
            h.view = inflate;
            return h;
        }

    }

    // ViewHolder classes
    public final class SeriesHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onCreateViewHolder to the inflated item view, the same object passed to super.
         */
        public View view;
        public SeriesHolder(View itemView) {
            super(itemView);
        }
    }


    public final class SliderHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        /**
         * Set in onCreateViewHolder to the inflated slider view; key handling focuses it.
         */
        public View view;
        public SliderHolder(View itemView) {
            super(itemView);
        }
    }

    public final class CardHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onCreateViewHolder to the inflated item view, used for focus and clicks.
         */
        public View view;
        public CardHolder(View itemView) {
            super(itemView);
        }
    }

}
