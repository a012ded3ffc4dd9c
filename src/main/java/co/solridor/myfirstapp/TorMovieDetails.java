/*
 * Shows a paged grid of movies for the category passed in the launching intent, plus a detail
 * panel and a file-list popup, all driven by the D-pad. onCreate runs the root, VPN and device
 * checks. While the stored account expiry is still in the future, it then wires both RecyclerViews
 * and either queries Firestore favorites or calls loadMovies, which pages through a JSON endpoint
 * 50 items at a time into movieList. dispatchKeyEvent moves focus through gridIndex and fileIndex,
 * and a long UP press opens a search box whose debounced queries restart paging. searchVersion
 * ties each response to the query that asked for it, and onPause and onResume detach and reattach
 * the session listener that ends the task when a different device id is recorded.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.Query;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.DisabledRedirect;
import unnamed.FirebaseHelper;
import unnamed.FocusRunnable;
import unnamed.FocusScrollRunnable;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.LoadingDialog;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.ScrollDownRunnable;
import unnamed.SearchRunnable;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.FirebaseApp;
import androidx.core.text.HtmlCompat;

/**
 * Holds the state shared by the adapters, the key handling and the paging code: the grid adapter
 * and its filter read filteredMovies, while loadMovies appends to movieList.
 */
public class TorMovieDetails extends BaseActivity {
    /**
     * Used by the BACK key to post TorMovieRefreshRunnable after leaving the file popup.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public View focusedView;
    public LinearLayout searchContainer;
    public RecyclerView movieRecyclerView;
    public RecyclerView fileRecyclerView;
    public ImageView posterImage;
    public TextView titleText, yearText, yearText2, castText, genreText;
    public VerticalMarqueeTextView plotView;

    /**
     * Backing list of the file popup; FileAdapter's constructor assigns the same list object here,
     * so the adapter and the activity share it.
     */
    public List<Movie> fileList;
    public FileAdapter fileAdapter;
    public LinearLayoutManager fileLayoutManager;

    /**
     * Selected row in the file popup; UP and DOWN keep it between 0 and fileList.size() - 1, and
     * BACK resets it to 0.
     */
    public int fileIndex = 0;
    /**
     * True while the file popup is active; BACK then closes the popup instead of leaving the
     * activity.
     */
    public boolean inFileList = false;
    public LinearLayout resultsLayout;
    /**
     * Must be true for UP, DOWN, LEFT and RIGHT to move through the movie grid; BACK from the file
     * list sets it and opening search clears it.
     */
    public boolean gridVisible = false;
    public int fileCount;
    public String categoryName, baseUrl;
    public int columnCount;

    /**
     * Set on the first ACTION_DOWN of a key (repeat count 0) and cleared after an UP or DOWN move,
     * so a held UP whose repeats follow a move reaches the search branch instead of moving again.
     */
    public boolean keyHeld = false;
    /**
     * Time of the last accepted move; any move within 150 ms of it is swallowed, which paces
     * auto-repeating keys.
     */
    public long lastKeyTime = 0;

    /**
     * Checked in onResume, onPause and onDestroy to stop or pause the plot marquee only when one
     * is running.
     */
    public boolean marqueeRunning = false;
    public boolean searchActive = false;

    public PreCachingGridLayoutManager movieLayoutManager;
    public MovieAdapter movieAdapter;
    public List<Movie> filteredMovies;
    public SearchView searchView;
    /**
     * Next page to request; starts at 1, advances after each response that reports more items, and
     * returns to 1 when the search is cleared.
     */
    public int page = 1;
    /**
     * Cleared when a response reports no further pages; loadMovies returns at once while it is
     * false.
     */
    public boolean hasMore = true;
    /**
     * Set while a page request is in flight so that repeated scroll callbacks do not start
     * duplicate requests.
     */
    public boolean loading = false;
    /**
     * gridIndex is the adapter position the grid keys move; spanCount is the column count, so UP
     * and DOWN step by one full row.
     */
    public int gridIndex = 0, spanCount;
    /**
     * Bumped when a search is cleared; loadMovies captures it per request and drops any response
     * whose captured value no longer matches.
     */
    public int searchVersion = 0;
    public VolleyRequester movieApiClient;

    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * The debounced SearchRunnable still waiting to run; each text change removes it from
     * searchHandler before posting a new one.
     */
    public Runnable pendingSearch;
    /**
     * When searching is true and searchQuery is not empty, loadMovies adds the query as a URL
     * parameter.
     */
    public boolean searching = false;
    public String searchQuery = "";

