// Stand-in for a command call of the measurement library's script language (a command name and its arguments) as
// R8-merged code touches it; not the library.
package unnamed;

import java.util.ArrayList;

public final class CommandValue implements ScriptValue {
    public final String name;
    public final ArrayList<ScriptValue> args;

    public CommandValue(String name, ArrayList<ScriptValue> args) {
        this.name = name;
        this.args = args;
    }
}
