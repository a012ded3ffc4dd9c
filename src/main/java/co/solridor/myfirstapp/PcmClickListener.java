/*
 * Handles clicks on a card in the Hindi row. Layout position 0 opens TorMultiMovieDetails with
 * fixed source and language extras and the activity's Hindi URL. At other positions, a click while
 * the file list shows only hides it. Otherwise the old file items are cleared, the card's progress
 * bar is shown and a JSON array request is made for the chosen item. The reply fills the file list
 * with Movie entries and opens it, with the focus flags set to the Hindi row.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class PcmClickListener implements View.OnClickListener {
    public final PCMActivity.HindiAdapter row;
    public final PCMActivity.HindiViewHolder card;
    public final int position;

    public PcmClickListener(PCMActivity.HindiAdapter row, PCMActivity.HindiViewHolder card, int position) {
        this.row = row;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // pos is the position captured at bind time; it indexes hindiItems both now and later,
        // when the reply arrives.
        int pos = position;
        try {
            if (card.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), TorMultiMovieDetails.class);
                intent.putExtra("SourceName", "Popcorn Hindi Movies");
                intent.putExtra("source", "Popcorn");
                intent.putExtra("lang", "hin");
                intent.putExtra("apiUrl", row.activity.hindiUrl);
                v.getContext().startActivity(intent);
            } else if (row.activity.fileListContainer.isShown()) {
                row.activity.fileListContainer.setVisibility(View.GONE);
            } else {
                PCMActivity a = row.activity;
                if (a.fileItems != null && !a.fileItems.isEmpty()) {
                    int size = a.fileItems.size();
                    a.fileItems.clear();
                    // Size is read before clear() so the removed range matches; 5 items give
                    // notifyItemRangeRemoved(0, 5).
                    a.fileAdapter.notifyItemRangeRemoved(0, size);
                }
                // The bar is stored on the adapter so the later callback can reach it; a click on
                // another card replaces the stored bar.
                row.progressBar = card.rootView.findViewById(R.id.hms_card_progressbar);
                row.progressBar.setVisibility(View.VISIBLE);
                a = row.activity;
                // The URL joins the base URL, the item's language and video fields, decrypted
                // constant pieces and a token. The anonymous callback below reads row and pos when
                // the reply arrives.
                a.apiClient.fetchJsonArray(a.baseUrl + row.helper.decrypt("") + a.hindiItems.get(pos).getLang() + row.helper.decrypt("") + a.hindiItems.get(pos).getVideo() + row.helper.decrypt("") + FirebaseHelper.buildToken(), new VolleyRequester.JsonArrayCallback() {
                    @Override
                    public void onError(String error) {
                        if (row.progressBar.isShown()) {
                            row.progressBar.setVisibility(View.GONE);
                        }
                        ToastHelper.showError(row.activity, "Source Error").show();
                    }

                    @Override
                    public void onSuccess(JSONArray sources) {
                        int a = 0;
                        while (a < sources.length()) {
                            try {
                                // itemCount is set to the full reply size on every pass, so it
                                // counts entries even when some fail to parse.
                                row.activity.itemCount = sources.length();
                                JSONObject obj = sources.getJSONObject(a);
                                // Each entry copies the chosen Hindi item's metadata and takes
                                // only its file name and url from the reply; the item's video
                                // field becomes the id.
                                Movie ep = new Movie();
                                ep.setSource(row.activity.hindiItems.get(pos).getSource());
                                ep.setOriginal_source(row.activity.hindiItems.get(pos).getOriginal_source());
                                ep.setName(row.activity.hindiItems.get(pos).getName());
                                ep.setFileName(row.helper.decrypt(obj.optString("name")));
                                ep.setLogo(row.activity.hindiItems.get(pos).getLogo());
                                ep.setPlot(row.activity.hindiItems.get(pos).getPlot());
                                ep.setYear(row.activity.hindiItems.get(pos).getYear());
                                ep.setGenre(row.activity.hindiItems.get(pos).getGenre());
                                ep.setCast(row.activity.hindiItems.get(pos).getCast());
                                ep.setDirector(row.activity.hindiItems.get(pos).getDirector());
                                ep.setVideo(row.helper.decrypt(obj.optString("url")));
                                ep.setWv_url(row.activity.hindiItems.get(pos).getWv_url());
                                ep.setExtn(row.activity.hindiItems.get(pos).getExtn());
                                ep.setSec(row.activity.hindiItems.get(pos).getSec());
                                ep.setHeaders(row.activity.hindiItems.get(pos).getHeaders());
                                ep.setId(row.activity.hindiItems.get(pos).getVideo());
                                row.activity.fileItems.add(ep);
                            } catch (JSONException e) {
                                if (row.progressBar.isShown()) {
                                    row.progressBar.setVisibility(View.GONE);
                                }
                                ToastHelper.showError(row.activity, "Source Error").show();
                                e.printStackTrace();
                            }
                            a++;
                        }
                        // This also runs for an empty reply, which opens an empty file list.
                        row.activity.fileAdapter.notifyDataSetChanged();
                        row.progressBar.setVisibility(View.GONE);
                        PCMActivity pCMActivity = row.activity;
                        // Focus index resets to 0 and hindiFocused is the only row flag set true,
                        // so the shared state points at the Hindi row while the list is open.
                        pCMActivity.focusIndex = 0;
                        pCMActivity.sliderFocused = false;
                        pCMActivity.teluguFocused = false;
                        pCMActivity.kannadaFocused = false;
                        pCMActivity.tamilFocused = false;
                        pCMActivity.hindiFocused = true;
                        pCMActivity.malayalamFocused = false;
                        pCMActivity.fileListOpen = true;
                        pCMActivity.fileListContainer.setVisibility(View.VISIBLE);
                        PCMActivity pCMActivity2 = row.activity;
                        // Called after the container is made visible, passing focus index 0 and
                        // the Hindi row.
                        pCMActivity2.scrollFileRow(pCMActivity2.focusIndex, pCMActivity2.hindiRow);
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            // Only index errors thrown during the click itself are caught here; lookups made when
            // the reply arrives run later, outside this try.
            e.printStackTrace();
        }
    }
}
