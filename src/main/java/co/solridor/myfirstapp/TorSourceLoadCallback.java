package co.solridor.myfirstapp;

import android.view.View;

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

    public TorSourceLoadCallback(TorSourceClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onSuccess(JSONArray fileResult) {
        final int size = fileResult.length();
        for (int i = 0; i < fileResult.length(); i++) {
            try {

                clickListener.holder.details.fileCount = fileResult.length();
                JSONObject filesItem = fileResult.getJSONObject(i);
                Movie movie = new Movie();
                movie.setSource(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getSource());
                movie.setOriginal_source(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getOriginal_source());
                movie.setName(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getName());
                movie.setFileName(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("name")));
                movie.setLogo(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getLogo());
                movie.setPlot(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getPlot());
                movie.setYear(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getYear());
                movie.setGenre(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getGenre());
                movie.setCast(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getCast());
                movie.setDirector(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getDirector());
                movie.setVideo(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("url")));
                movie.setWv_url(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getWv_url());
                movie.setExtn(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getExtn());
                movie.setSec(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getSec());
                movie.setHeaders(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getHeaders());
                movie.setId(clickListener.holder.details.filteredMovies.get(clickListener.item.getAdapterPosition()).getVideo());

                clickListener.holder.details.fileList.add(movie);

                if (size <=  1) {
                    clickListener.holder.details.databaseStore.fetchLink(clickListener.holder.deviceSecurity.decrypt(filesItem.optString("url")) +
                            "&st=" + clickListener.holder.deviceSecurity.buildToken(), new TorPlayCallback(this));
                }
            } catch (JSONException e) {
                if (clickListener.holder.progressBar.isShown()) {
                    clickListener.holder.progressBar.setVisibility(View.GONE);
                }
                ToastHelper.showError(clickListener.holder.details, "Source Error").show();
                e.printStackTrace();
            }
        }
        if (size > 1) {
            clickListener.holder.details.fileAdapter.notifyDataSetChanged();

            clickListener.holder.details.searchContainer.setVisibility(View.VISIBLE);
            clickListener.holder.progressBar.setVisibility(View.GONE);

            clickListener.holder.details.fileIndex = 0;
            clickListener.holder.details.gridVisible = false;
            clickListener.holder.details.searchActive = false;
            clickListener.holder.details.inFileList = true;
            clickListener.holder.details.resultsLayout.setVisibility(View.VISIBLE);

            final int index = clickListener.holder.details.fileIndex;
            clickListener.holder.details.fileLayoutManager.smoothScrollToPosition(clickListener.holder.details.fileRecyclerView, null, index);
            clickListener.holder.details.mainHandler.post(
                    new FocusScrollRunnable(clickListener.holder.details, index, 1)
            );
        }
    }

    @Override
    public void onError(String error) {
        if (clickListener.holder.progressBar.isShown()) {
            clickListener.holder.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(clickListener.holder.details, "Source Error").show();
    }
}
