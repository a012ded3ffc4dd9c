/*
 * Shows a TV-remote-driven grid of movies loaded page by page from a signed URL, with a side list
 * of files for a chosen entry, after onCreate has passed root, VPN, device and subscription
 * checks. MovieAdapter and FileAdapter hold no lists of their own; they read and replace the
 * activity's movies, filteredMovies and files, so the network callbacks that fill those lists and
 * the adapters share state directly. dispatchKeyEvent does all D-pad movement itself, keeping
 * movieFocusIndex and fileFocusIndex and switching between grid, file-list and search modes
 * through boolean flags. loadMovies is the single paging entry, guarded by isLoading and
 * hasMorePages and tagged with requestId. A realtime session listener from checkSession and a
 * favorites query in onResume run alongside and can end the task.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import androidx.core.text.HtmlCompat;
import unnamed.LoadingDialog;
import unnamed.Movie;
import unnamed.Prefs;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.SearchRunnable;
import unnamed.DisabledRedirect;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class TorMultiMovieDetails extends BaseActivity {
    /**
     * True while the D-pad moves through the movie grid; every grid branch of dispatchKeyEvent
     * requires it, starting a search clears it, and closing the file list with BACK sets it again.
     */
    public boolean movieListFocused = false;
    public boolean isSearchActive = false;
    /**
     * The view that CENTER and ENTER click; while it is null those keys are still consumed but do
     * nothing.
     */
    public View clickTarget;

    /**
     * Set while the marquee on marqueeTextView is running; onPause pauses it, onResume and
     * onDestroy stop it, and each of them clears this flag.
     */
    public boolean marqueeRunning = false;

    /**
     * Set on each first ACTION_DOWN (repeat count 0) and cleared after an UP or DOWN move, so the
     * repeats of a held UP key find it false and reach the search branch instead of moving again.
     */
    public boolean keyReady = false;
    /**
     * Time in ms of the last accepted D-pad move; a move within 150 ms of it is consumed without
     * effect, so presses at 1000 ms and 1100 ms move only once.
     */
    public long lastKeyTime = 0;

    /**
     * Runs DetailsPostRunner and DelayedPostRunnable on the main thread after the current key
     * event has finished.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String language;

    /**
     * Next page number put in the API URL; only page 1 shows progressBar, and clearing the search
     * sets it back to 1.
     */
    public int currentPage = 1;  // ✅ Pagination
    /**
     * loadMovies returns at once when this is false or isLoading is true; clearing the search sets
     * both back so a reload can start.
     */
    public boolean hasMorePages = true;
    public boolean isLoading = false;

    /**
     * Copied into each request as thisRequest and sent as the _t parameter; clearing the search
     * increments it, so responses made under an older value carry a different number.
     */
    public int requestId = 0;  // ✅ Track request versions
    /**
     * Read from Prefs in onCreate and used only as the start of the favorite-mode sources URL.
     */
    public String baseUrl;

    /**
     * Holds at most one pendingSearch, because each query change removes the previous runnable
     * before posting a new one.
     */
    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    public Runnable pendingSearch;
    /**
     * An emptied query resets the list only while this is true, and loadMovies adds the query
     * parameter only while it is true and searchQuery is non-empty.
     */
    public boolean isSearching = false;
    public String searchQuery = "";
    /**
     * Grid with itemSpan columns and extraSpace 300 for preloading; key handling uses it both to
     * scroll and to find the row view for a position.
     */
    public PreCachingGridLayoutManager gridLayoutManager;

    // Movie adapter & data
    public MovieAdapter movieAdapter;
    /**
     * Unfiltered list that paging fills; the MovieAdapter constructor makes filteredMovies point
     * to this same object until a filter result replaces it.
     */
    public ArrayList movies;
    public VolleyRequester requestHelper;
    public ProgressBar progressBar;

    /**
     * Index into filteredMovies of the focused cell, clamped to 0..size-1 on every move and reset
     * to 0 when search opens.
     */
    public int movieFocusIndex = 0;

    public FirebaseHelper appUtils;
    public DatabaseStore networkHelper;

    // Keys of movies marked as favorite
    public final HashSet favoriteKeys = new HashSet<>();

    public ImageView posterView;
    public TextView yearView;
    public TextView titleView;
    public VerticalMarqueeTextView marqueeTextView;
    public TextView ratingView;
    public TextView genreView;
    public TextView castView;
    public RecyclerView movieRecycler, fileRecycler;
    public LinearLayout searchBar;
    public SearchView searchView;
    public DeviceIdProvider deviceIdHelper;

    // FileModel-related UI components
    public boolean isFileListOpen = false;
    public LinearLayout fileListContainer;
    public FileAdapter fileAdapter;

    public List<Movie> files;
    public LinearLayoutManager fileLayoutManager;
    public int fileFocusIndex = 0;
    /**
     * UP and DOWN move through files only while this is above zero, while DOWN's upper clamp uses
     * files.size().
     */
    public int fileCount;

    public LoadingDialog progressDialog;

    /**
     * Number of grid columns from getColumnCount(this, 100f); UP and DOWN move the focus by this
     * many positions, one row.
     */
    public int itemSpan;

    /**
     * Read from the isItFav extra; in this mode one Movie comes from the intent, its sources are
     * fetched, and no search view is set up.
     */
    public boolean isFavoriteMode;
    public Movie favoriteMovie;

    /**
     * The list the grid shows and the key handler indexes; getItemCount falls back to movies when
     * it is null.
     */
    public List<Movie> filteredMovies;

    public FirebaseUser currentUser;

    public String androidId;

    public ConstraintLayout searchContainer;

    /**
     * Kept so checkSession and onDestroy can remove the previous listener, which leaves at most
     * one registered at a time.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tor_multi_folder_details);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        deviceIdHelper = new DeviceIdProvider();
        // Checks run in the order root, VPN, device; each failure ends the task through
        // finishAffinity and returns, so none of the views or lists below are set up.
        if (new RootDetector(getApplicationContext()).isRooted()) {
            Intent i = new Intent(this, RootedActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
            return;
        }
        // A VPN connection is refused only when VPN use is not allowed
        appUtils = new FirebaseHelper(this);
        if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
            // CLEAR_TOP and CLEAR_TASK together with finishAffinity leave the started screen as
            // the only one in the task.
            Intent i = new Intent(TorMultiMovieDetails.this, VPNActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
            return;
        }
        String natValue = AppConfig.natValue;

        String deviceId = deviceIdHelper.getDeviceId(this);
        // A failed device check closes the task without starting another screen.
        if (!DatabaseHelper.verifyDevice(appUtils, natValue, deviceId)) {
            finishAffinity();
            return;
        }
        // Realtime session validation
        checkSession();

        // The session listener compares this value with the device id stored for the user.
        androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
        // Initialize SharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String userPhone = sharedPreferences.getString("MobileNo", "0123456789");
        String expirationDate = Prefs.getInstance(this).getAccountExpiry();
        // The stored expiry is read as whole seconds, and a non-numeric value makes parseLong
        // throw NumberFormatException; with expiry 1000 and now 999 the active branch runs, while
        // equal values count as expired.
        long expirationTimestamp = Long.parseLong(expirationDate);
        // Compare with current Unix timestamp
        long currentTimestamp = System.currentTimeMillis() / 1000;  // current Unix timestamp

        if (expirationTimestamp > currentTimestamp) {
            FirebaseApp.initializeApp(this);
            currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // Initialize the movie list
            movies = new ArrayList();
            // Initialize Volley request helper
            requestHelper = new VolleyRequester(this);
            int socketTimeout = 300000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            networkHelper = new DatabaseStore(this);

            // Get the saved base URL
            baseUrl = Prefs.getInstance(this).getSValue();

            appUtils = new FirebaseHelper(this);

            progressBar = findViewById(R.id.pageLoader);

            itemSpan = appUtils.getColumnCount(this, 100f);
            isFavoriteMode = getIntent().getBooleanExtra("isItFav", false);
            // searchView and searchContainer are found only outside favorite mode, so they stay
            // null in it; BACK in favorite mode finishes before it touches searchView.
            if (isFavoriteMode) {
                // Get the favorite movie data
                favoriteMovie = (Movie) getIntent().getSerializableExtra("favMovies");
            } else {
                Intent intent = getIntent();
                String source = intent.getStringExtra("source");
                language = intent.getStringExtra("lang");
                searchContainer = findViewById(R.id.searchContainer);
                searchView = findViewById(R.id.searchView);
                searchView.setFocusable(false);
                searchView.clearFocus();

                String sourceName = intent.getStringExtra("SourceName");
                // Grey, italic, small hint text that ends with the source name; a missing
                // SourceName extra shows up as the text null through string concatenation.
                String queryHint = "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + sourceName + "</small></i></font>";
                searchView.setQueryHint(HtmlCompat.fromHtml(queryHint, 0));
            }

            movieRecycler = findViewById(R.id.tor_multi_movie_recycler);
            movieRecycler.setNestedScrollingEnabled(false);
            // Passing movies makes filteredMovies the same list object, so pages added to movies
            // show up in the grid without a filter pass.
            movieAdapter = new MovieAdapter(movies);

            // Setup grid layout manager
            gridLayoutManager = new PreCachingGridLayoutManager(itemSpan);

            // Improve scroll smoothness
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            gridLayoutManager.smoothScrollerBuilder.interpolator = interpolator;
            gridLayoutManager.extraSpace = 300; // Preload items
            movieRecycler.setLayoutManager(gridLayoutManager);
            movieRecycler.setAdapter(movieAdapter);

            // Load more when scrolled to end
            movieRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The manager is a PreCachingGridLayoutManager, which this code treats as a
                    // LinearLayoutManager to call findLastVisibleItemPosition.
                    LinearLayoutManager lm = (PreCachingGridLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Loads when the last visible position is within 20 of the end; with 50
                        // movies, reaching position 30 asks for the next page, and loadMovies'
                        // guard drops the extra calls made while that page is still loading.
                        if (lastVisible >= movies.size() - 20) {
                            loadMovies();
                        }
                    }
                }
            });

            searchBar = findViewById(R.id.related_list_header);
            posterView = findViewById(R.id.detail_view_poster);
            titleView = findViewById(R.id.detail_view_title);
            marqueeTextView = findViewById(R.id.detail_view_submeta);
            // ScrollingMovementMethod lets the meta text scroll inside its own bounds.
            marqueeTextView.setMovementMethod(new ScrollingMovementMethod());
            ratingView = findViewById(R.id.detail_rating);
            genreView = findViewById(R.id.detail_view_genres);
            castView = findViewById(R.id.detail_view_cast);
            yearView = findViewById(R.id.detail_view_release_year);

            // Vertical, not reversed, so the UP key lowers fileFocusIndex and DOWN raises it in
            // the same direction as the list.
            fileLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            files = new ArrayList<>();
            fileRecycler = findViewById(R.id.media_playlist_view);
            fileListContainer = findViewById(R.id.media_playlist_container);
            fileRecycler.setLayoutManager(fileLayoutManager);
            fileAdapter = new FileAdapter(files);
            fileRecycler.setAdapter(fileAdapter);

            // Loading dialog
            progressDialog = new LoadingDialog(TorMultiMovieDetails.this, 2131886128);

            // If favorite mode → fetch source list for that movie
            if (isFavoriteMode) {
                progressBar.setVisibility(View.VISIBLE);
                StringBuilder apiUrl = new StringBuilder();
                apiUrl.append(baseUrl);
                // The sources URL is baseUrl, a decrypted segment, the movie's language, &id= and
                // its video value, then a second decrypted segment; buildSignedUrl turns the
                // builder into the string that is fetched.
                DatabaseHelper.appendDecrypted(appUtils, "9DmR6VrTlvqiWoiukV/Z15oq+wubPRS0smCJ0NeEsb+KzJS/xglAkUXWmUVp+yrjYxxTrktLVZlsfcZhxDvuDQ==", apiUrl);
                apiUrl.append(favoriteMovie.getLang()).append("&id=")
                        .append(favoriteMovie.getVideo());
                DatabaseHelper.appendDecrypted(appUtils, "MzEzNjI2MDkzODI0MmYyOVFw/maHoZjpew4Ti5TCJnQ=", apiUrl);
                // Fetch file list
                requestHelper.fetchJsonArray(DatabaseHelper.buildSignedUrl(appUtils, apiUrl), new TorMultiMovieSourcesCallback(this));
            } else {
                // Load movies from API
                loadMovies();
            }
        } else {
            // Subscription expired: mark the user inactive
            final DatabaseReference documentReference = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone());
            String fbStatus = AppConfig.fbStatus;
            DatabaseHelper.updateChild(appUtils, fbStatus, documentReference,
                            "inactive").addOnSuccessListener(new DisabledRedirect(this))
                    .addOnFailureListener(new DisabledRedirect(this));
        }
    }

    // Use dispatchKeyEvent for TV/remote navigation which works independently of InputType.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled here; key-up events and keys not listed go to super. Every
        // handled key returns true and so consumes the event even when no branch moved anything.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // startTracking lets the framework follow this key for a long press.
            event.startTracking();
            int keyCode = event.getKeyCode();
            if (event.getRepeatCount() == 0) keyReady = true;

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // -------------------------------
                    // MOVIE LIST MODE
                    // -------------------------------
                    if (movieListFocused && filteredMovies.size() > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Move left
                        movieFocusIndex--;
                        if (movieFocusIndex < 0) movieFocusIndex = 0;
                        gridLayoutManager.smoothScrollToPosition(movieRecycler, null, movieFocusIndex);
                        mainHandler.post(new DetailsPostRunner(TorMultiMovieDetails.this, movieFocusIndex));

                        if (movieAdapter != null) {
                            // The index is copied because the lambda runs later, after further
                            // presses may have changed movieFocusIndex.
                            int pos = movieFocusIndex;
                            movieRecycler.post(() -> {
                                // look up the view directly
                                View preView = gridLayoutManager.findViewByPosition(pos);
                                // The row for pos may not be laid out yet when this posted lambda
                                // runs; then a second scroll request is made and the overlay is
                                // skipped for this press.
                                if (preView == null) {
                                    // not measured/laid out yet — force a scroll to that position
                                    movieRecycler.smoothScrollToPosition(pos);
                                    return;
                                }

                                ConstraintLayout subLay = preView.findViewById(R.id.relatedMeta);
                                if (subLay != null) {
                                    subLay.setVisibility(View.VISIBLE);
                                    // A measured overlay slides left by its own width over 200 ms;
                                    // an unmeasured one (width 0) is shifted by a fixed -100
                                    // pixels instead.
                                    if (subLay.getMeasuredWidth() > 0) {
                                        subLay.animate()
                                                .translationX(-subLay.getMeasuredWidth())
                                                .setDuration(200)
                                                .start();
                                    } else {
                                        subLay.setTranslationX(-100f);
                                    }
                                    // Clearing paused lets the detail marquee run again after
                                    // focus moves.
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    // -------------------------------
                    // MOVIE LIST MODE
                    // -------------------------------
                    if (movieListFocused && filteredMovies.size() > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Move right
                        movieFocusIndex++;
                        // With 10 items, RIGHT at index 9 gives 10, which is clamped back to 9.
                        if (movieFocusIndex > filteredMovies.size() - 1)
                            movieFocusIndex = filteredMovies.size() - 1;
                        gridLayoutManager.smoothScrollToPosition(movieRecycler, null, movieFocusIndex);
                        mainHandler.post(new DetailsPostRunner(TorMultiMovieDetails.this, movieFocusIndex));

                        if (movieAdapter != null) {
                            int pos = movieFocusIndex;
                            movieRecycler.post(() -> {
                                // look up the view directly
                                View preView = gridLayoutManager.findViewByPosition(pos);
                                if (preView == null) {
                                    // not measured/laid out yet — force a scroll to that position
                                    movieRecycler.smoothScrollToPosition(pos);
                                    return;
                                }

                                ConstraintLayout subLay = preView.findViewById(R.id.relatedMeta);
                                if (subLay != null) {
                                    subLay.setVisibility(View.VISIBLE);
                                    if (subLay.getMeasuredWidth() > 0) {
                                        subLay.animate()
                                                .translationX(-subLay.getMeasuredWidth())
                                                .setDuration(200)
                                                .start();
                                    } else {
                                        subLay.setTranslationX(-100f);
                                    }
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_UP: {
                    // -------------------------------
                    // MOVIE LIST MODE
                    // -------------------------------
                    if (movieListFocused && keyReady && filteredMovies.size() > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Jump up by row
                        movieFocusIndex -= itemSpan;
                        if (movieFocusIndex < 0) movieFocusIndex = 0;
                        gridLayoutManager.smoothScrollToPosition(movieRecycler, null, movieFocusIndex);
                        mainHandler.post(new DetailsPostRunner(TorMultiMovieDetails.this, movieFocusIndex));

                        if (movieAdapter != null) {
                            int pos = movieFocusIndex;
                            movieRecycler.post(() -> {
                                // look up the view directly
                                View preView = gridLayoutManager.findViewByPosition(pos);
                                if (preView == null) {
                                    // not measured/laid out yet — force a scroll to that position
                                    movieRecycler.smoothScrollToPosition(pos);
                                    return;
                                }

                                ConstraintLayout subLay = preView.findViewById(R.id.relatedMeta);
                                if (subLay != null) {
                                    subLay.setVisibility(View.VISIBLE);
                                    if (subLay.getMeasuredWidth() > 0) {
                                        subLay.animate()
                                                .translationX(-subLay.getMeasuredWidth())
                                                .setDuration(200)
                                                .start();
                                    } else {
                                        subLay.setTranslationX(-100f);
                                    }
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                        // Clearing this makes the repeats of a held UP key fail this branch and
                        // reach the search branch below.
                        keyReady = false;
                        return true;
                    }
                    // -------------------------------
                    // FILE LIST MODE
                    // -------------------------------
                    else if (isFileListOpen && keyReady && fileCount > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Move up through file list
                        fileFocusIndex--;
                        if (fileFocusIndex < 0) fileFocusIndex = 0;
                        fileLayoutManager.smoothScrollToPosition(fileRecycler, null, fileFocusIndex);
                        // Posted with the new index so it runs after this key event has been
                        // handled.
                        mainHandler.post(new DelayedPostRunnable(TorMultiMovieDetails.this, fileFocusIndex));

                        if (fileAdapter != null) {
                            int pos = fileFocusIndex;
                            fileRecycler.post(() -> {
                                View preView = fileLayoutManager.findViewByPosition(pos);
                                if (preView == null) {
                                    fileRecycler.smoothScrollToPosition(pos);
                                    return;
                                }
                                View subLay = preView.findViewById(R.id.subListLl);
                                if (subLay != null) {
                                    // Marks the newly focused file row with a blue background.
                                    subLay.setBackgroundColor(Color.BLUE);
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                        keyReady = false;
                        return true;
                    }
                    // -------------------------------
                    // FALLBACK → SEARCH MODE
                    // -------------------------------
                    else if (!keyReady && movieListFocused) {
                        // Focus returns to the first cell, and grid and file modes are both
                        // switched off so that later arrows do not move those lists.
                        movieFocusIndex = 0;
                        isSearchActive = true;
                        movieListFocused = false;
                        isFileListOpen = false;

                        // Prepare search UI
                        searchBar.setVisibility(View.GONE);
                        searchView.setIconified(false);
                        searchView.requestFocus();

                        // Setup input actions
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public final boolean onQueryTextChange(String s) {
                                // Cancel any pending marked search
                                if (pendingSearch != null) {
                                    searchHandler.removeCallbacks(pendingSearch);
                                }

                                // Blank text, such as only spaces, counts as empty; it resets the
                                // list only when a search was running, otherwise it does nothing.
                                if (s.trim().isEmpty()) {
                                    if (isSearching) {
                                        // Cancel any active search request
                                        RequestQueue requestQueue = requestHelper.requestQueue;
                                        if (requestQueue != null) {
                                            // Cancels only requests added to the queue with the
                                            // search_request tag.
                                            requestQueue.cancelAll("search_request");
                                        }
                                        isSearching = false;
                                        // Reset to main list via API when search cleared
                                        searchQuery = "";
                                        // Paging and flags are reset and the list cleared before
                                        // loadMovies, because with isLoading still true or
                                        // hasMorePages false its guard would skip the reload.
                                        requestId++;  // invalidate old requests
                                        currentPage = 1;
                                        hasMorePages = true;
                                        isLoading = false;
                                        movies.clear();
                                        movieAdapter.notifyDataSetChanged();
                                        loadMovies();
                                    }
                                } else {
                                    // ✅ Schedule search after user stops typing for 400ms
                                    pendingSearch = new SearchRunnable(25, TorMultiMovieDetails.this, s);
                                    searchHandler.postDelayed(pendingSearch, 400);
                                }
                                return true; // consume event
                            }

                            @Override
                            public final boolean onQueryTextSubmit(String s) {
                                searchView.clearFocus();
                                return false;
                            }
                        });
                        return true;
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // -------------------------------
                    // MOVIE LIST MODE
                    // -------------------------------
                    if (movieListFocused && keyReady && filteredMovies.size() > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Jump down by row
                        movieFocusIndex += itemSpan;
                        // With 12 items and itemSpan 5, DOWN from index 9 gives 14, which is
                        // clamped to 11, the last cell.
                        if (movieFocusIndex > filteredMovies.size() - 1)
                            movieFocusIndex = filteredMovies.size() - 1;
                        gridLayoutManager.smoothScrollToPosition(movieRecycler, null, movieFocusIndex);
                        mainHandler.post(new DetailsPostRunner(TorMultiMovieDetails.this, movieFocusIndex));

                        if (movieAdapter != null) {
                            int pos = movieFocusIndex;
                            movieRecycler.post(() -> {
                                // look up the view directly
                                View preView = gridLayoutManager.findViewByPosition(pos);
                                if (preView == null) {
                                    // not measured/laid out yet — force a scroll to that position
                                    movieRecycler.smoothScrollToPosition(pos);
                                    return;
                                }

                                ConstraintLayout subLay = preView.findViewById(R.id.relatedMeta);
                                if (subLay != null) {
                                    subLay.setVisibility(View.VISIBLE);
                                    if (subLay.getMeasuredWidth() > 0) {
                                        subLay.animate()
                                                .translationX(-subLay.getMeasuredWidth())
                                                .setDuration(200)
                                                .start();
                                    } else {
                                        subLay.setTranslationX(-100f);
                                    }
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                        keyReady = false;
                        return true;
                    }
                    // -------------------------------
                    // FILE LIST MODE
                    // -------------------------------
                    else if (isFileListOpen && keyReady && fileCount > 0) {
                        long now = System.currentTimeMillis();
                        if (now - lastKeyTime < 150) return true;
                        lastKeyTime = now;

                        // Move down through file list
                        fileFocusIndex++;
                        // The clamp uses files.size(): with 4 files, DOWN at index 3 stays 3.
                        if (fileFocusIndex > files.size() - 1)
                            fileFocusIndex = files.size() - 1;
                        fileLayoutManager.smoothScrollToPosition(fileRecycler, null, fileFocusIndex);
                        mainHandler.post(new DelayedPostRunnable(TorMultiMovieDetails.this, fileFocusIndex));

                        if (fileAdapter != null) {
                            int pos = fileFocusIndex;
                            fileRecycler.post(() -> {
                                View preView = fileLayoutManager.findViewByPosition(pos);
                                if (preView == null) {
                                    fileRecycler.smoothScrollToPosition(pos);
                                    return;
                                }
                                View subLay = preView.findViewById(R.id.subListLl);
                                if (subLay != null) {
                                    subLay.setBackgroundColor(Color.BLUE);
                                    marqueeTextView.paused = false;
                                }
                            });
                        }
                        keyReady = false;
                        return true;
                    }
                }
                return true;
                case KeyEvent.KEYCODE_BACK:
                    // Favorite mode finishes before searchView is touched, which matters because
                    // searchView is only looked up outside favorite mode.
                    if (isFavoriteMode) {
                        finish();
                    } else if (isSearchActive) {
                        // recreate rebuilds the activity, discarding the search state; the
                        // searchView calls after it act on this instance's view.
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else if (isFileListOpen) {
                        // If file list is open → close it
                        fileFocusIndex = 0;
                        fileRecycler.scrollToPosition(0);
                        fileListContainer.setVisibility(View.GONE);
                        // Return focus back to movie list
                        movieListFocused = true;
                        isFileListOpen = false;
                        gridLayoutManager.smoothScrollToPosition(movieRecycler, null, movieFocusIndex);
                        // Force UI refresh
                        mainHandler.post(new DetailsPostRunner(TorMultiMovieDetails.this, movieFocusIndex));
                    } else {
                        // If not → go back to previous screen
                        finish();
                    }
                    return true;

                // CENTER and ENTER are handled alike and click whatever clickTarget currently
                // holds.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // gc only asks the runtime to collect; it does not force one.
        Runtime.getRuntime().gc();
        MovieAdapter adapter = movieAdapter;
        if (adapter != null) {
            // Removes the adapter's delayed work so it does not run on views of the destroyed
            // activity.
            Runnable pending = adapter.pendingRunnable;
            if (pending != null) {
                adapter.handler.removeCallbacks(pending);
            }
        }
        if (marqueeRunning) {
            marqueeTextView.stopMarquee();
            marqueeRunning = false;
        }
        // Removing the session listener stops it from starting screens after this activity is
        // gone.
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (marqueeRunning) {
            // The marquee is paused rather than stopped, and the flag is cleared so onResume and
            // onDestroy skip stopping it.
            marqueeTextView.paused = true;
            marqueeRunning = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressDialog.dismissLoading();
        // The VPN check repeats on every resume, so connecting a VPN while the app is in the
        // background ends the task on return.
        if (!AppConfig.vpnAllowed) {
            appUtils = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            }
        }
        if (marqueeRunning) {
            marqueeTextView.stopMarquee();
            marqueeRunning = false;
        }
        // checkSession first removes any listener it registered before, so repeated resumes keep a
        // single session listener.
        checkSession();
        // Refresh the user's favorite movies
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String userPhone = Prefs.getInstance(this).getLogPhone();
        // The favorites query uses the path favorites/{phone}/movies and is skipped when no phone
        // is stored.
        if (userPhone != null && !userPhone.isEmpty()) {
            firestore.collection("favorites").document(userPhone).collection("movies").get().addOnCompleteListener(new TorFavoritesListener(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // currentUser is the value taken in onCreate; reload asks for fresh account data, and a
        // null user clears the task and opens the login screen.
        FirebaseUser user = currentUser;
        if (user != null) {
            user.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Runs in both cases, after the user check.
        appUtils.observeUserSetting();
    }

    /**
     * Does nothing while currentUser is null; otherwise it listens to users/{phone}/tv for changes
     * to the stored device id.
     */
    public final void checkSession() {
        if (currentUser != null) {
            Prefs preferencesHelper = Prefs.getInstance(this);
            String userPhone = preferencesHelper.getLogPhone();

            // Log out when the stored device id no longer matches this device
            if (sessionRef != null && sessionListener != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", userPhone, "tv");
            sessionListener = new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot result) {
                    String fbTdid = AppConfig.fbTdid;
                    // The task ends only when the key named by AppConfig.fbTdid exists and its
                    // String value differs from androidId; a missing key or an equal value leaves
                    // the session alone.
                    if (DatabaseHelper.hasKey(appUtils, fbTdid, result)
                            && !((String) DatabaseHelper.getValueAs(appUtils, fbTdid, result, String.class)).equals(androidId)) {
                        Intent intent = new Intent(TorMultiMovieDetails.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError databaseError) {

                }
            };
            sessionRef.addValueEventListener(sessionListener);
        }
    }

    /**
     * Example: apiUrl list?cat=1 on page 2 under request 3 becomes list?cat=1&page=2&limit=50&_t=3
     * before the decrypted suffix is appended; an apiUrl without ? gets ? as its separator, and an
     * active search with query a b adds &query=a%20b before &_t.
     */
    public final void loadMovies() {
        if (!hasMorePages || isLoading) return;
        isLoading = true;

        // Only the first page shows the full-page loader; later pages load behind the grid.
        if (currentPage == 1) {
            progressBar = findViewById(R.id.pageLoader);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Captured before the request is sent, so the callback gets the version that was current
        // at that time even if a search reset increments requestId meanwhile.
        final int thisRequest = requestId; // track this specific request version

        String apiUrl = getIntent().getStringExtra("apiUrl");
        if (apiUrl == null || apiUrl.isEmpty()) return;

        String separator = apiUrl.contains("?") ? "&" : "?";
        String pagedUrl = apiUrl + separator + "page=" + currentPage + "&limit=50";
        if (isSearching && !searchQuery.isEmpty()) {
            pagedUrl = pagedUrl + "&query=" + Uri.encode(searchQuery);
        }

        StringBuilder finalPagedUrl = new StringBuilder();
        finalPagedUrl.append(pagedUrl);
        finalPagedUrl.append("&_t=");
        finalPagedUrl.append(thisRequest);

        DatabaseHelper.appendDecrypted(appUtils, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", finalPagedUrl);
        String testUrl = DatabaseHelper.buildSignedUrl(appUtils, finalPagedUrl);

        // The JSON object response goes to TorMultiMovieCallback together with the request version
        // it was made for.
        requestHelper.fetchJsonObject(testUrl, null, new TorMultiMovieCallback(this, thisRequest));
    }

    /**
     * Implements Filterable over the outer lists: it reads and replaces the activity's
     * filteredMovies directly instead of keeping its own list.
     */
    public final class MovieAdapter extends RecyclerView.Adapter<MovieViewHolder> implements Filterable {
        public final TorMultiMovieDetails details = TorMultiMovieDetails.this;
        public final String category;
        /**
         * onDestroy removes pendingRunnable from this handler, so delayed adapter work must be
         * posted here to be cancelled.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable pendingRunnable;
        public ProgressBar loadingBar;
        public final FirebaseHelper helper = new FirebaseHelper();

        /**
         * Stores its argument in the activity's filteredMovies field, which is what every adapter
         * method and the key handler read.
         */
        public MovieAdapter(List filtered) {
            filteredMovies = filtered;
            category = "";  // No category is passed in
        }

        @Override
        public final int getItemCount() {
            if (filteredMovies == null) {
                return movies.size();
            } else {
                return filteredMovies.size();
            }
        }


        @Override
        public final Filter getFilter() {
            return new Filter() {
                @Override
                public final FilterResults performFiltering(CharSequence constraint) {
                    // This local shadows the activity's searchQuery field; the filter uses only
                    // the constraint it is given.
                    String searchQuery = constraint.toString();
                    // An empty constraint returns the movies list itself, so after publishing,
                    // filteredMovies points to movies again.
                    if (searchQuery.isEmpty()) {
                        FilterResults results = new FilterResults();
                        results.values = movies;  // No filtering needed
                        return results;
                    }

                    ArrayList<Movie> filteredList = new ArrayList<>();
                    for (Movie movie : (ArrayList<Movie>) movies) {
                        // Case-insensitive substring match on the name: man matches Spider-Man,
                        // and the input order is kept.
                        if (movie.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                            filteredList.add(movie);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = filteredList;
                    return results;
                }

                @Override
                public final void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the shown list as a whole and refreshes every row, since no finer
                    // change information is kept.
                    filteredMovies = (ArrayList) results.values;
                    MovieAdapter.this.notifyDataSetChanged();
                }
            };
        }

        @Override
        public final MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Choose movie item layout based on category type
            int layoutResId;
            // category is final and the constructor sets it to an empty string, so rows here are
            // inflated from movie_single_item2.
            if (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) {
                layoutResId = R.layout.movie_single_item3;
            } else {
                layoutResId = R.layout.movie_single_item2;
            }
            View rowView = DatabaseHelper.inflate(viewGroup, layoutResId, viewGroup, false);
            viewGroup.getContext();
            TorMultiMovieDetails.MovieViewHolder vh = new TorMultiMovieDetails.MovieViewHolder(rowView);
            vh.rowView = rowView;
            return vh;
        }

        @Override
        public final void onBindViewHolder(TorMultiMovieDetails.MovieViewHolder holder, int pos) {
            // Reads the item at the holder's adapter position rather than the pos argument, while
            // the row's tag below stores pos.
            Movie m = filteredMovies.get(holder.getAdapterPosition());
            View rowView = holder.rowView;

            // ---------- Favorite heart setup ----------
            LikeButton heart = rowView.findViewById(R.id.btn_like);
            // Favorite key is source, a dash, and the name with every non-alphanumeric character
            // removed: source src with name Spider-Man: 2 gives src-SpiderMan2; the heart shows
            // only when favoriteKeys holds that key.
            String key = m.getSource() + "-" + m.getName().replaceAll("[^a-zA-Z0-9]", "");
            heart.setVisibility(favoriteKeys.contains(key) ? View.VISIBLE : View.GONE);

            // Focus and click listeners get the adapter and this holder, so they can reach the
            // activity through it and resolve the row's position.
            rowView.setOnFocusChangeListener(new MovieDetailsFocusListener(this, holder));
            rowView.setTag(pos);
            rowView.setOnClickListener(new MovieDetailsClickListener2(this, holder));

            // ---------- Poster Image ----------
            ImageView imageView = rowView.findViewById(R.id.img_vertical_poster);

            RequestBuilder<Drawable> r = com.bumptech.glide.Glide.with(imageView.getContext()).load(filteredMovies.get(holder.getAdapterPosition()).getLogo());
            // Shows the new_movie drawable until the logo loads, caches on disk at every stage,
            // and skips the crossfade so fast D-pad scrolling does not animate each poster.
            r.placeholder(R.drawable.new_movie).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);

            // ---------- Movie Name ----------
            TextView titleView = rowView.findViewById(R.id.tv_vertical_title);
            titleView.setText(filteredMovies.get(holder.getAdapterPosition()).getName());
        }
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public FileViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {
        public final TorMultiMovieDetails activity = TorMultiMovieDetails.this;
        public final FirebaseHelper helper = new FirebaseHelper();

        /**
         * Like MovieAdapter, it stores its argument in the activity's files field rather than
         * keeping its own copy.
         */
        public FileAdapter(List<Movie> list) {
            files = list;
        }

        @Override
        public final int getItemCount() {
            // Falls back to movies when files is null; in this activity files is set to a new list
            // before the adapter is built.
            if (files == null) {
                return movies.size();
            } else {
                return files.size();
            }
        }

        @Override
        public final FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_folder_media_item,
                    parent, false);
            parent.getContext();
            TorMultiMovieDetails.FileViewHolder vh = new TorMultiMovieDetails.FileViewHolder(rowView);
            vh.rowView = rowView;
            return vh;
        }

        @Override
        public final void onBindViewHolder(TorMultiMovieDetails.FileViewHolder holders, int position) {
            Movie f = files.get(holders.getAdapterPosition());

            // ---------- File Name ----------
            TextView textView = holders.rowView.findViewById(R.id.list_item_file_name);
            textView.setText(f.getFileName());

            // ---------- File Row ----------
            LinearLayout linearLayout = holders.rowView.findViewById(R.id.subListLl);

            // Making the row focusable lets it take D-pad focus, which the focus listener reacts
            // to.
            linearLayout.setFocusable(true);

            linearLayout.setOnFocusChangeListener(new TorFocusListener3(this, holders));
            // The click listener is bound to this row's file object f, not to a position, so it
            // keeps the file the row was bound with.
            linearLayout.setOnClickListener(new TorPlayClickListener(this, f));
        }
    }
}
