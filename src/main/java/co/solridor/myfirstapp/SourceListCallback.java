/*
 * Receives a JSON array and works in one of two modes, chosen by the constructor. With an
 * HSMActivity it turns each object into a Movie for the banner slider and then reveals the slider.
 * With an EpisodeSourceClickListener2 and a view it turns each object into an EpisodeItem for the
 * clicked PCEpiDetails episode. A single source is fetched through DirectLinkCallback; several are
 * shown in the file list; none gives a "Source Error" toast. The fields of the unused mode are
 * null, and the parent field alone decides which path runs.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class SourceListCallback implements VolleyRequester.JsonArrayCallback {
    /**
     * Null in episode mode. Used only on the banner path.
     */
    public final HSMActivity activity;

    /**
     * Null in banner mode. Its being non-null is what selects the episode path in onSuccess and
     * onError.
     */
    public final EpisodeSourceClickListener2 parent;
    public final View view;

    public SourceListCallback(HSMActivity activity) {
        this.activity = activity;
        this.parent = null;
        this.view = null;
    }

    public SourceListCallback(EpisodeSourceClickListener2 parent, View view) {
        this.activity = null;
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onError(String message) {
        // Only episode mode reacts to errors. In banner mode an error changes nothing on screen.
        if (parent != null) {
            onEpisodeSourceError();
        }

    }

    @Override
    public final void onSuccess(JSONArray response) {
        if (parent != null) {
            onEpisodeSources(response);
            return;
        }
        // Each object becomes one Movie. If any getString key is missing, that object throws and
        // is skipped, while the rest are still added. Example: three objects where the second
        // lacks "cast" give two items, while bannerCount is still 3, since it is set to the array
        // length on each pass.
        for (int i = 0; i < response.length(); i++) {
            try {
                activity.bannerCount = response.length();
                JSONObject obj = response.getJSONObject(i);
                Movie item = new Movie();
                item.setSource(obj.getString("source"));
                item.setOriginal_source(obj.getString("original_source"));
                item.setName(obj.getString("name"));
                item.setLogo(obj.getString("logo"));
                item.setLogo_h(obj.getString("logo_h"));
                item.setPlot(obj.getString("plot"));
                item.setYear(obj.getString("year"));
                item.setGenre(obj.getString("genre"));
                item.setCast(obj.getString("cast"));
                item.setDirector(obj.getString("director"));
                item.setVideo(obj.getString("video"));
                item.setWv_url(obj.getString("wv_url"));
                item.setExtn(obj.getString("extn"));
                item.setSec(obj.getString("sec"));
                item.setHeaders(obj.getString("headers"));

                activity.adsItems.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These run after the loop even when the array is empty, so the shimmer is always replaced
        // by the slider.
        activity.sliderAdapter.notifyDataSetChanged();
        activity.sliderView.setVisibility(View.VISIBLE);
        activity.shimmerFrameLayout1.setVisibility(View.GONE);
        activity.shimmerFrameLayout1.hideShimmer();
    }

    /** The sources of a PCEpiDetails episode: one is played directly, several are listed. */
    public final void onEpisodeSources(JSONArray array) {
        JSONObject jsonObject;
        // len decides the outcome after the loop: 0 gives an error, 1 a direct fetch, more than 1
        // the file list.
        int len = array.length();

        // Each source copies the clicked episode's metadata from details.episodeItems at
        // parent.position. Only the file name and video URL come from the source object, both
        // decrypted from its title and url. Each item is appended to details.files.
        for (int i = 0; i < array.length(); i++) {
            try {
                final PCEpiDetails.EpisodeAdapter holderRef = parent.holder;
                final PCEpiDetails details = holderRef.details;
                final int position = parent.position;


                    // Navigation is re-enabled as soon as a source is processed, so it is restored
                    // on both the success path and the error path.
                    details.canNavigate = true;

                    jsonObject = array.getJSONObject(i);
                    EpisodeItem episodeItem = new EpisodeItem();
                    episodeItem.setSource(details.episodeItems.get(position).getSource());
                    episodeItem.setOriginal_source(details.episodeItems.get(position).getOriginal_source());
                    episodeItem.setSeason_no(details.episodeItems.get(position).getSeason_no());
                    episodeItem.setSeason_id(details.episodeItems.get(position).getSeason_id());
                    episodeItem.setshowName(details.episodeItems.get(position).getshowName());
                    episodeItem.setShowtype("series");
                    episodeItem.setEpisode_id(details.episodeItems.get(position).getEpisode_id());
                    episodeItem.setEpisode_no(details.episodeItems.get(position).getEpisode_no());
                    episodeItem.setName(details.episodeItems.get(position).getName());
                    episodeItem.setFileName(holderRef.sessionHelper.decrypt(jsonObject.optString("title")));
                    episodeItem.setLogo(details.episodeItems.get(position).getLogo());
                    episodeItem.setPlot(details.episodeItems.get(position).getPlot());
                    episodeItem.setDate(details.episodeItems.get(position).getDate());
                    episodeItem.setLanguage("English");
                    episodeItem.setYg(details.genres);
                    episodeItem.setCast(details.cast);
                    episodeItem.setDirector(details.episodeItems.get(position).getDirector());
                    episodeItem.setVideo(holderRef.sessionHelper.decrypt(jsonObject.optString("url")));
                    episodeItem.setWv_url("");
                    episodeItem.setExtn(details.episodeItems.get(position).getExtn());
                    episodeItem.setSec(details.episodeItems.get(position).getSec());
                    episodeItem.setHeaders(details.episodeItems.get(position).getHeaders());
                    details.files.add(episodeItem);

                // This is true only when len is 1, since the loop never runs for 0. The decrypted
                // url plus a decrypted suffix and a token is fetched, and DirectLinkCallback
                // receives this callback.
                if (len <= 1) {
                    // A single source is played directly
                    String link = holderRef.sessionHelper.decrypt(jsonObject.optString("url"));
                    details.storage.fetchLink(link + holderRef.sessionHelper.decrypt("") +
                            holderRef.sessionHelper.buildToken(), new DirectLinkCallback(this));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                parent.holder.details.canNavigate = true;
                if(parent.progressBar.isShown()) parent.progressBar.setVisibility(View.GONE);
                ToastHelper.showError(parent.holder.details, "Source Error").show();
            }
        }

        // Several sources: the file list is refreshed and the details panel is shown. The list
        // scrolls to fileFocusIndex and a PcEpiFocusRunnable is posted to the main handler, so the
        // focus step runs after this callback returns. The flags then switch focus handling from
        // the episodes to the file list.
        if (len > 1) {
            parent.holder.details.fileAdapter.notifyDataSetChanged();
            if(parent.progressBar.isShown()) parent.progressBar.setVisibility(View.GONE);
            parent.holder.details.detailsPanel.setVisibility(View.VISIBLE);

            PCEpiDetails details = parent.holder.details;
            int index = details.fileFocusIndex;

            details.fileLayoutManager.smoothScrollToPosition(details.episodeList, null, index);
            details.mainHandler.post(new PcEpiFocusRunnable(details, index));
            parent.holder.details.isEpisodeFocus = false;
            parent.holder.details.isFileListVisible = true;
        } else if (len == 0) {
            onEpisodeSourceError();
        }
    }

    /**
     * Dereferences parent without a check, so it is called only on the episode path: from onError
     * when parent is set, and from onEpisodeSources.
     */
    public final void onEpisodeSourceError() {
        parent.holder.details.canNavigate = true;
        if(parent.progressBar.isShown()) parent.progressBar.setVisibility(View.GONE);
        ToastHelper.showError(parent.holder.details, "Source Error").show();
    }
}
