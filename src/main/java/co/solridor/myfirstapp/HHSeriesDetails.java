/*
 * Shows a paged grid of HollyHub series, with D-pad navigation and a search box. onCreate first
 * runs a chain of checks: root, VPN, device verification and account expiry. A failing check opens
 * another screen or ends the task; only when all pass is the grid built. loadPage appends 100-item
 * pages to seriesList, which the adapter also holds as displayedList, and a scroll listener asks
 * for the next page once the last loaded item is fully visible. dispatchKeyEvent moves focusIndex
 * through the grid, and a held UP key switches to search mode, which clears the list and sends
 * queries to apiClient.searchContent.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.PreCachingGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;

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
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.WindowInsetsHelper;
import com.nshmura.snappysmoothscroller.SnapType;
import androidx.core.text.HtmlCompat;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

/**
 * Grid of HollyHub series, loaded page by page, with D-pad navigation
 * and a search box opened by a long press on UP.
 */
public class HHSeriesDetails extends BaseActivity {

    public static final int defaultIndex = 0;

    public ProgressBar progressBar;
    public ApiClient apiClient;
    /**
     * Raw list shared with the adapter: the constructor stores this same reference in
     * displayedList, so items appended by loadPage show up without a copy.
     */
    public ArrayList seriesList;
    /**
     * dataLoaded gates all D-pad movement; searchMode stops paging and makes BACK recreate the
     * activity instead of finishing.
     */
    public boolean dataLoaded = false, searchMode = false;
    public List<SeriesMetadata> displayedList;

