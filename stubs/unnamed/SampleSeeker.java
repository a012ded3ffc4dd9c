// Stand-in for media3's seek map's time-to-sample converter (named here) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface SampleSeeker {
    interface TimeConverter {
        long scaleTime(long timeUs);
    }
}
