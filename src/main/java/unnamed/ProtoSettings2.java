/*
 * Message type with a kind code, a string value and a byte payload, plus a single default instance
 * registered with OptionsHolder when the class loads. Static setters write fields directly, and
 * getKind maps the stored code back to a public range.
 */
package unnamed;

public final class ProtoSettings2 extends OptionsHolder implements OptionsOrBuilder {
    private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();
    private int kind;
    private String value_ = "";
    private ByteData payload_ = ByteData.EMPTY;

    static {
        // Registration runs in the static initializer, so it happens before newBuilder or any
        // other static method can be used.
        OptionsHolder.registerDefaultInstance(ProtoSettings2.class, DEFAULT_INSTANCE);
    }

    public static SettingsEntryBuilder newBuilder() {
        return (SettingsEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ProtoSettings2 messageImplementation, String value) {
        messageImplementation.value_ = value;
    }

    public static void setPayload(ProtoSettings2 messageImplementation, ByteData value) {
        messageImplementation.payload_ = value;
    }

    public static void setKind(ProtoSettings2 messageImplementation, int value) {
        // Stores the value shifted down by two; setKind(4) stores 2, and getKind then returns 4.
        messageImplementation.kind = value - 2;
    }

    @Override
    public final Object dispatch(int i) {
        // Codes 1, 3, 4, 5 and 6 return a byte 1, message info, a new instance, a new builder and
        // the default instance; any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = new Object[3];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = "";
            ProtoSettings2 messageImplementation = DEFAULT_INSTANCE;
            return new RawMessageInfo(messageImplementation, "", objArr);
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SettingsEntryBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoSettings2();
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    public final String getValue() {
        return this.value_;
    }

    public final int getKind() {
        int kind = this.kind;
        int settingsKind = 2;
        if (kind != 0) {
            if (kind == 1) {
                settingsKind = 3;
            } else if (kind == 2) {
                settingsKind = 4;
            } else if (kind == 3) {
                settingsKind = 5;
            } else if (kind == 4) {
                settingsKind = 6;
            } else {
                settingsKind = 0;
            }
        }
        // Stored codes 0 to 4 come back as 2 to 6; any other stored value yields 1, so stored 7
        // returns 1.
        return settingsKind == 0 ? 1 : settingsKind;
    }
}
