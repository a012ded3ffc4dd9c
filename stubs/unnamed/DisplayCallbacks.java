// Stand-in for firebase-inappmessaging's DisplayCallbacksImpl (the callbacks handed with one message) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public final class DisplayCallbacks implements FirebaseInAppMessagingDisplayCallbacks {
    public final ImpressionStore impressions;
    public final Clock clock;
    public final CampaignCache campaigns;
    public final LimiterClient limiterClient;
    public final RateLimit limitConfig;
    public final MetricsLogger metrics;
    public final FeatureGate collectionHelper;
    public final DisplayMessage message;
    public final String triggeringEvent;

    public DisplayCallbacks(ImpressionStore impressions, Clock clock, CampaignCache campaigns, LimiterClient limiterClient,
            RateLimit limitConfig, MetricsLogger metrics, FeatureGate collectionHelper, DisplayMessage message, String triggeringEvent) {
        this.impressions = impressions;
        this.clock = clock;
        this.campaigns = campaigns;
        this.limiterClient = limiterClient;
        this.limitConfig = limitConfig;
        this.metrics = metrics;
        this.collectionHelper = collectionHelper;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
