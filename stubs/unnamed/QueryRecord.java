// Stand-in for a Cloud Firestore internal as the unused library files touch it (a query's stored target); not the library, never run in this app.
package unnamed;

public class QueryRecord {
    public ByteStrings resumeToken;
}
