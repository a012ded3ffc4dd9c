package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.DatabaseStore;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import unnamed.ToastHelper;

public final class DownloadButtonCallback implements DatabaseStore.LinkCallback {
    public final PlayerFocusListener listener;

    public DownloadButtonCallback(PlayerFocusListener listener) {this.listener = listener;}

    @Override
    public void onSuccess(String body) {
        Element downloadBtn = Jsoup.parse(body).select("a.downloadbtn").first();
        if (downloadBtn != null) {
            listener.activity.progressBar.setVisibility(View.GONE);
            String video = downloadBtn.attr("href");
            if (video.startsWith("http"))
                listener.activity.playVideo(video, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, "");
            else ToastHelper.showError(listener.activity.context, "Source Error").show();
        } else {
            listener.activity.progressBar.setVisibility(View.GONE);
            ToastHelper.showError(listener.activity.context, "Source Error").show();
        }
    }
    @Override public void onError(String errorMessage) { ToastHelper.showError(listener.activity.context, "Source Error").show(); }
}
