// Stand-in for Firebase Authentication's PhoneAuthProvider: sends no SMS. verifyPhoneNumber issues a six-digit code,
// records it in the local store under a new verification id and writes it to the log (tag "PhoneAuthProvider") in
// place of the SMS; getCredential pairs the id with the code that the user entered, which
// FirebaseAuth.signInWithCredential compares with the recorded one.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.internal.LocalStore;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider();
    }

    static List<String> code(String verificationId) {
        return Arrays.asList("auth", "codes", verificationId);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{6,15}")) {
            callbacks.onVerificationFailed(new IllegalArgumentException("The phone number is invalid."));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        Map<String, Object> issued = new HashMap<>();
        issued.put("phoneNumber", phoneNumber);
        issued.put("code", code);
        LocalStore.get().write(code(verificationId), issued);
        Log.i("PhoneAuthProvider", "Verification code for " + phoneNumber + ": " + code);
        activity.runOnUiThread(() -> callbacks.onCodeSent(verificationId));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onCodeSent(String verificationId);

        public abstract void onVerificationFailed(Exception e);
    }
}
