// Stand-in for a function over a script scope of the measurement library's script language as R8-merged code touches
// it; not the library.
package unnamed;

public interface ScopeFunction {
    ScriptScope apply(ScriptValue value);
}
