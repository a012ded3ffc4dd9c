// Stand-in for media3's two-value state listener (named here) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface ValueWatch {
    interface Listener {
        void updateState(Object left, Object right);
    }
}
