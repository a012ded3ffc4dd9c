/*
 * The listener works in one of two modes, picked by the constructor. With an HHMoviesDetails
 * adapter, a click fills that screen's detail overlay from the tapped movie. With a home-row
 * adapter, a click starts another activity. A row with an intent_config names its target activity,
 * which is looked up in the app package and then in its player subpackage, and its extras are
 * passed as strings. Other rows pick a screen by name and pass the row itself as the
 * "movieCategory" extra.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.Map;

import unnamed.IntentConfig;
import unnamed.Movie;

// Opens the screen that belongs to a clicked movie category row.
public final class MovieItemClickListener implements View.OnClickListener {
    /**
     * Null in the details mode; onClick checks movieAdapter first, so adapter is never read there.
     */
    public final MainActivity.MovieRowAdapter adapter;
    public final int position;
    /** Set for a movie tile of HHMoviesDetails instead of a home row. */
    public HHMoviesDetails.MovieAdapter movieAdapter;
    public HHMoviesDetails.MovieViewHolder holder;

    public MovieItemClickListener(MainActivity.MovieRowAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    public MovieItemClickListener(HHMoviesDetails.MovieAdapter movieAdapter, HHMoviesDetails.MovieViewHolder holder, int position) {
        // adapter is final, so this constructor must assign it and sets it to null.
        this.adapter = null;
        this.position = position;
        this.movieAdapter = movieAdapter;
        this.holder = holder;
    }

    /** HHMoviesDetails: the picked movie's details in the overlay, whose play (FocusPlayListener) takes the focus. */
    private void showDetails(HHMoviesDetails details) {
        // The shown list and index are stored with the movie, so the activity's selection matches
        // what the overlay displays.
        Movie movie = details.displayedMovies.get(position);
        details.selectedIndex = position;
        details.movieList = details.displayedMovies;
        details.sourceData = movie;
        details.titleText.setText(movie.getName());
        details.yearText.setText(movie.getYear());
        details.genreText.setText(movie.getGenre());
        details.castText.setText(movie.getCast());
        HHMoviesDetails.updatePlotMarquee(details, movie.getPlot());
        // Glide.with(details) ties both image loads to the details activity's lifecycle.
        Glide.with(details).load(movie.getPoster()).into(details.posterImage);
        Glide.with(details).load(movie.getLogo_h()).into(details.backdropImage);
        details.overlayLayout.setVisibility(View.VISIBLE);
        details.searchSubmitted = true;
        details.gridFocused = false;
        details.focusTarget.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (movieAdapter != null) {
            showDetails(movieAdapter.details);
            return;
        }
        try {
            // A missing name becomes "", because switching on a null String throws a
            // NullPointerException; "" falls to the default case.
            String category = adapter.movies.get(position).getName();
            if (category == null) {
                category = "";
            }
            if (adapter.movies.get(position).getIntent_config() != null) {
                IntentConfig intentConfig = adapter.movies.get(position).getIntent_config();

                // Determine target activity class
                Class<?> clazz = null;
                try {
                    // For example, a target of "MovieDetails" resolves to
                    // co.solridor.myfirstapp.MovieDetails. If neither package has the class, the
                    // trace is printed and the click starts nothing.
                    clazz = Class.forName("co.solridor.myfirstapp." + intentConfig.getTarget_activity());
                } catch (ClassNotFoundException e) {
                    try {
                        clazz = Class.forName("co.solridor.myfirstapp.player." + intentConfig.getTarget_activity());
                    } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }

                // Create the intent
                Intent targetIntent = null;
                if (clazz != null) {
                    targetIntent = new Intent(v.getContext(), clazz);
                }

                // Add extras to the intent
                if (targetIntent != null) {
                    // A null extras map adds no extras, and the activity is still started.
                    if (intentConfig.getExtras() != null) {
                        Map<String, String> extras = intentConfig.getExtras();
                        for (Map.Entry<String, String> entry : extras.entrySet()) {
                            targetIntent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    v.getContext().startActivity(targetIntent);
                }

            }
            else {
                Intent intent;
                Context context;
                // Only the exact names "1derLand" and "Popcorn" get their own screens. Any other
                // name containing "-Tor", such as "Action-Tor", opens TorMovieDetails, and
                // everything else, including "", opens MovieDetails.
                switch (category) {
                    case "1derLand":
                        intent = new Intent(v.getContext(), WLMoviesDetails.class);
                        // The flag is sent only to WLMoviesDetails.
                        intent.putExtra("isItFav", false);
                        intent.putExtra("movieCategory", adapter.movies.get(position));
                        context = v.getContext();
                        break;

                    case "Popcorn":
                        intent = new Intent(v.getContext(), PCMActivity.class);
                        intent.putExtra("movieCategory", adapter.movies.get(position));
                        context = v.getContext();
                        break;

                    default:
                        if (category.contains("-Tor")) {
                            intent = new Intent(v.getContext(), TorMovieDetails.class);
                            intent.putExtra("movieCategory", adapter.movies.get(position));
                            context = v.getContext();
                        } else {
                            intent = new Intent(v.getContext(), MovieDetails.class);
                            intent.putExtra("movieCategory", adapter.movies.get(position));
                            context = v.getContext();
                        }
                        break;
                }
                // Every case assigns both intent and context, so neither is unset here.
                context.startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // This catches an index past adapter.movies in the home-row mode only.
            e.printStackTrace();
        }
    }
}
