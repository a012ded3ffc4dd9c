package co.solridor.myfirstapp;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeriesMetadata;

public final class SeriesFilter extends Filter {
    public final Global1SeriesActivity.SeriesAdapter adapter;

    public SeriesFilter(Global1SeriesActivity.SeriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence query) {
        String queryString = query.toString();
        ArrayList<SeriesMetadata> filteredList;

        if (queryString.isEmpty()) {
            filteredList = adapter.activity.allItems;
        } else {
            filteredList = new ArrayList();
            for(SeriesMetadata item:(ArrayList<SeriesMetadata>) adapter.activity.allItems) {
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
        adapter.activity.displayedItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
