// Stand-in for media3's ListenerSet event (named here) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface ListenerGroup {
    interface Event {
        void invoke(Object listener);
    }
}
