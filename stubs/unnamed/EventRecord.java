// Stand-in for protobuf-lite's message of one in-app messaging analytics event as the generated in-app messaging messages use it; not the library.
package unnamed;

public final class EventRecord extends MessageLite {
    public String source;
    public String campaignId;
    public EventType eventType;

    public static void setEventType(EventRecord record, EventType type) {
        record.eventType = type;
    }

    @Override
    protected MessageLite copy() {
        EventRecord copy = new EventRecord();
        copy.source = source;
        copy.campaignId = campaignId;
        copy.eventType = eventType;
        return copy;
    }

    @Override
    public String toString() {
        return source + "," + campaignId + "," + eventType;
    }
}
