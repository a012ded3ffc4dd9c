/*
 * Shows a remote-navigable grid of series for the source named by the launching intent's
 * "SourceName" extra, filtered by its "SourceType" extra, and lets the user search it. onCreate
 * runs its gates in order: root check, VPN check, device check, then account expiry. Only if all
 * pass does it build the search hint, the adapter and the grid, then load the list from Firestore
 * favorites, from ApiClient, or from a signed URL. dispatchKeyEvent shares focusIndex,
 * searchActive, searchMode and awaitingKeyRepeat with the adapter's viewHolders map to move focus
 * one cell or one row at a time. A realtime-database listener, attached in observeSessionChanges
 * and removed in onPause, sends the user to PMLA when the stored device id stops matching.
 */
package co.solridor.myfirstapp;

import com.google.firebase.firestore.Query;
import android.content.Context;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import androidx.core.text.HtmlCompat;
import unnamed.DisabledRedirect;
import unnamed.Prefs;
import unnamed.RootDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class SeriesDetails extends BaseActivity {

    /**
     * Made VISIBLE just before each of the three list loads in onCreate.
     */
    public ProgressBar progressBar;
    public DeviceIdProvider deviceIdProvider;
    /**
     * Arrow keys move focus only while searchActive is true, and this file only ever sets it to
     * false. searchMode is turned on when UP opens the search view, and it makes BACK recreate the
     * activity instead of finishing it.
     */
    public boolean searchActive = false, searchMode = false;
    /**
     * Set true on a fresh key press (repeat count 0) and cleared only after an UP or DOWN row
     * move. A held UP therefore moves one row on its first event, and its later repeats fall
     * through to open the search view.
     */
    public boolean awaitingKeyRepeat = false;
    /**
     * focusIndex is an adapter position, always clamped to the range 0 to itemCount-1 after a
     * move. columnStep is both the grid span count and the distance UP or DOWN jumps, so one step
     * equals one grid row.
     */
    public int focusIndex = DEFAULT_INDEX, columnStep;
    public SearchView searchView;
    public PreCachingGridLayoutManager layoutManager;
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public SeriesAdapter adapter;
    public ConstraintLayout rootLayout;
    /**
     * Unfiltered source list that every search filters from; an empty query restores it.
     */
    public ArrayList allSeries;
    /**
     * List the adapter actually shows. The adapter constructor points it at allSeries, and each
     * published filter result replaces it.
     */
    public List<SeriesMetadata> filteredSeries;

    public VolleyRequester seriesLoader;

    /**
     * ANDROID_ID of this device, compared against the device id stored under the user's record.
     */
    public String deviceId;
    /**
     * Clicked when CENTER or ENTER is pressed; while it is null those keys are consumed with no
     * effect.
     */
    public View clickTarget;
    /**
     * Holds keys of the form source-name (name with non-alphanumerics removed); a card shows its
     * like button only when its key is in this set.
     */
    public final HashSet likedKeys = new HashSet<>();
    public FirebaseUser authSession;

    /**
     * Taken from Prefs.getSValue(); starts both the list URL and the path used for the
     * favorite-store lookup.
     */
    public String userPrefix;

    public FirebaseHelper securityHelper;

    public ApiClient seriesApi;
    public DatabaseStore favoriteStore;
    /**
     * Kept together with sessionListener so that exact listener can be removed before a new one is
     * added and again in onPause.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    public SeriesDetails() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing without a signed-in user. When called from onCreate, authSession and deviceId
     * are not yet assigned, so nothing is attached there; the call in onResume is the one that
     * attaches. Any previous listener is removed first, so repeated resumes never stack listeners
     * on users/<logPhone>/tv.
     */
    public final void observeSessionChanges() {
        if (authSession != null) {
            Prefs prefs = Prefs.getInstance(SeriesDetails.this);
            prefs.getClass();
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot value) {
                    // Acts only when the snapshot contains the configured key and its String value
                    // differs from deviceId. In that case the task is cleared, PMLA is started and
                    // every activity in the affinity is finished.
                    if (DatabaseHelper.hasKey(securityHelper, AppConfig.fbTdid, value)) {
                        if (!DatabaseHelper.getValueAs(securityHelper, AppConfig.fbTdid, value, String.class).equals(deviceId)) {
                            Intent intent = new Intent(SeriesDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // Cancellation is ignored; the activity stays open and no retry is made.
                @Override
                public void onCancelled(final DatabaseError error) {
                }
            });
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Tracking the down event lets the framework report a long press for this key.
            event.startTracking();
            if (event.getRepeatCount() == 0) {
                awaitingKeyRepeat = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Snapping to START keeps the row being scrolled to at the top when moving up;
                    // DOWN uses END for the same reason at the bottom.
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.START;
                    // Example: with columnStep 5, focusIndex 7 becomes 2, and focusIndex 3 becomes
                    // -2, which is clamped to 0. The upper clamp also covers a list that shrank
                    // after filtering.
                    if (searchActive && awaitingKeyRepeat && adapter != null && adapter.getItemCount() > 0) {
                        focusIndex -= columnStep;
                        if (focusIndex < 0) {
                            focusIndex = 0;
                        }
                        if (focusIndex >= adapter.getItemCount()) {
                            focusIndex = adapter.getItemCount() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        // get returns null for any position with no stored holder. In that case
                        // the grid still scrolls, but no focus is requested.
                        SeriesViewHolder vh = adapter != null && adapter.viewHolders != null ? adapter.viewHolders.get(focusIndex) : null;
                        if (vh != null) {
                            vh.cardView.requestFocus();
                        }
                        awaitingKeyRepeat = false;
                        return true;
                    }
                    // Reached on a repeat of a held UP after a row move has cleared
                    // awaitingKeyRepeat, or whenever search mode is already on. It resets focus to
                    // the first item, turns search mode on, stops grid navigation and opens the
                    // search view with a listener attached.
                    if (!awaitingKeyRepeat || searchMode) {
                        focusIndex = 0;
                        searchMode = true;
                        searchActive = false;
                        searchView.setIconified(false);
                        searchView.requestFocus();
                        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextChange(String query) {
                                // Apply the filter to the adapter
                                adapter.getFilter().filter(query);
                                return true;
                            }

                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Submitting only drops focus from the field; returning false
                                // leaves the SearchView's default submit handling in place.
                                searchView.clearFocus();
                                return false;
                            }
                        });
                    }
                    // UP is always consumed, even when it neither moves focus nor opens search.
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    layoutManager.smoothScrollerBuilder.snapType = SnapType.END;
                    // Example: with 10 items, columnStep 4 and focusIndex 8, the index becomes 12
                    // and is clamped to 9. DOWN never opens search; only UP does.
                    if (searchActive && awaitingKeyRepeat && adapter != null && adapter.getItemCount() > 0) {
                        focusIndex += columnStep;
                        if (focusIndex >= adapter.getItemCount()) {
                            focusIndex = adapter.getItemCount() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder vh = adapter != null && adapter.viewHolders != null ? adapter.viewHolders.get(focusIndex) : null;
                        if (vh != null) {
                            vh.cardView.requestFocus();
                        }
                        awaitingKeyRepeat = false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Unlike UP and DOWN, LEFT and RIGHT ignore awaitingKeyRepeat, so holding the
                    // key moves one cell per repeat event.
                    if (searchActive && adapter != null && adapter.getItemCount() > 0) {
                        focusIndex--;
                        if (focusIndex < 0) {
                            focusIndex = 0;
                        }
                        if (focusIndex >= adapter.getItemCount()) {
                            focusIndex = adapter.getItemCount() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder vh = adapter != null && adapter.viewHolders != null ? adapter.viewHolders.get(focusIndex) : null;
                        if (vh != null) {
                            vh.cardView.requestFocus();
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (searchActive && adapter != null && adapter.getItemCount() > 0) {
                        focusIndex++;
                        if (focusIndex >= adapter.getItemCount()) {
                            focusIndex = adapter.getItemCount() - 1;
                        }
                        layoutManager.smoothScrollToPosition(recyclerView, null, focusIndex);
                        SeriesViewHolder vh = adapter != null && adapter.viewHolders != null ? adapter.viewHolders.get(focusIndex) : null;
                        if (vh != null) {
                            vh.cardView.requestFocus();
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Fires on the key-down event; the key-up is left to the superclass.
                    if (clickTarget != null) clickTarget.performClick();

                    return true;

                case KeyEvent.KEYCODE_BACK:
                    // In search mode, BACK calls recreate(), which rebuilds the activity and so
                    // reloads the list and resets all search and focus state. Outside search mode,
                    // BACK simply finishes the activity.
                    if (searchMode) {
                        recreate();
                        searchView.onActionViewCollapsed();

                        searchView.setIconified(false);

                        // Clear the focus from the SearchView
                        searchView.clearFocus();

                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.series_details);
        View content = getWindow().getDecorView().findViewById(android.R.id.content);

        WindowInsetsHelper.applyInsets(content);

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();

        // One set of flags is shared by the root and VPN redirects, so each replaces the whole
        // task.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        if (rootDetector.isRooted()) {
            Intent intent = new Intent(SeriesDetails.this, RootedActivity.class);
            intent.addFlags(flags);
            startActivity(intent);
            finishAffinity();
        } else {
            securityHelper = new FirebaseHelper(this);

            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent1 = new Intent(SeriesDetails.this, VPNActivity.class);
                intent1.addFlags(flags);
                startActivity(intent1);
                finishAffinity();
            } else {
                // If this device check fails, the affinity is finished with no redirect screen.
                if (DatabaseHelper.verifyDevice(securityHelper, AppConfig.natValue, deviceIdProvider.getDeviceId(SeriesDetails.this))) {
                    observeSessionChanges();
                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    SharedPreferences sharedPref =
                            PreferenceManager.getDefaultSharedPreferences(SeriesDetails.this);
                    String Token = sharedPref.getString("MobileNo", "0123456789");
                    Prefs prefs = Prefs.getInstance(SeriesDetails.this);
                    prefs.getClass();
                    // Expiry is compared in seconds since the epoch; a missing or non-numeric
                    // value makes parseLong throw NumberFormatException. Example: an expiry of
                    // 1000 with the current time at 999 proceeds, while equal values take the
                    // expired branch.
                    long accountExpiryTime = Long.parseLong(Prefs.getAccountExpiry());
                    // Get the current time in seconds
                    long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                    // Compare the expiry time with the current time
                    if (accountExpiryTime > currentTimeInSeconds) {
                        FirebaseApp.initializeApp(this);
                        authSession = FirebaseAuth.getInstance().getCurrentUser();

                        FirebaseHelper.buildToken();
                        Prefs prefs1 = Prefs.getInstance(SeriesDetails.this);
                        prefs1.getClass();
                        userPrefix = Prefs.getSValue();

                        progressBar = findViewById(R.id.webseries_progress);
                        allSeries = new ArrayList<>();
                        seriesLoader = new VolleyRequester(this);
                        seriesApi = new ApiClient(this);
                        favoriteStore = new DatabaseStore(this);


                        // Also passed as the span count of the grid layout manager below, which is
                        // why it doubles as the row step for key navigation.
                        columnStep = FirebaseHelper.getColumnCount(this, 150.0F);


                        Intent intent2 = getIntent();
                        // rxdataSource must not be null, because switching on a null String throws
                        // NullPointerException. rxdataPlayedFrom may be null.
                        String rxdataSource = intent2.getStringExtra("SourceName");
                        String rxdataPlayedFrom = intent2.getStringExtra("SourceType");
                        rootLayout = findViewById(R.id.rootLayout);

                        searchView = findViewById(R.id.action_search);
                        // The search view starts out unfocusable, so remote focus lands on the
                        // grid first.
                        searchView.setFocusable(false);
                        searchView.clearFocus();

                        // This switch only sets the search hint, except in one case, which also
                        // starts two token fetches. Sources without their own case show their raw
                        // name.
                        switch (rxdataSource) {
                            case "FavoriteSeries":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Your Favorite Series</small></i></font>", 0));
                                break;
                            case "WebSeries":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Web Series</small></i></font>", 0));
                                break;
                            case "EtvWin":
                            case "JioStar":
                                StringBuilder hint1 = new StringBuilder("<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" + "<font color='#808080'><i><small>" + rxdataSource + " ");
                                String playedFromTitle = rxdataPlayedFrom;
                                // Title-cases the type for the hint. Example: "TOP picks  now" is
                                // lowercased and split on single spaces into "top", "picks", ""
                                // and "now"; the empty word is skipped, giving "Top Picks Now". A
                                // null type is appended as the text "null".
                                if (rxdataPlayedFrom != null && !rxdataPlayedFrom.isEmpty()) {
                                    String[] words = rxdataPlayedFrom.toLowerCase().split(" ");
                                    StringBuilder builder = new StringBuilder();
                                    for (String w : words) {
                                        if (!w.isEmpty()) {
                                            builder.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1)).append(" ");
                                        }
                                    }
                                    playedFromTitle = builder.toString().trim();
                                }
                                hint1.append(playedFromTitle).append("</small></i></font>");
                                searchView.setQueryHint(HtmlCompat.fromHtml(hint1.toString(), 0));
                                break;
                            case "Zee5":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Zee5 Series</small></i></font>", 0));
                                break;
                            case "Aha":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Aha Series</small></i></font>", 0));
                                break;
                            case "SonyLiv":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>SonyLiv Series</small></i></font>", 0));
                                break;
                            case "Voot":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Voot Series</small></i></font>", 0));
                                break;
                            case "Hotstar":
                                // Neither fetch is awaited, so they can finish before or after the
                                // list loads. A non-empty user_identity from the response is saved
                                // with setHtstrToken, and the value found under the userPrefix
                                // path is saved with setHspToken. Errors from both are ignored.
                                seriesApi.fetchUserIdentity(new ApiClient.ResultCallback() {
                                    @Override
                                    public void onError(String message) {
                                    }

                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        String userIdentity = response.optString("user_identity");
                                        if (!userIdentity.isEmpty()) {
                                            Prefs prefs5 = Prefs.getInstance(SeriesDetails.this);
                                            prefs5.getClass();
                                            Prefs.setHtstrToken(userIdentity);
                                        }
                                    }
                                });
                                StringBuilder keyBuilder = new StringBuilder().append(userPrefix);
                                favoriteStore.fetchLink(DatabaseHelper.buildPath(securityHelper, "", keyBuilder), new DatabaseStore.LinkCallback() {
                                    @Override
                                    public void onError(String message) {
                                    }

                                    @Override
                                    public void onSuccess(String value) {
                                        Prefs prefs6 = Prefs.getInstance(SeriesDetails.this);
                                        prefs6.getClass();
                                        Prefs.setHspToken(value);
                                    }
                                });
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Hotstar Series</small></i></font>", 0));
                                break;
                            case "Popcorn":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Popcorn Series</small></i></font>", 0));
                                break;
                            case "RFlix":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>RFlix Series</small></i></font>", 0));
                                break;
                            case "AppleTV":
                                searchView.setQueryHint(HtmlCompat.fromHtml(
                                        "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                                "<font color='#808080'><i><small>Latest Series</small></i></font>", 0));
                                break;
                            default:
                                String defaultHint = "<font color='#808080'><i><small>Long press UP button to search in </small></i></font>" +
                                        "<font color='#808080'><i><small>" + rxdataSource + "</small></i></font>";
                                searchView.setQueryHint(HtmlCompat.fromHtml(defaultHint, 0));
                                break;
                        }

                        recyclerView = findViewById(R.id.series_recycler);
                        // A fixed size lets the RecyclerView skip re-measuring itself when items
                        // change. With nested scrolling off, it does not pass scrolls on to a
                        // parent.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(true);
                        recyclerView.requestFocus();

                        // The category string chooses the card layout in onCreateViewHolder. "Web
                        // Series" and "Anime" share one layout, and "detailsPages" falls through
                        // to the default card.
                        if (rxdataSource.equalsIgnoreCase("WebSeries")) {
                            adapter = new SeriesAdapter(allSeries, "Web Series");
                        } else if (rxdataSource.equalsIgnoreCase("Anime")) {
                            adapter = new SeriesAdapter(allSeries, "Anime");
                        } else {
                            adapter = new SeriesAdapter(allSeries, "detailsPages");
                        }

                        // Defaults for programmatic scrolls are CENTER snapping, a 200 ms duration
                        // and a decelerating interpolator. Key handling later overrides only the
                        // snap type, for UP and DOWN.
                        layoutManager = new PreCachingGridLayoutManager(columnStep);

                        layoutManager.smoothScrollerBuilder.snapType = SnapType.CENTER;
                        layoutManager.smoothScrollerBuilder.scrollDuration = 200;
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                        layoutManager.smoothScrollerBuilder.interpolator = decelerateInterpolator;
                        layoutManager.extraSpace  = FirebaseHelper.getScreenHeight(this);
                        recyclerView.setLayoutManager(layoutManager);

                        recyclerView.setAdapter(adapter);

                        // Built from userPrefix, the encoded source and the encoded type, then
                        // passed through the helper's append and signing steps. It is built on
                        // every path but used only by the final else branch.
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append(userPrefix);
                        UrlBuilder.appendEncoded(securityHelper, "", urlBuilder, rxdataSource);
                        UrlBuilder.appendEncoded(securityHelper, "", urlBuilder, rxdataPlayedFrom);
                        DatabaseHelper.appendDecrypted(securityHelper, "", urlBuilder);
                        String finalUrl = DatabaseHelper.buildSignedUrl(securityHelper, urlBuilder);

                        // Three ways to load the list. Favorites come from
                        // favorites/<logPhone>/series in Firestore, newest timestamp first. The
                        // source in the second branch goes through seriesApi.querySeries, and
                        // every other source fetches a JSON array from finalUrl. Each callback is
                        // given this activity.
                        if (rxdataSource.equals("FavoriteSeries")) {
                            FirebaseFirestore firestore1 = FirebaseFirestore.getInstance();

                            Prefs prefs4 = Prefs.getInstance(SeriesDetails.this);
                            prefs4.getClass();
                            String logphone = Prefs.getLogPhone();
                            progressBar.setVisibility(View.VISIBLE);
                            firestore1
                                    .collection("favorites")
                                    .document(logphone)
                                    .collection("series")
                                    .orderBy("timestamp", Query.Direction.DESCENDING)
                                    .get()
                                    .addOnCompleteListener(new SeriesLoadCallback(SeriesDetails.this));
                        } else if (rxdataSource.equals("RFlix")) {
                            progressBar.setVisibility(View.VISIBLE);
                            seriesApi.querySeries(rxdataPlayedFrom, new RFlixSeriesCallback(SeriesDetails.this));
                        } else {

                            progressBar.setVisibility(View.VISIBLE);
                            seriesLoader.fetchJsonArray(finalUrl, new SeriesListCallback(SeriesDetails.this));
                        }
                    } else {
                        // For an expired account, the status child of users/<logPhone> is set to
                        // "inactive". DisabledRedirect is attached to both success and failure, so
                        // it runs whether the write succeeds or fails.
                        Prefs prefs3 = Prefs.getInstance(SeriesDetails.this);
                        prefs3.getClass();
                        DatabaseReference reference =
                                DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        DatabaseHelper.updateChild(securityHelper, AppConfig.fbStatus, reference, "inactive")

                                .addOnSuccessListener(new DisabledRedirect(SeriesDetails.this))

                                .addOnFailureListener(new DisabledRedirect(SeriesDetails.this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
        // Registered on every path, including those that already called finishAffinity.
        ActivityCallback rootDetection = new ActivityCallback(this);
        ListenerRegistry.register(this, rootDetection);

    }

    // Handle the Up button click
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the superclass still receives the selection.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {

        super.onResume();


        // Repeats the VPN gate on each resume with a fresh helper. As in onCreate, code continues
        // after finishAffinity.
        if (!AppConfig.vpnAllowed) {
            securityHelper = new FirebaseHelper(this);

            if (FirebaseHelper.isVpnConnected()) {
                Intent intentt = new Intent(SeriesDetails.this, VPNActivity.class);
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentt);
                finishAffinity();
            }
        }
        // Re-attaches the session listener that onPause removed.
        observeSessionChanges();

        Prefs prefs2 = Prefs.getInstance(SeriesDetails.this);
        prefs2.getClass();
        String logPhone = Prefs.getLogPhone();
        // Without a stored phone number there is no document to read, so the favorites fetch is
        // skipped.
        if (logPhone == null || logPhone.isEmpty()) {
            return;
        }

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Reads the same favorites collection as onCreate, but unordered; the result goes to
        // SeriesIdsListener.
        firestore
                .collection("favorites")
                .document(logPhone)
                .collection("series")
                .get()
                .addOnCompleteListener(new SeriesIdsListener(SeriesDetails.this));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // With no signed-in user, the whole task is replaced by LoginActivity. observeUserSetting
        // is called on both branches.
        if (authSession != null) {
            authSession.reload();
        } else {
            Intent intent = new Intent(SeriesDetails.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        securityHelper.observeUserSetting();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling the reference after removal keeps the next observeSessionChanges from removing
        // the same listener a second time.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runtime.gc only asks the VM to collect; it does not guarantee a collection.
        Runtime.getRuntime().gc();
    }


    /**
     * cardView is assigned the inflated root in onCreateViewHolder, so it is the same view as
     * itemView.
     */
    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reads the activity's filteredSeries and allSeries directly, so a filter result takes effect
     * through the activity field rather than through the adapter. The constructor makes
     * filteredSeries the list it is given, which here is allSeries itself.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter implements Filterable {
        public final SeriesDetails details = SeriesDetails.this;

        public final String category;
        final SeriesDetails activity;
        /**
         * Maps an adapter position to the last holder bound there; key handling looks up holders
         * here to move focus.
         */
        public final SparseArray<SeriesViewHolder> viewHolders = DatabaseHelper.newSparseArray();

        public SeriesAdapter(List<SeriesMetadata> myDataset, String SeriesList) {
            filteredSeries = myDataset;
            this.category = SeriesList;
            this.activity = SeriesDetails.this;
        }

        @Override
        public final int getItemCount() {
            // Falls back to allSeries when no filtered list is set.
            return filteredSeries == null ? allSeries.size() : filteredSeries.size();
        }


        // Filterable requires getFilter() to return an instance of the filter class.
        @Override
        public final Filter getFilter() {
            // A new filter on every call means each query typed into the search view filters with
            // its own instance.
            return new SeriesFilter(this);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
            // getAdapterPosition returns -1 (NO_POSITION) while an update is pending; binding then
            // falls back to the position it was given.
            int actualPosition = viewHolder.getAdapterPosition(); // Use getAdapterPosition()
            if (actualPosition == -1) {
                actualPosition = position; // Fallback
            }

            // Positions outside filteredSeries are skipped, leaving the card's views and listeners
            // as they were.
            if (actualPosition >= 0 && actualPosition < filteredSeries.size()) {
                final SeriesMetadata dataObj = filteredSeries.get(actualPosition);
                final View cardView = viewHolder.cardView;
                final LikeButton likeButton = cardView.findViewById(R.id.like_button);

                // Example: source "WebSeries" with name "The Show: Part 2!" gives the key
                // "WebSeries-TheShowPart2".
                final String likeKey =
                        dataObj.getSource() + "-" + dataObj.getName().replaceAll("[^a-zA-Z0-9]", "");
                if (likedKeys.contains(likeKey)) {
                    likeButton.setVisibility(View.VISIBLE);
                } else {
                    likeButton.setVisibility(View.GONE);
                }

                // The click listener and the view tag capture the position at bind time.
                cardView.setOnFocusChangeListener(
                        new SeriesFocusListener(
                                this, viewHolder));
                cardView.setTag(position);

                // Set the OnClickListener on the card view.
                cardView.setOnClickListener(new SeriesClickListener(this, position, dataObj));

                ImageView itemImage = cardView.findViewById(R.id.categories_image);
                // Loads the logo with Glide, using a placeholder, automatic disk caching and a
                // cross-fade.
                RequestBuilder request =
                        (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(itemImage.getContext())
                                .load(dataObj.getLogo())
                                .placeholder(R.drawable.poster_placeholder))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                request.transition(DrawableTransitionOptions.withCrossFade()).into(itemImage);

                final TextView mView = cardView.findViewById(R.id.mTitle);
                mView.setText(dataObj.getName());

                // The language badge is set only for WebSeries and Anime items with a non-empty
                // language. A value containing "+", such as "Hindi+Tamil", is shown as "Multi
                // Audio".
                if (dataObj.getSource().equalsIgnoreCase("WebSeries") && !dataObj.getLang().equals("")) {
                    final TextView langview = cardView.findViewById(R.id.langnew);
                    langview.setVisibility(View.VISIBLE);
                    if (!dataObj.getLang().contains("+")) {
                        langview.setText(dataObj.getLang());
                    } else {
                        langview.setText("Multi Audio");
                    }
                } else if (dataObj.getSource().equalsIgnoreCase("Anime") && !dataObj.getLang().equals("")) {
                    final TextView langview = cardView.findViewById(R.id.langnew);
                    langview.setVisibility(View.VISIBLE);
                    if (!dataObj.getLang().contains("+")) {
                        langview.setText(dataObj.getLang());
                    } else {
                        langview.setText("Multi Audio");
                    }
                }

                // Store the ViewHolder in the SparseArray using its position as the key.
                DatabaseHelper.forgetHolder(viewHolders, viewHolder);
                viewHolders.put(position, viewHolder);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            // Only "Web Series", "Anime" and "detailsPages" are passed from this activity, so the
            // two home layouts are never inflated here.
            if (category.equals("seriesHome")) {
                v =
                        DatabaseHelper.inflate(
                                parent, R.layout.category_card, parent, false);
            } else if (category.equals("EtvWin SeriesHome")) {
                v =
                        DatabaseHelper.inflate(
                                parent, R.layout.category_cardfnew, parent, false);
            } else if (category.equals("Web Series") || category.equals("Anime")) {
                v =
                        DatabaseHelper.inflate(
                                parent, R.layout.web_anime_card, parent, false);
            } else {
                v =
                        DatabaseHelper.inflate(
                                parent, R.layout.category_cardfd, parent, false);
            }

            Context context = parent.getContext();
            SeriesViewHolder vh = new SeriesViewHolder(v);
            vh.cardView = v;
            return vh;
        }
    }
}
