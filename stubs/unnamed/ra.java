// Stand-in for a media3 subtitle decoder's pool of free output buffers as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.ArrayDeque;

public class ra {
    public final ArrayDeque<je0> b_3 = new ArrayDeque<>();

    public static final class b extends je0 {
    }
}
