// Stand-in for media3's AdPlaybackState under the name PeriodFlaggingTimeline uses (NONE, no ads); not the library.
package unnamed;

public final class PeriodAdState {
    public static final PeriodAdState NONE = new PeriodAdState();
}
