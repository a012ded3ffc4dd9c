// Stand-in for one forwarded report as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.Date;

public final class Report {
    public static final Object DEFAULT = new Object();
    public final String id;
    public final String key;
    public final String value;
    public final Date time;
    public final long start;
    public final long end;

    public Report(String id, String key, String value, Date time, long start, long end) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.time = time;
        this.start = start;
        this.end = end;
    }
}
