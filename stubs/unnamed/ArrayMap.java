// Stand-in for RxJava 2's Scheduler as R8-merged code names it: runs work on its executor as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ArrayMap {
    public final ExecutorService executor;

    public ArrayMap(ExecutorService executor) {
        this.executor = executor;
    }
}
