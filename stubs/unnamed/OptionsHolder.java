// Stand-in for protobuf-javalite's GeneratedMessageLite (a message; dispatch is its dynamicMethod, 4 making a new mutable instance) as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class OptionsHolder implements Cloneable {
    public static final ConcurrentHashMap<Class<?>, OptionsHolder> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, OptionsHolder instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dispatch(int method);

    /** A copy of this message's fields. */
    public final OptionsHolder copy() {
        try {
            return (OptionsHolder) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
