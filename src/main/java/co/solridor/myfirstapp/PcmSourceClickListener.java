/*
 * Handles clicks on a row of source cards. The card at layout position 0 opens a multi-movie
 * details screen with fixed source extras and the activity's kannadaUrl. Any other card toggles a
 * file list. If the list is already showing, it is hidden. Otherwise the old files are cleared,
 * the card's progress bar is shown, and a JSON array is fetched; each entry becomes a Movie
 * combining the card's metadata with a file name and URL from the response. After a successful
 * fetch, focus moves to the list's first file, which is then shown.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class PcmSourceClickListener implements View.OnClickListener {
    /**
     * Shared with the callback below: its activity, helper and progressBar are read there, and
     * progressBar is reassigned on every fetch.
     */
    public final PCMActivity.KannadaAdapter state;
    public final PCMActivity.KannadaViewHolder holder;
    public final int position;

    public PcmSourceClickListener(PCMActivity.KannadaAdapter state, PCMActivity.KannadaViewHolder holder, int position) {
        this.state = state;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        // The bind-time index, used to build the request URL and again to copy metadata from
        // kannadaItems when the response arrives.
        int position = this.position;
        PCMActivity.KannadaViewHolder holder = this.holder;

        try {
            if (holder.getLayoutPosition() == 0) {

                Intent intent = new Intent(v.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("SourceName", "Popcorn Kannada Movies");
                intent.putExtra("source", "Popcorn");
                intent.putExtra("lang", "kan");
                intent.putExtra("apiUrl", state.activity.kannadaUrl);
                v.getContext().startActivity(intent);

            } else {

                // A click while the list is open just closes it without refetching, so repeated
                // clicks toggle the list.
                if (state.activity.fileListContainer.isShown()) {
                    state.activity.fileListContainer.setVisibility(View.GONE);
                } else {

                    // Old entries are removed and the removal reported before the fetch, so the
                    // adapter's count matches the list before new files are added.
                    if (state.activity.fileItems != null && !state.activity.fileItems.isEmpty()) {
                        int size = state.activity.fileItems.size();
                        state.activity.fileItems.clear();
                        state.activity.fileAdapter.notifyItemRangeRemoved(0, size);
                    }

                    // The progress bar is looked up inside the clicked card and kept on the
                    // adapter so both callback paths can hide it.
                    state.progressBar = holder.rootView.findViewById(R.id.progressbar);
                    state.progressBar.setVisibility(View.VISIBLE);

                    PCMActivity activity = state.activity;
                    // The URL is kannadaUrl followed by the item's lang and video values, each
                    // preceded by a helper.decrypt result, and then a buildToken value.
                    activity.apiClient.fetchJsonArray(
                            activity.kannadaUrl
                                    + state.helper.decrypt("")
                                    + activity.kannadaItems.get(position).getLang()
                                    + state.helper.decrypt("")
                                    + activity.kannadaItems.get(position).getVideo()
                                    + state.helper.decrypt("")
                                    + state.helper.buildToken(),
                            new VolleyRequester.JsonArrayCallback() {
                                @Override
                                public void onSuccess(JSONArray response) {

                                    // An element that fails to parse shows an error toast and
                                    // hides the progress bar, but the loop continues, so later
                                    // elements are still added.
                                    for (int j = 0; j < response.length(); j++) {
                                        try {
                                            state.activity.itemCount = response.length();
                                            JSONObject Movies = response.getJSONObject(j);
                                            Movie movie = new Movie();
                                            movie.setSource(state.activity.kannadaItems.get(position).getSource());
                                            movie.setOriginal_source(state.activity.kannadaItems.get(position).getOriginal_source());
                                            movie.setName(state.activity.kannadaItems.get(position).getName());
                                            movie.setFileName(state.helper.decrypt(Movies.optString("name")));
                                            movie.setLogo(state.activity.kannadaItems.get(position).getLogo());
                                            movie.setPlot(state.activity.kannadaItems.get(position).getPlot());
                                            movie.setYear(state.activity.kannadaItems.get(position).getYear());
                                            movie.setGenre(state.activity.kannadaItems.get(position).getGenre());
                                            movie.setCast(state.activity.kannadaItems.get(position).getCast());
                                            movie.setDirector(state.activity.kannadaItems.get(position).getDirector());
                                            movie.setVideo(state.helper.decrypt(Movies.optString("url")));

                                            movie.setWv_url(state.activity.kannadaItems.get(position).getWv_url());
                                            movie.setExtn(state.activity.kannadaItems.get(position).getExtn());
                                            movie.setSec(state.activity.kannadaItems.get(position).getSec());

                                            movie.setHeaders(state.activity.kannadaItems.get(position).getHeaders());
                                            // The id is the card's video value, so every file from
                                            // one fetch shares the same id.
                                            movie.setId(state.activity.kannadaItems.get(position).getVideo());

                                            state.activity.fileItems.add(movie);

                                        } catch (JSONException e) {
                                            if (state.progressBar.isShown()) {
                                                state.progressBar.setVisibility(View.GONE);
                                            }
                                            ToastHelper.showError(state.activity, "Source Error").show();
                                            e.printStackTrace();
                                        }
                                    }

                                    // Runs after the loop even for an empty response, in which
                                    // case the container opens with an empty list.
                                    state.activity.fileAdapter.notifyDataSetChanged();
                                    state.progressBar.setVisibility(View.GONE);

                                    // The file index returns to 0 and only this row's focus flag
                                    // is left true before the list is shown and scrolled.
                                    state.activity.focusIndex = 0;
                                    state.activity.sliderFocused = false;
                                    state.activity.teluguFocused = false;
                                    state.activity.kannadaFocused = true;
                                    state.activity.tamilFocused = false;
                                    state.activity.hindiFocused = false;
                                    state.activity.malayalamFocused = false;
                                    state.activity.fileListOpen = true;

                                    state.activity.fileListContainer.setVisibility(View.VISIBLE);
                                    state.activity.scrollFileRow(state.activity.focusIndex, state.activity.kannadaRow);
                                }

                                @Override
                                public void onError(String error) {
                                    // On a failed request the list stays hidden and only the error
                                    // toast appears.
                                    if (state.progressBar.isShown()) {
                                        state.progressBar.setVisibility(View.GONE);
                                    }
                                    ToastHelper.showError(state.activity, "Source Error").show();
                                }
                            }
                    );
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Catches an out-of-range kannadaItems.get while the URL is built; exceptions inside
            // the callbacks happen later and are not caught here.
            e.printStackTrace();
        }
    }
}
