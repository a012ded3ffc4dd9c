/*
 * Builds a remote-control home screen with one auto-cycling slider and five horizontal poster
 * rows, but only after onCreate passes a chain of gates: a root check, a VPN check, device
 * verification and an account-expiry check against the current Unix time in seconds. Each strip
 * has its own asynchronous JSON fetch. Its callback fills a list shared with that strip's adapter,
 * puts a placeholder card at position 0 of each row, and refreshes the strip. Focus is driven by
 * hand: dispatchKeyEvent tracks the active strip with boolean flags and a per-row index, scrolls
 * the row, and asks the holder recorded in that adapter's position map to take focus. A database
 * listener on the user's tv node is attached while the activity is resumed and removed in onPause,
 * and it sends the user away when the stored device id stops matching this device's ANDROID_ID.
 */
package co.solridor.myfirstapp;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActivityCallback;
import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import org.jsoup.Jsoup;
import unnamed.DisabledRedirect;
import unnamed.IndicatorAnimation;
import unnamed.Movie;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import unnamed.Prefs;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import org.jsoup.select.Elements;
import unnamed.SliderTransform;
import unnamed.StreamLinkResolver;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * All screen state lives in public fields, so the inner adapters reach rows, lists and flags
 * through the enclosing instance, and any class handed the activity or an adapter can read or
 * change the same state.
 */
public class MRMActivity extends BaseActivity {

    /**
     * Focus state for dispatchKeyEvent. Every branch there that moves focus sets exactly one of
     * these flags and clears the rest, so the flag names the strip (slider or row one to five)
     * whose arrow-key rules apply next. onCreate starts with sliderFocused set.
     */
    public boolean sliderFocused = false, firstRowFocused = false, secondRowFocused = false, thirdRowFocused = false, fourthRowFocused = false, fifthRowFocused = false;
    /**
     * Zero-based position of the focused card in each row and of the current slider page. Entering
     * a row resets its index to 0, left presses clamp row indices at 0, and right presses clamp
     * them at that row's item count minus one.
     */
    public int firstRowIndex = 0, secondRowIndex = 0, thirdRowIndex = 0, fourthRowIndex = 0, fifthRowIndex = 0, sliderIndex = 0;
    public FirebaseUser currentUser;
    /**
     * Row bases built once in onCreate from the stored user key. Each is later extended with a
     * decrypted suffix and then signed or tokenised before fetching. userKey is the value returned
     * by Prefs.getSValue().
     */
    public String
            androidId, firstRowUrl, secondRowUrl, thirdRowUrl, fourthRowUrl, fifthRowUrl, userKey;
    /**
     * View that Enter and D-pad center click for the user. While it is null, those keys are still
     * consumed but nothing is clicked.
     */
    public View pendingClickView;

    public ApiClient dialogHelper;
    public ImageView loadingImage;
    public FirebaseHelper storageHelper;
    public VolleyRequester remoteDataLoader;
    public DatabaseStore networkHelper;

    /**
     * Lists handed to the slider and row adapters. Each row adapter's constructor also stores its
     * argument in the matching xxxRowList field, so for every row the two names refer to one list
     * object.
     */
    public ArrayList<Movie> sliderItems, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems, fifthRowItems;
    public SliderView imageSlider;
    public ShimmerFrameLayout sliderShimmerLayout;
    public ShimmerRecyclerView
            firstShimmerRecycler, secondShimmerRecycler, thirdShimmerRecycler, fourthShimmerRecycler, fifthShimmerRecycler;
    public Animation loadingAnimation;
    public LinearLayoutManager firstRowLayoutManager, secondRowLayoutManager, thirdRowLayoutManager, fourthRowLayoutManager, fifthRowLayoutManager;

    /**
     * These refer to the same list objects as the xxxRowItems fields once each adapter is built.
     * The fetch callbacks add through these names and every getItemCount reads them on each call,
     * so adding here is what the adapter counts after notifyDataSetChanged.
     */
    public List<Movie> firstRowList, secondRowList, thirdRowList, fourthRowList, fifthRowList;

    public SliderAdapter sliderAdapter;
    public FirstRowAdapter firstRowAdapter;
    public SecondRowAdapter secondRowAdapter;
    public ThirdRowAdapter thirdRowAdapter;
    public FourthRowAdapter fourthRowAdapter;
    public FifthRowAdapter fifthRowAdapter;

    public DeviceIdProvider deviceInfoHelper;
    public static final int INDEX_ZERO = 0;
    /**
     * One flag shared by every slide rather than kept per slide. It records whether the most
     * recently bound long plot started a marquee, and it decides whether the next short plot calls
     * stopMarquee.
     */
    public boolean plotExpanded = false;

