/*
 * Click handler for a web-series file row. It marks the details screen as leaving the episode
 * list, shows the styled loading dialog, and sends the file's video URL plus a generated token to
 * fetchLink. When the resolved URL looks like a playable media file and the dialog is still
 * showing, it opens SeriesPlayerActivity with the file, the URL and the license URL; otherwise it
 * dismisses the dialog and shows a source error.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import unnamed.ToastHelper;

public final class WebSeriesPlayClickListener implements View.OnClickListener {
    public final WSEpiDetails.FileAdapter holder;
    public final int position;

    public WebSeriesPlayClickListener(WSEpiDetails.FileAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            holder.details.pendingBack = true;
            holder.details.inEpisodeList = false;
            // The dialog's show state doubles as a flag: the callbacks below act only while it is
            // still showing.
            holder.details.styleDialog.show();
            holder.details.styleDialog.applyStyle();
            holder.details.styleDialog.applyLayout();
            holder.details.styleDialog.applyWindow();
            // The token is appended with "&st=" to whatever video string the file holds.
            String link =
                    holder.details.files.get(position).getVideo() + "&st=" + FirebaseHelper.buildToken();
            holder.details.con.fetchLink(
                    link,
                    new DatabaseStore.LinkCallback() {
                        @Override
                        public final void onError(String liveName) {
                            holder.details.styleDialog.dismiss();
                            ToastHelper.showError(
                                    holder.details,
                                    "    Source Error!!  \n    Try Another Source... "
                            ).show();
                        }

                        // The URL check is a substring test, so a URL such as ".../ep1.m3u8?x=1"
                        // passes.
                        @Override
                        public final void onSuccess(String finalUrl) {
                            // Only open the player while the loading dialog is still showing
                            if (holder.details.styleDialog.isShowing() && (finalUrl.contains(".mkv") || finalUrl.contains(
                                    ".avi"
                            ) || finalUrl.contains(".mp4") || finalUrl.contains(".mpd") || (finalUrl.contains(
                                    ".m3u8"
                            )))
                            ) {
                                Intent i =
                                        new Intent(view.getContext(), SeriesPlayerActivity.class);
                                // The dialog is not dismissed on this path; CLEAR_TOP reuses an
                                // existing player in the task.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.putExtra(
                                        "episodes",
                                        holder.details.files.get(position)
                                );
                                i.putExtra(
                                        "finalUrl",
                                        finalUrl
                                );
                                // The license URL comes from the file's wv_url value, as it is,
                                // alongside the resolved stream URL.
                                i.putExtra(
                                        "finalLicUrl",
                                        holder.details.files.get(position).getWv_url()
                                );
                                view.getContext().startActivity(i);
                            } else if (holder.details.styleDialog.isShowing()) {
                                // The dialog is still showing but no known extension matched, so
                                // it is dismissed and an error is shown; a dialog that is already
                                // closed means nothing happens.
                                holder.details.styleDialog.dismiss();
                                ToastHelper.showError(
                                        holder.details,
                                        "    Source Error!!  \n    Try Another Source... "
                                ).show();
                            }
                        }
                    }
            );
        } catch (IndexOutOfBoundsException e) {
            // A position past the end of files stops the click here; if this happens after the
            // dialog was shown, it stays open.
            e.printStackTrace();
        }
    }
}
