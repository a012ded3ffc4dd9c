/*
 * Builds a remote-controlled series browser: an image slider on top and three horizontal rows,
 * each filled from a paged JSON feed named in the launching intent. onCreate first gates entry
 * (rooted device, disallowed VPN, device verification, account expiry), and only a fully valid
 * start wires the views and starts the slider and row loads. Each row loader creates its list,
 * adapter and scroll listener on page 1, then appends later pages into the same list the adapter
 * holds. Arrow keys move focus across slider and rows through four boolean flags and per-row
 * indices, while a database listener checks whether the account is bound to this device.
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
import android.widget.RelativeLayout;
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

import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.CardFocusRunnable;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import unnamed.FirebaseHelper;
import unnamed.FocusRequestRunnable;
import unnamed.SliderTransform;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.ItemFocusRunnable;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

/**
 * State for the slider and the three rows lives in parallel field groups (first, second, third),
 * and each loader, adapter and key branch touches only its own group, so a change to one row
 * usually has to be repeated for the other two.
 */
public class Global3SeriesActivity extends BaseActivity {

    /**
     * Assigned only on the valid-account path of onCreate; on every other path it stays null,
     * which makes checkUserSession attach nothing and onStart redirect to login.
     */
    public FirebaseUser currentUser;

    public DeviceIdProvider deviceIdProvider;
    /**
     * Passed to every DatabaseHelper decrypt, sign and read call; created in onCreate after the
     * root check and created again in onResume when VPNs are disallowed.
     */
    public FirebaseHelper deviceGuard;
    /**
     * Shared by the three row loaders; loadSliderItems replaces it with a fresh instance, and the
     * row loads started after that call use the new one.
     */
    public VolleyRequester apiClient;
    /**
     * Time in milliseconds of the last accepted right-key move in any row; one value is shared by
     * all three rows.
     */
    public long lastKeyTime = 0;
    /**
     * Minimum gap between accepted right-key moves in a row: a press 100 ms after the last
     * accepted one is swallowed, while one 150 ms or more later moves.
     */
    private static final long MOVE_DELAY_MS = 150;

    /**
     * Compared in checkUserSession with the device id stored for the account; set in onCreate only
     * after device verification passes.
     */
    public String androidId;
    /**
     * Read from Prefs on the valid-account path and placed at the front of every feed path.
     */
    public String sessionKey;
    /**
     * Spinner started in onCreate; the down move out of row one hides it and the up move back to
     * the slider restarts it.
     */
    public ImageView loadingIcon;
    public Animation loadingAnimation;

    // ─── SOURCES ──────────────────────────────────────────────────────────
    public String mainSourceName;
    /**
     * When null the slider falls back to source1; when both are null no slider request starts and
     * sliderCount stays 0.
     */
    public String sliderSource;
    /**
     * Each pair is a row title and the feed segment appended to the session prefix; a null segment
     * leaves that row unloaded, with its list, adapter and layout manager still null.
     */
    public String source1Name, source1;
    public String source2Name, source2;
    public String source3Name, source3;

    // ─── ROWS ─────────────────────────────────────────────────────────────
    public RelativeLayout topSourceRow, bottomSourceRow;
    /**
     * Assigned in the page-1 branch of each loader, so a row whose source is null keeps a null
     * list.
     */
    public CenteringRecyclerView firstSourceList, secondSourceList, thirdSourceList;
    /**
     * Placeholders shown while a row's first page loads; they are hidden on the first successful
     * page 1 or on any request error.
     */
    public ShimmerRecyclerView firstSourceShimmer, secondSourceShimmer, thirdSourceShimmer;

    // ─── ADAPTERS ─────────────────────────────────────────────────────────
    public FirstSourceAdapter firstSourceAdapter;
    public SecondSourceAdapter secondSourceAdapter;
    public ThirdSourceAdapter thirdSourceAdapter;

    // ─── DATA ─────────────────────────────────────────────────────────────
    public ArrayList<SeriesMetadata> firstSourceItems, secondSourceItems, thirdSourceItems, sliderItems;

    // ─── SLIDER ───────────────────────────────────────────────────────────
    public SliderAdapter sliderAdapter;
    /**
     * Looked up in loadSliderItems and again at the end of the valid path of onCreate, so it is
     * non-null there even when no slider feed is requested.
     */
    public SliderView sliderView;
    public ShimmerFrameLayout sliderShimmer;

    // ─── PAGINATION + COUNT ───────────────────────────────────────────────
    public int firstSourcePage = 1, secondSourcePage = 1, thirdSourcePage = 1;
    /**
     * Row counts bound right-key moves, since the index stops at count - 1. On page 1 each is set
     * to the parsed item count plus one, matching the View All entry added next; later pages set
     * it to the list size. sliderCount bounds slider moves the same way.
     */
    public int firstSourceCount, secondSourceCount, thirdSourceCount, sliderCount;
    /**
     * True while a page request for that row is in flight, so its scroll listener cannot start an
     * overlapping request; every callback outcome clears it.
     */
    public boolean firstSourceLoading = false, secondSourceLoading = false, thirdSourceLoading = false;
    /**
     * Start true so the first scroll near the end of page 1 can request page 2; cleared once a
     * response says there is nothing more.
     */
    public boolean firstSourceHasMore = true, secondSourceHasMore = true, thirdSourceHasMore = true;

    // ─── FOCUS STATE ──────────────────────────────────────────────────────
    public boolean sliderFocused = false;
    /**
     * With sliderFocused these flags mark where focus is; every arrow branch that runs sets
     * exactly one of the four to true.
     */
    public boolean firstListFocused = false;
    public boolean secondListFocused = false;
    public boolean thirdListFocused = false;
    /**
     * Current card per row; reset to DEFAULT_INDEX whenever focus enters a row by an up or down
     * move, and clamped by left and right moves.
     */
    public int firstSourceIndex = 0, secondSourceIndex = 0, thirdSourceIndex = 0;
    /**
     * Reset to DEFAULT_INDEX when focus comes up from row one; moving down from the slider resets
     * the page position but not this field.
     */
    public int sliderIndex = 0;

