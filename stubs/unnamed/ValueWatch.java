// Stand-in for media3's two-value state listener (named here) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface ValueWatch {
    interface Listener {
        void updateState(Object left, Object right);
    }
}
