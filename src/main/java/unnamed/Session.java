/*
 * Contract for a session with listeners, a count, a state that can be read and set, and a reset.
 */
package unnamed;

public interface Session {
    void addListener(Listener listener);

    int getCount();

    SessionState getState();

    void reset();

    void setState(SessionState state);

    /**
     * Marker type with no methods; addListener accepts it as the listener type.
     */
    public interface Listener {
    }
}
