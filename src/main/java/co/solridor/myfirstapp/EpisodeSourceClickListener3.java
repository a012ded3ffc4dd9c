/*
 * Starts playback of one episode source when its row is clicked. It shows the activity's session
 * dialog, asks the activity's storage to resolve the episode's video link with a token appended,
 * and then either opens the series player or reports a source error. The dialog also serves as a
 * waiting flag: a response only acts while the dialog is still showing.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class EpisodeSourceClickListener3 implements View.OnClickListener {

    public final PCEpiDetails.FileAdapter holder;
    public final int position;

    public EpisodeSourceClickListener3(PCEpiDetails.FileAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The dialog is shown and set up before the request is sent, because both outcomes of
            // the callback below test isShowing() to decide whether anyone is still waiting.
            holder.activity.sessionChecker.show();
            holder.activity.sessionChecker.applyStyle();
            holder.activity.sessionChecker.applyLayout();
            holder.activity.sessionChecker.applyWindow();
            // The request URL is the episode's video value followed by an st parameter from
            // buildToken(). For example, video "a?id=1" and token "T" give "a?id=1&st=T". A
            // position past the end of files throws IndexOutOfBoundsException, which the catch at
            // the end handles.
            holder.activity.storage.fetchLink(holder.activity.files.get(position).getVideo() + "&st=" + holder.sessionHelper.buildToken(), new DatabaseStore.LinkCallback() {
                @Override
                public void onError(String error) {
                    holder.activity.sessionChecker.dismiss();
                    ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();

                }

                @Override
                public void onSuccess(String response) {
                    String found = response;
                    // A response counts as playable only if its text contains one of the five
                    // media extensions. The whole response is then passed on as finalUrl, along
                    // with the episode and its wv_url as the licence URL.
                    if (holder.activity.sessionChecker.isShowing() && (found.contains(".mkv")
                            || found.contains(".avi")
                            || found.contains(".mp4")
                            || found.contains(".mpd")
                            || found.contains(".m3u8"))) {

                        Intent intent2 = new Intent(view.getContext(), SeriesPlayerActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("episodes", holder.activity.files.get(position));
                        intent2.putExtra("finalUrl", found);
                        intent2.putExtra("finalLicUrl", holder.activity.files.get(position).getWv_url());
                        view.getContext().startActivity(intent2);

                    } else if (holder.activity.sessionChecker.isShowing()) {
                        holder.activity.sessionChecker.dismiss();
                        ToastHelper.showError(holder.activity, "    Source Error!!  \n    Try Another Source... ").show();
                    }
                }
            });

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
