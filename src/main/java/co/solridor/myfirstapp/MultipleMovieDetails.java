/*
 * Shows a grid of movies loaded from a URL passed in by the caller, with remote-control
 * navigation, a search filter and a star on favorite titles. onCreate first runs a chain of gates:
 * a rooted device, a VPN when not allowed, a failed device check or an expired account each end
 * the screen before any list setup. Key presses move focusedMovieItem over filteredList and focus
 * the holder the adapter recorded for that index. A session listener keyed on the logged-in phone
 * is detached in onPause and reattached in onResume, where favorites are also refetched.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import androidx.core.text.HtmlCompat;

public class MultipleMovieDetails extends BaseActivity {

    /**
     * The adapter's constructor points filteredList at this same list.
     */
    public ArrayList<Movie> movieList;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public VolleyRequester dataRequester;
    public ApiClient dataFetcher;
    public DatabaseStore dataStorage;

    public FirebaseUser user;
    public FirebaseHelper firebaseHelper;

    public ConstraintLayout rootView;
    public SearchView searchView;
    public View searchBtn;

    /**
     * What the grid shows and what key navigation indexes; the adapter reads it for both count and
     * binding.
     */
    public List<Movie> filteredList;

    public TextView infoTitle;
    public VerticalMarqueeTextView infoDesc;
    public ImageView infoImage;
    public TextView textMovingSpeed;
    public LinearLayout infoContainer;
    public TextView infoDuration;
    public TextView infoPoster;
    public String deviceId;

    /**
     * Items per grid row; up and down moves step by this amount, so it must be set before any key
     * handling.
     */
    public int columns, lastFocusedIndex = 0;
    public int lastIndex;

    /**
     * movieListFocused gates all four arrow keys. isKeyPressed is true from a fresh press until an
     * up or down move clears it, which separates a tap from a held key.
     */
    public boolean movieListFocused = false,openSearch = false,isMarqueeStarted = false, isKeyPressed = false;
    public PreCachingGridLayoutManager layoutManager;
    private final Handler highlightHandler = new Handler(Looper.getMainLooper());

    /**
     * Index into filteredList of the item navigation last moved to; each arrow case clamps it to
     * the list bounds.
     */
    public int focusedMovieItem = 0;
    /**
     * Holds source-name keys; a row shows its star only when its key is in here.
     */
    public final HashSet<String> favoriteMoviesCache = new HashSet<>();
    public DeviceIdProvider deviceHelper;
    /**
     * Kept so the same listener can be removed before a new one is added and on pause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Lets the framework track this key for a long press.
            event.startTracking();
            // Only the first down event of a press sets the flag; repeat events from a held key
            // leave it as the last move left it.
            if (event.getRepeatCount() == 0) {
                isKeyPressed = true;
            }

            switch (event.getKeyCode()) {
                // With search open, recreate() rebuilds the activity, discarding this instance's
                // search and filter state; otherwise the screen closes. Returning true skips the
                // default back handling.
                case KeyEvent.KEYCODE_BACK -> {
                    if (openSearch) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else {
                        finish();
                    }
                    return true;
                }
                // Triggers searchBtn when one is set; the key is consumed either way.
                case KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (searchBtn != null) {
                        searchBtn.performClick();
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_UP -> {
                    // A tap moves one row up, e.g. with 5 columns index 7 becomes 2, and 2 becomes
                    // -3, clamped to 0. Clearing isKeyPressed makes the repeat events of a held
                    // key skip this branch.
                    if (movieListFocused && isKeyPressed) {
                        focusedMovieItem = focusedMovieItem - columns;
                        if (focusedMovieItem < 0) {
                            focusedMovieItem = 0;
                        }
                        // The SparseArray returns null for an index with no bound holder; then
                        // only the scroll happens and focus stays where it was.
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusedMovieItem);

                        MovieAdapter adapter = movieAdapter;
                        if (adapter != null && adapter.viewHolders != null) {
                            MovieViewHolder holder = adapter.viewHolders.get(focusedMovieItem);
                            if (holder != null)
                                holder.rowView.requestFocus();
                        }
                        isKeyPressed = false;
                    } else if (!isKeyPressed && focusedMovieItem == 0) {
                        openSearch = true;
                        movieListFocused = false;
                        infoContainer.setVisibility(View.GONE);
                        searchView.setIconified(false);
                        searchView.requestFocus();

                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // Every text change refilters through a new filter from the
                                // adapter.
                                movieAdapter.getFilter().filter(newText);
                                return true;
                            }


                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                searchView.clearFocus();
                                // Returning false keeps the default submit handling after focus is
                                // dropped.
                                return false;
                            }
                        });
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Mirrors UP but clamps to the last index, e.g. 9 items and 5 columns: 7
                    // becomes 12, clamped to 8.
                    if (movieListFocused && isKeyPressed) {
                        focusedMovieItem = focusedMovieItem + columns;
                        if (focusedMovieItem > filteredList.size() - 1) {
                            focusedMovieItem = filteredList.size() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusedMovieItem);

                        MovieAdapter adapter = movieAdapter;
                        if (adapter != null && adapter.viewHolders != null) {
                            MovieViewHolder holder = adapter.viewHolders.get(focusedMovieItem);
                            if (holder != null)
                                holder.rowView.requestFocus();
                        }
                        isKeyPressed = false;
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Not gated by isKeyPressed, so a held key moves one item per repeat event;
                    // clamped at the ends like UP and DOWN.
                    if (movieListFocused) {
                        focusedMovieItem++;
                        if (focusedMovieItem > filteredList.size() - 1) {
                            focusedMovieItem = filteredList.size() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusedMovieItem);

                        MovieAdapter adapter = movieAdapter;
                        if (adapter != null && adapter.viewHolders != null) {
                            MovieViewHolder holder = adapter.viewHolders.get(focusedMovieItem);
                            if (holder != null)
                                holder.rowView.requestFocus();
                        }
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (movieListFocused) {
                        focusedMovieItem--;
                        if (focusedMovieItem < 0) {
                            focusedMovieItem = 0;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusedMovieItem);

                        MovieAdapter adapter = movieAdapter;
                        if (adapter != null && adapter.viewHolders != null) {
                            MovieViewHolder holder = adapter.viewHolders.get(focusedMovieItem);
                            if (holder != null)
                                holder.rowView.requestFocus();
                        }
                    }
                    return true;
                }

            }
        }
        // Key-up events and unhandled keys go to the default dispatch.
        return super.dispatchKeyEvent(event);
    }


    public MovieAdapter movieAdapter;
    public static final int Constants_Value = 0;

    // Logs the user out when the account is used on another device
    public final void watchAccountChanges() {
        // user stays null until onCreate has passed every gate, so the call from onCreate attaches
        // nothing and the one in onResume takes effect.
        if (user != null) {
            Prefs prefs = Prefs.getInstance(this);
            // Removing the earlier listener first leaves only one attached after repeated calls.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", prefs.getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    String deviceKey = AppConfig.fbDeviceId;
                    // Acts only when the stored device value exists and differs from this device's
                    // ANDROID_ID. It then opens PMLA with the task cleared, so back cannot return
                    // here.
                    if (DatabaseHelper.hasKey(firebaseHelper, deviceKey, snapshot)
                            && !((String) DatabaseHelper.getValueAs(firebaseHelper, deviceKey, snapshot, String.class)).equals(deviceId)) {
                        Intent intent = new Intent(MultipleMovieDetails.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_movie_details);

        View mainView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(mainView);

        RootDetector rootHelper = new RootDetector(getApplicationContext());
        deviceHelper = new DeviceIdProvider();


        // Each failed gate launches its screen with CLEAR_TASK and calls finishAffinity, so no
        // earlier activity of this task stays reachable.
        if (rootHelper.isRooted()) {
            Intent intentReplay = new Intent(MultipleMovieDetails.this, RootedActivity.class);
            intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentReplay);
            finishAffinity();
        } else {
            firebaseHelper = new FirebaseHelper(MultipleMovieDetails.this);
            if (!AppConfig.vpnAllowed && firebaseHelper.isVpnConnected()) {
                Intent intentReplay = new Intent(MultipleMovieDetails.this, VPNActivity.class);
                intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentReplay);
                finishAffinity();
            } else {
                String systemId = deviceHelper.getDeviceId(this);
                String netValue = AppConfig.natValue;
                // A failed device check ends the screen without opening any other.
                boolean value = DatabaseHelper.verifyDevice(firebaseHelper, netValue, systemId);

                if (value) {
                    // deviceId is only assigned on the next line, after this call.
                    watchAccountChanges();
                    deviceId = Settings.Secure.getString(MultipleMovieDetails.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                    String mobileNumber = pref.getString("MobileNo", "0123456789");

                    Prefs prefs = Prefs.getInstance(MultipleMovieDetails.this);
                    String accountExpiryDb = prefs.getAccountExpiry();
                    // Expiry is stored as epoch-seconds text and compared with the current time in
                    // seconds, so an expiry equal to now counts as expired. A non-numeric value
                    // throws NumberFormatException.
                    long expiryDate = Long.parseLong(accountExpiryDb);
                    long dateNow = System.currentTimeMillis() / 1000;
                    if (!(expiryDate > dateNow)) {
                        prefs = Prefs.getInstance(this);
                        String logPhone = prefs.getLogPhone();

                        DatabaseReference databaseReference = DatabaseHelper.getReference("users", logPhone);
                        String statusKey = AppConfig.fbStatus;
                        // Sets the user's status to inactive and runs DisabledRedirect whether the
                        // update succeeds or fails; the rest of the setup is skipped.
                        DatabaseHelper.updateChild(firebaseHelper, statusKey, databaseReference, "inactive").addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                    } else {
                        FirebaseApp.initializeApp(this);

                        user = FirebaseAuth.getInstance().getCurrentUser();

                        movieList = new ArrayList<>();
                        dataRequester = new VolleyRequester(this);
                        dataFetcher = new ApiClient(this);
                        dataStorage = new DatabaseStore(this);
                        firebaseHelper = new FirebaseHelper(this);

                        // Needed before the layout manager below is built and before any arrow key
                        // is handled.
                        columns = firebaseHelper.getColumnCount(MultipleMovieDetails.this, 100.0F);

                        Intent intent1 = getIntent();

                        rootView = findViewById(R.id.rootView);
                        // ========= SearchView code starts from here ==========
                        searchView = findViewById(R.id.searchView);
                        // The search view starts unfocusable; the long press of UP is what opens
                        // it.
                        searchView.setFocusable(false);
                        searchView.clearFocus();

                        // HTML hint: grey, italic, small text naming the source passed as
                        // SourceName.
                        String hint = "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                "<font color='#808080'><i><small>" + intent1.getStringExtra("SourceName") + "</small></i></font>";
                        searchView.setQueryHint(HtmlCompat.fromHtml(hint, 0));

                        recyclerView = findViewById(R.id.movie_recyclerView);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);

                        // Both movieList and filteredList start as this same empty list.
                        movieAdapter = new MovieAdapter(movieList);
                        layoutManager = new PreCachingGridLayoutManager(columns);
                        layoutManager.smoothScrollerBuilder.interpolator = new DecelerateInterpolator();
                        layoutManager.extraSpace = firebaseHelper.getScreenHeight(this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(movieAdapter);

                        infoContainer = findViewById(R.id.detailLayout);
                        infoImage = findViewById(R.id.imageView);
                        infoTitle = findViewById(R.id.textTitle);
                        infoDesc = findViewById(R.id.descTv);
                        infoDesc.setMovementMethod(new ScrollingMovementMethod());
                        infoDuration = findViewById(R.id.durationTv);
                        infoPoster = findViewById(R.id.posterTv);
                        textMovingSpeed = findViewById(R.id.textMovingSpeed);

                        String getFilename = "";
                        // The caller's apiUrl followed by the helper's decrypt result, then signed
                        // by buildSignedUrl into the request URL.
                        StringBuilder destination = new StringBuilder().append(intent1.getStringExtra("apiUrl")).append(firebaseHelper.decrypt(getFilename));
                        String url = DatabaseHelper.buildSignedUrl(firebaseHelper, destination);

                        progressBar = findViewById(R.id.progressBarTamilMovie);
                        progressBar.setVisibility(View.VISIBLE);

                        // The progress bar is shown before the request; the callback gets this
                        // activity to fill it.
                        dataRequester.fetchJsonArray(url, new MultipleMovieJsonCallback(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Removes the adapter's pending runnable so it cannot run after the activity is destroyed.
        if (movieAdapter != null && movieAdapter.pendingCallback != null) {
            movieAdapter.handler.removeCallbacks(movieAdapter.pendingCallback);
        }
        if (isMarqueeStarted) {
            infoDesc.stopMarquee();
            isMarqueeStarted = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling sessionRef after detaching lets onResume attach a fresh listener without a
        // duplicate.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
        if (isMarqueeStarted) {
            // Pausing sets the marquee's paused flag instead of stopping it.
            infoDesc.paused = true;
            isMarqueeStarted = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN gate is repeated on every resume, not only at creation.
        if (!AppConfig.vpnAllowed) {
            firebaseHelper = new FirebaseHelper(MultipleMovieDetails.this);
            if (firebaseHelper.isVpnConnected()) {
                Intent intentReplay = new Intent(MultipleMovieDetails.this, VPNActivity.class);
                intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentReplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentReplay);
                finishAffinity();
            }
        }

        // A marquee still running is stopped on return.
        if (isMarqueeStarted) {
            infoDesc.stopMarquee();
            isMarqueeStarted = false;
        }
        watchAccountChanges();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Prefs prefs = Prefs.getInstance(this);
        String phone = prefs.getLogPhone();
        // Favorites are read from favorites/<phone>/movies only when a phone is stored; the result
        // goes to MultipleMovieIdsCallback.
        if (phone != null && !phone.isEmpty()) {
            db.collection("favorites")
                    .document(phone)
                    .collection("movies")
                    .get().addOnCompleteListener(new MultipleMovieIdsCallback(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With no signed-in user, the login screen opens and the task is cleared.
        if (user != null) {
            user.reload();
        } else {
            Intent intent = new Intent(MultipleMovieDetails.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        if (firebaseHelper != null) {
            firebaseHelper.observeUserSetting();
        }
    }

    /**
     * Binds filteredList items into rows and stores each bound holder under its position in
     * viewHolders, where the key handling finds it.
     */
    public final class MovieAdapter extends RecyclerView.Adapter<MovieViewHolder> implements Filterable {
        /**
         * details, owner and activity all refer to the same enclosing activity.
         */
        public final MultipleMovieDetails details = MultipleMovieDetails.this;
        public final MultipleMovieDetails owner = MultipleMovieDetails.this;
        public final MultipleMovieDetails activity = MultipleMovieDetails.this;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable pendingCallback;
        public Context context;
        public final String category;
        public final FirebaseHelper su;
        public final SparseArray<MovieViewHolder> viewHolders = new SparseArray<>();

        public MovieAdapter(List<Movie> movieList) {
            filteredList = movieList;
            // category is always empty here, so every row uses movie_row.
            category = "";
            su = new FirebaseHelper();
        }

        @Override
        public final MovieViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            int rowId = category.equals("hotstarMovies") || category.equals("rflixMovies") || category.equals("ahaMovies")
                    || category.equals("sonyLivMovies")
                    ? R.layout.movie_row_hindi
                    : R.layout.movie_row;

            View listItem = DatabaseHelper.inflate(recyclerView, rowId, recyclerView, false);
            // Overwritten with the parent's context on each row created.
            context = recyclerView.getContext();

            MovieViewHolder holder = new MovieViewHolder(listItem);
            holder.rowView = (View) listItem;
            return holder;
        }

        @Override
        public final void onBindViewHolder(MovieViewHolder holder, int position) {
            MovieViewHolder viewHolder = holder;
            Movie movieData = filteredList.get(position);

            LikeButton starView = ((View) viewHolder.rowView).findViewById(R.id.imgLikeYayStar);
            String sourceType = movieData.getSource();
            String rawName = movieData.getName();
            // Keeps only letters and digits, e.g. source "src" and name "Mr. & Mrs. 55" give the
            // key "src-MrMrs55".
            String cleanedName = rawName.replaceAll("[^a-zA-Z0-9]", "");
            String key = sourceType + "-" + cleanedName;
            boolean isFavorite = favoriteMoviesCache.contains(key);
            starView.setVisibility(isFavorite ? View.VISIBLE : View.GONE);

            // New listeners per bind, so each carries this row's position and movie.
            MultipleMovieFocusListener focusListener = new MultipleMovieFocusListener(this, viewHolder, position);
            viewHolder.rowView.setOnFocusChangeListener(focusListener);
            viewHolder.rowView.setTag(position);
            StreamSourceClickListener clickListener = new StreamSourceClickListener(this, position, viewHolder, movieData);
            viewHolder.rowView.setOnClickListener(clickListener);

            ImageView posterImage = ((View) viewHolder.rowView).findViewById(R.id.photoId);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(filteredList.get(position).getLogo())
                    .into(posterImage);

            TextView titleText = ((View) viewHolder.rowView).findViewById(R.id.titleName);
            titleText.setText(filteredList.get(position).getName());

            // After forgetHolder, the holder is stored under the position it now shows.
            DatabaseHelper.forgetHolder(viewHolders, viewHolder);
            viewHolders.put(position, viewHolder);
        }



        public final int getItemCount() {
            // Falls back to movieList when no filtered list is set.
            if (filteredList == null) {
                return movieList.size();
            }
            return filteredList.size();
        }

        @Override
        public final Filter getFilter() {
            // A new filter object per call, wrapping this adapter.
            return new MovieFilter(this);
        }
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
    }
}
