// Stand-in for a firebase-inappmessaging lambda (combines two values; the code names the site) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Pair;

public final class CodedLambda implements FunctionUtil.PairFunction {
    public final int code;

    public CodedLambda(int code) {
        this.code = code;
    }

    @Override
    public Object apply(Object first, Object second) {
        return Pair.create(first, second);
    }
}
