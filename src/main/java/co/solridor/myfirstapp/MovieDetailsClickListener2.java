/*
 * A click on a movie row works as a toggle. If the file list panel is showing, the click hides it
 * and stops. Otherwise the click empties any earlier file list and shows this row's loading bar.
 * It then requests a JSON array of sources for the clicked movie and hands the answer to
 * MovieSourceCallback. The request URL joins the base URL, the language, the movie's video value
 * and a token, with decrypted separators between them.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.VolleyRequester;

public final class MovieDetailsClickListener2 implements View.OnClickListener {

	public final TorMultiMovieDetails.MovieAdapter parent;
	public final TorMultiMovieDetails.MovieViewHolder holder;

	public MovieDetailsClickListener2(TorMultiMovieDetails.MovieAdapter parent,
			TorMultiMovieDetails.MovieViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		TorMultiMovieDetails.MovieViewHolder h = holder;
		TorMultiMovieDetails.MovieAdapter p = parent;

		try {
			if (p.details.fileListContainer.isShown()) {
				p.details.fileListContainer.setVisibility(View.GONE);
				return;
			}

			// The list is cleared and the removed range is notified before the fetch, so the file
			// adapter never points at entries that are gone.
			if (p.details.files != null && !p.details.files.isEmpty()) {
				int count = p.details.files.size();
				p.details.files.clear();
				p.details.fileAdapter.notifyItemRangeRemoved(0, count);
			}

			// The bar is stored on the adapter, replacing any bar kept from a previous row.
			p.loadingBar = h.rowView.findViewById(R.id.loadingBar);
			p.loadingBar.setVisibility(View.VISIBLE);
			VolleyRequester requester = p.details.requestHelper;
			String sb = p.details.baseUrl +
					p.helper.decrypt("") +
					p.details.language +
					p.helper.decrypt("") +
					p.details.filteredMovies.get(h.getAdapterPosition()).getVideo() +
					p.helper.decrypt("") +
					p.helper.buildToken();

			requester.fetchJsonArray(sb, new MovieSourceCallback(this, v));
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
