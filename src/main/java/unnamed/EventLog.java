/*
 * Keeps an optional in-memory history of log entries and passes each entry on to
 * java.util.logging. The constructor writes a "created" entry straight away, so a bounded history
 * starts with it. write picks a Level from the entry's severity, appends the entry under a lock,
 * then calls the static log method. The log method adds a "[source]" prefix and builds a record
 * only when the level is enabled.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class EventLog {

    /**
     * Named after LogHost rather than this class, so the logging setup for that name controls
     * output from every EventLog.
     */
    public static final Logger LOGGER = Logger.getLogger(LogHost.class.getName());
    /**
     * Guards queue, because ArrayDeque is not thread-safe.
     */
    public final Object lock = new Object();
    public final LogSource source;
    /**
     * Null when initialCapacity is zero or negative. In that case write only forwards to the
     * logger.
     */
    public final ArrayDeque<LogEntry> queue;

    public EventLog(LogSource source, int initialCapacity, long millis, String description) {

        Preconditions2.checkNotNull(description, "description");

        this.source = source;
        // Keeps only the most recent entries once the limit is reached
        this.queue = initialCapacity > 0 ? new ArrayDeque<LogEntry>() {
            @Override
            public final boolean add(LogEntry log) {
                // Drops the oldest entry before adding, so the size never goes past
                // initialCapacity. For example, with capacity 3, a fourth add removes the first
                // entry and the size stays 3. Only the add path is capped.
                if (size() == initialCapacity) removeFirst();
                return super.add(log);
            }
        } : null;

        String createdMessage = description.concat(" created");
        LogEntry.EntryLevel infoLevel = LogEntry.EntryLevel.CT_INFO;
        Preconditions2.checkNotNull(createdMessage, "description");
        // Uses the caller's millis as the entry time. Description was checked for null earlier,
        // before concat could throw.
        this.write(new LogEntry(createdMessage, infoLevel, millis, null));
    }

    public final void write(LogEntry entry) {

        Level level;

        // Maps by ordinal: 3 gives FINE, 2 gives FINER, and anything else gives FINEST. Reordering
        // the EntryLevel constants silently changes this mapping.
        switch (entry.severity.ordinal()) {
            case 3:
                level = Level.FINE;
                break;
            case 2:
                level = Level.FINER;
                break;
            default:
                level = Level.FINEST;
                break;
        }

        // The lock covers only the append. The logger call runs outside it.
        synchronized (this.lock) {
            if (this.queue != null) this.queue.add(entry);
        }

        log(this.source, level, entry.description);
    }

    public static void log(LogSource source, Level level, String message) {

        // Skips building a record when the logger filters out this level.
        if (LOGGER.isLoggable(level)) {

            LogRecord record = new LogRecord(level, "[" + source + "] " + message);
            String logName = LOGGER.getName();
            record.setLoggerName(logName);
            // Sets the source class and method explicitly, so handlers show the logger name and
            // "log" instead of trying to find the caller.
            record.setSourceClassName(logName);
            record.setSourceMethodName("log");
            LOGGER.log(record);
        }
    }
}
