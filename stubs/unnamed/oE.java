// Stand-in for in-app messaging's message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class oE {
    public MessageType a;
    public Campaign b;

    public static final class Campaign {
        public boolean b;
    }
}
