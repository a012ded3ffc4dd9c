// Stand-in for Firebase's FirebaseApp: the local Firebase stand-ins need no set-up, so initializing hands back the
// one app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp APP = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return APP;
    }

    /** The one app, whatever its name. */
    public static FirebaseApp getInstance(String name) {
        return APP;
    }
}
