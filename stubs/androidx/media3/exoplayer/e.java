// Stand-in for media3's ExoPlayerImplInternal (handler, load control, renderers, selector, source list) under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

import android.os.Handler;

import unnamed.SelectionResult;
import unnamed.SelectorBase;

public class e {
    public Handler A;
    public b z;
    public Object P;
    public Preload x0 = new Preload();
    public j M;
    public SelectionResult y;
    public m[] v;
    public SelectorBase x;

    public static final class Preload {
        public long a;
    }
}