    /**
     * Clicked on DPAD_CENTER or ENTER; while it is null those keys are consumed with no effect.
     */
    public View focusedButton;
    /**
     * Index every vertical move returns to, and the lower bound for left moves.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept so the key handler can call smoothScrollToPosition; each stays null until that row's
     * page 1 starts loading, which the down-key guards test.
     */
    public LinearLayoutManager firstSourceLayout, secondSourceLayout, thirdSourceLayout;
    /**
     * One flag for all slides: it records whether some slide last started its plot marquee.
     */
    public boolean marqueeActive = false;
    /**
     * Reference and listener currently attached by checkUserSession, kept so the listener can be
     * removed in onPause and before attaching a new one.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global3_series);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        // The root check comes first, so a rooted device never reaches the database or network
        // code below.
        RootDetector checker = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();

        if (checker.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            // CLEAR_TASK together with finishAffinity leaves only the new screen, so Back cannot
            // return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            deviceGuard = new FirebaseHelper(this);
            // Skipped entirely when AppConfig.vpnAllowed is true.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String deviceId = deviceIdProvider.getDeviceId(this);
                String natValue = AppConfig.natValue;
                // A device rejected by verifyDevice just finishes the task, without any
                // explanatory screen.
                if (DatabaseHelper.verifyDevice(deviceGuard, natValue, deviceId)) {
                    // currentUser is still null at this point, since it is assigned a few lines
                    // below, so this call attaches nothing; the listener is attached by the call
                    // in onResume.
                    checkUserSession();
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // The expiry is stored as text holding whole seconds and compared with the
                    // clock in seconds: an expiry of 5000 passes while the clock reads 4999 and
                    // fails from 5000 on. A non-numeric value makes parseLong throw
                    // NumberFormatException.
                    Prefs prefs = Prefs.getInstance(this);
                    // Account still valid: build the screen
                    if (Long.parseLong(prefs.getAccountExpiry()) > System.currentTimeMillis() / 1000) {
                        // Firebase is initialised before FirebaseAuth.getInstance is called below.
                        FirebaseApp.initializeApp(this);

                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        sessionKey = Prefs.getInstance(this).getSValue();

                        // Replaced again inside loadSliderItems whenever a slider feed is
                        // requested.
                        apiClient = new VolleyRequester(this);

                        loadingIcon = findViewById(R.id.global3_series__loading_icon);
                        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_slider);
                        loadingIcon.startAnimation(loadingAnimation);

                        Intent intent = getIntent();
                        // Extras are keyed by slot; a missing extra stays null and disables that
                        // slot's load below.
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource   = intent.getStringExtra("slider_source");
                        source1Name    = intent.getStringExtra("1_source_name");
                        source1        = intent.getStringExtra("1_source");
                        source2Name    = intent.getStringExtra("2_source_name");
                        source2        = intent.getStringExtra("2_source");
                        source3Name    = intent.getStringExtra("3_source_name");
                        source3        = intent.getStringExtra("3_source");

                        TextView mainSourceTextView = findViewById(R.id.global3_series__head_linear_layout_main_source_name_view);
                        // A null or empty main name shows the default title, while the row headers
                        // below only test for null, so an empty row name shows a blank header.
                        mainSourceTextView.setText((mainSourceName == null || mainSourceName.isEmpty()) ? "Series" : mainSourceName);

                        TextView source1Header = findViewById(R.id.series3_button1_textView);
                        if (source1Header != null) source1Header.setText(source1Name != null ? source1Name : "Source 1");

                        TextView source2Header = findViewById(R.id.series3_button2_textView);
                        if (source2Header != null) source2Header.setText(source2Name != null ? source2Name : "Source 2");

                        TextView source3Header = findViewById(R.id.series3_button3_textView);
                        if (source3Header != null) source3Header.setText(source3Name != null ? source3Name : "Source 3");

                        topSourceRow    = findViewById(R.id.global3_series__linear_layout_one);
                        RelativeLayout middleSourceRow = findViewById(R.id.global3_series__linear_layout_two);
                        bottomSourceRow = findViewById(R.id.global3_series__linear_layout_three);

                        firstSourceShimmer  = findViewById(R.id.global3_series__first_recyclerview_shimmer);
                        secondSourceShimmer = findViewById(R.id.global3_series__second_recyclerview_shimmer);
                        thirdSourceShimmer  = findViewById(R.id.global3_series__third_recyclerview_shimmer);

                        // The slider uses its own source when one is given, otherwise the first
                        // page of source 1. sliderView is assigned inside loadSliderItems, and
                        // looked up again at the end of this block for when neither of these two
                        // branches has run.
                        if (sliderSource != null) {
                            // The path is the session key, then a segment appendDecrypted derives
                            // from a fixed string, then the source; the slider asks for page 1
                            // with limit 10 and then gets a second derived segment and the token
                            // from buildToken.
                            StringBuilder apiPath = new StringBuilder();
                            apiPath.append(sessionKey);
                            DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", apiPath);
                            StringBuilder slider3api = DatabaseHelper.newBuilder(UrlBuilder.concat(apiPath, sliderSource, "&page=1&limit=10"));
                            DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", slider3api);
                            loadSliderItems(slider3api.append(FirebaseHelper.buildToken()).toString());
                        } else if (source1 != null) {
                            StringBuilder apiPath = new StringBuilder();
                            apiPath.append(sessionKey);
                            DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", apiPath);
                            StringBuilder slider3api = DatabaseHelper.newBuilder(UrlBuilder.concat(apiPath, source1, "&page=1&limit=10"));
                            DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", slider3api);
                            loadSliderItems(slider3api.append(FirebaseHelper.buildToken()).toString());
                        }

                        // Each row loader gets the unpaged base path; it adds page and limit
                        // itself and keeps the base for later pages in its scroll listener.
                        if (source1 != null) {
                            StringBuilder apiPath = new StringBuilder();
                            apiPath.append(sessionKey);
                            DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", apiPath);
                            loadFirstSourcePage(1, apiPath.append(source1).toString());
                        }

                        if (source2 != null) {
                            StringBuilder apiPath = new StringBuilder();
                            apiPath.append(sessionKey);
                            DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", apiPath);
                            loadSecondSourcePage(1, apiPath.append(source2).toString());
                        }

                        if (source3 != null) {
                            StringBuilder apiPath = new StringBuilder();
                            apiPath.append(sessionKey);
                            DatabaseHelper.appendDecrypted(deviceGuard, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", apiPath);
                            loadThirdSourcePage(1, apiPath.append(source3).toString());
                        }

                        // Focus starts on the slider, matching sliderFocused, which the key
                        // handler reads first.
                        sliderView = findViewById(R.id.global3_series__head_linear_layout_main_imageSlider);
                        sliderFocused = true;
                        sliderView.requestFocus();
                    } else {
                        // Expired account: the status child under the user's entry is set to
                        // inactive, the same DisabledRedirect handler runs on both success and
                        // failure of the write, and none of the views or loads above are set up.
                        Prefs.getInstance(this);
                        DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        String statusKey = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(deviceGuard, statusKey, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }

        // Runs on every path through onCreate, including those that have already called
        // finishAffinity.
        ActivityCallback listener = new ActivityCallback(this);
        ListenerRegistry.register(this, listener);
    }

    /**
     * Builds the slider and its adapter over an empty list, then fills that list from one request;
     * the adapter holds the same list object, so parsed items appear after notifyDataSetChanged.
     * On a parse failure, the items added before the bad entry stay in the list, but neither
     * notifyDataSetChanged nor setVisibility runs.
     */
    public final void loadSliderItems(String url) {
        sliderShimmer = findViewById(R.id.global3_series__head_linear_layout_main_slider_shimmer);
        sliderItems = DatabaseHelper.createList(sliderShimmer, 0);
        // Replaces the instance made in onCreate; the row loaders started after this call use this
        // one.
        apiClient = new VolleyRequester(this);
        sliderView = findViewById(R.id.global3_series__head_linear_layout_main_imageSlider);
        // The adapter stores the sliderItems reference itself, so items appended in onSuccess are
        // what getCount reports.
        sliderAdapter = new SliderAdapter(sliderItems);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // sliderIndex is not changed by auto-cycling, so it can differ from the page shown until
        // an arrow key sets the position again.
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();
        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("data");
                    // The i < 10 bound caps the slider at ten entries even if the feed returns
                    // more than the requested limit.
                    for (int i = 0; i < data.length() && i < 10; i++) {
                        JSONObject obj = data.getJSONObject(i);
                        SeriesMetadata item = new SeriesMetadata();
                        // A non-empty sliderSource is stamped on every item; when the slider fell
                        // back to source1, sliderSource is null and each item keeps its own source
                        // field.
                        item.setSource(sliderSource != null && !sliderSource.isEmpty() ? sliderSource : obj.optString("source"));
                        item.setContent_type(obj.optString("type"));
                        item.setSeries_id(obj.optString("series_id"));

                        // optString yields an empty string for a missing key, hence the isEmpty
                        // tests. The season id falls back to the first entry of the seasons array,
                        // then to series_id: an item with series_id 7 and an empty seasons array
                        // gets season id 7.
                        String seasonId = obj.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = obj.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                JSONObject firstSeason = seasons.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) seasonId = obj.optString("series_id");
                        item.setSeason_id(seasonId);

                        item.setName(obj.optString("name"));
                        item.setLogo(obj.optString("logo"));
                        item.setLogo_h(obj.optString("logo_h"));
                        item.setPlot(obj.optString("plot"));
                        item.setYg(obj.optString("yg"));
                        item.setCast(obj.optString("cast"));
                        item.setDirector(obj.optString("director"));
                        sliderItems.add(item);
                        // Updated per item, so sliderCount equals the list size even when a later
                        // entry throws.
                        sliderCount = sliderItems.size();
                    }
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both a full parse and a caught parse error.
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }
            @Override
            public void onError(String error) {
                // On a failed request the slider stays empty and sliderCount stays 0, which keeps
                // the down key from leaving the slider.
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }
        });
    }

    /**
     * Requests one page of 50 items for row one and appends it to firstSourceItems. Page 1 also
     * creates the list, adapter, layout manager and the scroll listener that requests later pages
     * with the same baseUrl, so page 1 must be requested only once per row.
     */
    public final void loadFirstSourcePage(int page, String baseUrl) {
        // Set before the request so the scroll listener cannot start an overlapping one.
        firstSourceLoading = true;
        // Page 3 gives baseUrl followed by &page=3&limit=50.
        String pageUrl = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");

        if (page == 1) {
            // A fresh list, held by reference by the new adapter; later pages only append to it.
            firstSourceItems = new ArrayList<>();
            firstSourceList = findViewById(R.id.global3_series__first_recycler_view);
            firstSourceAdapter = new FirstSourceAdapter(firstSourceItems);
            // horizontal
            firstSourceLayout = new LinearLayoutManager(this, 0, false);
            firstSourceList.setLayoutManager(firstSourceLayout);
            firstSourceList.setAdapter(firstSourceAdapter);
            firstSourceShimmer.o0();
            firstSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Prefetch starts once lm.findLastVisibleItemPosition() comes within 20 of the end of the loaded list:
                    // with 51 items that is 31 or more. firstSourcePage is incremented before the
                    // call, so it always holds the page last requested.
                    if (lm != null && lm.findLastVisibleItemPosition() >= firstSourceItems.size() - 20
                            && !firstSourceLoading && firstSourceHasMore) {
                        firstSourceLoading = true;
                        loadFirstSourcePage(++firstSourcePage, baseUrl);
                    }
                }
            });
        }

        // The second derived segment is appended before signing, so buildSignedUrl receives the
        // full page URL including it.
        StringBuilder secure = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", secure);
        String finalUrl = DatabaseHelper.buildSignedUrl(deviceGuard, secure);

        apiClient.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A response without a data array is treated as an empty page, not as an
                    // error.
                    JSONArray data = response.optJSONArray("data");
                    JSONArray finalData = data != null ? data : new JSONArray();
                    // Size before appending, used as the start position for
                    // notifyItemRangeInserted on later pages.
                    int prev = firstSourceItems.size();
                    for (int i = 0; i < finalData.length(); i++) {
                        JSONObject obj = finalData.getJSONObject(i);
                        SeriesMetadata item = new SeriesMetadata();
                        // A non-empty source1 is stamped on every item, overriding the item's own
                        // source field.
                        item.setSource(source1 != null && !source1.isEmpty() ? source1 : obj.optString("source"));
                        item.setContent_type(obj.optString("type"));
                        item.setSeries_id(obj.optString("series_id"));

                        // Same season fallback as the slider: season_id, then the first seasons
                        // entry, then series_id.
                        String seasonId = obj.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = obj.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                JSONObject firstSeason = seasons.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) seasonId = obj.optString("series_id");
                        item.setSeason_id(seasonId);

                        item.setName(obj.optString("name"));
                        item.setLogo(obj.optString("logo"));
                        item.setLogo_h(obj.optString("logo_h"));
                        item.setPlot(obj.optString("plot"));
                        item.setYg(obj.optString("yg"));
                        item.setCast(obj.optString("cast"));
                        item.setDirector(obj.optString("director"));
                        firstSourceItems.add(item);
                    }
                    // Page 1 inserts View All at position 0 after parsing and refreshes the whole
                    // list, since every position shifts by one: 50 parsed items become 51, with
                    // the first feed item now at position 1.
                    if (page == 1) {
                        firstSourceCount = firstSourceItems.size() + 1;
                        addViewAllEntry(Global3SeriesActivity.this, firstSourceItems);
                        firstSourceAdapter.notifyDataSetChanged();
                        firstSourceShimmer.hideShimmerAdapter();
                    } else {
                        // Later pages announce only the new range: with 51 items and 50 new ones,
                        // positions 51 to 100 are inserted and the count becomes 101.
                        firstSourceCount = firstSourceItems.size();
                        firstSourceAdapter.notifyItemRangeInserted(prev, finalData.length());
                    }
                    // The feed's hasMore flag wins when present, then total, then whether this
                    // page had any items. With total 120, page 2 gives 100 < 120, so more; page 3
                    // gives 150 < 120, so no more. The total test reads firstSourcePage, which the
                    // scroll listener has already advanced to the page being parsed.
                    if (response.has("hasMore"))
                        firstSourceHasMore = response.optBoolean("hasMore", false);
                    else if (response.has("total"))
                        firstSourceHasMore = ((long) firstSourcePage * 50L) < response.optInt("total", 0);
                    else
                        firstSourceHasMore = finalData.length() > 0;
                    firstSourceLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error leaves hasMore and the page counter as they were, so the next
                    // scroll near the end requests the page after this one.
                    firstSourceLoading = false;
                }
            }
            @Override
            public void onError(String error) {
                firstSourceLoading = false;
                // A failure on page 4 sets firstSourcePage back to 3, and the listener's
                // pre-increment then asks for page 4 again on the next scroll.
                if (page > 1) firstSourcePage = page - 1;
                // The loading flag, the page counter and the shimmer are reset here.
                if (firstSourceShimmer != null) firstSourceShimmer.hideShimmerAdapter();
            }
        });
    }

    /**
     * Mirror of loadFirstSourcePage for row two: same page size, prefetch distance, View All
     * insertion and hasMore rules, working on the second-row fields and source2.
     */
    public final void loadSecondSourcePage(int page, String baseUrl) {
        secondSourceLoading = true;
        String pageUrl = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");

        if (page == 1) {
            secondSourceItems = new ArrayList<>();
            secondSourceList = findViewById(R.id.global3_series__second_recycler_view);
            secondSourceAdapter = new SecondSourceAdapter(secondSourceItems);
            // horizontal
            secondSourceLayout = new LinearLayoutManager(this, 0, false);
            secondSourceList.setLayoutManager(secondSourceLayout);
            secondSourceList.setAdapter(secondSourceAdapter);
            secondSourceShimmer.o0();
            secondSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Prefetch starts when the last visible position is within 20 of the list end,
                    // as in row one.
                    if (lm != null && lm.findLastVisibleItemPosition() >= secondSourceItems.size() - 20
                            && !secondSourceLoading && secondSourceHasMore) {
                        secondSourceLoading = true;
                        loadSecondSourcePage(++secondSourcePage, baseUrl);
                    }
                }
            });
        }

        StringBuilder secure = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", secure);
        String finalUrl = DatabaseHelper.buildSignedUrl(deviceGuard, secure);

        apiClient.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray data = response.optJSONArray("data");
                    JSONArray finalData = data != null ? data : new JSONArray();
                    int prev = secondSourceItems.size();
                    for (int i = 0; i < finalData.length(); i++) {
                        JSONObject obj = finalData.getJSONObject(i);
                        SeriesMetadata item = new SeriesMetadata();
                        // A non-empty source2 overrides each item's own source field.
                        item.setSource(source2 != null && !source2.isEmpty() ? source2 : obj.optString("source"));
                        item.setContent_type(obj.optString("type"));
                        item.setSeries_id(obj.optString("series_id"));

                        String seasonId = obj.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = obj.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                JSONObject firstSeason = seasons.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) seasonId = obj.optString("series_id");
                        item.setSeason_id(seasonId);

                        item.setName(obj.optString("name"));
                        item.setLogo(obj.optString("logo"));
                        item.setLogo_h(obj.optString("logo_h"));
                        item.setPlot(obj.optString("plot"));
                        item.setYg(obj.optString("yg"));
                        item.setCast(obj.optString("cast"));
                        item.setDirector(obj.optString("director"));
                        secondSourceItems.add(item);
                    }
                    if (page == 1) {
                        // The count includes the View All entry inserted at position 0 on the next
                        // line.
                        secondSourceCount = secondSourceItems.size() + 1;
                        addViewAllEntry(Global3SeriesActivity.this, secondSourceItems);
                        secondSourceAdapter.notifyDataSetChanged();
                        secondSourceShimmer.hideShimmerAdapter();
                    } else {
                        secondSourceCount = secondSourceItems.size();
                        secondSourceAdapter.notifyItemRangeInserted(prev, finalData.length());
                    }
                    // Same hasMore order as row one, with the total test using secondSourcePage.
                    if (response.has("hasMore"))
                        secondSourceHasMore = response.optBoolean("hasMore", false);
                    else if (response.has("total"))
                        secondSourceHasMore = ((long) secondSourcePage * 50L) < response.optInt("total", 0);
                    else
                        secondSourceHasMore = finalData.length() > 0;
                    secondSourceLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    secondSourceLoading = false;
                }
            }
            @Override
            public void onError(String error) {
                secondSourceLoading = false;
                // Going back one page lets the next scroll near the end request the failed page
                // again.
                if (page > 1) secondSourcePage = page - 1;
                if (secondSourceShimmer != null) secondSourceShimmer.hideShimmerAdapter();
            }
        });
    }

    /**
     * Mirror of loadFirstSourcePage for row three, working on the third-row fields and source3.
     */
    public final void loadThirdSourcePage(int page, String baseUrl) {
        thirdSourceLoading = true;
        String pageUrl = UrlBuilder.concat(baseUrl, "&page=", page, "&limit=50");

        if (page == 1) {
            thirdSourceItems = new ArrayList<>();
            thirdSourceList = findViewById(R.id.global3_series__third_recycler_view);
            thirdSourceAdapter = new ThirdSourceAdapter(thirdSourceItems);
            // horizontal
            thirdSourceLayout = new LinearLayoutManager(this, 0, false);
            thirdSourceList.setLayoutManager(thirdSourceLayout);
            thirdSourceList.setAdapter(thirdSourceAdapter);
            thirdSourceShimmer.o0();
            thirdSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Same prefetch rule as the other rows: within 20 positions of the end, no
                    // request in flight, and more pages expected.
                    if (lm != null && lm.findLastVisibleItemPosition() >= thirdSourceItems.size() - 20
                            && !thirdSourceLoading && thirdSourceHasMore) {
                        thirdSourceLoading = true;
                        loadThirdSourcePage(++thirdSourcePage, baseUrl);
                    }
                }
            });
        }

        StringBuilder secure = DatabaseHelper.newBuilder(pageUrl);
        DatabaseHelper.appendDecrypted(deviceGuard, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", secure);
        String finalUrl = DatabaseHelper.buildSignedUrl(deviceGuard, secure);

        apiClient.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray data = response.optJSONArray("data");
                    JSONArray finalData = data != null ? data : new JSONArray();
                    int prev = thirdSourceItems.size();
                    for (int i = 0; i < finalData.length(); i++) {
                        JSONObject obj = finalData.getJSONObject(i);
                        SeriesMetadata item = new SeriesMetadata();
                        // A non-empty source3 overrides each item's own source field.
                        item.setSource(source3 != null && !source3.isEmpty() ? source3 : obj.optString("source"));
                        item.setContent_type(obj.optString("type"));
                        item.setSeries_id(obj.optString("series_id"));

                        String seasonId = obj.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasons = obj.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                JSONObject firstSeason = seasons.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) seasonId = obj.optString("series_id");
                        item.setSeason_id(seasonId);

                        item.setName(obj.optString("name"));
                        item.setLogo(obj.optString("logo"));
                        item.setLogo_h(obj.optString("logo_h"));
                        item.setPlot(obj.optString("plot"));
                        item.setYg(obj.optString("yg"));
                        item.setCast(obj.optString("cast"));
                        item.setDirector(obj.optString("director"));
                        thirdSourceItems.add(item);
                    }
                    if (page == 1) {
                        // The count includes the View All entry inserted at position 0 on the next
                        // line.
                        thirdSourceCount = thirdSourceItems.size() + 1;
                        addViewAllEntry(Global3SeriesActivity.this, thirdSourceItems);
                        thirdSourceAdapter.notifyDataSetChanged();
                        thirdSourceShimmer.hideShimmerAdapter();
                    } else {
                        thirdSourceCount = thirdSourceItems.size();
                        thirdSourceAdapter.notifyItemRangeInserted(prev, finalData.length());
                    }
                    // Same hasMore order as row one, with the total test using thirdSourcePage.
                    if (response.has("hasMore"))
                        thirdSourceHasMore = response.optBoolean("hasMore", false);
                    else if (response.has("total"))
                        thirdSourceHasMore = ((long) thirdSourcePage * 50L) < response.optInt("total", 0);
                    else
                        thirdSourceHasMore = finalData.length() > 0;
                    thirdSourceLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    thirdSourceLoading = false;
                }
            }
            @Override
            public void onError(String error) {
                thirdSourceLoading = false;
                // Going back one page lets the next scroll near the end request the failed page
                // again.
                if (page > 1) thirdSourcePage = page - 1;
                if (thirdSourceShimmer != null) thirdSourceShimmer.hideShimmerAdapter();
            }
        });
    }

    /**
     * Inserts a placeholder card named View All at the front of a non-empty list, unless the first
     * item already has that name, so a second call on the same list adds nothing. Its text fields
     * are set to empty strings rather than left unset, and an empty list gets no View All card.
     */
    public static void addViewAllEntry(Global3SeriesActivity activity, ArrayList<SeriesMetadata> items) {
        if (items.size() > 0
                && (items.get(0).getName() == null || !items.get(0).getName().equals("View All"))) {
            SeriesMetadata viewAll = new SeriesMetadata();
            viewAll.setSource("");
            viewAll.setContent_type("");
            viewAll.setSeason_id("");
            viewAll.setName("View All");
            viewAll.setLogo("https://i.imgur.com/ECzOUXl.png");
            viewAll.setLogo_h("");
            viewAll.setPlot("");
            viewAll.setYg("");
            viewAll.setCast("");
            viewAll.setDirector("");
            items.add(0, viewAll);
        }
    }

    // Slider Adapter
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final Global3SeriesActivity activity = Global3SeriesActivity.this;
        /**
         * Maps each slide position to its bound holder; the key handler looks up sliderIndex here
         * to focus a card, and an unbound position gives null, which the handler checks.
         */
        public final SparseArray<SliderViewHolder> viewHolders = new SparseArray<>();
        /**
         * The same list object as sliderItems, so items added in loadSliderItems are counted and
         * bound here.
         */
        public final List<SeriesMetadata> items;

        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder holder, int position) {
            // Binds one slide: focus and click listeners, wide logo, title, year and genre line,
            // and plot, then records the holder by position.
            SliderViewHolder viewHolder = (SliderViewHolder) holder;
            SeriesMetadata item = items.get(position);
            viewHolder.cardView.setOnFocusChangeListener(new Global3FocusListener2(this, viewHolder));
            View cardView = viewHolder.cardView;
            cardView.setTag(position);
            cardView.setOnClickListener(new SeriesEpiClickListener(item));

            ImageView logoImage = cardView.findViewById(R.id.series3_main_slider_image);
            // Glide is bound to the application context, so these loads are not tied to this
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(items.get(position).getLogo_h()).into(logoImage);
            TextView titleText = cardView.findViewById(R.id.series3_main_slider_title);
            titleText.setText(items.get(position).getName());
            TextView yearGenreText = cardView.findViewById(R.id.series3_main_slider_year);
            yearGenreText.setText(items.get(position).getYg());
            VerticalMarqueeTextView plotText = cardView.findViewById(R.id.series3_main_slider_plot);
            plotText.setText(items.get(position).getPlot());

            // Long plots scroll vertically
            if (plotText.getLayout() != null) {
                // This runs only once the plot view has a layout. More than eight lines starts the
                // vertical marquee; a shorter plot stops it only when marqueeActive is set, and
                // that flag is shared by all slides.
                if (plotText.getLineCount() > 8) {
                    plotText.startMarquee();
                    marqueeActive = true;
                } else if (marqueeActive) {
                    plotText.stopMarquee();
                    marqueeActive = false;
                }
            }

            // A rebind of the same position overwrites the earlier entry.
            viewHolders.put(position, viewHolder);
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = DatabaseHelper.inflate(parent, R.layout.series_main_slider_cardview, parent, false);
            SliderViewHolder viewHolder = new SliderViewHolder(view);
            // cardView is the inflated root, the same view passed to the holder as itemView.
            viewHolder.cardView = view;
            return viewHolder;
        }
    }

    /**
     * Keeps the slide's root in cardView, which the adapter and the key handler use to reach the
     * card.
     */
    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View cardView;
        public SliderViewHolder(View itemView) { super(itemView); }
    }

    // ─── ADAPTERS + VIEWHOLDERS ───────────────────────────────────────────
    public final class FirstSourceAdapter extends RecyclerView.Adapter {
        public final Global3SeriesActivity activity = Global3SeriesActivity.this;
        /**
         * items and sourceItems are both the list passed in, which is firstSourceItems itself, so
         * either branch in getItemCount reads the same list.
         */
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public Context context;
        /**
         * Always "seriesHome" from the constructor, so onCreateViewHolder always inflates
         * series_home_list_seekbar_item.
         */
        public final String layoutKey;
        /**
         * Filled on each bind; a later bind at the same position replaces the entry.
         */
        public final SparseArray<FirstSourceViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public FirstSourceAdapter(ArrayList<SeriesMetadata> sourceItems) {
            this.sourceItems = sourceItems;
            this.items = sourceItems;
            this.layoutKey = "seriesHome";
        }

        @Override public final int getItemCount() { return items == null ? sourceItems.size() : items.size(); }

        @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FirstSourceViewHolder viewHolder = (FirstSourceViewHolder) holder;
            // The item is looked up through viewHolder.getAdapterPosition(), while the tag, the focus listener and
            // the holder map use position.
            SeriesMetadata item = items.get(viewHolder.getAdapterPosition());
            View cardView = viewHolder.rootView;
            int pos = position;
            cardView.setOnFocusChangeListener(new Global3FocusListener3(this, viewHolder, pos));
            cardView.setTag(position);
            cardView.setOnClickListener(new Global3ItemClickListener(this, viewHolder, item));

            ImageView logoImage = cardView.findViewById(R.id.series_home_logoimage);
            // Falls back to the detailImage id when the inflated layout has no series logo view.
            if (logoImage == null) logoImage = cardView.findViewById(R.id.detailImage);
            // context was set in onCreateViewHolder, which runs before a holder is first bound.
            RequestManager requests = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(items.get(viewHolder.getAdapterPosition()), requests, logoImage);
            viewHolders.put(position, viewHolder);

            // Every bind replays the slide-in animation, including rebinds when a card scrolls
            // back into view.
            Animation slideIn = AnimationUtils.loadAnimation(cardView.getContext(), R.anim.slide_in_bottom);
            cardView.startAnimation(slideIn);
        }

        @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = layoutKey.equals("seriesHome") ? R.layout.series_home_list_seekbar_item
                    : layoutKey.equals("EtvWin SeriesHome") ? R.layout.series_home_list_normal_item
                    : R.layout.series_home_list_scroller_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            // Stored for the Glide call in onBindViewHolder; each new holder overwrites it with
            // its parent's context.
            context = parent.getContext();
            FirstSourceViewHolder viewHolder = new FirstSourceViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Same as FirstSourceAdapter but over secondSourceItems, with its own focus and click helper
     * classes.
     */
    public final class SecondSourceAdapter extends RecyclerView.Adapter {
        public final Global3SeriesActivity activity = Global3SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public Context context;
        public final String layoutKey;
        public final SparseArray<SecondSourceViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public SecondSourceAdapter(ArrayList<SeriesMetadata> sourceItems) {
            this.sourceItems = sourceItems;
            this.items = sourceItems;
            this.layoutKey = "seriesHome";
        }

        @Override public final int getItemCount() { return items == null ? sourceItems.size() : items.size(); }

        @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SecondSourceViewHolder viewHolder = (SecondSourceViewHolder) holder;
            SeriesMetadata item = items.get(viewHolder.getAdapterPosition());
            View cardView = viewHolder.rootView;
            int pos = position;
            cardView.setOnFocusChangeListener(new Global3SeriesFocusListener(this, viewHolder, pos));
            cardView.setTag(position);
            cardView.setOnClickListener(new Global3SeriesClickListener(this, viewHolder, item));

            ImageView logoImage = cardView.findViewById(R.id.series_home_logoimage);
            if (logoImage == null) logoImage = cardView.findViewById(R.id.detailImage);
            RequestManager requests = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(items.get(viewHolder.getAdapterPosition()), requests, logoImage);
            viewHolders.put(position, viewHolder);

            Animation slideIn = AnimationUtils.loadAnimation(cardView.getContext(), R.anim.slide_in_bottom);
            cardView.startAnimation(slideIn);
        }

        @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = layoutKey.equals("seriesHome") ? R.layout.series_home_list_seekbar_item
                    : layoutKey.equals("EtvWin SeriesHome") ? R.layout.series_home_list_normal_item
                    : R.layout.series_home_list_scroller_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            context = parent.getContext();
            SecondSourceViewHolder viewHolder = new SecondSourceViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Same as FirstSourceAdapter but over thirdSourceItems, with its own focus and click helper
     * classes.
     */
    public final class ThirdSourceAdapter extends RecyclerView.Adapter {
        public final Global3SeriesActivity outer = Global3SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public Context context;
        public final String layoutKey;
        public final SparseArray<ThirdSourceViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public ThirdSourceAdapter(ArrayList<SeriesMetadata> sourceItems) {
            this.sourceItems = sourceItems;
            this.items = sourceItems;
            this.layoutKey = "seriesHome";
        }

        @Override public final int getItemCount() { return items == null ? sourceItems.size() : items.size(); }

        @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThirdSourceViewHolder viewHolder = (ThirdSourceViewHolder) holder;
            SeriesMetadata item = items.get(viewHolder.getAdapterPosition());
            View cardView = viewHolder.rootView;
            int pos = position;
            cardView.setOnFocusChangeListener(new Series3FocusListener(this, viewHolder, pos));
            cardView.setTag(position);
            cardView.setOnClickListener(new Series3ClickListener(this, viewHolder, item));

            ImageView logoImage = cardView.findViewById(R.id.series_home_logoimage);
            if (logoImage == null) logoImage = cardView.findViewById(R.id.detailImage);
            RequestManager requests = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(items.get(viewHolder.getAdapterPosition()), requests, logoImage);
            viewHolders.put(position, viewHolder);

            Animation slideIn = AnimationUtils.loadAnimation(cardView.getContext(), R.anim.slide_in_bottom);
            cardView.startAnimation(slideIn);
        }

        @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = layoutKey.equals("seriesHome") ? R.layout.series_home_list_seekbar_item
                    : layoutKey.equals("EtvWin SeriesHome") ? R.layout.series_home_list_normal_item
                    : R.layout.series_home_list_scroller_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            context = parent.getContext();
            ThirdSourceViewHolder viewHolder = new ThirdSourceViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * rootView is set by onCreateViewHolder right after construction and is the same view as
     * itemView.
     */
    public final class FirstSourceViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FirstSourceViewHolder(View itemView) { super(itemView); }
    }

    public final class SecondSourceViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SecondSourceViewHolder(View itemView) { super(itemView); }
    }

    public final class ThirdSourceViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ThirdSourceViewHolder(View itemView) { super(itemView); }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            // deviceGuard is replaced only when VPNs are disallowed; otherwise the instance from
            // onCreate is kept.
            deviceGuard = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Runs even after the VPN redirect above, since finishAffinity does not return from this
        // method.
        checkUserSession();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            // The task returned by reload is not awaited; this screen keeps using the current user
            // object.
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Runs in both branches, after any login redirect has been started.
        deviceGuard.observeUserSetting();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) sessionRef.removeEventListener(sessionListener);
        // With the reference cleared, the removal step in checkUserSession is skipped on the next
        // call.
        sessionRef = null;
    }

    @Override
    public final void onDestroy() { super.onDestroy(); }

    // Sends the user away when the account is bound to another device
    public final void checkUserSession() {
        if (currentUser != null) {
            Prefs prefs = Prefs.getInstance(this);
            String phone = prefs.getLogPhone();
            // Removing the previous listener first keeps at most one listener attached, however
            // often this runs.
            if (sessionRef != null) sessionRef.removeEventListener(sessionListener);
            sessionRef = DatabaseHelper.getReference("users", phone, "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override public final void onDataChange(DataSnapshot snapshot) {
                    String tdidKey = AppConfig.fbTdid;
                    // A snapshot without the device-id key is ignored, so an account with no bound
                    // device is never redirected.
                    if (DatabaseHelper.hasKey(deviceGuard, tdidKey, snapshot)) {
                        String storedTdid = (String) DatabaseHelper.getValueAs(deviceGuard, tdidKey, snapshot, String.class);
                        // androidId is set in onCreate on the verified path, before any listener
                        // is attached.
                        if (!storedTdid.equals(androidId)) {
                            Intent intent = new Intent(Global3SeriesActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }
                // A cancelled read is ignored and leaves the user on this screen.
                @Override public final void onCancelled(DatabaseError error) {}
            });
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up on the slider resets it to the first page and keeps focus there.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(DEFAULT_INDEX);
                        sliderFocused = true; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = false;
                    } else if (firstListFocused) {
                        // Coming up from row one shows the slider again and restarts the spinner
                        // that the down move hid.
                        sliderView.setVisibility(View.VISIBLE);
                        loadingIcon.setVisibility(View.VISIBLE);
                        loadingIcon.startAnimation(loadingAnimation);
                        firstSourceList.j0(0);
                        sliderIndex = DEFAULT_INDEX;
                        sliderView.setCurrentPagePosition(sliderIndex);
                        // The row flags are cleared first, so the slide's focus listener takes the card.
                        sliderFocused = true; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = false;
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder h = sliderAdapter.viewHolders.get(sliderIndex);
                            if (h != null) h.cardView.requestFocus();
                        }
                        sliderView.g();
                    } else if (secondListFocused) {
                        // Up from row two hides the bottom row container and shows the top one,
                        // the reverse of the down move from row two.
                        bottomSourceRow.setVisibility(View.GONE);
                        topSourceRow.setVisibility(View.VISIBLE);
                        secondSourceList.j0(0);
                        firstSourceIndex = DEFAULT_INDEX;
                        firstSourceLayout.smoothScrollToPosition(firstSourceList, null, firstSourceIndex);
                        if (firstSourceAdapter != null) {
                            final int idx = firstSourceIndex;
                            firstSourceList.post(new ItemFocusRunnable(this, idx, 2));
                        }
                        sliderFocused = false; firstListFocused = true;
                        secondListFocused = false; thirdListFocused = false;
                    } else if (thirdListFocused) {
                        // Up from row three only moves focus to row two; no row container changes
                        // visibility here.
                        thirdSourceList.j0(0);
                        secondSourceIndex = DEFAULT_INDEX;
                        secondSourceLayout.smoothScrollToPosition(secondSourceList, null, secondSourceIndex);
                        if (secondSourceAdapter != null) {
                            final int idx = secondSourceIndex;
                            secondSourceList.post(new CardFocusRunnable(this, idx, 2));
                        }
                        sliderFocused = false; firstListFocused = false;
                        secondListFocused = true; thirdListFocused = false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the slider needs at least one slide and a row-one layout manager;
                    // with an empty slider or no source1, down does nothing but is still consumed.
                    if (sliderFocused && sliderCount > 0 && firstSourceLayout != null) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(DEFAULT_INDEX);
                        firstSourceIndex = DEFAULT_INDEX;
                        firstSourceLayout.smoothScrollToPosition(firstSourceList, null, firstSourceIndex);
                        if (firstSourceAdapter != null) {
                            final int idx = firstSourceIndex;
                            firstSourceList.post(new FocusRequestRunnable(this, idx, 3));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                        thirdListFocused = false;
                    } else if (firstListFocused && secondSourceLayout != null) {
                        loadingIcon.setVisibility(View.GONE);
                        loadingIcon.clearAnimation();
                        firstSourceList.j0(0);
                        secondSourceIndex = DEFAULT_INDEX;
                        secondSourceLayout.smoothScrollToPosition(secondSourceList, null, secondSourceIndex);
                        if (secondSourceAdapter != null) {
                            final int idx = secondSourceIndex;
                            secondSourceList.post(new ItemFocusRunnable(this, idx, 3));
                        }
                        sliderFocused = false;
                        firstListFocused = false;
                        secondListFocused = true;
                        thirdListFocused = false;
                        sliderView.setVisibility(View.GONE);
                    } else if (secondListFocused && thirdSourceLayout != null) {
                        topSourceRow.setVisibility(View.GONE);
                        bottomSourceRow.setVisibility(View.VISIBLE);
                        secondSourceList.j0(0);
                        thirdSourceIndex = DEFAULT_INDEX;
                        thirdSourceLayout.smoothScrollToPosition(thirdSourceList, null, thirdSourceIndex);
                        if (thirdSourceAdapter != null) {
                            final int idx = thirdSourceIndex;
                            thirdSourceList.post(new ItemFocusRunnable(this, idx, 0));
                        }
                        sliderFocused = false;
                        firstListFocused = false;
                        secondListFocused = false;
                        thirdListFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left on the slider steps back one slide, stopping at 0, and focuses that
                    // slide's card when it has been bound.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderIndex = Math.max(DEFAULT_INDEX, sliderIndex - 1);
                        sliderView.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder h = sliderAdapter.viewHolders.get(sliderIndex);
                            if (h != null) h.cardView.requestFocus();
                        }
                        sliderFocused = true; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = false;
                    } else if (firstListFocused) {
                        // Left moves in rows are not throttled: index 5 becomes 4 and the row
                        // scrolls to it, while index 0 stays 0.
                        firstSourceIndex = Math.max(DEFAULT_INDEX, firstSourceIndex - 1);
                        firstSourceLayout.smoothScrollToPosition(firstSourceList, null, firstSourceIndex);
                        if (firstSourceAdapter != null) {
                            final int idx = firstSourceIndex;
                            firstSourceList.post(new FocusRequestRunnable(this, idx, 0));
                        }
                        sliderFocused = false; firstListFocused = true;
                        secondListFocused = false; thirdListFocused = false;
                    } else if (secondListFocused) {
                        secondSourceIndex = Math.max(DEFAULT_INDEX, secondSourceIndex - 1);
                        secondSourceLayout.smoothScrollToPosition(secondSourceList, null, secondSourceIndex);
                        if (secondSourceAdapter != null) {
                            final int idx = secondSourceIndex;
                            secondSourceList.post(new CardFocusRunnable(this, idx, 0));
                        }
                        sliderFocused = false; firstListFocused = false;
                        secondListFocused = true; thirdListFocused = false;
                    } else if (thirdListFocused) {
                        thirdSourceIndex = Math.max(DEFAULT_INDEX, thirdSourceIndex - 1);
                        thirdSourceLayout.smoothScrollToPosition(thirdSourceList, null, thirdSourceIndex);
                        if (thirdSourceAdapter != null) {
                            final int idx = thirdSourceIndex;
                            thirdSourceList.post(new FocusRequestRunnable(this, idx, 1));
                        }
                        sliderFocused = false; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        sliderView.g();
                        // With sliderCount 10 presses stop at index 9; with no slides the index
                        // stays 0.
                        sliderIndex = Math.min(sliderIndex + 1, sliderCount > 0 ? sliderCount - 1 : DEFAULT_INDEX);
                        sliderView.setCurrentPagePosition(sliderIndex);
                        if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                            SliderViewHolder h = sliderAdapter.viewHolders.get(sliderIndex);
                            if (h != null) h.cardView.requestFocus();
                        }
                        sliderFocused = true; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = false;
                    } else if (firstListFocused && firstSourceCount > 0) {
                        // A right press within MOVE_DELAY_MS of the last accepted one is
                        // swallowed; lastKeyTime is shared, so a move in any row starts the window
                        // for all three.
                        if (System.currentTimeMillis() - lastKeyTime < MOVE_DELAY_MS) return true;
                        lastKeyTime = System.currentTimeMillis();
                        // After page 1 with 51 entries the index stops at 50 until a later page
                        // raises firstSourceCount.
                        firstSourceIndex = Math.min(firstSourceIndex + 1, firstSourceCount - 1);
                        firstSourceLayout.smoothScrollToPosition(firstSourceList, null, firstSourceIndex);
                        if (firstSourceAdapter != null) {
                            final int idx = firstSourceIndex;
                            firstSourceList.post(new ItemFocusRunnable(this, idx, 1));
                        }
                        sliderFocused = false;
                        firstListFocused = true;
                        secondListFocused = false;
                        thirdListFocused = false;
                    } else if (secondListFocused && secondSourceCount > 0) {
                        if (System.currentTimeMillis() - lastKeyTime < MOVE_DELAY_MS) return true;
                        lastKeyTime = System.currentTimeMillis();
                        secondSourceIndex = Math.min(secondSourceIndex + 1, secondSourceCount - 1);
                        secondSourceLayout.smoothScrollToPosition(secondSourceList, null, secondSourceIndex);
                        if (secondSourceAdapter != null) {
                            final int idx = secondSourceIndex;
                            secondSourceList.post(new CardFocusRunnable(this, idx, 1));
                        }
                        sliderFocused = false; firstListFocused = false;
                        secondListFocused = true; thirdListFocused = false;
                    } else if (thirdListFocused && thirdSourceCount > 0) {
                        if (System.currentTimeMillis() - lastKeyTime < MOVE_DELAY_MS) return true;
                        lastKeyTime = System.currentTimeMillis();
                        thirdSourceIndex = Math.min(thirdSourceIndex + 1, thirdSourceCount - 1);
                        thirdSourceLayout.smoothScrollToPosition(thirdSourceList, null, thirdSourceIndex);
                        if (thirdSourceAdapter != null) {
                            final int idx = thirdSourceIndex;
                            thirdSourceList.post(new FocusRequestRunnable(this, idx, 2));
                        }
                        sliderFocused = false; firstListFocused = false;
                        secondListFocused = false; thirdListFocused = true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (focusedButton != null) {
                        focusedButton.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // Back finishes this activity directly on key-down instead of going through
                    // the default back handling.
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
