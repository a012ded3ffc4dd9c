// Stand-in for protobuf-javalite's GeneratedMessageLite (a message; dispatch is its dynamicMethod, 4 making a new mutable instance) as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class OptionsHolder implements Cloneable {
    public static final ConcurrentHashMap<Class<?>, OptionsHolder> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, OptionsHolder instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static void registerDefault(Class<?> type, OptionsHolder instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static OptionsHolder parseMessage(OptionsHolder defaultInstance, ByteData data, ExtensionLookup registry) {
        throw new UnsupportedOperationException("message parsing is not in this build");
    }

    /** The message's dynamicMethod; a message overrides this or dynamicMethod (5 makes a builder). */
    public Object dispatch(int method) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        return null;
    }

    public final BaseOptions createBuilder() {
        return (BaseOptions) dispatch(5);
    }

    public final BaseOptions newBuilderForType() {
        return (BaseOptions) dispatch(5);
    }

    /** A copy of this message's fields. */
    public final OptionsHolder copy() {
        try {
            return (OptionsHolder) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
