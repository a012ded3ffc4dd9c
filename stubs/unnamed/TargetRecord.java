// Stand-in for Firestore's TargetData (a target, its id, sequence number, purpose, versions and resume token) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class TargetRecord {
    public final QueryTarget target;
    public final int targetId;
    public final long sequence;
    public final String purpose;
    public final VersionStamp version;
    public final VersionStamp lastCleanVersion;
    public final ByteBlob token;

    public TargetRecord(QueryTarget target, int targetId, long sequence, String purpose, VersionStamp version,
            VersionStamp lastCleanVersion, ByteBlob token) {
        this.target = target;
        this.targetId = targetId;
        this.sequence = sequence;
        this.purpose = purpose;
        this.version = version;
        this.lastCleanVersion = lastCleanVersion;
        this.token = token;
    }

    /** The database the schema step writes to, as R8-merged code reads it. */
    public android.database.sqlite.SQLiteDatabase db;

    /** The same database under the name the unused CursorConsumer reads. */
    public android.database.sqlite.SQLiteDatabase database;
}
