// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay: the interface a display implements. No
// campaign server is reached, so nothing ever hands a message to a display.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
