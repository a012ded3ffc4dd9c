/*
 * Defines a message type holding a title string and a timestamp, which starts as "" and 0. It
 * registers one shared default instance with BaseMessage when the class loads. dynamicMethod maps
 * numeric requests to that instance, to new instances and builders, and to schema info.
 */
package unnamed;

public final class ProtoRecord extends BaseMessage
        implements ConfigOrBuilder {
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoRecord();
        BaseMessage.registerDefault(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    private String title = "";
    private long timestamp;

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes start at 1: 1 gives byte 1, 2 gives null, 3 gives schema info, 4 gives a
        // new empty record, 5 gives a builder seeded from the default, and 6 gives the shared
        // default. Any other code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
