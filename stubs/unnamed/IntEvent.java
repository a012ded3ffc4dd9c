// Stand-in for media3's an event carrying one int to listeners as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class IntEvent implements ListenerGroup.Event {
    public final int value;
    public final int code;

    public IntEvent(int value, int code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public void invoke(Object listener) {
        ((IntListener) listener).onValue(value);
    }

    public interface IntListener {
        void onValue(int value);
    }
}
