// Stand-in for media3's SystemClock under the name OffsetClock is handed: the system's elapsed real time.
package unnamed;

public class DefaultTimeSource implements TimeSource {
    @Override
    public long currentTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
