/*
 * Saves the string returned by a DatabaseStore link lookup as the HSP token in the preferences of
 * the channel adapter's outer activity. onError does nothing, so any token saved earlier stays in
 * place.
 */
package co.solridor.myfirstapp;

import unnamed.DatabaseStore;
import unnamed.Prefs;

public final class MainSettingsCallback implements DatabaseStore.LinkCallback {
    public final MainActivity.ChannelAdapter holder;

    public MainSettingsCallback(MainActivity.ChannelAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String url) {
        Prefs.getInstance(holder.outer).setHspToken(url);
    }

    @Override
    public void onError(String error) {
    }
}
