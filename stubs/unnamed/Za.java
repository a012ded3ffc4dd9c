// Stand-in for media3's Chunk under the minified name StreamReadTask extends (its data spec b, data source i; load as a, cancel as b); not the library, never run in this app.
package unnamed;

import java.io.IOException;

public abstract class Za {
    public final uh b;
    public final yh i;

    public Za(uh dataSpec, yh dataSource, int type, pv trackFormat, int trackSelectionReason, Object trackSelectionData,
              long startTimeUs, long endTimeUs, String contentId) {
        this.b = dataSpec;
        this.i = dataSource;
    }

    public abstract void b();

    public abstract void a() throws IOException;
}
