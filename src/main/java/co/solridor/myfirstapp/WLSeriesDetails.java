/*
 * Shows a paged grid of series posters loaded as JSON and lets a TV remote's arrow keys move
 * through it. onCreate checks, in order, for a rooted device, a disallowed VPN, failed device
 * verification and account expiry, then builds the grid and calls loadPage. loadPage turns each
 * "metas" entry into a SeriesMetadata and appends it to items, and a scroll listener asks for
 * further pages at offsets that step by pageSize. dispatchKeyEvent moves selectedIndex over the
 * grid and focuses the bound row from PageAdapter.viewHolders, and a held UP key switches to a
 * search mode whose query replaces the listing. verifySession keeps a database listener attached
 * between onResume and onPause that ends the session when another device id is recorded for the
 * account.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.DisabledRedirect;
import unnamed.Prefs;
import unnamed.WindowInsetsHelper;
import com.google.firebase.FirebaseApp;
import com.nshmura.snappysmoothscroller.SnapType;
import androidx.core.text.HtmlCompat;
import unnamed.ApiClient;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import com.google.firebase.database.ValueEventListener;

/**
 * Most state lives in public fields that the key handler, the network callbacks, the scroll
 * listener and the inner adapter all read and write, so changing one flag affects several of these
 * paths.
 */
public class WLSeriesDetails extends BaseActivity {
    /**
     * The list the adapter reads. The adapter constructor points it at items, so both names refer
     * to one list until a filter publishes a new list.
     */
    public List<SeriesMetadata> filteredItems;
    /**
     * Column count from getColumnCount, passed to the grid layout manager. UP and DOWN move
     * selectedIndex by this amount to step one row.
     */
    public int columnWidth;
    /**
     * Adapter position that the remote keys treat as selected. The clamping in dispatchKeyEvent
     * keeps it between 0 and items.size() - 1, and entering search resets it to 0.
     */
    public int selectedIndex = 0;
    /**
     * Secure.ANDROID_ID of this device, compared in verifySession with the id stored under the
     * account.
     */
    public String deviceId;
    /**
     * Raw list of SeriesMetadata. loadPage appends to it, and entering search clears it.
     */
    public ArrayList items;
    public RecyclerView recyclerView;
    public PageAdapter adapter;
    /**
     * Page offset of the first request. loadPage uses it to pick the top progress bar instead of
     * the bottom one.
     */
    public static final int NO_PAGE = 0;
    /**
     * Points at whichever bar loadPage or the search submit chose last, so every later hide call
     * acts on the bar currently in use.
     */
    public ProgressBar progressBar;
    /**
     * Must be true for the arrow keys to move selectedIndex. Within this class it is set to true
     * when search mode clears the list.
     */
    public boolean isLoaded = false;
    /**
     * View that ENTER and DPAD_CENTER click when it is set and no search query is pending. While
     * it is null those keys do nothing.
     */
    public View clickTarget;
    public FirebaseUser currentUser;
    /**
     * True once a held UP opens search. It stops the scroll listener from paging and makes BACK
     * recreate the activity instead of finishing it.
     */
    public boolean isSearching = false;
    /**
     * True from opening search until a query is submitted. During that time ENTER and DPAD_CENTER
     * don't click clickTarget.
     */
    public boolean searchSubmitted = false;
    /**
     * Set on the first ACTION_DOWN of a press (repeat count 0) and cleared after an UP or DOWN
     * move, so the repeats of a held key see it false. This is how a long UP press is told apart
     * from a tap.
     */
    public boolean isKeyHeld = false;
    public PreCachingGridLayoutManager layoutManager;
    public ApiClient jsonFetcher;
    public DeviceIdProvider deviceInfo;
    public ConstraintLayout contentLayout;
    public SearchView searchView;
    private final Handler apiTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Offset of the last requested page. The scroll listener advances it by pageSize and passes it
     * to loadPage, which puts it in the URL.
     */
    public int pageOffset = 0;
    /**
     * Set when a page comes back empty, when a request fails, or when search starts. While true,
     * the scroll listener requests no more pages.
     */
    public boolean isLastPage = false;
    /**
     * Both the step between page offsets and the distance from the end of the list at which the
     * next page is requested.
     */
    public final int pageSize = 50;
    public FirebaseHelper appUtils;
    /**
     * Read in onCreate from the preferences key wlapi. It is the prefix of every page and search
     * request URL.
     */
    public String baseUrl;
    /**
     * Reference and listener currently attached by verifySession. They are kept so the listener
     * can be removed before a new one is added, and again in onPause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Copies each element of the array, in order, through getString into a new list. Callers join
     * the result into one display string.
     */
    public static ArrayList parseStringArray(WLSeriesDetails details, JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * When a user is signed in, attaches a live listener on users/<logged-in phone>/tv, replacing
     * any earlier one so at most one is registered from here. On first creation, currentUser is
     * not yet assigned when onCreate calls this, so the listener is attached by the call in
     * onResume.
     */
    public final void verifySession() {
        if (currentUser != null) {
            Prefs prefs = Prefs.getInstance(this);
            prefs.getClass();
            String getLogPhone = Prefs.getLogPhone();
            WLSeriesDetails activity = this;
            DatabaseReference getchild = DatabaseHelper.getReference("users", getLogPhone, "tv");

            ValueEventListener singleValueObserver = new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot valueHolder) {
                    // Ends the session only when the stored device id field exists and differs
                    // from this device's ANDROID_ID. A missing field or a matching id leaves the
                    // activity alone. PMLA starts as a new cleared task, and finishAffinity closes
                    // this task's activities.
                    if (DatabaseHelper.hasKey(appUtils, AppConfig.fbTdid, valueHolder) && !((String) DatabaseHelper.getValueAs(appUtils, AppConfig.fbTdid, valueHolder, String.class)).equals(deviceId)) {
                        Intent i = new Intent(activity, PMLA.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }
                }

                @Override
                public final void onCancelled(DatabaseError databaseError) {
                }
            };

            // Removing the previous listener first keeps repeated onResume calls from leaving
            // several listeners that all fire on each change.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = getchild;
            sessionListener = getchild.addValueEventListener(singleValueObserver);
        }
    }

