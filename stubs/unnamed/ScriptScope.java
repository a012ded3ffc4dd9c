// Stand-in for a variable scope of the measurement library's script language as R8-merged code touches it; not the
// library.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScriptScope {
    public final Map<String, ScriptValue> values = new HashMap<>();

    public void assign(String name, ScriptValue value) {
        values.put(name, value);
    }
}
