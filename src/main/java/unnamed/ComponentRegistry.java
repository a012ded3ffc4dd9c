/*
 * Builds, once at class load, one shared MessageEncoder that maps seven report types to their
 * encoder singletons. Each put is paired with a remove of the same type from the value-encoder
 * map, so no type sits in both; that map is still empty when the encoder is built.
 */
package unnamed;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final MessageEncoder registry;

    static {
        // Both maps are copied into new HashMaps when the encoder is built, so later changes to
        // these locals would not reach it.
        HashMap encoders = new HashMap();
        HashMap valueEncoders = new HashMap();
        FallbackEncoder fallback = ((MessageEncoder.Defaults) null).FALLBACK;
        encoders.put(ComponentRegistry.class, ComponentRegistryEncoder.INSTANCE);
        valueEncoders.remove(ComponentRegistry.class);
        encoders.put(MetricsReport.class, MetricsReportEncoder.INSTANCE);
        valueEncoders.remove(MetricsReport.class);
        encoders.put(TimeSpan.class, TimeSpanEncoder.INSTANCE);
        valueEncoders.remove(TimeSpan.class);
        encoders.put(SourceMetrics.class, SourceMetricsEncoder.INSTANCE);
        valueEncoders.remove(SourceMetrics.class);
        encoders.put(DroppedEventCount.class, DroppedEventCountEncoder.INSTANCE);
        valueEncoders.remove(DroppedEventCount.class);
        encoders.put(GlobalStats.class, GlobalStatsEncoder.INSTANCE);
        valueEncoders.remove(GlobalStats.class);
        encoders.put(StorageStats.class, StorageStatsEncoder.INSTANCE);
        valueEncoders.remove(StorageStats.class);
        registry = new MessageEncoder(new HashMap(encoders), new HashMap(valueEncoders), fallback);
    }

    /**
     * Each subclass yields one MetricsReport, which is one of the types registered above.
     */
    public abstract MetricsReport getMetricsReport();
}
