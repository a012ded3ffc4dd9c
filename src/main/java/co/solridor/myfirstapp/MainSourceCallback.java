/*
 * Turns the JSON channel array from the main source request into Channel objects and swaps them
 * into the activity's slider. Parsing and the diff run in the callback itself. The list swap, the
 * adapter refresh, the restore of the page position and the visibility changes are posted to the
 * UI thread. On error only the banner shimmer is removed.
 */
package co.solridor.myfirstapp;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Channel;
import unnamed.VolleyRequester;

public final class MainSourceCallback implements VolleyRequester.JsonArrayCallback {
    private final MainActivity activity;

    public MainSourceCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray main) {
        main.length();
        ArrayList<Channel> retrievedData = new ArrayList<>();

        for (int i = 0; i < main.length(); i++) {
            try {

                // Fields read with getString are required, so a missing one throws JSONException;
                // that item is skipped and the rest still load. premium, hsHeaders and lang use
                // optString and get an empty string when absent.
                JSONObject each_item = main.getJSONObject(i);
                Channel content = new Channel();
                content.setSource(each_item.getString("source"));
                content.setOriginal_source(each_item.getString("original_source"));
                content.setId(each_item.getString("id"));
                content.setName(each_item.getString("name"));
                content.setPremium(each_item.optString("premium"));
                content.setDescription(each_item.getString("description"));
                content.setThumbnail(each_item.getString("thumbnail"));
                content.setLive_url(each_item.getString("live_url"));
                content.setWv_url(each_item.getString("wv_url"));
                content.setExtn(each_item.getString("extn"));
                content.setSec(each_item.getString("sec"));
                content.setHeaders(each_item.getString("headers"));
                content.setHsHeaders(each_item.optString("hsHeaders"));
                content.setLang(each_item.optString("lang"));

                retrievedData.add(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // ✅ STEP 1: Snapshot old list
        List<Channel> oldItems = new ArrayList<>(activity.sliderItems);

        // ✅ STEP 2: Calculate diff
        MainActivity.SearchDiffCallback callback =
                new MainActivity.SearchDiffCallback(oldItems, retrievedData);
        // The old snapshot is diffed against the new list using the activity's diff callback with
        // move detection off. The result is only checked for null below and is not dispatched to
        // the adapter.
        DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(callback, false);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ✅ STEP 3: Update data

                activity.sliderItems.clear();
                activity.sliderItems.addAll(retrievedData);
                activity.sliderCount = activity.sliderItems.size();
                // ✅ STEP 4: Preserve position logic
                if (result != null) {
                    // The current page is read before notifyDataSetChanged so it can be put back.
                    // For example, if page 3 was showing and the new list has 5 items, page 3 is
                    // restored; with 3 items or fewer the restore is skipped.
                    int prev = activity.slider.getCurrentPagePosition();

                    activity.sliderAdapter.notifyDataSetChanged();
                    if ( prev < activity.sliderCount) {
                        activity.slider.setCurrentPagePosition(prev);
                    }
                }

                // The slider is shown and the shimmer hidden only while one of these activity
                // flags is set; otherwise the new data is loaded but visibility is left unchanged.
                if ( activity.inSlider || activity.inNavigation||  activity.inRow1
                        || activity.inRow6 || activity.inRow4 || activity.inRow5) {
                    if (activity.slider.w ) {
                        activity.slider.g();
                        activity.slider.f();
                    }
                    activity.slider.setVisibility(View.VISIBLE);
                    activity.bannerShimmer.setVisibility(View.GONE);
                    activity.bannerShimmer.hideShimmer();
                }
                activity.sliderItems.size();
            }

        });
    }


    @Override
    public void onError(String error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure only the shimmer is removed, so the banner area stops showing a
                // loading state while the existing slider items stay untouched.
                activity.bannerShimmer.setVisibility(View.GONE);
                activity.bannerShimmer.hideShimmer();

            }
        });

    }
}
