// Stand-in for a media3 decoder output buffer (a.a_2: the owner a buffer is handed back to) as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package androidx.media3.decoder;

public abstract class a {
    public interface a_2 {
        void a(a buffer);
    }
}
