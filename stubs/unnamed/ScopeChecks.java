// Stand-in for the scope checks of the measurement library's script language as R8-merged code touches them; not the
// library.
package unnamed;

import java.util.Objects;

public final class ScopeChecks {
    private ScopeChecks() {
    }

    public static void checkScope(ScriptScope scope) {
        Objects.requireNonNull(scope, "scope");
    }
}
