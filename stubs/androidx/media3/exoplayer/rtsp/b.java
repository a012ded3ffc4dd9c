// Stand-in for media3's RTSP media source's DRM session provider (named here) under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer.rtsp;

import unnamed.Handle;
import unnamed.Input;

public class b {
    public interface a {
        Handle getSink(Input input);
    }
}
