/*
 * Shows one movie category as a D-pad navigable grid on a TV-style screen, with a search filter,
 * favorite hearts and a single-session guard. onCreate runs the device checks in order: root, then
 * VPN, then device verification, then account expiry. Only when all pass does it build the grid
 * and start an asynchronous load, either of Firestore favorites or of a Volley JSON request whose
 * callback fills allMovies. MovieAdapter binds rows from the shared currentMovies field, which
 * MovieFilter swaps for search results. dispatchKeyEvent moves selectedIndex across the grid and
 * focuses rows through the adapter's position-to-holder map.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.Query;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import androidx.core.text.HtmlCompat;

public class MovieDetails extends BaseActivity {

    /**
     * The list the grid currently shows. The adapter constructor points it at allMovies, and
     * MovieFilter replaces it with each search result.
     */
    public List<Movie> currentMovies;
    /**
     * Grid position that the D-pad keys move. Each move clamps it into 0 to currentMovies.size() -
     * 1.
     */
    public int selectedIndex = 0;

    public static final int unsetValue = 0;

    public LinearLayout searchContainer;
    public ImageView posterImage;
    public TextView titleText, ratingText, durationText, castText, directorText;
    public VerticalMarqueeTextView marqueeText;
    /**
     * isMarqueeRunning tracks an active plot marquee, and marqueePaused records that onPause
     * stopped it so onResume can restart it.
     */
    public boolean isMarqueeRunning = false;
    private boolean marqueePaused = false;

    public VolleyRequester dataLoader;
    public ApiClient listHelper;
    public DatabaseStore itemHelper;
    /**
     * The complete, unfiltered movie list for the category. It is the source MovieFilter searches
     * and what an empty query restores.
     */
    public ArrayList allMovies;
    public SearchView searchView;
    public String userToken;
    public String deviceId;
    public String categoryName;
    public MovieAdapter movieAdapter;

    public ConstraintLayout rootLayout;
    public PreCachingGridLayoutManager layoutManager;
    public int gridColumns;
    /**
     * Column count from getColumnCount. It is both the grid's span count and the step that UP and
     * DOWN add or subtract.
     */
    public int rowSize;
    public RecyclerView recyclerView;
    /**
     * View that ENTER or DPAD_CENTER clicks; nothing is clicked while it is null.
     */
    public View focusedButton;

    public FirebaseHelper deviceUtils;
    public DeviceIdProvider idProvider;
    public ProgressBar loadingBar;

    public boolean isListFocused = false, isSearching = false;

    /**
     * Set on the first ACTION_DOWN of a key (repeat count 0) and cleared after a vertical grid
     * move, so a repeated UP press can open search instead.
     */
    public boolean isKeyHeld = false;
    public FirebaseUser currentUser;
    /**
     * Keys of the form source + "-" + alphanumeric name that mark which rows show a heart.
     */
    public final HashSet<String> favoriteKeys = new HashSet<>();
    /**
     * Kept so the session listener can be detached before a new one is added and again in
     * onDestroy.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    public MovieDetails() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Adapter for the grid. Its constructor binds the outer currentMovies field to the given list,
     * and getFilter hands a MovieFilter that writes results back into that same field.
     */
    public final class MovieAdapter extends RecyclerView.Adapter implements Filterable {
        public final MovieDetails activity = MovieDetails.this;

        /**
         * Main-thread handler; onDestroy removes pendingRunnable from it so a queued task does not
         * run after the screen closes.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable pendingRunnable;
        public final FirebaseHelper deviceHelper;
        public Context context;
        /**
         * Maps adapter position to the last holder bound there. Key navigation uses it to focus a
         * row; positions never bound have no entry.
         */
        public final SparseArray<MovieViewHolder> holders;
        public final String categoryKey;
        // Outer activity, read by MovieFilter
        public final MovieDetails details = MovieDetails.this;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Three specific category keys choose the rv_movies_4k row layout; every other key
            // uses rv_movies.
            int layoutRes = (categoryKey.equals("hotstarMovies") ||
                    categoryKey.equals("ahaMovies") ||
                    categoryKey.equals("sonyLivMovies")) ? R.layout.rv_movies_4k : R.layout.rv_movies;

            View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
            // The context is kept from the parent so other members can use it after inflation.
            this.context = parent.getContext();
            MovieViewHolder holder = new MovieViewHolder(view);
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
            MovieViewHolder holder = (MovieViewHolder) holderBase;
            Movie movie = currentMovies.get(position);

            LikeButton likeButton = holder.rowView.findViewById(R.id.heart_button);
            // Builds the favorite key by stripping every non-alphanumeric character from the name,
            // e.g. source "abc" and name "Kill Bill: Vol. 1" give "abc-KillBillVol1". The heart is
            // shown only when that key is in favoriteKeys.
            String favKey = movie.getSource() + "-" + movie.getName().replaceAll("[^a-zA-Z0-9]", "");
            likeButton.setVisibility(favoriteKeys.contains(favKey) ? View.VISIBLE : View.GONE);

            // Listeners are created per bind with the current position, because recycled views are
            // reused for different positions.
            holder.rowView.setOnFocusChangeListener(
                    new MovieFocusListener(this, holder, position));
            holder.rowView.setTag(position);

            holder.rowView.setOnClickListener(
                    new MovieSourceClickListener(
                            this,
                            position,
                            holder,
                            movie
                    )
            );

            ImageView poster = holder.rowView.findViewById(R.id.poster);
            // Loads the poster through Glide with the application context rather than the row's
            // context.
            Glide.with(getApplicationContext())
                    .load(currentMovies.get(position).getLogo())
                    .into(poster);
            ((TextView) holder.rowView.findViewById(R.id.title)).setText(currentMovies.get(position).getName());
            // forgetHolder receives the map and the holder before the holder is stored under its
            // new position.
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
        }

        @Override
        public final int getItemCount() {
            // Counts allMovies while currentMovies is still null, and otherwise the possibly
            // filtered currentMovies.
            return currentMovies == null ? allMovies.size() : currentMovies.size();
        }

        @Override
        public final Filter getFilter() {
            // A new MovieFilter is returned on each call; it reads and writes the outer activity's
            // lists.
            return new MovieFilter(this);
        }

        public final String decodeString(String s) {
            return deviceHelper.decrypt(s);
        }

        public MovieAdapter(List<Movie> data) {
            this.deviceHelper = new FirebaseHelper();
            this.holders = new SparseArray<>();
            currentMovies = data;
            this.categoryKey = "";
        }
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Watches users/<logged phone>/tv in the Realtime Database while a user is signed in. If the
     * device field there holds a value different from this device's ANDROID_ID, the screen opens
     * PMLA and closes the task. Any previous listener is removed first, so repeated calls from
     * onResume keep at most one active.
     */
    public final void enforceSingleSession() {
        if (currentUser != null) {
            String loggedInKey = Prefs.getInstance(this).getLogPhone();
            if (sessionRef != null && sessionListener != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", loggedInKey, "tv");
            sessionListener = new ValueEventListener() {
                        @Override
                        public final void onDataChange(DataSnapshot snapshot) {
                            String deviceField = AppConfig.fbTdid;
                            // Redirects only when the field exists and differs. A missing field
                            // leaves the screen as it is.
                            if (DatabaseHelper.hasKey(deviceUtils, deviceField, snapshot) &&
                                    !((String) DatabaseHelper.getValueAs(deviceUtils, deviceField, snapshot, String.class)).equals(deviceId)) {
                                Intent intent = new Intent(MovieDetails.this, PMLA.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                        }

                        @Override
                        public final void onCancelled(DatabaseError note) {
                        }
                    };
            sessionRef.addValueEventListener(sessionListener);
        }
    }

    @Override
    public final void onCreate(Bundle instances) {
        super.onCreate(instances);
        // Insets are applied to the content view before any check, so the layout is set up even
        // when a check below ends the task.
        setContentView(R.layout.activity_main_settings);
        View main = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(main);

        this.idProvider = new DeviceIdProvider();

        // Each failed check starts its target activity with CLEAR_TOP and CLEAR_TASK, then calls
        // finishAffinity, so none of the later setup runs.
        if (new RootDetector(getApplicationContext()).isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            deviceUtils = new FirebaseHelper(this);
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String hashedDeviceId = this.idProvider.getDeviceId(this);
                String decodedTable = AppConfig.natValue;
                // A false result closes the task without showing any screen.
                boolean isAllowed = DatabaseHelper.verifyDevice(this.deviceUtils, decodedTable, hashedDeviceId);
                if (!isAllowed) {
                    finishAffinity();
                } else {
                    enforceSingleSession();
                    this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    PreferenceManager.getDefaultSharedPreferences(this).getString("MobileNo", "0123456789");
                    // The expiry is compared in seconds. For example, an expiry of 1000 against a
                    // current time of 999500 ms (999 s) still passes. A non-numeric stored value
                    // makes parseLong throw NumberFormatException.
                    long expiryTime = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());
                    if (expiryTime > System.currentTimeMillis() / 1000) {
                        FirebaseApp.initializeApp(this);
                        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        this.allMovies = new ArrayList();
                        this.dataLoader = new VolleyRequester(this);
                        this.listHelper = new ApiClient(this);
                        this.itemHelper = new DatabaseStore(this);
                        String deviceFree = Prefs.getInstance(this).getSValue();
                        this.userToken = deviceFree;
                        this.deviceUtils = new FirebaseHelper(this);
                        // The column count comes from a 100-unit cell width. The same count feeds
                        // both the layout manager and the UP/DOWN step size.
                        this.rowSize = FirebaseHelper.getColumnCount(this, 100.0F);
                        MovieCategory movieCategory = (MovieCategory) getIntent().getSerializableExtra("movieCategory");
                        this.categoryName = movieCategory.getName();
                        this.rootLayout = findViewById(R.id.movie_root);
                        this.searchView = findViewById(R.id.search);
                        this.searchView.setFocusable(false);
                        this.searchView.clearFocus();
                        // Every hint uses the same grey, italic, small prefix. Only the suffix
                        // differs: a fixed label for known categories, or the category name itself
                        // for any other category.
                        switch (movieCategory.getName()) {
                            case "MovieRulz":
                            case "ibomma":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + movieCategory.getName() + " Movies</small></i></font>",
                                        0));
                                break;
                            case "sunnxt":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>SunNxt Movies</small></i></font>",
                                        0));
                                break;
                            case "zee5":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Zee5 Movies</small></i></font>",
                                        0));
                                break;
                            case "RFlix":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>RFlix Movies</small></i></font>",
                                        0));
                                break;
                            case "AppleTV":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Kotha Cinemalu</small></i></font>",
                                        0));
                                break;
                            case "hungama":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Hungama Movies</small></i></font>",
                                        0));
                                break;
                            case "FavoriteMovies":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Your Favorite Movies</small></i></font>",
                                        0));
                                break;
                            case "EtvWin":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>EtvWin Movies</small></i></font>",
                                        0));
                                break;
                            default:
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>" + movieCategory.getName() + "</small></i></font>",
                                        0));
                        }

                        this.recyclerView = findViewById(R.id.recyclerView);
                        this.recyclerView.setHasFixedSize(true);
                        this.recyclerView.setNestedScrollingEnabled(false);

                        // The adapter starts on the empty allMovies list. The load callbacks
                        // started below are what fill in the data.
                        this.movieAdapter = new MovieAdapter(allMovies);

                        this.layoutManager = new PreCachingGridLayoutManager(rowSize);
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                        layoutManager.smoothScrollerBuilder.interpolator = decelerateInterpolator;
                        // The pre-caching layout manager lays out one screen height of extra rows,
                        // and smooth scrolls decelerate.
                        this.layoutManager.extraSpace = FirebaseHelper.getScreenHeight(this);
                        this.recyclerView.setLayoutManager(layoutManager);
                        this.recyclerView.setAdapter(movieAdapter);

                        this.searchContainer = findViewById(R.id.content_area);
                        this.posterImage = findViewById(R.id.movie_poster);
                        this.titleText = findViewById(R.id.title_text);
                        this.marqueeText = findViewById(R.id.plot_text);
                        marqueeText.setMovementMethod(new ScrollingMovementMethod());
                        this.ratingText = findViewById(R.id.rating);
                        this.directorText = findViewById(R.id.director);
                        this.durationText = findViewById(R.id.duration);
                        this.castText = findViewById(R.id.cast);

                        // The category path is userToken, then a decrypted segment, then
                        // categoryName. It is only used in the non-favorites branch.
                        StringBuilder sb = new StringBuilder();
                        sb.append(userToken);
                        DatabaseHelper.appendDecrypted(this.deviceUtils, "Mzg3ZDk1ZDZiZTQ0NDRlMM5z8r4ALaSaRiIIEytHOH+U+0Bc5Vjt4gCrZ5+Na3kr", sb);
                        sb.append(categoryName);
                        String categoryPath = sb.toString();

                        // The favorites category reads Firestore favorites/<phone>/movies, newest
                        // timestamp first. Every other category fetches a JSON array over Volley.
                        // Both show the progress bar until their callback runs.
                        if (movieCategory.getName().equals("FavoriteMovies")) {
                            FirebaseFirestore db = FirebaseFirestore.getInstance();
                            String loggedInKey = Prefs.getInstance(this).getLogPhone();

                            this.loadingBar = findViewById(R.id.frosting);
                            this.loadingBar.setVisibility(View.VISIBLE);

                            db.collection("favorites").document(loggedInKey).collection("movies").orderBy("timestamp", Query.Direction.DESCENDING).get().addOnCompleteListener(new MovieListCallback(this));
                        } else {
                            this.loadingBar = findViewById(R.id.frosting);
                            this.loadingBar.setVisibility(View.VISIBLE);

                            VolleyRequester jsonArrayRequester = dataLoader;
                            StringBuilder u = DatabaseHelper.newBuilder(categoryPath);
                            DatabaseHelper.appendDecrypted(this.deviceUtils, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", u);
                            // A second decrypted segment is appended to the category path, and
                            // buildSignedUrl turns the builder into the request URL.
                            String url = DatabaseHelper.buildSignedUrl(this.deviceUtils, u);
                            jsonArrayRequester.fetchJsonArray(url, new MovieSourceCallback(this));
                        }
                    } else {
                        // For an expired account, the user's status field is set to "inactive".
                        // DisabledRedirect handles both success and failure, so the redirect
                        // happens whether or not the write lands.
                        String local = Prefs.getInstance(this).getLogPhone();
                        DatabaseReference userQuery = DatabaseHelper.getReference("users", local);
                        DatabaseHelper.updateChild(this.deviceUtils,
                                        AppConfig.fbStatus, userQuery, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Detaches the session listener so a later device change cannot start PMLA from a
        // destroyed screen.
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
        }
        if (movieAdapter != null && movieAdapter.pendingRunnable != null) {
            movieAdapter.handler.removeCallbacks(movieAdapter.pendingRunnable);
        }
        if (isMarqueeRunning) {
            marqueeText.startMarquee();
            isMarqueeRunning = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isMarqueeRunning) {
            // Pausing the marquee view and setting marqueePaused lets onResume restart it exactly
            // once.
            marqueeText.paused = true;
            isMarqueeRunning = false;
            marqueePaused = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The VPN check repeats on every resume, so a VPN turned on while away closes the task on
        // return.
        if (AppConfig.vpnAllowed) {
        } else {
            deviceUtils = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }

        //Code to resume marquee start
        if (marqueePaused) {
            marqueePaused = false;
            marqueeText.startMarquee();
            isMarqueeRunning = true;
        }

        // The session listener is re-attached on every resume. The favorites set is re-queried
        // without ordering whenever a logged phone key exists, and an empty or null key skips the
        // query.
        enforceSingleSession();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String loggedInKey = Prefs.getInstance(this).getLogPhone();
        if (loggedInKey != null && !loggedInKey.isEmpty()) {
            db.collection("favorites").document(loggedInKey).collection("movies").get()
                    .addOnCompleteListener(new MovieSetCallback(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without a signed-in user, the login screen replaces the whole task. reload refreshes an
        // existing user's account state.
        if (this.currentUser != null) {
            this.currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        this.deviceUtils.observeUserSetting();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // startTracking lets the framework track a long press. Every key handled below returns
            // true on ACTION_DOWN, and all other events go to super.
            event.startTracking();

            if (event.getRepeatCount() == 0) {
                isKeyHeld = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // While searching, recreate rebuilds the activity, which drops the filter and
                    // search state. Otherwise BACK closes the screen.
                    if (isSearching) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else {
                        finish();
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    //MOVE ROW UP FOR GRID
                    if (isListFocused && isKeyHeld && currentMovies.size() > 0) {
                        selectedIndex = selectedIndex - rowSize;
                        selectedIndex = (selectedIndex < 0) ? 0 : selectedIndex;

                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        if (movieAdapter != null && movieAdapter.holders != null) {
                            MovieViewHolder holder = movieAdapter.holders.get(selectedIndex);
                            if (holder != null) {
                                holder.rowView.requestFocus();
                            }
                        }
                        isKeyHeld = false;
                    } else if (!isKeyHeld) {
                        // A repeated (held) UP key opens the search
                        selectedIndex = 0;
                        // Opening search hides the details area and routes every query change to
                        // the adapter's filter.
                        isSearching = true;
                        isListFocused = false;
                        searchContainer.setVisibility(View.GONE);
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public final boolean onQueryTextChange(String text) {
                                movieAdapter.getFilter().filter(text);
                                return true;
                            }

                            @Override
                            public final boolean onQueryTextSubmit(String query) {
                                searchView.clearFocus();  // Hide keyboard
                                // Returning false on submit leaves the SearchView's default submit
                                // handling to run.
                                return false;
                            }
                        });
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    //MOVE ROW DOWN FOR GRID
                    if (isListFocused && isKeyHeld && currentMovies.size() > 0) {
                        // Moves one row down and clamps to the last item. For example, with
                        // rowSize 5 and 12 movies, index 9 gives 14, which becomes 11.
                        selectedIndex = selectedIndex + rowSize;
                        selectedIndex = (selectedIndex > (currentMovies.size() - 1)) ? (currentMovies.size() - 1) : selectedIndex;

                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        if (movieAdapter != null && movieAdapter.holders != null) {
                            MovieViewHolder holder = movieAdapter.holders.get(selectedIndex);
                            if (holder != null) {
                                holder.rowView.requestFocus();
                            }
                        }
                        isKeyHeld = false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isListFocused && currentMovies.size() > 0) {
                        // LEFT and RIGHT step one item within the grid bounds. They do not need
                        // isKeyHeld, so held keys keep stepping.
                        selectedIndex = selectedIndex - 1;
                        selectedIndex = (selectedIndex < 0) ? 0 : selectedIndex;

                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        if (movieAdapter != null && movieAdapter.holders != null) {
                            MovieViewHolder holder = movieAdapter.holders.get(selectedIndex);
                            if (holder != null) {
                                holder.rowView.requestFocus();
                            }
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isListFocused && currentMovies.size() > 0) {

                        selectedIndex = selectedIndex + 1;
                        selectedIndex = (selectedIndex > (currentMovies.size() - 1)) ? (currentMovies.size() - 1) : selectedIndex;

                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        if (movieAdapter != null && movieAdapter.holders != null) {
                            MovieViewHolder holder = movieAdapter.holders.get(selectedIndex);
                            if (holder != null) {
                                holder.rowView.requestFocus();
                            }
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // The key is consumed even when no focused button is set.
                    if (focusedButton != null) {
                        focusedButton.performClick();
                    }
                    return true;

            }
        }

        return super.dispatchKeyEvent(event);
    }

}
