package co.solridor.myfirstapp.player;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DatabaseStore;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.ScriptDecoder;
import unnamed.ToastHelper;

public final class M3u8FallbackCallback implements DatabaseStore.LinkCallback {
    public final PlayerFocusListener listener;

    public M3u8FallbackCallback(PlayerFocusListener listener) {this.listener = listener;}

    @Override
    public void onSuccess(String body) {
        Elements scriptElement = Jsoup.parse(body).select("script");
        if (scriptElement.toString().contains("m3u8")) {
            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.DOTALL);
            String data = ScriptDecoder.decode(scriptElement.toString());
            final Matcher matcher = data != null ? pattern.matcher(data) : pattern.matcher(scriptElement.toString());
            if (matcher.find()) {
                String m3u8 = matcher.group(0);
                listener.activity.playVideo(m3u8, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, "");
            } else ToastHelper.showError(listener.activity.context, "Source Error").show();
        } else ToastHelper.showError(listener.activity.context, "Source Error").show();
    }
    @Override public void onError(String errorMessage) { ToastHelper.showError(listener.activity.context, "Source Error").show(); }
}
