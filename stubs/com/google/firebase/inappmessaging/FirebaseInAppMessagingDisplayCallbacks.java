// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: what a display is handed with a
// message. Nothing hands one on in the stand-in.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
