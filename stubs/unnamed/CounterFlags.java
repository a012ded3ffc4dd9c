// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public final class CounterFlags {
    public static final CounterFlags INSTANCE = new CounterFlags();

    public CounterFlags get() {
        return this;
    }

    public long getLongValue() {
        return 0;
    }
}