    public ConstraintLayout contentLayout;
    public ArrayList<Movie> movieList;
    public DatabaseStore databaseStore;
    public ProgressBar loadingBar;
    public FirebaseUser currentUser;
    public FirebaseHelper deviceSecurity;
    public LoadingDialog loadingDialog;

    /**
     * Kept as a pair so the listener can be removed in onPause and before verifySession attaches a
     * replacement.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Watches users/<logged phone>/tv in the realtime database while currentUser is set, and does
     * nothing when it is null. Removing the previous listener first keeps a single listener from
     * this method even though onResume calls it on every resume.
     */
    public final void verifySession() {
        if (currentUser != null) {
            String num = Prefs.getInstance(this).getLogPhone();

            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", num, "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot documentSnapshot) {
                    // Redirects only when the key exists and its value differs from this device's
                    // ANDROID_ID; a missing key leaves the user on this screen.
                    if (DatabaseHelper.hasKey(deviceSecurity, AppConfig.fbTdid, documentSnapshot)) {
                        if (!DatabaseHelper.getValueAs(deviceSecurity, AppConfig.fbTdid, documentSnapshot, String.class).equals(androidId)) {
                            Intent intent = new Intent(TorMovieDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // finishAffinity closes this activity along with those below it in the
                            // same task, so the back stack does not lead back to the grid.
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
    /**
     * Read from Settings.Secure.ANDROID_ID in onCreate and compared with the stored device id by
     * the session listener.
     */
    public String androidId;

    public unnamed.DeviceIdProvider deviceIdProvider;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);

        // Applies the window insets to the content view once, before any child views are looked
        // up.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        deviceIdProvider = new unnamed.DeviceIdProvider();
        Context context = getApplicationContext();
        RootDetector rootDetector = new RootDetector(context);

        // A rooted device is sent to RootedActivity, and the return keeps the rest of onCreate
        // from running.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
            return;
        } else {
            // A VPN connection is refused only when VPN use is not allowed
            deviceSecurity = new FirebaseHelper(this);
            // VPNActivity is shown only when AppConfig.vpnAllowed is false and a VPN is connected.
            if (!AppConfig.vpnAllowed && deviceSecurity.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
                return;
            }
            // If the device fails verification, the task closes without any other screen being
            // shown.
            if (!DatabaseHelper.verifyDevice(deviceSecurity, AppConfig.natValue, deviceIdProvider.getDeviceId(this))) {
                finishAffinity();
                return;
            }
            verifySession();
        }

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String mbNo = sp.getString("MobileNo", "0123456789");

        // Dividing currentTimeMillis by 1000 gives seconds, so the stored expiry is compared as
        // Unix seconds. For example, an expiry 100 seconds ahead of now runs the full setup, and
        // once it passes the else branch runs. A stored value that is not a number makes parseLong
        // throw NumberFormatException.
        if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > (System.currentTimeMillis() / 1000)) {

            FirebaseApp.initializeApp(this);

            // Initialize Firebase Auth
            currentUser = FirebaseAuth.getInstance().getCurrentUser();

            // Initialize movie list
            movieList = new ArrayList<>();

            movieApiClient = new VolleyRequester(this);
            int timeoutMillis = 300000;
            DefaultRetryPolicy retryPolicy =
                    new DefaultRetryPolicy(timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            Object sharedState = FirebaseHelper.hexDigits;

            databaseStore = new DatabaseStore(this);

            // Prefix of every page URL that loadMovies builds.
            baseUrl = Prefs.getInstance(this).getSValue();

            deviceSecurity = new FirebaseHelper(this);

            // The same value sets the grid's column count and the row step of UP and DOWN, which
            // keeps key movement aligned with the visible rows.
            spanCount = FirebaseHelper.getColumnCount(this, 100);

            Intent intent2 = getIntent();
            // The launching intent must carry a MovieCategory under "movieCategory"; getName is
            // called on it directly.
            MovieCategory category = (MovieCategory) intent2.getSerializableExtra("movieCategory");
            categoryName = category.getName();

            contentLayout = findViewById(R.id.contentLayout);
            searchView = findViewById(R.id.search_view);
            // Keeps D-pad focus off the search box at start; a long UP press gives it focus later.
            searchView.setFocusable(false);
            searchView.clearFocus();
            // Names containing "AppleTV" get a fixed hint label; any other name has "-Tor"
            // removed, so "Action-Tor" becomes "Action Movies".
            if (categoryName.contains("AppleTV")) {
                searchView.setQueryHint(HtmlCompat.fromHtml(
                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                "<font color='#808080'><i><small>Kotha Cinemalu</small></i></font>",
                        0
                ));

            } else {
                searchView.setQueryHint(HtmlCompat.fromHtml(
                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                "<font color='#808080'><i><small>" + categoryName.replaceAll("-Tor", "") + " Movies</small></i></font>",
                        0
                ));
            }

            // Setup RecyclerView
            movieRecyclerView = findViewById(R.id.movieRecyclerView);
            // Turns off nested scrolling so the grid scrolls on its own instead of handing scroll
            // to a parent.
            movieRecyclerView.setNestedScrollingEnabled(false);

            // The adapter's constructor points filteredMovies at movieList itself, so rows that
            // loadMovies appends appear after its notify calls.
            movieAdapter = new MovieAdapter(movieList);
            movieLayoutManager = new PreCachingGridLayoutManager(spanCount);

            // Decelerating smooth scrolls are the ones triggered by the grid key handlers through
            // smoothScrollToPosition.
            movieLayoutManager.smoothScrollerBuilder.interpolator = new android.view.animation.DecelerateInterpolator();

            movieLayoutManager.extraSpace = 300;

            movieRecyclerView.setLayoutManager(movieLayoutManager);

            movieRecyclerView.setAdapter(movieAdapter);

            // Load the next page when the last visible item nears the end of the list
            movieRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    PreCachingGridLayoutManager lm = (PreCachingGridLayoutManager) rv.getLayoutManager();
                    if (lm != null) {
                        // With 100 movies loaded, any last visible position of 80 or more calls
                        // loadMovies. The hasMore and loading guards in loadMovies turn the many
                        // scroll callbacks into a single request.
                        if (lm.findLastVisibleItemPosition() >= movieList.size() - 20) {
                            loadMovies();
                        }
                    }
                }
            });

            //This is for the detail popup
            searchContainer = findViewById(R.id.search_container);
            posterImage = findViewById(R.id.posterImage);
            titleText = findViewById(R.id.titleText);
            plotView = findViewById(R.id.plotText);
            // Lets the plot text scroll within its view when it is longer than the visible area.
            plotView.setMovementMethod(new ScrollingMovementMethod());
            yearText = findViewById(R.id.yearText);
            yearText2 = findViewById(R.id.yearText2);
            castText = findViewById(R.id.castText);
            genreText = findViewById(R.id.genreText);

            //This is for file list selection Popup
            fileLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            fileList = new ArrayList<>();
            fileRecyclerView = findViewById(R.id.file_recycler_view);
            resultsLayout = findViewById(R.id.results_layout);
            fileRecyclerView.setLayoutManager(fileLayoutManager);
            fileAdapter = new FileAdapter(fileList);
            fileRecyclerView.setAdapter(fileAdapter);

            // onResume calls dismissLoading on this dialog every time it runs.
            this.loadingDialog = new LoadingDialog(this, R.style.CustomDialog);

            // Favorites come from Firestore at favorites/<phone>/movies, newest first by
            // timestamp, and MovieResultCallback handles the result. Every other category starts
            // paging with loadMovies.
            if (category.getName().equals("FavoriteMovies")){

                FirebaseFirestore db = FirebaseFirestore.getInstance();

                String num = Prefs.getInstance(this).getLogPhone();

                loadingBar = findViewById(R.id.loading_bar);
                loadingBar.setVisibility(View.VISIBLE);

                db.collection("favorites").document(num).collection("movies").orderBy("timestamp", Query.Direction.DESCENDING).get()
                        .addOnCompleteListener(new MovieResultCallback(this));

            } else {
                loadMovies();
            }
        }else {

            // An expired account gets its status child on users/<phone> set to "inactive".
            // DisabledRedirect is attached to both success and failure, so the user is moved on
            // whichever way the write ends.
            DatabaseReference documentSnapshot = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone());

