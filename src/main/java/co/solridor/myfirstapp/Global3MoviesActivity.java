/*
 * Runs a D-pad home screen made of an auto-cycling slider and three horizontal rows of Movie
 * cards, each filled from a JSON endpoint. onCreate passes through root, VPN, device-verification
 * and account-expiry checks, then reads source names and ids from the launching intent and starts
 * loadSlider and the three paged row loaders with URLs that begin with api_prefix. Each row loader
 * builds its list, adapter and layout manager on page 1 and appends later pages from a scroll
 * listener, recording row size and paging state in shared fields. dispatchKeyEvent moves focus
 * between the rows using four focus flags and four position fields, which the loaders' size fields
 * clamp. A Firebase listener on the user's tv node is requested in onCreate and onResume and
 * removed in onPause; it sends the user to PMLA when the stored device id stops matching this
 * device's Android ID.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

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

import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;

import unnamed.ItemScrollRunnable;
import unnamed.Movie;
import com.google.firebase.FirebaseApp;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.RowScrollRunnable;
import unnamed.ActivityCallback;
import unnamed.Source1ScrollRunnable;
import unnamed.SliderTransform;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * All screen state lives in public fields. The listeners and scroll runnables built below are
 * handed this activity or one of its adapters, so they can reach these fields, and changing what a
 * field means can affect them too.
 */
public class Global3MoviesActivity extends BaseActivity {

    public SliderView sliderView;
    public SliderAdapter sliderAdapter;
    /**
     * Created in loadSlider and handed to SliderAdapter as the same object, so slides appended in
     * the response callback appear once notifyDataSetChanged runs.
     */
    public ArrayList<Movie> sliderList;
    /**
     * A recycler is looked up only when its loader runs page 1. A row whose source extra was null
     * keeps a null recycler and layout manager, which is why the DOWN handler checks the layout
     * managers before moving.
     */
    public CenteringRecyclerView seriesRecycler, source1Recycler, source2Recycler;
    public FirebaseUser currentUser;
    public String androidId;
    public SeriesAdapter seriesAdapter;
    public Source1Adapter source1Adapter;
    public SeriesHomeAdapter source2Adapter;
    /**
     * Created in onCreate and replaced by loadSlider; the row loaders use whichever instance is
     * current when they run.
     */
    public VolleyRequester requestHelper;
    public ArrayList<Movie> seriesList;
    public ArrayList<Movie> source1List;
    public ArrayList<Movie> source2List;
    public ShimmerRecyclerView seriesShimmer, source1Shimmer, source2Shimmer;
    public ShimmerFrameLayout sliderShimmer;
    /**
     * Filled from the launching intent's extras. source1, source2 and source3 are appended to the
     * row request URLs and, when non-empty, also become each Movie's source; sliderSource plays
     * the same role for the slider.
     */
    public String mainSourceName, sliderSource, source1Name, source1, source2Name, source2, source3Name, source3;
    public FirebaseHelper firebaseHelper;
    public LinearLayoutManager seriesLayoutManager;
    public LinearLayoutManager source1LayoutManager;
    public LinearLayoutManager source2LayoutManager;
    /**
     * Read from Prefs in onCreate; every slider and row URL starts with it.
     */
    public String api_prefix;
    /**
     * At most one session listener is registered at a time: listenForSessionChange detaches the
     * previous pair before adding a new one, and onPause detaches it and clears the listener
     * field.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    public DeviceIdProvider deviceIdProvider;
    public ImageView loadingImage;
    public Animation loadingAnimation;

    public static final int INITIAL_INDEX = 0; // Starting position of selected item

    public RelativeLayout topRowLayout;
    public RelativeLayout bottomRowLayout;

    /**
     * CENTER and ENTER call performClick on this view when it is not null; when it is null the key
     * is still consumed and nothing happens.
     */
    public View focusedView; // Currently focused view
    /**
     * One timestamp is shared by the RIGHT throttle of all three rows, so a RIGHT press on one row
     * within 150 ms of a RIGHT press on another row is also dropped.
     */
    public long lastKeyTime = 0;

    // ✅ Pagination variables
    public int seriesPage = 1;
    /**
     * Each page field holds the last requested page, the loading flag stops the scroll listener
     * from asking again while a request is in flight, and hasMore stops paging once a response
     * says the row is complete.
     */
    public int source1Page = 1;
    public int source2Page = 1;
    public boolean seriesLoading = false;
    public boolean source1Loading = false;
    public boolean source2Loading = false;
    public boolean seriesHasMore = true;
    public boolean source1HasMore = true;
    public boolean source2HasMore = true;

    // Focus states for 4 rows
    public boolean sliderFocused = false;
    /**
     * The four flags form one focus state. dispatchKeyEvent tests them in the order slider, first,
     * second, third row and rewrites all four after every move, so only one is true at a time;
     * onCreate starts on the slider.
     */
    public boolean seriesRowFocused = false;
    public boolean source1RowFocused = false;
    public boolean source2RowFocused = false;    // Position trackers

    /**
     * Positions count from the front of each list, so index 0 of a row is its View All entry once
     * the first page has loaded.
     */
    public int seriesPosition = INITIAL_INDEX;   // For seriesRecycler
    public int source1Position = INITIAL_INDEX;  // For source1Recycler
    public int source2Position = INITIAL_INDEX;  // For source2Recycler
    public int sliderPosition = INITIAL_INDEX;   // For sliderView

    /**
     * Set by the loaders to the row's item count, View All included. The RIGHT handler clamps the row position to
     * this value minus one.
     */
    public int seriesListSize;

    /**
     * Same meaning as seriesListSize, for the second and third rows.
     */
    public int source1ListSize;
    public int source2ListSize;
    /**
     * Rewritten after every appended slide, so it equals the slide list length, with at most 10
     * slides added per request; it stays 0 when no slider request ran or none succeeded.
     */
    public int sliderSize;

    /**
     * One flag for the whole slider rather than one per slide; the slider bind uses it to decide
     * whether a short plot needs its marquee reset.
     */
    public boolean marqueeExpanded = false;

    /**
     * Puts a View All entry at index 0 of a non-empty list unless the first entry is already named
     * View All, so repeated calls add it once and an empty list gets none. Example: a 50-item page
     * becomes 51 items, with every movie shifted one place right. The entry gets a fixed image URL
     * and empty source, banner, plot, cast and director.
     */
    public static void addViewAll(Global3MoviesActivity activity, ArrayList<Movie> items) {
        if (items.size() > 0 && (items.get(0).getName() == null || !items.get(0).getName().equals("View All"))) {
            Movie viewMore = new Movie();
            viewMore.setSource("");
            viewMore.setName("View All");
            viewMore.setLogo("https://i.imgur.com/ECzOUXl.png");
            viewMore.setLogo_h("");
            viewMore.setPlot("");
            viewMore.setCast("");
            viewMore.setDirector("");
            items.add(0, viewMore);
        }
    }

