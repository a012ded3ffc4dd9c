// Stand-in for in-app messaging's display as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public abstract class nt {
    public Object u;
    public InAppMessage D;
    public FirebaseInAppMessagingDisplayCallbacks E;

    public abstract void b(Activity activity);
}