    public SearchView searchView;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from opening the search box until a query is submitted; while true, CENTER and ENTER
     * are consumed without action.
     */
    public boolean searchPending = false;
    /**
     * Clicked by CENTER or ENTER when no search is pending; while null, those keys are consumed
     * and nothing happens.
     */
    public View searchTrigger;
    public RecyclerView recyclerView;
    public PreCachingGridLayoutManager layoutManager;
    /**
     * focusIndex is the adapter position the D-pad points at; columnCount is its stride for UP and
     * DOWN, so one row is columnCount positions.
     */
    public int focusIndex = 0, columnCount;
    public String androidId;
    public SeriesAdapter adapter;
    public FirebaseUser currentUser;
    // Current page of the listing; each page holds 100 items
    public int pageNumber = 1;
    /**
     * Once true, the scroll listener requests no more pages; set by a failed or malformed response
     * and on entering search mode.
     */
    public boolean endReached = false;
    public ConstraintLayout contentLayout;
    public FirebaseHelper securityHelper;
    public DeviceIdProvider deviceIdProvider;
    /**
     * Set on a fresh key press and cleared after an UP or DOWN move, so repeats of a held UP fall
     * through to the search branch.
     */
    public boolean gridFocused = false;
    /**
     * Kept together with sessionListener so the one registered listener can be removed before a
     * new one is added, and again in onPause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Listens to users/<logged phone>/tv and leaves for PMLA, clearing the task, when another
     * device id is stored there. Any earlier listener is removed first, so repeated calls from
     * onResume never stack listeners. Nothing is registered while no Firebase user is set.
     */
    public final void checkSessionConflict() {
        if (currentUser != null) {
            Prefs listener = Prefs.getInstance(this);
            assert listener != null;
            DatabaseReference ref = DatabaseHelper.getReference("users", listener.getLogPhone(), "tv");
            if (sessionRef != null) sessionRef.removeEventListener(sessionListener);
            sessionRef = ref;
            sessionListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // hasKey is checked first, so a node without the device-id key never logs the
                    // user out; only a present value that differs from androidId does.
                    if (DatabaseHelper.hasKey(securityHelper, AppConfig.fbTdid, dataSnapshot) && !((String) DatabaseHelper.getValueAs(securityHelper, AppConfig.fbTdid, dataSnapshot, String.class)).equals(androidId)) {
                        Intent intent = new Intent(HHSeriesDetails.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
            ref.addValueEventListener(sessionListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);

        // Apply window insets via helper
        WindowInsetsHelper.applyInsets(
                getWindow().getDecorView().findViewById(android.R.id.content)
        );

        RootDetector rootChecker = new RootDetector(this.getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();
        if (rootChecker.isRooted()) {
            // Device is rooted, navigate to RootedActivity
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity(); // Close all activities in the current task
        } else {

            {
                // The helper is always needed; the VPN connection check applies only when VPN is not allowed
                securityHelper = new FirebaseHelper(this);
                if (!AppConfig.vpnAllowed && securityHelper.isVpnConnected()) {
                    // VPN is connected, navigate to VPNActivity
                    Intent intent = new Intent(this, VPNActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity(); // Close all activities in the current task
                } else {


                    String Did = deviceIdProvider.getDeviceId(this);
                    boolean accessVerified =
                            DatabaseHelper.verifyDevice(securityHelper, AppConfig.natValue, Did);
                    // A device that fails verification gets no screen at all; finishAffinity
                    // closes every activity in the task.
                    if (!accessVerified) {
                        // Exit the app
                        finishAffinity();
                    } else {
                        checkSessionConflict();

                        androidId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                        String mobileNo = prefs.getString("MobileNo", "0123456789");
                        // Account expiry as epoch seconds
                        Prefs preferences = Prefs.getInstance(this);
                        assert preferences != null;
                        String lastFetchedPrice = preferences.getAccountExpiry();
                        long currentTime = System.currentTimeMillis() / 1000;

                        // The comparison is strict, in epoch seconds: an expiry of 1000 with a
                        // current time of 999 proceeds, but at 1000 the account counts as expired.
                        // A stored value that is not a decimal number makes parseLong throw.
                        if (Long.parseLong(lastFetchedPrice) > currentTime) {
                            FirebaseApp.initializeApp(this);

                            currentUser = FirebaseAuth.getInstance().getCurrentUser();
                            securityHelper.buildToken();


                            Prefs preferences1 = Prefs.getInstance(this);
                            preferences1.getSValue();
                            progressBar = findViewById(R.id.progressBar);
                            seriesList = new ArrayList();

                            new DefaultRetryPolicy(300000, 1, 1);
                            apiClient = new ApiClient(this);
                            // Used only as the row stride in the D-pad handlers; the grid's own
                            // span count is the same value, passed to the layout manager below.
                            columnCount = securityHelper.getColumnCount(this, 120);
                            Intent intent = getIntent();
                            String sourceName = intent.getStringExtra("SourceName");
                            String sourceType = intent.getStringExtra("SourceType");
                            contentLayout = findViewById(R.id.content_layout);
                            searchView = findViewById(R.id.search_view);
                            searchView.setFocusable(false);
                            searchView.clearFocus();

                            assert sourceName != null;
                            // HollyHub gets fixed hint text; any other source name is inserted
                            // into the same gray italic hint. The hint names the long press on UP
                            // that opens search.
                            switch (sourceName) {

                                case "HollyHub": {
                                    searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                            "<font color='#808080'><i><small>HollyHub Series</small></i></font>", 0));

                                    break;
                                }
                                default: {
                                    String Name = "<font color='#808080'><i><small>" + sourceName + "</small></i></font>";
                                    searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in " + "</small></i></font>" +
                                            Name, 0));
                                }

                                break;
                            }

                            recyclerView = findViewById(R.id.season_item_list);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setFocusable(true);
                            recyclerView.requestFocus();
                            adapter = new SeriesAdapter(seriesList);
                            layoutManager = new PreCachingGridLayoutManager(columnCount);

                            // Smooth scroller: center snapping, 200 ms, decelerating
                            SnapType scrollAlignment = SnapType.CENTER;
                            com.nshmura.snappysmoothscroller.b.a scrollerBuilder = layoutManager.smoothScrollerBuilder;
                            scrollerBuilder.snapType = scrollAlignment;
                            scrollerBuilder.scrollDuration = 200;
                            layoutManager.smoothScrollerBuilder.interpolator = new DecelerateInterpolator();

                            // Screen height as extra layout space for pre-caching
                            layoutManager.extraSpace = securityHelper.getScreenHeight(this);

                            // The layout manager and adapter are attached before the first
                            // loadPage, so notifyItemInserted calls reach a live adapter.
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            loadPage(pageNumber);


                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                                    // Runs on every scroll-state change. With pageNumber 1 the
                                    // threshold is 1 * 100 - 1 = 99, so page 2 loads once position
                                    // 99 is fully visible, and the threshold then becomes 199. If
                                    // a page brings fewer than 100 items, the threshold is never
                                    // reached and paging stops.
                                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                                    adapter.getItemCount();
                                    // Fetch the next page once the last loaded item is visible
                                    if (lastVisibleItem >= pageNumber * 100 - 1 && !searchMode && !endReached) {
                                        // Raised before the request returns, so the threshold
                                        // moves up at once and later state changes during the load
                                        // don't request the same page again.
                                        pageNumber++;
                                        loadPage(pageNumber);
                                    }
                                }
                            });
                        } else {


                            // The expired account is written as "inactive" under the user's node.
                            // DisabledRedirect handles both success and failure, so the redirect
                            // happens whether or not the write succeeds.
                            Prefs pref = Prefs.getInstance(this);
                            assert pref != null;
                            DatabaseReference myRef = DatabaseHelper.getReference("users", pref.getLogPhone());
                            String path = AppConfig.fbStatus;
                            DatabaseHelper.updateChild(securityHelper, path, myRef, "inactive")
                                    .addOnSuccessListener(new DisabledRedirect(this))
                                    .addOnFailureListener(new DisabledRedirect(this));


                        }
                    }
                }
            }
        }
        // Register connectivity listener
        ActivityCallback connectivityListener = new ActivityCallback(this);
        // Every branch above reaches this registration, including those that have already called
        // finishAffinity.
        ListenerRegistry.register(this, connectivityListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; no state of this activity is released here.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here means a backgrounded screen can't jump to PMLA; onResume
        // registers it again through checkSessionConflict.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The VPN check is repeated on every resume, not just at creation; a fresh helper replaces
        // the one built in onCreate.
        if (!AppConfig.vpnAllowed) {
            // VPN is not allowed, proceed with VPN connection check
            securityHelper = new FirebaseHelper(this);
            if (securityHelper.isVpnConnected()) {
                // VPN is connected, navigate to VPNActivity
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity(); // Close all activities in the current task
            }
        }
        // Perform session conflict check and log out user if necessary
        checkSessionConflict();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs between onCreate and onResume; without a signed-in user the task is cleared
        // and LoginActivity opened. observeUserSetting is still called after that redirect.
        if (currentUser != null) {
            // Reload current user
            currentUser.reload();
        } else {
            // Redirect to LoginActivity
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity(); // Close all activities in the current task
        }
        securityHelper.observeUserSetting();
    }

    /**
     * The request URL is the decrypted base followed by the page number and "/100", so page 3 asks
     * for base + "3/100". Page 1 shows the full-screen spinner; later pages show progressBar2 so
     * the grid stays visible.
     */
    public final void loadPage(int page) {
        String user = securityHelper.decrypt("YzY3ODJkODg1MzAzYjdjMcmYHnkA+m9ueLB6WAMytGQvWEJwF9Mq3mZHA/3sXRlNKNqP5JBYHafbj1eCbI2ppUGalLSp9XQD/QDQnHI+mqAm88Tnf9mEmxCTx/Vr1GjvKm3IglgHwBeLI8wuPRA6ItBIjrJjNcC1BET1buE93cA=");
        String url = user + page + "/100";
        progressBar = page == 1 ? findViewById(R.id.progressBar) : findViewById(R.id.progressBar2);

        progressBar.setVisibility(View.VISIBLE);

        apiClient.request(url, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // A response without a "data" array throws here, and the catch treats that as
                    // the end of the list.
                    JSONArray response = obj.getJSONArray("data");


                    // optString yields an empty string for a missing key, so an item with absent
                    // fields is still added rather than skipped.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject item = response.getJSONObject(i);
                        SeriesMetadata seriesMetadata = new SeriesMetadata();

                        seriesMetadata.setSource("HollyHub");
                        seriesMetadata.setContent_type("series");

                        seriesMetadata.setSeason_id(item.optString("id")); // id
                        seriesMetadata.setName(item.optString("title"));

                        seriesMetadata.setLogo(item.optString("poster_path")); // poster_path
                        seriesMetadata.setLogo_h(item.optString("backdrop_path")); // backdrop_path

                        seriesMetadata.setPlot(item.optString("overview")); // overview
                        seriesMetadata.setYg(item.optString("release_date")); // release_date

                        seriesMetadata.setCast("");
                        seriesMetadata.setDirector("");
                        seriesList.add(seriesMetadata);

                        int position = seriesList.size() - 1;
                        // Each item is announced at its own index; since displayedList is
                        // seriesList, getItemCount already includes it.
                        adapter.notifyItemInserted(position);

                        // Content is revealed and the spinner hidden by the first appended item.
                        // An empty "data" array leaves endReached false; the spinner is hidden after the loop.
                        contentLayout.setVisibility(View.VISIBLE);
                        dataLoaded = true;
                        if (progressBar.isShown()) progressBar.setVisibility(View.GONE);

                    }
                    if (progressBar.isShown()) progressBar.setVisibility(View.GONE);


                } catch (JSONException e) {
                    endReached = true;
                    if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            // A network failure also ends paging, so a temporary error stops further pages until
            // the activity is recreated.
            @Override
            public void onError(String error) {
                endReached = true;
                if (progressBar.isShown()) progressBar.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                // Tracking is needed for the key to be treated as a long press; the search branch
                // relies on that pattern, not on onKeyLongPress.
                event.startTracking();
                // A fresh press re-arms grid movement; repeats of a held key do not
                if (event.getRepeatCount() == 0) {
                    gridFocused = true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)

                {


                    // While a query is being typed, the key is consumed and reaches neither the
                    // grid nor searchTrigger.
                    if (searchPending) {


                    } else if (searchTrigger != null) {
                        searchTrigger.performClick();
                    }

                    return true;

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP)

                {


                    if (dataLoaded && gridFocused && seriesList.size() > 0) {
                        // With columnCount 6, focusIndex 8 becomes 2, and 3 becomes -3 and is
                        // clamped to 0. Focus moves only if holders has a view for that position.
                        focusIndex = focusIndex - columnCount;
                        if (focusIndex < 0) focusIndex = 0;
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder unfocusedHolder = null;
                        if (adapter != null && adapter.holders != null) {
                            unfocusedHolder = adapter.holders.get(focusIndex);
                        }

                        if (unfocusedHolder != null)
                            unfocusedHolder.itemView.requestFocus();

                        // Cleared so repeats of this same press skip the move branch and open the
                        // search box instead.
                        gridFocused = false;
                    } else if (!gridFocused || searchMode) {
                        // UP held down (or already searching): open the search box

                        focusIndex = 0;
                        // Entering search mode stops paging by setting endReached, empties the
                        // grid and hides it until a search callback fills it again. dataLoaded
                        // ends up true whenever seriesList exists.
                        searchMode = true;
                        dataLoaded = false;
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        searchPending = true;
                        endReached = true;

                        if (seriesList != null) {
                            dataLoaded = true;
                            seriesList.clear();
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.GONE);
                        }

                        // A new listener is set each time this branch runs, replacing the previous
                        // one on the SearchView.
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextChange(String newText) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                searchPending = false;

                                searchView.clearFocus();
                                progressBar = findViewById(R.id.progressBar);
                                progressBar.setVisibility(View.VISIBLE);
                                // Results are handled by SeriesSearchCallback, which gets the
                                // activity and the query. Returning false lets SearchView also
                                // carry out its default submit handling.
                                apiClient.searchContent(query, "tv",
                                        new SeriesSearchCallback(HHSeriesDetails.this, query));

                                return false;
                            }
                        });

                    }


                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)

                {
                    if (dataLoaded && gridFocused && seriesList.size() > 0) {

                        // With 20 items and columnCount 6, focusIndex 17 becomes 23 and is clamped
                        // to 19, the last item.
                        focusIndex = focusIndex + columnCount;
                        if (focusIndex > seriesList.size() - 1)
                            focusIndex = seriesList.size() - 1;

                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder unfocusedHolder = null;
                        if (adapter != null && adapter.holders != null) {
                            unfocusedHolder = adapter.holders.get(focusIndex);
                        }
                        if (unfocusedHolder != null)
                            unfocusedHolder.itemView.requestFocus();
                        gridFocused = false;
                    }
                    return true;

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)

                {
                    // LEFT and RIGHT neither check nor clear gridFocused, so holding them keeps
                    // moving. Positions are linear, so with columnCount 5, LEFT from 5 lands on 4,
                    // the end of the row above.
                    if (dataLoaded && seriesList.size() > 0) {
                        focusIndex = focusIndex - 1;
                        if (focusIndex < 0)
                            focusIndex = 0;

                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder unfocusedHolder = null;
                        if (adapter != null && adapter.holders != null) {
                            unfocusedHolder = adapter.holders.get(focusIndex);
                        }

                        if (unfocusedHolder != null)
                            unfocusedHolder.itemView.requestFocus();
                    }
                    return true;

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)

                {
                    if (dataLoaded && seriesList.size() > 0) {
                        focusIndex = focusIndex + 1;
                        if (focusIndex > seriesList.size() - 1)
                            focusIndex = seriesList.size() - 1;

                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder unfocusedHolder = null;
                        if (adapter != null && adapter.holders != null) {
                            unfocusedHolder = adapter.holders.get(focusIndex);
                        }

                        if (unfocusedHolder != null)
                            unfocusedHolder.itemView.requestFocus();
                    }
                    return true;

                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (searchMode) {
                        // recreate restarts the activity in its default state, which leaves search
                        // mode and reloads page 1; the SearchView calls after it act on the
                        // instance being torn down.
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);


                        searchView.clearFocus();
                    } else {
                        finish();
                    }
                    return true; // Event consumed
                } else {
                    // For unhandled keys, let the system process them
                    return super.dispatchKeyEvent(event);
                }

            case KeyEvent.ACTION_UP:
                // Key releases are always passed on, so only the pressed events above are
                // consumed.
                return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Declared here and assigned in onCreateViewHolder, apart from the base class's own
         * itemView; the code in this file reads this field.
         */
        public View itemView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Binds series items to grid cells and records each bound holder by position in holders, which
     * the D-pad handlers use to move focus. pageType is fixed in the constructor, so
     * onCreateViewHolder always takes its default layout.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter implements Filterable {
        public final HHSeriesDetails activity = HHSeriesDetails.this;
        public final SparseArray<SeriesViewHolder> holders = DatabaseHelper.newSparseArray();

        public final String pageType;

        public SeriesAdapter(List<SeriesMetadata> items) {

            // Stores the given list in the outer displayedList, so adapter and activity read the
            // same list.
            displayedList = items;
            pageType = "detailsPages";
        }

        @Override
        public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            switch (pageType) {
                case "seriesHome":
                    layout = 2131624321;
                    break;
                case "EtvWin SeriesHome":
                    layout = R.layout.series_cell_etvwin;
                    break;
                default:
                    layout = R.layout.android_settings_series_small_main;
                    break;
            }

            View view = DatabaseHelper.inflate(parent, layout, parent, false);

            parent.getContext();

            SeriesViewHolder holder = new SeriesViewHolder(view);
            holder.itemView = view;


            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SeriesViewHolder holder1 =
                    (SeriesViewHolder) holder;

            // The item comes from the layout position, while the tag and the holders key use the
            // position argument.
            final SeriesMetadata currentItem = displayedList.get(holder1.getLayoutPosition());
            View.OnFocusChangeListener selectFocusListener = new SelectFocusListener(this, holder1);
            View view = (View) holder1.itemView;
            view.setOnFocusChangeListener(selectFocusListener);
            view.setTag(position);

            view.setOnClickListener(
                    new SeriesClickListener(currentItem));

            ImageView img1 = view.findViewById(R.id.item_icon);
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(img1.getContext()).load(currentItem.getLogo()).placeholder(R.drawable.alt_icon)).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).into(img1);


            TextView txt1 = view.findViewById(R.id.item_name);
            txt1.setText(currentItem.getName());

            DatabaseHelper.forgetHolder(holders, holder1);
            // holders.get returns null for a position that has not been bound, and the key
            // handlers then skip the focus request.
            holders.put(position, holder1);
        }

        @Override
        public int getItemCount() {
            // Falls back to seriesList only when displayedList is null.
            return displayedList == null ? seriesList.size() : displayedList.size();
        }

        @Override
        public Filter getFilter() {
            // An empty query restores the whole seriesList; any other query keeps names that
            // contain it, ignoring case, so "ice" matches "Nice Day". publishResults swaps
            // displayedList for the result and redraws the grid.
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String query = charSequence.toString();
                    List<SeriesMetadata> filteredList = new ArrayList<>();

                    if (query.isEmpty()) {
                        filteredList = seriesList;
                    } else {
                        for (SeriesMetadata item : (ArrayList<SeriesMetadata>) seriesList) {
                            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                                filteredList.add(item);
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    displayedList = (List<SeriesMetadata>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

}
