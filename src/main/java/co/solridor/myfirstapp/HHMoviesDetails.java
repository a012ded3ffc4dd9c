/*
 * Shows a remote-driven grid of movies that is fetched page by page from an API, with a search
 * mode opened by holding UP. onCreate runs its gate checks in order: rooted device, VPN, device
 * verification, then account expiry. Only an active account builds the views, the adapter and the
 * first page request. loadMovies appends parsed items to the shared movies list that MovieAdapter
 * displays, and a scroll listener asks for the next page. dispatchKeyEvent moves selectedIndex by
 * one item or one row of columnCount items and focuses the holder found in the adapter's holders
 * map. The flags searching, searchSubmitted, gridFocused, queryPending and keyPressed record which
 * mode the screen is in, and checkSession keeps a database listener that sends the user away when
 * another device id is stored for the account.
 */
package co.solridor.myfirstapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.nshmura.snappysmoothscroller.SnapType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import androidx.core.text.HtmlCompat;
import unnamed.DisabledRedirect;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.RootDetector;
import com.google.firebase.database.DataSnapshot;
import unnamed.WindowInsetsHelper;

/**
 * Activity holding all grid, search and session state; the fields are public and shared with the
 * listener and callback classes that receive this activity or its adapter.
 */
public class HHMoviesDetails extends BaseActivity {

    /**
     * Bar of the request in flight: the full-screen one for page 1 or the bottom one for later
     * pages. The scroll listener treats it being shown as a load in progress.
     */
    public ProgressBar progressBar;
    /**
     * Every Movie loaded so far. The adapter's constructor makes displayedMovies point at this
     * same list, so items appended here show in the grid until a filter replaces displayedMovies.
     */
    public ArrayList movies;
    public MovieAdapter adapter;
    /**
     * List the adapter binds from. When it is null, getItemCount falls back to movies, though
     * onBindViewHolder still reads this list.
     */
    public List<Movie> displayedMovies;
    public RecyclerView recyclerView;
    /**
     * Next page number to request; only the scroll listener raises it, always before its request.
     */
    public int page = 1;
    public ApiClient apiClient;
    public PreCachingGridLayoutManager layoutManager;
    public ConstraintLayout contentLayout;
    public SearchView searchView;
    public MovieCategory movieCategory;
    public View searchButton;
    public TextView titleText;
    public TextView yearText;
    public TextView genreText;
    public TextView castText;
    public ImageView posterImage;
    public ImageView backdropImage;
    public VerticalMarqueeTextView plotText;
    public FirebaseUser firebaseUser;
    public FirebaseHelper appHelper;
    public DeviceIdProvider deviceIdHelper;
    public String deviceId;
    /**
     * True while the search field is open and no query has been submitted; Enter and D-pad center
     * then leave the search button alone.
     */
    public boolean queryPending = false;

    public static final int ZERO = 0;
    /**
     * Set when held UP opens search. It stops page loading in the scroll listener and makes BACK
     * either recreate the activity or return to the grid.
     */
    public boolean searching = false;
    /**
     * Adapter position moved by the D-pad, clamped to 0 through movies.size() - 1 on each move.
     */
    public int selectedIndex = 0;
    /**
     * Items per grid row; it is both the layout manager's span and the step for UP and DOWN.
     */
    public int columnCount;
    public RelativeLayout overlayLayout;
    public TextView focusTarget;
    /**
     * When true, BACK hides overlayLayout and refocuses the grid at selectedIndex instead of
     * recreating or finishing.
     */
    public boolean searchSubmitted = false;
    /**
     * D-pad moves inside the grid happen only while this is true.
     */
    public boolean gridFocused = false;
    /**
     * Main-thread handler that BACK uses to run the grid focus request after the current key event
     * has been handled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The list the grid showed when a movie was picked, and the picked movie, which the details' play starts. */
    public List<Movie> movieList;
    public Movie sourceData;
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Sets the plot text and starts the vertical marquee when the text wraps past 8 lines. A
     * 12-line plot starts it and sets plotExpanded; a later 5-line plot stops it only if that flag
     * says it was running. Before the TextView has been laid out, getLayout() returns null and the
     * marquee state is left as it was.
     */
    public static void updatePlotMarquee(HHMoviesDetails host, String newText) {
        host.plotText.setText(newText);

        Layout layout = host.plotText.getLayout();
        if (layout != null) {
            int textHeight = layout.getLineBottom(host.plotText.getLineCount() - 1);
            int scrollY = host.plotText.getScrollY();
            int containerHeight = host.plotText.getHeight();

            // Determine if text needs scrolling
            if (host.plotText.getLineCount() > 8) {
                host.plotText.startMarquee();
                host.plotExpanded = true;
            } else {
                if (host.plotExpanded) {
                    host.plotText.stopMarquee();
                    host.plotExpanded = false;
                }
            }
        }
    }

