/*
 * Drives a delayed detail preview for two movie lists: the MovieDetails list and the
 * Global1MoviesActivity grid. Which one applies depends on the constructor used. On focus, the
 * item is highlighted and recorded on the activity. A Runnable is then posted to the adapter's
 * handler to run 500 ms later; it loads the logo with Glide and fills in title, plot, year, genre
 * and credits. Every list-path focus change and every grid focus change first removes the
 * adapter's pending Runnable. When focus moves quickly, only the item where it settles gets its
 * preview. The handler and pendingRunnable belong to the adapter, so all listeners of one adapter
 * share them.
 */
package co.solridor.myfirstapp;

import android.text.Layout;
import android.view.View;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import androidx.core.text.HtmlCompat;

import unnamed.Movie;

public final class MovieFocusListener implements View.OnFocusChangeListener {
    public final MovieDetails.MovieAdapter holder;
    public final MovieDetails.MovieViewHolder viewHolder;
    /**
     * Index into the activity's currentMovies, fixed at construction. The Runnable reads the list
     * only when it runs, so it shows whatever sits at this index at that moment.
     */
    public final int position;
    // The movie grid of a source's full list; null for the movies screen.
    public final Global1MoviesActivity.MovieAdapter gridAdapter;
    /**
     * Set together with gridAdapter by the grid constructor. In that case holder and viewHolder
     * are null and position is 0.
     */
    public final Global1MoviesActivity.MovieViewHolder gridHolder;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The grid path handles every grid call and returns at once, since the list fields it
        // would otherwise use are null.
        if (gridAdapter != null) {
            onGridFocusChange(v, hasFocus);
            return;
        }
        MovieDetails.MovieViewHolder viewHolder = this.viewHolder;
        MovieDetails.MovieAdapter adapter = this.holder;

        if (hasFocus) {
            adapter.activity.isListFocused = true;
            adapter.activity.focusedButton = v;

            // Highlight the row
            viewHolder.rowView.setSelected(true);

            // Remove any previous pending update
            if (adapter.pendingRunnable != null) {
                // removeCallbacks on a Runnable that already ran or was already removed does
                // nothing. So leaving a stale reference in pendingRunnable causes no harm here.
                adapter.handler.removeCallbacks(adapter.pendingRunnable);
            }

            // Post new update
            Runnable updatePreview = new Runnable() {
                @Override
                public final void run() {
                    var recycler = holder.activity;
                    // The request is tied to the poster view's context. The app logo shows as a
                    // placeholder until loading finishes, and DiskCacheStrategy.ALL keeps both
                    // source and decoded images on disk.
                    RequestManager requestManager = com.bumptech.glide.Glide.with(recycler.posterImage.getContext());
                    ((RequestBuilder) ((RequestBuilder) requestManager
                            .load(recycler.currentMovies.get(position).getLogo())
                            .placeholder(R.drawable.ocd_logo))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(recycler.posterImage);
                    ((MovieDetails)holder.activity).titleText.setText(((MovieDetails)holder.activity).currentMovies.get(position).getName());
                    // Seven spaces put a gap ahead of the plot text shown in the scrolling view.
                    String star = "       ";
                    String starPlot = star + ((MovieDetails)holder.activity).currentMovies.get(position).getPlot();
                    MovieDetails activity = holder.activity;
                    activity.marqueeText.setText((CharSequence)starPlot);
                    // getLayout returns null until the view has been laid out. In that case the
                    // marquee state is left exactly as it was.
                    Layout layout = activity.marqueeText.getLayout();
                    if (layout != null) {
                        int lastLine = layout.getLineBottom(activity.marqueeText.getLineCount() - 1);
                        int textScrollY = activity.marqueeText.getScrollY();
                        int textVisibleHeight = activity.marqueeText.getHeight();
                        // Scroll the plot only when it is longer than eight lines
                        if (activity.marqueeText.getLineCount() > 8) {
                            activity.marqueeText.startMarquee();
                            activity.isMarqueeRunning = true;
                        } else if (activity.isMarqueeRunning) {
                            activity.marqueeText.stopMarquee();
                            activity.isMarqueeRunning = false;
                        }
                    }

                    var recycler2 = (MovieDetails)holder.activity;
                    // Builds the rating line as year, separator and genre, for example "2019 |
                    // Drama".
                    StringBuilder sb= new StringBuilder();
                    sb.append(recycler2.currentMovies.get(position).getYear());
                    sb.append(" | ");
                    sb.append(recycler2.currentMovies.get(position).getGenre());

                    ((MovieDetails)holder.activity).ratingText.setText(sb.toString());
                    // The languages line appears only for sources equal to DubHub or Anime
                    // (ignoring case) with a non-empty lang. Otherwise the view is hidden. It goes
                    // into directorText, while durationText gets the cast and castText the
                    // director.
                    if ((((MovieDetails)holder.activity).currentMovies.get(position)).getSource().equalsIgnoreCase("DubHub") && !((MovieDetails)holder.activity).currentMovies.get(position).getLang().equals("")) {
                        ((MovieDetails)holder.activity).directorText.setVisibility(View.VISIBLE);
                        ((MovieDetails)holder.activity).directorText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Languages: </b></font>" + ((MovieDetails)holder.activity).currentMovies.get(position).getLang(), 0));
                    } else if ((((MovieDetails)holder.activity).currentMovies.get(position)).getSource().equalsIgnoreCase("Anime") && !((MovieDetails)holder.activity).currentMovies.get(position).getLang().equals("")) {
                        ((MovieDetails)holder.activity).directorText.setVisibility(View.VISIBLE);
                        ((MovieDetails)holder.activity).directorText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Languages: </b></font>" + ((MovieDetails)holder.activity).currentMovies.get(position).getLang(), 0));
                    } else {
                        ((MovieDetails)holder.activity).directorText.setVisibility(View.GONE);
                    }

                    // Each credit line is shown only when its value is non-empty. GONE removes the
                    // view, so no bare label is left behind.
                    if (!((MovieDetails)holder.activity).currentMovies.get(position).getCast().equals("")) {
                        ((MovieDetails)holder.activity).durationText.setVisibility(View.VISIBLE);
                        ((MovieDetails)holder.activity).durationText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Starring: </b></font>" + ((MovieDetails)holder.activity).currentMovies.get(position).getCast(), 0));
                    } else {
                        ((MovieDetails)holder.activity).durationText.setVisibility(View.GONE);
                    }

                    if (!((MovieDetails)holder.activity).currentMovies.get(position).getDirector().equals("")) {
                        ((MovieDetails)holder.activity).castText.setVisibility(View.VISIBLE);
                        ((MovieDetails)holder.activity).castText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Director: </b></font>" + ((MovieDetails)holder.activity).currentMovies.get(position).getDirector(), 0));
                    } else {
                        ((MovieDetails)holder.activity).castText.setVisibility(View.GONE);
                    }

                    return;
                }
            };
            // Kept on the adapter so that the next focus change on any item of this adapter can
            // cancel it.
            adapter.pendingRunnable = updatePreview;
            // Suppose focus passes items 3, 4 and 5 within 500 ms. The posts for 3 and 4 are
            // removed, and only item 5's preview runs.
            adapter.handler.postDelayed(updatePreview, 500L);
        } else {
            // Reset if losing focus
            viewHolder.rowView.setSelected(false);

            // Remove any pending update
            MovieDetails.MovieAdapter adapter2 = holder.activity.movieAdapter;
            // The Runnable to cancel is read through the activity's movieAdapter, not this.holder.
            // Both refer to the same state only when that adapter is the one that created this
            // listener.
            if (adapter2.pendingRunnable != null) {
                adapter2.handler.removeCallbacks(adapter2.pendingRunnable);
            }
        }
    }

