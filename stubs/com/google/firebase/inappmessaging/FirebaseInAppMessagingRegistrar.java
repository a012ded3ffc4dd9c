// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingRegistrar: registers nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    /** The component the registrar would build; in-app messaging is not in this build. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, unnamed.ComponentLookup container) {
        throw new UnsupportedOperationException("In-app messaging is not in this build");
    }
}
