package co.solridor.myfirstapp.player;

import java.util.ArrayList;

import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.StreamLinkResolver;
import unnamed.ToastHelper;
import unnamed.UrlBuilder;

public final class TokenScriptCallback implements DatabaseStore.LinkCallback {
    public final PlayerFocusListener listener;

    public TokenScriptCallback(PlayerFocusListener listener) { this.listener = listener;}

    @Override
    public void onSuccess(String body) {
        String m3u8 = null;
        if (body != null) {
            Element doc = Jsoup.parse(body);
            Elements scriptElement = Jsoup.parse(body).select("script");
            ArrayList<String> stringArrayList = null;
            if (scriptElement.toString().contains("&token=")) {
                stringArrayList = new ArrayList<>();
                stringArrayList.add(StreamLinkResolver.extractToken(scriptElement.toString()));
            }
            Element r = doc.firstElementChild();
            if (r != null && r.text().contains("=")) {
                String esnToken = r.text();
                String ee = esnToken.substring(0, esnToken.lastIndexOf("="));
                if (stringArrayList != null) {
                    esnToken = DatabaseHelper.join("https:/", ee, "=");
                    String tokenLink = stringArrayList.get(stringArrayList.size() - 1);
                    m3u8 = UrlBuilder.concat(esnToken, tokenLink, "&stream=1");
                }
            }
        }
        String video = StreamLinkResolver.resolve(m3u8);
        if (video != null)
            listener.activity.playVideo(video, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, "");
        else
            ToastHelper.showError(listener.activity, "Source Error").show();
    }
    @Override public void onError(String errorMessage) { ToastHelper.showError(listener.activity, "Source Error").show(); }
}
