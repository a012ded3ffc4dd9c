/*
 * Focus handler for a movie card in TorMovieDetails' grid. Focus gain records the grid state and
 * selects the card. It then schedules, after 500 ms, a runnable that fills the poster, title,
 * plot, year, languages, cast and director views from filteredMovies at the card's position. Focus
 * loss deselects the card and cancels the scheduled update. Because pendingUpdate and uiHandler
 * live on the adapter, each focus gain replaces the previous card's update. Moving quickly across
 * cards therefore leaves only the last one to run.
 */
package co.solridor.myfirstapp;

import android.text.Layout;
import android.view.View;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class TorFocusListener implements View.OnFocusChangeListener {

    public final TorMovieDetails.MovieAdapter holder;
    public final TorMovieDetails.MovieViewHolder viewHolder;

    public TorFocusListener(TorMovieDetails.MovieAdapter holder, TorMovieDetails.MovieViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.gridVisible = true;
            // The adapter position at the moment focus arrives.
            holder.activity.gridIndex = viewHolder.getAdapterPosition();
            holder.activity.focusedView = v;
            viewHolder.cardView.setSelected(true);

            // cancel any previous pending update
            if (holder.pendingUpdate != null) {
                // pendingUpdate belongs to the adapter, so this cancels an update scheduled by any
                // card, not only this one.
                holder.uiHandler.removeCallbacks(holder.pendingUpdate);
            }

            // create new pending update
            holder.pendingUpdate = new Runnable() {
                @Override
                public void run() {
                    // The card may have left the grid while focus rested on it
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // The position is read afresh inside the runnable, so rows that shifted during
                    // the delay are still looked up correctly. The poster uses no_poster_pager as
                    // a placeholder and is cached on disk with DiskCacheStrategy.ALL.
                    RequestBuilder results = com.bumptech.glide.Glide.with(holder.activity.posterImage.getContext())
                            .load(holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getLogo())
                            .placeholder(R.drawable.no_poster_pager)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop();
                    results.into(holder.activity.posterImage);

                    holder.activity.titleText.setText(
                            holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getName());

                    // Seven leading spaces indent the plot's first line.
                    holder.activity.plotView.setText("       " + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getPlot());

                    // getLayout is null before the view has been laid out. In that case the
                    // marquee state is left as it was.
                    Layout textLayout = holder.activity.plotView.getLayout();
                    if (textLayout != null) {

                        int textHeight = textLayout.getLineBottom(holder.activity.plotView.getLineCount() - 1);
                        int scrollY = holder.activity.plotView.getScrollY();
                        int scrollViewHeight = holder.activity.plotView.getHeight();

                        // More than 8 lines starts the marquee. A shorter plot stops it only if
                        // marqueeRunning says it is running, so 10 lines start it and a later
                        // 5-line plot stops it.
                        if (holder.activity.plotView.getLineCount() > 8) {
                            holder.activity.plotView.startMarquee();
                            holder.activity.marqueeRunning = true;
                        } else if (holder.activity.marqueeRunning) {
                            holder.activity.plotView.stopMarquee();
                            holder.activity.marqueeRunning = false;
                        }
                    }

                    // Shows year and genre as "2019 | Drama".
                    holder.activity.yearText.setText(
                            holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getYear()
                                    + " | "
                                    + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getGenre());

                    // The languages line appears only for DubHub or Anime items with a non-empty
                    // lang, and it is hidden for every other case. The label is HTML, rendered
                    // with fromHtml flag 0.
                    if (holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getSource().equalsIgnoreCase("DubHub")
                            && !holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getLang().equals("")) {
                        holder.activity.yearText2.setVisibility(View.VISIBLE);
                        String details = "<font color='#0096FF'><b>Languages: </b></font>"
                                + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getLang();
                        holder.activity.yearText2.setText(HtmlCompat.fromHtml(details, 0));
                    } else if (holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getSource().equalsIgnoreCase("Anime")
                            && !holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getLang().equals("")) {
                        holder.activity.yearText2.setVisibility(View.VISIBLE);
                        String details = "<font color='#0096FF'><b>Languages: </b></font>"
                                + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getLang();
                        holder.activity.yearText2.setText(HtmlCompat.fromHtml(details, 0));
                    } else {
                        holder.activity.yearText2.setVisibility(View.GONE);
                    }

                    // An empty cast hides the line rather than showing a bare label.
                    if (holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getCast().equals("")) {
                        holder.activity.castText.setVisibility(View.GONE);
                    } else {
                        holder.activity.castText.setVisibility(View.VISIBLE);
                        String details = "<font color='#0096FF'><b>Starring: </b></font>"
                                + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getCast();
                        holder.activity.castText.setText(HtmlCompat.fromHtml(details, 0));
                    }

                    // The director line is shown in genreText and hidden when the director is
                    // empty.
                    if (holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getDirector().equals("")) {
                        holder.activity.genreText.setVisibility(View.GONE);
                    } else {
                        holder.activity.genreText.setVisibility(View.VISIBLE);
                        String details = "<font color='#0096FF'><b>Director: </b></font>"
                                + holder.activity.filteredMovies.get(viewHolder.getAdapterPosition()).getDirector();
                        holder.activity.genreText.setText(HtmlCompat.fromHtml(details, 0));
                    }
                }
            };

            // The 500 ms delay means only a card that keeps focus that long updates the panel.
            holder.uiHandler.postDelayed(holder.pendingUpdate, 500);

        } else {
            viewHolder.cardView.setSelected(false);

            // cancel pending update when focus lost
            TorMovieDetails.MovieAdapter adapter = holder.activity.movieAdapter;
            if (adapter.pendingUpdate != null) {
                adapter.uiHandler.removeCallbacks(adapter.pendingUpdate);
            }
        }
    }
}
