/*
 * Volley callback for one page of series in Global1SeriesActivity. Responses from a superseded
 * request are dropped. Otherwise each "data" item is mapped to SeriesMetadata and appended to
 * allItems, or the list is rebuilt when resetList is set. The callback then decides whether more
 * pages exist and notifies the adapter with a full refresh or a range insert. It also clears
 * isLoading and the loading bars, and after a successful reset it may fetch the next page at once.
 * On error it rolls currentPage back for later pages and shows a toast.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class SeriesPageCallback implements VolleyRequester.JsonObjectCallback {
        public final Global1SeriesActivity activity;
        /**
         * Compared with activity.requestCount to detect stale responses.
         */
        public final int requestPage;
        public final boolean resetList;
        /**
         * Used as a page number: the total check multiplies it by 50, and onError sets currentPage
         * to one less than it.
         */
        public final int pageSize;

        public SeriesPageCallback(
                Global1SeriesActivity activity,
                int requestPage,
                boolean resetList,
                int pageSize
        ) {
                this.activity = activity;
                this.requestPage = requestPage;
                this.resetList = resetList;
                this.pageSize = pageSize;
        }

        @Override
        public final void onSuccess(JSONObject response) {
                // A response is ignored when its requestPage differs from the activity's current
                // requestCount; with requestCount 3, a callback built with 2 does nothing.
                if (requestPage != activity.requestCount) {
                        return;
                }

                if (resetList) {
                        activity.allItems.clear();
                }

                // Taken after any reset, so it is 0 on a reset and the insert range starts at the
                // old end otherwise.
                int previousSize = activity.allItems.size();
                int added = 0;

                try {
                        // Parse the 'data' array from the JSON object
                        JSONArray dataArray = response.optJSONArray("data");

                        if (dataArray != null) {
                                // Iterate through the JSON array and map data to model object
                                for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject item = dataArray.getJSONObject(i);
                                        SeriesMetadata metadata = new SeriesMetadata();

                                        // A non-empty activity sourceType overrides each item's
                                        // own source.
                                        String effectiveSource = activity.sourceType != null && !activity.sourceType.isEmpty() ? activity.sourceType : item.optString("source");
                                        metadata.setSource(effectiveSource);
                                        metadata.setContent_type(item.optString("type"));
                                        metadata.setSeries_id(item.optString("series_id"));

                                        // Extract season_id:
                                        // 1. Try direct season_id
                                        // 2. Try seasons[0].season_id
                                        // 3. Fallback to series_id
                                        String seasonId = item.optString("season_id");
                                        if (seasonId == null || seasonId.isEmpty()) {
                                                JSONArray seasonsArray = item.optJSONArray("seasons");
                                                if (seasonsArray != null && seasonsArray.length() > 0) {
                                                        seasonId = seasonsArray.optJSONObject(0).optString("season_id");
                                                }
                                        }
                                        if (seasonId == null || seasonId.isEmpty()) {
                                                seasonId = item.optString("series_id");
                                        }
                                        metadata.setSeason_id(seasonId);

                                        metadata.setName(item.optString("name"));
                                        metadata.setLogo(item.optString("logo"));
                                        metadata.setLogo_h(item.optString("logo_h"));
                                        metadata.setTitle_logo(item.optString("title_logo"));
                                        metadata.setPlot(item.optString("plot"));
                                        metadata.setYg(item.optString("yg"));
                                        metadata.setCast(item.optString("cast")); // Map cast
                                        metadata.setDirector(item.optString("director")); // Map director

                                        // The language is set only when the item's own source, not
                                        // the overriding sourceType, is WebSeries or Anime.
                                        if (item.optString("source").equalsIgnoreCase("WebSeries") ||
                                                item.optString("source").equalsIgnoreCase("Anime")
                                        ) {
                                                metadata.setLang(item.optString("lang"));
                                        }

                                        activity.allItems.add(metadata);
                                        added++;
                                }
                        }

                        // Pagination: use 'meta' or 'total' when present, otherwise assume
                        // there is a next page if a full page of 50 items was received
                        boolean hasMore = false;

                        if (response.has("meta")) {
                                JSONObject meta = response.optJSONObject("meta");
                                if (meta != null) {
                                        // Missing keys default to 1, giving false; current_page 2
                                        // with last_page 5 gives true.
                                        int currentPage = meta.optInt("current_page", 1);
                                        int lastPage = meta.optInt("last_page", 1);
                                        hasMore = currentPage < lastPage;
                                } else {
                                    // A "meta" value that is not an object falls back to the
                                    // full-page rule.
                                    hasMore = (dataArray != null && dataArray.length() == 50);
                                }
                        } else if (response.has("total")) {
                                 int total = response.optInt("total", 0);
                                 // Computed in long; with pageSize 3, a total of 160 gives 150 <
                                 // 160, so true, and a total of 150 gives false.
                                 hasMore = pageSize * 50L < total;
                        } else {
                             hasMore = (dataArray != null && dataArray.length() == 50);
                        }

                        activity.hasMorePages = hasMore;

                        // A reset redraws everything and scrolls to the top. An append only
                        // announces the new range: 100 existing items plus 50 added gives
                        // notifyItemRangeInserted(100, 50). Zero added announces nothing.
                        if (resetList) {
                                activity.seriesAdapter.notifyDataSetChanged();
                                if (activity.recyclerView != null) {
                                        activity.recyclerView.scrollToPosition(0);
                                }
                        } else if (added > 0) {
                                activity.seriesAdapter.notifyItemRangeInserted(previousSize, added);
                        }

                        if (resetList) {
                                activity.loadingBar.setVisibility(View.GONE);
                        }

                        if (!resetList && activity.pageLoadingBar != null) {
                                activity.pageLoadingBar.setVisibility(View.GONE);
                        }
                        activity.contentLayout.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                        // Parsing stops paging; items added before the failure remain in allItems,
                        // but no adapter notification runs for them here.
                        e.printStackTrace();
                        activity.hasMorePages = false;
                        if (resetList) {
                                activity.loadingBar.setVisibility(View.GONE);
                        }
                }

                // Cleared on both the success and JSON-failure paths so another request can start.
                activity.isLoading = false;

                if (!resetList && activity.pageLoadingBar != null) {
                        activity.pageLoadingBar.setVisibility(View.GONE);
                } else if (resetList && activity.hasMorePages) {
                        // After a successful first page that reports more, the next page is
                        // requested immediately.
                        activity.loadNextPage();
                }
        }

        @Override
        public final void onError(String error) {
                // Stale errors are ignored, just like stale successes.
                if (requestPage != activity.requestCount) {
                        return;
                }

                activity.isLoading = false;
                // a later page that failed is asked for again on the next scroll
                if (!resetList) {
                        // With pageSize 4, currentPage becomes 3.
                        activity.currentPage = pageSize - 1;
                }

                if (resetList) {
                        activity.loadingBar.setVisibility(View.GONE);
                } else if (activity.pageLoadingBar != null) {
                        activity.pageLoadingBar.setVisibility(View.GONE);
                }

                // The same info toast is shown for both first-page and later-page failures.
                ToastHelper.showInfo(
                        activity,
                        "Error loading series"
                ).show();
        }
}
