// Stand-in for gRPC's ChannelTrace event as the unused EventLog writes it; not the library, never run in this app.
package unnamed;

public class LogEntry {
    public final String description;
    public final EntryLevel severity;
    public final long timestamp;
    public final Object channel;

    public LogEntry(String description, EntryLevel severity, long timestamp, Object channel) {
        this.description = description;
        this.severity = severity;
        this.timestamp = timestamp;
        this.channel = channel;
    }

    public enum EntryLevel {
        CT_UNKNOWN,
        CT_INFO,
        CT_WARNING,
        CT_ERROR
    }
}
