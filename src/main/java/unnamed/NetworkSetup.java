package unnamed;

import java.net.CookieHandler;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

/** Before a stream host's page is fetched: its session cookies are kept for the requests that follow. */
public final class NetworkSetup {
    private NetworkSetup() {
    }

    public static void prepare() {
        if (CookieHandler.getDefault() != SeriesPlayerActivity.cookieManager) {
            CookieHandler.setDefault(SeriesPlayerActivity.cookieManager);
        }
    }
}
