// Stand-in for a value of the measurement library's small script language as R8-merged code touches it; not the
// library.
package unnamed;

public interface ScriptValue {
}