    /**
     * Records that updatePlotMarquee started the marquee, so stopMarquee runs only once after it.
     */
    public boolean plotExpanded = false;

    // Sends the user to PMLA when the account is signed in on another device
    public final void checkSession() {

        if(firebaseUser != null) {
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Only a stored device id is compared; a node without that key leaves the
                    // session running.
                    if (DatabaseHelper.hasKey(appHelper, AppConfig.fbTdid,dataSnapshot)) {
                        String checkDeviceId = (String) DatabaseHelper.getValueAs(appHelper, AppConfig.fbTdid,dataSnapshot, String.class);
                        if (!checkDeviceId.equals(deviceId)) {
                            Intent intent = new Intent(HHMoviesDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // Each call replaces sessionRef and sessionListener, and onPause removes the listener
            // held at that moment.
            sessionRef.addValueEventListener(sessionListener);
        }
    }
    
    /**
     * Requests one page at url and appends each parsed item to movies, notifying the adapter one
     * insertion at a time. The bar chosen here is stored in the field, so its visibility marks the
     * request as in flight until success, a parse failure or an error hides it.
     */
    public final void loadMovies(String url) {
        @SuppressWarnings("deprecation")
        ProgressBar streamsProgressBar = findViewById(page == 1 ? R.id.progressBar : R.id.loadingNext);
        progressBar = streamsProgressBar;
        progressBar.setVisibility(View.VISIBLE);
        apiClient.request(url, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Each entry of the data array becomes one Movie; entries with a missing or
                    // empty id are skipped and the loop goes on.
                    JSONArray data = response.getJSONArray("data");
                    for (int j = 0; j < data.length(); j++) {
                        int m = ZERO;
                        JSONObject dataObj = data.getJSONObject(j);

                        Movie movie = new Movie();

                        String id = dataObj.optString("id");
                        if (!id.isEmpty()) {

                            movie.setId(id);
                            // Source label, the m3u8 extension and the empty extra fields are the
                            // same for every item of this feed.
                            movie.setSource("HollyHub");
                            movie.setOriginal_source("HollyHub");
                            // Display name joins title and release date, for example title Up with
                            // release_date R gives "Up (R)". A missing title, release_date,
                            // poster_path, backdrop_path, overview or poster_path_large throws
                            // JSONException, which ends the whole batch while the items already
                            // added stay.
                            String finalTitle = "" + dataObj.getString("title") + " (" + dataObj.getString("release_date") + ")";
                            movie.setName(finalTitle);
                            movie.setLogo(dataObj.getString("poster_path"));
                            movie.setLogo_h(dataObj.getString("backdrop_path"));
                            movie.setPlot(dataObj.getString("overview"));
                            movie.setYear(dataObj.getString("release_date"));
                            movie.setGenre("");
                            movie.setCast("");
                            movie.setVideo("");
                            movie.setDirector("");
                            movie.setWv_url("");
                            movie.setExtn("m3u8");
                            movie.setSec("no");
                            movie.setHeaders("");
                            movie.setPoster(dataObj.getString("poster_path_large"));

                            movies.add(movie);
                            // Insertion is notified at the last index of movies, which matches the
                            // adapter's index only while displayedMovies is the same list.
                            adapter.notifyItemInserted(movies.size() - 1);
                            // The content area becomes visible once any item has been added.
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Hidden again after the loop so that an empty data array still clears the
                    // bar.
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only hides the bar. page is not rolled back, so the next scroll
                // trigger asks for the page after the failed one.
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.startTracking();
            if (event.getRepeatCount() == ZERO) {
                // keyPressed is raised on the first down of a press and cleared after an UP or
                // DOWN row move, so repeats of a held key do not step more rows. LEFT and RIGHT
                // ignore it and keep stepping on repeats.
                keyPressed = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // While the search field waits for a query, Enter is left to the search view;
                    // otherwise it clicks searchButton when one is set. The key is consumed either
                    // way.
                    if (!queryPending) {
                        View searchBtn = searchButton;
                        if (searchBtn != null) {
                            searchBtn.performClick();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (gridFocused && keyPressed && movies.size() > 0) {
                        // Moves one row down: with columnCount 5 and selectedIndex 3 it goes to 8,
                        // or to 6 if only 7 items are loaded.
                        selectedIndex = selectedIndex + columnCount;
                        if (selectedIndex > movies.size() - 1)
                            selectedIndex = movies.size() - 1;
                        layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                        // Focus goes to the holder bound at the new index. An index with no bound
                        // holder has no entry in holders, so only the scroll runs.
                        if (adapter!=null && adapter.holders!=null){
                            MovieViewHolder holder = (MovieViewHolder)adapter.holders.get(selectedIndex);
                            if (holder!=null)holder.rootView.requestFocus();
                        }
                        keyPressed = false;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (gridFocused && movies.size() > 0) {
                        // Steps one item back, crossing row ends, and stops at 0.
                        selectedIndex = selectedIndex - 1;
                        if (selectedIndex < ZERO)
                            selectedIndex = ZERO;
                        layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                        if (adapter!=null && adapter.holders!=null){
                            MovieViewHolder holder = (MovieViewHolder)adapter.holders.get(selectedIndex);
                            if (holder!=null)holder.rootView.requestFocus();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (gridFocused && movies.size() > 0) {
                        // Steps one item forward and stops at the last loaded item.
                        selectedIndex = selectedIndex + 1;
                        if (selectedIndex > movies.size() - 1)
                            selectedIndex = movies.size() - 1;
                        layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                        if (adapter!=null && adapter.holders!=null){
                            MovieViewHolder holder = (MovieViewHolder)adapter.holders.get(selectedIndex);
                            if (holder!=null)holder.rootView.requestFocus();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (gridFocused && keyPressed && movies.size() > 0) {
                        // Moves one row up: with columnCount 5, index 8 goes to 3 and index 2 goes
                        // to 0.
                        selectedIndex = selectedIndex - columnCount;
                        if (selectedIndex < ZERO)
                            selectedIndex = ZERO;
                        layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                        if (adapter!=null && adapter.holders!=null){
                            MovieViewHolder holder = (MovieViewHolder)adapter.holders.get(selectedIndex);
                            if (holder!=null)holder.rootView.requestFocus();
                        }
                        keyPressed = false;
                    } else if (!keyPressed || searching) {
                        // A held UP key opens the search field
                        selectedIndex = ZERO;
                        // Opening search resets selectedIndex to 0 and takes grid moves away. A
                        // repeat of a held UP reaches this branch because the first row move
                        // cleared keyPressed; while searching, an UP that does not move a row
                        // lands here again and installs the listener again.
                        searchSubmitted = false;
                        searching = true;
                        gridFocused = false;
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        queryPending = true;
                        // Clearing movies also empties displayedMovies while they are the same
                        // list. The adapter is set again and the grid hidden until results arrive.
                        if (movies != null) {
                            movies.clear();
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Submitting shows the full-screen bar and hands the query to
                        // searchContent, together with a callback holding this activity and the
                        // query. Returning false lets the search view also run its default submit
                        // handling.
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                queryPending = false;
                                searchView.clearFocus();

                                @SuppressWarnings("deprecation")
                                ProgressBar cachedProgressBar = findViewById(R.id.progressBar);
                                progressBar = cachedProgressBar;
                                
                                progressBar.setVisibility(View.VISIBLE);
                                apiClient.searchContent(query, "movie", new HHMoviesSearchCallback(HHMoviesDetails.this, query));
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                return false;
                            }
                        });
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // Back leaves the search field, returns to the grid, or closes the screen
                    if(searching) {
                        // Search is open but nothing was submitted, so recreate() rebuilds the
                        // activity, which runs onCreate again with a fresh instance where page
                        // starts at 1 and search is off.
                        if(!searchSubmitted) {
                            recreate();
                            SearchView isearchv = searchView;
                            isearchv.onActionViewCollapsed();
                            isearchv.setIconified(false);
                            isearchv.clearFocus();
                            return true;
                        } else {
                            // With results shown, BACK hides the overlay, turns grid moves back on
                            // and scrolls to selectedIndex. The focus request is posted so it runs
                            // after this key event returns rather than inside it.
                            focusTarget.clearFocus();
                            overlayLayout.setVisibility(View.GONE);
                            searchSubmitted = false;
                            gridFocused = true;
                            layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                            handler.post(new HHMoviesDetailsFocusRequest(HHMoviesDetails.this, selectedIndex));
                            return true;
                        }
                    } else {
                        // Outside search and with no overlay shown, BACK closes the screen.
                        if(!searchSubmitted) {
                            finish();
                            return true;
                        } else {
                            focusTarget.clearFocus();
                            overlayLayout.setVisibility(View.GONE);
                            searchSubmitted = false;
                            gridFocused = true;
                            layoutManager.smoothScrollToPosition(recyclerView,null,selectedIndex);
                            handler.post(new HHMoviesDetailsFocusRequest(HHMoviesDetails.this, selectedIndex));
                            return true;
                        }
                    }
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @SuppressLint({"WrongViewCast", "HardwareIds"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hhm_details);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        // Root and VPN checks
        RootDetector rootCheck = new RootDetector(getApplicationContext());

        deviceIdHelper = new DeviceIdProvider();

        if (rootCheck.isRooted()) {
            Intent intent = new Intent(HHMoviesDetails.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            // The VPN check only applies when VPN use is not allowed, and appHelper is created
            // on every path past the root check.
            {
                appHelper = new FirebaseHelper(this);
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent intent = new Intent(HHMoviesDetails.this, VPNActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    // This local id is the one that gets verified; the deviceId field that
                    // checkSession compares is set separately from ANDROID_ID below.
                    String deviceId = deviceIdHelper.getDeviceId(HHMoviesDetails.this);
                    if (!DatabaseHelper.verifyDevice(appHelper, AppConfig.natValue, deviceId)) {
                        finishAffinity();
                    } else {
                        checkSession();
                        {
                            this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            SharedPreferences mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                            String mob = mSharedPrefs.getString("MobileNo", "0123456789");

                            // Verify account status
                            if (Long.parseLong(Prefs.getInstance(HHMoviesDetails.this).getAccountExpiry()) > (System.currentTimeMillis() / 1000)) {
                                // Continue loading
                                FirebaseApp.initializeApp(HHMoviesDetails.this);
                                // Reached only when the stored expiry, parsed as seconds, is later
                                // than the current time in seconds. firebaseUser is assigned only
                                // on this path.
                                firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                                appHelper.buildToken();
                                Prefs.getInstance(HHMoviesDetails.this).getSValue();

                                @SuppressWarnings("deprecation")
                                ProgressBar initialProgressBar = findViewById(R.id.progressBar);
                                progressBar = initialProgressBar;
                                // movies is created before the adapter, so the adapter's
                                // constructor can make displayedMovies this same list.
                                movies = new ArrayList<Movie>();

                                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                                // Initialize API Client
                                apiClient = new ApiClient(this);

                                // Get UI Components
                                overlayLayout = findViewById(R.id.bottomOverlay);
                                titleText = findViewById(R.id.browseTitle);
                                posterImage = findViewById(R.id.detailPoster);
                                backdropImage = findViewById(R.id.detailBackdrop);

                                focusTarget = findViewById(R.id.focusTarget);
                                // Made focusable in touch mode too, since every bind attaches a
                                // FocusPlayListener to it and BACK clears its focus.
                                focusTarget.setFocusable(true);
                                focusTarget.setFocusableInTouchMode(true);

                                titleText = findViewById(R.id.browseTitle);
                                plotText = findViewById(R.id.browsePlotText);
                                plotText.setMovementMethod(new ScrollingMovementMethod());
                                yearText = findViewById(R.id.genre2Text);
                                genreText = findViewById(R.id.genre1Text);
                                castText = findViewById(R.id.castText);

                                // Computed once from this activity and 120.0f; the same value sets
                                // the grid's span and the UP/DOWN step.
                                columnCount = FirebaseHelper.getColumnCount(this, 120.0f);

                                // An intent_config hands the category on by its name, as a string extra
                                Serializable category = getIntent().getSerializableExtra("movieCategory");
                                // A MovieCategory extra is used as it is, while a string is
                                // wrapped into a new MovieCategory with that name.
                                if (category instanceof String) {
                                    movieCategory = new MovieCategory();
                                    movieCategory.setName((String) category);
                                } else {
                                    movieCategory = (MovieCategory) category;
                                }
                                contentLayout = findViewById(R.id.content_hhm_details);
                                searchView = findViewById(R.id.browseSearchView);
                                // The search view starts unfocusable and without focus so the grid
                                // gets the first focus; held UP later focuses it.
                                searchView.setFocusable(false);
                                searchView.clearFocus();
                                // Known category names get a fixed label in the hint; any other
                                // name is shown as it is.
                                switch (movieCategory.getName()) {
                                    case "AppleTV": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "Kotha Cinemalu" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "EtvWin": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "EtvWin Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "zee5": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "Zee5 Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "RFlix": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "RFlix Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "ibomma": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "ibomma Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "MovieRulz": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "MovieRulz Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "sunnxt": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "SunNxt Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "HollyHub": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "HollyHub Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "hungama": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "Hungama Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    case "FavoriteMovies": {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + "Your Favorite Movies" + "</small></i></font>", 0));
                                        break;
                                    }
                                    default: {
                                        searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i>" +
                                                "<small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + movieCategory.getName() + "</small></i></font>", 0));
                                    }
                                }
                                // Initialize UI components
                                recyclerView = findViewById(R.id.hhmRecyclerView);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setNestedScrollingEnabled(false);
                                recyclerView.setFocusable(true);
                                recyclerView.requestFocus();
                                adapter = new MovieAdapter(movies);
                                // Grid with columnCount spans that snaps the target item to the
                                // center over 200 ms with a decelerating curve. extraSpace is set
                                // to the screen height.
                                layoutManager = new PreCachingGridLayoutManager(columnCount);
                                layoutManager.setSnapType(SnapType.CENTER);
                                layoutManager.setSnapDuration(200);
                                layoutManager.setSnapInterpolator(new DecelerateInterpolator());
                                layoutManager.extraSpace = FirebaseHelper.getScreenHeight(this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);

                                // Load initial data
                                StringBuilder builder = new StringBuilder();
                                // The page URL is the decrypted prefix written into builder,
                                // followed by the page number and /100, so this first request ends
                                // in 1/100.
                                DatabaseHelper.appendDecrypted(appHelper, "NTJiZGFmNTU2NWQ1ZDRiZAvP1MdnoHIIRYd0hejb/JLaXcXJ7ovfeyYUedGJF+atHmo8t74dEIDP7rRYQdOjMUZCbCu19tdT6Gu1VhbbrFnlRP3GQY4ZLNWU4XOYPQHdHANymhHo9MbHV7heSeoKtKzfC7NxcXOgYqOsxPw7+Fc=",
                                        builder);
                                loadMovies(builder.append(page).append("/100").toString());

                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        // A page is requested when the last visible position
                                        // reaches the last loaded item, no bar is shown and search
                                        // is off; the shown bar allows only one request at a time.
                                        // For example, with 100 items loaded, seeing position 99
                                        // raises page to 2 and requests the prefix plus 2/100.
                                        int lastVisible = layoutManager.findLastVisibleItemPosition();
                                        adapter.getItemCount();

                                        // Pages are requested 100 at a time; fetch the next one when the last loaded item is visible
                                        if (lastVisible >= movies.size() - 1 && !progressBar.isShown() && !searching) {
                                            page++;
                                            StringBuilder builder = new StringBuilder();
                                            DatabaseHelper.appendDecrypted(appHelper,
                                                    "NTJiZGFmNTU2NWQ1ZDRiZAvP1MdnoHIIRYd0hejb/JLaXcXJ7ovfeyYUedGJF+atHmo8t74dEIDP7rRYQdOjMUZCbCu19tdT6Gu1VhbbrFnlRP3GQY4ZLNWU4XOYPQHdHANymhHo9MbHV7heSeoKtKzfC7NxcXOgYqOsxPw7+Fc=",
                                                    builder);
                                            loadMovies(builder.append(page).append("/100").toString());
                                        }
                                    }
                                });

                            } else {
                                // Expired account: the user's status child is written as inactive,
                                // and the same DisabledRedirect handles both the success and the
                                // failure of that write.
                                DatabaseReference fbUserRef = DatabaseHelper.getReference("users", Prefs.getInstance(HHMoviesDetails.this).getLogPhone());
                                DatabaseHelper.updateChild(appHelper, AppConfig.fbStatus, fbUserRef, "inactive")
                                        .addOnSuccessListener(new DisabledRedirect(this))
                                        .addOnFailureListener(new DisabledRedirect(this));
                            }
                        }
                    }
                }
            }
        }
        // Runs after every branch, including those that already called finishAffinity.
        ListenerRegistry.register(this, new ActivityCallback(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item closes this screen, and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN check is repeated on each resume, and checkSession then attaches a new session
        // listener that onPause removes.
        if (!AppConfig.vpnAllowed) {
            appHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
        Intent intent = new Intent(HHMoviesDetails.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        checkSession();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A null user opens the sign-in screen on a cleared task. firebaseUser is set only on the
        // active-account path of onCreate, and the expired-account path does not finish at once,
        // so that path also reaches this branch.
        if (firebaseUser!=null) {
            firebaseUser.reload();
        } else {
            Intent intent = new Intent(HHMoviesDetails.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
    }

    public boolean keyPressed = false;

    @Override
        public final void onDestroy() {
            super.onDestroy();

            // Asks for a garbage collection after teardown; the runtime may ignore the request.
            Runtime.getRuntime().gc();
        }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the listener here pairs with the attach in onResume, and clearing the field
        // stops a second removal.
        if (sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionListener = null;
        }
    }

    /**
     * Binds displayedMovies into grid cards. holders maps each bound position to its holder, and
     * dispatchKeyEvent uses it to focus the card at selectedIndex.
     */
    public final class MovieAdapter extends RecyclerView.Adapter<MovieViewHolder> implements Filterable {
        public final HHMoviesDetails activity = HHMoviesDetails.this;
        public final HHMoviesDetails details = HHMoviesDetails.this;
        public final SparseArray<MovieViewHolder> holders;
        public final FirebaseHelper helper = new FirebaseHelper();
        public ProgressBar progressBar;
        public Context context;

        /**
         * displayedMovies becomes the very list passed in, which onCreate passes as movies, so the
         * two share one list until a filter publishes.
         */
        public MovieAdapter(List<Movie> displayedMovies) {
            holders = new SparseArray<>();
            HHMoviesDetails.this.displayedMovies = displayedMovies;
        }

        @Override
        public int getItemCount() {
            // Counts movies when displayedMovies is null, otherwise displayedMovies.
            if (displayedMovies == null) {
                return movies.size();
            } else {
                return displayedMovies.size();
            }
        }

        @Override
        public void onBindViewHolder(MovieViewHolder holder, int position) {
            Movie movie = (Movie) displayedMovies.get(position);
            // Focus and click listeners are replaced on every bind so that they refer to this
            // holder and its current position.
            holder.rootView.setOnFocusChangeListener(new HHMoviesDetailsFocusListener(this, holder));

            int i = position;
            View rootView2 = holder.rootView;
            // A recycled holder is tagged with its previous position. If holders still maps that
            // position to this holder, the entry is removed before the holder is tagged and mapped
            // again: a holder moved from 3 to 15 leaves no entry at 3 and one at 15.
            Object boundTag = rootView2.getTag();
            if (boundTag instanceof Integer && holders.get((Integer) boundTag) == holder) {
                holders.remove((Integer) boundTag);
            }
            rootView2.setTag(Integer.valueOf(i));

            rootView2.setOnClickListener(new MovieItemClickListener(this, holder, position));

            // focusTarget gets a new FocusPlayListener on every bind, each one replacing the last.
            focusTarget.setOnFocusChangeListener(new FocusPlayListener(this));

            ImageView logoImg = rootView2.findViewById(R.id.movie_cover_image);
            // Cover is loaded from the movie's logo URL, with disk caching of both the source and
            // the transformed image, a placeholder until it loads, and a cross-fade.
            Glide.with(logoImg.getContext())
                    .load(movie.getLogo())
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(logoImg);

            TextView titleTxt = rootView2.findViewById(R.id.title);
            titleTxt.setText(movie.getName());
            holders.put(position, holder);
        }

        @Override
        public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.movies_card, parent, false);
            // context ends up holding the parent's context from the most recently created holder.
            context = parent.getContext();
            MovieViewHolder holder = new MovieViewHolder(itemView);
            holder.rootView = itemView;
            return holder;
        }

        @Override
        public Filter getFilter() {
            // An empty query gives back the full movies list; any other query keeps the names that
            // contain it, ignoring case, so "up" matches "Up (R)". Filtering always reads movies,
            // not displayedMovies, so each query starts from every loaded item.
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String searchString = charSequence.toString();

                    if (searchString.isEmpty()) {
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = HHMoviesDetails.this.movies;
                        return filterResults;
                    }

                    List<Movie> tempFilteredList = new ArrayList<>();
                    for (Movie movie : (ArrayList<Movie>) HHMoviesDetails.this.movies) {
                        if (movie.getName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(movie);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = tempFilteredList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // displayedMovies becomes the result list, which is movies itself for an empty
                    // query. While it is a separate list, items that loadMovies appends to movies
                    // are not bound, because the adapter reads displayedMovies.
                    displayedMovies = (ArrayList<Movie>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Holds the card's root view, which onCreateViewHolder assigns right after construction.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
    }
}
