// Stand-in for a media3 subtitle output buffer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class je0 extends androidx.media3.decoder.a {
    public long timeUs;

    /** Clears the buffer for reuse. */
    public void j() {
        timeUs = 0;
    }
}
