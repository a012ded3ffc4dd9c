// Stand-in for Firestore's SnapshotVersion (a time in microseconds) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class VersionStamp {
    public static final VersionStamp NONE = new VersionStamp(0L);

    public final Long time;

    public VersionStamp(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VersionStamp && time.equals(((VersionStamp) other).time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }

    @Override
    public String toString() {
        return "VersionStamp(" + time + ")";
    }
}
