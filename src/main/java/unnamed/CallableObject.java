/*
 * Function value whose apply ignores its context and arguments and returns itself.
 */
package unnamed;

import java.util.List;

public final class CallableObject extends BaseFunction {
    @Override
    public final Value apply(EvaluationContext functionRef, List list) {
        return this;
    }

    public CallableObject(String str) {
        super(str);
    }
}
