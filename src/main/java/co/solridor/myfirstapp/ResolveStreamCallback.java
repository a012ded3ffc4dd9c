/*
 * Forms the second step of the stream lookup. On success it calls fetchLink again with the channel
 * id, MAC address, serial number and the link returned by the first step, and chains a
 * JsonStreamCallback that plays the result. An empty onError ends the chain quietly.
 */
package co.solridor.myfirstapp;

import unnamed.DatabaseStore;

public final class ResolveStreamCallback implements DatabaseStore.LinkCallback {
    public final StreamCallback streamCallback;
    public final String streamUrl;
    
    @Override
    public final void onError(String message) {
    }
    
    @Override
    public final void onSuccess(final String s) {
        final DatabaseStore configLoader = this.streamCallback.details.configLoader;
        final StreamCallback streamCallback = this.streamCallback;
        // The first argument here is channelId, where StreamCallback passes portalUrl in the same
        // position.
        configLoader.fetchLink(streamCallback.channelId, streamCallback.macAddress, streamCallback.serialNumber, this.streamUrl, new JsonStreamCallback(this));
    }

    /**
     * streamUrl is the response string that StreamCallback received and passed on.
     */
    public ResolveStreamCallback(final StreamCallback streamCallback, final String streamUrl) {
        this.streamCallback = streamCallback;
        this.streamUrl = streamUrl;
    }
}
