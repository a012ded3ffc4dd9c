/*
 * Filters either the single-category grid or the multiple-source movie list by a case-insensitive
 * name substring, depending on which constructor built it. Only one adapter field is non-null.
 * performFiltering builds the result list on the Filter's worker thread, and publishResults, on
 * the UI thread, stores it in the owning activity and refreshes the adapter. An empty query
 * returns the owner's full list object itself, not a copy.
 */
package co.solridor.myfirstapp;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Movie;

public final class MovieFilter extends Filter {
    private final MovieDetails.MovieAdapter adapter;
    // The movie list of the multiple-source screen, filtered the same way; null for the movies screen.
    public final MultipleMovieDetails.MovieAdapter multipleAdapter;

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        // The multiple-source branch reads movieList and writes filteredList. The single-category
        // branch reads allMovies and writes currentMovies.
        if (multipleAdapter != null) {
            if (query.isEmpty()) {
                FilterResults results = new FilterResults();
                results.values = multipleAdapter.activity.movieList;
                return results;
            }

            ArrayList<Movie> filteredList = new ArrayList<>();
            for (Movie movie : multipleAdapter.activity.movieList) {
                // The match lowercases both sides; for example, query "MAN" matches "Batman".
                if (movie.getName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(movie);
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }
        FilterResults results = new FilterResults();
        if (query.isEmpty()) {
            results.values = this.adapter.details.allMovies;
        } else {
            ArrayList temp = new ArrayList();
            Iterator i = this.adapter.details.allMovies.iterator();
            while (i.hasNext()) {
                Movie item = (Movie) i.next();
                if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                    temp.add(item);
                }
            }
            results.values = temp;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (multipleAdapter != null) {
            multipleAdapter.activity.filteredList = (ArrayList<Movie>) filterResults.values;
            multipleAdapter.notifyDataSetChanged();
            return;
        }
        // Replacing currentMovies changes what onBindViewHolder and getItemCount read, and
        // notifyDataSetChanged rebinds every row.
        this.adapter.details.currentMovies = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }

    public MovieFilter(MovieDetails.MovieAdapter adapter) {
        this.adapter = adapter;
        this.multipleAdapter = null;
    }

    public MovieFilter(MultipleMovieDetails.MovieAdapter adapter) {
        this.adapter = null;
        this.multipleAdapter = adapter;
    }
}
