// Stand-in for Firebase Authentication's FirebaseAuth: a plain local sign-in. The current user is null until a
// sign-in succeeds and is kept in the local store (LocalStore), so a restart keeps it; sign-out clears it. A phone
// sign-in checks the code that PhoneAuthProvider issued; the QR pairing poll signs in anonymously. It grants no
// subscription: expiry and status live in the database records.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    static final List<String> USER = Arrays.asList("auth", "user");

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    /** The one app's auth: all apps share the local store. */
    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return getInstance();
    }

    public FirebaseUser getCurrentUser() {
        Map<?, ?> user = (Map<?, ?>) LocalStore.get().read(USER);
        return user == null ? null : new FirebaseUser((String) user.get("uid"), (String) user.get("phoneNumber"));
    }

    public void signOut() {
        LocalStore.get().write(USER, null);
    }

    /** Keeps an anonymous user that is signed in already, as Firebase does. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser current = getCurrentUser();
        return signIn(current != null && current.phoneNumber == null ? current
                : new FirebaseUser(UUID.randomUUID().toString(), null));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        Map<?, ?> issued = (Map<?, ?>) LocalStore.get().read(PhoneAuthProvider.code(phone.verificationId));
        if (issued == null || !issued.get("code").equals(phone.smsCode)) {
            return Tasks.forException(new IllegalArgumentException("The verification code is invalid."));
        }
        LocalStore.get().write(PhoneAuthProvider.code(phone.verificationId), null);
        String number = (String) issued.get("phoneNumber");
        return signIn(new FirebaseUser(UUID.nameUUIDFromBytes(number.getBytes()).toString(), number));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        LocalStore.get().write(USER, user.toMap());
        return Tasks.forResult(() -> user);
    }

    /**
     * The token refresh that R8-merged code asks for under this name: the local sign-in has no token service, so the
     * task succeeds with the signed-in user's uid, or fails when no one is signed in.
     */
    public unnamed.rM0 c(boolean forceRefresh) {
        unnamed.rM0 task = new unnamed.rM0();
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            task.r(new IllegalStateException("No user signed in"));
        } else {
            task.s(user.uid);
        }
        return task;
    }
}
