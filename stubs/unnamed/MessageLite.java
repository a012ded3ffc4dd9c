// Stand-in for protobuf-lite's GeneratedMessageLite and its Builder (copy-on-write building) as the generated in-app messaging messages use it; not the library.
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class MessageLite {
    protected abstract MessageLite copy();

    public byte[] toByteArray() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final class MessageBuilder {
        public MessageLite instance;
        private boolean built;

        public MessageBuilder(MessageLite start) {
            this.instance = start.copy();
        }

        /** A message already handed out by build() is copied before it is changed again. */
        public void ensureMutable() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        public MessageLite build() {
            built = true;
            return instance;
        }
    }
}
