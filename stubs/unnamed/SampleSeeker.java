// Stand-in for media3's seek map's time-to-sample converter (named here) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface SampleSeeker {
    interface TimeConverter {
        long scaleTime(long timeUs);
    }
}
