// Stand-in for Tasks' immediate executor (runs each listener on the calling thread) as R8-merged code reads it; not the library.
package unnamed;

import java.util.concurrent.Executor;

public final class Zf0 {
    public static final Executor b = Runnable::run;

    private Zf0() {
    }
}