    /**
     * Watches users/<logged phone>/tv while a Firebase user is present; with currentUser null the
     * call does nothing and no listener is attached.
     */
    public void listenForSessionChange() {
        if (currentUser != null) {

            DatabaseReference tvRef = DatabaseHelper.getReference("users", Prefs.getInstance(Global3MoviesActivity.this).getLogPhone(),"tv");

            // Detaching the old listener first keeps the calls from onCreate and from every
            // onResume from stacking listeners on the same node.
            if (sessionRef != null && sessionListener != null) sessionRef.removeEventListener(sessionListener);
            sessionRef = tvRef;
            sessionListener = tvRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // Only a snapshot holding the AppConfig.fbTdid key is checked; a node without
                    // that key never redirects.
                    if (DatabaseHelper.hasKey(firebaseHelper,AppConfig.fbTdid, snapshot)) {
                        // The stored id is compared with androidId, read in onCreate; any
                        // difference opens PMLA with the task cleared and closes every activity of
                        // this task.
                        String dbAndroidId = DatabaseHelper.getValueAs(firebaseHelper,AppConfig.fbTdid, snapshot, String.class);
                        // Compare with current device's Android ID
                        if (!dbAndroidId.equals(androidId)) {
                            // Session mismatch — redirect to PMLA
                            Intent intent = new Intent(Global3MoviesActivity.this, PMLA.class);
                            // CLEAR_TASK together with finishAffinity leaves no screen of this
                            // task to return to with BACK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // A cancelled listen does nothing here, so the session goes unchecked until
                // listenForSessionChange runs again.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });

        }
    }

    /**
     * Sets up the slider and fetches up to 10 slides from LINK, which must already carry paging
     * and the token; no URL building happens here. Both callbacks hide the shimmer, and only the
     * success path makes the slider visible.
     */
    public void loadSlider(String LINK) {
        // Initialize slider shimmer and slider list
        sliderShimmer = findViewById(R.id.container);
        // The list comes from DatabaseHelper.createList and slides are appended to whatever it
        // returns, so any starting contents count toward sliderSize.
        sliderList = DatabaseHelper.createList(sliderShimmer, 0);
        requestHelper = new VolleyRequester(this);

        sliderView = findViewById(R.id.imageSlider);
        sliderAdapter = new SliderAdapter(sliderList); // pass slider list to adapter
        sliderView.setSliderAdapter(sliderAdapter); // Set adapter to SliderView
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM); // Indicator animation
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION); // Slider animation
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT); // Direction of cycle
        sliderView.setIndicatorSelectedColor(Color.WHITE); // Selected indicator color
        sliderView.setIndicatorUnselectedColor(Color.GRAY); // Unselected indicator color
        sliderView.setScrollTimeInSec(2); // Scroll time in seconds
        sliderView.setAutoCycle(true); // Enable auto cycle
        sliderView.f(); // Start sliding

