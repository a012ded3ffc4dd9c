/*
 * Shows a TV-style series browser: an auto-cycling slider of up to ten featured series above four
 * horizontal rows, each filled from a source id passed in the launching intent. onCreate first
 * checks root detection, VPN policy, device verification and account expiry, then builds each
 * request URL and starts the slider and row loads. Each row loader fetches fifty items per page
 * into a list it shares with its adapter, and a scroll listener requests the next page near the
 * row's end. dispatchKeyEvent moves focus with the D-pad using per-row position and focus flags. A
 * database listener, attached on resume and removed on pause, ends the session when the stored
 * device id stops matching.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;
import unnamed.Prefs;
import unnamed.DisabledRedirect;
import unnamed.RootDetector;
import unnamed.RowFocusRunnable;
import unnamed.ItemFocusRunnable;
import unnamed.ListFocusRunnable;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * Row state is kept as four parallel sets of fields, one set per source: list, page counter,
 * loading flag, hasMore flag, focus flag, position, total, adapter and layout manager. A change to
 * how one row behaves usually has to be repeated for the other three, and the slider has its own
 * smaller set.
 */
public class Global4SeriesActivity extends BaseActivity {
    /**
     * Created in onCreate and created again in loadSliderItems. The row loaders use whichever
     * instance is current, so it must be assigned before any of them run.
     */
    public VolleyRequester apiClient;
    /**
     * Constructed in onCreate once root detection passes, and constructed again in onResume when
     * VPNs are not allowed. Every decrypted URL fragment, signed URL and device check goes through
     * it, so calls made while it is still null cannot work.
     */
    public FirebaseHelper securityManager;
    public DeviceIdProvider deviceIdHelper;
    public FirebaseUser currentUser;
    /**
     * Paired with accountListener: both are non-null only while a listener is attached.
     * watchAccountStatus sets them, and onPause detaches the listener and nulls it.
     */
    private DatabaseReference accountRef;
    private ValueEventListener accountListener;
    /**
     * Read from Prefs in onCreate. It begins every slider and row request URL, ahead of the
     * decrypted fragment and the source id.
     */
    public String userToken;
    /**
     * This device's ANDROID_ID, which the account listener compares with the id stored under the
     * user's record.
     */
    public String androidId;
    public ShimmerFrameLayout loadingShimmer;
    public ImageView logoImage;
    public Animation logoAnimation;

    /**
     * Filled from intent extras in onCreate. When sliderSource or sourceN is non-empty, it
     * replaces each fetched item's own "source" field for that row. The name fields only label the
     * title and row headers.
     */
    public String mainSourceName;
    public String sliderSource;
    public String source1;
    public String source2;
    public String source3;
    public String source4;
    public String source1Name;
    public String source2Name;
    public String source3Name;
    public String source4Name;

    /**
     * Passed to j0 on the list being left whenever focus moves to another row.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * One timestamp shared by all four rows. A right press in any row within 150 ms of an accepted
     * right press in another row is also dropped.
     */
    public long lastNavigationTime = 0;
    /**
     * Page counters start at 1, are incremented by the scroll listeners and stepped back when a
     * later page fails, so they name the last page requested that did not fail.
     */
    public int firstSourcePage = 1;
    public int secondSourcePage = 1;
    public int thirdSourcePage = 1;
    public int fourthSourcePage = 1;
    /**
     * Each flag is set before a request starts and cleared in its callback. While a flag is true,
     * that row's scroll listener cannot start another page.
     */
    public boolean firstSourceLoading = false;
    public boolean secondSourceLoading = false;
    public boolean thirdSourceLoading = false;
    public boolean fourthSourceLoading = false;
    /**
     * Set from the last successful page response; once false, the scroll listener stops requesting
     * further pages for that row. A failed request leaves it unchanged.
     */
    public boolean firstSourceHasMore = true;
    public boolean secondSourceHasMore = true;
    public boolean thirdSourceHasMore = true;
    public boolean fourthSourceHasMore = true;

    /**
     * Clicked by DPAD_CENTER and ENTER when it is non-null; nothing happens while it is null.
     */
    public View focusedView;
    /**
     * Each row's list is created on that row's page-1 load and handed to its adapter as the same
     * object, so items appended by later pages are seen by the adapter without copying.
     */
    public ArrayList<SeriesMetadata> sliderSeries, firstSourceSeries, secondSourceSeries, thirdSourceSeries, fourthSourceSeries;

    public SliderView sliderView;
    /**
     * After every handled D-pad press exactly one of these five flags is true. onCreate starts
     * with sliderFocused set, and dispatchKeyEvent picks its branch by testing them in order:
     * slider, first, second, third, fourth.
     */
    public boolean sliderFocused = false;
    public boolean firstSourceFocused = false;
    public boolean secondSourceFocused = false;
    public boolean thirdSourceFocused = false;
    public boolean fourthSourceFocused = false;

    /**
     * dispatchKeyEvent shows and hides these containers as focus moves up and down.
     */
    public RelativeLayout row1Container;
    public RelativeLayout row2Container;
    public RelativeLayout row3Container;
    public RelativeLayout row4Container;
    /**
     * Assigned only by a page-1 load. A null list means that source's extra was absent, and the
     * down-key branches check for this before moving into a row.
     */
    public CenteringRecyclerView firstSourceList;
    public CenteringRecyclerView secondSourceList;
    public CenteringRecyclerView thirdSourceList;
    public CenteringRecyclerView fourthSourceList;
    /**
     * Looked up in onCreate before any loader runs. Page-1 loads call o0 on them with no null
     * check, so they must already be assigned.
     */
    public ShimmerRecyclerView firstSourceShimmer;
    public ShimmerRecyclerView secondSourceShimmer;
    public ShimmerRecyclerView thirdSourceShimmer;
    public ShimmerRecyclerView fourthSourceShimmer;

    /**
     * Index of the focused item in each row. The left key clamps it at 0 and the right key clamps
     * it at the row's total minus one. Moving into a row resets that row's index to 0.
     */
    public int firstSourcePosition = 0;
    public int secondSourcePosition = 0;
    public int thirdSourcePosition = 0;
    public int fourthSourcePosition = 0;
    public int sliderPosition = 0;

    public FirstSourceAdapter firstSourceAdapter;
    public SecondSourceAdapter secondSourceAdapter;
    public ThirdSourceAdapter thirdSourceAdapter;
    public FourthSourceAdapter fourthSourceAdapter;
    public SliderAdapter sliderAdapter;

    /**
     * Item counts used to clamp the right key. For a row, the count includes the View All tile:
     * page 1 sets it to fetched items plus one, and later pages set it to the full list size. A
     * total of 0 means the row never loaded, and right presses there do nothing.
     */
    public int firstSourceTotal = 0;
    public int secondSourceTotal = 0;
    public int thirdSourceTotal = 0;
    public int fourthSourceTotal = 0;
    public int sliderTotal = 0;

    /**
     * Created on each row's page-1 load as a horizontal manager. The key handler calls
     * smoothScrollToPosition on them, so a row must have loaded before focus can reach it.
     */
    public LinearLayoutManager firstSourceLayoutManager;
    public LinearLayoutManager secondSourceLayoutManager;
    public LinearLayoutManager thirdSourceLayoutManager;
    public LinearLayoutManager fourthSourceLayoutManager;

    /**
     * One flag for the whole slider, not one per page; it records whether the last bound page
     * started its marquee.
     */
    public boolean marqueeActive = false;

