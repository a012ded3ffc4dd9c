// Stand-in for RxJava 2's MaybeToFlowable as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MaybeToFlowable<T> extends FlowableStream<T> {
    public final MaybeStream<T> source;

    public MaybeToFlowable(MaybeStream<T> source) {
        this.source = source;
    }

    @Override
    public List<T> values() throws Exception {
        T value = source.get();
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
