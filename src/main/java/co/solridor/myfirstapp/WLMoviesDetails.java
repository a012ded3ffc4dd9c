/*
 * Runs a D-pad driven movie screen for TV that works in one of two modes, chosen by the "isItFav"
 * intent extra. In the first mode it loads one movie's stream rows into movieGrid. In the other it
 * shows a paged catalog grid for a category, with a search entered by holding UP. onCreate admits
 * the user only after root, VPN, device and subscription checks, and only then builds the views
 * and starts the first request. dispatchKeyEvent moves grid focus by hand through currentIndex and
 * each adapter's holdersByPosition map, steered by the shared flags gridFocused, listFocused,
 * searchMode and fileListShown. A Firebase listener that forces logout when another device takes
 * over the session is attached in onResume and removed in onPause.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.BaseActivity;
import unnamed.DeviceIdProvider;
import unnamed.ActivityCallback;
import unnamed.DisabledRedirectCallback;
import com.google.firebase.database.DatabaseError;
import unnamed.TitleFocusListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.MovieCategory;
import unnamed.Prefs;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseHelper;
import unnamed.BadgeParser;
import unnamed.WindowInsetsHelper;
import unnamed.QualityAdapter;
import unnamed.Movie;
import com.google.firebase.FirebaseApp;
import com.nshmura.snappysmoothscroller.SnapType;
import androidx.core.text.HtmlCompat;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.DatabaseStore;
import unnamed.VolleyRequester;
import com.google.firebase.database.ValueEventListener;

public class WLMoviesDetails extends BaseActivity {

    /**
     * Position that currentIndex is reset to when search mode starts.
     */
    public static final int startIndex = 0;
    /**
     * Number of grid columns, from appHelper.getColumnCount(this, 150); DOWN and UP move
     * currentIndex by this many items so focus changes row but keeps its column.
     */
    public int columnCount;
    /**
     * Catalog root read from the "wlapi" preference, which falls back to the literal "wlapi";
     * search URLs are built by appending a path to it.
     */
    public String baseUrl;
    /**
     * Grid layout manager for recyclerView; its smoothScrollerBuilder snap type is switched
     * between END and START by the DOWN and UP keys.
     */
    public PreCachingGridLayoutManager gridLayoutManager;
    /**
     * Adapter position the grid focus is meant to sit on; the key handler keeps it clamped to 0
     * through movies.size() - 1.
     */
    public int currentIndex = 0;

    /**
     * One-based catalog page; page n is requested with skip = (n - 1) * 50, and loadMovies uses it
     * to pick the centre or bottom progress bar.
     */
    public int pageNumber = 1;

    /**
     * Vertical layout manager attached to fileRecycler.
     */
    public LinearLayoutManager listLayoutManager;
    /**
     * Entries shown in fileRecycler; FileAdapter's constructor stores the same list back here, so
     * changes made through either reference affect the other, as the BACK handler's clear does.
     */
    public List<Movie> fileList;
    /**
     * Adapter for fileRecycler, notified when BACK empties fileList.
     */
    public FileAdapter fileAdapter;

    /**
     * Time of the last key-down let through while the stream list is focused, used for the 150 ms
     * debounce.
     */
    public long lastKeyTime = 0;

    // ── Main thread handler for safe focus calls ─────────────────────────
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Catalog grid, laid out by gridLayoutManager and filled by movieAdapter.
     */
    public RecyclerView recyclerView;
    public MovieAdapter movieAdapter;
    /**
     * Full list of loaded Movie objects, appended page by page in loadMovies and emptied when
     * search mode starts.
     */
    public ArrayList movies;
    /**
     * True from entering search until a query is submitted; while set, ENTER does not click
     * playButton.
     */
    public boolean searchPending = false;
    /**
     * Signed-in user, set in onCreate only after every check passes; verifySession and onStart
     * both depend on it not being null.
     */
    public FirebaseUser firebaseUser;
    public String categoryName;
    public FirebaseHelper appHelper;
    public ApiClient catalogLoader;
    public DeviceIdProvider idProvider;
    public VerticalGridView movieGrid;
    public QualityAdapter rowAdapter;
    public TextView titleView;
    public LinearLayout detailsLayout;
    /**
     * List the catalog adapter actually draws; the MovieAdapter constructor points it at movies,
     * and the filter's publishResults replaces it.
     */
    public List<Movie> filteredMovies;
    /**
     * This device's ANDROID_ID, compared with the device id stored for the session in
     * verifySession.
     */
    public String androidId;

    /**
     * Movie passed in with "favMovies" in favorite mode; it is still null when rowAdapter is first
     * built.
     */
    public Movie favMovie;
    /**
     * Progress bar currently in use; loadMovies reassigns it to the centre or bottom bar depending
     * on pageNumber.
     */
    public ProgressBar loadingBar;
    /**
     * Gate for loading the next page on scroll: cleared before each page request and set again
     * only by that request's response.
     */
    public boolean hasMorePages = false;
    /**
     * Favorite mode flag from the "isItFav" extra; in this mode there is no catalog grid or search
     * view.
     */
    public boolean isFavorite;
    public SearchView searchView;
    /**
     * True while the details panel over the stream list is open; BACK closes it and returns focus
     * to movieGrid.
     */
    public boolean fileListShown = false;

    public ProgressBar gridProgress;
    public VolleyRequester catalogHelper;
    /**
     * Set on the first key-down of a press (repeat count 0) and cleared after a grid UP or DOWN
     * step, so a held key moves at most one row per press; a held UP with this cleared is what
     * opens search.
     */
    public boolean canNavigate = false;
    public CenteringRecyclerView fileRecycler;
    /**
     * Selected row in fileRecycler, reset to 0 whenever the file list is closed or emptied.
     */
    public int fileSelectedIndex =0;

    public ConstraintLayout contentLayout;
    public RelativeLayout overlayLayout;
    public DatabaseStore listHelper;
    /**
     * Focus-mode flags the key handler branches on: catalog grid focused, search active, and
     * stream list (movieGrid) focused.
     */
    public boolean gridFocused = false, searchMode=false, listFocused=false;

    /**
     * Loading dialog, dismissed in every onResume.
     */
    public LoadingDialog progressDialog;

    /**
     * View clicked by ENTER when the stream list is not focused; skipped while null.
     */
    public View playButton;

    /**
     * Stream rows shared with rowAdapter; while any row has hasDetails set, dispatchKeyEvent
     * swallows every key-down, and onResume clears those flags.
     */
    public final ArrayList<BadgeParser.StreamInfo> rowItems = new ArrayList<>();

    public WLMoviesDetails() {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Handles remote keys itself. Key-ups go straight to the framework. Key-downs are debounced
     * and clamped while the stream list is focused, and every key is blocked while a stream row is
     * loading. BACK, ENTER and the four D-pad directions are then dispatched on the focus-mode
     * flags. In the grid, each direction changes currentIndex, smooth-scrolls to it and asks the
     * bound holder at that position for focus.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Debounce held D-pad keys while list is focused
        if (event.getAction() == KeyEvent.ACTION_DOWN && listFocused) {
            // Example: a key-down at 1000 ms passes and is stored; a repeat at 1100 ms is
            // swallowed (100 < 150); one at 1160 ms passes (160 since the stored time).
            if (movieGrid != null && movieGrid.hasFocus()) {
                long now = System.currentTimeMillis();
                if (now - lastKeyTime < 150) return true;
                lastKeyTime = now;
            }
        }

        // All custom handling applies to key-downs only; key-ups reach the final super call
        // unchanged.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if (rowAdapter != null) {
                // A row with hasDetails set blocks every key, BACK included, until onResume resets
                // the flags.
                for (BadgeParser.StreamInfo item : rowAdapter.items) {
                    if (item.hasDetails) {
                        return true;
                    }
                }
            }

            // While the stream list owns focus, LEFT and RIGHT do nothing and UP or DOWN stop at
            // the ends instead of leaving the list.
            if (listFocused && movieGrid != null && movieGrid.hasFocus()) {
                int keyCode = event.getKeyCode();

                // block left/right always
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }

                View focused = movieGrid.getFocusedChild();

                if (focused != null) {
                    RecyclerView.ViewHolder focusedHolder = movieGrid.getChildViewHolder(focused);
                    // A focused child without a holder gives -1, which matches neither the top nor
                    // the bottom check.
                    int pos = focusedHolder != null ? focusedHolder.getLayoutPosition() : -1;

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && pos == 0) {
                        // block at top
                        return true;
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && movieGrid.getAdapter() != null) {
                        // With 5 stream rows, last is 4, so DOWN on position 4 is swallowed and
                        // focus cannot fall out of the list.
                        int last = movieGrid.getAdapter().getItemCount() - 1;
                        if (pos == last) {
                            // block at bottom
                            return true;
                        }
                    }
                }
            }

            // START TRACKING for this press
            event.startTracking();
            // mark first press (repeat count 0)
            if (event.getRepeatCount() == 0) {
                // Only a fresh press re-arms navigation; auto-repeat events keep whatever value
                // the last step left.
                canNavigate = true;
            }

            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_BACK:
                    // BACK from the search view with no stream list open rebuilds the whole
                    // activity, which reloads the category from page 1 and drops the search
                    // results.
                    if (searchMode && !listFocused) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                        return true;
                    } else if (searchMode && listFocused) {

                        // Closing the stream overlay during a search falls through to
                        // focusGridItem below so the grid regains focus at currentIndex.
                        if (movieGrid != null) movieGrid.clearFocus();

                        overlayLayout.setVisibility(View.GONE);
                        listFocused = false;
                        gridFocused = true;
                    } else if (listFocused && !isFavorite) {
                        // Outside favorite mode, BACK from the stream list hides the overlay and
                        // hands focus back to the grid at currentIndex.
                        if (movieGrid != null) movieGrid.clearFocus();

                        overlayLayout.setVisibility(View.GONE);
                        listFocused = false;
                        gridFocused = true;

                        // Clear file list when pressing back
                        if (fileList != null && !fileList.isEmpty()) {
                            // The size is read before clear() because notifyItemRangeRemoved needs
                            // the count of rows removed; an empty list skips the notify.
                            fileSelectedIndex = 0; // reset selection
                            int size = fileList.size();
                            fileList.clear();
                            fileAdapter.notifyItemRangeRemoved(0, size);
                        }

                    } else if (fileListShown) {
                        // BACK with the details panel open closes only that panel, rewinds the
                        // file list to its first row and puts focus back on the stream list.
                        fileSelectedIndex = 0;
                        fileRecycler.scrollToPosition(0);

                        detailsLayout.setVisibility(View.GONE);
                        listFocused = true;

                        fileListShown = false;

                        // Focus back to list
                        if (movieGrid != null) movieGrid.requestFocus();

                        return true;

                    } else {
                        // Any other BACK closes the screen; in favorite mode this includes BACK
                        // from the stream list, since there is no grid to return to.
                        finish();
                        return true;
                    }

                    // Reached only by the two branches that close the stream overlay, restoring
                    // grid focus.
                    focusGridItem(currentIndex);
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // On the stream list, ENTER goes to the focused row's own click handling.
                    if (listFocused) {
                        return super.dispatchKeyEvent(event);
                    }

                    // While a search query is pending, ENTER belongs to the search view and must
                    // not start playback.
                    if (!searchPending && playButton != null) {
                        playButton.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Scrolling down snaps the target row to the bottom edge; UP below uses START
                    // for the top edge.
                    gridLayoutManager.smoothScrollerBuilder.snapType = SnapType.END;
                    // Default focus search is used when the grid is not focused, on a repeat after
                    // a step, with no movies, or when the stream list has focus.
                    if (!gridFocused || !canNavigate || movies.size() <= 0 || listFocused) {
                        return super.dispatchKeyEvent(event);
                    } else {
                        // Example: 5 columns, currentIndex 3 and 7 movies gives 8, clamped to 6,
                        // the last item.
                        currentIndex += columnCount;
                        if (currentIndex > (movies.size() - 1)) {
                            currentIndex = movies.size() - 1;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, currentIndex);
                        if (movieAdapter != null) {
                            // Only holders that are currently bound are in the map; if the target
                            // row has not been bound yet, no focus request is made for it.
                            MovieViewHolder holder = movieAdapter.holdersByPosition != null ? movieAdapter.holdersByPosition.get(currentIndex) : null;
                            if (holder != null) holder.rowView.requestFocus();
                        }
                        canNavigate = false; // lock further D-pad moves until a new press
                        return true;
                    }

                case KeyEvent.KEYCODE_DPAD_UP:
                    gridLayoutManager.smoothScrollerBuilder.snapType = SnapType.START;
                    if (!gridFocused || !canNavigate || movies.size() <= 0 || listFocused) {
                        // Default handling is kept for a first press outside search mode, and
                        // whenever the file list or stream list is showing; any other UP opens
                        // search.
                        boolean movieListShown = fileListShown;
                        // In practice a held UP on the grid (repeat with canNavigate cleared by
                        // the first step) lands here, which is the long press the query hint
                        // describes.
                        if ((canNavigate && !searchMode) || movieListShown || listFocused) {
                            return super.dispatchKeyEvent(event);
                        }
                        // Entering search resets focus to the first position, stops paging and
                        // empties the grid so that only the search results fill it.
                        currentIndex = startIndex;
                        searchMode = true;
                        gridFocused = false;
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        searchPending = true;
                        hasMorePages = false;
                        if (movies != null) {
                            // filteredMovies refers to this same list unless a filter has replaced
                            // it, so clearing movies usually empties the grid too.
                            movies.clear();
                            movieAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(movieAdapter);
                            recyclerView.setVisibility(View.GONE);
                        }

                        // A new listener is installed each time search mode is entered, replacing
                        // the previous one.
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Submitting ends the pending state so ENTER can click playButton
                                // again.
                                searchPending = false;

                                searchView.clearFocus();

                                // The centre bar is fetched again because loadMovies may have left
                                // loadingBar pointing at the bottom one.
                                loadingBar = findViewById(R.id.movies_progress);
                                loadingBar.setVisibility(View.VISIBLE);

                                // Current year for filtering results
                                final int currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);

                                // Build search URL using "top/search=" format
                                String searchUrl =baseUrl+"/catalog/movie/top/search="+query+".json";


                                // The query text is appended to the URL as typed; WlMoviesCallback
                                // receives the current year along with the response.
                                catalogLoader.request(searchUrl, new WlMoviesCallback(WLMoviesDetails.this, currentYear));
                                // Returning false lets SearchView carry out its default submit
                                // behaviour as well.
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(final String newText) {
                                // Any edit to the query stops scroll paging, so a catalog page
                                // cannot be appended to search results.
                                hasMorePages = false;
                                return false;
                            }
                        });
                        return super.dispatchKeyEvent(event);
                    } else {

                        // Example: 5 columns and currentIndex 3 gives -2, clamped to 0, the first
                        // item.
                        currentIndex -= columnCount;
                        if (currentIndex < 0) {
                            currentIndex = 0;
                        }
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, currentIndex);
                        if (movieAdapter != null) {
                            MovieViewHolder holder = movieAdapter.holdersByPosition != null ? movieAdapter.holdersByPosition.get(currentIndex) : null;
                            if (holder != null) holder.rowView.requestFocus();
                        }
                        canNavigate = false; // lock further D-pad moves until a new press
                        return true;
                    }

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT is consumed even when the grid is not focused, so it never reaches
                    // default focus search.
                    if(!gridFocused || movies.size() <= 0) {
                        return true;
                    }

                    // Example: on the last item with 7 movies, 6 becomes 7 and is clamped back to
                    // 6, so focus stays put.
                    currentIndex++;

                    if (currentIndex > (movies.size() - 1)) {
                        currentIndex = movies.size() - 1;
                    }
                    gridLayoutManager.smoothScrollToPosition(recyclerView, null, currentIndex);

                    if (movieAdapter != null) {
                        MovieViewHolder holder = movieAdapter.holdersByPosition != null ? movieAdapter.holdersByPosition.get(currentIndex) : null;
                        if (holder != null) holder.rowView.requestFocus();
                    }

                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT mirrors RIGHT: it is consumed outside the grid and clamped at 0 inside
                    // it.
                    if(!gridFocused || movies.size() <= 0) {

                        return true;
                    }

                    currentIndex--;

                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    gridLayoutManager.smoothScrollToPosition(recyclerView, null, currentIndex);

                    if (movieAdapter != null) {
                        MovieViewHolder holder = movieAdapter.holdersByPosition != null ? movieAdapter.holdersByPosition.get(currentIndex) : null;
                        if (holder != null) holder.rowView.requestFocus();
                    }


                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }

        return super.dispatchKeyEvent(event); }

    /**
     * Runs the checks in a fixed order: root, then VPN, then device fingerprint, then subscription
     * expiry. Each failure leaves through another activity or closes the task before any view
     * setup, so the view fields stay null on those paths. Only when every check passes does it
     * fetch the user, wire both recyclers and start either the favorite meta request or the first
     * catalog page.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmovies_details);
        // Insets are applied to the content root before any other view work.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        // Root detection runs before appHelper exists, so a rooted device never reaches the
        // Firebase checks.
        RootDetector detector = new RootDetector(getApplicationContext());
        idProvider = new DeviceIdProvider();
        if (detector.isRooted()) {
            Intent rootIntent = new Intent(this, RootedActivity.class);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rootIntent);
            finishAffinity();
        } else {
            appHelper = new FirebaseHelper(this);

            // Check if VPN is active
            if (!AppConfig.vpnAllowed && appHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            } else {

                // The device fingerprint and AppConfig.natValue go to DatabaseHelper.verifyDevice;
                // a failed check closes the task further down.
                String deviceFingerprint = idProvider.getDeviceId(this);
                String authValue = AppConfig.natValue;
                if (DatabaseHelper.verifyDevice(appHelper, authValue,  deviceFingerprint)) {

                    // Real-time device mismatch check (single device only)
                    verifySession();

                    //AndroidID
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // Read from default shared preferences with a fixed fallback number.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    String mob = prefs.getString("MobileNo", "0123456789");

                    // Check if subscription is still valid
                    Prefs accountPrefs = Prefs.getInstance(this);
                    // Expiry is stored as a string of epoch seconds and compared with the current
                    // time in seconds.
                    String expiryTime = accountPrefs.getAccountExpiry(); // Expiry in seconds
                    long timeInSeconds = System.currentTimeMillis() / 1000; // Current time in seconds

                    // Example: expiry 5000 with the current time 4000 proceeds; 4000 with 5000
                    // takes the inactive branch. A non-numeric string makes Long.parseLong throw
                    // here.
                    if (Long.parseLong(expiryTime) > timeInSeconds) {
                        FirebaseApp.initializeApp(this);

                        // Set only on this path; onStart sends the user to login whenever this is
                        // still null.
                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        appHelper.buildToken();

                        Prefs prefs1 = Prefs.getInstance(this);

                        // Read through the Prefs instance's underlying SharedPreferences.
                        baseUrl = prefs1.prefs.getString("wlapi", "wlapi");



                        loadingBar = findViewById(R.id.movies_progress);

                        // Created before movieAdapter so the adapter's constructor can share this
                        // list.
                        movies = new ArrayList<Movie>();

                        catalogHelper = new VolleyRequester(this);

                        catalogLoader = new ApiClient(this);

                        listHelper = new DatabaseStore(this);

                        overlayLayout = findViewById(R.id.movieDetails);

                        LinearLayout layout1 = findViewById(R.id.item_layout);
                        LinearLayout layout2 = findViewById(R.id.item_layout2);
                        LinearLayout layout3 = findViewById(R.id.item_layout3);
                        movieGrid = findViewById(R.id.movie_grid);
                        gridProgress = findViewById(R.id.grid_progress);

                        ImageView T_image = findViewById(R.id.T_image);
                        TextView htitle = findViewById(R.id.htitle);

                        // Enable window alignment so the VerticalGridView centers items properly
                        movieGrid.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_BOTH_EDGE);
                        // Together with WINDOW_ALIGN_BOTH_EDGE, the 50 percent offsets keep the
                        // focused stream row mid-screen except near the list ends.
                        movieGrid.setWindowAlignmentOffsetPercent(50);
                        movieGrid.setItemAlignmentOffsetPercent(50);

                        // New adapter
                        rowAdapter = new QualityAdapter(this, rowItems, favMovie);
                        // Built with favMovie still null; the favorite branch below rebuilds it
                        // once the movie is known.
                        movieGrid.setAdapter(rowAdapter);

                        BadgeParser.loadFilters(this);

                        TextView qualityTitle = findViewById(R.id.qualityTitle);
                        ImageView qualityImage = findViewById(R.id.qualityImage);
                        titleView=new TextView(this);
                        new ImageView(this);
                        new TextView(this);
                        new TextView(this);


                        // titleView is made in code rather than taken from the layout, and is kept
                        // out of D-pad focus.
                        titleView.setFocusable(false);

                        TextView movietitle = findViewById(R.id.moviename);
                        VerticalMarqueeTextView movieplot = findViewById(R.id.movieplot);
                        // Scrolling movement lets a long plot scroll inside its view.
                        movieplot.setMovementMethod(new ScrollingMovementMethod());
                        TextView castDirector = findViewById(R.id.movieinfo);

                        // Must be set before the grid layout manager is built, which takes it as
                        // its span count.
                        columnCount = appHelper.getColumnCount(this, 150);

                        isFavorite = getIntent().getBooleanExtra("isItFav", false);

                        if(isFavorite) {

                            // Read from the intent as a Serializable extra.
                            favMovie = (Movie) getIntent().getSerializableExtra("favMovies");
                            // the stream rows play this movie, which the adapter above was made before
                            rowAdapter = new QualityAdapter(this, rowItems, favMovie);
                            movieGrid.setAdapter(rowAdapter);

                        }
                        else {

                            // These views are looked up only outside favorite mode, so
                            // contentLayout and searchView stay null in favorite mode.
                            contentLayout =findViewById(R.id.movie_content_layout);
                            searchView = findViewById(R.id.movie_search);
                            searchView.setFocusable(false);
                            searchView.clearFocus();
                            MovieCategory category = (MovieCategory) getIntent().getSerializableExtra("movieCategory");
                            categoryName = category.getName();
                            // The hint is HTML, grey italic small text naming the category, turned
                            // into styled text by HtmlCompat.
                            String queryHint = "<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>" + categoryName + "</small></i></font>";
                            searchView.setQueryHint(HtmlCompat.fromHtml(queryHint, 0));

                        }

                        // Setup RecyclerView
                        recyclerView = findViewById(R.id.movie_recycler);
                        // The grid takes focus at once so the first D-pad press lands in it.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(true);
                        recyclerView.requestFocus();

                        // Passing movies makes filteredMovies the same list, so loadMovies only
                        // has to append and notify.
                        movieAdapter = new MovieAdapter(movies);
                        gridLayoutManager = new PreCachingGridLayoutManager(columnCount);
                        // Scroll settings used by every smoothScrollToPosition on the grid: 200 ms
                        // with deceleration, snapping the target to the end edge until UP switches
                        // it.
                        gridLayoutManager.smoothScrollerBuilder.snapType = SnapType.END;
                        gridLayoutManager.smoothScrollerBuilder.scrollDuration = 200;
                        gridLayoutManager.smoothScrollerBuilder.interpolator = new DecelerateInterpolator();

                        // extraSpace is set to the screen height.
                        gridLayoutManager.extraSpace = appHelper.getScreenHeight(this);

                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(movieAdapter);

                        listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                        fileList = new ArrayList<>();

                        fileRecycler = findViewById(R.id.fileRecycler);
                        detailsLayout = findViewById(R.id.detailsLayout);

                        fileRecycler.setLayoutManager(listLayoutManager);

                        // The constructor stores fileList back into the same field, so both refer
                        // to the list created above.
                        fileAdapter = new FileAdapter(fileList);
                        fileRecycler.setAdapter(fileAdapter);



                        loadingBar = findViewById(R.id.movies_progress);
                        progressDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);


                        if(isFavorite) {

                            // In favorite mode the centre bar is shown before the meta request
                            // starts.
                            loadingBar.setVisibility(View.VISIBLE);

                            // The movie's video id is both the last part of the request URL and an
                            // argument to WLMoviesMetaCallback.
                            String ToApiKey = favMovie.getVideo();

                            final int currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
                            StringBuilder urlApi = new StringBuilder();
                            urlApi.append(appHelper.decrypt("")).append(ToApiKey);
                            String url = DatabaseHelper.buildPath(appHelper, "", urlApi);
                            // URL: decrypted base, then the video id, then passed through
                            // DatabaseHelper.buildPath; the response goes to WLMoviesMetaCallback
                            // with the current year.
                            catalogLoader.request(url, new WLMoviesMetaCallback(WLMoviesDetails.this, currentYear, ToApiKey));


                            //Focus on Title to focus recyclerView
                            titleView.setOnFocusChangeListener(new TitleFocusListener(this));


                        }
                        else {

                            // Load first page
                            int skip = (pageNumber - 1) * 50;
                            // pageNumber is still 1 during onCreate, so the first branch is the
                            // one taken here.
                            String url;

                            if (pageNumber == 1) {
                                url = appHelper.decrypt("");
                            } else {
                                String decryptedBase = appHelper.decrypt("");
                                url = decryptedBase + skip + ".json";
                            }

                            // The first page is loaded before the scroll listener is added, so
                            // scrolling cannot start a second request during it.
                            loadMovies(url);

                            // Pagination scroll listener
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    // Example: with 100 items, lastItem 80 meets 100 - 20 and
                                    // starts the next page; lastItem 79 does not.
                                    int lastItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                                    int totalItems = movieAdapter.getItemCount();
                                    // load when user is 20 items away from bottom
                                    if (lastItem >= totalItems - 20 && !searchMode && hasMorePages) {

                                        // one page at a time: the page's answer sets it again
                                        hasMorePages = false;
                                        // Advanced before the URL is built, so the first scroll
                                        // load asks for page 2 with skip 50.
                                        pageNumber++;

                                        // Calculate skip: page 1: skip=0, page 2: skip=50, page 3: skip=100
                                        int skip = (pageNumber - 1) * 50;
                                        String url;
                                        if (pageNumber == 1) {
                                            // First page - no skip parameter
                                            url = appHelper.decrypt("");
                                        } else {
                                            // Subsequent pages - with skip parameter
                                            url = appHelper.decrypt("") + skip + ".json";
                                        }

                                        // The page's response sets hasMorePages again, and that
                                        // re-enables this listener.
                                        loadMovies(url);
                                    }
                                }
                            });

                        }

                    } else {
                        // Subscription expired - mark user inactive
                        Prefs prefss = Prefs.getInstance(this);
                        // The stored login phone is the user key under "users".
                        String userNumber = prefss.getLogPhone();
                        DatabaseReference docRef = DatabaseHelper.getReference("users", userNumber);

                        String statusField = AppConfig.fbStatus;

                        // The status field is set to "inactive", and both success and failure go
                        // to DisabledRedirectCallback.
                        DatabaseHelper.updateChild(appHelper, statusField, docRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirectCallback(this))
                                .addOnFailureListener(new DisabledRedirectCallback(this));
                    }
                } else {
                    // A failed device check closes the whole task without showing anything.
                    finishAffinity();
                }
            }
        }

        // Registered on every path through onCreate, including those that already called
        // finishAffinity.
        ActivityCallback callback = new ActivityCallback(this);
        ListenerRegistry.register(this, callback);
    }

    /**
     * Session node being watched, or null when no listener is attached.
     */
    private DatabaseReference sessionRef;
    /**
     * Listener attached to sessionRef, kept so it can be removed from that same reference.
     */
    private ValueEventListener sessionListener;

    /**
     * Watches users/<login phone>/tv. When that node holds a device id under AppConfig.fbTdid that
     * differs from this device's ANDROID_ID, the task is replaced by PMLA. An absent key changes
     * nothing. Nothing happens while firebaseUser is null; onCreate calls this before firebaseUser
     * is assigned, so on a fresh create the listener is first attached by the onResume call.
     */
    public final void verifySession() {
        if (firebaseUser != null) {
            // The old listener is removed first, so repeated onResume calls never stack listeners
            // on the node.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    if (DatabaseHelper.hasKey(appHelper, AppConfig.fbTdid, snapshot)) {
                        String firebaseDeviceId = (String) DatabaseHelper.getValueAs(appHelper, AppConfig.fbTdid, snapshot, String.class);
                        // The compare runs on every change to the node, so a takeover by another
                        // device signs this one out while the screen is open.
                        if (!firebaseDeviceId.equals(androidId)) {
                            // Different device detected - force logout
                            Intent intent = new Intent(WLMoviesDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // A cancelled read is ignored; the screen stays open and no check is done.
                @Override public void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    /**
     * Shows the centre bar for page 1 or the bottom bar for later pages, then requests url. It
     * parses either a "metas" or a "results" response into Movie objects and appends them to
     * movies with one insert notify per item. hasMorePages is set from the response, and cleared
     * on a parse or network error so scrolling stops asking.
     */
    public final void loadMovies(String url) {
        int progressBarId;

        // Both branches hide whichever bar is showing before loadingBar is pointed at the bar for
        // this page.
        if (pageNumber == 1) {
            if (loadingBar.isShown()) {
                loadingBar.setVisibility(View.GONE);
            }
            progressBarId = R.id.movies_progress;
        } else {
            if (loadingBar.isShown()) {
                loadingBar.setVisibility(View.GONE);
            }
            progressBarId = R.id.bottom_movies_progress;
        }

        loadingBar = findViewById(progressBarId);
        loadingBar.setVisibility(View.VISIBLE);


        catalogLoader.request(url, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Response has either "metas" or "results"
                    if (response.has("metas")) {
                        JSONArray metas = response.getJSONArray("metas");
                        int length = metas.length();

                        // Track if we got any movies
                        boolean hasMovies = length > 0;
                        // Paging continues whenever the array is non-empty, even if every entry is
                        // skipped below.
                        hasMorePages = hasMovies;

                        int currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);

                        for (int i = 0; i < length; i++) {
                            JSONObject obj = metas.getJSONObject(i);

                            Movie mov = new Movie();
                            // Missing years default to the string "2024", which parses to 2024.
                            String yearStr = obj.optString("year", "2024");
                            // Parse year for filtering
                            int yearInt = 2024;
                            try {
                                // Example: "2019–2021" becomes "20192021", trimmed to "2019", so
                                // 2019; "NA" becomes empty and yearInt stays 2024.
                                String cleanYear = yearStr.replaceAll("[^0-9]", "");
                                if (cleanYear.length() >= 4) {
                                    cleanYear = cleanYear.substring(0, 4);
                                }
                                if (!cleanYear.isEmpty()) {
                                    yearInt = Integer.parseInt(cleanYear);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // Entries dated after the current calendar year are skipped.
                            if (yearInt > currentYear) continue;
                            mov.setSource("");
                            mov.setOriginal_source("");

                            // Name with release year
                            String name = obj.optString("name", "Unknown");
                            String movieYear = yearStr;
                            // The raw year string is appended, not the parsed number, so
                            // "2019–2021" appears in the title as is; "NA" in any case leaves the
                            // name bare.
                            if (movieYear.equalsIgnoreCase("NA")) {
                                mov.setName(name);
                            } else {
                                mov.setName(name + " (" + movieYear + ")");
                            }

                            String image = obj.optString("poster", "");

                            mov.setLogo(image);
                            mov.setLogo_h(obj.optString("background", ""));

                            mov.setPlot(obj.optString("description", "NA"));
                            mov.setYear(yearStr);
                            mov.setGenre("NA");
                            mov.setCast("NA");
                            mov.setDirector("NA");
                            String watch_id = obj.optString("imdb_id", "");
                            // Entries without imdb_id are dropped, since that id becomes the video
                            // id used for playback.
                            if (watch_id.isEmpty()) continue;
                            mov.setVideo(watch_id);
                            mov.setWv_url("");
                            mov.setExtn("mp4");
                            mov.setSec("no");
                            mov.setHeaders("");

                            movies.add(mov);

                            // Each item is announced as it is added; contentLayout is made visible
                            // on the first one.
                            movieAdapter.notifyItemInserted(movies.size() - 1);
                            contentLayout.setVisibility(View.VISIBLE);

                        }

                        // The bar is hidden only after the whole array is processed, including
                        // when every entry was skipped.
                        if (loadingBar.isShown()) {
                            loadingBar.setVisibility(View.GONE);
                        }

                    } else if (response.has("results")) {
                        JSONArray restults = response.getJSONArray("results");
                        // Example: total_pages 3 keeps paging on while pageNumber is 1 to 3 and
                        // turns it off at 4; a missing total_pages gives 0, which stops paging at
                        // once.
                        int totalPages = response.optInt("total_pages");

                        if (totalPages >= pageNumber) {
                            hasMorePages = true;
                        } else {
                            hasMorePages = false;
                        }

                        for (int i = 0; i < restults.length(); i++) {
                            JSONObject obj = restults.getJSONObject(i);
                            Movie mov = new Movie();

                            // A missing "id" yields an empty string, and that entry is skipped.
                            String watch_id = obj.optString("id");

                            if(watch_id.isEmpty()){
                                if (loadingBar != null && loadingBar.isShown()) {
                                    loadingBar.setVisibility(View.GONE);
                                }
                                continue;
                            }

                            mov.setSource("");
                            mov.setOriginal_source("");

                            // Calculate year for the movie -> title;
                            String year1 = obj.optString("release_date", "");
                            String yearStr = year1;
                            // release_date is cut to its first four characters; a shorter value is
                            // used whole, and an empty one leaves the title without a year.
                            if (year1.length() >= 4) {
                                yearStr = year1.substring(0, 4);
                            }

                            String movieTitle = obj.optString("title", "Unknown");
                            if (yearStr.isEmpty()) {
                                mov.setName(movieTitle);
                            } else {
                                mov.setName(movieTitle + " (" + yearStr + ")");
                            }

                            String image = obj.optString("poster_path", "");

                            // The poster path is appended to a decrypted base to form the image
                            // URL.
                            String fullImgUrl = appHelper.decrypt("")+image;

                            mov.setLogo(fullImgUrl);

                            mov.setPlot(obj.optString("overview", "NA"));
                            mov.setYear(yearStr);
                            mov.setGenre("NA");
                            mov.setCast("NA");
                            mov.setDirector("NA");
                            mov.setVideo(watch_id);
                            mov.setWv_url("");
                            mov.setExtn("mp4");
                            mov.setSec("no");
                            mov.setHeaders("");

                            movies.add(mov);

                            movieAdapter.notifyItemInserted(movies.size() - 1);
                            contentLayout.setVisibility(View.VISIBLE);
                            // In this branch the bar is hidden after the first item that is added.
                            if (loadingBar.isShown()) {
                                loadingBar.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed page stops paging, so the scroll listener will not request
                    // again.
                    hasMorePages = false;
                    if (loadingBar.isShown()) {
                        loadingBar.setVisibility(View.GONE);
                    }

                }


            }

            @Override
            public void onError(String error) {

                // A failed request also leaves paging off; nothing retries it.
                hasMorePages = false;
                if (loadingBar.isShown()) {
                    loadingBar.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Adds a rounded, bold 12sp genre label to layout, doing nothing for null, blank or "NA".
     * Sizes scale with screen density; at density 2.0 the corner radius is 32 px, padding 24 by 8
     * px and right margin 16 px. The chip is neither focusable nor clickable, so D-pad navigation
     * passes over it.
     */
    public static void addGenreChip(WLMoviesDetails activity, LinearLayout layout, String genre) {
        if (genre == null || genre.trim().isEmpty() || genre.equalsIgnoreCase("NA")) return;

        TextView chip = new TextView(activity);
        chip.setText(genre.trim());
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        chip.setTypeface(null, Typeface.BOLD);
        chip.setTextColor(Color.WHITE);

        float density = activity.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#333333"));
        bg.setCornerRadius(16 * density);
        chip.setBackground(bg);

        int pH = (int) (12 * density), pV = (int) (4 * density);
        chip.setPadding(pH, pV, pH, pV);
        chip.setFocusable(false);
        chip.setClickable(false);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, (int) (8 * density), 0);
        chip.setLayoutParams(lp);
        layout.addView(chip);
    }

    /**
     * Copies each element of arr, in order, as a string into a new untyped list; an empty array
     * gives an empty list.
     */
    public static ArrayList jsonArrayToList(WLMoviesDetails activity, JSONArray arr) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < arr.length(); i++) {
            list.add(arr.getString(i));
        }
        return list;
    }

    /**
     * Scrolls the grid towards position, then posts the focus request to the main thread so it
     * runs after the current call returns; a holder not yet bound at that position is skipped.
     */
    public final void focusGridItem(int position) {
        gridLayoutManager.smoothScrollToPosition(recyclerView, null, position);
        mainHandler.post(() -> {
            if (movieAdapter != null) {
                MovieViewHolder holder = movieAdapter.holdersByPosition != null
                        ? movieAdapter.holdersByPosition.get(position) : null;
                if (holder != null) {
                    holder.rowView.requestFocus();
                }
            }
        });

    }

    /**
     * Same pattern for the file list: smooth scroll, then a posted focus request on the holder
     * bound at position, if any.
     */
    public final void focusFileItem(int position) {
        listLayoutManager.smoothScrollToPosition(recyclerView, null, position);
        mainHandler.post(() -> {
            if (fileAdapter != null) {
                FileViewHolder holder = fileAdapter.holdersByPosition != null
                        ? fileAdapter.holdersByPosition.get(position) : null;
                if (holder != null) {
                    holder.rowView.requestFocus();
                }
            }
        });
    }

    // ─── Adapter ────────────────────────────────────────────
    public final class MovieAdapter extends RecyclerView.Adapter implements Filterable {
        /**
         * Both fields and outerDetails() return the enclosing activity.
         */
        public final WLMoviesDetails outer = WLMoviesDetails.this;
        public final WLMoviesDetails details = WLMoviesDetails.this;

        /**
         * Position to holder for rows bound so far; the key handler and focusGridItem read it to
         * focus a row.
         */
        public final SparseArray<MovieViewHolder> holdersByPosition = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public Context context;
        public ProgressBar progressBar;

        /**
         * Stores the given list as the activity's filteredMovies, so the adapter draws whatever
         * list that field refers to.
         */
        public MovieAdapter(List dataList) {
            filteredMovies = dataList;
        }


        @Override
        public final int getItemCount() {
            // Falls back to the size of movies only while filteredMovies is null.
            return filteredMovies == null ? movies.size() : filteredMovies.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are read from filteredMovies, so the positions here are positions in the
            // filtered list.
            Movie movie = filteredMovies.get(position);

            ((MovieViewHolder) holder).rowView.setOnFocusChangeListener(new WlFocusListener(this, ((MovieViewHolder) holder)));

            ((MovieViewHolder) holder).rowView.setTag(position);

            final Movie finalMovie = movie;

            ((MovieViewHolder) holder).rowView.setOnClickListener(new MovieClickListener8(this, ((MovieViewHolder) holder), position, movie));

            // The titleView focus listener is installed again on every bind.
            titleView.setOnFocusChangeListener(new WlDetailsFocusListener(this));

            // Setup logo & name in this row
            ImageView logo = ((MovieViewHolder) holder).rowView.findViewById(R.id.movie_logo);
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(logo.getContext())
                    .load(finalMovie.getLogo())
                    .placeholder(R.drawable.popcorn))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(logo);

            TextView name = ((MovieViewHolder) holder).rowView.findViewById(R.id.movie_name);
            name.setText(finalMovie.getName());

            // Track for focus
            DatabaseHelper.forgetHolder(holdersByPosition, holder);
            // The holder is registered under its new position on every bind, so recycled holders
            // are tracked where they now sit.
            holdersByPosition.put(position, (MovieViewHolder) holder);
        }


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_lcard, parent, false);

            // Keeps the context of the last parent a view was inflated for.
            context = parent.getContext();

            MovieViewHolder m = new MovieViewHolder(view);
            m.rowView = view;
            return m;
        }

        /**
         * An empty query publishes the full movies list; otherwise names are matched by
         * case-insensitive substring, so "bat" keeps a movie named "Batman (1989)".
         */
        @Override
        public final Filter getFilter() {
            return new Filter() {
                @Override
                public final FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = outerDetails().movies;
                        return filterResults;
                    } else {
                        List<Movie> filteredList = new ArrayList<>();
                        for (Movie row : (ArrayList<Movie>) outerDetails().movies) {
                            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = filteredList;
                        return filterResults;
                    }
                }

                @Override
                public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The published list replaces filteredMovies, and every row is rebound.
                    outerDetails().filteredMovies = (ArrayList) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        final WLMoviesDetails outerDetails() {
            return WLMoviesDetails.this;
        }


    }

    /**
     * Holder for file rows; rowView is assigned right after construction in onCreateViewHolder.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public FileViewHolder(View itemView) { super(itemView); }
    }

    /**
     * Binds fileList rows into fileRecycler, tracking bound holders by position for focusFileItem.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final WLMoviesDetails details = WLMoviesDetails.this;
        public final WLMoviesDetails activity = WLMoviesDetails.this;

        public final SparseArray<FileViewHolder> holdersByPosition = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();

        /**
         * Assigns the given list to the activity's fileList field.
         */
        public FileAdapter(List<Movie> fList) {
            fileList = fList;
        }


        @Override
        public final int getItemCount() {
            // Falls back to the size of movies only while fileList is null.
            return fileList == null ? movies.size() : fileList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Movie file = fileList.get(position);
            TextView fileName = ((FileViewHolder) holder).rowView.findViewById(R.id.textFileName);
            fileName.setText(file.getFileName());


            LinearLayout item = ((FileViewHolder) holder).rowView.findViewById(R.id.listitem);
            // The inner item layout is the focusable part; its focus listener gets the row
            // position, and its click listener gets the file entry.
            item.setFocusable(true);

            item.setOnFocusChangeListener(new WlItemFocusListener(this, ((FileViewHolder) holder), position));

            item.setOnClickListener(new MovieSourceClickListener5(this, file));
            DatabaseHelper.forgetHolder(holdersByPosition, holder);
            // Re-registered under its current position on each bind, as in MovieAdapter.
            holdersByPosition.put(position, (FileViewHolder) holder);
        }


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file, parent, false);

            Context context = parent.getContext();

            FileViewHolder m = new FileViewHolder(view);
            m.rowView = view;
            return m;
        }

    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public MovieViewHolder(View itemView) { super(itemView); }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home action closes the screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On every return to the screen, dismisses the loading dialog and restores focus to the file
     * list or the grid. It also clears stream rows left marked as loading, repeats the VPN check
     * and reattaches the session listener that onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        progressDialog.dismissLoading();

        // The file list takes priority over the grid when both flags would apply.
        if (fileListShown) {
            focusFileItem(fileSelectedIndex);
        } else if (gridFocused) {
            focusGridItem(currentIndex);
        }

        // Reset loading state on all items
        if (rowItems != null && rowAdapter != null) {
            // Clearing hasDetails unblocks dispatchKeyEvent; the "UPDATE_LOADING" payload asks for
            // a partial rebind of just that row.
            for (int i = 0; i < rowItems.size(); i++) {
                if (rowItems.get(i).hasDetails) {
                    rowItems.get(i).hasDetails = false;
                    rowAdapter.notifyItemRangeChanged(i, 1, "UPDATE_LOADING");
                }
            }
        }

        // The helper is rebuilt before the check, so the VPN state is read fresh on each resume.
        if (!AppConfig.vpnAllowed) {
            // Re-initialize FirebaseHelper
            appHelper = new FirebaseHelper(WLMoviesDetails.this);

            // Check VPN status
            if (appHelper.isVpnConnected()) {
                Intent intent = new Intent(WLMoviesDetails.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }

        // Reattaches the device check that onPause detached.
        verifySession();

    }

    @Override
    public final void onStart() {
        // Runs after onCreate, so firebaseUser is null here whenever onCreate stopped at a check
        // or no user is signed in, and that case goes to login.
        super.onStart();
        if (firebaseUser != null) {
            // Refreshes the signed-in user's data.
            firebaseUser.reload();
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            finishAffinity();
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the activity is destroyed.
        Runtime.getRuntime().gc();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The listener is detached and the reference nulled, so verifySession's removal step is
        // skipped when onResume reattaches.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

}
