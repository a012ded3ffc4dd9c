// Stand-in for Firebase Realtime Database's cache node (an indexed node and whether it is complete) as R8-merged code
// touches it; not the library.
package unnamed;

public final class CachedNode {
    public final IndexedSnapshot indexed;
    public final boolean complete;

    public CachedNode(IndexedSnapshot indexed, boolean complete) {
        this.indexed = indexed;
        this.complete = complete;
    }

    /** A complete cache knows every child; otherwise only the children it holds. */
    public boolean isCompleteForChild(ChangeVisitor key) {
        return complete || !indexed.node.getImmediateChild(key).isEmpty();
    }
}
