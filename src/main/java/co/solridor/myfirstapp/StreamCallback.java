/*
 * Starts the stream lookup chain. It holds the portal, device and channel data, and on success
 * calls fetchLink with the same portal, MAC address and serial number, passing a
 * ResolveStreamCallback. If a lookup fails, onError does nothing, so no later step runs.
 */
package co.solridor.myfirstapp;

import unnamed.DatabaseStore;

public final class StreamCallback implements DatabaseStore.LinkCallback {
    public final LiveTvDetails details;
    public final String portalUrl;
    public final String macAddress;
    public final String serialNumber;
    public final String channelId;
    public final String channelName;
    
    @Override
    public final void onError(String message) {
    }
    
    @Override
    public final void onSuccess(final String s) {
        final DatabaseStore configLoader = this.details.configLoader;
        // The response s is used twice: as the link argument for this call, and stored as
        // streamUrl for the next step.
        final ResolveStreamCallback resolveCallback = new ResolveStreamCallback(this, s);
        configLoader.fetchLink(this.portalUrl, this.macAddress, this.serialNumber, s, resolveCallback);
    }

    /**
     * channelId and channelName are not used in this class. ResolveStreamCallback and
     * JsonStreamCallback read them later through this object.
     */
    public StreamCallback(final LiveTvDetails details, final String portalUrl, final String macAddress, final String serialNumber, final String channelId, final String channelName) {
        this.details = details;
        this.portalUrl = portalUrl;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
