// Stand-in for media3's Clock (the current time) under the name OffsetClock uses; not the library, never run in this app.
package unnamed;

public interface TimeSource {
    long currentTime();
}
