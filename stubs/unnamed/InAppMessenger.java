// Stand-in for firebase-inappmessaging's FirebaseInAppMessaging (the registered display and its callbacks factory) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public final class InAppMessenger {
    public FirebaseInAppMessagingDisplay display;
    public final CallbacksFactory callbacksFactory;

    public InAppMessenger(CallbacksFactory callbacksFactory) {
        this.callbacksFactory = callbacksFactory;
    }
}
