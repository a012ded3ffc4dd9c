// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingRegistrar: registers nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
}