    // Prepends a "View All" tile unless the list already starts with one.
    public static void addViewAllItem(Global4SeriesActivity activity, ArrayList<SeriesMetadata> series) {
        // Only a non-empty list gets the tile; an empty response leaves the row empty. A first
        // item with a null name does not count as a tile, so one is prepended then. Calling this
        // twice on the same list adds just one tile, because the second call finds "View All" at
        // index 0.
        if (series.size() > 0 && (series.get(0).getName() == null || !series.get(0).getName().equals("View All"))) {
            SeriesMetadata viewAllItem = new SeriesMetadata();
            viewAllItem.setSource("");
            viewAllItem.setContent_type("");
            viewAllItem.setSeason_id("");
            viewAllItem.setName("View All");
            viewAllItem.setLogo("https://i.imgur.com/ECzOUXl.png");
            viewAllItem.setLogo_h("");
            viewAllItem.setPlot("");
            viewAllItem.setYg("");
            viewAllItem.setCast("");
            viewAllItem.setDirector("");
            // Inserting at index 0 moves every fetched series one place to the right. For example,
            // the first series from the response ends up at adapter position 1.
            series.add(0, viewAllItem);
        }
    }
    /**
     * Does nothing while currentUser is null. Otherwise it listens on users/<logged phone>/tv.
     * Each change compares the stored device id, read from the field named by AppConfig.fbTdid,
     * with androidId; on a mismatch it clears the task and opens PMLA.
     */
    public final void watchAccountStatus() {
        if (currentUser != null) {
            Prefs.getInstance(this);
            String logPhone =Prefs.getLogPhone();
            // Each call replaces the listener from the previous call; both onCreate and onResume
            // call this method.
            if (accountRef != null && accountListener != null) {
                accountRef.removeEventListener(accountListener);
            }
            // The reference is built again on every call, so a changed logged phone in Prefs is
            // picked up the next time this method runs.
            accountRef = DatabaseHelper.getReference("users", logPhone, "tv");
            accountListener = accountRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    String fbTdid = AppConfig.fbTdid;
                    // A snapshot without the device id key leaves the session alone; only a
                    // present key that differs triggers the redirect.
                    if (DatabaseHelper.hasKey(securityManager, fbTdid, snapshot)) {
                        String dbAndroidId = (String) DatabaseHelper.getValueAs(securityManager, fbTdid, snapshot, String.class);
                        // Comparing dbAndroidId against androidId means a stored id also counts as
                        // different while androidId is still null.
                        if (!dbAndroidId.equals(androidId)) {
                            Intent intent = new Intent(Global4SeriesActivity.this, PMLA.class);
                            // CLEAR_TOP and CLEAR_TASK together with finishAffinity remove every
                            // activity of this task, so back cannot return to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // A cancelled listener is ignored and not attached again; the references stay set
                // until onPause detaches them.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
    }
    /**
     * Sets up the slider with an empty list, then fills it asynchronously from url, which onCreate
     * has already built in full. Up to ten items from the response's data array become
     * SeriesMetadata entries. The loading shimmer is hidden whether the request succeeds, fails or
     * returns malformed JSON.
     */
    public final void loadSliderItems(String url) {
        // loadingShimmer is assigned inside the argument, so the field is set before either
        // callback below can hide it.
        sliderSeries = DatabaseHelper.createList(loadingShimmer = findViewById(R.id.loadingshimmer), 0);
        // Replaces the client that onCreate created; later row loads use this new instance.
        apiClient = new VolleyRequester(this);
        sliderView = findViewById(R.id.imageSlider);

        // The adapter holds the same list object as sliderSeries, so items added in onSuccess
        // appear once notifyDataSetChanged runs.
        sliderAdapter = new SliderAdapter(sliderSeries);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycling advances one page every two seconds. The key handler moves sliderPosition
        // by hand and does not read the slider's own current page.
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();
        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getJSONArray throws when "data" is missing or not an array. The catch then
                    // skips setVisibility, so this method leaves the slider hidden in that case
                    // and only hides the shimmer.
                    JSONArray dataArray = response.getJSONArray("data");
                    // Stops at ten items even if the server returns more. onCreate also asks for
                    // limit=10.
                    for (int i = 0; i < dataArray.length() && i < 10; i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        SeriesMetadata series = new SeriesMetadata();
                        // A non-empty sliderSource stamps every item with the same source.
                        // Otherwise each item keeps the "source" value from its own JSON.
                        if (sliderSource != null && !sliderSource.isEmpty()) {
                            series.setSource(sliderSource);
                        } else {
                            series.setSource(itemObject.optString("source"));
                        }
                        series.setContent_type(itemObject.optString("type"));
                        series.setSeries_id(itemObject.optString("series_id"));
                        // The season id falls back in three steps: the item's season_id, then the
                        // season_id of the first entry in "seasons", then series_id. For example,
                        // {"series_id":"42","seasons":[{"season_id":"7"}]} gives "7", and with no
                        // seasons array it gives "42".
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                JSONObject firstSeason = seasonsArray.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = itemObject.optString("series_id");
                        }
                        series.setSeason_id(seasonId);
                        series.setName(itemObject.optString("name"));
                        series.setLogo(itemObject.optString("logo"));
                        series.setLogo_h(itemObject.optString("logo_h"));
                        series.setPlot(itemObject.optString("plot"));
                        series.setYg(itemObject.optString("yg"));
                        series.setCast(itemObject.optString("cast"));
                        series.setDirector(itemObject.optString("director"));

                        sliderSeries.add(series);
                        // Updated after each add, so sliderTotal always equals the list size. The
                        // right-key clamp in dispatchKeyEvent depends on this.
                        sliderTotal = sliderSeries.size();
                    }
                    // Notifies once for the whole batch after the loop rather than once per item.
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the shimmer is hidden on a JSONException as well as
                // on success.
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }

            @Override
            public void onError(String error) {
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }
        });
    }
    /**
     * Requests one page of fifty items for the first row. sourceId is the token-prefixed source
     * built in onCreate; this method adds the page and limit and then signs the URL. Page 1
     * rebuilds the row with a new list, adapter, layout manager and scroll listener, while later
     * pages append to the same list. Whoever requests page N>1 must first set firstSourcePage to
     * N, as the scroll listener does, because the hasMore calculation reads that field and not the
     * page argument.
     */
    public final void loadFirstSourceItems(int page, String sourceId) {
        // Set before the request is sent, so scroll events that fire while the page is in flight
        // cannot start a duplicate request.
        firstSourceLoading = true;
        // For example, sourceId "S" and page 2 give "S&page=2&limit=50".
        String url =UrlBuilder.concat(sourceId, "&page=", page, "&limit=50");
        if (page == 1) {
            // A page-1 call throws away any earlier list, and the adapter created next is bound to
            // this new list.
            firstSourceSeries = new ArrayList<>();
            firstSourceList = findViewById(R.id.firstSourceList);
            firstSourceAdapter = new FirstSourceAdapter(firstSourceSeries);
            firstSourceLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            firstSourceList.setLayoutManager(firstSourceLayoutManager);
            firstSourceList.setAdapter(firstSourceAdapter);

            firstSourceShimmer.o0();
            // Loads the next page once the row gets within 20 items of its end.
            firstSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // With 51 items (50 fetched plus the View All tile), the threshold is
                        // position 31, so page 2 is requested as soon as item 31 becomes visible.
                        if (lastVisibleItem >= firstSourceSeries.size() - 20 && !firstSourceLoading && firstSourceHasMore) {
                            // The flag is set and the counter advanced before the call, so
                            // firstSourcePage already equals the page being requested when its
                            // response is handled.
                            firstSourceLoading = true;
                            firstSourcePage++;
                            loadFirstSourceItems(firstSourcePage, sourceId);
                        }
                    }
                }
            });
        }

        // appendDecrypted writes a decrypted fragment into sb, and buildSignedUrl then reads sb to
        // produce the URL that is actually requested, so these three calls must stay in this
        // order.
        StringBuilder sb =DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String secureUrl =DatabaseHelper.buildSignedUrl(securityManager, sb);
        apiClient.fetchJsonObject(secureUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing or non-array "data" is treated as an empty page. On page 1 this
                    // still finishes the row setup, and with no hasMore or total fields paging
                    // stops.
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    // Captured before appending, so the range notification below starts at the
                    // first new item. For example, a list of 51 that receives 50 more items gives
                    // an insert at 51 with a count of 50.
                    int startPosition = firstSourceSeries.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        SeriesMetadata series = new SeriesMetadata();

                        // A non-empty source1 overrides each item's own "source" field, in the
                        // same way sliderSource does for the slider.
                        if (source1 != null && !source1.isEmpty()) {
                            series.setSource(source1);
                        } else {
                            series.setSource(itemObject.optString("source"));
                        }
                        series.setContent_type(itemObject.optString("type"));
                        series.setSeries_id(itemObject.optString("series_id"));
                        // Uses the same three-step season fallback as the slider: season_id, then
                        // the first entry of "seasons", then series_id.
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                JSONObject firstSeason = seasonsArray.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = itemObject.optString("series_id");
                        }
                        series.setSeason_id(seasonId);
                        series.setName(itemObject.optString("name"));
                        series.setLogo(itemObject.optString("logo"));
                        series.setLogo_h(itemObject.optString("logo_h"));
                        series.setPlot(itemObject.optString("plot"));
                        series.setYg(itemObject.optString("yg"));
                        series.setCast(itemObject.optString("cast"));
                        series.setDirector(itemObject.optString("director"));

                        firstSourceSeries.add(series);
                    }

                    // The page-1 total counts the View All tile that is prepended next. For
                    // example, 50 fetched items give a total of 51, and the last reachable
                    // position is 50.
                    if (page == 1) {
                        firstSourceTotal = firstSourceSeries.size() + 1;
                        addViewAllItem(Global4SeriesActivity.this, firstSourceSeries);
                        firstSourceAdapter.notifyDataSetChanged();
                        firstSourceShimmer.hideShimmerAdapter();
                    } else {
                        firstSourceTotal = firstSourceSeries.size();
                        // Later pages only append, so a range insert is enough and the positions
                        // of items already shown do not change.
                        firstSourceAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }

                    // An explicit hasMore field wins. Without it, "total" decides: on page 2 with
                    // a total of 130, 100 < 130 keeps paging, and on page 3, 150 < 130 stops it.
                    // With neither field, any non-empty page keeps paging.
                    if (response.has("hasMore")) {
                        firstSourceHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Multiplying by the long 50L keeps the product from overflowing int on
                        // very high page numbers.
                        firstSourceHasMore = (firstSourcePage * 50L) < total;
                    } else {
                        firstSourceHasMore = dataArray.length() > 0;
                    }
                    firstSourceLoading = false;

                } catch (JSONException e) {
                    // Malformed item JSON clears the loading flag so scrolling can trigger
                    // requests again. Items added before the failure stay in the list, but no
                    // notify call is made for them, and hasMore keeps its earlier value.
                    e.printStackTrace();
                    firstSourceLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // The page counter is stepped back for a failed later page, so the next scroll
                // past the threshold requests that page again.
                if (page > 1) {
                    firstSourcePage--;
                }
                firstSourceLoading = false;
                // Copied into a local and null-checked before hideShimmerAdapter is called.
                ShimmerRecyclerView shimmer = firstSourceShimmer;
                if (shimmer != null) {
                    shimmer.hideShimmerAdapter();
                }
            }
        });
    }
    /**
     * Same paging scheme as the first row, but bound to the second row's fields, views and
     * adapter. source2 is the override for each item's source.
     */
    public final void loadSecondSourceItems(int page, String sourceId) {
        // Blocks the second row's scroll listener until this request's callback clears the flag.
        secondSourceLoading = true;
        String url = UrlBuilder.concat(sourceId, "&page=", page, "&limit=50");

        if (page == 1) {
            secondSourceSeries = new ArrayList<>();
            secondSourceList = findViewById(R.id.secondSourceList);
            secondSourceAdapter = new SecondSourceAdapter(secondSourceSeries);
            secondSourceLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            secondSourceList.setLayoutManager(secondSourceLayoutManager);
            secondSourceList.setAdapter(secondSourceAdapter);

            secondSourceShimmer.o0();
            // Like the first row, this listener is added only by the page-1 call and reuses the
            // captured sourceId for every later page.
            secondSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // The threshold is 20 items before the end of secondSourceSeries. Because
                        // the View All tile is counted in the size, with 101 items the next page
                        // starts once position 81 is visible.
                        if (lastVisibleItem >= secondSourceSeries.size() - 20 && !secondSourceLoading && secondSourceHasMore) {
                            secondSourceLoading = true;
                            secondSourcePage++;
                            loadSecondSourceItems(secondSourcePage, sourceId);
                        }
                    }
                }
            });
        }

        // Signs the page URL the same way the other rows do; the order of these three calls
        // matters because each one builds on sb.
        StringBuilder sb =DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String secureUrl =DatabaseHelper.buildSignedUrl(securityManager, sb);
        apiClient.fetchJsonObject(secureUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    // Read before the loop so notifyItemRangeInserted gets the index where this
                    // page's items begin.
                    int startPosition = secondSourceSeries.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        SeriesMetadata series = new SeriesMetadata();
                        if (source2 != null && !source2.isEmpty()) {
                            series.setSource(source2);
                        } else {
                            series.setSource(itemObject.optString("source"));
                        }
                        series.setContent_type(itemObject.optString("type"));
                        series.setSeries_id(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                JSONObject firstSeason = seasonsArray.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = itemObject.optString("series_id");
                        }
                        series.setSeason_id(seasonId);
                        series.setName(itemObject.optString("name"));
                        series.setLogo(itemObject.optString("logo"));
                        series.setLogo_h(itemObject.optString("logo_h"));
                        series.setPlot(itemObject.optString("plot"));
                        series.setYg(itemObject.optString("yg"));
                        series.setCast(itemObject.optString("cast"));
                        series.setDirector(itemObject.optString("director"));

                        secondSourceSeries.add(series);
                    }

                    // Page 1 adds one for the View All tile and refreshes the whole adapter. Later
                    // pages count the full list, which already contains the tile.
                    if (page == 1) {
                        secondSourceTotal = secondSourceSeries.size() + 1;
                        addViewAllItem(Global4SeriesActivity.this, secondSourceSeries);
                        secondSourceAdapter.notifyDataSetChanged();
                        secondSourceShimmer.hideShimmerAdapter();
                    } else {
                        secondSourceTotal = secondSourceSeries.size();
                        secondSourceAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }

                    if (response.has("hasMore")) {
                        secondSourceHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Reads secondSourcePage, which the scroll listener advanced before
                        // calling, so it matches the page this response answers.
                        secondSourceHasMore = (secondSourcePage * 50L) < total;
                    } else {
                        secondSourceHasMore = dataArray.length() > 0;
                    }
                    secondSourceLoading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    secondSourceLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // Steps the counter back only for later pages. Page 1 is never repeated by the
                // scroll listener, because the listener compares against the current list.
                if (page > 1) {
                    secondSourcePage--;
                }
                secondSourceLoading = false;
                ShimmerRecyclerView shimmer = secondSourceShimmer;
                if (shimmer != null) {
                    shimmer.hideShimmerAdapter();
                }
            }
        });
    }
    /**
     * Same paging scheme again, for the third row. Items take source3 as their source when it is
     * non-empty.
     */
    public final void loadThirdSourceItems(int page, String sourceId) {
        thirdSourceLoading = true;
        String url = UrlBuilder.concat(sourceId, "&page=", page, "&limit=50");

        if (page == 1) {
            thirdSourceSeries = new ArrayList<>();
            thirdSourceList = findViewById(R.id.thirdSourceList);
            thirdSourceAdapter = new ThirdSourceAdapter(thirdSourceSeries);
            thirdSourceLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            thirdSourceList.setLayoutManager(thirdSourceLayoutManager);
            thirdSourceList.setAdapter(thirdSourceAdapter);

            thirdSourceShimmer.o0();
            thirdSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Both checks must pass, so the row stops requesting once the server
                        // reports no more items, and it never has two pages in flight.
                        if (lastVisibleItem >= thirdSourceSeries.size() - 20 && !thirdSourceLoading && thirdSourceHasMore) {
                            thirdSourceLoading = true;
                            thirdSourcePage++;
                            loadThirdSourceItems(thirdSourcePage, sourceId);
                        }
                    }
                }
            });
        }

        StringBuilder sb =DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String secureUrl =DatabaseHelper.buildSignedUrl(securityManager, sb);
        apiClient.fetchJsonObject(secureUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    // The index of the first new item for this page's range notification.
                    int startPosition = thirdSourceSeries.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        SeriesMetadata series = new SeriesMetadata();
                        if (source3 != null && !source3.isEmpty()) {
                            series.setSource(source3);
                        } else {
                            series.setSource(itemObject.optString("source"));
                        }

                        series.setContent_type(itemObject.optString("type"));
                        series.setSeries_id(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                JSONObject firstSeason = seasonsArray.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = itemObject.optString("series_id");
                        }
                        series.setSeason_id(seasonId);
                        series.setName(itemObject.optString("name"));
                        series.setLogo(itemObject.optString("logo"));
                        series.setLogo_h(itemObject.optString("logo_h"));
                        series.setPlot(itemObject.optString("plot"));
                        series.setYg(itemObject.optString("yg"));
                        series.setCast(itemObject.optString("cast"));
                        series.setDirector(itemObject.optString("director"));

                        thirdSourceSeries.add(series);
                    }

                    // The total set here is what clamps right-key movement in the third row.
                    if (page == 1) {
                        thirdSourceTotal = thirdSourceSeries.size() + 1;
                        addViewAllItem(Global4SeriesActivity.this, thirdSourceSeries);
                        thirdSourceAdapter.notifyDataSetChanged();
                        thirdSourceShimmer.hideShimmerAdapter();
                    } else {
                        thirdSourceTotal = thirdSourceSeries.size();
                        thirdSourceAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }

                    if (response.has("hasMore")) {
                        thirdSourceHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // The product uses long arithmetic, and the page value is the field the
                        // scroll listener advanced.
                        thirdSourceHasMore = (thirdSourcePage * 50L) < total;
                    } else {
                        thirdSourceHasMore = dataArray.length() > 0;
                    }
                    thirdSourceLoading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    thirdSourceLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // Rolling back the counter means the next scroll past the threshold asks for the
                // same page again rather than skipping it.
                if (page > 1) {
                    thirdSourcePage--;
                }
                thirdSourceLoading = false;
                ShimmerRecyclerView shimmer = thirdSourceShimmer;
                if (shimmer != null) {
                    shimmer.hideShimmerAdapter();
                }
            }
        });
    }
    /**
     * Same paging scheme for the fourth row; items take source4 as their source when it is
     * non-empty.
     */
    public final void loadFourthSourceItems(int page, String sourceId) {
        fourthSourceLoading = true;
        String url = UrlBuilder.concat(sourceId, "&page=", page, "&limit=50");

        if (page == 1) {
            fourthSourceSeries = new ArrayList<>();
            fourthSourceList = findViewById(R.id.fourthSourceList);
            fourthSourceAdapter = new FourthSourceAdapter(fourthSourceSeries);
            fourthSourceLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            fourthSourceList.setLayoutManager(fourthSourceLayoutManager);
            fourthSourceList.setAdapter(fourthSourceAdapter);

            fourthSourceShimmer.o0();
            fourthSourceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Triggers the next fourth-row page near the end of the list, provided no
                        // request is running and the last response allowed more.
                        if (lastVisibleItem >= fourthSourceSeries.size() - 20 && !fourthSourceLoading && fourthSourceHasMore) {
                            fourthSourceLoading = true;
                            fourthSourcePage++;
                            loadFourthSourceItems(fourthSourcePage, sourceId);
                        }
                    }
                }
            });
        }

        StringBuilder sb =DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String secureUrl =DatabaseHelper.buildSignedUrl(securityManager, sb);
        apiClient.fetchJsonObject(secureUrl, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }

                    // The start index for this page's range insert.
                    int startPosition = fourthSourceSeries.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        SeriesMetadata series = new SeriesMetadata();

                        if (source4 != null && !source4.isEmpty()) {
                            series.setSource(source4);
                        } else {
                            series.setSource(itemObject.optString("source"));
                        }

                        series.setContent_type(itemObject.optString("type"));
                        series.setSeries_id(itemObject.optString("series_id"));
                        String seasonId = itemObject.optString("season_id");
                        if (seasonId == null || seasonId.isEmpty()) {
                            JSONArray seasonsArray = itemObject.optJSONArray("seasons");
                            if (seasonsArray != null && seasonsArray.length() > 0) {
                                JSONObject firstSeason = seasonsArray.optJSONObject(0);
                                seasonId = firstSeason.optString("season_id");
                            }
                        }
                        if (seasonId == null || seasonId.isEmpty()) {
                            seasonId = itemObject.optString("series_id");
                        }
                        series.setSeason_id(seasonId);
                        series.setName(itemObject.optString("name"));
                        series.setLogo(itemObject.optString("logo"));
                        series.setLogo_h(itemObject.optString("logo_h"));
                        series.setPlot(itemObject.optString("plot"));
                        series.setYg(itemObject.optString("yg"));
                        series.setCast(itemObject.optString("cast"));
                        series.setDirector(itemObject.optString("director"));

                        fourthSourceSeries.add(series);
                    }

                    // Page 1 sets the total to fetched items plus the tile, then prepends the tile
                    // and does a full refresh.
                    if (page == 1) {
                        fourthSourceTotal = fourthSourceSeries.size() + 1;
                        addViewAllItem(Global4SeriesActivity.this, fourthSourceSeries);
                        fourthSourceAdapter.notifyDataSetChanged();
                        fourthSourceShimmer.hideShimmerAdapter();
                    } else {
                        fourthSourceTotal = fourthSourceSeries.size();
                        fourthSourceAdapter.notifyItemRangeInserted(startPosition, dataArray.length());
                    }
                    // hasMore first, then total, then whether the page had any items, exactly as
                    // in the other rows.
                    if (response.has("hasMore")) {
                        fourthSourceHasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        fourthSourceHasMore = (fourthSourcePage * 50L) < total;
                    } else {
                        fourthSourceHasMore = dataArray.length() > 0;
                    }
                    fourthSourceLoading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    fourthSourceLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // Undoes the scroll listener's increment for a failed later page, so the counter
                // again names the last page that did not fail.
                if (page > 1) {
                    fourthSourcePage--;
                }
                fourthSourceLoading = false;
                ShimmerRecyclerView shimmer = fourthSourceShimmer;
                if (shimmer != null) {
                    shimmer.hideShimmerAdapter();
                }
            }
        });
    }
    /**
     * Applies the access checks in order: root detection, VPN policy, device verification, then
     * account expiry. Only when all of them pass does it read the intent, label the rows, and
     * start the slider and row loads. Each failed check leaves the screen, either through
     * finishAffinity or by redirecting with a cleared task.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global4_series);
        // Applies the insets to the content view, which setContentView must already have filled.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdHelper = new DeviceIdProvider();
        // A rooted device is sent to RootedActivity with the task cleared; none of the later setup
        // runs.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(Global4SeriesActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            securityManager = new FirebaseHelper(this);

            // VPN use is checked only when AppConfig.vpnAllowed is false; otherwise this check is
            // skipped.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(Global4SeriesActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String deviceId = deviceIdHelper.getDeviceId(this);
                String natValue = AppConfig.natValue;
                // Verifies the device id against AppConfig.natValue through securityManager. A
                // failed check finishes every activity in the task with no redirect.
                if (DatabaseHelper.verifyDevice(securityManager, natValue, deviceId)) {
                    // Called here before currentUser is assigned further down, so on this call the
                    // method does nothing; onResume calls it again.
                    watchAccountStatus();

                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    Prefs.getInstance(this);
                    // The stored expiry must be a decimal number of epoch seconds; any other
                    // string makes Long.parseLong throw NumberFormatException.
                    long logExpiry =Long.parseLong(Prefs.getAccountExpiry());
                    long log1d = System.currentTimeMillis()/1000;
                    // The test is strict: with an expiry of 2000, a current time of 1999 passes
                    // and a current time of 2000 counts as expired.
                    if (logExpiry > log1d) {
                        FirebaseApp.initializeApp(this);

                        // Read right after FirebaseApp.initializeApp. onStart sends the user to
                        // the login screen when this is null.
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        Prefs.getInstance(this);
                        userToken = Prefs.getSValue();

                        apiClient = new VolleyRequester(this);
                        logoImage = findViewById(R.id.backgroundLogo);
                        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_zoom);
                        // The zoom animation plays behind the slider. The key handler stops it
                        // when focus leaves the slider and restarts it when focus returns.
                        logoImage.startAnimation(logoAnimation);

                        Intent intent = getIntent();
                        // Extra keys follow the pattern "N_source" and "N_source_name" for N from
                        // 1 to 4, plus "main_source_name" and "slider_source".
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");
                        source3Name = intent.getStringExtra("3_source_name");
                        source3 = intent.getStringExtra("3_source");
                        source4Name = intent.getStringExtra("4_source_name");
                        source4 = intent.getStringExtra("4_source");
                        TextView titleTextView = findViewById(R.id.title);
                        // An empty or missing main name both fall back to "Series".
                        titleTextView.setText((mainSourceName != null && !mainSourceName.isEmpty()) ? mainSourceName : "Series");
                        TextView source1TextView = findViewById(R.id.source1Name);
                        if (source1TextView != null) {
                            // Only a null name falls back to "Source 1"; an empty extra leaves the
                            // header empty. The null check on the view allows layouts without this
                            // header.
                            source1TextView.setText(source1Name != null ? source1Name : "Source 1");
                        }
                        TextView source2TextView = findViewById(R.id.source2Name);
                        if (source2TextView != null) {
                            source2TextView.setText(source2Name != null ? source2Name : "Source 2");
                        }
                        TextView source3TextView = findViewById(R.id.source3Name);
                        if (source3TextView != null) {
                            source3TextView.setText(source3Name != null ? source3Name : "Source 3");
                        }
                        TextView source4TextView = findViewById(R.id.source4Name);
                        if (source4TextView != null) {
                            source4TextView.setText(source4Name != null ? source4Name : "Source 4");
                        }
                        row1Container = findViewById(R.id.row1Container);
                        row2Container = findViewById(R.id.row2Container);
                        row3Container = findViewById(R.id.row3Container);
                        row4Container = findViewById(R.id.row4Container);
                        // Must come before the loaders below, which call methods on these shimmers
                        // during page-1 setup.
                        firstSourceShimmer = findViewById(R.id.firstSourceShimmer);
                        secondSourceShimmer = findViewById(R.id.secondSourceShimmer);
                        thirdSourceShimmer = findViewById(R.id.thirdSourceShimmer);
                        fourthSourceShimmer = findViewById(R.id.fourthSourceShimmer);
                        String sliderUrl;
                        StringBuilder sb;
                        // The slider uses its own source, falling back to the first row's source.
                        if (sliderSource != null) {
                            StringBuilder sl =new StringBuilder();
                            // The slider URL is the user token, then a decrypted fragment, then
                            // the source id with page 1 and limit 10, then a second decrypted
                            // fragment and FirebaseHelper.buildToken(). Unlike the row URLs, it
                            // does not pass through buildSignedUrl.
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            sliderUrl =UrlBuilder.concat(sl, sliderSource, "&page=1&limit=10");
                            sb =DatabaseHelper.newBuilder(sliderUrl);
                            DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
                            sb.append(FirebaseHelper.buildToken());
                            loadSliderItems(sb.toString());
                        } else if (source1 != null) {
                            StringBuilder sl =new StringBuilder();
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            sliderUrl =UrlBuilder.concat(sl, source1, "&page=1&limit=10");
                            sb =DatabaseHelper.newBuilder(sliderUrl);
                            DatabaseHelper.appendDecrypted(securityManager, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
                            sb.append(FirebaseHelper.buildToken());
                            loadSliderItems(sb.toString());
                        }
                        // Each row loads only when its source extra is present; a missing extra
                        // leaves that row's list, adapter and layout manager null.
                        if (source1 != null) {
                            StringBuilder sl =new StringBuilder();
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            // Only the base is built here; loadFirstSourceItems adds the page and
                            // limit and signs the URL.
                            sl.append(source1);
                            loadFirstSourceItems(1, sl.toString());
                        }
                        if (source2 != null) {
                            StringBuilder sl=new StringBuilder();
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            sl.append(source2);
                            loadSecondSourceItems(1, sl.toString());
                        }
                        if (source3 != null) {
                            StringBuilder sl=new StringBuilder();
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            sl.append(source3);
                            loadThirdSourceItems(1, sl.toString());
                        }

                        if (source4 != null) {
                            StringBuilder sl=new StringBuilder();
                            sl.append(userToken);
                            DatabaseHelper.appendDecrypted(securityManager, "WrLu5rV5qh6fIVTk2YlQ7SPawxgqE3lxskXF+Z1dSHzkKWbBJTVH30bvIe06R7Yu", sl);
                            sl.append(source4);
                            loadFourthSourceItems(1, sl.toString());
                        }

                        // Focus starts on the slider, which matches the initial flag state that
                        // dispatchKeyEvent expects.
                        sliderFocused = true;
                        sliderView = findViewById(R.id.imageSlider);
                        sliderView.requestFocus();
                    } else {
                        // An expired account is marked "inactive" under users/<logged phone>,
                        // using the field named by AppConfig.fbStatus. DisabledRedirect handles
                        // both success and failure, so the user leaves the screen either way.
                        Prefs.getInstance(this);
                        String logPhone =Prefs.getLogPhone();
                        DatabaseReference userRef =DatabaseHelper.getReference("users", logPhone);
                        String fsaStatus = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(securityManager, fsaStatus, userRef, "inactive").addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
        // Runs on every path, including the ones that have already called finishAffinity.
        ListenerRegistry.register(this, new ActivityCallback(this));
    }

    /**
     * Binds the featured slider. Each page shows the horizontal logo, name, year-genre line and
     * plot of one series. Bound holders are stored by position so the key handler can move focus
     * onto a page.
     */
    public final class SliderAdapter extends SliderViewAdapter<SliderViewHolder> {
        public final Global4SeriesActivity activity = Global4SeriesActivity.this;
        public final List<SeriesMetadata> items;
        /**
         * Keyed by bound position, and the latest bind at a position wins. dispatchKeyEvent reads
         * it with get, which returns null for a position not yet bound.
         */
        public final SparseArray<SliderViewHolder> viewHolders;
        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            this.viewHolders = new SparseArray<>();
            // Reads FirebaseHelper's shared state; the value is not used.
            Object sharedState = FirebaseHelper.hexDigits;
            this.items = items;
        }

        @Override
        public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
            View inflate = DatabaseHelper.inflate(parent, R.layout.fragment_image_carousel, parent, false);
            // The holder keeps its own itemView field, which is set right after construction. Code
            // that reads holder.itemView depends on this assignment.
            SliderViewHolder holder = new SliderViewHolder(inflate);
            holder.itemView = inflate;
            return holder;
        }

        @Override
        public void onBindViewHolder(SliderViewHolder holder, int position) {
            // Indexes the shared sliderSeries list, so position must be below its current size.
            SeriesMetadata item = items.get(position);
            holder.itemView.setOnFocusChangeListener(new Global4SeriesFocusListener(this, holder));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new EpisodeClickListener(item));
            ImageView bgImageView = holder.itemView.findViewById(R.id.itemBackgroundImage);
            // Loads getLogo_h, the horizontal artwork, using the application context rather than
            // the activity.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(items.get(position).getLogo_h())
                    .into(bgImageView);
            TextView title = holder.itemView.findViewById(R.id.itemTitle);
            title.setText(items.get(position).getName());

            TextView yearGenre = holder.itemView.findViewById(R.id.yearGenre);
            yearGenre.setText(items.get(position).getYg());

            VerticalMarqueeTextView plot = holder.itemView.findViewById(R.id.sliderplot);
            plot.setText(items.get(position).getPlot());

            // Long plots scroll vertically; shorter ones stop a running marquee.
            if (plot.getLayout() != null) {
                // A plot laid out in 9 or more lines starts the vertical marquee, and 8 or fewer
                // stops it. When the text has no layout yet, neither branch runs and marqueeActive
                // keeps its old value.
                if (plot.getLineCount() > 8) {
                    plot.startMarquee();
                    marqueeActive = true;
                } else {
                    plot.stopMarquee();
                    marqueeActive = false;
                }
            }
            // Recorded after binding so the left, right and up handlers can request focus on this
            // page.
            viewHolders.put(position, holder);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    /**
     * Slider page holder; it keeps the inflated view in its own itemView field, which
     * onCreateViewHolder sets.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;
        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds the first row. items and displayedItems are the same list object as firstSourceSeries,
     * so getItemCount follows every page that the loader appends.
     */
    public final class FirstSourceAdapter extends RecyclerView.Adapter<FirstSourceViewHolder> {
        public final Global4SeriesActivity activity = Global4SeriesActivity.this;
        public final Global4SeriesActivity outer = Global4SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayedItems;
        public final SparseArray<FirstSourceViewHolder> viewHolders;
        /**
         * Fixed at "seriesHome" by the constructor, so onCreateViewHolder always picks
         * series_item_layout; the other two branches cannot be reached with this value.
         */
        public final String layoutVariant;
        public Context context;

        public FirstSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.viewHolders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayedItems = items;
            this.layoutVariant = "seriesHome";
        }

        @Override
        public FirstSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = layoutVariant.equals("seriesHome") ? R.layout.series_item_layout
                    : layoutVariant.equals("EtvWin SeriesHome") ? R.layout.etvwin_series_item_layout
                    : R.layout.movie_item_layout;
            View view =DatabaseHelper.inflate(parent, layoutId, parent, false);
            // Saved for Glide in onBindViewHolder. RecyclerView creates a holder before binding
            // it, so the field is set by the first bind.
            this.context = parent.getContext();
            FirstSourceViewHolder holder = new FirstSourceViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(FirstSourceViewHolder holder, int position) {
            // The data comes from getAdapterPosition(), while the tag, focus listener and
            // viewHolders key use the position argument; both point to the same item during a
            // normal bind.
            SeriesMetadata series = displayedItems.get(holder.getAdapterPosition());
            holder.itemView.setOnFocusChangeListener(new Global4ScaleFocusListener(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new SeriesClickListener6(this, holder, series));
            ImageView imageView = holder.itemView.findViewById(R.id.movieImage);
            // The layout may use either id for its poster view; movieImage is tried first.
            if (imageView == null) imageView = holder.itemView.findViewById(R.id.itemImage);
            RequestManager glideRequest =com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayedItems.get(holder.getAdapterPosition()), glideRequest, imageView);
            // Keyed by position, so a recycled holder rebound at another position is also stored
            // under that new position.
            viewHolders.put(position, holder);
            // The slide-in animation plays on every bind, including rebinding while the row
            // scrolls.
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.linear_interpolator_from_right);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public int getItemCount() {
            // displayedItems is assigned in the constructor and is never null here, so the list
            // size is returned.
            return displayedItems == null ? items.size() : displayedItems.size();
        }
    }

    /**
     * Same structure as the first row's adapter over secondSourceSeries; it differs only in the
     * focus and click listener classes it attaches.
     */
    public final class SecondSourceAdapter extends RecyclerView.Adapter<SecondSourceViewHolder> {
        public final Global4SeriesActivity activity = Global4SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayedItems;
        public final SparseArray<SecondSourceViewHolder> viewHolders;
        public final String layoutVariant;
        public Context context;

        public SecondSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.viewHolders =DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayedItems = items;
            this.layoutVariant = "seriesHome";
        }

        @Override
        public SecondSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = layoutVariant.equals("seriesHome") ? R.layout.series_item_layout
                    : layoutVariant.equals("EtvWin SeriesHome") ? R.layout.etvwin_series_item_layout
                    : R.layout.movie_item_layout;
            View view =DatabaseHelper.inflate(parent, layoutId, parent, false);
            this.context = parent.getContext();
            SecondSourceViewHolder holder = new SecondSourceViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(SecondSourceViewHolder holder, int position) {
            // The item is read by adapter position, and the listeners are given the bind position.
            SeriesMetadata series = displayedItems.get(holder.getAdapterPosition());
            holder.itemView.setOnFocusChangeListener(new SeriesFocusListener3(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new SeriesItemClickListener(this, holder, series));
            ImageView imageView = holder.itemView.findViewById(R.id.movieImage);
            if (imageView == null) imageView = holder.itemView.findViewById(R.id.itemImage);
            RequestManager glideRequest =com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayedItems.get(holder.getAdapterPosition()), glideRequest, imageView);
            viewHolders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.linear_interpolator_from_right);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public int getItemCount() {
            return displayedItems == null ? items.size() : displayedItems.size();
        }
    }

    /**
     * Third-row adapter over thirdSourceSeries, with its own focus and click listener classes.
     */
    public final class ThirdSourceAdapter extends RecyclerView.Adapter<ThirdSourceViewHolder> {
        public final Global4SeriesActivity activity = Global4SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayedItems;
        public final SparseArray<ThirdSourceViewHolder> viewHolders;
        public final String layoutVariant;
        public Context context;

        public ThirdSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.viewHolders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayedItems = items;
            this.layoutVariant = "seriesHome";
        }

        @Override
        public ThirdSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = layoutVariant.equals("seriesHome") ? R.layout.series_item_layout
                    : layoutVariant.equals("EtvWin SeriesHome") ? R.layout.etvwin_series_item_layout
                    : R.layout.movie_item_layout;
            View view =DatabaseHelper.inflate(parent, layoutId, parent, false);
            this.context = parent.getContext();
            ThirdSourceViewHolder holder = new ThirdSourceViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(ThirdSourceViewHolder holder, int position) {
            SeriesMetadata series = displayedItems.get(holder.getAdapterPosition());
            holder.itemView.setOnFocusChangeListener(new Global4SeriesFocusListener2(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new Global4ClickListener(this, holder, series));
            ImageView imageView = holder.itemView.findViewById(R.id.movieImage);
            if (imageView == null) imageView = holder.itemView.findViewById(R.id.itemImage);
            RequestManager glideRequest =com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayedItems.get(holder.getAdapterPosition()), glideRequest, imageView);
            viewHolders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.linear_interpolator_from_right);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public int getItemCount() {
            return displayedItems == null ? items.size() : displayedItems.size();
        }
    }

    /**
     * Fourth-row adapter over fourthSourceSeries, using the same layout choice and poster loading
     * as the other rows.
     */
    public final class FourthSourceAdapter extends RecyclerView.Adapter<FourthSourceViewHolder> {
        public final Global4SeriesActivity activity = Global4SeriesActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> displayedItems;
        public final SparseArray<FourthSourceViewHolder> viewHolders;
        public final String layoutVariant;
        public Context context;

        public FourthSourceAdapter(ArrayList<SeriesMetadata> items) {
            this.viewHolders = DatabaseHelper.newSparseArray();
            this.items = items;
            this.displayedItems = items;
            this.layoutVariant = "seriesHome";
        }

        @Override
        public FourthSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = layoutVariant.equals("seriesHome") ? R.layout.series_item_layout
                    : layoutVariant.equals("EtvWin SeriesHome") ? R.layout.etvwin_series_item_layout
                    : R.layout.movie_item_layout;
            View view =DatabaseHelper.inflate(parent, layoutId, parent, false);
            this.context = parent.getContext();
            FourthSourceViewHolder holder = new FourthSourceViewHolder(view);
            holder.itemView = view;
            return holder;
        }

        @Override
        public void onBindViewHolder(FourthSourceViewHolder holder, int position) {
            SeriesMetadata series = displayedItems.get(holder.getAdapterPosition());
            holder.itemView.setOnFocusChangeListener(new Global4SeriesFocusListener3(this, holder, position));
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new GlobalSeriesClickListener(this, holder, series));
            ImageView imageView = holder.itemView.findViewById(R.id.movieImage);
            if (imageView == null) imageView = holder.itemView.findViewById(R.id.itemImage);
            RequestManager glideRequest =com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayedItems.get(holder.getAdapterPosition()), glideRequest, imageView);
            viewHolders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.linear_interpolator_from_right);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public int getItemCount() {
            return displayedItems == null ? items.size() : displayedItems.size();
        }
    }

    /**
     * Row holders keep the inflated view in their own itemView field, which each adapter's
     * onCreateViewHolder sets after construction.
     */
    public final class FirstSourceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public FirstSourceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SecondSourceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public SecondSourceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ThirdSourceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ThirdSourceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class FourthSourceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public FourthSourceViewHolder(View itemView) {
            super(itemView);
        }
    }

    // D-pad navigation between the slider and the four source rows.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled; key-up events and every other action go to the default
        // dispatch.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // On the slider, left moves one page back and stops at page 0. The
                        // matching holder is focused only if that page has already been bound.
                        if (sliderFocused) {
                            sliderView.g();
                            // The clamp keeps sliderPosition at 0 or above; for example, two left
                            // presses from page 1 end at 0 and not at -1.
                            sliderPosition--;
                            if (sliderPosition < 0) {
                                sliderPosition = 0;
                            }
                            sliderView.setCurrentPagePosition(sliderPosition);
                            if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                                SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }
                            sliderFocused = true;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (firstSourceFocused) {
                            // In a row, left lowers the position and clamps it at 0, scrolls
                            // there, then posts the focus change so it runs after the scroll
                            // request.
                            firstSourcePosition--;
                            if (firstSourcePosition <= 0) firstSourcePosition = 0;
                            firstSourceLayoutManager.smoothScrollToPosition(firstSourceList, null, firstSourcePosition);
                            if (firstSourceAdapter != null) {
                                final int pos = firstSourcePosition;
                                firstSourceList.post(new ListFocusRunnable(this, pos, 0));
                            }
                            sliderFocused = false;
                            firstSourceFocused = true;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (secondSourceFocused) {
                            secondSourcePosition--;
                            if (secondSourcePosition <= 0) secondSourcePosition = 0;
                            secondSourceLayoutManager.smoothScrollToPosition(secondSourceList, null, secondSourcePosition);
                            if (secondSourceAdapter != null) {
                                final int pos = secondSourcePosition;
                                secondSourceList.post(new ListFocusRunnable(this, pos, 2));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = true;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (thirdSourceFocused) {
                            thirdSourcePosition--;
                            if (thirdSourcePosition <= 0) thirdSourcePosition = 0;
                            thirdSourceLayoutManager.smoothScrollToPosition(thirdSourceList, null, thirdSourcePosition);
                            if (thirdSourceAdapter != null) {
                                final int pos = thirdSourcePosition;
                                thirdSourceList.post(new RowFocusRunnable(this, pos, 2));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = true;
                            fourthSourceFocused = false;
                        } else if (fourthSourceFocused) {
                            fourthSourcePosition--;
                            if (fourthSourcePosition <= 0) fourthSourcePosition = 0;
                            fourthSourceLayoutManager.smoothScrollToPosition(fourthSourceList, null, fourthSourcePosition);
                            if (fourthSourceAdapter != null) {
                                final int pos = fourthSourcePosition;
                                fourthSourceList.post(new ItemFocusRunnable(this, pos, 2));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = true;
                        }
                        // Left is always consumed, even when no branch applied, so the default
                        // focus search never runs for it.
                        return true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (sliderFocused) {
                            sliderView.g();
                            sliderPosition++;
                            // With sliderTotal 10, right stops at page 9; with an empty slider it
                            // stays at 0.
                            if (sliderPosition >= sliderTotal) {
                                sliderPosition = sliderTotal > 0 ? sliderTotal - 1 : 0;
                            }
                            sliderView.setCurrentPagePosition(sliderPosition);
                            if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                                SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }
                            sliderFocused = true;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (firstSourceFocused && firstSourceTotal > 0) {
                            // Ignores repeats that arrive within 150 ms.
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastNavigationTime < 150) return true;
                            lastNavigationTime = currentTime;
                            firstSourcePosition++;
                            // With a total of 51, position 50 is the highest reachable, which is
                            // the last fetched item after the View All tile.
                            if (firstSourcePosition >= firstSourceTotal - 1) firstSourcePosition = firstSourceTotal - 1;
                            firstSourceLayoutManager.smoothScrollToPosition(firstSourceList, null, firstSourcePosition);
                            if (firstSourceAdapter != null) {
                                final int pos = firstSourcePosition;
                                firstSourceList.post(new ListFocusRunnable(this, pos, 3));
                            }
                            sliderFocused = false;
                            firstSourceFocused = true;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (secondSourceFocused && secondSourceTotal > 0) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastNavigationTime < 150) return true;
                            lastNavigationTime = currentTime;
                            secondSourcePosition++;
                            if (secondSourcePosition >= secondSourceTotal - 1) secondSourcePosition = secondSourceTotal - 1;
                            secondSourceLayoutManager.smoothScrollToPosition(secondSourceList, null, secondSourcePosition);
                            if (secondSourceAdapter != null) {
                                final int pos = secondSourcePosition;
                                secondSourceList.post(new RowFocusRunnable(this, pos, 3));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = true;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (thirdSourceFocused && thirdSourceTotal > 0) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastNavigationTime < 150) return true;
                            lastNavigationTime = currentTime;
                            thirdSourcePosition++;
                            if (thirdSourcePosition >= thirdSourceTotal - 1) thirdSourcePosition = thirdSourceTotal - 1;
                            thirdSourceLayoutManager.smoothScrollToPosition(thirdSourceList, null, thirdSourcePosition);
                            if (thirdSourceAdapter != null) {
                                final int pos = thirdSourcePosition;
                                thirdSourceList.post(new ItemFocusRunnable(this, pos, 3));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = true;
                            fourthSourceFocused = false;
                        } else if (fourthSourceFocused && fourthSourceTotal > 0) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastNavigationTime < 150) return true;
                            lastNavigationTime = currentTime;
                            fourthSourcePosition++;
                            if (fourthSourcePosition >= fourthSourceTotal - 1) fourthSourcePosition = fourthSourceTotal - 1;
                            fourthSourceLayoutManager.smoothScrollToPosition(fourthSourceList, null, fourthSourcePosition);
                            if (fourthSourceAdapter != null) {
                                final int pos = fourthSourcePosition;
                                fourthSourceList.post(new ListFocusRunnable(this, pos, 4));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = true;
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up on the slider only resets it to page 0; focus stays on the slider.
                        if (sliderFocused) {
                            sliderView.f();
                            sliderView.setCurrentPagePosition(0);
                            sliderFocused = true;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (firstSourceFocused) {
                            // Leaving the first row for the slider shows the slider and logo
                            // again, restarts the logo animation and returns the slider to page 0.
                            sliderView.setVisibility(View.VISIBLE);
                            logoImage.setVisibility(View.VISIBLE);
                            logoImage.startAnimation(logoAnimation);
                            firstSourceList.j0(DEFAULT_INDEX);
                            sliderPosition = 0;
                            sliderView.setCurrentPagePosition(sliderPosition);
                            if (sliderAdapter != null && sliderAdapter.viewHolders != null) {
                                SliderViewHolder holder = sliderAdapter.viewHolders.get(sliderPosition);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                }
                            }
                            sliderView.g();
                            sliderFocused = true;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (secondSourceFocused) {
                            // From the second row, up hides the third row's container and shows
                            // the first, reversing what down did from the second row.
                            row3Container.setVisibility(View.GONE);
                            row1Container.setVisibility(View.VISIBLE);
                            secondSourceList.j0(DEFAULT_INDEX);
                            firstSourcePosition = 0;
                            firstSourceLayoutManager.smoothScrollToPosition(firstSourceList, null, firstSourcePosition);
                            if (firstSourceAdapter != null) {
                                final int pos = firstSourcePosition;
                                firstSourceList.post(new RowFocusRunnable(this, pos, 4));
                            }
                            sliderFocused = false;
                            firstSourceFocused = true;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (thirdSourceFocused) {
                            // From the third row, up hides the fourth row's container and shows
                            // the second.
                            row4Container.setVisibility(View.GONE);
                            row2Container.setVisibility(View.VISIBLE);
                            thirdSourceList.j0(DEFAULT_INDEX);
                            secondSourcePosition = 0;
                            secondSourceLayoutManager.smoothScrollToPosition(secondSourceList, null, secondSourcePosition);
                            if (secondSourceAdapter != null) {
                                final int pos = secondSourcePosition;
                                secondSourceList.post(new ItemFocusRunnable(this, pos, 4));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = true;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (fourthSourceFocused) {
                            // From the fourth row, up changes no container visibility; it only
                            // resets the third row to position 0 and moves focus there.
                            fourthSourceList.j0(DEFAULT_INDEX);
                            thirdSourcePosition = 0;
                            thirdSourceLayoutManager.smoothScrollToPosition(thirdSourceList, null, thirdSourcePosition);
                            if (thirdSourceAdapter != null) {
                                final int pos = thirdSourcePosition;
                                thirdSourceList.post(new RowFocusRunnable(this, pos, 0));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = true;
                            fourthSourceFocused = false;
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Down from the slider needs at least one slider item and a loaded first
                        // row; otherwise focus stays on the slider.
                        if (sliderFocused && sliderTotal > 0 && firstSourceList != null) {
                            sliderView.f();
                            sliderView.setCurrentPagePosition(0);
                            firstSourcePosition = 0;
                            firstSourceLayoutManager.smoothScrollToPosition(firstSourceList, null, firstSourcePosition);
                            if (firstSourceAdapter != null) {
                                final int pos = firstSourcePosition;
                                firstSourceList.post(new ItemFocusRunnable(this, pos, 0));
                            }
                            sliderFocused = false;
                            firstSourceFocused = true;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (firstSourceFocused && secondSourceList != null) {
                            // Moving from the first row to the second hides the logo and slider,
                            // so the rows can take the screen.
                            logoImage.setVisibility(View.GONE);
                            logoImage.clearAnimation();
                            sliderView.setVisibility(View.GONE);
                            row2Container.setVisibility(View.VISIBLE);
                            firstSourceList.j0(DEFAULT_INDEX);
                            secondSourcePosition = 0;
                            secondSourceLayoutManager.smoothScrollToPosition(secondSourceList, null, secondSourcePosition);
                            if (secondSourceAdapter != null) {
                                final int pos = secondSourcePosition;
                                secondSourceList.post(new ListFocusRunnable(this, pos, 1));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = true;
                            thirdSourceFocused = false;
                            fourthSourceFocused = false;
                        } else if (secondSourceFocused && thirdSourceList != null) {
                            // From the second row, down hides the first row's container and shows
                            // the third.
                            row1Container.setVisibility(View.GONE);
                            row3Container.setVisibility(View.VISIBLE);
                            secondSourceList.j0(DEFAULT_INDEX);
                            thirdSourcePosition = 0;
                            thirdSourceLayoutManager.smoothScrollToPosition(thirdSourceList, null, thirdSourcePosition);
                            if (thirdSourceAdapter != null) {
                                final int pos = thirdSourcePosition;
                                thirdSourceList.post(new RowFocusRunnable(this, pos, 1));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = true;
                            fourthSourceFocused = false;
                        } else if (thirdSourceFocused && fourthSourceList != null) {
                            // From the third row, down hides the second row's container and shows
                            // the fourth.
                            row2Container.setVisibility(View.GONE);
                            row4Container.setVisibility(View.VISIBLE);
                            thirdSourceList.j0(DEFAULT_INDEX);
                            fourthSourcePosition = 0;
                            fourthSourceLayoutManager.smoothScrollToPosition(fourthSourceList, null, fourthSourcePosition);
                            if (fourthSourceAdapter != null) {
                                final int pos = fourthSourcePosition;
                                fourthSourceList.post(new ItemFocusRunnable(this, pos, 1));
                            }
                            sliderFocused = false;
                            firstSourceFocused = false;
                            secondSourceFocused = false;
                            thirdSourceFocused = false;
                            fourthSourceFocused = true;
                        }
                        // Down from the fourth row matches no branch but is still consumed.
                        return true;

                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Center and Enter click focusedView if one is set; they are consumed
                        // either way.
                        if (focusedView != null) {
                            focusedView.performClick();
                        }
                        return true;

                    case KeyEvent.KEYCODE_BACK:
                        // Back closes only this activity, unlike the access checks, which finish
                        // the whole task.
                        finish();
                        return true;
                }
                // Any other key on ACTION_DOWN falls through to the default dispatch.
                return super.dispatchKeyEvent(event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Reloads the signed-in user when there is one; otherwise opens LoginActivity with a cleared
     * task. observeUserSetting is then called on securityManager whichever branch ran.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        securityManager.observeUserSetting();
    }
    /**
     * When VPNs are not allowed, this creates a new FirebaseHelper and checks the VPN on every
     * resume. It then attaches the account listener again, which onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            securityManager = new FirebaseHelper(this);
            if ( FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        watchAccountStatus();
    }
    /**
     * Nulling the listener makes the next watchAccountStatus skip the removal step and attach a
     * fresh listener.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (accountRef != null && accountListener != null) {
            accountRef.removeEventListener(accountListener);
            accountListener = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar home button closes this activity, and the event is still passed on to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