        // Fetch slider data
        requestHelper.fetchJsonObject(LINK, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getJSONArray throws when data is missing, unlike the row loaders'
                    // optJSONArray; the catch then leaves the slider hidden but the shimmer is
                    // still removed below.
                    JSONArray dataArray = response.getJSONArray("data");

                    // Example: a response with 25 entries gives 10 slides, one with 4 entries
                    // gives 4.
                    int limit = Math.min(dataArray.length(), 10);  // Max 10 items

                    for (int i = 0; i < limit; i++) {

                        JSONObject item = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // A non-empty sliderSource overrides each entry's own source field.
                        movie.setSource(sliderSource != null && !sliderSource.isEmpty() ? sliderSource : item.optString("source"));
                        movie.setId(item.optString("series_id"));

                        // The season id is taken from the entry's season_id, else from the first
                        // element of its seasons array. Example: an entry with seasons
                        // [{season_id: 7}] and no top-level season_id yields 7; an entry with
                        // neither yields an empty id, and the series id is chosen instead.
                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = item.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }

                        String VIDEO_URL;
                        if (seasonId != null && !seasonId.isEmpty()) {
                            VIDEO_URL = seasonId;   // series → season_id
                        } else {
                            VIDEO_URL = item.optString("series_id");   // movie → series_id
                        }

                        // Absent keys give empty strings, because optString returns an empty
                        // string for a missing key.
                        movie.setName(item.optString("name"));
                        movie.setLogo(item.optString("logo"));
                        movie.setLogo_h(item.optString("logo_h"));
                        movie.setPlot(item.optString("plot"));
                        movie.setCast(item.optString("cast"));
                        movie.setDirector(item.optString("director"));
                        movie.setOriginal_source(item.optString("original_source", ""));
                        movie.setYear(item.optString("year", ""));
                        movie.setGenre(item.optString("genre", ""));
                        movie.setVideo(item.optString("video", ""));
                        movie.setWv_url(item.optString("wv_url", ""));
                        movie.setExtn(item.optString("extn", ""));
                        movie.setSec(item.optString("sec", ""));
                        movie.setHeaders(item.optString("headers", ""));
                        sliderList.add(movie);
                        // Updated inside the loop, so a JSONException on a later entry still
                        // leaves sliderSize matching the slides already added.
                        sliderSize = sliderList.size();
                    }
                    // One full refresh after the loop; this is the only place the slider is made
                    // visible.
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Stop shimmer
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }

            @Override
            public void onError(String error) {
                // Stop shimmer
                sliderShimmer.setVisibility(View.GONE);
                sliderShimmer.hideShimmer();
            }
        });
    }

    // Loads one page of the first source row
    public void loadSeries(int page, String LINK) {
        // The loading flag is set before the request and cleared on every outcome: success, JSON
        // failure and network error. While it is true the scroll listener asks for no further
        // page.
        seriesLoading = true;

        // The page number and a fixed limit of 50 are joined onto LINK; the same 50 appears in the
        // total check below.
        String url = UrlBuilder.concat(LINK, "&page=", page, "&limit=50");

        // Page 1 builds the first row from scratch: a new list, an adapter over that same list, a
        // horizontal layout manager and the paging scroll listener. Later pages reuse all of these
        // and only append.
        if (page == 1) {
            seriesList = new ArrayList<>();

            seriesRecycler = findViewById(R.id.recycler_series);

            seriesAdapter = new SeriesAdapter(seriesList);
            seriesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            seriesRecycler.setLayoutManager(seriesLayoutManager);
            seriesRecycler.setAdapter(seriesAdapter);

            seriesShimmer.o0();

            // Load the next page when close to the end of the list
            seriesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Example: with 51 entries in the list, last visible position 31 meets 51
                        // - 20 = 31, so page 2 is requested if nothing is loading and hasMore is
                        // true. LINK is the base captured from the page 1 call, so every page uses
                        // the same source.
                        if (lastVisible >= seriesList.size() - 20 && !seriesLoading && seriesHasMore) {
                            seriesLoading = true;
                            // seriesPage is advanced before the call, so the page passed in and
                            // the field agree; onError moves the field back if this page fails.
                            loadSeries(++seriesPage, LINK);
                        }
                    }
                }
            });
        }

        // The paged URL is wrapped by DatabaseHelper: a constant is passed to appendDecrypted and
        // buildSignedUrl produces the URL actually requested. The slider path instead appends
        // firebaseHelper.buildToken() itself.
        StringBuilder urlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", urlBuilder);
        String finalUrl = DatabaseHelper.buildSignedUrl(firebaseHelper, urlBuilder);

        requestHelper.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing data array counts as an empty page rather than a failure, so
                    // paging state is still updated from the rest of the response.
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) dataArray = new JSONArray();

                    // startPos is the list length before this page, View All included, and is
                    // where notifyItemRangeInserted starts.
                    int startPos = seriesList.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // Movies in the first row are tagged with source1, the extra their URL was
                        // built from, when it is non-empty.
                        movie.setSource(source1 != null && !source1.isEmpty() ? source1 : item.optString("source"));
                        movie.setId(item.optString("series_id"));

                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = item.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }

                        String VIDEO_URL;
                        if (seasonId != null && !seasonId.isEmpty()) {
                            VIDEO_URL = seasonId;   // series → season_id
                        } else {
                            VIDEO_URL = item.optString("series_id");   // movie → series_id
                        }

                        movie.setName(item.optString("name"));
                        movie.setLogo(item.optString("logo"));
                        movie.setLogo_h(item.optString("logo_h"));
                        movie.setPlot(item.optString("plot"));
                        movie.setCast(item.optString("cast"));
                        movie.setDirector(item.optString("director"));
                        movie.setOriginal_source(item.optString("original_source", ""));
                        movie.setYear(item.optString("year", ""));
                        movie.setGenre(item.optString("genre", ""));
                        movie.setVideo(item.optString("video", ""));
                        movie.setWv_url(item.optString("wv_url", ""));
                        movie.setExtn(item.optString("extn", ""));
                        movie.setSec(item.optString("sec", ""));
                        movie.setHeaders(item.optString("headers", ""));
                        seriesList.add(movie);
                    }

                    if (page == 1) {
                        // The size is counted as items plus one before View All is inserted, so it
                        // matches the final list. Example: 50 items give seriesListSize 51 and a
                        // 51-entry list with View All at 0. An empty first page gives size 1 while
                        // addViewAll leaves the list empty.
                        seriesListSize = seriesList.size() + 1;
                        addViewAll(Global3MoviesActivity.this, seriesList);
                        seriesAdapter.notifyDataSetChanged();
                        seriesShimmer.hideShimmerAdapter();
                    } else {
                        // Later pages find View All already in the list. Example: 51 entries plus
                        // a 50-item page give 101, and the inserted range covers positions 51 to
                        // 100.
                        seriesListSize = seriesList.size();
                        seriesAdapter.notifyItemRangeInserted(startPos, dataArray.length());
                    }

                    // hasMore comes from an explicit hasMore flag, else from total, else from
                    // whether this page had any items. Example with total 120: page 2 gives 100 <
                    // 120, so more remain; page 3 gives 150 < 120, so paging stops. The check
                    // reads the seriesPage field, which equals page for every call made in this
                    // class.
                    if (response.has("hasMore")) {
                        seriesHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        long limit = 50;
                        seriesHasMore = (seriesPage * limit) < response.optInt("total", 0);
                    } else {
                        seriesHasMore = dataArray.length() > 0;
                    }

                    seriesLoading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    seriesLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // A failed later page moves the counter back, so the next scroll trigger requests
                // the same page again. Example: page 3 fails, seriesPage becomes 2, and the next
                // trigger asks for 3.
                seriesLoading = false;
                if (page > 1) seriesPage = page - 1;
                // The shimmer is hidden after a failure on any page; when page 1 fails the row
                // stays empty.
                if (seriesShimmer != null) {
                    seriesShimmer.hideShimmerAdapter();
                }
            }
        });
    }

    // Loads one page of the second source row
    public void loadSource1(int page, String LINK) {
        // Same paging flow as loadSeries, for the second row: source1List, Source1Adapter and
        // recycler_source1, with each movie tagged by the source2 extra.
        source1Loading = true;

        String url = UrlBuilder.concat(LINK, "&page=", page, "&limit=50");

        // As in the first row, only page 1 creates the list, adapter, layout manager and scroll
        // listener.
        if (page == 1) {
            source1List = new ArrayList<>();

            source1Recycler = findViewById(R.id.recycler_source1);

            source1Adapter = new Source1Adapter(source1List);
            source1LayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            source1Recycler.setLayoutManager(source1LayoutManager);
            source1Recycler.setAdapter(source1Adapter);

            source1Shimmer.o0();

            // Load the next page when close to the end of the list
            source1Recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Same trigger as the first row: the last visible item is within 20 of the
                        // end, nothing is loading and more pages are available.
                        if (lastVisible >= source1List.size() - 20 && !source1Loading && source1HasMore) {
                            source1Loading = true;
                            // source1Page is advanced before the call so it matches the requested
                            // page; onError moves it back on failure.
                            loadSource1(++source1Page, LINK);
                        }
                    }
                }
            });
        }

        StringBuilder urlBuilder = DatabaseHelper.newBuilder(url);
        // Signed the same way as the first row's request.
        DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", urlBuilder);
        String finalUrl = DatabaseHelper.buildSignedUrl(firebaseHelper, urlBuilder);

        requestHelper.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    // A missing data array is treated as an empty page.
                    if (dataArray == null) dataArray = new JSONArray();

                    int startPos = source1List.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // Movies in the second row carry source2, matching the extra their URL
                        // came from.
                        movie.setSource(source2 != null && !source2.isEmpty() ? source2 : item.optString("source"));
                        movie.setId(item.optString("series_id"));

                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = item.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }

                        String VIDEO_URL;
                        if (seasonId != null && !seasonId.isEmpty()) {
                            VIDEO_URL = seasonId;   // series → season_id
                        } else {
                            VIDEO_URL = item.optString("series_id");   // movie → series_id
                        }

                        movie.setName(item.optString("name"));
                        movie.setLogo(item.optString("logo"));
                        movie.setLogo_h(item.optString("logo_h"));
                        movie.setPlot(item.optString("plot"));
                        movie.setCast(item.optString("cast"));
                        movie.setDirector(item.optString("director"));
                        movie.setOriginal_source(item.optString("original_source", ""));
                        movie.setYear(item.optString("year", ""));
                        movie.setGenre(item.optString("genre", ""));
                        movie.setVideo(item.optString("video", ""));
                        movie.setWv_url(item.optString("wv_url", ""));
                        movie.setExtn(item.optString("extn", ""));
                        movie.setSec(item.optString("sec", ""));
                        movie.setHeaders(item.optString("headers", ""));
                        source1List.add(movie);
                    }

                    if (page == 1) {
                        // As in the first row, the size counts View All before it is inserted;
                        // later pages use the plain list length.
                        source1ListSize = source1List.size() + 1;

                        addViewAll(Global3MoviesActivity.this, source1List);
                        source1Adapter.notifyDataSetChanged();
                        source1Shimmer.hideShimmerAdapter();
                    } else {
                        source1ListSize = source1List.size();

                        // Only the new range is announced, starting after View All and the earlier
                        // pages.
                        source1Adapter.notifyItemRangeInserted(startPos, dataArray.length());
                    }

                    if (response.has("hasMore")) {
                        source1HasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        long limit = 50;
                        // Uses source1Page and the same 50-item limit. Example: total 60 means
                        // page 1 leaves more and page 2 does not.
                        source1HasMore = (source1Page * limit) < response.optInt("total", 0);
                    } else {
                        source1HasMore = dataArray.length() > 0;
                    }

                    source1Loading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    source1Loading = false;
                }
            }

            @Override
            public void onError(String error) {
                source1Loading = false;
                // Rolls the counter back on a failed later page, as in loadSeries.
                if (page > 1) source1Page = page - 1;
                if (source1Shimmer != null) {
                    source1Shimmer.hideShimmerAdapter();
                }
            }
        });
    }

    // Loads one page of the third source row
    public void loadSource2(int page, String LINK) {
        // Same paging flow for the third row: source2List, SeriesHomeAdapter and recycler_source2,
        // with each movie tagged by the source3 extra.
        source2Loading = true;

        String url = UrlBuilder.concat(LINK, "&page=", page, "&limit=50");

        if (page == 1) {
            source2List = new ArrayList<>();

            source2Recycler = findViewById(R.id.recycler_source2);

            source2Adapter = new SeriesHomeAdapter(source2List);
            source2LayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            source2Recycler.setLayoutManager(source2LayoutManager);
            source2Recycler.setAdapter(source2Adapter);

            source2Shimmer.o0();

            // Load the next page when close to the end of the list
            source2Recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Same near-end trigger as the other rows, guarded by source2Loading and
                        // source2HasMore.
                        if (lastVisible >= source2List.size() - 20 && !source2Loading && source2HasMore) {
                            source2Loading = true;
                            loadSource2(++source2Page, LINK);
                        }
                    }
                }
            });
        }

        StringBuilder urlBuilder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", urlBuilder);
        // Signed the same way as the other rows' requests.
        String finalUrl = DatabaseHelper.buildSignedUrl(firebaseHelper, urlBuilder);

        requestHelper.fetchJsonObject(finalUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) dataArray = new JSONArray();

                    int startPos = source2List.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        Movie movie = new Movie();
                        // Movies in the third row carry source3 when it is non-empty.
                        movie.setSource(source3 != null && !source3.isEmpty() ? source3 : item.optString("source"));
                        movie.setId(item.optString("series_id"));

                        String seasonId = item.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = item.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                            }
                        }

                        String VIDEO_URL;
                        if (seasonId != null && !seasonId.isEmpty()) {
                            VIDEO_URL = seasonId;   // series → season_id
                        } else {
                            VIDEO_URL = item.optString("series_id");   // movie → series_id
                        }

                        movie.setName(item.optString("name"));
                        movie.setLogo(item.optString("logo"));
                        movie.setLogo_h(item.optString("logo_h"));
                        movie.setPlot(item.optString("plot"));
                        movie.setCast(item.optString("cast"));
                        movie.setDirector(item.optString("director"));
                        movie.setOriginal_source(item.optString("original_source", ""));
                        movie.setYear(item.optString("year", ""));
                        movie.setGenre(item.optString("genre", ""));
                        movie.setVideo(item.optString("video", ""));
                        movie.setWv_url(item.optString("wv_url", ""));
                        movie.setExtn(item.optString("extn", ""));
                        movie.setSec(item.optString("sec", ""));
                        movie.setHeaders(item.optString("headers", ""));
                        source2List.add(movie);
                    }

                    if (page == 1) {
                        // The size counts View All before it is inserted, matching the final list
                        // length once the first page has items.
                        source2ListSize = source2List.size() + 1;

                        addViewAll(Global3MoviesActivity.this, source2List);
                        source2Adapter.notifyDataSetChanged();
                        source2Shimmer.hideShimmerAdapter();
                    } else {
                        source2ListSize = source2List.size();
                        source2Adapter.notifyItemRangeInserted(startPos, dataArray.length());
                    }

                    if (response.has("hasMore")) {
                        source2HasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        long limit = 50;
                        // Uses source2Page and the same 50-item limit as the request URL.
                        source2HasMore = (source2Page * limit) < response.optInt("total", 0);
                    } else {
                        source2HasMore = dataArray.length() > 0;
                    }

                    source2Loading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    source2Loading = false;
                }
            }

            @Override
            public void onError(String error) {
                source2Loading = false;
                // A failed later page moves source2Page back so the next trigger retries it.
                if (page > 1) source2Page = page - 1;
                if (source2Shimmer != null) {
                    source2Shimmer.hideShimmerAdapter();
                }
            }
        });
    }


    /**
     * The gates run in order: root, VPN, device verification, then account expiry, and a failure
     * at any of them leaves before any row is loaded. The final listener registration runs on
     * every path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global3movies);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        RootDetector rootDetector = new RootDetector(getApplicationContext());

        deviceIdProvider = new DeviceIdProvider();

        // Check if the device is rooted
        if (rootDetector.isRooted()) {
            // If rooted, navigate to the RootedActivity
            Intent intent = new Intent(Global3MoviesActivity.this, RootedActivity.class);
            // A rooted device goes to RootedActivity with the task cleared; none of the screen
            // setup below runs.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Finish the current activity to prevent returning to it
            finishAffinity();

        }

        else {

            // firebaseHelper is created only past the root check; the VPN check, the
            // appendDecrypted calls and URL signing all use it.
            firebaseHelper = new FirebaseHelper(this);

            // The VPN gate applies only when AppConfig.vpnAllowed is false; onResume repeats it
            // each time the screen returns to the front.
            if (!AppConfig.vpnAllowed && firebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global3MoviesActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {

                String hardwareId = deviceIdProvider.getDeviceId(this);

                String tokenStorageValue = AppConfig.natValue;

                // AppConfig.natValue and this device's hardware id go to
                // DatabaseHelper.verifyDevice; a false result closes the task with finishAffinity
                // and opens no other screen.
                if (DatabaseHelper.verifyDevice(firebaseHelper,tokenStorageValue, hardwareId)) {

                    // Called before androidId and currentUser are assigned below; currentUser is
                    // still null on this call, so the listener is attached by the onResume that
                    // follows onCreate.
                    listenForSessionChange();

                    // ✅ Get Android ID at app startup
                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // Both sides are in seconds, since the current time is divided by 1000.
                    // Example: expiry 1700 against now 1699 continues; equal values take the
                    // expired path. Long.parseLong throws NumberFormatException if the stored
                    // expiry is not a number.
                    long currentTimestamp = System.currentTimeMillis() / 1000L;

                    long expiryTimestamp = Long.parseLong(Prefs.getInstance(Global3MoviesActivity.this).getAccountExpiry()); // Assuming expiry is stored in seconds

                    if (expiryTimestamp > currentTimestamp) {

                        FirebaseApp.initializeApp((Global3MoviesActivity.this));

                        // currentUser is set only on this path; onStart sends the user to
                        // LoginActivity whenever it is null.
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();

                        api_prefix = Prefs.getInstance(Global3MoviesActivity.this).getSValue();

                        requestHelper = new VolleyRequester(this);

                        // The rotating image runs from the start; DOWN out of the first row hides
                        // it and UP from the first row back to the slider restarts it.
                        loadingImage = findViewById(R.id.img);
                        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                        loadingImage.startAnimation(loadingAnimation);

                        Intent intent1 = getIntent();
                        // The extras are main_source_name for the title, slider_source for the
                        // slider, and 1_source to 3_source with their names for the three rows. A
                        // missing extra comes back null.
                        mainSourceName = intent1.getStringExtra("main_source_name");
                        sliderSource = intent1.getStringExtra("slider_source");
                        source1Name = intent1.getStringExtra("1_source_name");
                        source1 = intent1.getStringExtra("1_source");

                        source2Name = intent1.getStringExtra("2_source_name");
                        source2 = intent1.getStringExtra("2_source");

                        source3Name = intent1.getStringExtra("3_source_name");
                        source3 = intent1.getStringExtra("3_source");

                        TextView title = findViewById(R.id.txt_title);
                        // The title falls back to Series for a null or empty name, while the row
                        // labels below fall back only for null, so an empty label shows blank.
                        title.setText(mainSourceName != null && !mainSourceName.isEmpty() ? mainSourceName : "Series");

                        // 3️⃣ Source 1 (first row)
                        TextView source1Text = findViewById(R.id.txt_source1);
                        if (source1Text != null) {
                            source1Text.setText(source1Name != null ? source1Name : "Source 1");
                        }

                        // 4️⃣ Source 2 (middle row)
                        TextView source2Text = findViewById(R.id.txt_source2);
                        if (source2Text != null) {
                            source2Text.setText(source2Name != null ? source2Name : "Source 2");
                        }

                        // 5️⃣ Source 3 (bottom row)
                        TextView source3Text = findViewById(R.id.txt_source3);
                        if (source3Text != null) {
                            source3Text.setText(source3Name != null ? source3Name : "Source 3");
                        }

                        // topRow and bottomRow are kept in fields because the DOWN and UP handlers
                        // swap their visibility.
                        topRowLayout = findViewById(R.id.topRow);
                        RelativeLayout middleRowLayout = findViewById(R.id.middleRow);
                        bottomRowLayout = findViewById(R.id.bottomRow);

                        // ✅ Initialize shimmer references
                        seriesShimmer = findViewById(R.id.shimmer_series);
                        source1Shimmer = findViewById(R.id.shimmer_source1);
                        source2Shimmer = findViewById(R.id.shimmer_source2);

                        // Load slider from slider_source, else from 1_source
                        if (sliderSource != null) {
                            // slider_source has data
                            StringBuilder urlBuilder5 = new StringBuilder();
                            urlBuilder5.append(api_prefix);
                            DatabaseHelper.appendDecrypted(firebaseHelper,"SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder5);
                            String SLIDER_LINK = UrlBuilder.concat(urlBuilder5, sliderSource, "&page=1&limit=10");
                            StringBuilder finalUrlBuilder = DatabaseHelper.newBuilder(SLIDER_LINK);
                            DatabaseHelper.appendDecrypted(firebaseHelper,"MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", finalUrlBuilder);
                            String finalSliderUrl = finalUrlBuilder.append(firebaseHelper.buildToken()).toString();

                            loadSlider(finalSliderUrl);
                        } else if (source1 != null) {
                            // slider_source empty, use 1_source instead
                            StringBuilder urlBuilder5 = new StringBuilder();
                            urlBuilder5.append(api_prefix);
                            DatabaseHelper.appendDecrypted(firebaseHelper,"SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder5);
                            String SLIDER_LINK_REPLACED = UrlBuilder.concat(urlBuilder5, source1, "&page=1&limit=10");
                            StringBuilder finalSliderBuilder = DatabaseHelper.newBuilder(SLIDER_LINK_REPLACED);
                            DatabaseHelper.appendDecrypted(firebaseHelper,"MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", finalSliderBuilder);

                            loadSlider(finalSliderBuilder.append(firebaseHelper.buildToken()).toString());
                        }

                        // Load first row
                        if (source1 != null) {
                            // source1 has data

                            StringBuilder urlBuilderS1 = new StringBuilder();
                            urlBuilderS1.append(api_prefix);

                            DatabaseHelper.appendDecrypted(firebaseHelper,"SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilderS1);

                            String SOURCE_1=urlBuilderS1.append(source1).toString();

                            loadSeries(1, SOURCE_1);

                        }

                        // Load second row
                        if (source2 != null) {

                            // source2 has data

                            StringBuilder urlBuilder6 = new StringBuilder();
                            urlBuilder6.append(api_prefix);

                            DatabaseHelper.appendDecrypted(firebaseHelper,"SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder6);

                            String SOURCE_2=urlBuilder6.append(source2).toString();

                            loadSource1(1, SOURCE_2);

                        }

                        // Load third row
                        if (source3 != null) {

                            // source3 has data

                            StringBuilder urlBuilder7 = new StringBuilder();
                            urlBuilder7.append(api_prefix);

                            DatabaseHelper.appendDecrypted(firebaseHelper,"SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder7);

                            String SOURCE_3=urlBuilder7.append(source3).toString();

                            loadSource2(1, SOURCE_3);

                        }

                        // Looked up again here because loadSlider, which also assigns sliderView,
                        // runs only when a slider or first-row source exists.
                        sliderView = findViewById(R.id.imageSlider);
                        sliderFocused = true;  // Start on slider
                        sliderView.requestFocus();

                    }else {

                        // The user's node is users/<logged phone>, the parent of the tv node
                        // watched by listenForSessionChange.
                        DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getInstance(Global3MoviesActivity.this).getLogPhone());

                        // An expired account has its status queried. Success and failure both go
                        // to DisabledRedirect.
                        DatabaseHelper.updateChild(firebaseHelper,AppConfig.fbStatus, userRef, "inactive").addOnSuccessListener(new DisabledRedirect(Global3MoviesActivity.this)) .addOnFailureListener(new DisabledRedirect(Global3MoviesActivity.this));

                    }
                } else {

                    // A failed device verification ends the task without opening another screen.
                    finishAffinity();

                }

            }

        }

        // Reached on every path through onCreate, including the rooted, VPN and unverified ones
        // that have already finished the task.
        ActivityCallback sessionChangeListener = new ActivityCallback(this);
        ListenerRegistry.register(this, sessionChangeListener);
    }

    // ============================================
    // SOURCE 3 ADAPTER
    // ============================================
    public final class SeriesHomeAdapter extends RecyclerView.Adapter<Source2ViewHolder> {
        /**
         * Backs the third row. loadSource2 passes source2List, so the adapter and the loader share
         * one list and the loader's notify calls refresh this adapter.
         */
        public final Global3MoviesActivity activity = Global3MoviesActivity.this;

        public Context context;
        public final List<Movie> items;
        /**
         * currentItems starts as the same list as items; getItemCount falls back to items only if
         * currentItems is null.
         */
        public List<Movie> currentItems;
        /**
         * Fixed to seriesHome by the constructor, so onCreateViewHolder picks movie_lyt2 with this
         * value.
         */
        public final String layoutKind;
        /**
         * Maps a bound position to the last holder bound there; a recycled holder keeps its old
         * key as well as its new one until that old position is bound again.
         */
        public final SparseArray<Source2ViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();


        public SeriesHomeAdapter(ArrayList<Movie> items) {
            this.items = items;
            this.currentItems = this.items;
            this.layoutKind = "seriesHome";
        }

        @Override
        public int getItemCount() {
            return (currentItems != null) ? currentItems.size() : items.size();
        }

        @NonNull
        @Override
        public Source2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout;
            switch (layoutKind) {
                case "seriesHome":
                    layout = R.layout.movie_lyt2;
                    break;
                case "EtvWin SeriesHome":
                    layout = R.layout.home_movie_etv_win_2;
                    break;
                default:
                    layout = R.layout.home_movie_etv_win;
                    break;
            }

            // The parent's context is kept for the Glide request in onBindViewHolder, so binding
            // relies on a create having run first.
            View view = DatabaseHelper.inflate(parent,layout,parent, false);
            context = parent.getContext();
            Source2ViewHolder holder = new Source2ViewHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Source2ViewHolder holder, int position) {
            // The movie is read at getAdapterPosition, while the focus listener and the view tag
            // receive the position argument.
            Movie movie = currentItems.get(holder.getAdapterPosition());

            // Focus listener
            holder.cardView.setOnFocusChangeListener(
                    new MovieFocusListener3(SeriesHomeAdapter.this, holder,position)
            );

            // Store position
            holder.cardView.setTag(position);

            // Click listener
            holder.cardView.setOnClickListener( new Global3MoviesClickListener2 (SeriesHomeAdapter.this, holder, movie));

            // The layouts name the image view differently: bgImage is tried first and
            // item_poster_1 otherwise.
            ImageView imageView = holder.cardView.findViewById(R.id.bgImage);
            if (imageView == null) {
                imageView = holder.cardView.findViewById(R.id.item_poster_1);
            }

            ImageView finalImageView = imageView;
            // The poster goes through DatabaseHelper.loadPoster with a Glide request bound to the
            // context kept at create time.
            DatabaseHelper.loadPoster(currentItems.get(holder.getAdapterPosition()),  com.bumptech.glide.Glide.with(context), finalImageView);

            holdersByPosition.put(position, holder);

            // The entry animation plays on every bind, including when a recycled card scrolls back
            // into view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(holder.cardView.getContext(), R.anim.list_item_anim));
        }


    }

    // ============================================
    // SOURCE 2 ADAPTER - WITH PAGINATION
    // ============================================
    public final class Source1Adapter extends RecyclerView.Adapter<Source1ViewHolder> {
        /**
         * Backs the second row, sharing source1List with loadSource1; it differs from the other
         * row adapters only in its focus and click listener classes.
         */
        public final Global3MoviesActivity activity = Global3MoviesActivity.this;

        public Context context;

        public final List<Movie> items;
        public List<Movie> currentItems;
        public final String layoutKind;
        public final SparseArray<Source1ViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();


        public Source1Adapter(ArrayList<Movie> items) {
            this.items = items;
            this.currentItems = this.items;
            // Same fixed layout kind as the other row adapters, giving movie_lyt2.
            this.layoutKind = "seriesHome";
        }

        @Override
        public int getItemCount() {
            return (currentItems != null) ? currentItems.size() : items.size();
        }

        @NonNull
        @Override
        public Source1ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout;
            switch (layoutKind) {
                case "seriesHome":
                    layout = R.layout.movie_lyt2;
                    break;
                case "EtvWin SeriesHome":
                    layout = R.layout.home_movie_etv_win_2;
                    break;
                default:
                    layout = R.layout.home_movie_etv_win;
                    break;
            }

            View view = DatabaseHelper.inflate(parent,layout,parent, false);
            // Kept for the Glide request in onBindViewHolder.
            context = parent.getContext();
            Source1ViewHolder holder = new Source1ViewHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Source1ViewHolder holder, int position) {
            // Read at getAdapterPosition; the listeners and tag get the position argument.
            Movie movie = currentItems.get(holder.getAdapterPosition());

            // Focus listener
            holder.cardView.setOnFocusChangeListener(
                    new Global3MoviesFocusListener2(Source1Adapter.this, holder,position)
            );

            // Store position
            holder.cardView.setTag(position);

            // Click listener
            holder.cardView.setOnClickListener( new Global3MoviesClickListener (Source1Adapter.this, holder, movie));

            // bgImage first, item_poster_1 when the layout has no bgImage.
            ImageView imageView = holder.cardView.findViewById(R.id.bgImage);
            if (imageView == null) {
                imageView = holder.cardView.findViewById(R.id.item_poster_1);
            }

            ImageView finalImageView = imageView;
            DatabaseHelper.loadPoster(currentItems.get(holder.getAdapterPosition()),  com.bumptech.glide.Glide.with(context), finalImageView);

            // Same position-to-holder map as the other row adapters.
            holdersByPosition.put(position, holder);

            // Replays the entry animation on each bind.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(holder.cardView.getContext(), R.anim.list_item_anim));
        }


    }

    // ============================================
    // SOURCE 1 ADAPTER - WITH PAGINATION
    // ============================================
    public final class SeriesAdapter extends RecyclerView.Adapter<SeriesViewHolder> {
        /**
         * Backs the first row, sharing seriesList with loadSeries; focus and click go to
         * Global3FocusListener and Global3ClickListener.
         */
        public final Global3MoviesActivity activity = Global3MoviesActivity.this;

        public Context context;

        public final List<Movie> items;
        public List<Movie> currentItems;
        public final String layoutKind;
        public final SparseArray<SeriesViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();


        public SeriesAdapter(ArrayList<Movie> items) {
            this.items = items;
            this.currentItems = this.items;
            // Same fixed layout kind as the other row adapters.
            this.layoutKind = "seriesHome";
        }

        @Override
        public int getItemCount() {
            return (currentItems != null) ? currentItems.size() : items.size();
        }

        @NonNull
        @Override
        public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout;
            switch (layoutKind) {
                case "seriesHome":
                    layout = R.layout.movie_lyt2;
                    break;
                case "EtvWin SeriesHome":
                    layout = R.layout.home_movie_etv_win_2;
                    break;
                default:
                    layout = R.layout.home_movie_etv_win;
                    break;
            }

            View view = DatabaseHelper.inflate(parent,layout,parent, false);
            // Kept for the Glide request in onBindViewHolder.
            context = parent.getContext();
            SeriesViewHolder holder = new SeriesViewHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
            // Read at getAdapterPosition, which can differ from the position argument passed to
            // the focus listener and tag.
            Movie movie = currentItems.get(holder.getAdapterPosition());

            // Focus listener
            holder.cardView.setOnFocusChangeListener(
                    new Global3FocusListener(SeriesAdapter.this, holder,position)
            );

            // Store position
            holder.cardView.setTag(position);

            // Click listener
            holder.cardView.setOnClickListener( new Global3ClickListener (SeriesAdapter.this, holder, movie));

            // bgImage first, item_poster_1 when the layout has no bgImage.
            ImageView imageView = holder.cardView.findViewById(R.id.bgImage);
            if (imageView == null) {
                imageView = holder.cardView.findViewById(R.id.item_poster_1);
            }

            ImageView finalImageView = imageView;
            DatabaseHelper.loadPoster(currentItems.get(holder.getAdapterPosition()),  com.bumptech.glide.Glide.with(context), finalImageView);

            // Records the holder under its position, as in the other row adapters.
            holdersByPosition.put(position, holder);

            holder.cardView.startAnimation(AnimationUtils.loadAnimation(holder.cardView.getContext(), R.anim.list_item_anim));
        }


    }

    // ============================================
    // VIEW HOLDERS
    // ============================================

    public final class Source2ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder to the inflated card, the same view as itemView; binding
         * attaches listeners, tag, poster and animation to it.
         */
        public View cardView;

        public Source2ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same role as Source2ViewHolder.cardView, for the first row.
         */
        public View cardView;
        public SeriesViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class Source1ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same role as Source2ViewHolder.cardView, for the second row.
         */
        public View cardView;
        public Source1ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // ✅ Native SliderView adapter
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        /**
         * Shows the slides from sliderList; getCount is the list length, so the slider grows as
         * loadSlider appends.
         */
        public final Global3MoviesActivity activity = Global3MoviesActivity.this;
        public final List<Movie> slides;
        /**
         * Filled on bind and read by the UP, LEFT and RIGHT handlers to request focus on the slide
         * at sliderPosition; a slide not yet bound has no entry and gets no focus request.
         */
        public final SparseArray<SliderViewHolder> pageHolders = new SparseArray<>();


        public SliderAdapter(ArrayList<Movie> slides) {
            this.slides = slides;
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder here returns only SliderViewHolder.
            SliderViewHolder holder = (SliderViewHolder) viewHolder;
            Movie item = slides.get(position);
            // ✅ Add focus listener
            holder.slideView.setOnFocusChangeListener(new Global3MoviesFocusListener(SliderAdapter.this, holder));

            // Set tag
            holder.slideView.setTag(position);

            // Click listener
            holder.slideView.setOnClickListener( new MovieClickListener2 (item));

            ImageView imageView = holder.slideView.findViewById(R.id.poster_imageView);

            // The image URL comes from getLogo_h and is loaded with the application context rather
            // than the slide view's.
            com.bumptech.glide.Glide.with(Global3MoviesActivity.this.getApplicationContext())
                    .load(slides.get(position).getLogo_h())
                    .into(imageView);

            ((TextView) holder.slideView.findViewById(R.id.textView)).setText(slides.get(position).getName());
            // Year may be empty, because loadSlider stores an empty string for a missing year.
            TextView yearText = holder.slideView.findViewById(R.id.year_textView);
                    yearText.setText(slides.get(position).getYear());

            VerticalMarqueeTextView overlay= holder.slideView.findViewById(R.id.plot_textView);
            overlay.setText((slides.get(position).getPlot())); // ✅ plain plot

            // Scroll long plots, stop scrolling again for short ones
            if (overlay.getLayout() != null) {
                if (overlay.getLineCount() <= 8) {
                    if (marqueeExpanded) {
                        overlay.resetMarquee();        // ✅ Immediate collapse
                        marqueeExpanded = false;
                    }

                } else {
                    overlay.startMarquee();
                    marqueeExpanded = true;
                }
            }

            // Replaces any holder stored for this position, so the key handlers find the most
            // recently bound slide.
            pageHolders.put(position, holder);
        }

        @Override
        public com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each slide uses sliding_item_layout3, which must contain poster_imageView, textView,
            // year_textView and plot_textView for the bind to work.
            View view = DatabaseHelper.inflate(parent,R.layout.sliding_item_layout3,parent, false);
            SliderViewHolder holder = new SliderViewHolder(view);
            holder.slideView = view;
            return holder;
        }
    }

    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {


        /**
         * Set by onCreateViewHolder to the inflated slide, the same view as itemView.
         */
        public View slideView;

        public SliderViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * When VPNs are disallowed the VPN check repeats with a fresh FirebaseHelper; in every case
     * the session listener removed in onPause is attached again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!AppConfig.vpnAllowed) {

            firebaseHelper = new FirebaseHelper(this);

            if( firebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();

            }

        }
        listenForSessionChange();
    }


    /**
     * currentUser is assigned only on onCreate's valid-account path; when it is null here
     * LoginActivity opens with the task cleared. With a user present, reload refreshes its state
     * asynchronously.
     */
    @Override
    public void onStart() {
        super.onStart();
        // check current session on activity start
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        firebaseHelper.observeUserSetting();
    }


    /**
     * Only key-down events are handled. The listed keys return true so the framework's own focus
     * movement never runs for them, while key-up events and other keys go to the superclass. The
     * rows form a vertical chain slider, first, second, third row, and each move rewrites the four
     * focus flags.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:

                    // UP on the slider stays there and returns it to page 0.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);

                        // Set focus to the current highlighted item
                        sliderFocused = true;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = false;

                    } else if (seriesRowFocused) {
                        // UP from the first row shows the slider and the loading image again,
                        // returns to slide 0 and focuses its holder if that slide has been bound.
                        sliderView.setVisibility(View.VISIBLE);
                        loadingImage.setVisibility(View.VISIBLE);

                        loadingImage.startAnimation(loadingAnimation);

                        seriesRecycler.j0(0);
                        sliderPosition = 0;  // Reset to first slide

                        // Set focus to the current highlighted item
                        sliderView.setCurrentPagePosition(sliderPosition);

                        if (sliderAdapter != null && sliderAdapter.pageHolders != null) {
                            SliderViewHolder holder = sliderAdapter.pageHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        sliderView.g();

                        sliderFocused = true;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = false;

                    } else if (source1RowFocused) {
                        // Set focus to the current highlighted item
                        sliderFocused = false;
                        seriesRowFocused = true;
                        source1RowFocused = false;
                        source2RowFocused = false;

                        // UP from the second row swaps the bottom container out for the top one
                        // and puts the first row back at its first item.
                        bottomRowLayout.setVisibility(View.GONE);
                        topRowLayout.setVisibility(View.VISIBLE);

                        source1Recycler.j0(0);
                        seriesPosition = INITIAL_INDEX;  // Reset to first item

                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);

                        if (seriesAdapter != null) {
                            seriesRecycler.post(new ItemScrollRunnable(Global3MoviesActivity.this,seriesPosition,2));
                        }
                        sliderFocused = false;
                        seriesRowFocused = true;
                        source1RowFocused = false;
                        source2RowFocused = false;


                    } else if (source2RowFocused) {
                        // Set focus to the current highlighted item
                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = true;
                        source2RowFocused = false;

                        // UP from the third row returns to the second row at its first item; the
                        // row containers keep their current visibility.
                        source2Recycler.j0(0);
                        source1Position = INITIAL_INDEX;  // Reset to first item

                        source1LayoutManager.smoothScrollToPosition(source1Recycler, null, source1Position);

                        if (source1Adapter != null) {
                            source1Recycler.post(new Source1ScrollRunnable(Global3MoviesActivity.this,source1Position,2));
                        }
                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = true;
                        source2RowFocused = false;
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:

                    // DOWN from the slider needs at least one slide and a built first row;
                    // otherwise the press is consumed and focus stays on the slider. Example: with
                    // no slider request made, sliderSize is 0 and DOWN does nothing.
                    if (sliderFocused && sliderSize> 0 && seriesLayoutManager != null) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);

                        // Reset to first item of the first row
                        seriesPosition = INITIAL_INDEX;
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);

                        if (seriesAdapter != null) {
                            seriesRecycler.post(new RowScrollRunnable(Global3MoviesActivity.this, seriesPosition,3));
                        }
                        sliderFocused = false;
                        seriesRowFocused = true;
                        source1RowFocused = false;
                        source2RowFocused = false;

                    } else if ( seriesRowFocused && source1LayoutManager != null) {
                        // Set focus to the current highlighted item
                        loadingImage.setVisibility(View.GONE);
                        // Leaving the first row downwards hides the loading image here and the
                        // slider at the end of this branch.
                        loadingImage.clearAnimation(); // Stop the animation properly

                        seriesRecycler.j0(0);
                        source1Position = INITIAL_INDEX;

                        source1LayoutManager.smoothScrollToPosition(source1Recycler, null, source1Position);

                        if (source1Adapter != null) {
                            source1Recycler.post(new ItemScrollRunnable(Global3MoviesActivity.this,source1Position,3));
                        }

                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = true;
                        source2RowFocused = false;

                        sliderView.setVisibility(View.GONE);

                    } else if (source1RowFocused && source2LayoutManager != null) {
                        // Set focus to the current highlighted item
                        topRowLayout.setVisibility(View.GONE);
                        // Moving to the third row hides the top container and shows the bottom
                        // one; UP from the second row reverses this.
                        bottomRowLayout.setVisibility(View.VISIBLE);

                        source1Recycler.j0(0);
                        source2Position = INITIAL_INDEX;

                        source2LayoutManager.smoothScrollToPosition(source2Recycler, null, source2Position);

                        if (source2Adapter != null) {
                            source2Recycler.post(new ItemScrollRunnable(Global3MoviesActivity.this,source2Position,0));
                        }
                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = true;
                    }

                    // DOWN on the third row has no branch and is consumed without effect.
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:

                    if (focusedView != null) {
                        focusedView.performClick();
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:

                    if (sliderFocused) {
                        // --- 1. Update Position FIRST ---
                        sliderView.g();

                        sliderPosition--; // Decrement the position

                        // Example: LEFT at slide 0 gives -1, clamped back to 0, so the slider
                        // stays on its first page.
                        if (sliderPosition < 0) {
                            sliderPosition = 0;
                        }

                        sliderView.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null && sliderAdapter.pageHolders != null) {
                            SliderViewHolder holder = sliderAdapter.pageHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus(); // Move focus to the correct view
                            }
                        }

                        // Set focus to the CURRENTLY HIGHLIGHTED item
                        sliderFocused = true;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = false;


                    } else if (seriesRowFocused) {
                        seriesPosition--;
                        // The row index is clamped at 0, which is the View All entry once a page
                        // has loaded.
                        if (seriesPosition <= 0) {
                            seriesPosition = 0;
                        }
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);

                        // Move focus to the currently highlighted item
                        if (seriesAdapter != null) {
                            seriesRecycler.post(new RowScrollRunnable(Global3MoviesActivity.this, seriesPosition,0));
                        }

                        // Set focus to the current highlighted item
                        sliderFocused = false;
                        seriesRowFocused = true;
                        source1RowFocused = false;
                        source2RowFocused = false;

                    } else if (source1RowFocused) {
                        source1Position--;
                        // Clamped at 0 like the first row.
                        if (source1Position <= 0) {
                            source1Position = 0;
                        }
                        source1LayoutManager.smoothScrollToPosition(source1Recycler, null, source1Position);

                        // Move focus to the currently highlighted item
                        if (source1Adapter != null) {
                            source1Recycler.post(new Source1ScrollRunnable(Global3MoviesActivity.this, source1Position,0));
                        }

                        // Set focus to the current highlighted item
                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = true;
                        source2RowFocused = false;
                    } else if (source2RowFocused) {
                        source2Position--;
                        // Clamped at 0 like the other rows.
                        if (source2Position <= 0) {
                            source2Position = 0;
                        }
                        source2LayoutManager.smoothScrollToPosition(source2Recycler, null, source2Position);

                        // Move focus to the currently highlighted item
                        if (source2Adapter != null) {
                            source2Recycler.post(new RowScrollRunnable(Global3MoviesActivity.this, source2Position,1));
                        }

                        // Set focus to the current highlighted item
                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = true;
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:

                    if (sliderFocused) {
                        // --- 1. Update Position FIRST ---
                        sliderView.g();

                        sliderPosition++; // Increment the position

                        // Clamp to the last item
                        if (sliderPosition >= sliderSize) {
                            // Example: with 10 slides, RIGHT at 9 gives 10, clamped to 9; with no
                            // slides the position stays 0.
                            sliderPosition = (sliderSize > 0) ? sliderSize - 1 : 0;
                        }
                        sliderView.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null && sliderAdapter.pageHolders != null) {
                            SliderViewHolder holder = sliderAdapter.pageHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus(); // Move focus to the correct view
                            }
                        }

                        // Set focus to the CURRENTLY HIGHLIGHTED item
                        sliderFocused = true;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = false;


                    } else if (seriesRowFocused && seriesListSize  > 0) {
                        // ✅ THROTTLE: Ignore if pressed too fast
                        long currentTime = System.currentTimeMillis();
                        // The 150 ms check uses the shared lastKeyTime, so a held key advances the
                        // row at most once every 150 ms.
                        if (currentTime - lastKeyTime < 150) { // 150ms minimum between key presses
                            return true; // Ignore this key event
                        }
                        lastKeyTime = currentTime;

                        seriesPosition++;
                        // Example: seriesListSize 51 makes the last index 50; RIGHT at 50 stays
                        // there until a new page raises the size.
                        if (seriesPosition >= seriesListSize - 1) // 1 less
                            seriesPosition = seriesListSize - 1;

                        // ✅ Move focus INSTANTLY (no smooth scroll)
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesPosition);

                        if (seriesAdapter != null) {
                            seriesRecycler.post(new ItemScrollRunnable(Global3MoviesActivity.this, seriesPosition,1));
                        }

                        sliderFocused = false;
                        seriesRowFocused = true;
                        source1RowFocused = false;
                        source2RowFocused = false;

                    } else if (source1RowFocused && source1ListSize  > 0) {
                        // ✅ THROTTLE: Ignore if pressed too fast
                        long currentTime = System.currentTimeMillis();
                        // Same 150 ms throttle on the shared timestamp.
                        if (currentTime - lastKeyTime < 150) { // 150ms minimum between key presses
                            return true; // Ignore this key event
                        }
                        lastKeyTime = currentTime;

                        source1Position++;
                        // Clamped to the last index given by source1ListSize, which grows as pages
                        // arrive.
                        if (source1Position >= source1ListSize - 1) // 1 LESS
                            source1Position = source1ListSize - 1;

                        // ✅ Move focus INSTANTLY (no smooth scroll)
                        source1LayoutManager.smoothScrollToPosition(source1Recycler, null, source1Position);

                        if (source1Adapter != null) {
                            source1Recycler.post(new Source1ScrollRunnable(Global3MoviesActivity.this, source1Position,1));
                        }

                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = true;
                        source2RowFocused = false;

                    } else if (source2RowFocused && source2ListSize  > 0) {
                        // ✅ THROTTLE: Ignore if pressed too fast
                        long currentTime = System.currentTimeMillis();
                        // Same 150 ms throttle on the shared timestamp.
                        if (currentTime - lastKeyTime < 150) { // 150ms minimum between key presses
                            return true; // Ignore this key event
                        }
                        lastKeyTime = currentTime;

                        source2Position++;
                        // Clamped to the last index given by source2ListSize.
                        if (source2Position >= source2ListSize - 1) // 1 LESS
                            source2Position = source2ListSize - 1;

                        // ✅ Move focus INSTANTLY (no smooth scroll)
                        source2LayoutManager.smoothScrollToPosition(source2Recycler, null, source2Position);

                        if (source2Adapter != null) {
                            source2Recycler.post(new RowScrollRunnable(Global3MoviesActivity.this, source2Position,2));
                        }

                        sliderFocused = false;
                        seriesRowFocused = false;
                        source1RowFocused = false;
                        source2RowFocused = true;
                    }

                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // BACK finishes this screen directly instead of going through the superclass.
                    finish();
                    return true;

            }

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaching here keeps the session listener inactive while the screen is not in front;
     * clearing sessionListener makes listenForSessionChange skip a second removal on resume.
     */
    @Override
    public void onPause() {
        super.onPause(); // Call parent's onPause first
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionListener = null;
        }
    }

    // Handle menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish(); // Go back
        }
        return super.onOptionsItemSelected(item);
    }

}
