// Stand-in for media3's ListenerSet event (named here) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface ListenerGroup {
    interface Event {
        void invoke(Object listener);
    }
}
