// Stand-in for a Firebase deferred provider holder as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class G1 {
    public final AtomicReference<EF> b = new AtomicReference<>();
}
