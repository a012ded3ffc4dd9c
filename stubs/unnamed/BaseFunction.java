// Stand-in for a script engine's named function value as CallableObject extends it; not the library, never run in this app.
package unnamed;

import java.util.List;

public abstract class BaseFunction implements Value {
    public final String name;

    protected BaseFunction(String name) {
        this.name = name;
    }

    public abstract Value apply(EvaluationContext context, List arguments);
}
