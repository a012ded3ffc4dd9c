// Stand-in for Firebase Authentication's FirebaseUser: the signed-in user of the local sign-in stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUser {

    final String uid;
    final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    /** Succeeds while this user is still the signed-in one. */
    public Task<Void> reload() {
        FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        return current != null && current.uid.equals(uid) ? Tasks.forResult(null)
                : Tasks.forException(new IllegalStateException("The user is signed out."));
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("phoneNumber", phoneNumber);
        return map;
    }
}
