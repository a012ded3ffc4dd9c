/*
 * Filters the activity's allSeries by a case-insensitive substring match on each item's name and
 * hands the result to the adapter. An empty query yields allSeries itself rather than a copy, so
 * both fields point at the same list again. publishResults swaps the activity's filteredSeries and
 * refreshes the whole grid.
 */
package co.solridor.myfirstapp;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.SeriesMetadata;

public final class SeriesFilter extends Filter {

    public final SeriesDetails.SeriesAdapter adapter;

    public SeriesFilter(SeriesDetails.SeriesAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        ArrayList searchResult;

        if (query.isEmpty()) {
            searchResult = adapter.activity.allSeries;
        } else {
            ArrayList filteredList = new ArrayList<>();
            SeriesDetails.SeriesAdapter rowMetaData = adapter;
            ArrayList source = rowMetaData.activity.allSeries;
            Iterator iterator = source.iterator();

            while (iterator.hasNext()) {
                SeriesMetadata seriesList = (SeriesMetadata) iterator.next();
                // Example: the query "DARK" matches "The Dark Hour".
                if (seriesList.getName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(seriesList);
                }
            }

            searchResult = filteredList;
        }

        FilterResults searchResults = new FilterResults();
        searchResults.values = searchResult;
        return searchResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        SeriesDetails.SeriesAdapter seriesAdapter = adapter;
        Object searchResults = results.values;
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the list swap and refresh happen on the main thread.
        seriesAdapter.activity.filteredSeries = (List) searchResults;
        adapter.notifyDataSetChanged();
    }
}