    /**
     * List constructor: the grid fields stay null, which sends onFocusChange down the list path.
     */
    public MovieFocusListener(MovieDetails.MovieAdapter holder, MovieDetails.MovieViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
        this.gridAdapter = null;
        this.gridHolder = null;
    }

    /**
     * Grid constructor: position is unused here, because the grid path reads the holder's adapter
     * position at focus time.
     */
    public MovieFocusListener(Global1MoviesActivity.MovieAdapter gridAdapter, Global1MoviesActivity.MovieViewHolder gridHolder) {
        this.holder = null;
        this.viewHolder = null;
        this.position = 0;
        this.gridAdapter = gridAdapter;
        this.gridHolder = gridHolder;
    }

    // The same preview for the movie grid: logo, title, plot (scrolling past eight lines), year, genre, cast and
    // director of the focused movie, 500 ms after focus stops on it.
    private void onGridFocusChange(View v, boolean hasFocus) {
        Global1MoviesActivity.MovieAdapter adapter = gridAdapter;
        if (adapter.pendingRunnable != null) {
            // Unlike the list path, cancelling happens on both gain and loss. Moving focus out of
            // the grid therefore also drops a queued preview.
            adapter.handler.removeCallbacks(adapter.pendingRunnable);
        }
        if (!hasFocus) {
            gridHolder.cardView.setSelected(false);
            return;
        }
        adapter.activity.isGridFocused = true;
        adapter.activity.focusedView = v;
        gridHolder.cardView.setSelected(true);
        // The index is taken at focus time and checked when the Runnable runs. If the list shrank
        // during the 500 ms wait, the update is skipped instead of throwing; index 7 with 5
        // displayed movies returns early.
        final int index = gridHolder.getAdapterPosition();
        adapter.pendingRunnable = () -> {
            Global1MoviesActivity activity = adapter.activity;
            if (index < 0 || index >= activity.displayedMovies.size()) return;
            Movie movie = activity.displayedMovies.get(index);
            com.bumptech.glide.Glide.with(activity.moviePoster.getContext()).load(movie.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade())
                    .into(activity.moviePoster);
            activity.titleText.setText(movie.getName());
            activity.plotMarquee.setText("       " + movie.getPlot());
            // TextView.getLineCount returns 0 while no layout exists yet, so in that case the
            // marquee is not started.
            if (activity.plotMarquee.getLineCount() > 8) {
                activity.plotMarquee.startMarquee();
                activity.isMarqueeRunning = true;
            } else if (activity.isMarqueeRunning) {
                activity.plotMarquee.stopMarquee();
                activity.isMarqueeRunning = false;
            }
            // Unlike the list path, year and genre go to separate views here. Cast and director
            // are set even when empty, so their labels still appear.
            activity.releaseYearText.setText(movie.getYear());
            activity.genreText.setText(movie.getGenre());
            activity.castText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Starring: </b></font>" + movie.getCast(), 0));
            activity.directorText.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Director: </b></font>" + movie.getDirector(), 0));
        };
        adapter.handler.postDelayed(adapter.pendingRunnable, 500L);
    }
}
