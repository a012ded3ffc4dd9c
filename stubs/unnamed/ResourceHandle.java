// Stand-in for Glide's Resource as the R8-merged TypedDelegate touches it; not the library, never run in this app.
package unnamed;

public interface ResourceHandle {
}
