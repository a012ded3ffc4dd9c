// Stand-in for a player state listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Xp implements se0 {
    public final androidx.media3.exoplayer.d a;

    public Xp(androidx.media3.exoplayer.d a) {
        this.a = a;
    }
}
