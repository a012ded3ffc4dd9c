/*
 * Builds a MessageInfoRegistry from two factories: DefaultFactory.INSTANCE first, then the
 * protobuf DescriptorMessageInfoFactory when reflection can load it, else the shared
 * defaultFactory.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class ProtoFactoryHolder {

    public static final DefaultMessageInfoFactory defaultFactory = new DefaultMessageInfoFactory();
    public final MessageInfoRegistry registry;

    public ProtoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        SchemaInfoFactory[] factories = new SchemaInfoFactory[2];
        factories[0] = DefaultFactory.INSTANCE;
        SchemaInfoFactory messageInfoFactory;
        // Any failure here, including the class being absent from the classpath, falls back to
        // defaultFactory, so this lookup never throws the constructor's declared checked
        // exceptions.
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method getInstanceMethod = clazz.getDeclaredMethod("getInstance");
            messageInfoFactory = (SchemaInfoFactory) getInstanceMethod.invoke(null);
        } catch (Exception e) {
            messageInfoFactory = defaultFactory;
        }
        factories[1] = messageInfoFactory;

        MessageInfoRegistry messageInfoRegistry = new MessageInfoRegistry(factories);
        // Reading the field initialises the helper class.
        Charset utf8 = ProtobufInternal.UTF_8;
        registry = messageInfoRegistry;
    }
}
