// Stand-in for Firebase In-App Messaging Display's FirebaseInAppMessagingDisplayRegistrar: registers nothing.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    /** The display the registrar would build; in-app messaging is not in this build. */
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, unnamed.ComponentScope scope) {
        throw new UnsupportedOperationException("In-app messaging is not in this build");
    }
}
