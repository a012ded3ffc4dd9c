/*
 * Sends a conditional user property through the sender's connected service, or logs a warning and
 * drops the property when no service is connected.
 */
package unnamed;

public final class ConditionalPropertyTask implements Runnable {
	public final PropertySender sender;
	public final PropertyCallback property;
	public final boolean sendIfMissing;
	public final Listener listener;

	public ConditionalPropertyTask(PropertySender sender, PropertyCallback property, boolean sendIfMissing, Listener listener) {
		this.sender = sender;
		this.property = property;
		this.sendIfMissing = sendIfMissing;
		this.listener = listener;
	}

	@Override
	public final void run() {

		PropertySender sender = this.sender;
		RemoteSessionService service = sender.service;
		if (service == null) {
			Logger2 logger = sender.analytics.logger;
			AnalyticsCore.checkInitialized(logger);
			logger.warning.log("Discarding data. Failed to send conditional user property to service");
			return;
		}

		PropertyCallback payload = this.property;
		Preconditions2.checkNotNull(payload);
		// When sendIfMissing is true, null is passed in place of the listener; finish runs only
		// after a send, never on the discard path.
		sender.send(service, ((this.sendIfMissing) ? null : this.listener), payload);
		sender.finish();
	}
}
