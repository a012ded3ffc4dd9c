/*
 * Resolves and plays one source entry from WLEpiDetails' file list. A click shows the loading
 * dialog and asks DatabaseStore to fetch a link for the entry's video URL with an st token
 * appended. On a reply it decrypts the url and subs of the first array element. If the dialog is
 * still showing and the url contains a known media extension, it starts SeriesPlayerActivity with
 * the episode, url, subtitles, headers and wv_url. Otherwise it dismisses the dialog and shows an
 * error toast; if the dialog was already closed when the reply arrives, the reply is ignored.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class EpisodeSourceClickListener4
implements View.OnClickListener {
    /**
     * Index into owner.fileList fixed when the listener is bound; it is read both before the
     * request and again inside the reply.
     */
    public final int position;
    public final WLEpiDetails.FileAdapter parent;

    public EpisodeSourceClickListener4(WLEpiDetails.FileAdapter fileAdapter, int n) {
        this.parent = fileAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(final View view) {
        try {
            WLEpiDetails wLEpiDetails = this.parent.owner;
            wLEpiDetails.loadingHelper.applyLayout();
            wLEpiDetails.loadingHelper.applyStyle();
            wLEpiDetails.loadingHelper.applyWindow();
            wLEpiDetails.loadingHelper.show();
            DatabaseStore databaseStore = wLEpiDetails.cacheHelper;
            // If the list no longer has this index, an IndexOutOfBoundsException goes to the outer
            // catch, which only prints the trace.
            String string2 = wLEpiDetails.fileList.get(this.position).getVideo();
            WLEpiDetails.FileAdapter fileAdapter = this.parent;
            // The request URL is the video URL followed by "&st=" and a fresh token from
            // buildToken; the result returns through the anonymous LinkCallback.
            databaseStore.fetchLink(string2 + "&st=" + fileAdapter.fileHelper.buildToken(), new DatabaseStore.LinkCallback() {

                @Override
                public final void onError(String string) {
                    EpisodeSourceClickListener4.this.parent.owner.loadingHelper.dismissLoading();
                    ToastHelper.showError(EpisodeSourceClickListener4.this.parent.owner, "    Source Error!!  \n    Try Another Source... ").show();
                }

                @Override
                public final void onSuccess(String string) {
                    try {
                        // The reply must parse as a JSON array, and only its first object is read;
                        // a non-array or empty reply lands in the outer catch.
                        JSONObject jSONObject = new JSONArray(string).getJSONObject(0);
                        int n2 = EpisodeSourceClickListener4.this.position;
                        WLEpiDetails.FileAdapter fileAdapter = EpisodeSourceClickListener4.this.parent;
                        try {
                            // url and subs are decrypted before use, while headers are passed on
                            // exactly as received.
                            String string2 = fileAdapter.fileHelper.decrypt(jSONObject.getString("url"));
                            String string3 = fileAdapter.fileHelper.decrypt(jSONObject.getString("subs"));
                            String string4 = jSONObject.getString("headers");
                            // Launch needs an open loading dialog and one of five extensions
                            // anywhere in the string, so a url containing ".m3u8" passes; the
                            // check is a substring test, not a suffix test.
                            if (fileAdapter.owner.loadingHelper.isShowing() && (string2.contains(".mkv") || string2.contains(".avi") || string2.contains(".mp4") || string2.contains(".mpd") || string2.contains(".m3u8"))) {
                                Intent intent = new Intent(view.getContext(), SeriesPlayerActivity.class);
                                // CLEAR_TOP means that if a SeriesPlayerActivity is already in the
                                // task, the activities above it are closed instead of another
                                // player being stacked.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("episodes", fileAdapter.owner.fileList.get(n2));
                                intent.putExtra("finalUrl", string2);
                                intent.putExtra("subsUrl", string3);
                                intent.putExtra("finalHeaders", string4);
                                intent.putExtra("finalLicUrl", fileAdapter.owner.fileList.get(n2).getWv_url());
                                view.getContext().startActivity(intent);
                            } else if (fileAdapter.owner.loadingHelper.isShowing()) {
                                fileAdapter.owner.loadingHelper.dismissLoading();
                                ToastHelper.showError(fileAdapter.owner, "    Source Error!!  \n    Try Another Source... ").show();
                            }
                        }
                        catch (JSONException jSONException) {
                            // A missing url, subs or headers key ends here, with the same
                            // dismiss-and-toast handling as a failed fetch.
                            EpisodeSourceClickListener4.this.parent.owner.loadingHelper.dismissLoading();
                            ToastHelper.showError(EpisodeSourceClickListener4.this.parent.owner, "    Source Error!!  \n    Try Another Source... ").show();
                        }
                    }
                    catch (JSONException jSONException) {
                        EpisodeSourceClickListener4.this.parent.owner.loadingHelper.dismissLoading();
                        ToastHelper.showError(EpisodeSourceClickListener4.this.parent.owner, "    Source Error!!  \n    Try Another Source... ").show();
                    }
                }
            });
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        }
    }
}
