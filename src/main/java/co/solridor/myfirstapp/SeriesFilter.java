/*
 * Filters series by a case-insensitive name substring for whichever adapter it was built with: the
 * Global1SeriesActivity grid or the SeriesDetails list. Exactly one of the two adapter fields is
 * non-null. publishResults swaps that activity's shown list and refreshes the adapter.
 */
package co.solridor.myfirstapp;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeriesMetadata;

public final class SeriesFilter extends Filter {
    public final Global1SeriesActivity.SeriesAdapter adapter;
    // The list of the series screen, filtered the same way; null for the source's full series list.
    public final SeriesDetails.SeriesAdapter seriesAdapter;

    public SeriesFilter(Global1SeriesActivity.SeriesAdapter adapter) {
        this.adapter = adapter;
        this.seriesAdapter = null;
    }

    public SeriesFilter(SeriesDetails.SeriesAdapter adapter) {
        this.adapter = null;
        this.seriesAdapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence query) {
        String queryString = query.toString();
        ArrayList<SeriesMetadata> filteredList;

        // The full list comes from the activity behind whichever adapter is set.
        ArrayList<SeriesMetadata> allItems = seriesAdapter != null ? seriesAdapter.activity.allSeries : adapter.activity.allItems;
        if (queryString.isEmpty()) {
            // An empty query returns the full list object itself rather than a copy.
            filteredList = allItems;
        } else {
            filteredList = new ArrayList();
            for(SeriesMetadata item: allItems) {
                // Matching ignores case. For example, the query man matches Batman.
                if(item.getName().toLowerCase().contains(queryString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        if (seriesAdapter != null) {
            seriesAdapter.activity.filteredSeries = (List) results.values;
            seriesAdapter.notifyDataSetChanged();
            return;
        }
        adapter.activity.displayedItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
