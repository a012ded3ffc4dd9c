// Stand-in for a group of commands of the measurement library's script language as R8-merged code touches it; not
// the library. The stand-in's groups hold no commands, so every name it is asked for is unsupported.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler {
    public final List<CommandCode> codes = new ArrayList<>();

    public ScriptValue evaluate(String name, ScriptScope scope, List<ScriptValue> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
