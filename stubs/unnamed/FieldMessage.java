// Stand-in for a message with one optional field, as MessageBuilder sets and clears it as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

public final class FieldMessage extends OptionsHolder {
    private static final FieldMessage DEFAULT_INSTANCE = new FieldMessage();
    public FieldValue field;

    static {
        OptionsHolder.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
    }

    public static FieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearField(FieldMessage message) {
        message.field = null;
    }

    public static void setField(FieldMessage message, FieldValue value) {
        message.field = value;
    }

    @Override
    public Object dispatch(int method) {
        return method == 4 ? new FieldMessage() : DEFAULT_INSTANCE;
    }
}
