package co.solridor.myfirstapp.player;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DatabaseStore;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.ScriptDecoder;
import unnamed.ToastHelper;

public final class M3u8ScriptCallback implements DatabaseStore.LinkCallback {
    public final PlayerFocusListener listener;

    public M3u8ScriptCallback(PlayerFocusListener listener) { this.listener = listener;}

    @Override
    public void onSuccess(String body) {
        Elements scriptElement = Jsoup.parse(body).select("script");
        if (scriptElement.toString().contains("m3u8")) {
            Pattern PATTERN = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.DOTALL);
            String data = ScriptDecoder.decode(scriptElement.toString());
            final Matcher matcher = data != null ? PATTERN.matcher(data) : PATTERN.matcher(scriptElement.toString());
            if (matcher.find()) {
                String video = matcher.group(0);
                listener.activity.playVideo(video, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, "");
            } else ToastHelper.showError(listener.activity, "Source Error").show();
        }
    }
    @Override public void onError(String errorMessage) { ToastHelper.showError(listener.activity, "Source Error").show(); }
}
