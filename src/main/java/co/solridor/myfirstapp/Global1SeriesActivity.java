/*
 * Shows a grid of series for the source named in the launching intent, on a TV screen driven by
 * D-pad keys. onCreate passes a chain of gates (root check, VPN check, device check, account
 * expiry) before it builds the search view, the grid adapter and the request URL. Only then does
 * it load items: from a Firestore favorites collection, from the API client, or as paged JSON
 * requests through fetchSeries. The paging fields are shared by fetchSeries, loadNextPage, the
 * scroll listener, the key handler and the callbacks they pass this activity to. The adapter reads
 * displayedItems, which SeriesFilter replaces, and favoriteKeys, whose reload onResume starts.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.Query;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import unnamed.DisabledRedirect;
import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.GridScrollRunnable;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.Prefs;
import unnamed.RootDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import unnamed.SearchRunnable;
import unnamed.SeriesMetadata;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import androidx.core.text.HtmlCompat;

public class Global1SeriesActivity extends BaseActivity {
    /**
     * Main-thread handler for the debounced search. The same instance that posts each
     * SearchRunnable also cancels it, so only the latest query runs.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set of favorite keys that onBindViewHolder looks up. Each key is the source, a dash, and the
     * name with every non-alphanumeric character removed. onResume starts the Firestore read that
     * refreshes this set.
     */
    public final HashSet favoriteKeys;
    public static final int INITIAL_INDEX = 0;
    public ConstraintLayout contentLayout;
    /**
     * Page number of the last request. loadNextPage pre-increments it, so the first call after
     * page 1 asks for page 2.
     */
    public int currentPage = 1;
    /**
     * fetchSeries sets isLoading only for later pages, so the first-page request never blocks
     * loadNextPage. While isLoading is set, the DOWN key is swallowed. hasMorePages stops
     * loadNextPage once it is false.
     */
    public boolean isLoading = false, hasMorePages = true;
    /**
     * Session value from Prefs. It starts the request URL and the path that one source's link
     * fetch uses.
     */
    public String sessionKey;
    /**
     * Search runnable waiting on mainHandler. It is kept so the next text change can cancel it.
     */
    public Runnable pendingSearchRunnable;
    /**
     * Each fetchSeries call pre-increments this counter and hands the new value to
     * SeriesPageCallback. Every request therefore carries a distinct, increasing id.
     */
    public int requestCount = 0;
    public VolleyRequester requestLoader;
    public DatabaseStore queryClient;
    /**
     * Bar shown while the first page or a non-paged source loads.
     */
    public ProgressBar loadingBar;
    /**
     * Bar shown while a later page loads. fetchSeries checks it for null before use.
     */
    public ProgressBar pageLoadingBar;
    public ProgressBar fallbackLoadingBar;
    /**
     * Checked by loadNextPage, the scroll listener and the DOWN key before any further page is
     * requested.
     */
    public boolean isFetchingMore = false;

    public DeviceIdProvider deviceIdHelper;

    /**
     * The arrow keys move through the grid only while isGridFocused is true. Opening search clears
     * it and sets isSearchActive.
     */
    public boolean isGridFocused = false, isSearchActive = false;
    /**
     * Set only on the first ACTION_DOWN of a press and cleared after one vertical grid step. A
     * held UP key then repeats with this false, which lets the UP handler fall through to opening
     * search.
     */
    public boolean isKeyPressed = false;
    /**
     * Time of the last grid move, used to drop moves that come within 150 ms of the previous one.
     */
    public long lastScrollTime = 0;
    /**
     * Adapter index the key handler scrolls to. It is clamped to 0 and to the item count minus
     * one.
     */
    public int scrollPosition = 0; // Track the current scroll position
    /**
     * Value from appHelper.getColumnCount(this, 150F). It also sizes the layout manager, and UP
     * and DOWN step scrollPosition by it.
     */
    public int itemWidth;
    /**
     * List the adapter currently shows. The adapter's constructor points it at allItems, and
     * SeriesFilter replaces it with a filtered list.
     */
    public java.util.List<SeriesMetadata> displayedItems;

    /**
     * Full list of loaded series, created in onCreate and handed to the adapter.
     */
    public ArrayList allItems;

    public RecyclerView recyclerView;
    public String deviceId;

    public SearchView searchView;
    public PreCachingGridLayoutManager layoutManager;

    public String sourceName, sourceType;
    /**
     * Base URL built in onCreate. While it is empty, search text filters the loaded items locally
     * instead of scheduling a request.
     */
    public String requestUrl = "";
    // The list that the later pages continue: the request URL, with the search text while a search shows
    public String pageBaseUrl = "";
    public FirebaseUser firebaseUser;
    public FirebaseHelper appHelper;

    public SeriesAdapter seriesAdapter;
    public View pendingClickView;
    public ApiClient apiClient;
    private DatabaseReference identityRef;
    private ValueEventListener identityListener;

    /**
     * favoriteKeys is final, so it must be assigned here.
     */
    public Global1SeriesActivity() {
        new Handler(Looper.getMainLooper());
        favoriteKeys = new HashSet();
    }

    /**
     * Attaches a Realtime Database listener on users/<login phone>/tv, first removing the one from
     * any earlier call. The calls from onCreate and from each onResume therefore keep at most one
     * listener attached. It does nothing while firebaseUser is null.
     */
    public final void watchUserIdentity() {
        if (firebaseUser != null) {
            if (identityRef != null && identityListener != null)
                identityRef.removeEventListener(identityListener);
            identityListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot valueHolder) {
                    // Acts only when the node holds the configured identity key. If the stored
                    // value differs from the ANDROID_ID read in onCreate, it clears the task and
                    // opens PMLA.
                    if (DatabaseHelper.hasKey(appHelper, AppConfig.fbTdid, valueHolder)) {
                        String firebaseIdentityValue = (String) DatabaseHelper.getValueAs(appHelper, AppConfig.fbTdid, valueHolder, String.class);
                        if (!firebaseIdentityValue.equals(deviceId)) {
                            Intent loggedOutIntent = new Intent(Global1SeriesActivity.this, PMLA.class);
                            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loggedOutIntent);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // do nothing
                }
            };
            Prefs.getInstance(this);
            // Prefs.getInstance is called first, as before every static Prefs accessor in this
            // file.
            identityRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
            identityRef
                    .addValueEventListener(identityListener);
        }
    }

    /**
     * Requests one page of baseUrl and hands the JSON result to SeriesPageCallback, together with
     * the request id, whether it is the first page, and the page number. For page 1, baseUrl is
     * stored as pageBaseUrl, so loadNextPage continues whichever list (plain or search) was
     * started last.
     */
    public final void fetchSeries(int page, String baseUrl) {
        boolean isFirstPage = page == 1;
        if (isFirstPage) pageBaseUrl = baseUrl;
        // A first-page request leaves isLoading false. Only later pages block further paging and
        // the DOWN key.
        isLoading = !isFirstPage;
        int requestId = ++requestCount;

        // The return button is hidden on every fetch.
        Button returnButton = findViewById(R.id.returnButtonRef);
        if (returnButton != null) returnButton.setVisibility(View.GONE);

        // The full-screen bar shows for the first page and the smaller page bar for later ones.
        if (isFirstPage) {
            loadingBar.setVisibility(View.VISIBLE);
        } else if (pageLoadingBar != null) {
            pageLoadingBar.setVisibility(View.VISIBLE);
        }

        // For example, a baseUrl of X and page 3 give X&page=3&limit=50 before the helper appends
        // its part and signs the URL.
        StringBuilder urlBuilder = new StringBuilder().append(baseUrl)
                .append("&page=").append(page)
                .append("&limit=50");
        DatabaseHelper.appendDecrypted(appHelper, "", urlBuilder);
        String requestUrl = DatabaseHelper.buildSignedUrl(appHelper, urlBuilder);

        requestLoader.fetchJsonObject(requestUrl, null, new SeriesPageCallback(this, requestId, isFirstPage, page));
    }

    /**
     * Starts the next page only when no page is loading, more pages remain and no fetch-more is
     * running. currentPage advances before the request is sent.
     */
    public final void loadNextPage() {
        if (!isLoading && hasMorePages && !isFetchingMore) {
            fetchSeries(++currentPage, pageBaseUrl);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Tracking the event lets the framework report repeats and long presses for it.
            event.startTracking();
            // Repeats of a held key leave isKeyPressed as the previous step left it.
            if (event.getRepeatCount() == 0) {
                isKeyPressed = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP scrolls with START snapping and DOWN with END, so the target row lands at
                    // the matching edge.
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.START;
                    // grid logic
                    if (isGridFocused && isKeyPressed && seriesAdapter != null && seriesAdapter.getItemCount() > 0) {
                        long currentTime = System.currentTimeMillis();
                        // Throttle: presses at 1000 ms and 1100 ms both arrive, but the second is
                        // dropped because 100 < 150.
                        if (currentTime - lastScrollTime < 150) return true;
                        lastScrollTime = currentTime;
                        // Moves up one row. With itemWidth 5, position 7 becomes 2, and position 3
                        // becomes -2, which is clamped to 0.
                        scrollPosition -= itemWidth;
                        if (scrollPosition < 0) scrollPosition = 0;
                        layoutManager.smoothScrollToPosition(recyclerView, null, scrollPosition);
                        // GridScrollRunnable runs after the scroll request with the new position
                        // and the value 1. DOWN passes 1 too, RIGHT passes 2 and LEFT passes 0.
                        recyclerView.post(new GridScrollRunnable(this, scrollPosition, 1));
                        isKeyPressed = false;
                        return true;
                    }

                    // search logic
                    if (!isKeyPressed || isSearchActive) {

                        // Opening search resets the grid position and unfocuses the grid, so later
                        // UP and DOWN presses stop moving it.
                        scrollPosition = 0;
                        isSearchActive = true;
                        isGridFocused = false;

                        searchView.setIconified(false);
                        searchView.requestFocus();
                        // The listener is reinstalled each time this branch runs, replacing the
                        // previous one.
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public final boolean onQueryTextChange(String newText) {
                                // filter locally when there is no remote request URL
                                if (requestUrl.isEmpty()) {
                                    // Local filtering goes through SeriesFilter, which swaps
                                    // displayedItems for the matching subset of allItems.
                                    new SeriesFilter(seriesAdapter).filter(newText);
                                    return true;
                                }
                                // Remove the previous pending search if it exists
                                if (pendingSearchRunnable != null) {
                                    // Debounce: typing a, ab and abc within 600 ms cancels the
                                    // first two runnables, so only abc is searched.
                                    mainHandler.removeCallbacks(pendingSearchRunnable);
                                }

                                // Set up a new delayed action
                                pendingSearchRunnable = new SearchRunnable(newText, 22, Global1SeriesActivity.this);

                                mainHandler.postDelayed(pendingSearchRunnable, 600);

                                return true;
                            }

                            @Override
                            public final boolean onQueryTextSubmit(String query) {
                                // Returning false lets SearchView run its default submit handling
                                // after focus is cleared.
                                searchView.clearFocus();
                                return false;
                            }
                        });
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.END;
                    // grid logic
                    if (isLoading) return true;
                    if (isGridFocused && isKeyPressed && seriesAdapter != null && seriesAdapter.getItemCount() > 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastScrollTime < 150) return true;
                        lastScrollTime = currentTime;
                        // With 20 items and itemWidth 5, position 17 becomes 22 and is clamped to
                        // 19.
                        scrollPosition += itemWidth;
                        if (scrollPosition >= seriesAdapter.getItemCount()) {
                            scrollPosition = seriesAdapter.getItemCount() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, scrollPosition);
                        recyclerView.post(new GridScrollRunnable(this, scrollPosition, 1));
                        // pagination check
                        if (!isFetchingMore && scrollPosition >= seriesAdapter.getItemCount() - (itemWidth * 2)) {
                            loadNextPage();
                        }
                        isKeyPressed = false;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Enter and center click whichever view was stored in pendingClickView, if
                    // any.
                    if (pendingClickView != null) {
                        pendingClickView.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT and LEFT do not require isKeyPressed, so a held key keeps stepping, at
                    // most once per 150 ms.
                    if (isGridFocused && seriesAdapter != null && seriesAdapter.getItemCount() > 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastScrollTime < 150) return true;
                        lastScrollTime = currentTime;
                        // Horizontal moves step one item and are clamped to the list bounds.
                        scrollPosition++;
                        if (scrollPosition >= seriesAdapter.getItemCount()) scrollPosition = seriesAdapter.getItemCount() - 1;
                        layoutManager.smoothScrollToPosition(recyclerView, null, scrollPosition);
                        recyclerView.post(new GridScrollRunnable(this, scrollPosition, 2));
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isGridFocused && seriesAdapter != null && seriesAdapter.getItemCount() > 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastScrollTime < 150) return true;
                        lastScrollTime = currentTime;
                        scrollPosition--;
                        if (scrollPosition < 0) scrollPosition = 0;
                        layoutManager.smoothScrollToPosition(recyclerView, null, scrollPosition);
                        recyclerView.post(new GridScrollRunnable(this, scrollPosition, 0));
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // During search, back recreates the activity, which rebuilds the screen and
                    // restarts its load. Outside search, back closes the screen.
                    if (isSearchActive) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Initialization at opening page.
     **/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The gates run in order. Each failing gate either opens another screen with CLEAR_TOP and
        // CLEAR_TASK and calls finishAffinity, or, for the device check, only calls
        // finishAffinity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_home);

        // edge-to-edge insets
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdHelper = new DeviceIdProvider();

        // The root check runs first. On a rooted device appHelper is never created in this method.
        if (rootDetector.isRooted()) {
            Intent loggedOutIntent = new Intent(Global1SeriesActivity.this, RootedActivity.class);
            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loggedOutIntent);
            finishAffinity();
        } else {
            appHelper = new FirebaseHelper(Global1SeriesActivity.this);
            // block the activity on vpn detection
            if (!AppConfig.vpnAllowed && appHelper.isVpnConnected()) {
                Intent loggedOutIntent = new Intent(Global1SeriesActivity.this, VPNActivity.class);
                loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loggedOutIntent);
                finishAffinity();
            } else {
                String userDeviceId = deviceIdHelper.getDeviceId(Global1SeriesActivity.this);
                // The device id from DeviceIdProvider must pass verifyDevice against the
                // configured value. Otherwise the task is finished without another screen.
                if (DatabaseHelper.verifyDevice(appHelper, AppConfig.natValue, userDeviceId)) {
                    // watch user identity
                    watchUserIdentity();

                    // ANDROID_ID kept for the identity listener's comparison.
                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    SharedPreferences myProfile = PreferenceManager.getDefaultSharedPreferences(Global1SeriesActivity.this);
                    String phoneNumber = myProfile.getString("MobileNo", "0123456789");

                    // get account expiry from local storage
                    Prefs.getInstance(Global1SeriesActivity.this);
                    // The stored expiry and currentTime are both in seconds. Long.parseLong throws
                    // NumberFormatException if the stored value is not a number.
                    String accountExpiry = Prefs.getAccountExpiry();
                    long currentTime = System.currentTimeMillis() / 1000;

                    // When the account has not expired, the whole screen is set up. When it has
                    // expired, the else branch marks the user's status inactive and redirects
                    // through DisabledRedirect whether the write succeeds or fails.
                    if (Long.parseLong(accountExpiry) > currentTime) {
                        // centralized initialization
                        FirebaseApp.initializeApp(Global1SeriesActivity.this);
                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        appHelper.buildToken();
                        Prefs.getInstance(Global1SeriesActivity.this);
                        sessionKey = Prefs.getSValue();
                        loadingBar = findViewById(R.id.progressBar);
                        pageLoadingBar = findViewById(R.id.pageLoadingBar);
                        fallbackLoadingBar = findViewById(R.id.fallbackLoadingBar);

                        allItems = new ArrayList();

                        requestLoader = new VolleyRequester(this);
                        apiClient = new ApiClient(this);
                        queryClient = new DatabaseStore(this);

                        itemWidth = appHelper.getColumnCount(this, 150.0F);

                        Intent intent = getIntent();
                        // Each extra is accepted under two names. Both values default to an empty
                        // string, so the switch and the equals calls below never receive null.
                        sourceName = intent.getStringExtra("SourceName");
                        if (sourceName == null) {
                            sourceName = intent.getStringExtra("source_name");
                        }
                        sourceType = intent.getStringExtra("SourceType");
                        if (sourceType == null) {
                            sourceType = intent.getStringExtra("source");
                        }
                        if (sourceName == null) sourceName = "";
                        if (sourceType == null) sourceType = "";

                        contentLayout = findViewById(R.id.contentLayout);

                        searchView = findViewById(R.id.searchView);
                        // The search view starts out unfocusable and unfocused, so the grid gets
                        // the first focus. The UP handler opens search explicitly.
                        searchView.setFocusable(false);
                        searchView.clearFocus();

                        String cleanedSourceName;
                        // Picks the label shown in the search hint for each source. One source
                        // also starts two background fetches whose results go into Prefs, and
                        // their errors are ignored.
                        switch (sourceName) {
                            case "Hotstar":
                                apiClient.fetchUserIdentity(new ApiClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(JSONObject result) {
                                        String userIdentityShort = result.optString("user_identity");
                                        if (!userIdentityShort.isEmpty()) {
                                            Prefs.getInstance(Global1SeriesActivity.this);
                                            Prefs.setHtstrToken(userIdentityShort);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) { /* do nothing */ }
                                });
                                queryClient.fetchLink(DatabaseHelper.buildPath(appHelper, "", new StringBuilder().append(sessionKey)), new DatabaseStore.LinkCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Prefs.getInstance(Global1SeriesActivity.this);
                                        Prefs.setHspToken(result);
                                    }

                                    @Override
                                    public void onError(String error) { /* do nothing */ }
                                });
                                cleanedSourceName = "Hotstar Series";

                                // The hint is gray, italic, small HTML text built from a fixed
                                // prompt and the label.
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "Zee5":
                                cleanedSourceName = "Zee5 Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;

                            case "JioStar":
                            case "EtvWin":
                                String finalSourceType;
                                // Capitalizes each word of sourceType. For example, tv shows
                                // becomes Tv Shows, and runs of spaces are skipped because empty
                                // words are ignored.
                                if (sourceType != null && !sourceType.isEmpty()) {
                                    String[] words = sourceType.toLowerCase().split(" ");
                                    StringBuilder capitalized = new StringBuilder();
                                    for (String word : words) {
                                        if (!word.isEmpty()) {
                                            capitalized.append(Character.toUpperCase(word.charAt(0)))
                                                    .append(word.substring(1))
                                                    .append(" ");
                                        }
                                    }
                                    finalSourceType = capitalized.toString().trim();
                                } else {
                                    finalSourceType = sourceType; // remains null or empty
                                }
                                // For example, a sourceName of X with sourceType tv shows gives X
                                // Tv Shows.
                                cleanedSourceName = sourceName + " " + finalSourceType;

                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "WebSeries":
                                cleanedSourceName = "Web Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;

                            case "SonyLiv":
                                cleanedSourceName = sourceName + " Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "FavoriteSeries":
                                cleanedSourceName = "Your Favorite Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "Aha":
                                cleanedSourceName = sourceName + " Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "Voot":
                                cleanedSourceName = sourceName + " Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "RFlix":
                                cleanedSourceName = sourceName + " Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "Popcorn":
                                cleanedSourceName = sourceName + " Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            case "AppleTV":
                                cleanedSourceName = "Latest Series";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                            default:
                                // Any other source uses its raw name as the label.
                                cleanedSourceName = sourceName + "";
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + cleanedSourceName + "</small></i></font>", 0));
                                break;
                        }

                        recyclerView = findViewById(R.id.recycler_view);

                        // The item count changes as pages arrive, so the RecyclerView is not told
                        // that its size is fixed.
                        recyclerView.setHasFixedSize(false);
                        recyclerView.setNestedScrollingEnabled(false);

                        recyclerView.setFocusable(true);
                        recyclerView.requestFocus();

                        // The category string picks the row layout in onCreateViewHolder. Web
                        // Series and Anime get the extracted layout and every other source the
                        // default row.
                        if (sourceName.equalsIgnoreCase("WebSeries")) {
                            seriesAdapter = new SeriesAdapter(allItems, "Web Series");
                        } else if (sourceName.equalsIgnoreCase("Anime")) {
                            seriesAdapter = new SeriesAdapter(allItems, "Anime");
                        } else {
                            seriesAdapter = new SeriesAdapter(allItems, "detailsPages");
                        }

                        // Snapping to center over 200 ms with deceleration suits single-step
                        // moves. extraSpace 300 is passed to PreCachingGridLayoutManager.
                        layoutManager = new PreCachingGridLayoutManager(itemWidth);
                        layoutManager.smoothScrollerBuilder.snapType = SnapType.CENTER;
                        layoutManager.smoothScrollerBuilder.scrollDuration = 200;
                        layoutManager.smoothScrollerBuilder.interpolator = new DecelerateInterpolator();
                        layoutManager.extraSpace = 300;

                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(seriesAdapter);

                        // infinite scroll
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                if (dy > 0) {
                                    int visibleItemCount = layoutManager.getChildCount();
                                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                                    // Only load more data if we're not already loading and there's more data
                                    if (!isLoading && hasMorePages && !isFetchingMore) {
                                        // load ahead of the end of the list
                                        if (lastVisibleItem >= (visibleItemCount - 50) - (itemWidth * 2)) {
                                            loadNextPage();
                                        }
                                    }
                                }
                            }
                        });

                        // build the request URL
                        StringBuilder rurl;
                        // The URL starts with sessionKey plus the helper's decrypted part. For
                        // sourceType series it then adds sourceName, &type= and the type. Any
                        // other type is appended directly.
                        if (sourceType.equals("series")) {
                            rurl = new StringBuilder().append(sessionKey);
                            DatabaseHelper.appendDecrypted(appHelper, "", rurl);
                            rurl.append(sourceName).append("&type=");
                        } else {
                            rurl = new StringBuilder().append(sessionKey);
                            DatabaseHelper.appendDecrypted(appHelper, "", rurl);
                        }
                        requestUrl = rurl.append(sourceType).toString();

                        // check if called for favorite series
                        if (sourceName != null && sourceName.equals("FavoriteSeries")) {
                            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                            Prefs.getInstance(Global1SeriesActivity.this);
                            String userPhone = Prefs.getLogPhone();
                            loadingBar.setVisibility(View.VISIBLE);
                            // Reads favorites/<login phone>/series, newest timestamp first, and
                            // hands the result to SeriesLoadCallback3.
                            firebaseFirestore.collection("favorites")
                                    .document(userPhone)
                                    .collection("series")
                                    .orderBy("timestamp", Query.Direction.DESCENDING)
                                    .get()
                                    .addOnCompleteListener(new SeriesLoadCallback3(this));
                        } else if (sourceName != null && sourceName.equals("RFlix")) {
                            loadingBar.setVisibility(View.VISIBLE);
                            apiClient.querySeries(sourceType, new SeriesResultHandler(this));
                        } else {
                            // Start initial fetch
                            currentPage = 1;
                            // Page 1 also stores requestUrl as pageBaseUrl for later pages.
                            fetchSeries(currentPage, requestUrl);
                        }
                    } else {
                        Prefs.getInstance(Global1SeriesActivity.this);
                        DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        // Status write for an expired account. DisabledRedirect handles both the
                        // success and the failure result.
                        DatabaseHelper.updateChild(appHelper, AppConfig.fbStatus, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(Global1SeriesActivity.this))
                                .addOnFailureListener(new DisabledRedirect(Global1SeriesActivity.this));
                    }
                } else {
                    // block access when the device check fails
                    finishAffinity();
                }
            }
        }
        // The lifecycle callback is registered whichever gate branch ran, including after
        // finishAffinity.
        ActivityCallback lifecycleCallback = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleCallback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen. The item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Always check vpn on every resume
    @Override
    public final void onResume() {
        // Each resume rechecks the VPN with a new FirebaseHelper, reattaches the identity listener
        // and reloads the favorite keys, so rows changed on another screen show the right like
        // state.
        super.onResume();
        // Check only if vpnAllowed is false
        if (!AppConfig.vpnAllowed) {
            // appHelper is replaced here only when VPNs are not allowed.
            appHelper = new FirebaseHelper(Global1SeriesActivity.this);
            if (appHelper.isVpnConnected()) {
                Intent loggedOutIntent = new Intent(Global1SeriesActivity.this, VPNActivity.class);
                loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loggedOutIntent);
                finishAffinity(); // close the full task
            }
        }

        watchUserIdentity();

        // load favorite series keys for the logged-in user
        Prefs.getInstance(this);
        String userPhone = Prefs.getLogPhone();

        // Favorite keys are loaded only when a login phone is stored. SeriesIdsCallback handles
        // the result.
        if (userPhone != null && !userPhone.isEmpty()) {
            FirebaseFirestore.getInstance()
                    .collection("favorites")
                    .document(userPhone)
                    .collection("series")
                    .get()
                    .addOnCompleteListener(new SeriesIdsCallback(this));
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // firebaseUser is null when onCreate stopped at a gate or no user is signed in. In that
        // case the login screen opens and the task is finished.
        if (firebaseUser != null) {
            firebaseUser.reload();
        } else {
            Intent loggedOutIntent = new Intent(Global1SeriesActivity.this, LoginActivity.class);
            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loggedOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loggedOutIntent);
            finishAffinity();
        }
        // appHelper is dereferenced here with no null check.
        appHelper.observeUserSetting();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // force garbage collection
        Runtime.getRuntime().gc();

        // Removing the listener stops identity changes from reaching a destroyed activity.
        if (identityRef != null && identityListener != null)
            identityRef.removeEventListener(identityListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * inner classes
     **/

    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Grid adapter. Its constructor points the activity's displayedItems at the given list, so the
     * adapter and the activity share that list until SeriesFilter replaces it.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter implements Filterable {
        public final String category;
        public final Global1SeriesActivity activity = Global1SeriesActivity.this;

        public SeriesAdapter(List<SeriesMetadata> displayedItems, String category) {
            Global1SeriesActivity.this.displayedItems = displayedItems;
            this.category = category;
        }

        @Override
        public final int getItemCount() {
            // Falls back to allItems only while displayedItems is null.
            return displayedItems == null ? allItems.size() : displayedItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            SeriesViewHolder viewHolder = (SeriesViewHolder) rawHolder;

            // The holder's current adapter position is preferred whenever it is valid.
            int adapterPosition = viewHolder.getAdapterPosition();

            if (adapterPosition != RecyclerView.NO_POSITION)
                position = adapterPosition;

            // Bounds checking
            if (position < 0 || position >= displayedItems.size())
                return;

            SeriesMetadata seriesItem = displayedItems.get(position);

            View rowView = viewHolder.rowView;

            LikeButton likeButton = rowView.findViewById(R.id.likeButton);

            // Check and set visibility based on the prefetched data
            String seriesTitleRStr = seriesItem.getSource() + "-" + seriesItem.getName().replaceAll("[^a-zA-Z0-9]", "");

            if (favoriteKeys.contains(seriesTitleRStr)) {
                likeButton.setVisibility(View.VISIBLE);
            } else {
                likeButton.setVisibility(View.GONE);
            }

            // Focus and click listeners are replaced on every bind, so they always refer to the
            // holder's current item.
            rowView.setOnFocusChangeListener(new Global1SeriesFocusListener(this, viewHolder));

            rowView.setOnClickListener(new SeriesClickListener3(this, viewHolder));

            // Set content
            ImageView logoView = rowView.findViewById(R.id.row_logo_view);
            // The poster is loaded at a fixed 250 by 350 size, with a placeholder, full disk
            // caching and no fade animation.
            com.bumptech.glide.Glide.with(logoView.getContext()).load(seriesItem.getLogo())
                    .placeholder(R.drawable.logo_square)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .override(250, 350)
                    .into(logoView);

            // set title logo view
            ImageView titleLogoView = rowView.findViewById(R.id.row_title_logo_view);
            if (titleLogoView != null) {
                String titleLogoUrl = seriesItem.getTitle_logo();

                // Only kukutv items show a title logo; hide it when the value is missing
                if (seriesItem.getSource().equalsIgnoreCase("kukutv") && titleLogoUrl != null && !titleLogoUrl.trim().isEmpty()) {
                    titleLogoView.setVisibility(View.VISIBLE);

                    com.bumptech.glide.Glide.with(logoView.getContext()).load(titleLogoUrl).into(titleLogoView);
                } else {
                    titleLogoView.setVisibility(View.GONE);
                }
            }

            TextView seriesTitle = rowView.findViewById(R.id.row_name_view);
            seriesTitle.setText(seriesItem.getName());

            if (seriesItem.getSource().equalsIgnoreCase("WebSeries") && !seriesItem.getLang().equals("")) {
                TextView langView = rowView.findViewById(R.id.row_language_view);
                langView.setVisibility(View.VISIBLE);

                // A language value containing a plus sign, such as Hindi+Tamil, is shown as Multi
                // Audio.
                if (seriesItem.getLang().contains("+")) {
                    langView.setText("Multi Audio");
                } else {
                    langView.setText(seriesItem.getLang());
                }
            } else if (seriesItem.getSource().equalsIgnoreCase("Anime") && !seriesItem.getLang().equals("")) {
                TextView langView = rowView.findViewById(R.id.row_language_view);
                langView.setVisibility(View.VISIBLE);

                if (seriesItem.getLang().contains("+")) {
                    langView.setText("Multi Audio");
                } else {
                    langView.setText(seriesItem.getLang());
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rawParent, int viewType) {
            // Four layouts can be chosen. This screen passes only Web Series, Anime or
            // detailsPages, so only the extracted and default layouts occur here.
            int itemBg = category.equals("seriesHome") ? R.layout.row_series_tv_modern_view :
                    (category.equals("EtvWin SeriesHome") ? R.layout.row_series_etvwin_modern_view :
                            (category.equals("Web Series") || category.equals("Anime") ? R.layout.row_series_tv_extracted_view : R.layout.row_series_tv_view));

            // The row is inflated with rawParent and false, so it is not attached to the parent
            // here.
            View rowView = DatabaseHelper.inflate(rawParent, itemBg, rawParent, false);

            rawParent.getContext();

            SeriesViewHolder viewHolder = new SeriesViewHolder(rowView);
            viewHolder.rowView = rowView;

            return viewHolder;
        }

        @Override
        public final Filter getFilter() {
            // Each call builds a new SeriesFilter bound to this adapter.
            return new SeriesFilter(this);
        }
    }
}
