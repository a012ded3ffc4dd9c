// Stand-in for RxJava 2's Flowable (a stream of values); here a pull: values() reads them all as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.List;

public abstract class FlowableStream<T> {
    public abstract List<T> values() throws Exception;
}
