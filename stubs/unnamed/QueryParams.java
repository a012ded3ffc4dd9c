// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class QueryParams {
    public NodeIndex index;
    /** The query's limit (null when none is set), and whether it counts from the first child. */
    public Integer limit;
    public boolean viewFromLeft = true;
}