    /**
     * Requests one page with pageIndex appended to the URL, so offset 50 gives baseUrl, then the
     * path part from appUtils.decrypt, then 50.json. The parsed entries are appended to items.
     */
    public final void loadPage(int pageIndex) {
        String IMDB_API = baseUrl + appUtils.decrypt("") + pageIndex + ".json";

        // The first page shows the top progress bar and later pages the bottom one. The bar in use
        // is hidden before the reference is switched, so none is left spinning.
        if (pageIndex == NO_PAGE) {
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
            progressBar = findViewById(R.id.progress_bar);
        } else {
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
            progressBar = findViewById(R.id.progress_bar_bottom);
        }
        progressBar.setVisibility(View.VISIBLE);

        jsonFetcher.request(IMDB_API, new ApiClient.ResultCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // An empty metas array marks the end of paging. Otherwise the entries are
                    // mapped one by one into SeriesMetadata.
                    JSONArray metas = json.getJSONArray("metas");
                    if (metas.length() > 0) {
                        for (int i = 0; i < metas.length(); i++) {
                            JSONObject obj = metas.getJSONObject(i);
                            SeriesMetadata item = new SeriesMetadata();
                            String imdbId = obj.optString("imdb_id");
                            item.setSource("");
                            item.setContent_type("series");
                            item.setSeason_id(imdbId);
                            // The year comes from year, or from releaseInfo when year is empty. A
                            // value ending in an en dash loses the dash before it is put in
                            // parentheses after the name. An empty year leaves the name bare.
                            String year = obj.optString("year");
                            if (year.equals("")) {
                                year = obj.optString("releaseInfo");
                            }
                            if (year.endsWith("–")) {
                                year = year.substring(0, year.length() - 1);
                            }
                            if (!year.equals("")) {
                                item.setName(obj.optString("name") + " (" + year + ")");
                            } else {
                                item.setName(obj.optString("name"));
                            }
                            item.setLogo(obj.optString("poster"));
                            item.setLogo_h(obj.optString("background"));
                            item.setTitle_logo(obj.optString("logo"));
                            item.setPlot(obj.optString("description"));

                            // A missing genres key becomes a one-element array, and any list
                            // shorter than two entries is stored as NA, so a single genre is not
                            // shown. Two genres A and B become A - B.
                            JSONArray genreArray;
                            if (obj.has("genres")) {
                                genreArray = obj.optJSONArray("genres");
                            } else {
                                genreArray = new JSONArray().put("");
                            }

                            if (genreArray.length() >= 2) {
                                ArrayList<String> values = parseStringArray(WLSeriesDetails.this, genreArray);
                                String joined = TextUtils.join(" - ", values);
                                item.setYg(joined);
                            } else {
                                item.setYg("NA");
                            }

                            // Cast follows the same rule but is joined with a comma and space: [X,
                            // Y] gives X, Y, and one name or none gives NA.
                            JSONArray castArray;
                            if (obj.has("cast")) {
                                castArray = obj.optJSONArray("cast");
                            } else {
                                castArray = new JSONArray().put("");
                            }

                            if (castArray.length() >= 2) {
                                ArrayList<String> values2 = parseStringArray(WLSeriesDetails.this, castArray);
                                String joined2 = TextUtils.join(", ", values2);
                                item.setCast(joined2);
                            } else {
                                item.setCast("NA");
                            }

                            item.setDirector("");
                            // Only entries that carry a poster key are added. Each insertion
                            // notifies the adapter at the new last index, reveals the content
                            // layout and hides the progress bar.
                            if (obj.has("poster")) {
                                items.add(item);
                                adapter.notifyItemInserted(items.size() - 1);
                                contentLayout.setVisibility(View.VISIBLE);
                                if (progressBar.isShown()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                        isLastPage = true;
                    }
                } catch (JSONException e) {
                    isLastPage = true;
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(String error) {
                isLastPage = true;
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles the arrow, back and select keys itself on ACTION_DOWN, and passes other keys and all
     * key-up events to the superclass. startTracking and the repeat count let a held UP open
     * search: the first event of a press sets isKeyHeld, an UP move clears it, and the repeats
     * that follow find it false.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            keyEvent.startTracking();
            if (keyEvent.getRepeatCount() == 0) {
                isKeyHeld = true;
            }

            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Snapping to START brings the row being scrolled to up against the top edge.
                    // DOWN uses END to do the same at the bottom.
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.START;
                    // Moves up a row only on a fresh press with a loaded, non-empty list.
                    // Otherwise a repeat of a held UP, or an UP while searching with nothing to
                    // move through, opens search. A fresh press with nothing loaded does nothing.
                    if (!isLoaded || !isKeyHeld || items.size() <= 0) {
                        if (!isKeyHeld || isSearching) {
                            selectedIndex = 0;
                            isSearching = true;
                            isLoaded = false;
                            searchView.setIconified(false);
                            searchView.requestFocus();
                            // Search mode stops paging, blocks ENTER clicks until a query is sent,
                            // and empties the list so results replace the listing.
                            isLastPage = true;
                            searchSubmitted = true;

                            if (items != null) {
                                isLoaded = true;
                                items.clear();
                                adapter.notifyDataSetChanged();
                                // The same adapter is set again on the emptied list, and the grid
                                // is then hidden.
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.GONE);
                            }
                            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextChange(String s) {
                                    return false;
                                }

                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    searchSubmitted = false;
                                    searchView.clearFocus();
                                    progressBar = findViewById(R.id.progress_bar);
                                    progressBar.setVisibility(View.VISIBLE);
                                    jsonFetcher.request(baseUrl + appUtils.decrypt("") + query + ".json", new SeriesMetaCallback(WLSeriesDetails.this));
                                    return false;
                                }
                            });
                        }
                    } else {
                        // Steps back one row by the column count and clamps at 0: with 5 columns,
                        // index 3 goes to -2 and then to 0.
                        selectedIndex -= columnWidth;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);
                        // Set focus on the view at the current selectedIndex
                        if (adapter != null) {
                            SparseArray<PageHolder> vHolders = adapter.viewHolders;
                            if (vHolders != null) {
                                // Focus moves only when viewHolders holds a holder for
                                // selectedIndex. Otherwise the smooth scroll still runs but focus
                                // stays where it was.
                                PageHolder holder = vHolders.get(selectedIndex);
                                if (holder != null) {
                                    holder.rowView.requestFocus();
                                }
                            }
                        }
                        // Once this flag is cleared, held repeats of UP no longer move but fall
                        // into the search branch above.
                        isKeyHeld = false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.END;
                    // Moves only on a fresh press, so holding DOWN advances a single row. The
                    // index is clamped to the last item: with 12 items and 5 columns, index 9 goes
                    // to 14 and then to 11.
                    if (isLoaded && isKeyHeld && items.size() > 0) {
                        selectedIndex += columnWidth;
                        if (selectedIndex > items.size() - 1) {
                            selectedIndex = items.size() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        // Set focus on the view at the current selectedIndex
                        if (adapter != null) {
                            SparseArray<PageHolder> vHolders = adapter.viewHolders;
                            if (vHolders != null) {
                                PageHolder holder = vHolders.get(selectedIndex);
                                if (holder != null) {
                                    holder.rowView.requestFocus();
                                }
                            }
                        }

                        isKeyHeld = false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT and RIGHT don't check isKeyHeld, so holding them keeps stepping one
                    // item per repeat, clamped to the list.
                    if (isLoaded && items.size() > 0) {
                        selectedIndex -= 1;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        // Set focus on the view at the current selectedIndex
                        if (adapter != null) {
                            SparseArray<PageHolder> vHolders = adapter.viewHolders;
                            if (vHolders != null) {
                                PageHolder holder = vHolders.get(selectedIndex);
                                if (holder != null) {
                                    holder.rowView.requestFocus();
                                }
                            }
                        }

                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isLoaded && items.size() > 0) {
                        selectedIndex += 1;
                        if (selectedIndex > items.size() - 1) {
                            selectedIndex = items.size() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, selectedIndex);

                        // Set focus on the view at the current selectedIndex
                        if (adapter != null) {
                            SparseArray<PageHolder> vHolders = adapter.viewHolders;
                            if (vHolders != null) {
                                PageHolder holder = vHolders.get(selectedIndex);
                                if (holder != null) {
                                    holder.rowView.requestFocus();
                                }
                            }
                        }

                    }
                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // While searching, BACK recreates the activity, which runs onCreate again and
                    // reloads the first page. Otherwise BACK closes the screen.
                    if (isSearching) {
                        recreate();
                        searchView.onActionViewCollapsed();
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    } else {
                        finish();
                    }

                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // The select keys are consumed even when nothing is clicked, so they never
                    // reach the superclass.
                    if (!searchSubmitted) {
                        if (clickTarget != null) {
                            clickTarget.performClick();
                        }
                    }
                    return true;
                default:
                    return super.dispatchKeyEvent(keyEvent);
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Runs the checks in order and builds the grid only when each one passes. An expired account
     * gets its status set to inactive, and DisabledRedirect runs whether that write succeeds or
     * fails. The lifecycle callback is registered on every path, including those that finish the
     * activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_widget_series_metas);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceInfo = new DeviceIdProvider();

        if (rootDetector.isRooted()) {
            Intent i = new Intent(this, RootedActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        } else {
                appUtils = new FirebaseHelper(this);
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent i = new Intent(this, VPNActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finishAffinity();
                } else {
                    // Verification compares the stored value with this device's id from
                    // DeviceIdProvider. If it fails, the final else closes the task's activities
                    // without showing anything.
                    if (DatabaseHelper.verifyDevice(appUtils, AppConfig.natValue, deviceInfo.getDeviceId(this))) {
                        verifySession();
                        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                        String mobiNo = sp.getString("MobileNo", "0123456789");

                        Prefs prefs = Prefs.getInstance(this);
                        prefs.getClass();
                        String str = Prefs.getAccountExpiry();
                        // Expiry is stored as whole seconds and compared with the clock in
                        // seconds. An expiry of 2000 at a time of 1999 seconds passes, while 2000
                        // at 2000 goes to the inactive branch.
                        if (Long.parseLong(str) > System.currentTimeMillis() / 1000) {
                            FirebaseApp.initializeApp(this);
                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            currentUser = mAuth.getCurrentUser();
                            appUtils.buildToken();

                            Prefs prefs1 = Prefs.getInstance(this);
                            prefs1.getClass();
                            String back = Prefs.getSValue();
                            Prefs prefs2 = Prefs.getInstance(this);
                            prefs2.getClass();
                            // When the wlapi key is missing, the literal wlapi becomes the base
                            // URL.
                            baseUrl = Prefs.prefs.getString("wlapi", "wlapi");

                            progressBar = findViewById(R.id.progress_bar);

                            items = new ArrayList();
                            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000, 1, 1F);
                            jsonFetcher = new ApiClient(this);
                            columnWidth = appUtils.getColumnCount(this, 150.0F);

                            Intent intent = getIntent();
                            String s = intent.getStringExtra("SourceName");
                            if (s == null) {
                                s = "";
                            }
                            String s2 = intent.getStringExtra("SourceType");

                            contentLayout = findViewById(R.id.lnrlayout);
                            searchView = findViewById(R.id.search_view);
                            searchView.setFocusable(false);
                            searchView.clearFocus();

                            // The hint names the source passed in the SourceName extra, or a fixed
                            // source when that extra is absent or empty.
                            if (!s.equals("")) {
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>"+"<font color='#808080'><i><small>" + s + "</small></i></font>", 0));
                            } else {
                                searchView.setQueryHint(HtmlCompat.fromHtml("<font color='#808080'><i><small>Long press UP button to search in </small></i></font><font color='#808080'><i><small>Brightvale Series</small></i></font>", 0));
                            }

                            recyclerView = findViewById(R.id.recyclerView);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setFocusable(true);
                            recyclerView.requestFocus();
                            // The adapter shares items as its list, so later additions in loadPage
                            // show up without handing it a new list.
                            adapter = new PageAdapter(items);

                            layoutManager = new PreCachingGridLayoutManager(columnWidth);
                            layoutManager.smoothScrollerBuilder.snapType = SnapType.CENTER;
                            // Key-driven scrolls snap to the centre by default and last 200 ms
                            // with deceleration. extraSpace is then set to the screen height.
                            layoutManager.smoothScrollerBuilder.scrollDuration = 200;

                            DecelerateInterpolator mInterpolator = new DecelerateInterpolator();
                            layoutManager.smoothScrollerBuilder.interpolator = mInterpolator;
                            layoutManager.extraSpace = appUtils.getScreenHeight(this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);

                            // The first request uses offset 0, which selects the top progress bar.
                            loadPage(pageOffset);

                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                                    // On each scroll state change, the next page is requested if
                                    // the last fully visible position is within pageSize of the
                                    // end. With 100 items this fires once position 50 is fully
                                    // visible, and with only 50 items any position qualifies.
                                    // Nothing is requested while searching or after the last page.
                                    if ((layoutManager.findLastCompletelyVisibleItemPosition() >= (adapter.getItemCount() - pageSize)) && !isSearching) {
                                        if (!isLastPage) {
                                            pageOffset = pageOffset + pageSize;
                                            loadPage(pageOffset);
                                        }
                                    }
                                }
                            });
                        } else {
                            // The account is past its expiry, so the user's status child is set to
                            // inactive before the redirect.
                            Prefs prefs1 = Prefs.getInstance(WLSeriesDetails.this);
                            prefs1.getClass();
                            String group1 = "users";
                            String logPhn = Prefs.getLogPhone();
                            String status = "inactive";
                            DatabaseReference checkStatus = DatabaseHelper.getReference(group1, logPhn);
                            DatabaseHelper.updateChild(appUtils, AppConfig.fbStatus, checkStatus, status).addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                        }
                    } else {
                        finishAffinity();
                    }
                }
        }

