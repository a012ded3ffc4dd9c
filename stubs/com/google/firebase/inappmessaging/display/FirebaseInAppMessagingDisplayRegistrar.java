// Stand-in for Firebase In-App Messaging Display's FirebaseInAppMessagingDisplayRegistrar: registers nothing.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
}
