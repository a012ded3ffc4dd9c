// Stand-in for media3's MediaPeriodHolder (a period with its renderer offset, selector and allocator) under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

import unnamed.PeriodInfo;
import unnamed.SelectionResult;
import unnamed.SelectorBase;

public class h {
    public final m[] capabilities;
    public final long rendererOffsetUs;
    public final SelectorBase selector;
    public final b.a allocator;
    public final j sourceList;
    public final PeriodInfo info;
    public final SelectionResult emptyResult;
    public final long preloadUs;
    public final boolean prepared;

    public h(m[] capabilities, long rendererOffsetUs, SelectorBase selector, b.a allocator, j sourceList, PeriodInfo info,
            SelectionResult emptyResult, long preloadUs, boolean prepared) {
        this.capabilities = capabilities;
        this.rendererOffsetUs = rendererOffsetUs;
        this.selector = selector;
        this.allocator = allocator;
        this.sourceList = sourceList;
        this.info = info;
        this.emptyResult = emptyResult;
        this.preloadUs = preloadUs;
        this.prepared = prepared;
    }

    public interface a {
        h l(PeriodInfo info, long rendererOffsetUs);
    }
}
