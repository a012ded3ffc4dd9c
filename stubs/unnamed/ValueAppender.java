// Stand-in for Guava's MoreObjects.ToStringHelper value list as the R8-merged TypedDelegate implements it; not the library, never run in this app.
package unnamed;

public interface ValueAppender {
}
