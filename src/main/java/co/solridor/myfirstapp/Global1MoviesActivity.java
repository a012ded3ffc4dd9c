/*
 * Shows a paged, remote-control-driven grid of movies for one source and opens the chosen title
 * for playback. onCreate first runs device, VPN, registration and account-expiry gates, then
 * builds baseSearchUrl from stored settings and the source name. It then loads either the user's
 * saved favorites from Firestore or page 1 of the catalog through loadMovies. dispatchKeyEvent
 * moves selectedPosition around the grid, asks loadMovies for more pages near the end, and opens a
 * debounced search on a held UP key. requestId, isLoading and hasMore are shared by paging and
 * search so that stale responses are dropped and paging stops at the end. The static openMovie
 * picks a detail screen, a link resolver or the player from the movie's original_source.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.Query;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.ErrorMessageForwarder;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import unnamed.DoodCallback;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.JsonObjectSuccessListener;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.MoviePlaybackCallback;
import unnamed.MoviePlayerCallback;
import unnamed.MoviePlayerLauncher;
import unnamed.Prefs;
import unnamed.RequestCache;
import unnamed.SharediskCallback;
import unnamed.StreamLinkResolver;
import unnamed.StringFormatter;
import unnamed.StreamrubyCallback;
import unnamed.StreamtapeCallback;
import unnamed.ToastHelper;
import org.jsoup.Jsoup;
import unnamed.UlflixCallback;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import androidx.core.text.HtmlCompat;
import androidx.core.content.ContextCompat;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import org.jsoup.select.Elements;
import com.google.firebase.database.ValueEventListener;

public class Global1MoviesActivity extends unnamed.BaseActivity {

    /**
     * Offset constant kept public for other classes; this file does not read it.
     */
    public static final int DEFAULT_OFFSET = 0;

    public VerticalMarqueeTextView plotMarquee;
    public SearchView searchView;
    public PreCachingGridLayoutManager gridLayoutManager;

    /**
     * Backing list that paging appends to and search clears. The adapter also reads it through
     * displayedMovies, which loadMovies points back at this same list.
     */
    public ArrayList<Movie> movies;
    /**
     * 1-based page number of the catalog. loadMovies treats 1 as a first load and anything larger
     * as an append.
     */
    public int currentPage = 1;

    public LinearLayout filterLayout;
    public ImageView moviePoster;
    public TextView titleText, releaseYearText, castText, genreText, directorText;


    public ProgressBar loadingMoreBar, loadingBar, searchLoadingBar;

    /**
     * baseSearchUrl starts empty and is set once in onCreate. The search runnable skips the
     * request while it is still empty.
     */
    public String sourceName, baseUrl, baseSearchUrl = "";
    public FirebaseHelper appHelper;
    public VolleyRequester requestManager;
    public ApiClient sourceLoader;
    public DatabaseStore streamResolver;
    /**
     * Incremented for every catalog or search request. A response whose captured number differs
     * from the current value is discarded, so only the latest request updates the grid.
     */
    public int requestId = 0;
    public RecyclerView recyclerView;
    /**
     * Main-thread handler used only to delay search requests. Removing pendingSearch from it
     * cancels a search that has not started yet.
     */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Search runnable that is waiting to run. It is replaced on every query change so that only
     * the last text typed within 500 ms is sent.
     */
    public Runnable pendingSearch;
    public MovieAdapter movieAdapter;
    public ConstraintLayout contentLayout;
    /**
     * True while a non-empty query is active. It blocks the page prefetch in the DOWN key handler
     * so search results are never mixed with catalog pages.
     */
    public boolean isSearching = false;
    public boolean isMarqueeRunning = false;

    public FirebaseUser currentUser;
    public DeviceIdProvider deviceInfo;
    public String androidId;
    /**
     * The database reference and listener are kept together so the listener can be detached before
     * it is re-registered, and again in onDestroy.
     */
    private DatabaseReference accountRef;
    private ValueEventListener accountListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The checks below run in a fixed order: rooted device, then VPN, then device
        // registration, then account expiry. Each failure leaves the screen by starting another
        // activity or by calling finishAffinity, so none of the later setup runs in that case.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global1_movies);
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
        deviceInfo = new DeviceIdProvider();

        RootDetector RootBeer = new RootDetector(getApplicationContext());
        // A rooted device is sent to RootedActivity. CLEAR_TOP and CLEAR_TASK together with
        // finishAffinity remove this screen and its task, so Back cannot return here.
        if (RootBeer.isRooted()) {
            Intent rootedIntent = new Intent(Global1MoviesActivity.this, RootedActivity.class);
            rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rootedIntent);
            finishAffinity();
        } else {
            appHelper = new FirebaseHelper(Global1MoviesActivity.this);
            // The VPN screen is shown only when the config forbids VPNs and a VPN is currently
            // active.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent rootedIntent = new Intent(Global1MoviesActivity.this, VPNActivity.class);
                rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(rootedIntent);
                finishAffinity();
            } else {
                final String output = deviceInfo.getDeviceId(Global1MoviesActivity.this);
                // If the device id cannot be verified against the configured value, the app's task
                // is closed without showing any other screen.
                if (DatabaseHelper.verifyDevice(appHelper, AppConfig.natValue, output)) {
                    // currentUser is not assigned until further down this method, so this call
                    // finds it null and registers nothing. onResume calls checkAccountStatus again
                    // once currentUser is set.
                    checkAccountStatus();
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    PreferenceManager.getDefaultSharedPreferences(this).getString("MobileNo", "0123456789");

                    Prefs prefs = Prefs.getInstance(this);
                    String accountExpiry = prefs.getAccountExpiry();
                    // Expiry is compared in epoch seconds, so the stored expiry must be a numeric
                    // string in seconds. For example, a stored value of 1700000000 against a
                    // current time of 1690000000 passes. A non-numeric value makes Long.parseLong
                    // throw.
                    long current = (System.currentTimeMillis() / 1000L);

                    if (Long.parseLong(accountExpiry) > current) {

                        FirebaseApp.initializeApp(this);
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        currentUser = mAuth.getCurrentUser();
                        movies = new ArrayList<>();
                        requestManager = new VolleyRequester(this);
                        sourceLoader = new ApiClient(this);
                        streamResolver = new DatabaseStore(this);
                        Prefs prefsI = Prefs.getInstance(this);
                        baseUrl = prefsI.getSValue();
                        appHelper = new FirebaseHelper(this);
                        // columnCount has to be set here, before the grid layout manager is
                        // created below and before any key handling uses it for row moves.
                        columnCount = FirebaseHelper.getColumnCount(this, 100.0F);

                        Intent intent = getIntent();
                        // The display label comes from source_name or main_source_name. The
                        // request key comes from source.
                        String displayName = intent.getStringExtra("source_name");

                        if (displayName == null) {
                            displayName = intent.getStringExtra("main_source_name");
                        }

                        sourceName = intent.getStringExtra("source");
                        // If there is no source extra, the serialized category's name serves as
                        // both the label and the request key. With no category, both become "",
                        // and the search hint falls to the default branch.
                        if (sourceName == null) {
                            MovieCategory category = (MovieCategory) intent.getSerializableExtra("movieCategory");
                            displayName = (category != null) ? category.getName() : "";
                            sourceName = displayName;
                        }

//      Binding
                        contentLayout = findViewById(R.id.layout_content);

                        searchView = findViewById(R.id.searchView);
                        searchView.setFocusable(false);
                        searchView.clearFocus();

                        // Each known source key gets a fixed label in the grey search hint. Any
                        // other key shows displayName. Every hint tells the user that a long press
                        // of UP opens search.
                        switch (sourceName) {
                            case "MovieRulz":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>MovieRulz Movies</small></i></font>"
                                                , 0));
                                break;

                            case "RFlix":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>RFlix Movies</small></i></font>"
                                                , 0));
                                break;

                            case "AppleTV":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>Kotha Cinemalu</small></i></font>"
                                                , 0));
                                break;

                            case "ibomma":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>ibomma Movies</small></i></font>"
                                                , 0));
                                break;

                            case "hungama":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>Hungama Movies</small></i></font>"
                                                , 0));
                                break;

                            case "sunnxt":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>SunNxt Movies</small></i></font>"
                                                , 0));
                                break;

                            case "zee5":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>Zee5 Movies</small></i></font>"
                                                , 0));
                                break;

                            case "FavoriteMovies":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>Your Favorite Movies</small></i></font>"
                                                , 0));
                                break;

                            case "EtvWin":
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>EtvWin Movies</small></i></font>"
                                                , 0));
                                break;

                            default:
                                searchView.setQueryHint(HtmlCompat.fromHtml
                                        ("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>" + displayName + "</small></i></font>"
                                                , 0));
                                break;
                        }
                        recyclerView = findViewById(R.id.moviesRecyclerView);
                        // A fixed size lets the RecyclerView skip re-measuring when items are
                        // inserted. That suits loadMovies, which appends page ranges.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        movieAdapter = new MovieAdapter(movies);
                        gridLayoutManager = new PreCachingGridLayoutManager(columnCount);
                        DecelerateInterpolator interpolator = new DecelerateInterpolator();
                        // Smooth scrolls triggered by D-pad moves last 300 ms and decelerate, so a
                        // single step does not jump abruptly.
                        gridLayoutManager.smoothScrollerBuilder.interpolator = interpolator;
                        gridLayoutManager.smoothScrollerBuilder.scrollDuration = 300;
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(movieAdapter);

                        filterLayout = findViewById(R.id.layout_filter);
                        loadingMoreBar = findViewById(R.id.progressBarLoadingMore);
                        searchLoadingBar = findViewById(R.id.progressBarLoadingSearch);
                        loadingBar = findViewById(R.id.progressBarLoading);

                        moviePoster = findViewById(R.id.movie_poster);
                        titleText = findViewById(R.id.title);
                        plotMarquee = findViewById(R.id.details);
                        plotMarquee.setMovementMethod(new ScrollingMovementMethod());

                        releaseYearText = findViewById(R.id.releaseYear);
                        castText = findViewById(R.id.cast);
                        genreText = findViewById(R.id.genre);
                        directorText = findViewById(R.id.director);


                        // The endpoint is built as the stored base URL, then a decrypted path
                        // segment, then the source key. Paging and search both start from this
                        // base.
                        StringBuilder sb = new StringBuilder();
                        sb.append(baseUrl);
                        DatabaseHelper.appendDecrypted(appHelper, "Mzg3ZDk1ZDZiZTQ0NDRlMM5z8r4ALaSaRiIIEytHOH+U+0Bc5Vjt4gCrZ5+Na3kr", sb);
                        String fullPath = sb
                                .append(sourceName)
                                .toString();
                        baseSearchUrl = fullPath;

                        // The favorites pseudo-source reads the user's saved movies from
                        // Firestore, newest timestamp first, instead of calling the paged
                        // endpoint. The listed result is filled by Global1MoviesLoadCallback.
                        if (sourceName.equals("FavoriteMovies")) {
                            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                            Prefs prefsF = Prefs.getInstance(this);
                            String phone = prefsF.getLogPhone();
                            loadingBar = findViewById(R.id.progressBarLoading);
                            if (loadingBar != null)
                                loadingBar.setVisibility(View.VISIBLE);

                            firestore.collection("favorites").document(phone).collection("movies").orderBy("timestamp", Query.Direction.DESCENDING).get()
                                    .addOnCompleteListener(new Global1MoviesLoadCallback(this));
                        } else {
                            // Initial load
                            currentPage = 1;
                            // Starts the catalog at page 1. loadMovies chains page 2 itself when
                            // the response reports more data.
                            String initialUrl = buildPageUrl(currentPage, baseSearchUrl);
                            loadMovies(initialUrl);
                        }
                    } else {
                        // Once the account has expired, the user record's status is set to
                        // inactive. DisabledRedirect runs whether the update succeeds or fails, so
                        // the user leaves this screen in both cases.
                        Prefs prefsEx = Prefs.getInstance(this);
                        String login = prefsEx.getLogPhone();
                        DatabaseReference dBase = DatabaseHelper.getReference("users", login);
                        DatabaseHelper.updateChild(appHelper, AppConfig.fbStatus, dBase, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
    }

    /**
     * Watches the user's "tv" record and closes the app's screens when that record names a
     * different device id. It does nothing until currentUser is set.
     */
    public final void checkAccountStatus() {

        if (currentUser != null) {
            Prefs prefs = Prefs.getInstance(this);
            String phone = prefs.getLogPhone();

            // Detaching the previous listener first keeps repeated onResume calls from stacking
            // several live listeners on the same reference.
            if (accountRef != null && accountListener != null)
                accountRef.removeEventListener(accountListener);
            accountRef = DatabaseHelper.getReference("users", phone, "tv");
            accountListener = accountRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    if (DatabaseHelper.hasKey(appHelper, AppConfig.fbTdid, snapshot)) {
                        String deviceid = (String) DatabaseHelper.getValueAs(appHelper, AppConfig.fbTdid, snapshot, String.class);
                        // The stored device id is compared with this device's ANDROID_ID. A
                        // mismatch sends the user to PMLA and clears the task. A missing key
                        // leaves the screen as it is.
                        if (!deviceid.equals(androidId)) {
                            Intent intent = new Intent(Global1MoviesActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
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

    @Override
    public void onResume() {
        super.onResume();

        // The VPN check is repeated on every resume, so a VPN turned on while the app was in the
        // background is caught when the user returns.
        if (!AppConfig.vpnAllowed) {
            appHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent rootedIntent = new Intent(Global1MoviesActivity.this, VPNActivity.class);
                rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rootedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(rootedIntent);
                finishAffinity();
            }
        }
        // A marquee that was left running is reset here so the plot text starts from the top.
        if (isMarqueeRunning) {
            plotMarquee.resetMarquee();
            isMarqueeRunning = false;
        }

        checkAccountStatus();

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Prefs prefs1 = Prefs.getInstance(this);
        String phone = prefs1.getLogPhone();

        // Favorites are re-fetched on each resume only when a login phone is stored.
        // GlobalMoviesFavoritesCallback handles the result, and onBindViewHolder reads
        // favoriteKeys to decide whether to show each card's stamp.
        if (phone != null && !phone.isEmpty())
            firestore.collection("favorites").document(phone).collection("movies").get()
                    .addOnCompleteListener(new GlobalMoviesFavoritesCallback(this));
    }

    /**
     * Appends paging parameters with the right separator. For example, a base without "?" and page
     * 2 gives base?page=2&limit=50, while a base that already has a query gives
     * base&page=2&limit=50. The limit of 50 is also the fallback page size that loadMovies uses
     * for its total-based end check.
     */
    public static String buildPageUrl(int page, String baseUrl) {
        String sep = baseUrl.contains("?") ? "&" : "?";
        return baseUrl + sep + "page=" + page + "&limit=50";
    }

    // Builds the stream URL from the page's link and the token found in its scripts
    public static String extractStreamUrl(String html) {
        // Returns null when the html is null, when no script contains "&token=", or when the first
        // element's text has no "=".
        if (html != null) {
            Document document = Jsoup.parse(html);
            Elements scripts = Jsoup.parse(html).select("script");
            ArrayList<String> tokens;
            if (scripts.toString().contains("&token=")) {
                tokens = new ArrayList<>();
                // Only one token is ever added, so the get(tokens.size() - 1) below always reads
                // that single token.
                tokens.add(StreamLinkResolver.extractToken(scripts.toString()));
            } else {
                tokens = null;
            }
            Element element = document.firstElementChild();
            if (element != null && element.text().contains("=")) {
                String link = element.text();
                String prefix = link.substring(0, link.lastIndexOf("="));
                if (tokens != null) {
                    return "https:/" + prefix + "=" + tokens.get(tokens.size() - 1) + "&stream=1";
                }
            }
        }
        return null;
    }

    /**
     * Fetches one page from url, appends its movies to the grid and updates hasMore. After a
     * successful first page it immediately requests page 2, so the first fill loads up to two
     * pages.
     */
    public final void loadMovies(String url) {
        final boolean isFirstPage = (currentPage == 1);
        // isLoading is raised only for follow-up pages. That blocks the DOWN key and further
        // prefetches while a page is being appended, but it leaves a first load open to user
        // input.
        isLoading = !isFirstPage;
        // The request number captured here is checked in both callbacks. A newer loadMovies call
        // or search makes this response stale, and stale responses are ignored.
        final int currentRequest = ++requestId;


        // The retry button is hidden at the start of every load. It is shown again only when the
        // first page comes back empty.
        Button ss = findViewById(R.id.retryButton);

        if (ss != null)
            ss.setVisibility(View.GONE);

        if (isFirstPage) {
            if (loadingBar != null)
                loadingBar.setVisibility(View.VISIBLE);
        } else {
            if (loadingMoreBar != null)
                loadingMoreBar.setVisibility(View.VISIBLE);
        }

        StringBuilder requestUrl = DatabaseHelper.newBuilder(url);
        // The request URL gets a decrypted suffix and is then signed by buildSignedUrl before it
        // is sent. Search builds its URL in the same two steps.
        DatabaseHelper.appendDecrypted(appHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", requestUrl);
        requestManager.fetchJsonObject(DatabaseHelper.buildSignedUrl(appHelper, requestUrl),
                null, new VolleyRequester.JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject responseJson) {

                        if (currentRequest != requestId) {
                            // A stale response still clears isLoading, so a superseded append
                            // cannot leave the DOWN key blocked.
                            isLoading = false;
                            return;
                        }

                        try {
                            // The end of the data is decided by an explicit hasMore flag if one is
                            // present, otherwise from total. For example, page 2 with limit 50 and
                            // total 120 gives 100 < 120, so more is available; page 3 gives 150,
                            // so it is not. The long casts keep page times limit from overflowing
                            // int. With neither field, paging stops.
                            if (responseJson.has("hasMore")) {
                                hasMore = responseJson.optBoolean("hasMore", false);

                            } else if (responseJson.has("total")) {
                                int total = responseJson.optInt("total", 0);
                                int limit = responseJson.optInt("limit", 50);
                                int page = responseJson.optInt("page", currentPage);
                                hasMore = ((long) page * (long) limit) < (long) total;

                            } else {
                                hasMore = false;
                            }

                            JSONArray moviesArray = responseJson.optJSONArray("data");
                            // A response without a data array counts as an empty page, not an
                            // error.
                            if (moviesArray == null) moviesArray = new JSONArray();

                            // start is the index where this page's items begin, used for the range
                            // insert below.
                            int start = movies.size();
                            int added = 0;

                            for (int i = 0; i < moviesArray.length(); i++) {
                                try {
                                    JSONObject movieObj = moviesArray.getJSONObject(i);
                                    // Items with no source are skipped. An item missing name makes
                                    // getString throw, and the inner catch skips just that item,
                                    // so one bad entry does not drop the rest of the page.
                                    if (movieObj.optString("source").isEmpty()) continue;

                                    Movie movie = new Movie();
                                    movie.setSource(movieObj.getString("source"));
                                    movie.setOriginal_source(movieObj.optString("original_source", ""));
                                    movie.setName(movieObj.getString("name"));
                                    movie.setLogo(movieObj.optString("logo", ""));
                                    movie.setPlot(movieObj.optString("plot", ""));
                                    movie.setYear(movieObj.optString("year", ""));
                                    movie.setGenre(movieObj.optString("genre", ""));
                                    movie.setCast(movieObj.optString("cast", ""));
                                    movie.setDirector(movieObj.optString("director", ""));
                                    movie.setVideo(movieObj.optString("video", ""));
                                    movie.setWv_url(movieObj.optString("wv_url", ""));
                                    movie.setExtn(movieObj.optString("extn", ""));
                                    movie.setSec(movieObj.optString("sec", ""));
                                    movie.setHeaders(movieObj.optString("headers", ""));

                                    // The language field is copied only for two source values. For
                                    // all other sources it stays unset.
                                    if (movieObj.optString("source").equalsIgnoreCase("DubHub")|| movieObj.optString("source").equalsIgnoreCase("Anime"))
                                        movie.setLang(movieObj.optString("lang", ""));

                                    movies.add(movie);
                                    added++;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // An empty first page shows the retry button. A first page with items
                            // reveals the filter bar and content area. Later pages change neither.
                            if (isFirstPage && movies.isEmpty()) {
                                if (ss != null)
                                    ss.setVisibility(View.VISIBLE);
                            } else if (isFirstPage) {
                                filterLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                            }

                            // A first page redraws the whole list. A later page inserts only its
                            // new range, so the views already on screen keep their focus and
                            // scroll position.
                            if (isFirstPage) {
                                movieAdapter.notifyDataSetChanged();
                            } else if (added > 0) {
                                movieAdapter.notifyItemRangeInserted(start, added);
                            }

                            // Points displayedMovies back at the full list. Key navigation and the
                            // adapter both read from it.
                            displayedMovies = movies;


                        } catch (Exception ex) {
                            ex.printStackTrace();
                            hasMore = false;
                            movieAdapter.notifyDataSetChanged();
                        }

                        isLoading = false;

                        if (isFirstPage) {
                            if (loadingBar != null)
                                loadingBar.setVisibility(View.GONE);
                            // Chains page 2 right after page 1. That request is not a first page,
                            // so it appends and does not chain again. Further pages come only from
                            // the DOWN-key prefetch.
                            if (hasMore && !isLoading && hasMore) {
                                currentPage++;
                                String nextUrl = buildPageUrl(currentPage, baseSearchUrl);
                                loadMovies(nextUrl);
                            }

                        } else {
                            if (loadingMoreBar != null)
                                loadingMoreBar.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // A stale error is dropped the same way as a stale success.
                        if (currentRequest != requestId) {
                            isLoading = false;
                            return;
                        }

                        ToastHelper.makeToast(Global1MoviesActivity.this, "Network Error: " + errorMessage,
                                ContextCompat.getDrawable(Global1MoviesActivity.this, R.drawable.baseline_cloud_off_24),
                                ToastHelper.resolveColor(ToastHelper.WARNING_TINT, ToastHelper.DEFAULT_TINT), ToastHelper.WARNING_TINT,
                                Toast.LENGTH_LONG).show();
                        isLoading = false;
                        // After an error, hasMore is false, so no prefetch runs until a later
                        // successful load sets it again, for example after clearing the search or
                        // recreating the screen.
                        hasMore = false;

                        if (isFirstPage) {
                            if (loadingBar != null)
                                loadingBar.setVisibility(View.GONE);
                        } else {
                            if (loadingMoreBar != null)
                                loadingMoreBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        // onStart runs after onCreate has tried to set currentUser. A null user is sent to login
        // with the task cleared; otherwise the user's account data is refreshed.
        super.onStart();

        if (currentUser == null) {
            Intent intent = new Intent(Global1MoviesActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            currentUser.reload();
        }
        appHelper.observeUserSetting();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The marquee is only paused here, not reset, and onResume resets it if it is still
        // flagged as running.
        if (isMarqueeRunning) {
            plotMarquee.paused = true;
            isMarqueeRunning = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup follows. A search delay, the account listener and the marquee could otherwise
        // outlive the activity.
        Runtime.getRuntime().gc();

        // A runnable the adapter has not run yet is removed so it cannot touch views after this
        // screen is destroyed.
        if (movieAdapter != null && movieAdapter.pendingRunnable != null)
            movieAdapter.handler.removeCallbacks(movieAdapter.pendingRunnable);

        if (accountRef != null && accountListener != null)
            accountRef.removeEventListener(accountListener);

        if (isMarqueeRunning) {
            plotMarquee.resetMarquee();
            isMarqueeRunning = false;
        }
    }

    /**
     * Shared paging state. isLoading blocks DOWN moves and prefetches while a page is appended.
     * hasMore stops prefetching once the server reports no more data or a search or error clears
     * it.
     */
    public boolean isLoading = false,
            hasMore = true;

    /**
     * List the adapter draws and the key handlers index into. It must be non-empty before the grid
     * accepts a move.
     */
    public List<Movie> displayedMovies;
    /**
     * Adapter position of the selected card. Every key handler clamps it to the range 0 to size -
     * 1.
     */
    public int selectedPosition = 0;
    /**
     * Number of grid columns from FirebaseHelper.getColumnCount. An UP or DOWN press moves
     * selectedPosition by this amount.
     */
    public int columnCount;
    public boolean isGridFocused = false;
    public boolean isSearchOpen = false;
    /**
     * View that the OK and ENTER keys click. This file reads it but never assigns it.
     */
    public View focusedView;

    /**
     * Handles every D-pad, OK, ENTER and BACK press itself and returns true for them. Other keys
     * and key releases go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Tracking the press lets the system report repeats while the key is held. isKeyDown
            // is set only for the first press (repeat count 0), so the UP and DOWN handlers can
            // tell a fresh press from a held key.
            event.startTracking();
            if (event.getRepeatCount() == 0) {
                isKeyDown = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // While a follow-up page is loading, DOWN is swallowed so the selection cannot
                    // pass the end of a list that is about to grow.
                    if (isLoading) {
                        return true;
                    }
                    if (isGridFocused && isKeyDown && displayedMovies.size() > 0) {

                        long currentTime = System.currentTimeMillis();
                        // Presses less than 150 ms after the last accepted move are swallowed.
                        // Fast repeats therefore cannot outrun the 300 ms smooth scroll.
                        if (currentTime - lastKeyTime < KEY_DEBOUNCE_DELAY) {
                            return true;
                        }
                        lastKeyTime = currentTime;
                        // Moves down one row and clamps to the last item. For example, with 5
                        // columns, position 7 and 10 items, the move gives 12, which is clamped to
                        // 9.
                        selectedPosition += columnCount;
                        if (selectedPosition > displayedMovies.size() - 1) {
                            // If pressing DOWN at the bottom of the list, stay at the last position
                            selectedPosition = displayedMovies.size() - 1;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition);
                        final int finalPos = selectedPosition;
                        // Focus is requested after the scroll has been posted, because the target
                        // view holder may not be laid out yet. If it is still missing, focus stays
                        // where it was.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(finalPos);
                                if (vh != null) vh.itemView.requestFocus();
                            }
                        });
                        // Pre-load the next page when the selection nears the end of the list
                        if (!isSearching && selectedPosition >= displayedMovies.size() - 50
                                - (columnCount * 2) && !isLoading && hasMore) {
                            currentPage++;
                            String nextBase = baseSearchUrl;
                            String nextUrl = buildPageUrl(currentPage, nextBase);
                            loadMovies(nextUrl);
                        }
                        // Clearing isKeyDown means a held DOWN key moves only once. The repeats
                        // that follow fail the isKeyDown check until the key is pressed again.
                        isKeyDown = false;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:

                    // In the grid, a fresh UP press moves up one row, stopping at 0, and clears
                    // isKeyDown, just as DOWN does.
                    if (isGridFocused && isKeyDown && displayedMovies.size() > 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastKeyTime < KEY_DEBOUNCE_DELAY) {
                            return true;
                        }
                        lastKeyTime = currentTime;
                        selectedPosition -= columnCount;
                        if (selectedPosition < 0) {
                            selectedPosition = 0;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition);
                        final int finalPos3 = selectedPosition;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(finalPos3);
                                if (vh != null) vh.itemView.requestFocus();
                            }
                        });
                        isKeyDown = false;
                    } else if (!isKeyDown) {
                        selectedPosition = 0;
                        isSearchOpen = true;
                        isGridFocused = false;
                        filterLayout.setVisibility(View.GONE);
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextChange(final String query) {
                                // Each change cancels a search that is still waiting, so a query
                                // is sent only after 500 ms without further typing.
                                mainHandler.removeCallbacks(pendingSearch);
                                // Clearing the text leaves search mode and reloads the catalog
                                // from page 1 into the emptied list.
                                if (query.isEmpty()) {
                                    isSearching = false;
                                    currentPage = 1;
                                    movies.clear();
                                    movieAdapter.notifyDataSetChanged();
                                    loadMovies(buildPageUrl(currentPage, baseSearchUrl));
                                } else {
                                    isSearching = true;
                                    pendingSearch = new Runnable() {
                                        @Override
                                        public void run() {
                                            String baseUrl = baseSearchUrl;
                                            if (!baseUrl.isEmpty()) {
                                                // Cancels any search still in flight under the same
                                                // tag, so a slow earlier search cannot finish after
                                                // this one.
                                                if (requestManager.requestQueue != null)
                                                    requestManager.requestQueue.cancelAll("search_request");

                                                // Incrementing requestId here also makes any pending
                                                // catalog response stale, so it cannot append to the
                                                // search results.
                                                int currentRequest = ++requestId;
                                                String searchTerm = query;
                                                try {
                                                    // The query is URL-encoded. If encoding fails, the
                                                    // raw text is sent instead.
                                                    searchTerm = URLEncoder.encode(searchTerm, "UTF-8");
                                                } catch (Exception e) {
                                                }

                                                String separator = baseUrl.contains("?") ? "&" : "?";
                                                // The _t parameter carries the request number, which
                                                // makes each search URL unique. For example, request
                                                // 12 for "a b" adds query=a+b&_t=12.
                                                String url = baseUrl + separator + "query=" + searchTerm + "&_t=" + currentRequest;

                                                Button ss = findViewById(R.id.retryButton);
                                                if (ss != null)
                                                    ss.setVisibility(View.GONE);

                                                movies.clear();
                                                movieAdapter.notifyDataSetChanged();
                                                // hasMore is set to false so no page prefetch runs
                                                // against the search results.
                                                hasMore = false;

                                                if (searchLoadingBar != null)
                                                    searchLoadingBar.setVisibility(View.VISIBLE);
                                                filterLayout.setVisibility(View.GONE);

                                                StringBuilder requestUrl = DatabaseHelper.newBuilder(url);
                                                DatabaseHelper.appendDecrypted(appHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", requestUrl);
                                                // The search is tagged "search_request" so the next
                                                // search can cancel it.
                                                // Global1MoviesResponseCallback gets the request
                                                // number and the retry button to handle the reply.
                                                requestManager.fetchJsonObject(DatabaseHelper.buildSignedUrl(appHelper, requestUrl)
                                                        , "search_request", new Global1MoviesResponseCallback(Global1MoviesActivity.this, currentRequest, ss));
                                            }
                                        }
                                    };
                                    mainHandler.postDelayed(pendingSearch, 500);
                                }
                                return true;
                            }

                            @Override
                            public boolean onQueryTextSubmit(String s) {
                                // Submitting only hides the keyboard focus, since the search
                                // itself is already triggered by text changes. Returning false
                                // leaves the SearchView's default submit handling in place.
                                searchView.clearFocus();
                                return false;
                            }
                        });
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT and RIGHT do not check isKeyDown, so a held key keeps stepping one card
                    // per 150 ms debounce window and stops at the list bounds.
                    if (isGridFocused && displayedMovies.size() > 0) {

                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastKeyTime < KEY_DEBOUNCE_DELAY) {
                            return true;
                        }
                        lastKeyTime = currentTime;
                        selectedPosition--;
                        if (selectedPosition < 0) {
                            selectedPosition = 0;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition);
                        final int finalPos2 = selectedPosition;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(finalPos2);
                                if (vh != null) vh.itemView.requestFocus();
                            }
                        });
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isGridFocused && displayedMovies.size() > 0) {

                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastKeyTime < KEY_DEBOUNCE_DELAY) {
                            return true;
                        }
                        lastKeyTime = currentTime;
                        selectedPosition++;

                        if (selectedPosition > displayedMovies.size() - 1) {
                            selectedPosition = displayedMovies.size() - 1;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition);
                        final int finalPos4 = selectedPosition;

                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(finalPos4);
                                if (vh != null) vh.itemView.requestFocus();
                            }
                        });
                    }
                    return true;

                // While search is open, Back recreates the activity, which rebuilds it from
                // onCreate and reloads the catalog. Otherwise Back closes this screen.
                case KeyEvent.KEYCODE_BACK:
                    if (isSearchOpen) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else finish();
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // OK button clicks the focused item
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * One request queue shared by every openMovie call that needs it, created on first use. It is
     * built on the application context so it does not hold an activity.
     */
    private static RequestQueue sourceQueue;

    /**
     * Opens a movie according to its original_source. Two source families open a detail screen as
     * a favorite. Several others show progressBarLoading and hand the decrypted video reference to
     * a resolver callback. Any other source launches MoviePlayerActivity with the raw video value.
     * context must be an Activity, because it is cast for FirebaseHelper.
     */
    public static void openMovie(Context context, View progressBarLoading, Movie movie) {

        Intent intent;

        FirebaseHelper appHelper = new FirebaseHelper((Activity) context);
        // Resolver requests get a 5 * 60 * 1000 = 300000 ms timeout, with Volley's default retry
        // count and backoff.
        DefaultRetryPolicy defaultPolicy = new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        DatabaseStore streamResolver = new DatabaseStore(context);

        // The first two checks use contains and run before the exact-match checks. A source string
        // that contains either marker takes that branch, even if it also equals a later key.
        if (movie.getOriginal_source().contains("1derLand")) {
            intent = new Intent(context, WLMoviesDetails.class);
            intent.putExtra("favMovies", movie);
            intent.putExtra("isItFav", true);
            context.startActivity(intent);
        } else if (movie.getOriginal_source().contains("Popcorn") || movie.getOriginal_source().contains("-Tor")) {
            intent = new Intent(context, TorMultiMovieDetails.class);
            intent.putExtra("favMovies", movie);
            intent.putExtra("isItFav", true);
            context.startActivity(intent);
        } else if (movie.getOriginal_source().equalsIgnoreCase("watchsb") || movie.getOriginal_source().equalsIgnoreCase("streamsb")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            String s = FirebaseHelper.decrypt(movie.getVideo());
            MoviePlaybackCallback callback = new MoviePlaybackCallback(context, progressBarLoading, movie);

            RequestQueue requestQueue;
            String userAgent = StringFormatter.getUserAgent(context);
            // The queue is created with RequestCache built from the device user agent as its HTTP
            // stack, so every request on it goes through that stack.
            if (sourceQueue == null) {
                sourceQueue = Volley.newRequestQueue(context.getApplicationContext(), new RequestCache(userAgent));
            }
            requestQueue = sourceQueue;

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, s,
                    null, new JsonObjectSuccessListener(callback), new ErrorMessageForwarder(callback));
            request.setTag("ocd");
            request.setRetryPolicy(defaultPolicy);
            requestQueue.add(request);
            // The resolver branches return right after starting their request, leaving their
            // callback to decide what happens next. Only the final branch starts the player here.
            return;  // Early return to avoid launching MoviePlayerActivity here
        } else if (movie.getOriginal_source().equalsIgnoreCase("streamtape")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            // StreamLinkResolver.prepare is called before this branch's fetch. The other branches
            // do not call it.
            StreamLinkResolver.prepare();
            streamResolver.fetchLink(
                    FirebaseHelper.decrypt(movie.getVideo()),
                    new StreamtapeCallback(context, progressBarLoading, movie));

            return;
        } else if (movie.getOriginal_source().equalsIgnoreCase("streamwish")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);

            streamResolver.fetchLink(
                    FirebaseHelper.decrypt(movie.getVideo()),
                    new MoviePlayerCallback(context, progressBarLoading, movie));

            return;
        } else if (movie.getOriginal_source().equalsIgnoreCase("streamhide")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);

            streamResolver.fetchLink(
                    FirebaseHelper.decrypt(movie.getVideo()),
                    new MoviePlayerLauncher(context, progressBarLoading, movie));
            return;
        } else if (movie.getOriginal_source().equalsIgnoreCase("dood")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);

            streamResolver.fetchLink(
                    FirebaseHelper.decrypt(movie.getVideo()),
                    new DoodCallback(appHelper, movie, streamResolver, progressBarLoading, context));

            return;

        } else if (movie.getOriginal_source().equalsIgnoreCase("ulflix")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            // The form body takes the id from the last path segment of the decrypted URL. The same
            // URL is then the target of the form post.
            String param = "op=download2&" + "id=" + Uri.parse(FirebaseHelper.decrypt(movie.getVideo())).getLastPathSegment() +
                    "&rand=&referer=&method_free=&method_premium=1&adblock_detected=1";

            streamResolver.postForm(
                    FirebaseHelper.decrypt(movie.getVideo()), param,
                    new UlflixCallback(context, progressBarLoading, movie));
            return;
        } else if (movie.getOriginal_source().equalsIgnoreCase("streamruby")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            // The decrypted value must be "url|code" with at least one "|". Part 0 is the form
            // target, and part 1, with any ".html" removed, becomes the file code. Without a "|",
            // split[1] throws.
            String[] split = FirebaseHelper.decrypt(movie.getVideo()).split("\\|");
            String rubystr = "op=embed&file_code=" + split[1].replace(".html", "");
            streamResolver.postForm(split[0], rubystr, new StreamrubyCallback(context, progressBarLoading, movie));
            return;
        } else if (movie.getOriginal_source().equalsIgnoreCase("sharedisk")) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);

            // The request URL is the stored base value from Prefs followed by the decrypted video
            // path.
            streamResolver.fetchLink(
                    DatabaseHelper.newBuilder(Prefs.getInstance(context).getSdiskValue()).append(FirebaseHelper.decrypt(movie.getVideo())).toString(),
                    new SharediskCallback(context, progressBarLoading, movie));

            return;
        } else {
            intent = new Intent(context, MoviePlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("movies", movie);
            // This branch passes the video value as finalUrl without decrypting it, unlike the
            // resolver branches.
            intent.putExtra("finalUrl", movie.getVideo());
            context.startActivity(intent);
        }
    }

    /**
     * Time of the last accepted D-pad move, used with KEY_DEBOUNCE_DELAY to drop presses that come
     * too close together.
     */
    public long lastKeyTime = 0;
    private static final long KEY_DEBOUNCE_DELAY = 150; // ms - ignores rapid successive key presses
    public boolean isKeyDown = false;
    /**
     * Favorite keys in the form source-name with non-alphanumerics removed. onBindViewHolder looks
     * cards up here to show the favorite stamp.
     */
    public final HashSet<String> favoriteKeys = new HashSet<>();

    /**
     * Draws displayedMovies as focusable cards and wires each card to focus and click listeners
     * defined elsewhere. It reads the activity's lists directly, so the activity must call its
     * notify methods after changing them.
     */
    public final class MovieAdapter extends RecyclerView.Adapter<MovieViewHolder> {
        public final Global1MoviesActivity activity = Global1MoviesActivity.this;

        /**
         * Main-thread handler with an optional pending runnable. onDestroy removes that runnable
         * if it is set.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable pendingRunnable;
        public Context context;
        public final String categoryKey;
        public final FirebaseHelper helper = new FirebaseHelper();


        /**
         * Points the activity's displayedMovies at the given list, so the adapter and the key
         * handlers start from the same data.
         */
        public MovieAdapter(List<Movie> initialMovies) {
            displayedMovies = initialMovies;
            this.categoryKey = "";
        }

        @Override
        public int getItemCount() {
            // Falls back to the backing movies list while displayedMovies is null.
            if (displayedMovies == null) {
                return movies.size();
            }
            return displayedMovies.size();
        }

        @Override
        public void onBindViewHolder(MovieViewHolder holder, int position) {
            // Reads the movie by the holder's current adapter position, not by the position
            // argument, so it matches the holder even if items moved before binding.
            Movie movie = displayedMovies.get(holder.getAdapterPosition());
            View cardView = holder.cardView;
            View stamp = cardView.findViewById(R.id.stamp);
            // Builds the key that favoriteKeys is checked against. For example, source "X" and
            // name "Spider-Man 2" give "X-SpiderMan2", so two titles that differ only in
            // punctuation share one key.
            String movieKey = movie.getSource() + "-" + movie.getName().replaceAll("[^a-zA-Z0-9]", "");
            stamp.setVisibility(favoriteKeys.contains(movieKey) ? View.VISIBLE : View.GONE);
            cardView.setOnFocusChangeListener(new MovieFocusListener(this, holder));
            // The card's tag stores its bound position for code that only has the view.
            cardView.setTag(Integer.valueOf(position));
            cardView.setOnClickListener(new SourceClickListener(this, holder, movie));
            ImageView poster = cardView.findViewById(R.id.imageview_channel);
            // Posters are cached on disk in both original and resized forms and decoded at 250 by
            // 350 px with no fade, which keeps fast D-pad scrolling light.
            com.bumptech.glide.Glide.with(poster.getContext()).load(displayedMovies.get(holder.getAdapterPosition()).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.episode_placeholder).dontAnimate().override(250, 350).into(poster);
            ((TextView) cardView.findViewById(R.id.card_title)).setText(displayedMovies.get(holder.getAdapterPosition()).getName());
        }

        @Override
        public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Three category keys use the alternate card layout, and any other value uses the
            // standard one.
            int layoutResId = categoryKey.equals("hotstarMovies") || categoryKey.equals("ahaMovies") || categoryKey.equals("sonyLivMovies") ? R.layout.responsive_movie_item_hotstar : R.layout.responsive_movie_item;
            final View cardView = DatabaseHelper.inflate(parent, layoutResId, parent, false);

            // The context is taken from the parent at creation time and stored for the listeners
            // created in onBindViewHolder.
            context = parent.getContext();
            MovieViewHolder holder = new MovieViewHolder(cardView);
            holder.cardView = cardView;
            return holder;
        }

    }

    /**
     * Holds only the card view. The adapter sets cardView right after creating the holder, so it
     * is never null during binding.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }

    }

}
