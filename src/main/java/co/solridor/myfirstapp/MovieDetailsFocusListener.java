/*
 * Keeps a details panel in step with the movie row that holds focus. Gaining focus marks the list
 * as focused, records the row index and the focused view, selects the row and schedules a refresh
 * half a second later. The refresh fills the poster, title, scrolling plot, year and genre,
 * languages, cast and director from the filtered movie at the holder's current position. Each new
 * focus cancels the refresh still waiting from the previous row, so moving quickly across rows
 * refreshes only for the row where focus stops. Losing focus deselects the row and cancels the
 * waiting refresh.
 */
package co.solridor.myfirstapp;

import android.text.Layout;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class MovieDetailsFocusListener implements View.OnFocusChangeListener {

	public final TorMultiMovieDetails.MovieViewHolder itemHolder;

	public final TorMultiMovieDetails.MovieAdapter adapter;

	public MovieDetailsFocusListener(TorMultiMovieDetails.MovieAdapter adapter,
			TorMultiMovieDetails.MovieViewHolder itemHolder) {
		this.adapter = adapter;
		this.itemHolder = itemHolder;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		TorMultiMovieDetails.MovieViewHolder holder = itemHolder;
		TorMultiMovieDetails.MovieAdapter adpt = adapter;

		if (hasFocus) {
			adpt.details.movieListFocused = true;
			adpt.details.movieFocusIndex = holder.getAdapterPosition();

			adpt.details.clickTarget = v;
			holder.rowView.setSelected(true);

			// Only one refresh waits at a time per adapter. Removing the old one first keeps a
			// fast scroll from painting every row it passes.
			if (adpt.pendingRunnable != null)
				adpt.handler.removeCallbacks(adpt.pendingRunnable);

			// Refresh the details panel once focus has rested on the item
			adpt.pendingRunnable = new Runnable() {
				@Override
				public void run() {
					// The row may have left the list while focus rested on it
					if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

					// The poster shows the default drawable until the logo loads. It uses the full
					// disk cache and no fade-in.
					Glide.with(adpt.details.posterView.getContext())
							.load(adpt.details.filteredMovies
									.get(holder.getAdapterPosition()).getLogo())
							.placeholder(R.drawable.xxxxdefault)
							.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
							.into(adpt.details.posterView);

					adpt.details.titleView.setText(adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getName());
					// The leading spaces pad the start of the scrolling plot text.
					adpt.details.marqueeTextView.setText("       " + adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getPlot());
					// getLayout is null until the text view has been laid out, and in that case
					// the marquee decision is skipped for this refresh.
					Layout layout = adpt.details.marqueeTextView.getLayout();
					if (layout != null) {
						int textHeight = layout.getLineBottom(adpt.details.marqueeTextView.getLineCount() - 1);
						int scroll = adpt.details.marqueeTextView.getScrollY();
						int containerHeight = adpt.details.marqueeTextView.getHeight();

						// More than eight lines starts the marquee, e.g. 10 lines. Eight or fewer
						// stop it, but only if marqueeRunning shows an earlier refresh started it.
						if (adpt.details.marqueeTextView.getLineCount() > 8) {
							adpt.details.marqueeTextView.startMarquee();
							adpt.details.marqueeRunning = true;
						} else {
							if (adpt.details.marqueeRunning) {
								adpt.details.marqueeTextView.stopMarquee();
								adpt.details.marqueeRunning = false;
							}
						}
					}
					adpt.details.ratingView.setText(adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getYear() + " | " + adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getGenre());
					// The languages line appears only for the sources DubHub or Anime, matched in
					// any letter case, when the language is non-empty. Both branches build the
					// same text, and every other case hides the line.
					if (adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getSource().equalsIgnoreCase("DubHub") && !adpt.details
							.filteredMovies
							.get(holder.getAdapterPosition()).getLang().equals("")){
						adpt.details.genreView.setVisibility(View.VISIBLE);
						String html = "<font color='#0096FF'><b>Languages: </b></font>" + adpt.details.filteredMovies
								.get(holder.getAdapterPosition()).getLang();
						adpt.details.genreView.setText(HtmlCompat.fromHtml(html,0));
					}
					else if(adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getSource().equalsIgnoreCase("Anime") && !adpt.details
							.filteredMovies
							.get(holder.getAdapterPosition()).getLang().equals("")){
						adpt.details.genreView.setVisibility(View.VISIBLE);
						String html = "<font color='#0096FF'><b>Languages: </b></font>" + adpt.details.filteredMovies
								.get(holder.getAdapterPosition()).getLang();
						adpt.details.genreView.setText(HtmlCompat.fromHtml(html,0));
					}
					else adpt.details.genreView.setVisibility(View.GONE);

					// Empty cast or director values hide their lines, so text left from the
					// previous movie does not stay on screen.
					if(!adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getCast().equals("")) {
						adpt.details.castView.setVisibility(View.VISIBLE);
						String html;
						html = "<font color='#0096FF'><b>Starring: </b></font>" + adpt.details.filteredMovies
								.get(holder.getAdapterPosition()).getCast();
						adpt.details.castView.setText(HtmlCompat.fromHtml(html,0));
					}
					else adpt.details.castView.setVisibility(View.GONE);
					if (!adpt.details.filteredMovies
							.get(holder.getAdapterPosition()).getDirector().equals("")) {
						// The director text is shown in yearView.
						adpt.details.yearView.setVisibility(View.VISIBLE);
						String html;
						html = "<font color='#0096FF'><b>Director: </b></font>" + adpt.details.filteredMovies
								.get(holder.getAdapterPosition()).getDirector();
						adpt.details.yearView.setText(HtmlCompat.fromHtml(html,0));
					}
					else adpt.details.yearView.setVisibility(View.GONE);
				}
			};

			// 500 is in milliseconds, the time focus must rest on a row before the panel
			// refreshes.
			adpt.handler.postDelayed(adpt.pendingRunnable, 500);
		} else {
			holder.rowView.setSelected(false);
			// The waiting refresh is reached through the details screen's movieAdapter field
			// rather than this listener's adapter.
			if (adpt.details.movieAdapter.pendingRunnable != null)
				adpt.details.movieAdapter.handler
						.removeCallbacks(adpt.details.movieAdapter.pendingRunnable);
		}
	}
}
