// Stand-in for Firebase Authentication's AuthResult: the user a sign-in of the local stand-in signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
