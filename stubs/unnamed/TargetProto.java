// Stand-in for a Cloud Firestore internal as the unused library files touch it (the stored target message); not the library, never run in this app.
package unnamed;

public class TargetProto extends MessageLite {
    public static TargetProto parseFrom(byte[] bytes) throws ProtocolException {
        return new TargetProto();
    }

    public static void checkInitialized(TargetProto message) {
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    protected MessageLite copy() {
        return new TargetProto();
    }

    public static class Builder {
        public MessageLite instance;

        public Builder(MessageLite start) {
            this.instance = start;
        }

        public void copyOnWrite() {
        }

        public MessageLite build() {
            return instance;
        }
    }
}
