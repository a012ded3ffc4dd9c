/*
 * Turns the JSON file list for one movie into Movie entries in details.fileList. Each entry copies
 * the selected movie's metadata and takes its file name and URL from the decrypted "name" and
 * "url" fields. With one file, the link is resolved at once through databaseStore and
 * TorPlayCallback. With several, the file list panel opens and focus moves to its first row.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;
import unnamed.FocusScrollRunnable;

public final class TorSourceLoadCallback implements VolleyRequester.JsonArrayCallback {

    public final TorSourceClickListener clickListener;
    public final View view;
    public final Movie selectedMovie;
    public final ProgressBar progressBar;

    public TorSourceLoadCallback(TorSourceClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
        // Resolved at construction, so the chosen movie stays fixed even if the card moves before
        // the reply arrives.
        this.selectedMovie = clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition());
        // Copies the bar the click listener just set; TorPlayCallback reads it from here.
        this.progressBar = clickListener.holder.progressBar;
    }

    @Override
    public void onSuccess(JSONArray fileResult) {
        // Fixed once before the loop, and after the loop it decides whether the list panel opens.
        final int size = fileResult.length();
        for (int i = 0; i < fileResult.length(); i++) {
            try {

                // Rewritten on every pass with the same length.
                clickListener.holder.details.fileCount = fileResult.length();
                JSONObject filesItem = fileResult.getJSONObject(i);
                Movie movie = new Movie();
                movie.setSource(selectedMovie.getSource());
                movie.setOriginal_source(selectedMovie.getOriginal_source());
                movie.setName(selectedMovie.getName());
                // optString yields "" for a missing key, so an element without name or url still
                // produces an entry. Only a non-object element throws.
                movie.setFileName(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("name")));
                movie.setLogo(selectedMovie.getLogo());
                movie.setPlot(selectedMovie.getPlot());
                movie.setYear(selectedMovie.getYear());
                movie.setGenre(selectedMovie.getGenre());
                movie.setCast(selectedMovie.getCast());
                movie.setDirector(selectedMovie.getDirector());
                movie.setVideo(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("url")));
                movie.setWv_url(selectedMovie.getWv_url());
                movie.setExtn(selectedMovie.getExtn());
                movie.setSec(selectedMovie.getSec());
                movie.setHeaders(selectedMovie.getHeaders());
                // The id holds the parent movie's video value, so every file entry from this reply
                // shares it.
                movie.setId(selectedMovie.getVideo());

                clickListener.holder.details.fileList.add(movie);

                // The loop only runs when size is at least 1, so this fires for exactly one file.
                // An empty array adds nothing, opens nothing and leaves the bar shown.
                if (size <=  1) {
                    clickListener.holder.details.databaseStore.fetchLink(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("url")) +
                            "&st=" + clickListener.holder.deviceSecurity.buildToken(), new TorPlayCallback(this));
                }
            } catch (JSONException e) {
                // A bad element hides the bar and shows a toast, but the loop continues with the
                // remaining elements.
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                ToastHelper.showError(clickListener.holder.details, "Source Error").show();
                e.printStackTrace();
            }
        }
        // With several files, e.g. 3, the adapter is refreshed and the search container and
        // results layout are shown. inFileList is set and fileIndex reset to 0; gridVisible and
        // searchActive are cleared.
        if (size > 1) {
            clickListener.holder.details.fileAdapter.notifyDataSetChanged();

            clickListener.holder.details.searchContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            clickListener.holder.details.fileIndex = 0;
            clickListener.holder.details.gridVisible = false;
            clickListener.holder.details.searchActive = false;
            clickListener.holder.details.inFileList = true;
            clickListener.holder.details.resultsLayout.setVisibility(View.VISIBLE);

            // Scrolls to row 0 and posts FocusScrollRunnable to the main handler. The runnable
            // therefore runs on a later main-thread pass, after the visibility and data changes
            // above.
            final int index = clickListener.holder.details.fileIndex;
            clickListener.holder.details.fileLayoutManager.smoothScrollToPosition(clickListener.holder.details.fileRecyclerView, null, index);
            clickListener.holder.details.mainHandler.post(
                    new FocusScrollRunnable(clickListener.holder.details, index, 1)
            );
        }
    }

    @Override
    public void onError(String error) {
        // A request failure hides the bar and shows "Source Error"; fileList stays empty, as the
        // click left it.
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(clickListener.holder.details, "Source Error").show();
    }
}