    public CenteringRecyclerView firstRowView, secondRowView, thirdRowView, fourthRowView, fifthRowView;
    /**
     * Sizes used by the key handler: the slider count gates the down arrow out of the slider, and
     * the row counts clamp right-arrow movement. Row counts include the placeholder card, so a row
     * with 5 fetched items reports 6. Each stays 0 until its callback runs, which keeps right
     * presses from moving inside an unloaded row.
     */
    public int sliderItemCount, firstRowItemCount, secondRowItemCount, thirdRowItemCount, fourthRowItemCount, fifthRowItemCount;
    /**
     * Row wrappers whose visibility dispatchKeyEvent toggles. This keeps a sliding window of rows
     * on screen around the focused one as the user moves up and down.
     */
    public RelativeLayout firstRowContainer, secondRowContainer, thirdRowContainer, fourthRowContainer, fifthRowContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mrm);
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceInfoHelper = new DeviceIdProvider();

        // The gates run in a fixed order, and each failure ends this screen. On a rooted device,
        // RootedActivity is started and finishAffinity finishes this activity together with those
        // below it in the task.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(MRMActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
                storageHelper = new FirebaseHelper(MRMActivity.this);
                // The VPN check only applies when AppConfig.vpnAllowed is false. storageHelper is
                // created first because the device check and every later step pass it to
                // DatabaseHelper.
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent intent = new Intent(MRMActivity.this, VPNActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    String mDeviceId = deviceInfoHelper.getDeviceId(MRMActivity.this);
                    // Device verification takes storageHelper, AppConfig.natValue and the id from
                    // DeviceIdProvider. When it returns false, the outer else branch calls
                    // finishAffinity without starting any other screen.
                    if (DatabaseHelper.verifyDevice(storageHelper, AppConfig.natValue, mDeviceId)) {

                        // A fresh activity instance has not yet assigned currentUser at this
                        // point, so this call returns without attaching anything. The listener is
                        // attached by the call in onResume, which always follows onCreate.
                        checkDeviceBinding();
                        // This is the value the session listener compares with the device id
                        // stored under the user's tv node.
                        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // The stored expiry is parsed as whole seconds and compared with the
                        // current time converted from milliseconds. For example, an expiry of
                        // 2000000000 against currentTimeMillis 1900000000000 compares with
                        // 1900000000, so the account counts as active. A non-numeric stored value
                        // makes Long.parseLong throw NumberFormatException out of onCreate.
                        if ((Long.parseLong(Prefs.getInstance(MRMActivity.this).getAccountExpiry())) > (System.currentTimeMillis() / 1000)) {

                            // Firebase is initialised before the current user is read. A null user
                            // is not handled here; onStart, which runs next, sends that case to
                            // LoginActivity.
                            FirebaseApp.initializeApp(MRMActivity.this);
                            currentUser = FirebaseAuth.getInstance().getCurrentUser();

                            dialogHelper = new ApiClient(this);
                            userKey = Prefs.getInstance(MRMActivity.this).getSValue();

                            // Containers for the five rows, later shown and hidden by the up and
                            // down arrow branches of dispatchKeyEvent.
                            firstRowContainer = findViewById(R.id.rl_vf);
                            secondRowContainer = findViewById(R.id.rl_vfv);
                            thirdRowContainer = findViewById(R.id.rl_vu);
                            fourthRowContainer = findViewById(R.id.rl_ct);
                            fifthRowContainer = findViewById(R.id.rl_fm);

                            // mrmRowOneData becomes the base of the slider request. Each row base
                            // comes from its own buildPath call with the same helper and user key.
                            String mrmRowOneData = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));
                            firstRowUrl = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));
                            secondRowUrl = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));
                            thirdRowUrl = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));
                            fourthRowUrl = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));
                            fifthRowUrl = DatabaseHelper.buildPath(storageHelper, "", new StringBuilder().append(userKey));


                            remoteDataLoader = new VolleyRequester(this);
                            networkHelper = new DatabaseStore(this);

                            // The blinking image starts here. The up arrow from row one shows it
                            // and restarts the animation; the down arrow from row one hides it and
                            // clears the animation.
                            loadingImage = findViewById(R.id.tvData);
                            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
                            loadingImage.startAnimation(loadingAnimation);

                            // Per-row shimmer placeholders. Each row's fetch callback hides its
                            // own placeholder once the response array has been parsed.
                            firstShimmerRecycler = findViewById(R.id.firstRowShimmerRecycler);
                            secondShimmerRecycler = findViewById(R.id.secondRowShimmerRecycler);
                            thirdShimmerRecycler = findViewById(R.id.thirdRowShimmerRecycler);
                            fourthShimmerRecycler = findViewById(R.id.fourthRowShimmerRecycler);
                            fifthShimmerRecycler = findViewById(R.id.fifthRowShimmerRecycler);


                            // Slider request URL: the slider base plus a decrypted suffix, passed
                            // through buildSignedUrl to get the final string.
                            String adsJsonData = DatabaseHelper.buildSignedUrl(storageHelper,
                                    DatabaseHelper.newBuilder(mrmRowOneData).append(storageHelper.decrypt("")));
                            sliderShimmerLayout = findViewById(R.id.sliderShimmerLayout);
                            // The slider list comes from DatabaseHelper.createList, not a new
                            // ArrayList. The adapter below keeps this exact reference, so items
                            // the callback adds appear after notifyDataSetChanged.
                            sliderItems = DatabaseHelper.createList(sliderShimmerLayout, INDEX_ZERO);

                            remoteDataLoader = new VolleyRequester(this);
                            imageSlider = findViewById(R.id.imageSlider);
                            sliderAdapter = new SliderAdapter(sliderItems);
                            // Slider setup: worm indicator with white selected and grey unselected
                            // dots, a simple page transform, and automatic cycling to the right.
                            imageSlider.setSliderAdapter(sliderAdapter);
                            imageSlider.setIndicatorAnimation(IndicatorAnimation.WORM);
                            imageSlider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                            imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
                            imageSlider.setIndicatorSelectedColor(Color.WHITE);
                            imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                            imageSlider.setScrollTimeInSec(2); //set scroll delay in seconds
                            imageSlider.setAutoCycle(true);
                            imageSlider.f();

                            // The slider request and the five row requests start one after another
                            // and complete independently, so strips can fill in any order. Each
                            // callback touches only its own list, count, shimmer and adapter.
                            remoteDataLoader.fetchJsonArray(adsJsonData , response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        // Slider elements use the keys title, image_h and
                                        // landscape where rows use name, logo and logo_h.
                                        // optString returns an empty string for a missing key, so
                                        // an incomplete element still yields a Movie, just with
                                        // empty fields.
                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("title"));
                                        liveTV.setLogo(object.optString("image_h"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("landscape"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        sliderItems.add(liveTV);
                                        // Set on every element, so it equals the list size after
                                        // the loop. An empty array leaves it at 0, which keeps the
                                        // down arrow from leaving the slider.
                                        sliderItemCount=sliderItems.size();
                                    }
                                    // The shimmer is hidden and the adapter refreshed only after
                                    // the whole array is parsed. The slider gets no placeholder
                                    // card, unlike the rows.
                                    sliderShimmerLayout.setVisibility(View.GONE);
                                    sliderShimmerLayout.stopShimmer();
                                    sliderAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });

                            // Row one URL: base, then a decrypted suffix appended by
                            // appendDecrypted, then buildSignedUrl over the whole builder.
                            StringBuilder firstRowBuilder = new StringBuilder();
                            firstRowBuilder.append(firstRowUrl);
                            DatabaseHelper.appendDecrypted(storageHelper, "", firstRowBuilder);
                            String mrmFirstDataUrl = DatabaseHelper.buildSignedUrl(storageHelper, firstRowBuilder);
                            // A fresh list for row one. FirstRowAdapter's constructor also assigns
                            // it to firstRowList, so the callback's adds through that name reach
                            // this same list.
                            firstRowItems = new ArrayList<Movie>();
                            firstRowView = findViewById(R.id.vodRow);
                            firstRowAdapter = new FirstRowAdapter(firstRowItems);
                            // Horizontal and not reversed. The key handler moves through the row
                            // with smoothScrollToPosition rather than leaving it to the view's own
                            // focus search.
                            firstRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            firstRowView.setLayoutManager(firstRowLayoutManager);
                            firstRowView.setAdapter(firstRowAdapter);
                            firstShimmerRecycler.o0();

                            // Row one's callback, like the others, runs on the response array when
                            // the request completes. The array order becomes the card order,
                            // starting at index 1 once the placeholder is inserted.
                            remoteDataLoader.fetchJsonArray(mrmFirstDataUrl, response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("name"));
                                        liveTV.setLogo(object.optString("logo"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("logo_h"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        // Only row one reads wv_url, extn, sec and header. Rows
                                        // two to five leave those four fields unset on their Movie
                                        // objects.
                                        liveTV.setWv_url(object.optString("wv_url"));
                                        liveTV.setExtn(object.optString("extn"));
                                        liveTV.setSec(object.optString("sec"));
                                        liveTV.setHeaders(object.optString("header"));
                                        // firstRowList is the same object as firstRowItems, so the
                                        // adapter already holds these entries; they show up after
                                        // the notify below.
                                        firstRowList.add(liveTV);
                                        firstRowItemCount=firstRowList.size();
                                    }
                                    firstShimmerRecycler.setVisibility(View.GONE);
                                    firstShimmerRecycler.hideShimmerAdapter();
                                    // The placeholder is inserted at index 0 after the fetched
                                    // items, shifting them to 1..n, and the count is recomputed to
                                    // include it. With 5 fetched items the count becomes 6, so the
                                    // right arrow stops at index 5, the last fetched movie.
                                    addPlaceholderItem(firstRowItems);
                                    firstRowItemCount = firstRowList.size();
                                    firstRowAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });

                            StringBuilder secondRowBuilder = new StringBuilder();
                            secondRowBuilder.append(secondRowUrl);
                            DatabaseHelper.appendDecrypted(storageHelper, "", secondRowBuilder);
                            // Unlike rows one, three, four and five, row two's URL gets
                            // storageHelper.buildToken() appended directly to the builder instead
                            // of going through buildSignedUrl.
                            String mrmSecondDataUrl = secondRowBuilder.append(storageHelper.buildToken()).toString();
                            secondRowItems = new ArrayList<Movie>();
                            secondRowView = findViewById(R.id.vodRowTwo);
                            secondRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            secondRowView.setLayoutManager(secondRowLayoutManager);
                            secondRowAdapter = new SecondRowAdapter(secondRowItems);
                            secondRowView.setAdapter(secondRowAdapter);
                            secondShimmerRecycler.o0();

                            // Same parse as row one without the four extra fields. The count is
                            // kept current per element and then recounted with the placeholder.
                            remoteDataLoader.fetchJsonArray(mrmSecondDataUrl, response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("name"));
                                        liveTV.setLogo(object.optString("logo"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("logo_h"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        secondRowList.add(liveTV);
                                        secondRowItemCount=secondRowList.size();
                                    }
                                    secondShimmerRecycler.setVisibility(View.GONE);
                                    secondShimmerRecycler.hideShimmerAdapter();
                                    // Same placeholder-then-recount order as row one. The count
                                    // must be taken after the insert so the right-arrow clamp
                                    // covers the last card.
                                    addPlaceholderItem(secondRowItems);
                                    secondRowItemCount = secondRowList.size();
                                    secondRowAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });

                            StringBuilder thirdRowBuilder = new StringBuilder();
                            thirdRowBuilder.append(thirdRowUrl);
                            DatabaseHelper.appendDecrypted(storageHelper, "", thirdRowBuilder);
                            // Row three is built like row one: base, decrypted suffix, then
                            // buildSignedUrl.
                            String mrmThirdDataUrl = DatabaseHelper.buildSignedUrl(storageHelper, thirdRowBuilder);
                            thirdRowItems = new ArrayList<Movie>();
                            thirdRowView = findViewById(R.id.vodRowThree);
                            thirdRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            thirdRowView.setLayoutManager(thirdRowLayoutManager);
                            thirdRowAdapter = new ThirdRowAdapter(thirdRowItems);
                            thirdRowView.setAdapter(thirdRowAdapter);
                            thirdShimmerRecycler.o0();

                            remoteDataLoader.fetchJsonArray(mrmThirdDataUrl, response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("name"));
                                        liveTV.setLogo(object.optString("logo"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("logo_h"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        thirdRowList.add(liveTV);
                                        thirdRowItemCount=thirdRowList.size();
                                    }
                                    thirdShimmerRecycler.setVisibility(View.GONE);
                                    thirdShimmerRecycler.hideShimmerAdapter();
                                    // Placeholder at index 0 and recount, as in the other rows.
                                    addPlaceholderItem(thirdRowItems);
                                    thirdRowItemCount = thirdRowList.size();
                                    thirdRowAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });

                            StringBuilder fourthRowBuilder = new StringBuilder();
                            fourthRowBuilder.append(fourthRowUrl);
                            DatabaseHelper.appendDecrypted(storageHelper, "", fourthRowBuilder);
                            // Row four is built the same way. Its click listener class differs
                            // from the other rows' listener classes, but all five receive the same
                            // arguments.
                            String mrmFourthDataUrl = DatabaseHelper.buildSignedUrl(storageHelper, fourthRowBuilder);
                            fourthRowItems = new ArrayList<Movie>();
                            fourthRowView = findViewById(R.id.vodRowFour);
                            fourthRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            fourthRowView.setLayoutManager(fourthRowLayoutManager);
                            fourthRowAdapter = new FourthRowAdapter(fourthRowItems);
                            fourthRowView.setAdapter(fourthRowAdapter);
                            fourthShimmerRecycler.o0();

                            remoteDataLoader.fetchJsonArray(mrmFourthDataUrl, response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("name"));
                                        liveTV.setLogo(object.optString("logo"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("logo_h"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        fourthRowList.add(liveTV);
                                        fourthRowItemCount=fourthRowList.size();
                                    }
                                    fourthShimmerRecycler.setVisibility(View.GONE);
                                    fourthShimmerRecycler.hideShimmerAdapter();
                                    // Placeholder at index 0 and recount, as in the other rows.
                                    addPlaceholderItem(fourthRowItems);
                                    fourthRowItemCount = fourthRowList.size();
                                    fourthRowAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });


                            StringBuilder fifthRowBuilder = new StringBuilder();
                            fifthRowBuilder.append(fifthRowUrl);
                            DatabaseHelper.appendDecrypted(storageHelper, "", fifthRowBuilder);
                            // Row five is built the same way. This is the last row; down-arrow
                            // movement stops here.
                            String fifthRowUrlMrm = DatabaseHelper.buildSignedUrl(storageHelper, fifthRowBuilder);
                            fifthRowItems = new ArrayList<Movie>();
                            fifthRowView = findViewById(R.id.vodRowFive);
                            fifthRowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            fifthRowView.setLayoutManager(fifthRowLayoutManager);
                            fifthRowAdapter = new FifthRowAdapter(fifthRowItems);
                            fifthRowView.setAdapter(fifthRowAdapter);
                            fifthShimmerRecycler.o0();

                            remoteDataLoader.fetchJsonArray(fifthRowUrlMrm, response -> {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject object = response.getJSONObject(i);
                                        Movie liveTV = new Movie();

                                        liveTV.setSource(object.optString("source"));
                                        liveTV.setOriginal_source(object.optString("original_source"));
                                        liveTV.setName(object.optString("name"));
                                        liveTV.setLogo(object.optString("logo"));
                                        liveTV.setPlot(object.optString("content"));
                                        liveTV.setLogo_h(object.optString("logo_h"));
                                        liveTV.setYear(object.optString("year"));
                                        liveTV.setGenre(object.optString("genre"));
                                        liveTV.setVideo(object.optString("ad_video"));
                                        fifthRowList.add(liveTV);
                                        fifthRowItemCount=fifthRowList.size();
                                    }
                                    fifthShimmerRecycler.setVisibility(View.GONE);
                                    fifthShimmerRecycler.hideShimmerAdapter();
                                    // Placeholder at index 0 and recount, as in the other rows.
                                    addPlaceholderItem(fifthRowItems);
                                    fifthRowItemCount = fifthRowList.size();
                                    fifthRowAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            });

                            // Focus starts on the slider. The flag tells dispatchKeyEvent which
                            // branch to use, and requestFocus hands the view system the same
                            // target so both agree.
                            sliderFocused = true;
                            imageSlider.requestFocus();

                        } else {

                            // Expired-account branch. It writes "inactive" to the child named by
                            // AppConfig.fbStatus under users/<logged-in phone>, and registers
                            // DisabledRedirect for both success and failure, so the write's
                            // outcome does not change what happens next.
                            DatabaseReference userReference = DatabaseHelper.getReference("users", Prefs.getInstance(MRMActivity.this).getLogPhone());
                            DatabaseHelper.updateChild(storageHelper, AppConfig.fbStatus, userReference, "inactive")
                                    .addOnSuccessListener(new DisabledRedirect(MRMActivity.this)).addOnFailureListener(new DisabledRedirect(MRMActivity.this));
                        }
                    } else {
                        // Reached when device verification fails. Nothing else is started;
                        // finishAffinity closes this activity and those below it in the task.
                        finishAffinity();
                    }
                }
        }
        // Registration runs after every branch above, including those that already started another
        // screen and called finishAffinity.
        ListenerRegistry.register(this,new ActivityCallback(MRMActivity.this));

    }

    /**
     * Slide adapter. Binding wires the focus and click listeners, loads the landscape image, fills
     * title, year-and-genre and plot, and records the holder by position for the key handler.
     */
    public final class SliderAdapter extends SliderViewAdapter<SliderViewHolder> {
        public final MRMActivity activity = MRMActivity.this;
        /**
         * Maps each position to the holder last bound at it. dispatchKeyEvent reads it to focus
         * the slide at sliderIndex; a position never bound returns null, and every caller checks
         * for that.
         */
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();

        public final FirebaseHelper helper = new FirebaseHelper();
        public ProgressBar progressBar;

        public final List<Movie> items;


        /**
         * Keeps the caller's list reference itself, so entries added to sliderItems later are
         * counted by getCount once the adapter is notified.
         */
        public SliderAdapter(ArrayList<Movie> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
            // Every slide uses the slider_ctv_item layout, and the holder keeps the inflated root
            // as slideView for the bind step.
            View inflate = DatabaseHelper.inflate(parent, R.layout.slider_ctv_item, parent, false);
            SliderViewHolder viewHolder=  new SliderViewHolder(inflate);
            viewHolder.slideView=inflate;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SliderViewHolder viewHolder, final int position) {
            // The Movie at this slide's position. Binding reads its landscape image, name, year,
            // genre and plot, and passes it to the click listener.
            final Movie retrievedLiveTV=items.get(position);
            // The focus listener receives the adapter and the holder. The click listener below
            // also receives the bound Movie and its position, so a click acts on the item bound
            // here.
            viewHolder.slideView.setOnFocusChangeListener(new MrmFocusListener2(this,viewHolder));

            // Storing the position as the view's tag lets code that holds only the view find out
            // which slide it represents.
            viewHolder.slideView.setTag(position);
            viewHolder.slideView.setOnClickListener(new MrmPlayClickListener2(this,retrievedLiveTV,viewHolder,position));
            // The landscape image (getLogo_h) loads with a crossfade and automatic disk caching.
            // The landscape drawable is shown if loading fails.
            ImageView imageView = viewHolder.slideView.findViewById(R.id.sivImage);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                    .load(retrievedLiveTV.getLogo_h()).error(R.drawable.landscape))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

            ((TextView) viewHolder.slideView.findViewById(R.id.title_ctv)).setText(retrievedLiveTV.getName());
            ((TextView) viewHolder.slideView.findViewById(R.id.tv_meta)).setText(retrievedLiveTV.getYear() + " | " + retrievedLiveTV.getGenre());
            // The plot goes into the vertical marquee view. Whether it scrolls depends on its line
            // count after layout.
            VerticalMarqueeTextView tvPlot = viewHolder.slideView.findViewById(R.id.tvDesc);
            tvPlot.setText(retrievedLiveTV.getPlot());

            // getLayout stays null until the view has been laid out. On a first bind the line
            // count is therefore unknown, and neither marquee call is made.
            if (tvPlot.getLayout() != null) {
                int lines = tvPlot.getLineCount();
                // Plots of more than 8 lines scroll: 9 lines start the marquee and set
                // plotExpanded. A later slide with 8 or fewer lines calls stopMarquee only while
                // plotExpanded is still true, then clears it.
                if (lines > 8) {
                    tvPlot.startMarquee();
                    plotExpanded = true;
                } else if (plotExpanded) {
                    tvPlot.stopMarquee();
                    plotExpanded = false;
                }
            }
            // Overwrites whatever holder was stored for this position before, so the map always
            // points at the latest binding.
            holders.put(position, viewHolder);


        }


    }


    /**
     * Slider holder that exposes its root view as slideView for binding and focus requests.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View slideView;

        public SliderViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Row one adapter. It reads firstRowList on every call, so items the fetch callback adds are
     * counted after notifyDataSetChanged, with the placeholder at position 0.
     */
    public final class FirstRowAdapter extends RecyclerView.Adapter<FirstRowHolder> {
        public final MRMActivity activity = MRMActivity.this;
        public final SparseArray<FirstRowHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final String rowType;

        public ProgressBar progressBar;

        /**
         * The constructor assigns its argument to the activity field firstRowList, which makes
         * that field and the caller's list one object.
         */
        public FirstRowAdapter(ArrayList<Movie> firstRowItems) {
            // Set data in constructor method
            MRMActivity.this.firstRowList = firstRowItems;
            // rowType is fixed here to one of the five strings tested in onCreateViewHolder, so
            // the movie-row layout is always the one chosen.
            this.rowType = "movierulzMovies";
        }

        @NonNull
        @Override
        public FirstRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Choose the card layout: row_mrm_item for the five listed row types, row_posters for
            // any other.
            boolean isMovieRow = rowType.equals("hotstarMovies") || rowType.equals("movierulzMovies") ||
                    rowType.equals("rflixMovies") || rowType.equals("ahaMovies") || rowType.equals("sonyLivMovies");

            View rowView = DatabaseHelper.inflate(parent,
                    isMovieRow ? R.layout.row_mrm_item : R.layout.row_posters, parent, false);


            parent.getContext();

            // The holder keeps the inflated root as rowView. Binding and the key handler's focus
            // requests both go through it.
            FirstRowHolder Movie = new FirstRowHolder(rowView);
            Movie.rowView = rowView;
            return Movie;
        }


        @Override
        public void onBindViewHolder(@NonNull FirstRowHolder holder, int position) {
            // Loads the portrait poster (getLogo) with automatic disk caching and mrm_poster_error
            // as the fallback image. UrlBuilder.loadInto receives the built request and the target
            // image. At position 0 this is the placeholder's logo.
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) Glide.with(((ImageView) holder.rowView.findViewById(R.id.sivImg)).getContext()).load(firstRowList.get(position).getLogo()).error(R.drawable.mrm_poster_error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), holder.rowView.findViewById(R.id.sivImg));

            // Row one pairs MrmFocusListener4 with SourceClickListener10. Each row has its own
            // pair of listener classes, and each listener is given the adapter, holder and bound
            // position.
            holder.rowView.setOnFocusChangeListener(new MrmFocusListener4(this, holder, position));

            holder.rowView.setTag(position);
            holder.rowView.setOnClickListener(new SourceClickListener10(this, holder, position));
            // forgetHolder receives the map and the holder before the holder is stored under its
            // current position. This map is the only thing dispatchKeyEvent consults to move focus
            // within the row.
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            // The rotate-and-scale animation restarts on every bind, so cards scrolled back into
            // view animate again.
            holder.rowView.startAnimation(AnimationUtils.loadAnimation(holder.rowView.getContext(), R.anim.rotate_clockwise_scale_up));
        }


        @Override
        public int getItemCount() {
            // Counts the list through the activity field, which includes the placeholder once the
            // fetch has completed.
            return firstRowList.size();
        }
    }


    /**
     * Row one holder whose rowView is the inflated card root.
     */
    public final class FirstRowHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public FirstRowHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Row two adapter with the same structure as row one. It differs only in its list and in the
     * FocusScaleListener5 and MRMClickListener pair.
     */
    public final class SecondRowAdapter extends RecyclerView.Adapter<SecondRowHolder> {
        public final MRMActivity activity = MRMActivity.this;
        public final SparseArray<SecondRowHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final String rowType;

        public ProgressBar progressBar;

        /**
         * Makes secondRowList and the caller's list the same object, as row one's constructor
         * does.
         */
        public SecondRowAdapter(ArrayList<Movie> secondRowItems) {
            // Set data in constructor method
            MRMActivity.this.secondRowList = secondRowItems;
            this.rowType = "movierulzMovies";
        }

        @NonNull
        @Override
        public SecondRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            boolean isMovieRow = rowType.equals("hotstarMovies") || rowType.equals("movierulzMovies") ||
                    rowType.equals("rflixMovies") || rowType.equals("ahaMovies") || rowType.equals("sonyLivMovies");

            View rowView = DatabaseHelper.inflate(parent,
                    isMovieRow ? R.layout.row_mrm_item : R.layout.row_posters, parent, false);

            parent.getContext();

            SecondRowHolder Movie = new SecondRowHolder(rowView);
            Movie.rowView = rowView;
            return Movie;
        }


        @Override
        public void onBindViewHolder(@NonNull SecondRowHolder holder, int position) {
            // Row two's poster loads the same way: portrait logo, automatic cache,
            // mrm_poster_error on failure.
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) Glide.with(((ImageView) holder.rowView.findViewById(R.id.sivImg)).getContext()).load(secondRowList.get(position).getLogo()).error(R.drawable.mrm_poster_error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), (ImageView) holder.rowView.findViewById(R.id.sivImg));
            holder.rowView.setOnFocusChangeListener(new FocusScaleListener5(this, holder, position));

            holder.rowView.setTag(position);
            holder.rowView.setOnClickListener(new MRMClickListener(this, holder, position));
            // Holder bookkeeping identical to row one, feeding secondRowAdapter.holders for the
            // key handler.
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            holder.rowView.startAnimation(AnimationUtils.loadAnimation(holder.rowView.getContext(), R.anim.rotate_clockwise_scale_up));

        }

        @Override
        public int getItemCount() {
            return secondRowList.size();
        }
    }

    public final class SecondRowHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public SecondRowHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Row three adapter, built like row one. It pairs MrmFocusListener3 with SourceClickListener9.
     */
    public final class ThirdRowAdapter extends RecyclerView.Adapter<ThirdRowHolder> {
        public final MRMActivity activity = MRMActivity.this;
        public final SparseArray<ThirdRowHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final String rowType;
        public ProgressBar progressBar;

        /**
         * Makes thirdRowList and the caller's list the same object.
         */
        public ThirdRowAdapter(ArrayList<Movie> thirdRowItems) {
            // Set data in constructor method
            MRMActivity.this.thirdRowList = thirdRowItems;
            this.rowType = "movierulzMovies";
        }

        @NonNull
        @Override
        public ThirdRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            boolean isMovieRow = rowType.equals("hotstarMovies") || rowType.equals("movierulzMovies") ||
                    rowType.equals("rflixMovies") || rowType.equals("ahaMovies") || rowType.equals("sonyLivMovies");

            View rowView = DatabaseHelper.inflate(parent,
                    isMovieRow ? R.layout.row_mrm_item : R.layout.row_posters, parent, false);

            parent.getContext();

            ThirdRowHolder Movie = new ThirdRowHolder(rowView);
            Movie.rowView = rowView;
            return Movie;
        }


        @Override
        public void onBindViewHolder(@NonNull ThirdRowHolder holder, int position) {
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) Glide.with(((ImageView) holder.rowView.findViewById(R.id.sivImg)).getContext()).load(thirdRowList.get(position).getLogo()).error(R.drawable.mrm_poster_error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), (ImageView) holder.rowView.findViewById(R.id.sivImg));
            holder.rowView.setOnFocusChangeListener(new MrmFocusListener3(this, holder, position));

            holder.rowView.setTag(position);
            holder.rowView.setOnClickListener(new SourceClickListener9(this, holder, position));
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            holder.rowView.startAnimation(AnimationUtils.loadAnimation(holder.rowView.getContext(), R.anim.rotate_clockwise_scale_up));
        }


        @Override
        public int getItemCount() {
            return thirdRowList.size();
        }
    }

    public final class ThirdRowHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public ThirdRowHolder(@NonNull View itemView) {
            super(itemView);
        }


    }

    /**
     * Row four adapter, built like row one. It pairs MrmFocusListener with
     * MovieSourceClickListener3.
     */
    public final class FourthRowAdapter extends RecyclerView.Adapter<FourthRowHolder> {
        public final MRMActivity activity = MRMActivity.this;
        public final SparseArray<FourthRowHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final String rowType;
        public ProgressBar progressBar;

        /**
         * Makes fourthRowList and the caller's list the same object.
         */
        public FourthRowAdapter(ArrayList<Movie> fourthRowItems) {
            // Set data in constructor method
            MRMActivity.this.fourthRowList = fourthRowItems;
            this.rowType = "movierulzMovies";
        }

        @NonNull
        @Override
        public FourthRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            boolean isMovieRow = rowType.equals("hotstarMovies") || rowType.equals("movierulzMovies") ||
                    rowType.equals("rflixMovies") || rowType.equals("ahaMovies") || rowType.equals("sonyLivMovies");

            View rowView = DatabaseHelper.inflate(parent,
                    isMovieRow ? R.layout.row_mrm_item : R.layout.row_posters, parent, false);

            parent.getContext();

            FourthRowHolder Movie = new FourthRowHolder(rowView);
            Movie.rowView = rowView;
            return Movie;
        }


        @Override
        public void onBindViewHolder(@NonNull FourthRowHolder holder, int position) {
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) Glide.with(((ImageView) holder.rowView.findViewById(R.id.sivImg)).getContext()).load(fourthRowList.get(position).getLogo()).error(R.drawable.mrm_poster_error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), (ImageView) holder.rowView.findViewById(R.id.sivImg));
            holder.rowView.setOnFocusChangeListener(new MrmFocusListener(this, holder, position));

            holder.rowView.setTag(position);
            holder.rowView.setOnClickListener(new MovieSourceClickListener3(this, holder, position));
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            holder.rowView.startAnimation(AnimationUtils.loadAnimation(holder.rowView.getContext(), R.anim.rotate_clockwise_scale_up));
        }


        @Override
        public int getItemCount() {
            return fourthRowList.size();
        }
    }

    public final class FourthRowHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public FourthRowHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Row five adapter, built like row one. It pairs MRMFocusListener with MrmPlayClickListener.
     */
    public final class FifthRowAdapter extends RecyclerView.Adapter<FifthRowHolder> {
        public final MRMActivity activity = MRMActivity.this;
        public final SparseArray<FifthRowHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final String rowType;
        public ProgressBar progressBar;

        /**
         * Makes fifthRowList and the caller's list the same object.
         */
        public FifthRowAdapter(ArrayList<Movie> fifthRowItems) {
            // Set data in constructor method
            MRMActivity.this.fifthRowList = fifthRowItems;
            this.rowType = "movierulzMovies";
        }

        @NonNull
        @Override
        public FifthRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            boolean isMovieRow = rowType.equals("hotstarMovies") || rowType.equals("movierulzMovies") ||
                    rowType.equals("rflixMovies") || rowType.equals("ahaMovies") || rowType.equals("sonyLivMovies");

            View rowView = DatabaseHelper.inflate(parent,
                    isMovieRow ? R.layout.row_mrm_item : R.layout.row_posters, parent, false);

            parent.getContext();

            FifthRowHolder Movie = new FifthRowHolder(rowView);
            Movie.rowView = rowView;
            return Movie;
        }


        @Override
        public void onBindViewHolder(@NonNull FifthRowHolder holder, int position) {
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) Glide.with(((ImageView) holder.rowView.findViewById(R.id.sivImg)).getContext()).load(fifthRowList.get(position).getLogo()).error(R.drawable.mrm_poster_error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), (ImageView) holder.rowView.findViewById(R.id.sivImg));
            holder.rowView.setOnFocusChangeListener(new MRMFocusListener(this, holder, position));

            holder.rowView.setTag(position);
            holder.rowView.setOnClickListener(new MrmPlayClickListener(this, holder, position));
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            holder.rowView.startAnimation(AnimationUtils.loadAnimation(holder.rowView.getContext(), R.anim.rotate_clockwise_scale_up));
        }


        @Override
        public int getItemCount() {
            return fifthRowList.size();
        }
    }

    public final class FifthRowHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public FifthRowHolder(@NonNull View itemView) {
            super(itemView);
        }


    }




    /**
     * Reference and listener for the device-binding check. sessionRef is non-null only from a
     * checkDeviceBinding call with a signed-in user until the next onPause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Attaches a value listener on users/<logged-in phone>/tv. With no signed-in user it returns
     * without attaching anything.
     */
    public final void checkDeviceBinding() {
        if (currentUser != null) {
            // Any listener still attached is removed first, so repeated calls leave exactly one
            // listener on the node.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(MRMActivity.this).getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot ds) {
                    // On every change: if the snapshot has the child named AppConfig.fbTdid and
                    // its string value differs from androidId, PMLA is started and the task's
                    // activities are finished. A missing child or a matching id leaves the screen
                    // alone.
                    if (DatabaseHelper.hasKey(storageHelper, AppConfig.fbTdid, ds)) {
                        if (!((String) DatabaseHelper.getValueAs(storageHelper, AppConfig.fbTdid, ds, String.class)).equals(androidId)) {
                            Intent intent2 = new Intent(MRMActivity.this, PMLA.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                            finishAffinity();
                        }
                    }
                }

                // A cancelled listener is ignored, so the binding check simply stops until
                // checkDeviceBinding attaches a new one.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    // Inserts an empty entry at the start of the list
    public final void addPlaceholderItem(ArrayList<Movie> list) {
        // Every text field is set to empty text except the logo, which comes from
        // storageHelper.decrypt. Cast and director are set here even though the fetch callbacks
        // never set them.
        Movie placeholder = new Movie();
        placeholder.setSource("");
        placeholder.setOriginal_source("");
        placeholder.setName("");
        placeholder.setLogo(storageHelper.decrypt(""));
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
        // Inserted at index 0, so fetched items shift by one. openRowCard treats adapter position
        // 0 as the card that opens the row's full list, and the row counts include this entry.
        list.add(0, placeholder);
    }


    /**
     * Builds a stream address from an HTML page by combining a token found in its script elements
     * with a prefix taken from the page's text. It returns null when the input is null, no script
     * contains &token=, or the text has no "=".
     */
    public static String extractStreamUrl(String str) {
        if (str != null) {
            Document documentParse = Jsoup.parse(str);

            // The string is parsed a second time only to select script elements. select.toString()
            // joins their outer HTML, and that joined text is what the token search scans.
            Elements select = Jsoup.parse(str).select("script");

            // Selects within <script> tags
            ArrayList<String> list = null;
            // A token is extracted only when the script text contains &token=. The list then holds
            // just that one token, so list.get(list.size() - 1) returns it.
            if (select.toString().contains("&token=")) {
                list = new ArrayList<>();
                String extractedTkn = StreamLinkResolver.extractToken(select.toString());
                list.add(extractedTkn);
            }

            // A parsed Jsoup document's first element child is its html root, so text() is the
            // visible text of the whole page.
            Element allVideoTag = documentParse.firstElementChild();

            if (allVideoTag != null && allVideoTag.text().contains("=")) {

                String tag_content = allVideoTag.text();
                String extractedTagContent = tag_content.substring(0, tag_content.lastIndexOf("="));

                if (list != null) {
                    String streamUrl = "https:/" + extractedTagContent + "=" + list.get(list.size() - 1) + "&stream=1";
                    return streamUrl;
                }
            }
        }
        return null;
    }



    // A row card's click: the first card opens the row's full list, any other resolves its movie's stream by its
    // source and plays it (the rows' click listeners; MovieSourceClickListener3 does the same inline).
    public static void openRowCard(View view, RecyclerView.ViewHolder card, String sourceName, String rowUrl, List<Movie> row, int position) {
        // The decision uses getAdapterPosition, the card's current position, while the position
        // argument indexes the row list for the movie to open.
        try {
            // Position 0 holds the placeholder card from addPlaceholderItem. It opens
            // MultipleMovieDetails with the source name and the row's URL so the full list can be
            // shown.
            if (card.getAdapterPosition() == 0) {
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", sourceName);
                intent.putExtra("apiUrl", rowUrl);
                view.getContext().startActivity(intent);
            } else {
                // Any other card passes its progress_bar_line_three view and the Movie at that
                // position to Global1MoviesActivity.openMovie.
                Global1MoviesActivity.openMovie(view.getContext(), card.itemView.findViewById(R.id.progress_bar_line_three), row.get(position));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default D-pad focus search. On key-down it consumes center, enter, the four
     * arrows and back, and every other key falls through to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
        // Only ACTION_DOWN is handled here; a held key arrives as repeated key-downs. Key-up and
        // other actions go to the default dispatch untouched.
        if (paramKeyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(paramKeyEvent);
        }
        switch (paramKeyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Clicks the stored view if there is one. The key is consumed either way, so
                // center and enter never reach a focused view by default.
                if (pendingClickView != null) {
                    pendingClickView.performClick();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                // Up on the slider stays on the slider and jumps back to page 0.
                if (sliderFocused) {
                    imageSlider.f();
                    imageSlider.setCurrentPagePosition(INDEX_ZERO);
                    sliderFocused = true;
                    firstRowFocused = secondRowFocused = thirdRowFocused = fourthRowFocused = false;
                } else if (firstRowFocused) {
                    imageSlider.setVisibility(View.VISIBLE);
                    loadingImage.setVisibility(View.VISIBLE);
                    loadingImage.startAnimation(loadingAnimation);
                    firstRowView.j0(INDEX_ZERO); // Scroll to the first item of the first row
                    sliderIndex = INDEX_ZERO;
                    imageSlider.setCurrentPagePosition(sliderIndex);
                    if (sliderAdapter != null && sliderAdapter.holders != null) {
                        MRMActivity.SliderViewHolder currentHolder = sliderAdapter.holders.get(sliderIndex);
                        if (currentHolder != null) {
                            currentHolder.slideView.requestFocus();
                        }
                    }
                    imageSlider.g();
                    sliderFocused = true;
                    firstRowFocused = secondRowFocused = thirdRowFocused = fourthRowFocused = false;
                } else if (secondRowFocused) {
                    thirdRowContainer.setVisibility(View.GONE);
                    firstRowContainer.setVisibility(View.VISIBLE);
                    secondRowView.j0(INDEX_ZERO); // Scroll to the first item of the second row
                    firstRowIndex = INDEX_ZERO;
                    firstRowLayoutManager.smoothScrollToPosition(firstRowView, null, firstRowIndex);

                    if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                        MRMActivity.FirstRowHolder currentHolder = firstRowAdapter.holders.get(firstRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = true;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;

                } else if (thirdRowFocused) {
                    // Up from row three hides row four and shows row two, then focuses card 0 of
                    // row two.
                    fourthRowContainer.setVisibility(View.GONE);
                    secondRowContainer.setVisibility(View.VISIBLE);
                    thirdRowView.j0(INDEX_ZERO); // Scroll to the first item of the third row
                    secondRowIndex = INDEX_ZERO;
                    secondRowLayoutManager.smoothScrollToPosition(secondRowView, null, secondRowIndex);

                    if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                        SecondRowHolder currentHolder = secondRowAdapter.holders.get(secondRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = true;
                    thirdRowFocused = false;
                    fourthRowFocused = false;

                } else if (fourthRowFocused) {
                    // Up from row four hides row five and shows row three, then focuses card 0 of
                    // row three.
                    fifthRowContainer.setVisibility(View.GONE);
                    thirdRowContainer.setVisibility(View.VISIBLE);
                    fourthRowView.j0(INDEX_ZERO); // Scroll to the first item of the fourth row
                    thirdRowIndex = INDEX_ZERO;
                    thirdRowLayoutManager.smoothScrollToPosition(thirdRowView, null, thirdRowIndex);

                    if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                        ThirdRowHolder currentHolder = thirdRowAdapter.holders.get(thirdRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = true;
                    fourthRowFocused = false;

                } else if (fifthRowFocused) {
                    // Up from row five changes no container visibility; card 0 of row four takes
                    // focus.
                    fifthRowView.j0(INDEX_ZERO); // Scroll to the first item of the fifth row
                    fourthRowIndex = INDEX_ZERO;
                    fourthRowLayoutManager.smoothScrollToPosition(fourthRowView, null, fourthRowIndex);
                    if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                        MRMActivity.FourthRowHolder currentHolder = fourthRowAdapter.holders.get(fourthRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = true;
                }
                // Cleared after every up branch. The row-five branch has already moved focus to
                // row four, and if no flag was set, all flags stay false.
                fifthRowFocused = false;
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down from the slider needs at least one loaded slide. With sliderItemCount at 0
                // the press reaches the final else, which changes nothing and consumes the key.
                if (sliderFocused && sliderItemCount > 0) {
                    imageSlider.f();
                    imageSlider.setCurrentPagePosition(INDEX_ZERO);
                    firstRowIndex = INDEX_ZERO;
                    firstRowLayoutManager.smoothScrollToPosition(firstRowView, null, firstRowIndex);

                    if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                        MRMActivity.FirstRowHolder currentHolder = firstRowAdapter.holders.get(firstRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = true;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;

                } else if (firstRowFocused) {
                    // Down from row one hides the blinking image and the slider and shows row
                    // three, so rows two and three sit on screen, then focuses card 0 of row two.
                    loadingImage.setVisibility(View.GONE);
                    loadingImage.clearAnimation();
                    thirdRowContainer.setVisibility(View.VISIBLE);
                    firstRowView.j0(INDEX_ZERO); // Scroll to the first item of the first row
                    secondRowIndex = INDEX_ZERO;
                    secondRowLayoutManager.smoothScrollToPosition(secondRowView, null, secondRowIndex);

                    if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                        SecondRowHolder currentHolder = secondRowAdapter.holders.get(secondRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = true;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                    fifthRowFocused = false;
                    imageSlider.setVisibility(View.GONE);
                } else if (secondRowFocused) {
                    // Down from row two hides row one and shows row four, then focuses card 0 of
                    // row three.
                    firstRowContainer.setVisibility(View.GONE);
                    fourthRowContainer.setVisibility(View.VISIBLE);
                    secondRowView.j0(INDEX_ZERO); // Scroll to the first item of the second row
                    thirdRowIndex = INDEX_ZERO;
                    thirdRowLayoutManager.smoothScrollToPosition(thirdRowView, null, thirdRowIndex);

                    if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                        ThirdRowHolder currentHolder = thirdRowAdapter.holders.get(thirdRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = true;
                    fourthRowFocused = false;

                } else if (thirdRowFocused) {
                    // Down from row three hides row two and shows row five, then focuses card 0 of
                    // row four.
                    secondRowContainer.setVisibility(View.GONE);
                    fifthRowContainer.setVisibility(View.VISIBLE);
                    thirdRowView.j0(INDEX_ZERO); // Scroll to the first item of the third row
                    fourthRowIndex = INDEX_ZERO;
                    fourthRowLayoutManager.smoothScrollToPosition(fourthRowView, null, fourthRowIndex);

                    if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                        MRMActivity.FourthRowHolder currentHolder = fourthRowAdapter.holders.get(fourthRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = true;

                } else {
                    // Down from row four hides row three and moves to card 0 of row five. Down
                    // from row five, or with no flag set, does nothing.
                    if (fourthRowFocused) {
                        thirdRowContainer.setVisibility(View.GONE);
                        fourthRowView.j0(INDEX_ZERO); // Scroll to the first item of the fourth row
                        fifthRowIndex = INDEX_ZERO;
                        fifthRowLayoutManager.smoothScrollToPosition(fifthRowView, null, fifthRowIndex);
                        if (fifthRowAdapter != null && fifthRowAdapter.holders != null) {
                            FifthRowHolder currentHolder = fifthRowAdapter.holders.get(fifthRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                        fourthRowFocused = false;
                        fifthRowFocused = true;
                    }
                    // This branch returns on its own, so the flag clear after the block only
                    // follows branches that never had row five focused.
                    return true;
                }
                fifthRowFocused = false;
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left on the slider moves one page back. This index has no clamp, and holders.get
                // returns null for a position with no recorded holder, so focus is requested only
                // for a slide that has been bound.
                if (sliderFocused) {
                    imageSlider.g();
                    sliderIndex--;
                    imageSlider.setCurrentPagePosition(sliderIndex);

                    if (sliderAdapter != null & sliderAdapter.holders != null) {
                        MRMActivity.SliderViewHolder currentHolder = sliderAdapter.holders.get(sliderIndex);
                        if (currentHolder != null) {
                            currentHolder.slideView.requestFocus();
                        }
                    }
                    sliderFocused = true;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                } else if (firstRowFocused) {
                    // Move focus left in the first row
                    firstRowIndex--;
                    // Clamp at the first card: a press at index 0 gives -1, which is raised back
                    // to 0.
                    if (firstRowIndex <= INDEX_ZERO) firstRowIndex = INDEX_ZERO;
                    firstRowLayoutManager.smoothScrollToPosition(firstRowView, null, firstRowIndex);

                    if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                        FirstRowHolder currentHolder = firstRowAdapter.holders.get(firstRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = true;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                } else if (secondRowFocused) {
                    // Move focus left in the second row
                    secondRowIndex--;
                    if (secondRowIndex <= INDEX_ZERO) secondRowIndex = INDEX_ZERO;
                    secondRowLayoutManager.smoothScrollToPosition(secondRowView, null, secondRowIndex);

                    if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                        SecondRowHolder currentHolder = secondRowAdapter.holders.get(secondRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = true;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                } else if (thirdRowFocused) {
                    thirdRowIndex--;
                    if (thirdRowIndex <= INDEX_ZERO) thirdRowIndex = INDEX_ZERO;
                    thirdRowLayoutManager.smoothScrollToPosition(thirdRowView, null, thirdRowIndex);
                    if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                        ThirdRowHolder currentHolder = thirdRowAdapter.holders.get(thirdRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = true;
                    fourthRowFocused = false;
                } else if (fourthRowFocused) {
                    fourthRowIndex--;
                    if (fourthRowIndex <= INDEX_ZERO) fourthRowIndex = INDEX_ZERO;
                    fourthRowLayoutManager.smoothScrollToPosition(fourthRowView, null, fourthRowIndex);
                    if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                        MRMActivity.FourthRowHolder currentHolder = fourthRowAdapter.holders.get(fourthRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = true;
                } else if (fifthRowFocused) {
                    // Left in row five uses the same clamp at 0 as the other rows.
                    fifthRowIndex--;
                    if (fifthRowIndex <= INDEX_ZERO) fifthRowIndex = INDEX_ZERO;
                    fifthRowLayoutManager.smoothScrollToPosition(fifthRowView, null, fifthRowIndex);
                    if (fifthRowAdapter != null && fifthRowAdapter.holders != null) {
                        FifthRowHolder currentHolder = fifthRowAdapter.holders.get(fifthRowIndex);
                        if (currentHolder != null) {
                            currentHolder.rowView.requestFocus();
                        }
                    }
                    sliderFocused = false;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                    fifthRowFocused = true;
                    // Returning here skips the shared flag clear below, so fifthRowFocused stays
                    // true.
                    return true;
                }
                // The other left branches end here, clearing a row-five flag they never set.
                fifthRowFocused = false;
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right on the slider moves one page forward. As with the left arrow, this index
                // has no clamp here.
                if (sliderFocused) {
                    imageSlider.g();
                    sliderIndex++;
                    imageSlider.setCurrentPagePosition(sliderIndex);

                    if (sliderAdapter != null & sliderAdapter.holders != null) {
                        MRMActivity.SliderViewHolder currentHolder = sliderAdapter.holders.get(sliderIndex);
                        if (currentHolder != null) {
                            currentHolder.slideView.requestFocus();
                        }
                    }
                    sliderFocused = true;
                    firstRowFocused = false;
                    secondRowFocused = false;
                    thirdRowFocused = false;
                    fourthRowFocused = false;
                } else if (firstRowFocused) {
                    // Right moves only after the row has loaded. With a count of 6 (5 fetched plus
                    // the placeholder), index 4 becomes 5, and a further press gives 6, which is
                    // clamped back to 5, so focus stays on the last card.
                    if (firstRowItemCount > 0) {
                        firstRowIndex++;
                        // Ensure firstRowIndex does not exceed the last index of the RecyclerView
                        if (firstRowIndex >= firstRowItemCount - 1) {
                            firstRowIndex = firstRowItemCount - 1;
                        }
                        firstRowLayoutManager.smoothScrollToPosition(firstRowView, null, firstRowIndex);

                        if (firstRowAdapter != null && firstRowAdapter.holders != null) {
                            FirstRowHolder currentHolder = firstRowAdapter.holders.get(firstRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = true;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                        fourthRowFocused = false;
                    }
                } else if (secondRowFocused) {
                    if (secondRowItemCount > 0) {
                        secondRowIndex++;
                        // Ensure secondRowIndex does not exceed the last index of the RecyclerView
                        if (secondRowIndex >= secondRowItemCount - 1) {
                            secondRowIndex = secondRowItemCount - 1;
                        }
                        secondRowLayoutManager.smoothScrollToPosition(secondRowView, null, secondRowIndex);

                        if (secondRowAdapter != null && secondRowAdapter.holders != null) {
                            SecondRowHolder currentHolder = secondRowAdapter.holders.get(secondRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = true;
                        thirdRowFocused = false;
                        fourthRowFocused = false;
                    }
                } else if (thirdRowFocused) {
                    if (thirdRowItemCount > 0) {
                        thirdRowIndex++;
                        if (thirdRowIndex >= thirdRowItemCount - 1) {
                            thirdRowIndex = thirdRowItemCount - 1;
                        }
                        thirdRowLayoutManager.smoothScrollToPosition(thirdRowView, null, thirdRowIndex);
                        if (thirdRowAdapter != null && thirdRowAdapter.holders != null) {
                            ThirdRowHolder currentHolder = thirdRowAdapter.holders.get(thirdRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = true;
                        fourthRowFocused = false;
                    }
                } else if (fourthRowFocused) {
                    if (fourthRowItemCount > 0) {
                        fourthRowIndex++;
                        if (fourthRowIndex >= fourthRowItemCount - 1) {
                            fourthRowIndex = fourthRowItemCount - 1;
                        }
                        fourthRowLayoutManager.smoothScrollToPosition(fourthRowView, null, fourthRowIndex);
                        if (fourthRowAdapter != null && fourthRowAdapter.holders != null) {
                            MRMActivity.FourthRowHolder currentHolder = fourthRowAdapter.holders.get(fourthRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                        fourthRowFocused = true;
                    }
                } else if (fifthRowFocused) {
                    // Right in row five follows the same clamp as the other rows, using
                    // fifthRowItemCount.
                    if (fifthRowItemCount > 0) {
                        fifthRowIndex++;
                        if (fifthRowIndex >= fifthRowItemCount - 1) {
                            fifthRowIndex = fifthRowItemCount - 1;
                        }
                        fifthRowLayoutManager.smoothScrollToPosition(fifthRowView, null, fifthRowIndex);
                        if (fifthRowAdapter != null && fifthRowAdapter.holders != null) {
                            FifthRowHolder currentHolder = fifthRowAdapter.holders.get(fifthRowIndex);
                            if (currentHolder != null) {
                                currentHolder.rowView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        firstRowFocused = false;
                        secondRowFocused = false;
                        thirdRowFocused = false;
                        fourthRowFocused = false;
                        fifthRowFocused = true;
                    }
                    // Returning here keeps fifthRowFocused true, because the shared clear below is
                    // skipped.
                    return true;
                }
                fifthRowFocused = false;
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Back finishes only this activity and is consumed, so the default back handling
                // never runs.
                finish();
                return true;

            default:
                return super.dispatchKeyEvent(paramKeyEvent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed to the superclass, and its
        // result is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detaching here means binding changes are not acted on while the activity is in the
        // background. Setting sessionRef to null lets the next checkDeviceBinding skip the removal
        // step.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The VPN check repeats on every resume, so a VPN connected while the app was away ends
        // this screen on return. storageHelper is replaced with a new instance before the check.
        if (!AppConfig.vpnAllowed) {
            storageHelper = new FirebaseHelper(MRMActivity.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(MRMActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Reattaches the binding listener removed in onPause. This also runs after the VPN
        // redirect above has been started.
        checkDeviceBinding();
    }



    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the currentUser read there decides this: a signed-in
        // user is reloaded, and a null user is sent to LoginActivity with the task's activities
        // finished.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(MRMActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        // Called on every start, after the user check, whichever branch was taken.
        storageHelper.observeUserSetting();
    }

}
