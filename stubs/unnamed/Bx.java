// Stand-in for protobuf-lite's generated message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class Bx implements Cloneable {
    public static class a {
        public Bx v;
        private boolean copied;

        public a(Bx message) {
            this.v = message;
        }

        /** Copies the message before the first change. */
        public void l() {
            if (!copied) {
                try {
                    v = (Bx) v.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                copied = true;
            }
        }

        public Object j() {
            copied = false;
            return v;
        }
    }

    /** GeneratedMessageLite.GeneratedExtension, as the extension schema wq finds it by number. */
    public static class e {
    }
}