        ActivityCallback lifecycleCallbacks = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleCallbacks);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reload the signed-in user, or send to login when there is none.
        FirebaseUser currentUser = this.currentUser;
        if (currentUser != null) {
            currentUser.reload();
        }else{
            Intent it = new Intent(WLSeriesDetails.this, LoginActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
            finishAffinity();
        }

        // observeUserSetting runs after the check, even when the login screen has just been
        // started.
        appUtils.observeUserSetting();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Runtime.getRuntime().gc();
    }

    /**
     * Detaching here stops session checks while the screen is in the background. onResume attaches
     * a fresh listener through verifySession.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    /**
     * Repeats the VPN check each time the screen returns to the foreground, then reattaches the
     * session listener. verifySession runs even after the VPN redirect has been started.
     */
    @Override
    public final void onResume() {
        super.onResume();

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

        verifySession();
    }

    /**
     * Finishes the activity when the home button is pressed.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int actionBarId = item.getItemId();
        if (actionBarId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds SeriesMetadata from filteredItems to grid cells and records each bound holder by
     * position for the key handler. Filtering replaces filteredItems with a case-insensitive match
     * on names.
     */
    public final class PageAdapter extends RecyclerView.Adapter implements Filterable {
        public final WLSeriesDetails outer = WLSeriesDetails.this;
        public final String pageType;
        public final SparseArray<PageHolder> viewHolders = DatabaseHelper.newSparseArray();

        public PageAdapter(List list) {
            // Assigns the outer filteredItems rather than an adapter field, so the activity and
            // the adapter share the list passed in.
            filteredItems = list;
            pageType = "detailsPages";
        }

        /**
         * The constructor fixes pageType to detailsPages, so neither comparison matches and every
         * cell uses the seasons item layout.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            if (pageType.equals("seriesHome")) {
                layoutId = R.layout.item_series_metas;
            } else if (pageType.equals("EtvWin SeriesHome")) {
                layoutId = R.layout.item_series_e2wx;
            } else {
                layoutId = R.layout.item_series_seasons;
            }

            View view = DatabaseHelper.inflate(parent, layoutId, parent, false);
            parent.getContext();
            PageHolder holder = new PageHolder(view);
            // rowView is the same inflated view the holder was built with. The key handler calls
            // requestFocus on it.
            holder.rowView = view;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageHolder pageHolder = (PageHolder) holder;
            // The item is looked up by layout position, while the tag and the viewHolders key use
            // the position argument.
            SeriesMetadata item = filteredItems.get(pageHolder.getLayoutPosition());

            WLSeriesFocusListener focusListener = new WLSeriesFocusListener(PageAdapter.this, pageHolder);

            View view = pageHolder.rowView;
            view.setOnFocusChangeListener(focusListener);
            view.setTag(Integer.valueOf(position));
            // Each click listener holds the item of the cell it is attached to.
            view.setOnClickListener(new WLEpiClickListener(item));

            ImageView imageView = view.findViewById(R.id.season_logo);
            // Glide shows a placeholder until the poster loads, caches both the source data and
            // the decoded image on disk, and cross-fades in the result.
            Glide.with(imageView.getContext())
                    .load(item.getLogo())
                    .placeholder(R.drawable.ic_logo_ad)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            TextView titleText = view.findViewById(R.id.season_name);
            titleText.setText(item.getName());

            // forgetHolder is given the map and the holder before the holder is stored under
            // position, the key the arrow-key handler looks up with selectedIndex.
            DatabaseHelper.forgetHolder(viewHolders, pageHolder);
            viewHolders.put(position, pageHolder);
        }

        @Override
        public final int getItemCount() {
            // Falls back to the size of items when filteredItems is null.
            return filteredItems == null ? items.size() : filteredItems.size();
        }

        @Override
        public final Filter getFilter() {
            // performFiltering returns all items for an empty query. Otherwise it returns the
            // items whose name contains the query, ignoring case, so ab matches Crab Tales.
            return new Filter() {
                @Override
                public final FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    if (charString.isEmpty()) {
                        FilterResults results = new FilterResults();
                        results.values = getOuter().items;
                        return results;
                    }
                    ArrayList<SeriesMetadata> filteredList = new ArrayList<>();
                    for (SeriesMetadata item : (ArrayList<SeriesMetadata>) getOuter().items) {
                        if (item.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = filteredList;
                    return results;
                }

                @Override
                public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Swaps in the result list. After an empty query this is items itself, so it
                    // is shared with loadPage again.
                    getOuter().filteredItems = (ArrayList<SeriesMetadata>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Returns the activity that owns this adapter.
         */
        final WLSeriesDetails getOuter() {
            return WLSeriesDetails.this;
        }
    }

    /**
     * Holder whose rowView is assigned right after construction in onCreateViewHolder.
     */
    public final class PageHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public PageHolder(View view) {
            super(view);
        }
    }
}
