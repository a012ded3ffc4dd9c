/*
 * When its view gains focus, stores that view on the details screen and attaches a click handler
 * to the screen's focusTarget view; losing focus does nothing. Each focus gain replaces the
 * handler set by the previous one. A later click starts MoviePlayerActivity with the movie at
 * selectedIndex and its video as the final URL, but only when sourceData is set.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.io.Serializable;

import unnamed.Movie;

public final class FocusPlayListener implements View.OnFocusChangeListener {
    public final HHMoviesDetails.MovieAdapter holder;

    public FocusPlayListener(HHMoviesDetails.MovieAdapter movieAdapter) {
        this.holder = movieAdapter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            final HHMoviesDetails.MovieAdapter movieAdapter = this.holder;
            movieAdapter.details.searchButton = view;
            movieAdapter.details.focusTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    try {
                        HHMoviesDetails.MovieAdapter movieAdapter2 = movieAdapter;
                        // With no sourceData the click is ignored and nothing starts.
                        if (movieAdapter2.details.sourceData != null) {
                            Intent intent = new Intent(view2.getContext(), MoviePlayerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            HHMoviesDetails hHMoviesDetails = movieAdapter.details;
                            // The entry at selectedIndex is read twice, once whole and once for
                            // its video; an index outside movieList lands in the catch below and
                            // starts nothing.
                            intent.putExtra("movies", (Serializable) hHMoviesDetails.movieList.get(hHMoviesDetails.selectedIndex));
                            HHMoviesDetails hHMoviesDetails2 = movieAdapter.details;
                            intent.putExtra("finalUrl", ((Movie) hHMoviesDetails2.movieList.get(hHMoviesDetails2.selectedIndex)).getVideo());
                            view2.getContext().startActivity(intent);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
