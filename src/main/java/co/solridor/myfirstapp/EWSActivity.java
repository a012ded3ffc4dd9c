/*
 * Home screen for remote-control navigation. onCreate runs root, VPN and device-key checks, and
 * each failing check leaves the screen; an account-expiry check follows. If every check passes, it
 * builds one signed URL per section from the stored session key and starts a JSON fetch for the
 * banner slider and for each of four horizontal rows; callbacks fill the item lists the adapters
 * hold. dispatchKeyEvent moves focus by hand: five flags mark the active section, per-row index
 * fields track the selected item, and each adapter's holders map finds the bound view at that
 * index. verifyLoggedInUser keeps a database listener that leaves the screen when the device id
 * stored for the user differs from this device's; onResume attaches it and onPause removes it.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import androidx.annotation.NonNull;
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
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;

import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import unnamed.RootDetector;
import com.google.firebase.FirebaseApp;

public class EWSActivity extends unnamed.BaseActivity {
    /**
     * Used both as the starting position of every row index and as the lower clamp in left-key
     * navigation. A row count above this value means the row has at least one item.
     */
    public static final int INITIAL_INDEX = 0;
    public CenteringRecyclerView fourthRow;
    public FourthRowAdapter fourthRowAdapter;
    public CenteringRecyclerView firstRow;
    public CenteringRecyclerView secondRow;
    public CenteringRecyclerView thirdRow;
    public EWSActivity.ThirdRowAdapter thirdRowAdapter;
    public SecondRowAdapter secondRowAdapter;
    public EWSActivity.FirstRowAdapter firstRowAdapter;
    public LinearLayoutManager thirdRowLayoutManager;
    public ArrayList<SeriesMetadata> fourthRowItems;
    public LinearLayoutManager secondRowLayoutManager;
    public LinearLayoutManager fourthRowLayoutManager;
    public ArrayList<SeriesMetadata> firstRowItems;
    public SliderView bannerSlider;
    public ArrayList<SeriesMetadata> secondRowItems;
    public BannerAdapter bannerAdapter;
    public ArrayList bannerItems;
    public ArrayList<SeriesMetadata> thirdRowItems;
    /**
     * One shimmer per row, looked up in onCreate before each row's fetch starts.
     */
    public ShimmerRecyclerView firstRowShimmer,secondRowShimmer,thirdRowShimmer,fourthRowShimmer;
    public ShimmerFrameLayout bannerShimmer;
    public RelativeLayout upperPanel;
    public RelativeLayout lowerPanel;
    public VolleyRequester dataLoader;
    public LinearLayoutManager firstRowLayoutManager;
    /**
     * The navigation branches in dispatchKeyEvent leave exactly one of these true after they move
     * focus. onCreate sets bannerFocused last, so navigation starts on the banner.
     */
    public boolean bannerFocused = false, firstRowFocused = false, secondRowFocused = false, thirdRowFocused = false, fourthRowFocused = false;
    /**
     * The four row counts clamp right-key movement, and while a count is 0 the right key does
     * nothing for that row. availableRows must be above 0 for the down key to leave the banner.
     * The four row indices are each reset to INITIAL_INDEX when focus enters their row from
     * another section.
     */
    public int bannerIndex = 0, availableRows, firstRowIndex = INITIAL_INDEX, secondRowIndex = INITIAL_INDEX, thirdRowIndex = INITIAL_INDEX, fourthRowIndex = INITIAL_INDEX, firstRowCount, secondRowCount, thirdRowCount, fourthRowCount;
    public String sessionKey, deviceId;
    /**
     * Center and Enter perform a click on this view. While it is null those keys are consumed and
     * do nothing.
     */
    public View selectedView;
    public FirebaseUser currentUser;
    /**
     * Written by BannerAdapter.onBindViewHolder from the line count of the bound page's
     * description.
     */
    public boolean titleTruncated = false;
    public DeviceIdProvider signatureProvider;
    /**
     * Passed to every DatabaseHelper decode, check and update call in this class. onResume
     * replaces it with a new instance whenever VPNs are not allowed.
     */
    public FirebaseHelper vpnDetector;
    /**
     * Kept together with userDeviceListener so that removeUserDeviceListener can detach exactly
     * the listener verifyLoggedInUser attached.
     */
    private Query userDeviceRef;
    private ValueEventListener userDeviceListener;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ews_perfect);
        // Applies window insets to the content view before any child views are looked up.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        signatureProvider = new DeviceIdProvider();

        // The root check runs first. On a rooted device RootedActivity starts with CLEAR_TASK and
        // finishAffinity runs, so none of the later checks or row setup happen. The
        // ActivityCallback registration after the outer if/else still runs.
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        boolean isRooted = rootDetector.isRooted();
        if (isRooted) {
            Intent i = new Intent(EWSActivity.this, RootedActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        } else {
                // vpnDetector is assigned on every path past the root check. The same instance is
                // then passed to every DatabaseHelper call in this class.
                vpnDetector = (new FirebaseHelper(this));
                // With VPNs allowed, the short-circuit && means isVpnConnected is not called at
                // all. vpnUsed is true only when VPNs are disallowed and one is connected.
                boolean vpnUsed = !AppConfig.vpnAllowed && (FirebaseHelper.isVpnConnected());
                if (vpnUsed) {
                    Intent i = new Intent(EWSActivity.this, VPNActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finishAffinity();
                } else {
                    // The device key must pass DatabaseHelper.verifyDevice against AppConfig.natValue.
                    // Otherwise the app closes without showing any other screen.
                    String nativeKey = signatureProvider.getDeviceId(this);
                    if (!DatabaseHelper.verifyDevice(vpnDetector,AppConfig.natValue,nativeKey)) {
                        finishAffinity();
                    } else {
                        // This attaches the device listener only if currentUser is already set.
                        // onResume calls it again after currentUser is assigned further down in
                        // this branch.
                        verifyLoggedInUser();
                        // The listener in verifyLoggedInUser compares the stored device id against
                        // this ANDROID_ID value.
                        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
                        // The stored expiry is parsed as a decimal long. A non-numeric or null
                        // value throws NumberFormatException here, before any row is built.
                        long expiry = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());
                        //Account expiration check
                        if (expiry > System.currentTimeMillis() / 1000) {
                            FirebaseApp.initializeApp(this);
                            currentUser = FirebaseAuth.getInstance().getCurrentUser();
                            //ArrayList to set up item for adapter and set adapter for each RecyclerView
                            dataLoader = new VolleyRequester(this);
                            // Every one of the five request URLs begins with this session key.
                            sessionKey = Prefs.getInstance(this).getSValue();
                            firstRowShimmer=findViewById(R.id.shimmer_firstRow);
                            fourthRowShimmer = findViewById(R.id.shimmer_fourthRow);
                            secondRowShimmer=findViewById(R.id.shimmer_secondRow);
                            thirdRowShimmer = findViewById(R.id.shimmer_thirdRow);
                            upperPanel=findViewById(R.id.upper_panel);
                            RelativeLayout leftTab=findViewById(R.id.leftTabs);
                            RelativeLayout rightTab=findViewById(R.id.rightTabs);
                            lowerPanel = findViewById(R.id.lower_panel);

                            String endpoint;
                            // Each URL has the same order of parts: the session key, then a
                            // section-specific encoded segment passed through appendDecrypted,
                            // then one encoded segment that all five URLs share (the same literal
                            // each time). buildSignedUrl then turns the builder into the final
                            // URL.
                            StringBuilder bannerUrlBuilder = new StringBuilder();
                            bannerUrlBuilder.append(sessionKey);
                            endpoint="OTAwMGMzOGQwYTZkNjJhMsMTB4Dgc49Nf3cqdyjuJkYzSEckNc0X09qBQoNF+yADIQnTCuMp9aLsTTRjxn6zk1TUqipiz4j0f25jNkBVEPw=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,bannerUrlBuilder);
                            endpoint="MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,bannerUrlBuilder);
                            String bannerUrl = DatabaseHelper.buildSignedUrl(vpnDetector,bannerUrlBuilder);
                            bannerShimmer = findViewById(R.id.bannerShimmer);
                            // Gets the banner's item list from createList, given the banner
                            // shimmer and 0.
                            bannerItems = DatabaseHelper.createList(bannerShimmer, 0);
                            dataLoader = new VolleyRequester(this);
                            bannerSlider = findViewById(R.id.bannerSlider);
                            // The adapter stores this same list reference, so items added to
                            // bannerItems by the fetch callback are what getCount and
                            // onBindViewHolder read.
                            bannerAdapter = new BannerAdapter(bannerItems);
                            bannerSlider.setSliderAdapter(bannerAdapter);
                            bannerSlider.setIndicatorAnimation(IndicatorAnimation.WORM); //set indicator animation
                            bannerSlider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                            bannerSlider.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                            bannerSlider.setIndicatorSelectedColor(Color.WHITE);
                            bannerSlider.setIndicatorUnselectedColor(Color.GRAY);
                            // Pages advance every 2 seconds while auto-cycling is on.
                            bannerSlider.setScrollTimeInSec(2); //set scroll delay in seconds :
                            bannerSlider.setAutoCycle(true);
                            bannerSlider.f();
                            // The fetch starts only after the adapter is attached, so when
                            // EWSListCallback fills bannerItems there is already a slider to show
                            // them.
                            dataLoader.fetchJsonArray(bannerUrl, new EWSListCallback(this));

                            endpoint="ZGU1MjkyMDQ4ZWY2ZTM4Y2Cybi2iok1qCjnhR+sf06xGBSynuzLTIbH3xpO/ObB4ljShDEQ/4RSTillzNkgCAoPow9of2hH0bek0dUkrAzE=";
                            StringBuilder secondRowUrlBuilder = new StringBuilder();
                            secondRowUrlBuilder.append(sessionKey);
                            DatabaseHelper.appendDecrypted(vpnDetector, endpoint, secondRowUrlBuilder);
                            endpoint="MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,secondRowUrlBuilder);
                            String secondRowUrl = DatabaseHelper.buildSignedUrl(vpnDetector,secondRowUrlBuilder);
                            // SecondRowAdapter stores this list reference as both items and
                            // displayItems. Whatever EwsItemsCallback adds here becomes the row's
                            // content once the adapter is notified.
                            secondRowItems = new ArrayList<>();
                            secondRow = findViewById(R.id.live_row);
                            secondRowAdapter = new SecondRowAdapter(secondRowItems);
                            secondRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            secondRow.setLayoutManager(secondRowLayoutManager);
                            secondRow.setAdapter(secondRowAdapter);
                            secondRowShimmer.o0();
                            // The same wiring repeats for each row: create the list, find the
                            // view, attach a horizontal layout manager and the adapter, then start
                            // the fetch with a row-specific callback.
                            dataLoader.fetchJsonArray(secondRowUrl, new EwsItemsCallback(this));

                            endpoint="ZDRiNzQ5MDY5ZmU5MDQ1YSSJs0zZZud936p0Ja5F2iT/BbwJ6v9FCL5d2jXtf28MxcmaUtRDv9dYtSeMhKaseA==";
                            StringBuilder seasonUrlBuilder = new StringBuilder();
                            seasonUrlBuilder.append(sessionKey);
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,seasonUrlBuilder);
                            endpoint="MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,seasonUrlBuilder);
                            String seasonUrl = DatabaseHelper.buildSignedUrl(vpnDetector,seasonUrlBuilder);
                            // The fourth row fills the seasons_row view, and EwsSeriesCallback
                            // receives its response.
                            fourthRowItems = new ArrayList<>();
                            fourthRow = findViewById(R.id.seasons_row);
                            fourthRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            fourthRow.setLayoutManager(fourthRowLayoutManager);
                            fourthRowAdapter = new FourthRowAdapter(fourthRowItems);
                            fourthRow.setAdapter(fourthRowAdapter);
                            fourthRowShimmer.o0();
                            dataLoader.fetchJsonArray(seasonUrl, new EwsSeriesCallback(this));

                            endpoint="YjE3ZmYwODk0ZGE4NWM3MqhX06c9Nf7a3uXr0d7YXp27fWwn6WPejwDLolA1Bz16jjVIR9cBXuOdEOgwgjL8Fr9jQAZwKAtzd7XAfgJCUfA=";
                            StringBuilder episodeUrlBuilder = new StringBuilder();
                            episodeUrlBuilder.append(sessionKey);
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,episodeUrlBuilder);
                            endpoint="MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,episodeUrlBuilder);
                            String episodeUrl = DatabaseHelper.buildSignedUrl(vpnDetector,episodeUrlBuilder);
                            // The third row fills the episode_row view, and EwsResponseHandler
                            // receives its response.
                            thirdRowItems = new ArrayList<>();
                            thirdRow = findViewById(R.id.episode_row);
                            thirdRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            thirdRow.setLayoutManager(thirdRowLayoutManager);
                            thirdRowAdapter = new EWSActivity.ThirdRowAdapter(thirdRowItems);
                            thirdRow.setAdapter(thirdRowAdapter);
                            thirdRowShimmer.o0();
                            dataLoader.fetchJsonArray(episodeUrl, new EwsResponseHandler(this));

                            endpoint = "MjEzM2M1MWY1Y2YyYTAyZLv9XG5k2CZCIUphytOpy8LuakOvKa5oiWB097cg4Zu16oBAt9b04yx3+9aRK05nWS30m/VbnBqIMm6hsltQaNc=";
                            StringBuilder builder = new StringBuilder();
                            builder.append(sessionKey);
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,builder);
                            endpoint="MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=";
                            DatabaseHelper.appendDecrypted(vpnDetector,endpoint,builder);
                            String url = DatabaseHelper.buildSignedUrl(vpnDetector,builder);
                            // The first row fills the channel_row view, and EwsItemsBackupCallback
                            // receives its response.
                            firstRowItems = new ArrayList<>();
                            firstRow = findViewById(R.id.channel_row);
                            firstRowAdapter = new EWSActivity.FirstRowAdapter(firstRowItems);
                            firstRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            firstRow.setLayoutManager(firstRowLayoutManager);
                            firstRow.setAdapter(firstRowAdapter);
                            firstRowShimmer.o0();
                            dataLoader.fetchJsonArray(url, new EwsItemsBackupCallback(this));

                            // Focus starts on the banner. This matches the flag dispatchKeyEvent
                            // checks first for each arrow key.
                            bannerFocused = true;
                            bannerSlider.requestFocus();
                        } else {
                            // On an expired account no rows are built. The user's record under
                            // "users", keyed by the stored mobile number, is marked "inactive".
                            // Success and failure are both passed to DisabledRedirect.
                            SharedPreferences mSharedPreference =
                                    PreferenceManager.getDefaultSharedPreferences(this);
                            if (currentUser != null) {
                                // If no MobileNo is stored, the literal default shown here becomes
                                // the key under "users".
                                String phone = mSharedPreference.getString("MobileNo", "0123456789");
                                DatabaseHelper.updateChild(vpnDetector, AppConfig.fbStatus,
                                        DatabaseHelper.getReference("users", phone), "inactive")
                                        .addOnSuccessListener(new DisabledRedirect(this))
                                        .addOnFailureListener(new DisabledRedirect(this));
                            }
                        }
                    }
                }
        }

        // Runs on every path, including after a failed root, VPN or device-key check has already
        // called finishAffinity.
        ActivityCallback callback = new ActivityCallback(this);

        ListenerRegistry.register(this,callback);
    }
    public final void verifyLoggedInUser() {
        if (currentUser != null) {
            // Removing any earlier listener first means repeated calls, such as onCreate followed
            // by onResume, leave at most one listener attached.
            removeUserDeviceListener();
            // Listens at users/<logged-in phone>/tv, so any change under that node triggers
            // onDataChange again.
            userDeviceRef = DatabaseHelper.getReference("users",
                    Prefs.getInstance(this).getLogPhone(), "tv");
            userDeviceListener = userDeviceRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String key = AppConfig.fbTdid;
                    // If the snapshot lacks the AppConfig.fbTdid key, nothing happens and the user
                    // stays on this screen.
                    if (DatabaseHelper.hasKey(vpnDetector,key,snapshot)) {
                        String userDeviceId = DatabaseHelper.getValueAs(vpnDetector, key, snapshot, String.class);
                        // Any stored id that differs from this device's ANDROID_ID sends the user
                        // to PMLA and clears the task, so a second device signed in to the same
                        // account is signed out here.
                        if (!userDeviceId.equals(deviceId)) {
                            Intent i = new Intent(EWSActivity.this, PMLA.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Clears both fields even when nothing was attached, so repeated calls from onPause and
     * verifyLoggedInUser leave no stale reference behind.
     */
    private void removeUserDeviceListener() {
        if (userDeviceRef != null && userDeviceListener != null) {
            userDeviceRef.removeEventListener(userDeviceListener);
        }
        userDeviceRef = null;
        userDeviceListener = null;
    }

    /**
     * Inserts an item with empty text fields and a fixed logo URL at index 0. Every existing item
     * shifts one position to the right; for example, an item at 0 moves to 1. The method does not
     * notify any adapter, so callers must do that after the insert.
     */
    public final void addPlaceholderItem(ArrayList<SeriesMetadata> items) {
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
        items.add(0, placeholder);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item still reaches super, whose result is returned
        // for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the VPN check on every resume while VPNs are disallowed, so a VPN turned on
        // while the app was in the background still leads to VPNActivity.
        if (!AppConfig.vpnAllowed) {
            vpnDetector = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(EWSActivity.this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            }
        }
        // Runs even when the VPN branch has just called finishAffinity. onPause detaches the
        // listener again.
        verifyLoggedInUser();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With a signed-in user the account is reloaded; otherwise LoginActivity replaces the
        // whole task. observeUserSetting runs on both paths.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        vpnDetector.observeUserSetting();
    }
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events drive navigation. Key-up events and other actions go straight to
        // super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {

                // Back finishes this screen and consumes the event instead of passing it to super.
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (bannerFocused) {
                        bannerSlider.g();
                        // The banner index moves up by one, capped at the last page and never
                        // below 0. Example: with 5 pages, index 4 stays 4. With 0 pages, max(-1,
                        // 0) gives 0, so the index stays 0.
                        bannerIndex = Math.min(bannerIndex + 1, Math.max(bannerAdapter.getCount() - 1, INITIAL_INDEX));
                        bannerSlider.setCurrentPagePosition(bannerIndex);
                        if (bannerAdapter != null & bannerAdapter.holders != null) {
                            // holders returns null for a position no holder has been bound at, and
                            // in that case focus is left where it is.
                            BannerHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=true;
                        firstRowFocused = false;
                        fourthRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                    }else
                    if (firstRowFocused & firstRowCount > INITIAL_INDEX) {
                        int itemCount = firstRowCount - 1;
                        firstRowIndex += 1;
                        // Clamps to the last item. Example: with a count of 3, index 1 becomes 2,
                        // and index 2 becomes 3 and is clamped back to 2.
                        if (firstRowIndex >= itemCount) {
                            firstRowIndex = itemCount;
                        }
                        // Scrolls first so the target item gets laid out. If its holder is not yet
                        // in holders, only the scroll happens.
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowIndex);
                        if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                            final EWSActivity.FirstRowHolder holder = firstRowAdapter.holders.get(firstRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= true;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (fourthRowFocused & fourthRowCount > INITIAL_INDEX) {
                        int itemCount = fourthRowCount - 1;
                        fourthRowIndex += 1;
                        if (fourthRowIndex >= itemCount) {
                            fourthRowIndex = itemCount;
                        }
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRow, null, fourthRowIndex);
                        if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                            final FourthRowHolder holder = fourthRowAdapter.holders.get(fourthRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        fourthRowFocused= true;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                    }else
                    if (secondRowFocused && secondRowCount > INITIAL_INDEX) {
                        int itemCount = secondRowCount - 1;
                        secondRowIndex += 1;
                        if (secondRowIndex >= itemCount) {
                            secondRowIndex = itemCount;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowIndex);
                        if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                            SecondRowHolder holder = secondRowAdapter.holders.get(secondRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= true;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (thirdRowFocused && thirdRowCount > INITIAL_INDEX) {
                        int itemCount = thirdRowCount - 1;
                        thirdRowIndex += 1;
                        if (thirdRowIndex >= itemCount) {
                            thirdRowIndex = itemCount;
                        }
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRow, null, thirdRowIndex);
                        if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                            final EWSActivity.ThirdRowHolder holder = thirdRowAdapter.holders.get(thirdRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= true;
                        fourthRowFocused= false;
                    }

                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down moves through the sections in the order banner, first row, fourth row,
                    // second row, third row. Down on the third row matches no branch and is still
                    // consumed.
                    if (bannerFocused && availableRows>0) {
                        bannerSlider.f();
                        bannerSlider.setCurrentPagePosition(INITIAL_INDEX);
                        firstRowIndex = INITIAL_INDEX;
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowIndex);
                        if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                            final EWSActivity.FirstRowHolder holder = firstRowAdapter.holders.get(firstRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= true;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                        // Leaving the banner hides the lower panel. Down from the first row hides
                        // the banner slider, and down from the fourth row swaps the upper panel
                        // for the lower one.
                        lowerPanel.setVisibility(View.GONE);
                    }else
                    if (firstRowFocused ) {
                        // The row being entered starts at index 0 whatever its earlier position
                        // was.
                        fourthRowIndex = INITIAL_INDEX;
                        firstRow.j0(fourthRowIndex);
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRow, null, fourthRowIndex);
                        if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                            final FourthRowHolder holder = fourthRowAdapter.holders.get(fourthRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= true;
                        bannerSlider.setVisibility(View.GONE);
                    }else
                    if (fourthRowFocused) {
                        // The second and third rows are in the lower panel, so entering the second
                        // row hides the upper panel and shows the lower one. The up key from the
                        // second row reverses this.
                        upperPanel.setVisibility(View.GONE);
                        lowerPanel.setVisibility(View.VISIBLE);
                        secondRowIndex = INITIAL_INDEX;
                        fourthRow.j0(secondRowIndex);
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowIndex);
                        if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                            SecondRowHolder holder = secondRowAdapter.holders.get(secondRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= true;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (secondRowFocused) {
                        thirdRowIndex = INITIAL_INDEX;
                        secondRow.j0(thirdRowIndex);
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRow, null, thirdRowIndex);
                        if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                            final EWSActivity.ThirdRowHolder holder = thirdRowAdapter.holders.get(thirdRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= true;
                        fourthRowFocused= false;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (bannerFocused) {
                        bannerSlider.g();
                        // Left on the banner moves back one page and stops at 0.
                        bannerIndex = Math.max(bannerIndex - 1, INITIAL_INDEX);
                        bannerSlider.setCurrentPagePosition(bannerIndex);
                        if (bannerAdapter != null & bannerAdapter.holders != null) {
                            BannerHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=true;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (firstRowFocused ) {
                        // Example: index 0 becomes -1 and is clamped back to 0; index 3 becomes 2.
                        firstRowIndex--;
                        if (firstRowIndex <= INITIAL_INDEX) {
                            firstRowIndex = INITIAL_INDEX;
                        }
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowIndex);
                        if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                            final EWSActivity.FirstRowHolder holder = firstRowAdapter.holders.get(firstRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= true;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (fourthRowFocused ) {
                        fourthRowIndex--;
                        if (fourthRowIndex <= INITIAL_INDEX) {
                            fourthRowIndex = INITIAL_INDEX;
                        }
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRow, null, fourthRowIndex);
                        if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                            final FourthRowHolder holder = fourthRowAdapter.holders.get(fourthRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        fourthRowFocused= true;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                    }else
                    if (secondRowFocused ) {
                        secondRowIndex--;
                        if (secondRowIndex <= INITIAL_INDEX) {
                            secondRowIndex = INITIAL_INDEX;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowIndex);
                        if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                            SecondRowHolder holder = secondRowAdapter.holders.get(secondRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= true;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (thirdRowFocused ) {
                        thirdRowIndex--;
                        if (thirdRowIndex <= INITIAL_INDEX) {
                            thirdRowIndex = INITIAL_INDEX;
                        }
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRow, null, thirdRowIndex);
                        if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                            final EWSActivity.ThirdRowHolder holder = thirdRowAdapter.holders.get(thirdRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= true;
                        fourthRowFocused= false;
                    }

                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (bannerFocused) {
                        bannerSlider.f();
                        // Up on the banner resets it to its first page instead of moving focus.
                        bannerIndex = INITIAL_INDEX;
                        bannerSlider.setCurrentPagePosition(INITIAL_INDEX);
                        bannerFocused=true;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }else
                    if (firstRowFocused) {
                        firstRow.j0(INITIAL_INDEX);
                        // Going up from the first row returns to banner page 0 and shows the
                        // slider again, which down from the first row had hidden.
                        bannerIndex = INITIAL_INDEX;
                        bannerSlider.setCurrentPagePosition(bannerIndex);
                        if (bannerAdapter != null && bannerAdapter.holders != null) {
                            BannerHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerSlider.g();
                        bannerFocused=true;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                        bannerSlider.setVisibility(View.VISIBLE);
                    }else
                    if (fourthRowFocused ) {
                        // Up from the fourth row returns to the first row at index 0.
                        firstRowIndex = INITIAL_INDEX;
                        fourthRow.j0(firstRowIndex);
                        firstRowLayoutManager.smoothScrollToPosition(firstRow, null, firstRowIndex);
                        if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                            final EWSActivity.FirstRowHolder holder = firstRowAdapter.holders.get(firstRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        firstRowFocused = true;
                        fourthRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                    } else if (secondRowFocused) {
                        upperPanel.setVisibility(View.VISIBLE);
                        lowerPanel.setVisibility(View.GONE);
                        fourthRowIndex = INITIAL_INDEX;
                        secondRow.j0(fourthRowIndex);
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRow, null, fourthRowIndex);
                        if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                            final FourthRowHolder holder = fourthRowAdapter.holders.get(fourthRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= false;
                        thirdRowFocused= false;
                        fourthRowFocused= true;
                    } else if (thirdRowFocused) {
                        secondRowIndex = INITIAL_INDEX;
                        thirdRow.j0(secondRowIndex);
                        secondRowLayoutManager.smoothScrollToPosition(secondRow, null, secondRowIndex);
                        if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                            SecondRowHolder holder = secondRowAdapter.holders.get(secondRowIndex);
                            if (holder != null) {
                                holder.itemView.requestFocus();
                            }
                        }
                        bannerFocused=false;
                        firstRowFocused= false;
                        secondRowFocused= true;
                        thirdRowFocused= false;
                        fourthRowFocused= false;
                    }
                    break;
                // Center and Enter are handled alike by clicking selectedView.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (selectedView != null) {
                        selectedView.performClick();
                    }
                    break;
                default:
                    // Keys not listed here keep their default handling.
                    return super.dispatchKeyEvent(event);
            }
            // Every listed key is consumed, even when no branch matched, for example left with no
            // focus flag set.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Adapter for firstRow. holders maps an adapter position to the last holder bound at that
     * position. Because RecyclerView recycles holders, a holder's old entry is removed when it is
     * rebound to a different position.
     */
    public final class FirstRowAdapter extends RecyclerView.Adapter {
        /**
         * Gives the adapter, and the listeners it receives, a reference to the enclosing activity.
         */
        public final EWSActivity activity = EWSActivity.this;

        /**
         * items and displayItems both refer to the list passed to the constructor, so the row
         * shows whatever the fetch callback adds to that list.
         */
        public final List<SeriesMetadata> items, displayItems;
        public Context context;
        public final SparseArray<FirstRowHolder> holders;
        /**
         * sectionKey is fixed in the constructor, so onCreateViewHolder() always inflates series_item2.
         */
        public final String sectionKey;

        public FirstRowAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            this.sectionKey = "EtvWin SeriesHome";
        }

        @Override
        public final int getItemCount() {

            // displayItems is set from items in the constructor, so both branches return the size
            // of the same list.
            if (displayItems == null) {
                return items.size();
            }
            return displayItems.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            FirstRowHolder firstRowHolder = (FirstRowHolder) holder;
            final SeriesMetadata firstRowItem = displayItems.get(position);
            // The focus listener is rebuilt on each bind with the current position, because a
            // recycled holder keeps the listener from its earlier position until this line
            // replaces it.
            firstRowHolder.itemView.setOnFocusChangeListener(new EWSFocusListener(this, firstRowHolder,position));
            final Integer id = position;
            // Stores the adapter position on the view as an Integer.
            firstRowHolder.itemView.setTag(id);
            firstRowHolder.itemView.setOnClickListener(new EtvSeriesClickListener(firstRowHolder, firstRowItem));
            ImageView firstRowLogo = firstRowHolder.itemView.findViewById(R.id.serImg);
            // context is set in onCreateViewHolder(), and RecyclerView creates a holder before binding it, so it is
            // already assigned here.
            RequestManager imageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), imageRequest, firstRowLogo);
            // Example: a holder bound at position 2 and later rebound at 7 loses its entry at 2
            // and gets one at 7. dispatchKeyEvent then finds it only at 7.
            DatabaseHelper.forgetHolder(holders, firstRowHolder);
            holders.put(position, firstRowHolder);
            // The zoom-in animation restarts on every bind, including rebinds while scrolling.
            Animation zoomInOut = AnimationUtils.loadAnimation(firstRowHolder.itemView.getContext(), R.anim.anim_zoomin);
            firstRowHolder.itemView.startAnimation(zoomInOut);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int rowId;
            if (sectionKey.equals("seriesHome")) {
                rowId = R.layout.series_item;
            } else if (sectionKey.equals("EtvWin SeriesHome")) {
                rowId = R.layout.series_item2;
            } else {
                rowId = R.layout.series_item3;
            }
            View inflatedView = DatabaseHelper.inflate(parent,rowId, parent, false);
            // Saved for onBindViewHolder, which passes it to Glide.
            context = parent.getContext();
            FirstRowHolder firstRowHolder = new FirstRowHolder(inflatedView);
            firstRowHolder.itemView = inflatedView;
            return firstRowHolder;
        }
    }
    /**
     * Works the same way as FirstRowAdapter, including the holders map kept by forgetHolder and
     * put. Only the focus listener, the click listener and the holder type differ.
     */
    public final class SecondRowAdapter extends RecyclerView.Adapter {
        public final EWSActivity activity = EWSActivity.this;

        public final List<SeriesMetadata> items, displayItems;
        public Context context;
        public final SparseArray<SecondRowHolder> holders;
        public final String sectionKey;

        public SecondRowAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            // sectionKey is fixed here, so onCreateViewHolder always takes the series_item2
            // branch.
            this.sectionKey = "EtvWin SeriesHome";
        }

        @Override
        public final int getItemCount() {

            if (displayItems == null) {
                return items.size();
            }
            return displayItems.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            SecondRowHolder secondRowHolder = (SecondRowHolder) holder;
            final SeriesMetadata secondRowItem = displayItems.get(position);
            // The focus listener gets this adapter, the holder and the bound position, and is
            // replaced on each bind.
            secondRowHolder.itemView.setOnFocusChangeListener(new EwsFocusListener2(this,secondRowHolder, position));
            final Integer id = position;
            secondRowHolder.itemView.setTag(id);
            secondRowHolder.itemView.setOnClickListener(new EwsSeriesClickListener(secondRowHolder, secondRowItem));
            ImageView seasonImg = secondRowHolder.itemView.findViewById(R.id.serImg);
            RequestManager secondRowImageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), secondRowImageRequest, seasonImg);
            // Drops the holder's entry at its earlier position before recording the new one, so
            // the right and left keys find this holder only at its current position.
            DatabaseHelper.forgetHolder(holders, secondRowHolder);
            holders.put(position, secondRowHolder);
            Animation zoomInOut = AnimationUtils.loadAnimation(secondRowHolder.itemView.getContext(), R.anim.anim_zoomin);
            secondRowHolder.itemView.startAnimation(zoomInOut);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int rowId;
            if (sectionKey.equals("seriesHome")) {
                rowId = R.layout.series_item;
            } else if (sectionKey.equals("EtvWin SeriesHome")) {
                rowId = R.layout.series_item2;
            } else {
                rowId = R.layout.series_item3;
            }
            View inflatedView = DatabaseHelper.inflate(parent,rowId, parent, false);
            // Captured here because onBindViewHolder passes it to Glide.
            context = parent.getContext();
            SecondRowHolder secondRowHolder = new SecondRowHolder(inflatedView);
            secondRowHolder.itemView = inflatedView;
            return secondRowHolder;
        }
    }

    /**
     * Same structure as FirstRowAdapter; holders is keyed by the position each holder was last
     * bound at. Only the focus and click listeners differ.
     */
    public final class FourthRowAdapter extends RecyclerView.Adapter {
        public final EWSActivity activity = EWSActivity.this;

        public final List<SeriesMetadata> items, displayItems;
        public Context context;
        public final SparseArray<FourthRowHolder> holders;
        public final String sectionKey;

        public FourthRowAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            // Fixed in the constructor, so the series_item2 layout is always chosen.
            this.sectionKey = "EtvWin SeriesHome";
        }

        @Override
        public final int getItemCount() {

            if (displayItems == null) {
                return items.size();
            }
            return displayItems.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            FourthRowHolder fourthRowHolder = (FourthRowHolder) holder;
            final SeriesMetadata fourthRowItem = displayItems.get(position);
            fourthRowHolder.itemView.setOnFocusChangeListener(new EwsFocusListener3(this,fourthRowHolder, position));
            final Integer id = position;
            fourthRowHolder.itemView.setTag(id);
            fourthRowHolder.itemView.setOnClickListener(new SeriesItemClickListener4(fourthRowHolder, fourthRowItem));
            ImageView seasonImg = fourthRowHolder.itemView.findViewById(R.id.serImg);
            RequestManager fourthRowImageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), fourthRowImageRequest, seasonImg);
            // Keeps at most one holders entry per holder: the entry at its previous position is
            // removed before the new one is added.
            DatabaseHelper.forgetHolder(holders, fourthRowHolder);
            holders.put(position, fourthRowHolder);
            Animation zoomInOut = AnimationUtils.loadAnimation(fourthRowHolder.itemView.getContext(), R.anim.anim_zoomin);
            fourthRowHolder.itemView.startAnimation(zoomInOut);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int rowId;
            if (sectionKey.equals("seriesHome")) {
                rowId = R.layout.series_item;
            } else if (sectionKey.equals("EtvWin SeriesHome")) {
                rowId = R.layout.series_item2;
            } else {
                rowId = R.layout.series_item3;
            }
            View inflatedView = DatabaseHelper.inflate(parent,rowId, parent, false);
            // Stored for the Glide call in onBindViewHolder.
            context = parent.getContext();
            FourthRowHolder fourthRowHolder = new FourthRowHolder(inflatedView);
            fourthRowHolder.itemView = inflatedView;
            return fourthRowHolder;
        }
    }

    /**
     * Same structure as FirstRowAdapter, with its own focus and click listener types.
     * dispatchKeyEvent reads holders to focus the item at thirdRowIndex.
     */
    public final class ThirdRowAdapter extends RecyclerView.Adapter {
        public final EWSActivity activity = EWSActivity.this;

        public final List<SeriesMetadata> items, displayItems;
        public Context context;
        public final SparseArray<ThirdRowHolder> holders;
        public final String sectionKey;

        public ThirdRowAdapter(ArrayList<SeriesMetadata> items) {
            this.holders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayItems = items;
            // Fixed in the constructor, so onCreateViewHolder always inflates series_item2.
            this.sectionKey = "EtvWin SeriesHome";
        }

        @Override
        public final int getItemCount() {

            if (displayItems == null) {
                return items.size();
            }
            return displayItems.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ThirdRowHolder thirdRowHolder = (ThirdRowHolder) holder;
            final SeriesMetadata thirdRowItem = displayItems.get(position);

            // Created again on every bind so the listener carries the holder's current position.
            thirdRowHolder.itemView.setOnFocusChangeListener(new EwsFocusListener(this,thirdRowHolder,position));
            final Integer id = position;
            thirdRowHolder.itemView.setTag(id);
            thirdRowHolder.itemView.setOnClickListener(new SeriesOpenClickListener3(thirdRowHolder, thirdRowItem));
            ImageView seasonImg = thirdRowHolder.itemView.findViewById(R.id.serImg);
            RequestManager thirdRowImageRequest = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayItems.get(position), thirdRowImageRequest, seasonImg);
            // Removes the recycled holder's old position before recording the new one. Without
            // this, holders could return one holder at two positions.
            DatabaseHelper.forgetHolder(holders, thirdRowHolder);
            holders.put(position, thirdRowHolder);
            Animation zoomInOut = AnimationUtils.loadAnimation(thirdRowHolder.itemView.getContext(), R.anim.anim_zoomin);
            thirdRowHolder.itemView.startAnimation(zoomInOut);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int rowId;
            if (sectionKey.equals("seriesHome")) {
                rowId = R.layout.series_item;
            } else if (sectionKey.equals("EtvWin SeriesHome")) {
                rowId = R.layout.series_item2;
            } else {
                rowId = R.layout.series_item3;
            }
            View inflatedView = DatabaseHelper.inflate(parent,rowId, parent, false);
            // Used by the Glide request in onBindViewHolder.
            context = parent.getContext();
            ThirdRowHolder thirdRowHolder = new ThirdRowHolder(inflatedView);
            thirdRowHolder.itemView = inflatedView;
            return thirdRowHolder;
        }
    }


    /**
     * Slider adapter for the banner. holders is keyed by page position, and
     * entries are overwritten but never removed.
     */
    public final class BannerAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final EWSActivity activity = EWSActivity.this;

        public final List<SeriesMetadata> items;
        public final SparseArray<BannerHolder> holders;

        public BannerAdapter(List<SeriesMetadata> items) {
            this.holders = new SparseArray<>();
            // reading the field makes sure FirebaseHelper is initialized
            Object hexDigits = FirebaseHelper.hexDigits;
            this.items = items;
        }

        @Override
        public final int getCount() {
            // The page count is the size of the list given to the constructor, so the slider shows
            // as many pages as the banner fetch has added.
            return items.size();

        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder holder, int position) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            // Aliases the whole list; each lookup below indexes it by the bound position.
            final List<SeriesMetadata> bannerItem = items;
            bannerHolder.itemView.setOnFocusChangeListener(new EwsFocusListener4(this,bannerHolder));
            final Integer id = position;
            bannerHolder.itemView.setTag(id);
            // The click listener gets the item at this position and is replaced on each bind.
            bannerHolder.itemView.setOnClickListener(new EpiDetailsClickListener(bannerItem.get(position)));
            ImageView banner = bannerHolder.itemView.findViewById(R.id.poster);
            // The banner uses the application context for Glide, unlike the rows, which use the
            // parent view's context.
            RequestManager bannerImageRequest = com.bumptech.glide.Glide.with(getApplicationContext());
            // Banner pages load the item's horizontal logo (getLogo_h) directly, while the rows go
            // through DatabaseHelper.loadPoster.
            bannerImageRequest.load(bannerItem.get(position).getLogo_h()).into(banner);
            TextView bannerTitle = bannerHolder.itemView.findViewById(R.id.episodeTitle2);
            bannerTitle.setText(bannerItem.get(position).getName());
            TextView epiNum = bannerHolder.itemView.findViewById(R.id.episodeNum);
            epiNum.setText(bannerItem.get(position).getYg());
            VerticalMarqueeTextView epiDesc = bannerHolder.itemView.findViewById(R.id.descriptionText);
            epiDesc.setText(bannerItem.get(position).getPlot());
            // getLayout is null before the description's first layout pass, so on such a bind
            // neither the marquee nor titleTruncated changes.
            if (epiDesc.getLayout() != null) {
                int linesCount = epiDesc.getLineCount();
                // titleTruncated is shared by all pages. A page with more than 8 lines sets it. A
                // page with 8 or fewer lines stops its marquee and clears the flag. Example: a
                // 9-line plot sets the flag, and a following 3-line plot clears
                // it.
                if (linesCount > 8) {
                    epiDesc.startMarquee();
                    titleTruncated = true;
                } else {
                    epiDesc.stopMarquee();
                    titleTruncated = false;
                }
            }
            // Overwrites any earlier holder at this position. Left and right on the banner read
            // this map to move focus.
            holders.put(position, bannerHolder);
        }


        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Every banner page inflates the same slider_item layout.
            View inflatedView = DatabaseHelper.inflate(parent,R.layout.slider_item, parent, false);
            BannerHolder bannerHolder = new BannerHolder(inflatedView);
            bannerHolder.itemView = inflatedView;
            return bannerHolder;
        }
    }


    /**
     * Each holder declares its own itemView field, which hides the inherited one. onCreateViewHolder() and r()
     * assign it to the inflated view right after construction. Code reading itemView through these
     * types gets this field, so a holder built elsewhere must set it too.
     */
    public final class ThirdRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ThirdRowHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Same hidden itemView field as ThirdRowHolder; SecondRowAdapter assigns it right after
     * construction.
     */
    public final class SecondRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public SecondRowHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Same hidden itemView field as ThirdRowHolder; FirstRowAdapter assigns it right after
     * construction.
     */
    public final class FirstRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FirstRowHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Same hidden itemView field as ThirdRowHolder; FourthRowAdapter assigns it right after
     * construction.
     */
    public final class FourthRowHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public FourthRowHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Same hidden itemView field as ThirdRowHolder. BannerAdapter.onCreateViewHolder assigns it
     * right after construction, and its binding code reads it.
     */
    public final class BannerHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View itemView;

        public BannerHolder(View itemView) {
            super(itemView);
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detaches the device listener while paused; onResume attaches it again through
        // verifyLoggedInUser.
        removeUserDeviceListener();
    }
}
