/*
 * Groups one component's collaborators: fourteen services fixed at construction, and eight mutable
 * fields that read as null until code outside the constructor assigns them.
 */
package unnamed;

public final class ServiceBundle {

	public final OptionalValue<String> packageName;
	public final OptionalValue<String> versionName;
	public final StorageEngine storage;
	public final Clock clock;
	public final IdGenerator idGenerator;
	public final FileLoader fileLoader;
	public final NetworkMonitor networkMonitor;
	public final Transport transport;
	public final Cache cache;
	public final Serializer serializer;
	public final Scheduler scheduler;
	public final EventSink eventSink;
	public final Metrics metrics;
	public final Environment environment;
	/**
	 * The constructor sets none of these fields, so any code that reads them must run after they
	 * are assigned or must handle null.
	 */
	public CampaignCache campaignCache;
	public ImpressionStore impressionStore;
	public Installations installations;
	public Schedulers schedulers;
	public TestDeviceHelper testDeviceHelper;
	public FeatureGate featureGate;
	public AnalyticsClient analytics;
	public DisplayTracker tracker;

	/**
	 * metrics comes before eventSink in the parameter list, the reverse of the field order, so
	 * callers must follow the parameter order.
	 */
	public ServiceBundle(
			OptionalValue<String> packageName,
			OptionalValue<String> versionName,
			StorageEngine storageEngine,
			Clock clock,
			IdGenerator idGenerator,
			FileLoader fileLoader,
			NetworkMonitor networkMonitor,
			Transport transport,
			Cache cache,
			Serializer serializer,
			Scheduler scheduler,
			Metrics metrics,
			EventSink eventSink,
			Environment environment) {

		this.packageName = packageName;
		this.versionName = versionName;
		this.storage = storageEngine;
		this.clock = clock;
		this.idGenerator = idGenerator;
		this.fileLoader = fileLoader;
		this.networkMonitor = networkMonitor;
		this.transport = transport;
		this.cache = cache;
		this.serializer = serializer;
		this.scheduler = scheduler;
		this.eventSink = eventSink;
		this.metrics = metrics;
		this.environment = environment;
	}
}
