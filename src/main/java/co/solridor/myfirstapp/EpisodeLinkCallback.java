/*
 * Receives the final link lookup for an episode whose source list held a single entry. On success
 * it hides the progress bar and reads the first object of the JSON array reply. It decrypts that
 * object's url and subs fields and starts SeriesPlayerActivity with them, the raw headers and the
 * first file-list entry. A JSON error, or a url without a known media extension, shows a source
 * error toast instead.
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

public final class EpisodeLinkCallback implements DatabaseStore.LinkCallback {
    public final EpisodeSourceCallback holder;

    public EpisodeLinkCallback(EpisodeSourceCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(holder.listener.holder.details, "    Source Error!!").show();
    }

    @Override
    public void onSuccess(String response) {
        EpisodeSourceCallback episodeSourceCallback = holder;
        EpisodeClickListener3 episodeClickListener3 = episodeSourceCallback.listener;
        View view = episodeSourceCallback.view;
        // The bar is hidden before parsing so it goes away on every success path, including the
        // error toasts below.
        if (episodeClickListener3.progressBar.isShown()) {
            episodeClickListener3.progressBar.setVisibility(View.GONE);
        }
        try {
            JSONObject obj = (new JSONArray(response)).getJSONObject(0);
            String playInstance = episodeClickListener3.holder.fileHelper.decrypt(obj.getString("url"));
            String mSubtitles = episodeClickListener3.holder.fileHelper.decrypt(obj.getString("subs"));
            String mHeaders = obj.getString("headers");
            // The url is accepted if it contains any one of five extensions as a substring, for
            // example one holding .m3u8; otherwise nothing is launched.
            if (!playInstance.contains(".mkv") && !playInstance.contains(".avi") && !playInstance.contains(".mp4") && !playInstance.contains(".mpd") && !playInstance.contains(".m3u8")) {
                ToastHelper.showError(episodeClickListener3.holder.details, "    Source Error!!").show();
                return;
            }
            episodeClickListener3.holder.details.overlayLayout.setVisibility(View.GONE);
            Intent myIntent = new Intent(view.getContext(), SeriesPlayerActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // fileList.get(0) is the single entry EpisodeSourceCallback added, since it calls
            // fetchLink only when the reply had at most one source.
            myIntent.putExtra("episodes", episodeClickListener3.holder.details.fileList.get(0));
            myIntent.putExtra("finalUrl", playInstance);
            myIntent.putExtra("subsUrl", mSubtitles);
            myIntent.putExtra("finalHeaders", mHeaders);
            myIntent.putExtra("finalLicUrl", episodeClickListener3.holder.details.fileList.get(0).getWv_url());
            view.getContext().startActivity(myIntent);
        } catch (JSONException ex) {
            ToastHelper.showError(episodeClickListener3.holder.details, "    Source Error!!").show();
        }
    }
}
