// Stand-in for media3's MediaSource (the period id of a media period) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class MediaSourceRef {
    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