            DatabaseHelper.updateChild(deviceSecurity, AppConfig.fbStatus, documentSnapshot, "inactive")
                    .addOnSuccessListener(new DisabledRedirect(this))
                    .addOnFailureListener(new DisabledRedirect(this));
        }

    }

    /**
     * Keys that make MovieAdapter show the star on a card, in the form source + "-" + name with
     * every non-alphanumeric character removed.
     */
    public final HashSet<String> favoriteKeys = new HashSet<>();


    /**
     * Keeps the inflated row in rowView so onBindViewHolder can find its child views.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public FileViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the files of the selected title from fileList, one focusable row each.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final TorMovieDetails details = TorMovieDetails.this;

        public final FirebaseHelper helper = new FirebaseHelper();

        /**
         * Assigns the outer fileList, so the list passed in is the one the adapter reads.
         */
        public FileAdapter(List<Movie> list) {

            fileList = list;

        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false);

            Context mContext = parent.getContext();

            FileViewHolder holder = new FileViewHolder(listItem);

            holder.rowView = listItem;

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            FileViewHolder holder = (FileViewHolder) viewHolder;

            Movie m = fileList.get(holder.getAdapterPosition());

            View view = holder.rowView;

            TextView textView = view.findViewById(R.id.namesText);
            textView.setText(m.getFileName());

            LinearLayout linearLayout = view.findViewById(R.id.fileContainer);
            linearLayout.setFocusable(true);

            linearLayout.setOnFocusChangeListener(new TorFocusListener2(this, holder));

            linearLayout.setOnClickListener(new MoviePlayClickListener(this, m));
        }

        @Override
        public int getItemCount() {
            // Falls back to the size of movieList when fileList is null.
            return fileList == null ? movieList.size() : fileList.size();
        }

    }

    /**
     * Binds grid cards from filteredMovies; its filter replaces filteredMovies with the matching
     * subset of movieList.
     */
    public final class MovieAdapter extends RecyclerView.Adapter implements Filterable {
        public final TorMovieDetails activity = TorMovieDetails.this;
        public final TorMovieDetails details = TorMovieDetails.this;
        public final Handler uiHandler = new Handler(Looper.getMainLooper());
        public final FirebaseHelper deviceSecurity = new FirebaseHelper();
        public final String category;
        public Runnable pendingUpdate;
        public ProgressBar progressBar;

        /**
         * Makes the activity's filteredMovies the very list passed in, with no copy made.
         */
        public MovieAdapter(List<Movie> list) {

            filteredMovies = list;

            category = "";

        }

        @Override
        public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int movieCardView;

            // The category string picks between the wide card layout and the default one for every
            // card this adapter creates.
            if (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) {
                movieCardView = R.layout.movie_card_item_horizontal_wide;
            } else {
                movieCardView = R.layout.movie_card_item_horizontal_d;
            }

            View listItem = DatabaseHelper.inflate(parent, movieCardView, parent, false);

            Context mContext = parent.getContext();

            MovieViewHolder holder = new MovieViewHolder(listItem);

            holder.cardView = listItem;

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            MovieViewHolder holder = (MovieViewHolder) viewHolder;

            View cardView = holder.cardView;
            com.like.LikeButton mLikeButton = (com.like.LikeButton) cardView.findViewById(R.id.star_button);


            Movie curM = filteredMovies.get(holder.getAdapterPosition());

            // For source "DubHub" and name "Spider-Man: 2", the key is "DubHub-SpiderMan2", which
            // must match an entry of favoriteKeys exactly.
            String key2 = curM.getSource() + "-" + curM.getName().replaceAll("[^a-zA-Z0-9]", "");

            if(favoriteKeys.contains(key2)){
                mLikeButton.setVisibility(View.VISIBLE);
            }else{
                mLikeButton.setVisibility(View.GONE);
            }

            cardView.setOnFocusChangeListener(new TorFocusListener(this, holder));
            // Stores the bound position on the card view.
            cardView.setTag(position);
            cardView.setOnClickListener(new TorSourceClickListener(this, holder));

            ImageView imageView = cardView.findViewById(R.id.movieImage);

            //Load Movie Logo in to Recycler View
            RequestBuilder glideRequest = (RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(filteredMovies.get(holder.getAdapterPosition()).getLogo())
                    .placeholder(R.drawable.load_i); // Placeholder image

            RequestBuilder cachedGlideRequest = (RequestBuilder) glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            RequestBuilder efficientGlideRequest = (RequestBuilder) cachedGlideRequest.dontAnimate();

            efficientGlideRequest
                    .into(imageView);

            TextView textView = cardView.findViewById(R.id.movieTitle);
            textView.setText(filteredMovies.get(holder.getAdapterPosition()).getName());

        }

        @Override
        public int getItemCount() {
            // Falls back to the size of movieList when filteredMovies is null.
            return filteredMovies == null ? movieList.size() : filteredMovies.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String query = charSequence.toString();

                    List<Movie> filteredList;

                    if (query.isEmpty()) {
                        filteredList = movieList;
                    } else {
                        filteredList = new ArrayList<>();
                        for (Movie movie : movieList) {
                            if (movie.getName().toLowerCase().contains(query.toLowerCase())) {
                                filteredList.add(movie);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.values = filteredList;

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // Replaces filteredMovies with the filter result and redraws every card.
                    filteredMovies = (ArrayList<Movie>) filterResults.values;
                    notifyDataSetChanged();
                }

            };

        }
    }

    /**
     * Keeps the inflated card in cardView for onBindViewHolder.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {

        public View cardView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Starts tracking so that holding the key is reported as a long press.
            keyEvent.startTracking();
            if (keyEvent.getRepeatCount() == 0) keyHeld = true;
            switch (keyEvent.getKeyCode()) {
                // ---- Normal click ----
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // BACK has three outcomes in order: leave search by recreating the activity,
                    // close the file popup back to the grid, or finish.
                    if (searchActive) {
                        // Recreating the activity discards the search results and all paging
                        // state, which restarts the category from page 1.
                        this.recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else if (inFileList) {
                        fileIndex = 0;
                        fileRecyclerView.scrollToPosition(0);
                        resultsLayout.setVisibility(View.GONE);
                        gridVisible = true;
                        inFileList = false;
                        // Scrolls back to the saved grid position, then posts
                        // TorMovieRefreshRunnable so it runs after this key event has been
                        // handled.
                        int current = gridIndex;
                        movieLayoutManager.smoothScrollToPosition(movieRecyclerView, null, current);
                        mainHandler.post(new TorMovieRefreshRunnable(this, current));
                    } else {
                        finish();
                    }
                    return true;

                // ---- DPAD UP (long press -> SearchView) ----
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Moves up one row. With spanCount 5, gridIndex 7 becomes 2, while gridIndex 3
                    // becomes -2 and is clamped to 0.
                    if (gridVisible && keyHeld && filteredMovies.size() > 0) {
                        // Grid visible → move up one row
                        if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                        lastKeyTime = System.currentTimeMillis();

                        gridIndex -= spanCount;
                        if (gridIndex < 0) gridIndex = 0;
                        movieLayoutManager.smoothScrollToPosition(movieRecyclerView, null, gridIndex);

                        if (movieAdapter != null) {
                            int rowPosition = gridIndex;
                            // Posted to the grid's queue so the focus and scroll update runs after
                            // the smooth scroll has been started.
                            movieRecyclerView.post(new FocusScrollRunnable(this, rowPosition, 0));

                        }
                    } else if (inFileList && keyHeld && fileCount > 0) {

                        if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                        lastKeyTime = System.currentTimeMillis();

                        // Moves up one file, never above row 0.
                        fileIndex -= 1;
                        if (fileIndex < 0) fileIndex = 0;
                        fileLayoutManager.smoothScrollToPosition(movieRecyclerView, null, fileIndex);

                        if (fileAdapter != null) {
                            int rowPosition = fileIndex;
                            movieRecyclerView.post(new FocusRunnable(this, rowPosition, 1));
                        }
                    } else {
                        // Reached when UP is not a grid or file move, for example an auto-repeat
                        // after the first press cleared keyHeld. With the grid visible, it opens
                        // search, hides the search container and resets grid focus to 0.
                        if (!keyHeld && gridVisible) {
                            gridIndex = 0;
                            searchActive = true;
                            gridVisible = false;
                            inFileList = false;
                            searchContainer.setVisibility(View.GONE);

                            searchView.setIconified(false);
                            searchView.requestFocus();
                            // A new listener is set each time search opens and replaces the one
                            // set before.
                            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextChange(String query) {
                                    // Cancel any pending debounce
                                    if (pendingSearch != null) {
                                        // Cancels the search that was waiting to run, so only the
                                        // latest text is searched.
                                        searchHandler.removeCallbacks(pendingSearch);
                                    }
                                    // Clearing the text resets anything only while a search is
                                    // running; otherwise it does nothing.
                                    if (query.trim().isEmpty()) {
                                        // User cleared search — cancel in-flight and reset to default list
                                        if (searching) {
                                            if (movieApiClient.requestQueue != null) {
                                                // Cancels every queued request tagged
                                                // "search_request" so no search result is delivered
                                                // afterwards.
                                                movieApiClient.requestQueue.cancelAll("search_request");
                                            }
                                            searching = false;
                                            searchQuery = "";
                                            // Bumping the version makes loadMovies drop any
                                            // response from a request started before the reset.
                                            searchVersion++;
                                            page = 1;
                                            hasMore = true;
                                            loading = false;
                                            movieList.clear();
                                            movieAdapter.notifyDataSetChanged();
                                            // Restarts the unfiltered list from page 1 on the
                                            // emptied movieList.
                                            loadMovies();
                                        }
                                    } else {
                                        // Debounce the search
                                        pendingSearch = new SearchRunnable(24, TorMovieDetails.this, query);
                                        // Each keystroke restarts the 400 ms wait, so typing "a",
                                        // "ab" and "abc" less than 400 ms apart runs one
                                        // SearchRunnable, for "abc".
                                        searchHandler.postDelayed(pendingSearch, 400);
                                    }
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextSubmit(String newText) {
                                    // Hides the keyboard focus on submit; returning false lets
                                    // SearchView also do its default submit handling.
                                    searchView.clearFocus();
                                    return false;
                                }
                            });
                        }
                        return true;
                    }
                    // Reached after a move; clearing keyHeld sends the next auto-repeat of UP to
                    // the search branch.
                    keyHeld = false;
                    return true;

                // ---- DPAD DOWN ----
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Moves down one row, clamped to the last item. With spanCount 5 and 12
                    // movies, gridIndex 9 becomes 14 and is clamped to 11.
                    if (gridVisible && keyHeld && filteredMovies.size() > 0) {
                            if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                            lastKeyTime = System.currentTimeMillis();

                            gridIndex += spanCount;
                            if (gridIndex > filteredMovies.size() - 1) {
                                gridIndex = filteredMovies.size() - 1;
                            }
                            movieLayoutManager.smoothScrollToPosition(movieRecyclerView, null, gridIndex);

                            if (movieAdapter != null) {
                                int rowPosition = gridIndex;
                                movieRecyclerView.post(new ScrollDownRunnable(this, rowPosition, 1));

                            }
                        } else if (inFileList && keyHeld && fileCount > 0) {
                            if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                            lastKeyTime = System.currentTimeMillis();

                            // Moves down one file, clamped to the last row of fileList.
                            fileIndex += 1;
                            if (fileIndex > fileList.size() - 1) {
                                fileIndex = fileList.size() - 1;
                            }
                            fileLayoutManager.smoothScrollToPosition(movieRecyclerView, null, fileIndex);

                            if (fileAdapter != null) {
                                int rowPosition = fileIndex;
                                movieRecyclerView.post(new FocusScrollRunnable(this, rowPosition, 1));

                            }
                        } else {
                            // When neither the grid nor the file list can move, for example on a
                            // repeat after keyHeld was cleared, DOWN is consumed without moving.
                            return true;
                        }
                        // Clearing keyHeld means holding DOWN moves only once, because the repeats
                        // then reach the branch above.
                        keyHeld = false;
                        return true;

                // ---- DPAD LEFT ----
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT does not check keyHeld, so holding it keeps moving one card every 150
                    // ms or more, stopping at position 0.
                    if (gridVisible && filteredMovies.size() > 0) {
                            if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                            lastKeyTime = System.currentTimeMillis();

                            gridIndex -= 1;
                            if (gridIndex < 0) gridIndex = 0;
                            movieLayoutManager.smoothScrollToPosition(movieRecyclerView, null, gridIndex);

                            if (movieAdapter != null) {
                                int rowPosition = gridIndex;
                                movieRecyclerView.post(new FocusRunnable(this, rowPosition, 0));

                            }
                        }
                        return true;

                // ---- DPAD RIGHT ----
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT moves one card, clamped to the last index. With 12 movies, gridIndex
                    // 11 stays at 11.
                    if (gridVisible && filteredMovies.size() > 0) {
                            if (System.currentTimeMillis() - lastKeyTime < 150) return true;
                            lastKeyTime = System.currentTimeMillis();

                            gridIndex += 1;
                            if (gridIndex > filteredMovies.size() - 1) {
                                gridIndex = filteredMovies.size() - 1;
                            }
                            movieLayoutManager.smoothScrollToPosition(movieRecyclerView, null, gridIndex);

                            if (movieAdapter != null) {
                                int rowPosition = gridIndex;
                                movieRecyclerView.post(new ScrollDownRunnable(this, rowPosition, 0));
                            }
                        }
                        return true;

            }
        }
        // Lets the default handling process key-up events and every key the switch does not list.
        return super.dispatchKeyEvent(keyEvent);
    }


    @Override
    public final void onResume() {
        super.onResume();
        loadingDialog.dismissLoading();
        // Checks for a VPN on each resume unless VPN use is allowed, so connecting one while
        // paused ends the task on return.
        if (!AppConfig.vpnAllowed) {
            deviceSecurity = new FirebaseHelper(this);
            if (deviceSecurity.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        if (marqueeRunning) {
            plotView.stopMarquee();
            marqueeRunning = false;
        }
        // onPause removed this listener, so it is attached again here. By this point onCreate has
        // assigned currentUser and androidId, which the listener reads.
        verifySession();

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        String num = Prefs.getInstance(this).getLogPhone();

        // Favorites are fetched only when a login phone is stored; TorStreamsCallback handles the
        // result.
        if(num != null && !num.isEmpty()) {
            db.collection("favorites").document(num).collection("movies").get()
                    .addOnCompleteListener(new TorStreamsCallback(this));
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Check if user is signed in (non-null) and update UI accordingly.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            // If the user is not logged in, redirect to the login activity
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        deviceSecurity.observeUserSetting();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
        if (marqueeRunning) {
            // Marks the marquee as paused and clears marqueeRunning, so onResume will not call
            // stopMarquee on it.
            plotView.paused = true;
            marqueeRunning = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        if (movieAdapter != null && movieAdapter.pendingUpdate != null) {
            movieAdapter.uiHandler.removeCallbacks(movieAdapter.pendingUpdate);
        }
        if (marqueeRunning) {
            plotView.stopMarquee();
            marqueeRunning = false;
        }

    }

    /**
     * Requests the next page of the current category and appends its movies to movieList. The
     * hasMore and loading flags and the captured searchVersion keep calls from overlapping and
     * drop answers that arrive after a search reset.
     */
    public final void loadMovies() {

        // Returns without a request when the last page has been reached or one is already in
        // flight.
        if (!hasMore || loading) return;

        loading = true;

        // The full-screen loading bar appears only for the first page; later pages load quietly
        // while the user scrolls.
        if (page == 1) {
            loadingBar = findViewById(R.id.loading_bar);
            loadingBar.setVisibility(View.VISIBLE);
        }

        // Captured so that the callbacks can tell whether the search changed while this request
        // was in flight.
        int currentVersion = searchVersion;

        Intent intent2 = getIntent();
        MovieCategory category = (MovieCategory) intent2.getSerializableExtra("movieCategory");

        if (category == null) return;

        // Joins baseUrl, a value from deviceSecurity.decrypt, the category name, the page number
        // and limit=50, which matches the page size used for hasMore below.
        String url = baseUrl + deviceSecurity.decrypt("") + category.getName()
                + "&page=" + page + "&limit=50";

        if (searching && !searchQuery.isEmpty()) {
            // Uri.encode keeps spaces and characters such as & in the query from splitting it into
            // other parameters.
            url += "&query=" + Uri.encode(searchQuery);
        }

        // The version goes into the URL as the _t parameter, so requests made under different
        // versions use different URLs.
        url += "&_t=" + currentVersion;

        StringBuilder urlBuilder = new StringBuilder(url);
        DatabaseHelper.appendDecrypted(deviceSecurity, "", urlBuilder);
        // The finished URL comes from appendDecrypted adding to the builder, followed by
        // buildSignedUrl.
        url = DatabaseHelper.buildSignedUrl(deviceSecurity, urlBuilder);

        movieApiClient.fetchJsonObject(
                url,
                null,
                new VolleyRequester.JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Discard stale response if search has changed
                        if (currentVersion != searchVersion) return;

                        JSONArray data = response.optJSONArray("data");

                        // A missing "data" array is treated as empty; the flags and visibility
                        // updates below still run.
                        if (data == null) data = new JSONArray();

                        // An explicit "hasMore" wins. Otherwise pages are compared with "total":
                        // page 2 with total 120 gives 100 < 120, so more remain, while page 3
                        // gives 150 < 120, which is false. The long literal keeps the product from
                        // overflowing int.
                        hasMore = response.has("hasMore")
                                ? response.optBoolean("hasMore", false)
                                : (page * 50L) < response.optInt("total", 0);

                        // The size before the loop is where inserted rows start, for
                        // notifyItemRangeInserted.
                        int before = movieList.size();
                        int added = 0;

                        for (int i = 0; i < data.length(); i++) {
                            try {
                                JSONObject obj = data.getJSONObject(i);
                                Movie m = new Movie();
                                // An item with an empty source shows the reload button, hides the
                                // loading bar and is not added to movieList.
                                if (obj.optString("source").isEmpty()) {
                                    Button reloadButton = findViewById(R.id.reload_button);
                                    reloadButton.setVisibility(View.VISIBLE);
                                    loadingBar.setVisibility(View.GONE);
                                } else {
                                    m.setSource(obj.optString("source"));
                                    m.setOriginal_source(obj.optString("original_source"));
                                    m.setName(obj.optString("name"));
                                    m.setLogo(obj.optString("logo"));
                                    m.setPlot(obj.optString("plot"));
                                    m.setYear(obj.optString("year"));
                                    m.setGenre(obj.optString("genre"));
                                    m.setCast(obj.optString("cast"));
                                    m.setDirector(obj.optString("director"));
                                    m.setVideo(obj.optString("video"));
                                    m.setWv_url(obj.optString("wv_url"));
                                    m.setExtn(obj.optString("extn"));
                                    m.setSec(obj.optString("sec"));
                                    m.setHeaders(obj.optString("headers"));
                                    // The language is kept only for DubHub and Anime items,
                                    // compared case-insensitively.
                                    if (obj.optString("source").equalsIgnoreCase("DubHub") || obj.optString("source").equalsIgnoreCase("Anime")) {
                                        m.setLang(obj.optString("lang"));
                                    }

                                    movieList.add(m);
                                    added++;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Page 1 redraws everything because movieList may have just been cleared.
                        // A later page inserts only its new rows, for example before 50 and added
                        // 50 inserts positions 50 to 99.
                        if (page == 1) {
                            movieAdapter.notifyDataSetChanged();
                        } else if (added > 0) {
                            movieAdapter.notifyItemRangeInserted(before, added);
                        }

                        // Clearing loading lets the next scroll request continue paging; the
                        // containers stay hidden until the first response arrives.
                        loading = false;
                        loadingBar.setVisibility(View.GONE);
                        searchContainer.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);

                        // The page advances only while more remain, so the next call either
                        // requests the following page or is stopped by the hasMore guard.
                        if (hasMore) page++;
                    }

                    @Override
                    public void onError(String error) {
                        if (currentVersion != searchVersion) return;
                        loading = false;
                        loadingBar.setVisibility(View.GONE);
                    }
                }
        );
    }


}
