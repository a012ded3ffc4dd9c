// Stand-in for firebase-inappmessaging's DisplayCallbacksFactory (what each display's callbacks are built from) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class CallbacksFactory {
    public ImpressionStore impressions;
    public Clock clock;
    public CampaignCache campaigns;
    public LimiterClient limiterClient;
    public RateLimit limitConfig;
    public MetricsLogger metrics;
    public FeatureGate collectionHelper;
}
