/*
 * Drives the movie info panel from list focus. When a row gains focus it is marked selected, and
 * 500 ms later the owner's image, title, plot, year and genre, cast and director views are filled
 * from owner.filteredList at this listener's index. The adapter holds one pending update, so
 * moving focus quickly cancels the earlier one and only a row that keeps focus loads. Losing focus
 * deselects the row and cancels the update pending on owner.movieAdapter.
 */
package co.solridor.myfirstapp;

import android.text.Layout;
import android.view.View;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import androidx.core.text.HtmlCompat;

public final class MultipleMovieFocusListener
implements View.OnFocusChangeListener
{

  public final int index;

  public final MultipleMovieDetails.MovieViewHolder itemHolder;

  public final MultipleMovieDetails.MovieAdapter viewHolder;

  public MultipleMovieFocusListener(MultipleMovieDetails.MovieAdapter adapter, MultipleMovieDetails.MovieViewHolder movieViewHolder, int index)
  {
    viewHolder = adapter;
    itemHolder = movieViewHolder;
    this.index = index;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    MultipleMovieDetails.MovieViewHolder holder = itemHolder;
    MultipleMovieDetails.MovieAdapter adapter = viewHolder;
    if (hasFocus)
    {
      adapter.owner.movieListFocused = true;
      // The focused row's view is kept in the owner's searchBtn field, which is shared with the
      // owner.
      adapter.owner.searchBtn = view;
      holder.rowView.setSelected(true);
      // The previous callback is removed before the new one is posted, so at most one update waits
      // on the handler at a time.
      if (adapter.pendingCallback != null)
        adapter.handler.removeCallbacks(adapter.pendingCallback);
      // details are filled in after a short delay so fast scrolling does not reload them each time
      adapter.pendingCallback = new Runnable() {
        @Override
        public void run()
        {
          // Runs 500 ms after focus and reads owner.filteredList by the index captured at construction,
          // so the list may have changed by then.
          MultipleMovieDetails owner = viewHolder.owner;
          RequestManager requests = com.bumptech.glide.Glide.with(owner.infoImage.getContext());
          ((RequestBuilder) ((RequestBuilder) requests.load(owner.filteredList.get(index).getLogo()).placeholder(0x7f080346)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(owner.infoImage);
          owner.infoTitle.setText(owner.filteredList.get(index).getName());
          // Seven leading spaces indent the first line of the plot.
          owner.infoDesc.setText("       " + owner.filteredList.get(index).getPlot());
          Layout layout = owner.infoDesc.getLayout();
          // getLayout() returns null until the TextView has been laid out, and in that case the
          // marquee decision is skipped.
          if (layout != null)
          {
            // measured values are not used
            layout.getLineBottom(owner.infoDesc.getLineCount() - 1);
            owner.infoDesc.getScrollY();
            owner.infoDesc.getHeight();
            // More than 8 lines starts the marquee. Otherwise it is stopped only if the owner had
            // started one, which isMarqueeStarted tracks.
            if (owner.infoDesc.getLineCount() > 8)
            {
              owner.infoDesc.startMarquee();
              owner.isMarqueeStarted = true;
            }
            else if (owner.isMarqueeStarted)
            {
              owner.infoDesc.stopMarquee();
              owner.isMarqueeStarted = false;
            }
          }
          owner.infoDuration.setText(owner.filteredList.get(index).getYear() + " | " + owner.filteredList.get(index).getGenre());
          // An empty cast string hides the row instead of showing a bare "Starring:" label.
          // getCast must not return null, or equals throws.
          if (!owner.filteredList.get(index).getCast().equals(""))
          {
            owner.infoPoster.setVisibility(View.VISIBLE);
            owner.infoPoster.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Starring: </b></font>" + owner.filteredList.get(index).getCast(), 0));
          }
          else
          {
            owner.infoPoster.setVisibility(View.GONE);
          }
          // The director goes into the textMovingSpeed view under the same empty-string rule as
          // the cast.
          if (!owner.filteredList.get(index).getDirector().equals(""))
          {
            owner.textMovingSpeed.setVisibility(View.VISIBLE);
            owner.textMovingSpeed.setText(HtmlCompat.fromHtml("<font color='#0096FF'><b>Director: </b></font>" + owner.filteredList.get(index).getDirector(), 0));
          }
          else
          {
            owner.textMovingSpeed.setVisibility(View.GONE);
          }
        }
      };
      adapter.handler.postDelayed(adapter.pendingCallback, 500L);
      return;
    }
    holder.rowView.setSelected(false);
    // The cancel goes through owner.movieAdapter's handler and pendingCallback rather than the
    // adapter captured at construction.
    adapter = adapter.owner.movieAdapter;
    if (adapter.pendingCallback != null)
      adapter.handler.removeCallbacks(adapter.pendingCallback);
  }
}
