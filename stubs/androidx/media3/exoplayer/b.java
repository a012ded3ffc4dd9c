// Stand-in for media3's LoadControl (gives the allocator for a player) under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

public class b {
    public a m(Object playerId) {
        return new a();
    }

    public static class a {
    }
}
