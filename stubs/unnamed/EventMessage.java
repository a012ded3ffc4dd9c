// Stand-in for a response message that Firebase Authentication's callbacks hand on, as R8-merged code touches it; not
// the library.
package unnamed;

public interface EventMessage {
}
