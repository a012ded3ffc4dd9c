/*
 * Mutable pair of a change state and the path key it goes with.
 */
package unnamed;

public final class PathStatePair {
    public ChangeState state;
    public PathKey path;
}
