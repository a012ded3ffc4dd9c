// Stand-in for firebase-inappmessaging's MetricsLoggerClient (builds analytics events) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public final class MetricsLogger {
    public static final HashMap<Object, EventType> typeMap = new HashMap<>();
    public final Object transport;

    public MetricsLogger(Object transport) {
        this.transport = transport;
    }

    public MessageLite.MessageBuilder newEventBuilder(EventSource source, String campaignId) {
        EventRecord record = new EventRecord();
        record.source = source.appId;
        record.campaignId = campaignId;
        return new MessageLite.MessageBuilder(record);
    }
}
