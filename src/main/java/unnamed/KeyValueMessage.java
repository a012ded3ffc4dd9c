/*
 * Protobuf-lite message with two string fields and a presence bit field. A shared default instance
 * is registered once when the class loads. The generic runtime reaches the message through
 * dynamicMethod, which answers each request selector with an initialization flag, schema info, a
 * new instance, a parser or the default.
 */
package unnamed;

/**
 * Protobuf-lite message holding two string fields.
 */
public final class KeyValueMessage extends BaseMessage implements ConfigOrBuilder
{
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int bitField;
    /**
     * Both strings start with the literal assigned here, so they are non-null on a fresh instance.
     */
    private String stringValue = "";
    private String secondStringValue = "";
    
    static {
        // Registration happens at class load, so BaseMessage knows the default instance before any
        // parse.
        BaseMessage.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object dynamicMethod(final int i) {
        // The selector is shifted down by one. Selector 1 yields byte 1, 3 the schema info, 4 a
        // new empty message, 5 a parser bound to the default instance, and 6 the default itself; 2
        // and anything else give null.
        switch (i - 1) {
            case 3: {
                return new KeyValueMessage();
            }
            case 2: {
                final Object[] a = { "", "", "" };
                final KeyValueMessage default_INSTANCE = KeyValueMessage.DEFAULT_INSTANCE;
                // The schema is described by the default instance, an info string and a
                // three-entry object array.
                return new RawMessageInfo(default_INSTANCE, "", a);
            }
            case 4: {
                return new DefaultInstanceParser(KeyValueMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyValueMessage.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
