package co.solridor.myfirstapp;

import android.widget.Filter;

import java.util.ArrayList;

import unnamed.Movie;

public final class MovieFilter extends Filter {
    public final MultipleMovieDetails.MovieAdapter adapter;

    public MovieFilter(MultipleMovieDetails.MovieAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        if (query.isEmpty()) {
            FilterResults results = new FilterResults();
            results.values = adapter.activity.movieList;
            return results;
        }

        ArrayList<Movie> filteredList = new ArrayList<>();
        for (Movie movie : adapter.activity.movieList) {
            if (movie.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(movie);
            }
        }

        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.activity.filteredList = (ArrayList<Movie>) results.values;
        adapter.notifyDataSetChanged();
    }
}
