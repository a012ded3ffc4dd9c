/*
 * Handles the resolved stream link after an episode source is picked. It hides the owner's
 * progress bar first. If the URL names a known media type, it starts the series player with the
 * first entry of the file list. Otherwise it dismisses the session dialog and shows an error
 * toast. The owner SourceListCallback links back to the click listener (parent), the tapped view
 * and the episode adapter.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class DirectLinkCallback implements DatabaseStore.LinkCallback {
    public final SourceListCallback owner;

    public DirectLinkCallback(SourceListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String finalUrl){
        if(owner.parent.progressBar.isShown()) owner.parent.progressBar.setVisibility(View.GONE);
        
        if(finalUrl.contains(".mkv") || finalUrl.contains(".avi") || finalUrl.contains(".mp4") || finalUrl.contains(".mpd") || finalUrl.contains(".m3u8")){
            Intent intent = new Intent(owner.view.getContext(), SeriesPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Index 0 of files must exist at this point, because an empty list throws here before
            // the activity starts.
            intent.putExtra("episodes", owner.parent.holder.details.files.get(0));
            intent.putExtra("finalUrl", finalUrl);
            intent.putExtra("finalLicUrl", owner.parent.holder.details.files.get(0).getWv_url());
            owner.view.getContext().startActivity(intent);
        }
        else {
            owner.parent.holder.details.sessionChecker.dismiss();
            ToastHelper.showError(owner.parent.holder.details, "    Source Error!!").show();
        }


    }

    @Override
    public final void onError(String errCode){
        // Unlike the failure branch of onSuccess, this path shows the toast without dismissing
        // sessionChecker.
        if(owner.parent.progressBar.isShown()) owner.parent.progressBar.setVisibility(View.GONE);
        ToastHelper.showError(owner.parent.holder.details, "    Source Error!!").show();
    }
}
