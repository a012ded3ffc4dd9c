/*
 * Drives the home screen of a remote-controlled TV app. onCreate passes the user through root,
 * VPN, device, flag and account-expiry checks, then binds the tab views and sends one fetch for
 * the slider and one per content row, each handed to a callback that receives this activity.
 * Because the screen is steered by a D-pad, dispatchKeyEvent keeps its own position state in the
 * in* flags, navIndex and the per-row index fields, and looks up the target card in each adapter's
 * position-to-holder map. Search sends one request per selected content type, tagged with
 * requestId, and handleSearchResponse merges the answers once pendingRequests falls to zero. Two
 * Firebase value listeners, one on the device session and one on the account, are added and
 * removed across the lifecycle callbacks.
 */
package co.solridor.myfirstapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.NavigationCursorView;
import co.solridor.myfirstapp.utils.NavigationLinearLayout;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;
import co.solridor.myfirstapp.utils.PreCachingLinearLayoutManager;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.auth.FirebaseAuth;
import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.AdLoader;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.ClickHandler;
import com.google.firebase.database.DatabaseError;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import unnamed.ErrorCallbackAdapter;
import unnamed.EditorActionListener;
import unnamed.FailureLogger;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.FocusChangeListener;
import unnamed.FocusToggleListener;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.IndicatorAnimation;
import unnamed.IntentConfig;
import unnamed.MainButtonListener;
import unnamed.Movie;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.QueryFocusListener;
import unnamed.RecyclerFocusListener;
import unnamed.RequestCache;
import unnamed.ResponseListener;
import unnamed.RootDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import unnamed.ScrollToTopRunnable;
import unnamed.SearchFocusListener;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import unnamed.SourceToggleListener;
import unnamed.ToastHelper;
import unnamed.UserCallback;
import com.google.firebase.database.DataSnapshot;
import unnamed.ViewClickHandler;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class MainActivity extends BaseActivity {

    /**
     * Assigned in the static initializer rather than at its declaration, so it is not a
     * compile-time constant and other classes read the field at run time instead of having 0
     * inlined.
     */
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Grid of search results, bound in onCreate. handleSearchResponse null-checks it before
     * scrolling because a response can in principle be handled while views are not yet bound.
     */
    public RecyclerView searchResultsList;
    /**
     * Signed-in Firebase user, read in onCreate and read again after FirebaseApp is initialised.
     * checkSession and logout do nothing when it is null, and onStart sends the user to the login
     * screen in that case.
     */
    public FirebaseUser currentUser;
    public FirebaseHelper helper;
    /**
     * Kept together with sessionListener so the exact listener added by checkSession can later be
     * removed from the same reference. onPause removes the listener and sets this back to null.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;
    /**
     * Account watcher added once in onCreate for a signed-in user and removed only in onDestroy,
     * so unlike the session pair it stays active while the screen is paused.
     */
    private DatabaseReference accountRef;
    private ValueEventListener accountListener;
    /**
     * Created in onCreate just before the first row fetch. search calls it inside a catch-all
     * block, so a search made before it exists is logged and dropped rather than crashing.
     */
    public VolleyRequester networkClient;
    public ShimmerFrameLayout bannerShimmer;
    public ShimmerRecyclerView row1Shimmer, row2Shimmer, row3Shimmer, row4Shimmer, row5Shimmer, row6Shimmer;
    public SliderView slider;
    /**
     * This device's ANDROID_ID, compared in checkSession with the device id stored on the session
     * node.
     */
    public String androidId;
    public MaterialFancyButton logoutButton, retryButton, exitButton;
    public TextView statusLabel, expiryLabel, daysLeftText, footerLabel;
    public NavigationLinearLayout navigationLayout;
    public NavigationCursorView navigationCursor;
    public CenteringRecyclerView row1List, row2List, row3List, row4List, row5List, row6List;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    /**
     * baseUrl is the stored server root that every row, slider and search URL starts from. search
     * tests selectedFilter for "All", "Movies" and "Series", and clearSearch puts it back to
     * "All".
     */
    public String baseUrl, configKey, listUrl, selectedFilter = "All";
    /**
     * Item counts for the slider and each row, starting at 0. dispatchKeyEvent clamps cursor
     * indexes to count − 1 and, for the slider and most rows, skips a move when the count is 0.
     */
    public int sliderCount, row1Count, row2Count, row3Count, row4Count, row5Count, row6Count;
    public DeviceIdProvider deviceInfoProvider;
    /**
     * The raw lists are given to the adapters, which keep the same list instances, so adding to a
     * list and notifying its adapter refreshes that row.
     */
    public ArrayList sliderItems;
    public ArrayList firstRowItems, secondRowItems, thirdRowItems, fourthRowItems, fifthRowItems, sixthRowItems;
    public BannerAdapter sliderAdapter;
    public SeriesRowAdapter row1Adapter;
    public FeaturedAdapter row2Adapter;
    public ChannelListAdapter row3Adapter;
    public MovieRowAdapter row4Adapter;
    public TrendingAdapter row5Adapter;
    public ChannelAdapter row6Adapter;
    /**
     * Content panels of the six menu entries. dispatchKeyEvent shows the panel of the chosen entry
     * and hides the panel it was reached from.
     */
    public View homeTab, moviesTab, seriesTab, liveTvTab, accountTab, searchTab;
    /**
     * Both live inside the search tab: homePanel holds the content-type tiles shown before any
     * results, searchPanel holds the results. DOWN from the menu picks its focus target by which
     * one is visible.
     */
    public View homePanel, searchPanel;
    public TextView moviesLabel, seriesLabel, resultsTitle, resultsCount;
    public Button filterButton;
    public ImageView moviesIcon, seriesIcon;
    public EditText searchInput, queryInput;
    public LinearLayout moviesFilter, seriesFilter, daysLeftContainer;
    public SpinKitView loadingSpinner;
    /**
     * View that last gained focus, recorded by focus listeners. ENTER and DPAD_CENTER click it,
     * and UP in the search panel checks it to decide whether to return to the menu.
     */
    public View focusedView;
    public TextView emptyView;

    /**
     * Rows 1–3 use linear managers and are moved through only with LEFT and RIGHT. Rows 4–6 use
     * grids built with 5, and UP or DOWN in those rows changes the cursor index by 5, one grid
     * line.
     */
    public PreCachingLinearLayoutManager row1Layout;
    public PreCachingLinearLayoutManager row2Layout;
    public PreCachingLinearLayoutManager row3Layout;
    public PreCachingGridLayoutManager searchLayoutManager;
    public PreCachingGridLayoutManager row4Layout;
    public PreCachingGridLayoutManager row5Layout;
    public PreCachingGridLayoutManager row6Layout;

    /**
     * Backing list of SearchResultAdapter, holding Movie items followed by SeriesMetadata items.
     * It is emptied when a search starts and refilled only when the last pending request of that
     * search has answered.
     */
    public final ArrayList<Object> searchResults = new ArrayList<>();
    public SearchResultAdapter searchAdapter;
    /**
     * Raised by every search. A response that carries an older id is ignored.
     */
    public int requestId = 0;
    /**
     * How many requests of the current search have not answered yet; the results are published
     * when it reaches 0.
     */
    public int pendingRequests = 0;
    /**
     * Staging lists filled response by response and copied into searchResults once every request
     * of the search is back.
     */
    public final ArrayList<Movie> movieResults = new ArrayList<>();
    public final ArrayList<SeriesMetadata> seriesResults = new ArrayList<>();
    /**
     * Cursor position inside each row, kept by dispatchKeyEvent itself rather than read back from
     * RecyclerView focus.
     */
    public int row1Index = 0, row2Index = 0, row3Index = 0, row4Index = 0, row5Index = 0, row6Index = 0;
    /**
     * The in* flags say which section the D-pad is in. dispatchKeyEvent sets them in groups on
     * each move. inNavigation is true while the menu bar holds focus and is combined with a
     * section flag, so a tab can be chosen in the menu without its content taking focus.
     */
    public boolean inSlider = false;
    public boolean inRow1 = false;
    public boolean inRow2 = false;
    public boolean inRow3 = false;
    public boolean inAccountPanel = false;
    public boolean inSearchPanel = false;
    public boolean inNavigation = false;
    public boolean inRow4 = false;
    public boolean inRow5 = false;
    public boolean inRow6 = false;
    /**
     * Set when DOWN first moves from the menu onto the logout button, so later DOWN presses in the
     * account panel do nothing; UP from the panel clears it.
     */
    public boolean accountHighlighted = false;
    public boolean searchItemFocused = false;
    /**
     * Edge flags for the grid rows. The first DOWN into a grid at index 0 only sets the flag and
     * focuses item 0; later presses step down by 5. UP back to the menu clears the flag so the
     * next entry starts again at item 0.
     */
    public boolean row4Edge = false;
    public boolean row5Edge = false;
    public boolean row6Edge = false;
    /**
     * Menu position 0 to 5, in the order passed to setDataList: Home, Movies, Series, LiveTV,
     * Search, Account.
     */
    public int navIndex = 0;
    public String defaultLanguage = "Default (Telugu)";
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds an IntentConfig from an optional "intent_config" object, copying "target_activity"
     * and each key of "extras" as strings. Returns null when the key is absent or any JSON access
     * throws, so callers must handle null; an object with neither field still yields an empty
     * config. Example: {"intent_config":{"extras":{"a":"1"}}} gives a config with no target and
     * extras {a=1}.
     */
    public static IntentConfig parseIntentConfig(MainActivity context, JSONObject jsonObject) {
        if (jsonObject.has("intent_config")) {
            try {
                JSONObject intentConfigObject = jsonObject.getJSONObject("intent_config");
                IntentConfig intentConfig = new IntentConfig();
                if (intentConfigObject.has("target_activity")) {
                    String targetActivity = intentConfigObject.getString("target_activity");
                    intentConfig.setTarget_activity(targetActivity);
                }
                if (intentConfigObject.has("extras")) {
                    JSONObject extrasObject = intentConfigObject.getJSONObject("extras");
                    HashMap<String, String> extras = new HashMap<>();
                    // Each key of the extras object is read with getString and stored under the
                    // same name; a key seen twice cannot occur since a JSON object keeps one value
                    // per key.
                    Iterator<String> keys = extrasObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        extras.put(key, extrasObject.getString(key));
                    }
                    intentConfig.setExtras(extras);
                }
                return intentConfig;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Watches the session node users/<phone>/tv of the signed-in user. Any listener from an
     * earlier call is removed first, so the calls from onCreate and every onResume leave only one
     * active. When the node holds the device-id key and its value differs from this device's
     * androidId, the app opens PMLA and closes the task; a node without the key changes nothing.
     */
    public final void checkSession() {
        if (currentUser != null) {
            DatabaseReference ref;
            String mobileno = Prefs.getInstance(MainActivity.this).getLogPhone();
            ref = DatabaseHelper.getReference("users", mobileno, "tv");
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = ref;
            // The returned listener is stored so that onPause, or the next call, can remove this
            // exact listener.
            sessionListener = ref.addValueEventListener(new ValueEventListener() {

                @Override
                public final void onDataChange(DataSnapshot dataSnapshot) {
                    // androidId is assigned in onCreate just after the first checkSession call;
                    // the comparison reads the field when data arrives, not when the listener is
                    // added.
                    String deviceIdKey = AppConfig.fbTdid;
                    if (DatabaseHelper.hasKey(helper, deviceIdKey, dataSnapshot)
                            && !((String) DatabaseHelper.getValueAs(helper, deviceIdKey, dataSnapshot, String.class)).equals(androidId)) {
                        // finishAffinity ends this activity together with those below it that
                        // share its affinity, so BACK cannot return to the home screen after the
                        // redirect.
                        Intent intent = new Intent(MainActivity.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    // Each content type answers separately; the list is shown once all requests of the current search are back.
    public static void handleSearchResponse(MainActivity context, JSONObject response, String contentType, int requestId) {
        // A reply from an earlier search returns here without touching pendingRequests, since
        // search already reset the counter for the new query. Example: a search for "ab" gets id 3
        // and one for "abc" then gets id 4; the late "ab" reply sees 3 ≠ 4 and is dropped.
        if (requestId != context.requestId) {
            return;
        }
        // Each response appends to the staging list of its own type; nothing is shown until every
        // request of this search has answered.
        final ArrayList<Movie> movies = context.movieResults;
        final ArrayList<SeriesMetadata> series = context.seriesResults;
        try {
            // A null response comes from the error callbacks. It adds nothing but still reaches
            // the counter below, so one failed type does not hold back the results of the other.
            if (response != null) {
                final JSONArray array = response.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject item = array.getJSONObject(i);
                        // Every content type other than "Movies" is parsed as a series, so the
                        // answer to the "Series" request is handled here.
                        if (!contentType.equals("Movies")) {
                            final SeriesMetadata metadata = new SeriesMetadata();
                            // optString with a fallback returns the fallback when "_source_file"
                            // is missing, so "source" is used only in that case; the same pattern
                            // gives "language" before "lang".
                            metadata.setSource(item.optString("_source_file", item.optString("source")));
                            metadata.setContent_type(item.optString("type"));
                            metadata.setSeries_id(item.optString("series_id"));
                            // Season id resolution: the item's own season_id, else the season_id
                            // of the first element of "seasons", else the series_id. Example:
                            // {"series_id":"s9","seasons":[{"season_id":"s9-1"}]} gives "s9-1",
                            // and the same item without a seasons array gives "s9".
                            String seasonId = item.optString("season_id");
                            if (seasonId == null || seasonId.isEmpty()) {
                                final JSONArray seasons = item.optJSONArray("seasons");
                                if (seasons != null && seasons.length() > 0) {
                                    final JSONObject firstSeason = seasons.optJSONObject(0);
                                    if (firstSeason != null) {
                                        seasonId = firstSeason.optString("season_id");
                                    }
                                }
                            }
                            if (seasonId == null || seasonId.isEmpty()) {
                                seasonId = item.optString("series_id");
                            }
                            metadata.setSeason_id(seasonId);
                            metadata.setName(item.optString("name"));
                            // A logo URL that does not already contain the host named in the test
                            // is rewritten: the string from FirebaseHelper.decrypt goes in front,
                            // and a width of 300 and webp output are appended as query parameters.
                            // The movie branch applies the same rewrite.
                            String logo = item.optString("logo");
                            if (logo != null) {
                                if (logo.contains("") && !logo.contains("wsrv.nl")) {
                                    logo = FirebaseHelper.decrypt("") + logo + "&w=300&output=webp";
                                }
                            }
                            metadata.setLogo(logo);
                            metadata.setLogo_h(item.optString("logo_h"));
                            metadata.setPlot(item.optString("plot"));
                            // Series keep year and genre together in a single "yg" value, while
                            // movies below read "year" and "genre" separately.
                            metadata.setYg(item.optString("yg"));
                            metadata.setCast(item.optString("cast"));
                            metadata.setDirector(item.optString("director"));
                            metadata.setSource_logo(item.optString("source_logo"));
                            metadata.setLang(item.optString("language", item.optString("lang")));
                            series.add(metadata);
                        } else {
                            final Movie movie = new Movie();
                            movie.setSource(item.optString("_source_file", item.optString("source")));
                            movie.setOriginal_source(item.optString("original_source"));
                            movie.setId(item.optString("movie_id"));
                            movie.setName(item.optString("name"));
                            String logo = item.optString("logo");
                            if (logo != null && logo.contains("") && !logo.contains("wsrv.nl")) {
                                movie.setLogo(FirebaseHelper.decrypt("") + logo + "&w=300&output=webp");
                            } else {
                                movie.setLogo(logo);
                            }
                            movie.setPlot(item.optString("plot"));
                            movie.setYear(item.optString("year"));
                            // A movie's genre falls back to "yg" when "genre" is missing, so items
                            // shaped like series records still show a genre.
                            movie.setGenre(item.optString("genre", item.optString("yg")));
                            movie.setCast(item.optString("cast"));
                            movie.setDirector(item.optString("director"));
                            movie.setVideo(item.optString("video"));
                            movie.setWv_url(item.optString("wv_url"));
                            movie.setExtn(item.optString("extn"));
                            movie.setSec(item.optString("sec"));
                            movie.setHeaders(item.optString("headers"));
                            movie.setSource_logo(item.optString("source_logo"));
                            movie.setLang(item.optString("language", item.optString("lang")));
                            movies.add(movie);
                        }
                    }
                }
            }
        } catch (final JSONException exception) {
            exception.printStackTrace();
        }
        // Predecrement: with the filter "All" the counter starts at 2, the first answer leaves 1
        // and shows nothing, the second reaches 0 and publishes. With "Movies" or "Series" it
        // starts at 1 and the single answer publishes at once.
        if (--context.pendingRequests == 0) {
            if (context.loadingSpinner != null) {
                context.loadingSpinner.setVisibility(View.GONE);
            }
            // Movies are added before series, so all movie hits come first in the grid whichever
            // request answered first.
            final ArrayList<Object> all = context.searchResults;
            all.addAll(movies);
            all.addAll(series);
            if (context.resultsTitle != null) {
                // The heading quotes the text in queryInput at the moment the results are
                // published, which is not necessarily the query that was sent if the field changed
                // meanwhile.
                context.resultsTitle.setText("Results for \"" + context.queryInput.getText().toString() + "\"");
                context.resultsCount.setText(all.size() + " Results");
            }
            // The empty view is set in both directions because an earlier search may have left it
            // visible.
            if (all.isEmpty()) {
                if (context.emptyView != null) {
                    context.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (context.emptyView != null) {
                    context.emptyView.setVisibility(View.GONE);
                }
            }
            // The whole list was rebuilt rather than edited item by item, so the adapter is told
            // that all of its data changed.
            context.searchAdapter.notifyDataSetChanged();
            // The list jumps to the top at once, and the posted runnable runs afterwards on the UI
            // thread, once the current update has been processed.
            if (context.searchResultsList != null && !all.isEmpty()) {
                context.searchResultsList.scrollToPosition(0);
                context.searchResultsList.post(new ScrollToTopRunnable(context, 1));
            }
        }
    }

    /**
     * Creates a new dialog on every call and stores it in the dialog field, which onPause and
     * onDestroy cancel while it is showing. The button found by cancel_button dismisses the
     * dialog, the one found by reload_button recreates this activity, and the one found by
     * yes_button ends the task.
     */
    public final void showExitDialog() {
        dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background);
        dialog.setView(view);
        Button yesButton = view.findViewById(R.id.cancel_button);
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        Button noButton = view.findViewById(R.id.reload_button);
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                try {
                    // recreate rebuilds this activity, which reruns every onCreate check and
                    // fetches all rows again.
                    MainActivity.this.recreate();
                    dialog.dismiss();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        Button cancelButton = view.findViewById(R.id.yes_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                try {
                    // finishAffinity closes this activity and those below it with the same
                    // affinity, which leaves the app.
                    finishAffinity();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Starts a search for query over the content types allowed by selectedFilter. It raises
     * requestId, clears all three result lists, resets pendingRequests and adds one for each
     * request it sends, so handleSearchResponse knows how many answers to wait for. Success and
     * error callbacks both report through handleSearchResponse with the id captured when sending.
     * A null or empty query returns before anything is cleared, so the old results stay.
     */
    public final void search(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        try {
            // The query is percent-encoded as UTF-8 before it is put in the URL; URLEncoder turns
            // a space into '+', so "hello world" becomes "hello+world".
            final String encoded = URLEncoder.encode(query, "UTF-8");
            // The id is captured in a final local so each callback compares the id of its own
            // search, not whatever the field holds when the answer arrives.
            final int newRequestId = ++requestId;
            if (loadingSpinner != null) {
                loadingSpinner.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            searchResults.clear();
            movieResults.clear();
            seriesResults.clear();
            // Reset before counting this search's requests; each block below adds one just before
            // sending.
            pendingRequests = 0;
            // Each type has its own endpoint path, obtained from FirebaseHelper.decrypt and placed
            // between baseUrl and the encoded query; a further piece and the token from
            // FirebaseHelper.buildToken are appended when the request is sent.
            final String moviesUrl = baseUrl + FirebaseHelper.decrypt("") + encoded;
            final String seriesUrl = baseUrl + FirebaseHelper.decrypt("") + encoded;
            // With "All" both blocks run and the counter ends at 2; with "Movies" or "Series" only
            // one runs and it ends at 1.
            if (selectedFilter.equals("Movies") || selectedFilter.equals("All")) {
                pendingRequests++;
                // Both requests are sent with the same tag, "search_request".
                networkClient.fetchJsonObject(moviesUrl + FirebaseHelper.decrypt("") + FirebaseHelper.buildToken(), "search_request", new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public final void onSuccess(JSONObject response) {
                        handleSearchResponse(MainActivity.this, response, "Movies", newRequestId);
                    }

                    @Override
                    public final void onError(String error) {
                        handleSearchResponse(MainActivity.this, null, "Movies", newRequestId);
                    }
                });
            }
            // A failed series request still reports through handleSearchResponse with a null
            // response, so the counter always reaches 0 once both types have answered one way or
            // the other.
            if (selectedFilter.equals("Series") || selectedFilter.equals("All")) {
                pendingRequests++;
                networkClient.fetchJsonObject(seriesUrl + FirebaseHelper.decrypt("") + FirebaseHelper.buildToken(), "search_request", new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public final void onSuccess(JSONObject response) {
                        handleSearchResponse(MainActivity.this, response, "Series", newRequestId);
                    }

                    @Override
                    public final void onError(String error) {
                        handleSearchResponse(MainActivity.this, null, "Series", newRequestId);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the search tab to its starting state: both inputs emptied, the filter back to "All",
     * the results cleared, the type tiles shown instead of the results, and both tiles drawn grey.
     * It does nothing before onCreate has bound searchInput, and it leaves requestId unchanged, so
     * a reply already in flight for the current id is still accepted.
     */
    public final void clearSearch() {
        if (searchInput != null) {
            searchInput.setText("");
            queryInput.setText("");
            selectedFilter = "All";
            if (filterButton != null) {
                // The label ends with two spaces and a down-pointing triangle after "All".
                filterButton.setText("All  \u25bc");
            }
            if (searchResults != null) {
                searchResults.clear();
            }
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
            if (homePanel != null) {
                homePanel.setVisibility(View.VISIBLE);
            }
            if (searchPanel != null) {
                searchPanel.setVisibility(View.GONE);
            }
            if (moviesFilter != null) {
                moviesFilter.setBackgroundResource(R.drawable.filter_normal);
                if (moviesLabel != null) {
                    // #808080 grey is the look this method gives both tiles, their labels and
                    // icons.
                    moviesLabel.setTextColor(Color.parseColor("#808080"));
                }
                if (moviesIcon != null) {
                    moviesIcon.setColorFilter(Color.parseColor("#808080"));
                }
            }
            if (seriesFilter != null) {
                seriesFilter.setBackgroundResource(R.drawable.filter_normal);
                if (seriesLabel != null) {
                    seriesLabel.setTextColor(Color.parseColor("#808080"));
                }
                if (seriesIcon != null) {
                    seriesIcon.setColorFilter(Color.parseColor("#808080"));
                }
            }
        }
    }

    /**
     * Signs the user out only after the write that sets the logged-in key of users/<phone>/tv to
     * "no" succeeds; if it fails a toast is shown and the user stays signed in here. The phone
     * number is read from default SharedPreferences under "MobileNo" with a fixed fallback, while
     * checkSession reads it from Prefs. Nothing happens when no user is signed in.
     */
    public final void logout() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        if (currentUser != null) {
            DatabaseReference ref = DatabaseHelper.getReference("users", pref.getString("MobileNo", "0123456789"), "tv");
            final String loggedInKey = AppConfig.fbTili;
            DatabaseHelper.updateChild(helper, loggedInKey, ref, "no").addOnSuccessListener(new OnSuccessListener<Void>() {

                @Override
                public final void onSuccess(Void aVoid) {
                    // Sign-out waits for the success callback so the stored flag and the local
                    // sign-in change together; the login screen then replaces the task.
                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            }).addOnFailureListener(new OnFailureListener() {

                @Override
                public final void onFailure(Exception e) {
                    ToastHelper.showInfo(MainActivity.this, "Something went wrong").show();
                }
            });
        }
    }

    /**
     * Runs the entry checks in order and stops at the first that fails: a rooted device opens
     * RootedActivity; a VPN while AppConfig forbids it opens VPNActivity; a failed device check
     * closes the app; AppConfig.detected opens EDActivity. An expired account is then marked
     * inactive and sent to the disabled screen. Only when every check passes are the views bound
     * and the slider and six rows fetched.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int layoutResId = R.layout.activity_home;
        setContentView(layoutResId);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        // The root check comes first; on that branch helper is never created and nothing else is
        // set up.
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceInfoProvider = new DeviceIdProvider();
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(MainActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            helper = new FirebaseHelper(this);
            // The VPN branch returns explicitly, while the other redirects rely on the if/else
            // chain so that no setup code runs after them.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
                return;
            }
            // The id from DeviceIdProvider is checked by DatabaseHelper.verifyDevice together with
            // AppConfig.natValue; a false result closes the app without showing any other screen.
            String s = deviceInfoProvider.getDeviceId(this);
            String macKey = AppConfig.natValue;
            boolean result = DatabaseHelper.verifyDevice(helper, macKey, s);
            if (!result) {
                finishAffinity();
            } else if (AppConfig.detected) {
                Intent intent = new Intent(MainActivity.this, EDActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                // The session watcher starts before androidId is read; see the note inside
                // checkSession's listener.
                currentUser = FirebaseAuth.getInstance().getCurrentUser();
                checkSession();
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                Prefs prefs = Prefs.getInstance(MainActivity.this);
                // The expiry is stored as a decimal string of epoch seconds. Long.parseLong throws
                // NumberFormatException for null or non-numeric text, and nothing here catches it.
                String accountExpiryStr = prefs.getAccountExpiry();
                long accountExpiryStamp = Long.parseLong(accountExpiryStr);
                long accountExpiry = accountExpiryStamp;
                // Milliseconds are divided by 1000 so now is in the same unit as the stored
                // expiry.
                long now = System.currentTimeMillis() / 1000L;

                // An expiry equal to now already counts as expired.
                if (accountExpiry <= now) {
                    // Two writes set the status key to "inactive": the first under
                    // users/<phone>/tv, the second under users/<phone>. Only the second passes its
                    // outcome to DisabledRedirect, for success and failure alike; the first is
                    // given FailureLogger for both.
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                    if (currentUser != null) {
                        DatabaseReference ref = DatabaseHelper.getReference("users", pref.getString("MobileNo", "0123456789"), "tv");
                        final String status = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(helper, status, ref, "inactive").addOnSuccessListener(new FailureLogger()).addOnFailureListener(new FailureLogger());
                    }
                    SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(this);
                    if (currentUser != null) {
                        DatabaseReference ref = DatabaseHelper.getReference("users", pref1.getString("MobileNo", "0123456789"));
                        final String modelnode = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(helper, modelnode, ref, "inactive").addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                    } else {
                        Intent intent = new Intent(this, DisabledActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                } else {
                    AdLoader.load();
                    navigationLayout = findViewById(R.id.main_nav_layout);
                    navigationCursor = findViewById(R.id.main_nav_cursor);
                    homeTab = findViewById(R.id.home_layout);
                    moviesTab = findViewById(R.id.movies_layout);
                    seriesTab = findViewById(R.id.series_layout);
                    liveTvTab = findViewById(R.id.live_layout);
                    accountTab = findViewById(R.id.account_layout);
                    searchTab = findViewById(R.id.search_layout);
                    homePanel = findViewById(R.id.search_home);
                    searchPanel = findViewById(R.id.search_results_layout);
                    searchInput = findViewById(R.id.home_search_input);
                    queryInput = findViewById(R.id.home_search_query);
                    moviesFilter = findViewById(R.id.content_movies);
                    seriesFilter = findViewById(R.id.content_series);
                    moviesLabel = findViewById(R.id.title_movies);
                    seriesLabel = findViewById(R.id.title_series);
                    moviesIcon = findViewById(R.id.icon_movies);
                    seriesIcon = findViewById(R.id.icon_series);
                    filterButton = findViewById(R.id.content_filter);
                    resultsTitle = findViewById(R.id.search_results_title);
                    resultsCount = findViewById(R.id.search_results_count);
                    searchResultsList = findViewById(R.id.search_results_list);
                    loadingSpinner = findViewById(R.id.search_spinner);
                    emptyView = findViewById(R.id.search_empty);
                    // Search grid column count comes from FirebaseHelper.getColumnCount given
                    // 150.0F.
                    int columnCount = FirebaseHelper.getColumnCount(this, 150.0F);
                    searchLayoutManager = new PreCachingGridLayoutManager(columnCount);

                    // Smooth snap
                    searchLayoutManager.smoothScrollerBuilder.snapType = SnapType.CENTER;
                    // Snapping centres the target cell and takes 200 ms, slowing down towards the
                    // end.
                    searchLayoutManager.smoothScrollerBuilder.scrollDuration = 200;
                    searchLayoutManager.smoothScrollerBuilder.interpolator = new DecelerateInterpolator();
                    searchLayoutManager.extraSpace = 300;

                    searchResultsList.setLayoutManager(searchLayoutManager);
                    // Declares that the grid's own size does not depend on its items, so replacing
                    // the results does not re-measure the parent layout.
                    searchResultsList.setHasFixedSize(true);
                    searchResultsList.setNestedScrollingEnabled(false);
                    searchAdapter = new SearchResultAdapter(searchResults);
                    searchResultsList.setAdapter(searchAdapter);
                    // Each type tile gets one object as both its click and focus listener, and the
                    // 0 or 1 passed with it tells the listeners which tile they belong to: 0 for
                    // Movies, 1 for Series.
                    ClickHandler clickHandler = new ClickHandler(MainActivity.this, 3);
                    moviesFilter.setOnClickListener(new SourceToggleListener(MainActivity.this, clickHandler, 0));
                    moviesFilter.setOnFocusChangeListener(new FocusToggleListener(MainActivity.this, clickHandler, 0));
                    MainButtonListener onseries = new MainButtonListener(MainActivity.this, 1);
                    seriesFilter.setOnClickListener(new SourceToggleListener(MainActivity.this, onseries, 1));
                    seriesFilter.setOnFocusChangeListener(new FocusToggleListener(MainActivity.this, onseries, 1));
                    searchInput.setOnFocusChangeListener(new SearchFocusListener(MainActivity.this, 1));
                    queryInput.setOnFocusChangeListener(new QueryFocusListener(MainActivity.this, 1));
                    filterButton.setOnFocusChangeListener(new FocusChangeListener(MainActivity.this, 1));
                    // One editor-action listener serves both text fields, so pressing the keyboard
                    // action in either is handled the same way.
                    EditorActionListener editorListener = new EditorActionListener(MainActivity.this);
                    searchInput.setOnEditorActionListener(editorListener);

                    queryInput.setOnEditorActionListener(editorListener);
                    filterButton.setOnClickListener(new MainButtonListener(MainActivity.this, 0));
                    // baseUrl must be set before any URL below is built, since every row request
                    // and every search starts from it.
                    String sValue = Prefs.getInstance(MainActivity.this).getSValue();
                    baseUrl = sValue;
                    configKey = Prefs.getInstance(this).getIn();
                    helper = new FirebaseHelper(this);
                    new NavigationLinearLayout(this, null);

                    row1List = findViewById(R.id.row1_recycler);
                    row2List = findViewById(R.id.series_row);
                    row3List = findViewById(R.id.live_row);
                    row4List = findViewById(R.id.movies_recycler);
                    row5List = findViewById(R.id.series_recycler);
                    row6List = findViewById(R.id.live_recycler);
                    // Firebase is initialised here and the current user is read again afterwards,
                    // replacing the value read before the session check.
                    FirebaseApp.initializeApp(this);
                    currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    statusLabel = findViewById(R.id.profile_status);
                    expiryLabel = findViewById(R.id.profile_validity);
                    footerLabel = findViewById(R.id.account_footer);
                    TextView versionLabel = findViewById(R.id.version_label);
                    versionLabel.setText("V" + AppConfig.versionCode);

                    logoutButton = findViewById(R.id.logout_button);
                    // The click listener is attached each time the button gains focus, and
                    // focusedView records it so ENTER from dispatchKeyEvent clicks it. A click
                    // logs out only when a user is signed in.
                    logoutButton.setFocusableInTouchMode(true);
                    logoutButton.setFocusable(true);
                    logoutButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                                focusedView = view;
                                logoutButton.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public final void onClick(View v) {
                                        try {
                                            if (currentUser != null) {
                                                logout();
                                            }
                                        } catch (IndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    // Same pattern as the logout button; a click recreates the activity, which
                    // repeats all checks and fetches.
                    retryButton = findViewById(R.id.refresh_button);
                    retryButton.setFocusableInTouchMode(true);
                    retryButton.setFocusable(true);
                    retryButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                focusedView = v;
                                retryButton.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public final void onClick(View v) {
                                        try {
                                            recreate();
                                        } catch (IndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    // This field is bound to the preferred_language view and uses
                    // LanguageFocusListener, so its behaviour comes from that listener rather than
                    // from a click set here.
                    exitButton = findViewById(R.id.preferred_language);
                    exitButton.setFocusableInTouchMode(true);
                    exitButton.setFocusable(true);
                    exitButton.setOnFocusChangeListener(new LanguageFocusListener(MainActivity.this));

                    networkClient = new VolleyRequester(this);
                    daysLeftContainer = findViewById(R.id.notice_layout);
                    daysLeftText = findViewById(R.id.notice_text);
                    // Remaining seconds choose the notice: up to 86400 shows the one-day text, up
                    // to 172800 the two-day text, up to 259200 the three-day text; more leaves the
                    // container as laid out. Example: expiry 100000 s after now fails the first
                    // test and shows the two-day text. Both values are narrowed to int before the
                    // subtraction.
                    int accountExpiryInt = (int) accountExpiry;
                    int nowInt = (int) now;
                    int secondsRemaining = accountExpiryInt - nowInt;
                    if (secondsRemaining <= 86400) {
                        daysLeftContainer.setVisibility(View.VISIBLE);
                        daysLeftText.setText(R.string.days_left_1);
                    } else if (secondsRemaining <= 172800) {
                        daysLeftContainer.setVisibility(View.VISIBLE);
                        daysLeftText.setText(R.string.days_left_2);
                    } else if (secondsRemaining <= 259200) {
                        daysLeftContainer.setVisibility(View.VISIBLE);
                        daysLeftText.setText(R.string.days_left_3);
                    }
                    // listUrl is the base path for the slider request, built from baseUrl with a
                    // decrypted segment by DatabaseHelper.buildPath.
                    listUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(baseUrl));
                    bannerShimmer = findViewById(R.id.shimmer_view_banner);
                    bannerShimmer.setVisibility(View.VISIBLE);
                    // The list and adapter are created only when missing, so the slider adapter is
                    // set and configured once per activity instance.
                    if (sliderItems == null) {
                        sliderItems = new ArrayList();
                    }

                    slider = findViewById(R.id.banner_slider);
                    if (sliderAdapter == null) {
                        sliderAdapter = new BannerAdapter(sliderItems);
                        slider.setSliderAdapter(sliderAdapter);
                        slider.setIndicatorAnimation(IndicatorAnimation.WORM);
                        slider.setSliderTransformAnimation(SliderTransform.FADETRANSFORMATION);
                        // The slider auto-cycles every 2 s with a worm indicator and a fade
                        // transition. dispatchKeyEvent turns cycling off while a slide holds focus
                        // and back on when focus leaves the slider.
                        slider.setAutoCycleDirection(0);
                        slider.setIndicatorSelectedColor(Color.WHITE);
                        slider.setIndicatorUnselectedColor(Color.GRAY);
                        slider.setScrollTimeInSec(2);
                        slider.setAutoCycle(true);
                        slider.f();
                    }
                    // The slider URL extends listUrl with a decrypted path and is signed by
                    // buildSignedUrl; MainSourceCallback receives the JSON array together with
                    // this activity.
                    StringBuilder sliderUrl = DatabaseHelper.newBuilder(listUrl);
                    DatabaseHelper.appendDecrypted(helper, "", sliderUrl);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, sliderUrl), new MainSourceCallback(this));
                    // Every row follows the same order: start its shimmer placeholder, create its
                    // list and adapter, attach the layout manager and adapter, then send the
                    // request, so the adapter is already in place when the callback runs.
                    row1Shimmer = findViewById(R.id.shimmer_movie_row);
                    row1Shimmer.o0();
                    firstRowItems = new ArrayList();
                    row1Adapter = new SeriesRowAdapter(firstRowItems);
                    row1Layout = new PreCachingLinearLayoutManager(0);
                    row1Layout.extraSpace = 3000;
                    // Focus stays on the current card across layout passes, and up to 20
                    // off-screen item views are kept ready for reuse without rebinding.
                    row1List.setPreserveFocusAfterLayout(true);
                    row1List.setItemViewCacheSize(20);
                    row1List.setLayoutManager(row1Layout);
                    row1List.setAdapter(row1Adapter);
                    StringBuilder row1Url = new StringBuilder();
                    row1Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row1Url);
                    DatabaseHelper.appendDecrypted(helper, "", row1Url);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, row1Url), new MainItemsCallback2(this));
                    row2Shimmer = findViewById(R.id.shimmer_series_row);
                    row2Shimmer.o0();
                    secondRowItems = new ArrayList();
                    row2Adapter = new FeaturedAdapter(secondRowItems);
                    row2Layout = new PreCachingLinearLayoutManager(0);
                    row2Layout.extraSpace = 3000;
                    row2List.setPreserveFocusAfterLayout(true);
                    row2List.setItemViewCacheSize(20);
                    row2List.setLayoutManager(row2Layout);
                    row2List.setAdapter(row2Adapter);
                    StringBuilder row2Url = new StringBuilder();
                    row2Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row2Url);
                    DatabaseHelper.appendDecrypted(helper, "", row2Url);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, row2Url), new MainSourceCallback2(this));
                    row3Shimmer = findViewById(R.id.shimmer_live_row);
                    row3Shimmer.o0();
                    thirdRowItems = new ArrayList();
                    row3Adapter = new ChannelListAdapter(thirdRowItems);
                    row3Layout = new PreCachingLinearLayoutManager(0);
                    row3Layout.extraSpace = 3000;
                    row3List.setPreserveFocusAfterLayout(true);
                    row3List.setItemViewCacheSize(20);
                    row3List.setLayoutManager(row3Layout);
                    row3List.setAdapter(row3Adapter);
                    StringBuilder row3Url = new StringBuilder();
                    row3Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row3Url);
                    DatabaseHelper.appendDecrypted(helper, "", row3Url);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, row3Url), new MainItemsCallback(this));
                    // The menu starts with focus and the home tab active, so the first DOWN goes
                    // to the slider.
                    navigationLayout.setNavigationCursorView(navigationCursor);
                    navigationLayout.requestFocus();
                    inNavigation = true;
                    inSlider = true;

                    // Five columns: vertical D-pad moves in this grid and in rows 5 and 6 add or
                    // subtract 5 from the cursor index.
                    row4Layout = new PreCachingGridLayoutManager(5);
                    row4Layout.extraSpace = 3000;
                    row4List.setPreserveFocusAfterLayout(true);
                    row4List.setItemViewCacheSize(20);
                    row4Shimmer = findViewById(R.id.shimmer_tab_movies);
                    row4Shimmer.o0();
                    fourthRowItems = new ArrayList();
                    row4Adapter = new MovieRowAdapter(fourthRowItems);
                    row4List.setLayoutManager(row4Layout);
                    row4List.setAdapter(row4Adapter);
                    StringBuilder row4Url = new StringBuilder();
                    row4Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row4Url);
                    DatabaseHelper.appendDecrypted(helper, "", row4Url);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, row4Url), new MainMenuSectionLoader(this));
                    row5Layout = new PreCachingGridLayoutManager(5);
                    row5Layout.extraSpace = 3000;
                    row5List.setPreserveFocusAfterLayout(true);
                    row5List.setItemViewCacheSize(20);
                    row5Shimmer = findViewById(R.id.shimmer_tab_series);
                    row5Shimmer.o0();
                    fifthRowItems = new ArrayList();
                    row5Adapter = new TrendingAdapter(fifthRowItems);
                    row5List.setLayoutManager(row5Layout);
                    row5List.setAdapter(row5Adapter);
                    StringBuilder row5Url = new StringBuilder();
                    row5Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row5Url);
                    DatabaseHelper.appendDecrypted(helper, "", row5Url);
                    networkClient.fetchJsonArray(DatabaseHelper.buildSignedUrl(helper, row5Url), new MainSectionLoader(this));

                    row6Layout = new PreCachingGridLayoutManager(5);
                    row6Layout.extraSpace = 3000;
                    row6List.setPreserveFocusAfterLayout(true);
                    row6List.setItemViewCacheSize(20);
                    row6Shimmer = findViewById(R.id.shimmer_tab_live);
                    row6Shimmer.o0();
                    sixthRowItems = new ArrayList();

                    row6Adapter = new ChannelAdapter(sixthRowItems);
                    row6List.setLayoutManager(row6Layout);
                    row6List.setAdapter(row6Adapter);
                    StringBuilder row6Url = new StringBuilder();
                    row6Url.append(baseUrl);
                    DatabaseHelper.appendDecrypted(helper, "", row6Url);
                    DatabaseHelper.appendDecrypted(helper, "", row6Url);

                    // Row 6's URL has the token appended directly instead of going through
                    // buildSignedUrl like the other rows.
                    networkClient.fetchJsonArray(row6Url.append(FirebaseHelper.buildToken()).toString(), new MainActivityItemsCallback(this));
                    // The account watcher is added only for a signed-in user, and UserCallback
                    // receives this activity.
                    if (currentUser != null) {
                        String mobileno = Prefs.getInstance(MainActivity.this).getLogPhone();
                        accountRef = DatabaseHelper.getReference("users", mobileno);
                        accountListener = accountRef.addValueEventListener(new UserCallback(this));
                    }
                    // The menu entries are given in the order that navIndex 0 to 5 refers to.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("Home");
                    list.add("Movies");
                    list.add("Series");
                    list.add("LiveTV");
                    list.add("Search");
                    list.add("Account");
                    navigationLayout.setDataList(list);
                }
            }
        }
    }

    /**
     * Cancels a showing exit dialog and detaches the session listener. sessionRef is set to null
     * so the next checkSession, run from onResume, does not try to remove the listener again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        final Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.cancel();
        }
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    /**
     * Cancels a showing dialog, detaches the account listener added in onCreate, and stops the
     * request queue the row 6 adapter creates when needed; an adapter whose queue was never
     * created is skipped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.cancel();
        }
        if (accountRef != null) {
            accountRef.removeEventListener(accountListener);
        }
        if (row6Adapter != null && row6Adapter.queue != null) {
            row6Adapter.queue.stop();
        }
    }

    /**
     * Repeats the VPN check each time the screen returns to the foreground, then re-adds the
     * session watcher that onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            helper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        checkSession();
    }

    /**
     * Reloads the signed-in user's data, or opens the login screen and closes the task when there
     * is none; observeUserSetting is called afterwards in both cases.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        helper.observeUserSetting();
    }

    // D-pad navigation between the menu bar, the slider and the content rows.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up events go to the default handling, so each
        // press acts once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        // In the search panel below the menu, UP returns to the menu only from the two type tiles,
        // the query field or the filter button; from any other view, such as a result card, UP and
        // the other arrows use the default focus search.
        if (inSearchPanel && !inNavigation) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                View view = focusedView;
                if (view != moviesFilter && view != seriesFilter && view != queryInput && view != filterButton) {
                    return super.dispatchKeyEvent(event);
                }
                navigationLayout.requestFocus();
                inNavigation = true;
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return super.dispatchKeyEvent(event);
            }
        }
        // BACK never leaves directly; from any section it opens the exit dialog and the key is
        // consumed.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        // ENTER skips the switch and goes straight to the click handling at the end, as
        // DPAD_CENTER does through its break.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                // UP moves upward: slider to menu, row 1 to slider, row 2 to row 1, row 3 to row
                // 2; in a grid row it moves up one line or, from the top line, to the menu; in the
                // account panel it resets the buttons and returns to the menu.
                case KeyEvent.KEYCODE_DPAD_UP: {
                    // From the slider, auto-cycling restarts on page 0 and the menu takes focus;
                    // inSlider stays true so the home tab is still the active content.
                    if (inSlider) {
                        slider.setAutoCycle(true);
                        slider.f();
                        slider.setCurrentPagePosition(0);
                        slider.clearFocus();
                        navigationLayout.requestFocus();
                        inSlider = true;
                    } else {
                        // From row 1 the slider stops cycling, shows page 0 and focuses its first
                        // slide's view when that slide has been bound.
                        if (inRow1) {
                            row1List.j0(0);
                            slider.setAutoCycle(false);
                            slider.g();
                            slider.setCurrentPagePosition(0);
                            if (sliderAdapter != null && sliderAdapter.bannerHolders != null) {
                                BannerHolder holder = sliderAdapter.bannerHolders.get(0);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                            inSlider = true;
                            inRow2 = false;
                            inRow3 = false;
                            inRow1 = false;
                            return true;
                        }
                        // Moving to another row resets that row's cursor to 0, so focus lands on
                        // its first card rather than the last card visited.
                        if (inRow2) {
                            row2List.j0(0);
                            row1Index = 0;
                            row1Layout.smoothScrollToPosition(row1List, null, 0);
                            // A position that has never been bound has no holder in the map; focus
                            // then stays where it was, but the flags still change.
                            if (row1Adapter != null && row1Adapter.seriesHolders != null) {
                                SeriesRowHolder holder = row1Adapter.seriesHolders.get(row1Index);
                                if (holder != null) {
                                    holder.card.requestFocus();
                                }
                            }
                            inSlider = false;
                            inRow2 = false;
                            inRow3 = false;
                            inRow1 = true;
                            slider.setAutoCycle(true);
                            slider.f();
                            // DOWN from row 1 hides the slider, so it is shown again when row 1 is
                            // re-entered from below.
                            slider.setVisibility(View.VISIBLE);
                            return true;
                        }
                        if (inRow3) {
                            row3List.j0(0);
                            row2Index = 0;
                            row2Layout.smoothScrollToPosition(row2List, null, 0);
                            if (row2Adapter != null && row2Adapter.itemHolders != null) {
                                FeaturedHolder holder = row2Adapter.itemHolders.get(row2Index);
                                if (holder != null) {
                                    holder.card.requestFocus();
                                }
                            }
                            inSlider = false;
                            inRow3 = false;
                            inRow1 = false;
                            inRow2 = true;
                            return true;
                        }
                        // Grid UP with 5 columns, traced: index 7 gives 2 and focuses it; 12 gives
                        // 7; 5 skips the subtraction and then maps to 0; 10 maps to 5; 3 gives −2,
                        // is clamped to 0 and means the top line was left, so the menu takes
                        // focus.
                        if (inRow4) {
                            if (row4Index != 5 && row4Index != 10) {
                                row4Index = row4Index - 5;
                            }
                            if (row4Index < 0) {
                                row4Index = 0;
                            }
                            if (row4Index != 0) {
                                if (row4Index == 5) {
                                    row4Index = 0;
                                } else if (row4Index == 10) {
                                    row4Index = 5;
                                }
                                row4Layout.smoothScrollToPosition(row4List, null, row4Index);
                                if (row4Adapter == null || row4Adapter.movieHolders == null) {
                                    return true;
                                }
                                MovieRowHolder holder = row4Adapter.movieHolders.get(row4Index);
                                if (holder == null) {
                                    return true;
                                }
                                holder.card.requestFocus();
                                return true;
                            }
                            // Top line left: the menu takes focus, the edge flag is cleared so the
                            // next DOWN enters at item 0 again, and inRow4 stays true so the
                            // Movies tab remains the active content.
                            navigationLayout.requestFocus();
                            row4Edge = false;
                            inRow4 = true;
                            inRow5 = false;
                            inRow6 = false;
                        } else if (!inRow5) {
                            if (!inRow6) {
                                if (inSearchPanel && !inNavigation) {
                                    return super.dispatchKeyEvent(event);
                                }
                                // UP from the account panel paints the three buttons black, clears
                                // their focus, returns focus to the menu and clears
                                // accountHighlighted so the next DOWN highlights the logout button
                                // again.
                                if (inAccountPanel) {
                                    logoutButton.setBackgroundColor(Color.parseColor("#000000"));
                                    logoutButton.clearFocus();
                                    retryButton.setBackgroundColor(Color.parseColor("#000000"));
                                    retryButton.clearFocus();
                                    exitButton.setBackgroundColor(Color.parseColor("#000000"));
                                    exitButton.clearFocus();
                                    navigationLayout.requestFocus();
                                    row6Edge = false;
                                    inRow4 = false;
                                    inRow5 = false;
                                    inRow6 = false;
                                    inAccountPanel = true;
                                    inSlider = false;
                                    inRow2 = false;
                                    inRow3 = false;
                                    inRow1 = false;
                                    inNavigation = true;
                                    accountHighlighted = false;
                                }
                                // Sections with no upward target consume UP without any change.
                                return true;
                            }
                            // Same grid logic as row 4, applied to the LiveTV grid; for example
                            // index 10 moves to 5 and index 4 returns to the menu.
                            if (row6Index != 5 && row6Index != 10) {
                                row6Index = row6Index - 5;
                            }
                            if (row6Index < 0) {
                                row6Index = 0;
                            }
                            if (row6Index != 0) {
                                if (row6Index == 5) {
                                    row6Index = 0;
                                } else if (row6Index == 10) {
                                    row6Index = 5;
                                }
                                row6Layout.smoothScrollToPosition(row6List, null, row6Index);
                                if (row6Adapter == null || row6Adapter.viewHolders == null) {
                                    return true;
                                }
                                ChannelHolder holder = row6Adapter.viewHolders.get(row6Index);
                                if (holder == null) {
                                    return true;
                                }
                                holder.card.requestFocus();
                                return true;
                            }
                            navigationLayout.requestFocus();
                            row6Edge = false;
                            inRow4 = false;
                            inRow5 = false;
                            inRow6 = true;
                        } else {
                            // Same grid logic as row 4, applied to the Series grid.
                            if (row5Index != 5 && row5Index != 10) {
                                row5Index = row5Index - 5;
                            }
                            if (row5Index < 0) {
                                row5Index = 0;
                            }
                            if (row5Index != 0) {
                                if (row5Index == 5) {
                                    row5Index = 0;
                                } else if (row5Index == 10) {
                                    row5Index = 5;
                                }
                                row5Layout.smoothScrollToPosition(row5List, null, row5Index);
                                if (row5Adapter == null || row5Adapter.trendingHolders == null) {
                                    return true;
                                }
                                TrendingHolder holder = row5Adapter.trendingHolders.get(row5Index);
                                if (holder == null) {
                                    return true;
                                }
                                holder.card.requestFocus();
                                return true;
                            }
                            navigationLayout.requestFocus();
                            row5Edge = false;
                            inRow4 = false;
                            inRow5 = true;
                            inRow6 = false;
                        }
                        // Reached after a grid row has returned focus to the menu: the account and
                        // slider flags are cleared so only the grid's own flag stays set.
                        inAccountPanel = false;
                        inSlider = false;
                    }
                    // Shared tail for the slider and grid cases: rows 1–3 are cleared and the menu
                    // is marked as holding focus.
                    inRow2 = false;
                    inRow3 = false;
                    inRow1 = false;
                    inNavigation = true;
                    return true;
                }
                // DOWN moves downward: menu to slider (or to the search tiles or query field),
                // slider to row 1, row 1 to row 2, row 2 to row 3, one line down in rows 4–6, and
                // from the menu onto the logout button in the account panel.
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    boolean navigating = inNavigation;
                    View view;
                    if (!navigating || !inSearchPanel) {
                        if (inSearchPanel && !navigating) {
                            return super.dispatchKeyEvent(event);
                        }
                        // From the menu on the home tab DOWN focuses the first slide and stops
                        // cycling. With sliderCount 0 this test fails, the next one sees inSlider,
                        // and focus goes straight to row 1.
                        if (navigating && inSlider && sliderCount > 0) {
                            slider.setCurrentPagePosition(0);
                            if (sliderAdapter != null && sliderAdapter.bannerHolders != null) {
                                BannerHolder holder = sliderAdapter.bannerHolders.get(0);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                            slider.setAutoCycle(false);
                            slider.g();
                            inSlider = true;
                            inRow2 = false;
                            inRow3 = false;
                            inRow1 = false;
                        } else {
                            // Leaving the slider restarts cycling on page 0 and focuses the first
                            // card of row 1.
                            if (inSlider) {
                                slider.setAutoCycle(true);
                                slider.f();
                                slider.setCurrentPagePosition(0);
                                slider.clearFocus();
                                row1Index = 0;
                                row1Layout.smoothScrollToPosition(row1List, null, 0);
                                if (row1Adapter != null && row1Adapter.seriesHolders != null) {
                                    SeriesRowHolder holder = row1Adapter.seriesHolders.get(row1Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inSlider = false;
                                inRow1 = true;
                                inRow2 = false;
                                inRow3 = false;
                                inNavigation = false;
                                return true;
                            }
                            // Row 1 to row 2: the slider stops and is hidden, and row 2's first
                            // card takes focus.
                            if (inRow1) {
                                row1List.j0(0);
                                row2Index = 0;
                                row2Layout.smoothScrollToPosition(row2List, null, 0);
                                if (row2Adapter != null && row2Adapter.itemHolders != null) {
                                    FeaturedHolder holder = row2Adapter.itemHolders.get(row2Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = true;
                                inRow3 = false;
                                slider.setAutoCycle(false);
                                slider.g();
                                slider.clearFocus();
                                slider.setVisibility(View.GONE);
                                return true;
                            }
                            if (inRow2) {
                                row2List.j0(0);
                                row3Index = 0;
                                row3Layout.smoothScrollToPosition(row3List, null, 0);
                                if (row3Adapter != null && row3Adapter.channelHolders != null) {
                                    ChannelListHolder holder = row3Adapter.channelHolders.get(row3Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = true;
                                return true;
                            }
                            // Grid DOWN, traced with row4Count 12: entering from the menu at index
                            // 0, the first press only sets row4Edge and focuses item 0; later
                            // presses go to 5, 10, then 15 clamped to 11, the last item. A grid
                            // whose count is 0 is skipped.
                            if (inRow4 && row4Count > 0) {
                                if (row4Index == 0 && !row4Edge) {
                                    row4Edge = true;
                                } else {
                                    row4Index = row4Index + 5;
                                }
                                if (row4Index > row4Count - 1) {
                                    row4Index = row4Count - 1;
                                }
                                row4Layout.smoothScrollToPosition(row4List, null, row4Index);
                                if (row4Adapter != null && row4Adapter.movieHolders != null) {
                                    MovieRowHolder holder = row4Adapter.movieHolders.get(row4Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inRow4 = true;
                                inRow5 = false;
                                inRow6 = false;
                            } else if (inRow5 && row5Count > 0) {
                                if (row5Index == 0 && !row5Edge) {
                                    row5Edge = true;
                                } else {
                                    row5Index = row5Index + 5;
                                }
                                if (row5Index > row5Count - 1) {
                                    row5Index = row5Count - 1;
                                }
                                row5Layout.smoothScrollToPosition(row5List, null, row5Index);
                                if (row5Adapter != null && row5Adapter.trendingHolders != null) {
                                    TrendingHolder holder = row5Adapter.trendingHolders.get(row5Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inRow4 = false;
                                inRow5 = true;
                                inRow6 = false;
                            } else if (inRow6 && row6Count > 0) {
                                if (row6Index == 0 && !row6Edge) {
                                    row6Edge = true;
                                } else {
                                    row6Index = row6Index + 5;
                                }
                                if (row6Index > row6Count - 1) {
                                    row6Index = row6Count - 1;
                                }
                                row6Layout.smoothScrollToPosition(row6List, null, row6Index);
                                if (row6Adapter != null && row6Adapter.viewHolders != null) {
                                    ChannelHolder holder = row6Adapter.viewHolders.get(row6Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inRow4 = false;
                                inRow5 = false;
                                inRow6 = true;
                            } else {
                                // First DOWN in the account panel leaves the menu, marks the panel
                                // as highlighted and paints the logout button royal blue (#4169E1)
                                // before focusing it.
                                if (inAccountPanel && !accountHighlighted) {
                                    inNavigation = false;
                                    accountHighlighted = true;
                                    retryButton.setFocusable(true);
                                    exitButton.setFocusable(true);
                                    logoutButton.setFocusable(true);
                                    logoutButton.setBackgroundColor(Color.parseColor("#4169E1"));
                                    view = logoutButton;
                                    view.requestFocus();
                                    return true;
                                }
                                // Any other case, including further DOWN presses in the account
                                // panel, is consumed without effect.
                                return true;
                            }
                            // Shared tail for the grid cases: home and account flags are cleared,
                            // and the menu no longer holds focus.
                            inAccountPanel = false;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                        }
                        inNavigation = false;
                        return true;
                    }
                    // From the menu on the search tab, DOWN lands on the Movies tile while the
                    // tiles are showing and on the query field while results are showing.
                    inNavigation = false;
                    navigationLayout.clearFocus();
                    if (homePanel.getVisibility() == View.VISIBLE) {
                        view = moviesFilter;
                    } else {
                        view = queryInput;
                    }
                    if (view == null) {
                        return true;
                    }
                    view.requestFocus();
                    return true;
                }
                // With the menu focused, LEFT lowers navIndex by one, never below 0, passes the
                // key to the menu layout and shows the matching tab, hiding the tab to its right
                // and the search tab. Below the menu it moves backwards inside the current
                // section.
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (inNavigation) {
                        if (navIndex > 0) {
                            navIndex = navIndex - 1;
                        }
                        // navIndex is updated first and then the same key code is forwarded to the
                        // menu layout, so the two move together.
                        navigationLayout.handleKey(event.getKeyCode());
                        navigationLayout.requestFocus();
                        View view;
                        // Each case sets the flags for its tab: Home restores the slider state and
                        // restarts cycling, Movies, Series and LiveTV select grid rows 4, 5 and 6,
                        // Search sets inSearchPanel after clearSearch, and Account sets
                        // inAccountPanel.
                        if (navIndex == 0) {
                            slider.setAutoCycle(true);
                            slider.f();
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            inRow4 = false;
                            inRow5 = false;
                            inRow6 = false;
                            inSearchPanel = false;
                            inAccountPanel = false;
                            inSlider = true;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            moviesTab.setVisibility(View.GONE);
                            searchTab.setVisibility(View.GONE);
                            view = homeTab;
                        } else if (navIndex == 1) {
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            inRow4 = true;
                            inRow5 = false;
                            inRow6 = false;
                            inSearchPanel = false;
                            inAccountPanel = false;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            seriesTab.setVisibility(View.GONE);
                            searchTab.setVisibility(View.GONE);
                            view = moviesTab;
                        } else if (navIndex == 2) {
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            inRow4 = false;
                            inRow5 = true;
                            inRow6 = false;
                            inSearchPanel = false;
                            inAccountPanel = false;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            liveTvTab.setVisibility(View.GONE);
                            searchTab.setVisibility(View.GONE);
                            view = seriesTab;
                        } else if (navIndex == 3) {
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            inRow4 = false;
                            inRow5 = false;
                            inRow6 = true;
                            inSearchPanel = false;
                            inAccountPanel = false;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            searchTab.setVisibility(View.GONE);
                            view = liveTvTab;
                        } else if (navIndex == 4) {
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            // clearSearch runs each time the search tab is reached from the menu,
                            // so a previous query and its results are not shown again.
                            clearSearch();
                            inRow4 = false;
                            inRow5 = false;
                            inRow6 = false;
                            inSearchPanel = true;
                            inAccountPanel = false;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            accountTab.setVisibility(View.GONE);
                            view = searchTab;
                        } else {
                            if (navIndex != 5) {
                                return true;
                            }
                            navigationLayout.clearFocus();
                            navigationLayout.requestFocus();
                            inRow4 = false;
                            inRow5 = false;
                            inRow6 = false;
                            inSearchPanel = false;
                            inAccountPanel = true;
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = false;
                            inRow3 = false;
                            searchTab.setVisibility(View.GONE);
                            view = accountTab;
                        }
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // Slider LEFT with wrap-around, traced with 4 slides: page 0 − 1 = −1
                        // wraps to 3. With no slides the page stays 0. Cycling stops while the
                        // user steps by hand.
                        if (inSlider) {
                            slider.setAutoCycle(false);
                            slider.g();
                            int page = slider.getCurrentPagePosition() - 1;
                            if (page < 0) {
                                if (sliderCount > 0) {
                                    page = sliderCount - 1;
                                } else {
                                    page = 0;
                                }
                            }
                            slider.setCurrentPagePosition(page);
                            if (sliderAdapter != null & sliderAdapter.bannerHolders != null) {
                                BannerHolder holder = sliderAdapter.bannerHolders.get(page);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                            inSlider = true;
                            inRow1 = false;
                            inRow2 = false;
                        } else if (!inRow1) {
                            if (!inRow2) {
                                if (inRow3) {
                                    // Predecrement then clamp: from index 0 it stays 0, and from 1
                                    // it also gives 0; the same holds for the other rows.
                                    if (--row3Index <= 0) {
                                        row3Index = 0;
                                    }
                                    row3Layout.smoothScrollToPosition(row3List, null, row3Index);
                                    if (row3Adapter != null && row3Adapter.channelHolders != null) {
                                        ChannelListHolder holder = row3Adapter.channelHolders.get(row3Index);
                                        if (holder != null) {
                                            holder.card.requestFocus();
                                        }
                                    }
                                    inSlider = false;
                                    inRow1 = false;
                                    inRow2 = false;
                                    inRow3 = true;
                                    return true;
                                }
                                View target;
                                if (inRow4) {
                                    if (--row4Index <= 0) {
                                        row4Index = 0;
                                    }
                                    row4Layout.smoothScrollToPosition(row4List, null, row4Index);
                                    if (row4Adapter == null || row4Adapter.movieHolders == null) {
                                        return true;
                                    }
                                    MovieRowHolder holder = row4Adapter.movieHolders.get(row4Index);
                                    if (holder == null) {
                                        return true;
                                    }
                                    target = holder.card;
                                } else if (inRow5) {
                                    if (--row5Index <= 0) {
                                        row5Index = 0;
                                    }
                                    row5Layout.smoothScrollToPosition(row5List, null, row5Index);
                                    if (row5Adapter == null || row5Adapter.trendingHolders == null) {
                                        return true;
                                    }
                                    TrendingHolder holder = row5Adapter.trendingHolders.get(row5Index);
                                    if (holder == null) {
                                        return true;
                                    }
                                    target = holder.card;
                                } else if (inRow6) {
                                    if (--row6Index <= 0) {
                                        row6Index = 0;
                                    }
                                    row6Layout.smoothScrollToPosition(row6List, null, row6Index);
                                    if (row6Adapter == null || row6Adapter.viewHolders == null) {
                                        return true;
                                    }
                                    ChannelHolder holder = row6Adapter.viewHolders.get(row6Index);
                                    if (holder == null) {
                                        return true;
                                    }
                                    target = holder.card;
                                } else if (inAccountPanel && retryButton.hasFocus()) {
                                    retryButton.setBackgroundColor(Color.parseColor("#000000"));
                                    logoutButton.setBackgroundColor(Color.parseColor("#4169E1"));
                                    target = logoutButton;
                                } else {
                                    if (!inAccountPanel || !exitButton.hasFocus()) {
                                        return true;
                                    }
                                    exitButton.setBackgroundColor(Color.parseColor("#000000"));
                                    retryButton.setBackgroundColor(Color.parseColor("#4169E1"));
                                    target = retryButton;
                                }
                                target.requestFocus();
                                return true;
                            }
                            if (--row2Index <= 0) {
                                row2Index = 0;
                            }
                            row2Layout.smoothScrollToPosition(row2List, null, row2Index);
                            if (row2Adapter != null && row2Adapter.itemHolders != null) {
                                FeaturedHolder holder = row2Adapter.itemHolders.get(row2Index);
                                if (holder != null) {
                                    holder.card.requestFocus();
                                }
                            }
                            inSlider = false;
                            inRow1 = false;
                            inRow2 = true;
                        } else {
                            if (--row1Index <= 0) {
                                row1Index = 0;
                            }
                            row1Layout.smoothScrollToPosition(row1List, null, row1Index);
                            if (row1Adapter != null && row1Adapter.seriesHolders != null) {
                                SeriesRowHolder holder = row1Adapter.seriesHolders.get(row1Index);
                                if (holder != null) {
                                    holder.card.requestFocus();
                                }
                            }
                            inSlider = false;
                            inRow1 = true;
                            inRow2 = false;
                        }
                        // inRow3 is cleared on every path that reaches this line; the row 3 branch
                        // has already returned.
                        inRow3 = false;
                    }
                    return true;
                }
                // Mirror of LEFT: with the menu focused navIndex rises by one up to 5 and the tab
                // to the left is hidden; below the menu it moves forward inside a section,
                // wrapping in the slider and stopping at the last item of a row.
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (inNavigation) {
                        if (navIndex < 5) {
                            navIndex = navIndex + 1;
                        }
                        navigationLayout.handleKey(event.getKeyCode());
                        navigationLayout.requestFocus();
                        if (navIndex != 0) {
                            View view;
                            if (navIndex == 1) {
                                // Leaving Home for Movies stops the slider's cycling and takes
                                // focus away from it.
                                slider.setAutoCycle(false);
                                slider.g();
                                slider.clearFocus();
                                navigationLayout.clearFocus();
                                navigationLayout.requestFocus();
                                inRow4 = true;
                                inRow5 = false;
                                inRow6 = false;
                                inSearchPanel = false;
                                inAccountPanel = false;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = false;
                                homeTab.setVisibility(View.GONE);
                                searchTab.setVisibility(View.GONE);
                                view = moviesTab;
                            } else if (navIndex == 2) {
                                navigationLayout.clearFocus();
                                navigationLayout.requestFocus();
                                inRow4 = false;
                                inRow5 = true;
                                inRow6 = false;
                                inSearchPanel = false;
                                inAccountPanel = false;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = false;
                                moviesTab.setVisibility(View.GONE);
                                searchTab.setVisibility(View.GONE);
                                view = seriesTab;
                            } else if (navIndex == 3) {
                                navigationLayout.clearFocus();
                                navigationLayout.requestFocus();
                                inRow4 = false;
                                inRow5 = false;
                                inRow6 = true;
                                inSearchPanel = false;
                                inAccountPanel = false;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = false;
                                seriesTab.setVisibility(View.GONE);
                                searchTab.setVisibility(View.GONE);
                                view = liveTvTab;
                            } else if (navIndex == 4) {
                                navigationLayout.clearFocus();
                                navigationLayout.requestFocus();
                                clearSearch();
                                inRow4 = false;
                                inRow5 = false;
                                inRow6 = false;
                                inSearchPanel = true;
                                inAccountPanel = false;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = false;
                                liveTvTab.setVisibility(View.GONE);
                                view = searchTab;
                            } else {
                                if (navIndex != 5) {
                                    return true;
                                }
                                navigationLayout.clearFocus();
                                navigationLayout.requestFocus();
                                inRow4 = false;
                                inRow5 = false;
                                inRow6 = false;
                                inSearchPanel = false;
                                inAccountPanel = true;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                                inRow3 = false;
                                searchTab.setVisibility(View.GONE);
                                view = accountTab;
                            }
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (inSlider) {
                            slider.setAutoCycle(false);
                            slider.g();
                            // Slider RIGHT with wrap-around, traced with 4 slides: page 3 + 1 = 4
                            // wraps to 0. With sliderCount 0 every press gives page 0.
                            int page = slider.getCurrentPagePosition() + 1;
                            if (page >= sliderCount) {
                                page = 0;
                            }
                            slider.setCurrentPagePosition(page);
                            if (sliderAdapter != null & sliderAdapter.bannerHolders != null) {
                                BannerHolder holder = sliderAdapter.bannerHolders.get(page);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                            inSlider = true;
                            inRow1 = false;
                            inRow2 = false;
                        } else {
                            // Row RIGHT, traced with row1Count 6: index 4 becomes 5, which equals
                            // count − 1 and is kept; another press gives 6, clamped back to 5.
                            // Rows 1–3 are skipped while their count is 0.
                            if (inRow1 && row1Count > 0) {
                                if (++row1Index >= row1Count - 1) {
                                    row1Index = row1Count - 1;
                                }
                                row1Layout.smoothScrollToPosition(row1List, null, row1Index);
                                if (row1Adapter != null && row1Adapter.seriesHolders != null) {
                                    SeriesRowHolder holder = row1Adapter.seriesHolders.get(row1Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inSlider = false;
                                inRow1 = true;
                                inRow2 = false;
                            } else if (inRow2 && row2Count > 0) {
                                if (++row2Index >= row2Count - 1) {
                                    row2Index = row2Count - 1;
                                }
                                row2Layout.smoothScrollToPosition(row2List, null, row2Index);
                                if (row2Adapter != null && row2Adapter.itemHolders != null) {
                                    FeaturedHolder holder = row2Adapter.itemHolders.get(row2Index);
                                    if (holder != null) {
                                        holder.card.requestFocus();
                                    }
                                }
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = true;
                            } else {
                                if (inRow3 && row3Count > 0) {
                                    if (++row3Index >= row3Count - 1) {
                                        row3Index = row3Count - 1;
                                    }
                                    row3Layout.smoothScrollToPosition(row3List, null, row3Index);
                                    if (row3Adapter != null && row3Adapter.channelHolders != null) {
                                        ChannelListHolder holder = row3Adapter.channelHolders.get(row3Index);
                                        if (holder != null) {
                                            holder.card.requestFocus();
                                        }
                                    }
                                    inSlider = false;
                                    inRow1 = false;
                                    inRow2 = false;
                                    inRow3 = true;
                                    return true;
                                }
                                if (inRow4) {
                                    if (++row4Index >= row4Count - 1) {
                                        row4Index = row4Count - 1;
                                    }
                                    row4Layout.smoothScrollToPosition(row4List, null, row4Index);
                                    if (row4Adapter != null && row4Adapter.movieHolders != null) {
                                        MovieRowHolder holder = row4Adapter.movieHolders.get(row4Index);
                                        if (holder != null) {
                                            holder.card.requestFocus();
                                        }
                                    }
                                    inRow4 = true;
                                    inRow5 = false;
                                    inRow6 = false;
                                } else if (!inRow5) {
                                    if (!inRow6) {
                                        View view;
                                        // In the account panel RIGHT moves focus from logout to
                                        // retry, or from retry to exit, swapping the blue
                                        // highlight; from exit it does nothing.
                                        if (inAccountPanel && logoutButton.hasFocus()) {
                                            logoutButton.setBackgroundColor(Color.parseColor("#000000"));
                                            retryButton.setBackgroundColor(Color.parseColor("#4169E1"));
                                            view = retryButton;
                                        } else {
                                            if (!inAccountPanel || !retryButton.hasFocus()) {
                                                return true;
                                            }
                                            retryButton.setBackgroundColor(Color.parseColor("#000000"));
                                            exitButton.setBackgroundColor(Color.parseColor("#4169E1"));
                                            view = exitButton;
                                        }
                                        view.requestFocus();
                                        return true;
                                    }
                                    if (++row6Index >= row6Count - 1) {
                                        row6Index = row6Count - 1;
                                    }
                                    row6Layout.smoothScrollToPosition(row6List, null, row6Index);
                                    if (row6Adapter != null && row6Adapter.viewHolders != null) {
                                        ChannelHolder holder = row6Adapter.viewHolders.get(row6Index);
                                        if (holder != null) {
                                            holder.card.requestFocus();
                                        }
                                    }
                                    inRow4 = false;
                                    inRow5 = false;
                                    inRow6 = true;
                                } else {
                                    if (++row5Index >= row5Count - 1) {
                                        row5Index = row5Count - 1;
                                    }
                                    row5Layout.smoothScrollToPosition(row5List, null, row5Index);
                                    if (row5Adapter != null && row5Adapter.trendingHolders != null) {
                                        TrendingHolder holder = row5Adapter.trendingHolders.get(row5Index);
                                        if (holder != null) {
                                            holder.card.requestFocus();
                                        }
                                    }
                                    inRow4 = false;
                                    inRow5 = true;
                                    inRow6 = false;
                                }
                                // Shared tail for the grid cases: account, slider and rows 1–2 are
                                // cleared.
                                inAccountPanel = false;
                                inSlider = false;
                                inRow1 = false;
                                inRow2 = false;
                            }
                        }
                        inRow3 = false;
                    }
                    return true;
                }
                // DPAD_CENTER leaves the switch and reaches the same click handling as ENTER;
                // every other key gets the default handling.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    break;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        // ENTER or CENTER clicks focusedView when a section below the menu holds the D-pad. Focus
        // listeners keep focusedView current, so the click goes to the card or button focused
        // last. While the menu is focused nothing is clicked and the key is still consumed.
        if (inSearchPanel && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inSlider && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow2 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow1 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow3 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow4 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow5 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inRow6 && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        if (inAccountPanel && !inNavigation) {
            View view = focusedView;
            if (view != null) {
                view.performClick();
            }
        }
        return true;
    }

    /**
     * Backs the LiveTV grid, row 6, with category cards. Besides image, click and focus wiring,
     * binding the card whose name matches one particular value, ignoring case, also sends a GET
     * request for a settings URL built from baseUrl, answered through MainSettingsCallback.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter {
        public final MainActivity outer = MainActivity.this;
        /**
         * Maps each adapter position to the holder now showing it; dispatchKeyEvent finds its
         * focus target here. A position that was never bound has no entry, so lookups must handle
         * null.
         */
        public final SparseArray<ChannelHolder> viewHolders = new SparseArray<>();
        public final List<MovieCategory> channels;
        public RequestQueue queue; // one queue for the Hotstar card's settings request, however often it is bound

        public ChannelAdapter(ArrayList channels) {
            this.channels = channels;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return channels == null ? 0 : channels.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ChannelHolder holder = (ChannelHolder) viewHolder;
            // The focus listener is created on every bind so it refers to the holder as bound for
            // this position.
            holder.card.setOnFocusChangeListener(new MainItemFocusListener2(this, holder));
            if (channels.get(position).getName().equalsIgnoreCase("hotstar")) {
                // Timeout 300000 ms with one retry; Volley raises the timeout by timeout times the
                // multiplier before retrying, so a multiplier of 1.0 gives the retry 600000 ms.
                DefaultRetryPolicy policy = new DefaultRetryPolicy(300000, 1, 1.0F);
                String url = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(baseUrl));
                MainSettingsCallback callback = new MainSettingsCallback(this);
                String ssl = Prefs.getInstance(MainActivity.this).getSsl();
                // The queue is created on first use with a RequestCache built from the stored ssl
                // value and reused afterwards; the request itself is sent again each time this
                // card is bound, for example when it scrolls back into view.
                if (queue == null) queue = Volley.newRequestQueue(MainActivity.this, new RequestCache(ssl));
                ResponseListener responseListener = new ResponseListener(callback);
                ErrorCallbackAdapter errorListener = new ErrorCallbackAdapter(callback);
                Request<String> request = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
                request.setRetryPolicy(policy);
                queue.add(request);
            }
            View card = holder.card;
            // The position is stored as the card's tag so code handling the card can recover which
            // item it shows.
            card.setTag(position);
            card.setOnClickListener(new MainCategoryClickListener(this, position));
            ImageView logo = card.findViewById(R.id.live_logo);
            Glide.with(MainActivity.this.getApplicationContext()).load(channels.get(position).getImage_url_port()).into(logo);
            // A holder is reused for other positions when recycled, so the map and holder go to
            // DatabaseHelper.forgetHolder before the holder is stored under the position it now
            // shows.
            DatabaseHelper.forgetHolder(viewHolders, holder);
            viewHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_channel, parent, false);
            ChannelHolder holder = new ChannelHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Backs the Series grid, row 5, which dispatchKeyEvent enters through navIndex 2. Cards show
     * the item's portrait image and record their holder by position for D-pad focus.
     */
    public final class TrendingAdapter extends RecyclerView.Adapter {
        public final MainActivity activity = MainActivity.this;
        public final SparseArray<TrendingHolder> trendingHolders = new SparseArray<>();
        public final List<MovieCategory> trendingItems;

        public TrendingAdapter(ArrayList items) {
            this.trendingItems = items;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return trendingItems == null ? 0 : trendingItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TrendingHolder holder = (TrendingHolder) viewHolder;
            holder.card.setOnFocusChangeListener(new FocusHighlightListener2(this, holder));
            View card = holder.card;
            card.setTag(position);
            card.setOnClickListener(new CategoryClickListener(this, position));
            ImageView logo = card.findViewById(R.id.series_logo);
            Glide.with(MainActivity.this.getApplicationContext()).load(trendingItems.get(position).getImage_url_port()).into(logo);
            // The map and holder are passed to DatabaseHelper.forgetHolder before the holder is
            // recorded under its new position, as in the other row adapters.
            DatabaseHelper.forgetHolder(trendingHolders, holder);
            trendingHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_series, parent, false);
            TrendingHolder holder = new TrendingHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Backs the Movies grid, row 4, which dispatchKeyEvent enters through navIndex 1. Each card
     * loads its poster with Glide through the application context and records its holder by
     * position.
     */
    public final class MovieRowAdapter extends RecyclerView.Adapter {
        public final MainActivity activity = MainActivity.this;
        public final SparseArray<MovieRowHolder> movieHolders = new SparseArray<>();
        public final List<MovieCategory> movies;

        public MovieRowAdapter(ArrayList movies) {
            this.movies = movies;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return movies == null ? 0 : movies.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MovieRowHolder holder = (MovieRowHolder) viewHolder;
            holder.card.setOnFocusChangeListener(new MainActivityFocusListener(this, holder));
            View card = holder.card;
            card.setTag(position);
            card.setOnClickListener(new MovieItemClickListener(this, position));
            ImageView poster = card.findViewById(R.id.movie_poster);
            Glide.with(MainActivity.this.getApplicationContext()).load(movies.get(position).getImage_url_port()).into(poster);
            // The map and holder are passed to DatabaseHelper.forgetHolder before the holder is
            // recorded under its new position.
            DatabaseHelper.forgetHolder(movieHolders, holder);
            movieHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_movie, parent, false);
            MovieRowHolder holder = new MovieRowHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Backs row 3 on the home tab. getItemCount and onBindViewHolder read the activity's
     * thirdRowItems field, which onCreate also passed in as channels; each element is cast to
     * MovieCategory when bound.
     */
    public final class ChannelListAdapter extends RecyclerView.Adapter {
        public final MainActivity outer = MainActivity.this;
        public final SparseArray<ChannelListHolder> channelHolders = new SparseArray<>();
        public final List<MovieCategory> channels;

        public ChannelListAdapter(ArrayList channels) {
            this.channels = channels;
        }

        @Override
        public final int getItemCount() {
            return thirdRowItems == null ? 0 : thirdRowItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ChannelListHolder holder = (ChannelListHolder) viewHolder;
            holder.card.setOnFocusChangeListener(new MainFocusListener2(this, holder));
            View card = holder.card;
            card.setTag(position);
            card.setOnClickListener(new LiveCategoryClickListener(this, position));
            ImageView poster = card.findViewById(R.id.image_poster);
            Glide.with(MainActivity.this.getApplicationContext()).load(((MovieCategory) thirdRowItems.get(position)).getImage_url_port()).into(poster);
            // The map and holder are passed to DatabaseHelper.forgetHolder before the holder is
            // recorded under its new position.
            DatabaseHelper.forgetHolder(channelHolders, holder);
            channelHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_card, parent, false);
            ChannelListHolder holder = new ChannelListHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Backs row 2 on the home tab, using the same card layout as rows 1 and 3 and recording
     * holders by position for D-pad focus.
     */
    public final class FeaturedAdapter extends RecyclerView.Adapter {
        public final MainActivity activity = MainActivity.this;
        public final SparseArray<FeaturedHolder> itemHolders = new SparseArray<>();
        public final List<MovieCategory> items;

        public FeaturedAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FeaturedHolder holder = (FeaturedHolder) viewHolder;
            holder.card.setOnFocusChangeListener(new MenuFocusListener(this, holder));
            View card = holder.card;
            card.setTag(position);
            card.setOnClickListener(new MenuItemClickListener(this, position));
            ImageView poster = card.findViewById(R.id.image_poster);
            Glide.with(MainActivity.this.getApplicationContext()).load(items.get(position).getImage_url_port()).into(poster);
            DatabaseHelper.forgetHolder(itemHolders, holder);
            itemHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_card, parent, false);
            FeaturedHolder holder = new FeaturedHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Backs row 1 on the home tab, the first row below the slider; DOWN from the slider focuses
     * the holder stored here for position 0.
     */
    public final class SeriesRowAdapter extends RecyclerView.Adapter {
        public final MainActivity activity = MainActivity.this;
        public final SparseArray<SeriesRowHolder> seriesHolders = new SparseArray<>();
        public final List<MovieCategory> seriesItems;

        public SeriesRowAdapter(ArrayList items) {
            this.seriesItems = items;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return seriesItems == null ? 0 : seriesItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SeriesRowHolder holder = (SeriesRowHolder) viewHolder;
            holder.card.setOnFocusChangeListener(new MainItemFocusListener(this, holder));
            View card = holder.card;
            card.setTag(position);
            card.setOnClickListener(new MovieClickListener9(this, position));
            ImageView poster = card.findViewById(R.id.image_poster);
            Glide.with(MainActivity.this.getApplicationContext()).load(seriesItems.get(position).getImage_url_port()).into(poster);
            DatabaseHelper.forgetHolder(seriesHolders, holder);
            seriesHolders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_home_card, parent, false);
            SeriesRowHolder holder = new SeriesRowHolder(itemView);
            holder.card = itemView;
            return holder;
        }
    }

    /**
     * Feeds the home slider with Channel slides, each showing a thumbnail, a name and a vertically
     * scrolling description. Bound holders are kept by position so dispatchKeyEvent can focus the
     * current page's view.
     */
    public final class BannerAdapter extends SliderViewAdapter {
        public final MainActivity activity = MainActivity.this;
        public final SparseArray<BannerHolder> bannerHolders = new SparseArray<>();
        public final List<Channel> slides;

        public BannerAdapter(List<Channel> slides) {
            this.slides = slides;
        }

        @Override
        public final int getCount() {
            return slides.size();
        }

        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder sliderHolder, int position) {
            BannerHolder viewHolder = (BannerHolder) sliderHolder;
            viewHolder.slideView.setOnFocusChangeListener(new MainFocusListener(this, viewHolder));
            View slideView = viewHolder.slideView;
            slideView.setTag(position);
            // The click listener receives the adapter only; the slide's position is available from
            // the tag set just above.
            slideView.setOnClickListener(new BannerClickListener(this));

            ImageView poster = slideView.findViewById(R.id.slide_poster);
            Glide.with(MainActivity.this.getApplicationContext()).load(slides.get(position).getThumbnail()).into(poster);

            TextView title = slideView.findViewById(R.id.slide_name);
            title.setText(slides.get(position).getName());

            VerticalMarqueeTextView desc = slideView.findViewById(R.id.slide_text);
            desc.setText(slides.get(position).getDescription());

            // Unlike the row adapters, the holder is stored without passing through
            // DatabaseHelper.forgetHolder first.
            bannerHolders.put(position, viewHolder);
        }

        @Override
        public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup container) {
            View slideView = DatabaseHelper.inflate(container, R.layout.item_home_slide, container, false);
            BannerHolder holder = new BannerHolder(slideView);
            holder.slideView = slideView;
            return holder;
        }
    }

    /**
     * Shows the merged search results, movies and series in one list of plain Objects, choosing
     * bindings by the runtime type of each item.
     */
    public final class SearchResultAdapter extends RecyclerView.Adapter {
        public final MainActivity activity = MainActivity.this;
        public final List<Object> results;

        public SearchResultAdapter(ArrayList results) {
            this.results = results;
        }

        /**
         * Shortens a comma-separated language list for a result card. Null or blank input gives
         * "". Any listed spelling of multi-audio becomes "Multi-Audio". One or two entries are
         * title-cased in full; three or more are cut to their first two letters. Examples:
         * "telugu, HINDI" gives "Telugu, Hindi"; "telugu,hindi,tamil" gives "Te, Hi, Ta"; "a,,b"
         * keeps the empty slot as "A, , B".
         */
        public static String formatLanguages(String langString) {
            if (langString == null || langString.trim().isEmpty()) {
                return "";
            }
            String trimmed = langString.trim();
            if (trimmed.equalsIgnoreCase("Multi-Audio") || trimmed.equalsIgnoreCase("Multi Audio") || trimmed.equalsIgnoreCase("MultiAudio")) {
                return "Multi-Audio";
            }
            // The raw input is split and each part trimmed on its own. String.split drops trailing
            // empty parts, so "hindi," counts as one entry and gives "Hindi".
            String[] parts = langString.split(",");
            if (parts.length <= 2) {
                StringBuilder res = new StringBuilder();
                for (int i = 0; i < parts.length; i++) {
                    String lang = parts[i].trim();
                    if (lang.equalsIgnoreCase("Multi-Audio") || lang.equalsIgnoreCase("Multi Audio") || lang.equalsIgnoreCase("MultiAudio")) {
                        res.append("Multi-Audio");
                    } else if (lang.length() > 0) {
                        res.append(lang.substring(0, 1).toUpperCase() + lang.substring(1).toLowerCase());
                    }
                    if (i < parts.length - 1) res.append(", ");
                }
                return res.toString();
            }
            StringBuilder res = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                String lang = parts[i].trim();
                if (lang.equalsIgnoreCase("Multi-Audio") || lang.equalsIgnoreCase("Multi Audio") || lang.equalsIgnoreCase("MultiAudio")) {
                    res.append("Multi-Audio");
                } else if (lang.length() >= 2) {
                    res.append(lang.substring(0, 1).toUpperCase() + lang.substring(1, 2).toLowerCase());
                } else if (lang.length() == 1) {
                    res.append(lang.toUpperCase());
                }
                if (i < parts.length - 1) res.append(", ");
            }
            return res.toString();
        }

        @Override
        public final int getItemCount() {
            return results.size();
        }

        /**
         * Fills poster, title, source logo and language label according to the item's type. A
         * movie gets a ViewClickHandler with 3, a series a ClickHandler with 4. An item of any
         * other type returns early, leaving the recycled view showing what it showed before.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SearchResultHolder holder = (SearchResultHolder) viewHolder;
            final Object item = results.get(position);
            final View itemView = holder.itemView;
            // Result cards are made focusable so the D-pad can reach them; the focus listener
            // reports focus changes for this holder.
            itemView.setFocusable(true);
            itemView.setOnFocusChangeListener(new RecyclerFocusListener(this, holder));
            ImageView poster = itemView.findViewById(R.id.item_thumb);
            TextView title = itemView.findViewById(R.id.item_name);
            TextView lang = itemView.findViewById(R.id.item_lang);
            ImageView sourceLogo = itemView.findViewById(R.id.item_source);
            View.OnClickListener listener;
            if (item instanceof Movie) {
                final Movie movie = (Movie) item;
                if (poster != null) {
                    DatabaseHelper.loadPoster(movie, Glide.with(MainActivity.this), poster);
                }
                if (title != null) {
                    title.setText(movie.getName());
                }
                if (sourceLogo != null) {
                    // Both visibility states are set because recycled views may carry the state of
                    // a previous item; an empty logo URL hides the image.
                    if (movie.getSource_logo() != null && !movie.getSource_logo().isEmpty()) {
                        sourceLogo.setVisibility(View.VISIBLE);
                        Glide.with(MainActivity.this).load(movie.getSource_logo()).into(sourceLogo);
                    } else {
                        sourceLogo.setVisibility(View.GONE);
                    }
                }
                if (lang != null) {
                    // Same two-way visibility rule for the language label, whose text goes through
                    // formatLanguages.
                    if (movie.getLang() != null && !movie.getLang().isEmpty()) {
                        lang.setVisibility(View.VISIBLE);
                        lang.setText(formatLanguages(movie.getLang()));
                    } else {
                        lang.setVisibility(View.GONE);
                    }
                }
                listener = new ViewClickHandler(movie, 3);
            } else {
                if (!(item instanceof SeriesMetadata)) {
                    return;
                }
                final SeriesMetadata series = (SeriesMetadata) item;
                if (poster != null) {
                    DatabaseHelper.loadPoster(series, Glide.with(MainActivity.this), poster);
                }
                if (title != null) {
                    title.setText(series.getName());
                }
                if (sourceLogo != null) {
                    if (series.getSource_logo() != null && !series.getSource_logo().isEmpty()) {
                        sourceLogo.setVisibility(View.VISIBLE);
                        Glide.with(MainActivity.this).load(series.getSource_logo()).into(sourceLogo);
                    } else {
                        sourceLogo.setVisibility(View.GONE);
                    }
                }
                if (lang != null) {
                    if (series.getLang() != null && !series.getLang().isEmpty()) {
                        lang.setVisibility(View.VISIBLE);
                        lang.setText(formatLanguages(series.getLang()));
                    } else {
                        lang.setVisibility(View.GONE);
                    }
                }
                listener = new ClickHandler(series, 4);
            }
            itemView.setOnClickListener(listener);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_search_result, parent, false);
            return new SearchResultHolder(itemView);
        }

        public final class SearchResultHolder extends RecyclerView.ViewHolder {
            public SearchResultHolder(View item) {
                super(item);
            }
        }
    }

    /**
     * Each holder's view field is set by its adapter's onCreateViewHolder to the inflated item
     * view itself, and that view is what receives focus and clicks.
     */
    public final class BannerHolder extends SliderViewAdapter.ViewHolder {
        public View slideView;

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for row 1 cards; card is the whole inflated item view.
     */
    public final class SeriesRowHolder extends RecyclerView.ViewHolder {
        public View card;

        public SeriesRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for row 2 cards; card is the whole inflated item view.
     */
    public final class FeaturedHolder extends RecyclerView.ViewHolder {
        public View card;

        public FeaturedHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for row 3 cards; card is the whole inflated item view.
     */
    public final class ChannelListHolder extends RecyclerView.ViewHolder {
        public View card;

        public ChannelListHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for Movies grid cards; card is the whole inflated item view.
     */
    public final class MovieRowHolder extends RecyclerView.ViewHolder {
        public View card;

        public MovieRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for Series grid cards; card is the whole inflated item view.
     */
    public final class TrendingHolder extends RecyclerView.ViewHolder {
        public View card;

        public TrendingHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for LiveTV grid cards; card is the whole inflated item view.
     */
    public final class ChannelHolder extends RecyclerView.ViewHolder {
        public View card;

        public ChannelHolder(View view) {
            super(view);
        }
    }

    /**
     * Compares two Channel lists by id alone. areItemsTheSame delegates to areContentsTheSame, so
     * a Channel whose other fields changed but whose id stayed the same counts as unchanged and is
     * not rebound.
     */
    public static final class SearchDiffCallback extends DiffUtil.Callback {

        public final List<Channel> oldItems;
        public final List<Channel> newItems;

        public SearchDiffCallback(List old, List new1) {
            this.oldItems = old;
            this.newItems = new1;
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            return areContentsTheSame(oldItemPosition, newItemPosition);
        }

        @Override
        public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            return oldItems.get(oldItemPosition).getId().equals(newItems.get(newItemPosition).getId());
        }
    }
}
