/*
 * Bundles the app's static helpers: AES/CBC encryption and decryption with an app-wide key, hex
 * formatting, screen measurement, a network-interface check and a short-lived signed token. It
 * also reads, writes and deletes Firestore documents under recentwatch/{logged-in
 * phone}/{id}/{video id}, and watches the user's Realtime Database node for an account expiry
 * value. Instances built with a value and an error carry results out of encrypt and decrypt, and
 * toString exposes only the value. The instance built with an Activity is the one
 * observeUserSetting needs, because it reads preferences through that activity.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import co.solridor.myfirstapp.utils.AppConfig;

import com.google.firebase.firestore.FirebaseFirestore;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FirebaseHelper {

    /**
     * Uppercase digits indexed by a 4-bit value, shared by toHex.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
    public Activity activity;
    public String value;
    public String error;

    public FirebaseHelper(Activity activity) {
        this.activity = activity;
    }

    public FirebaseHelper(String value, String error) {
        this.value = value;
        this.error = error;
    }

    public FirebaseHelper() {
    }

    /**
     * Writes two uppercase characters per byte, high nibble first; for example byte 0xAB (-85)
     * gives v = 171, so hexDigits[10] and hexDigits[11] give "AB". An empty array gives "".
     */
    public static String toHex(final byte[] bytes) {
        final char[] hex = new char[2 * bytes.length];
        int index = 0;
        for (final byte b : bytes) {
            final int v = b & 255;//translate the byte into an unsigned int
            hex[index++] = hexDigits[v >>> 4];
            hex[index++] = hexDigits[v & 15];
        }
        return new String(hex);
    }

    /**
     * Divides the screen width in dp by the poster width and rounds to the nearest integer; for
     * example 1080 px at density 3 is 360 dp, and 360 / 110 + 0.5 = 3.77, which truncates to 3
     * columns.
     */
    public static int getColumnCount(Context context, float posterWidth) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidth / posterWidth + 0.5);
    }

    //MARK: Encrypt
    // The IV is the hex text of 8 random bytes and is stored in front of the ciphertext.
    public static FirebaseHelper encrypt(String AESKey256, String content) {
        // AES accepts only 16-, 24- or 32-byte keys; the length here counts chars, which matches
        // the UTF-8 byte count only for ASCII keys. Any failure is caught below and returned in
        // the error field.
        try {
            if (AESKey256.length() != 16 && AESKey256.length() != 24 && AESKey256.length() != 32) {
                throw (new Exception("Null"));
            }
            SecureRandom random = new SecureRandom();
            byte ivBs[] = new byte[8];
            random.nextBytes(ivBs);
            // Eight random bytes become 16 hex characters, which gives the 16-byte IV that CBC
            // needs and that decrypt reads back from offset 0.
            byte[] iv = toHex(ivBs).getBytes("UTF-8");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(AESKey256.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bytes = content.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] encryySysInfo = cipher.doFinal(bytes);
            // Output layout before Base64: 16 IV bytes followed by the ciphertext, whose length is
            // the padded plaintext length, a multiple of 16.
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + encryySysInfo.length);
            byteBuffer.put(iv);
            byteBuffer.put(encryySysInfo);
            String encrypted = Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT);
            return (new FirebaseHelper(encrypted, null));
        } catch (Throwable e) {
            e.printStackTrace();
            return (new FirebaseHelper(null, e.getMessage()));
        }
    }

    /**
     * Only reads the document at recentwatch/{phone}/{id}/{value} and passes the completed task to
     * complete; nothing is written here.
     */
    public static void saveRecentWatch(BaseActivity activity, String id, String value,
                                       OnCompleteListener<DocumentSnapshot> complete) {
        FirebaseFirestore rootRef = FirebaseFirestore.getInstance();
        String phone = Prefs.getInstance(activity).getLogPhone();
        value = value.replaceAll("", "");
        rootRef.collection("recentwatch").document(phone).collection(id).document(value).get().addOnCompleteListener(complete);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * encrypt never returns null, so this yields the helper's value field: the Base64 text on
     * success, or null when encryption failed.
     */
    public static String encryptWithAppKey(String value) {
        return String.valueOf(encrypt(AppConfig.baseKey, value));
    }

    /**
     * Returns true as soon as the tracked name passes any of the checks below, for example an
     * interface named with "ppp". It returns false when no interface matches or when the list
     * cannot be read.
     */
    public static boolean isVpnConnected() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Keeps the name of the last interface that was up.
            String ifaceName = "";
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    ifaceName = intf.getName();
                }
                if (ifaceName.contains("")) {
                    return true;
                }
                if (ifaceName.contains("ppp")) {
                    return true;
                }
                if (ifaceName.contains("")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Token that expires 30 seconds from now.
    public static String buildToken() {
        // The "exp" claim is in epoch seconds, and the HMAC key is AppConfig.decodedConfig encoded
        // with the platform default charset.
        long currentTimeInSeconds = System.currentTimeMillis() / 1000;
        long expiryTimeInSeconds = currentTimeInSeconds + 30;
        return Jwts.builder()
                .claim("exp", expiryTimeInSeconds)
                .signWith(SignatureAlgorithm.HS256, AppConfig.decodedConfig.getBytes()).compact();
    }

    /**
     * Reverses encrypt with AppConfig.baseKey, then Base64-decodes the resulting plaintext a
     * second time. Every failure along the way, including a bad key, bad padding or non-Base64
     * plaintext, returns the original content unchanged, so callers cannot tell a failure from a
     * value that was never encrypted.
     */
    public static String decrypt(String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        String AESKey256 = AppConfig.baseKey;
        String decrypt = null;
        FirebaseHelper decompress;
        try {
            if (AESKey256.length() != 16 && AESKey256.length() != 24 && AESKey256.length() != 32) {
                throw (new Exception("Null"));
            }
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            // The first 16 decoded bytes are the IV that encrypt prepended; the remaining bytes
            // are the ciphertext.
            IvParameterSpec ivSpec = new IvParameterSpec(bytes, 0, 16);
            SecretKeySpec skeySpec = new SecretKeySpec(AESKey256.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            String decrypted = new String(cipher.doFinal(bytes, 16, bytes.length - 16));
            toHex(ivSpec.getIV());
            decompress = new FirebaseHelper(decrypted, null);
        } catch (Throwable e) {
            e.printStackTrace();
            decompress = new FirebaseHelper(null, e.getMessage());
        }
        if (decompress.error == null && decompress.value != null) {
            decrypt = decompress.value;
        }
        // The "null" check also covers a value that was itself encrypted from the literal text
        // "null".
        if (decrypt == null || decrypt.equals("null")) {
            return content;
        }
        try {
            byte[] decode = Base64.decode(decrypt, Base64.NO_WRAP);
            if (decode == null) {
                return content;
            }
            return new String(decode);
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * Deletes the recentwatch/{phone}/{id}/{value} document; both outcomes go to separate
     * FailureLogger instances, and the success callback runs on the main thread.
     */
    public static void updateRecentWatch(BaseActivity activity, String id, String value) {
        FirebaseFirestore rootRef = FirebaseFirestore.getInstance();
        String phone = Prefs.getInstance(activity).getLogPhone();
        Task<Void> operation = rootRef.collection("recentwatch").document(phone).collection(id)
                .document(value.replaceAll("", "")).delete();
        FailureLogger successListener = new FailureLogger();
        Task<Void> pending = operation;
        pending.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        pending.addOnFailureListener(new FailureLogger());
    }

    @Override
    public final String toString() {
        // Returns null when the helper holds only an error.
        return (String) this.value;
    }

    /**
     * Null becomes "", so callers always get a non-null string.
     */
    public static String trimOrEmpty(String text) {
        if (text == null) {
            return "";
        }
        text = text.replaceAll("", "");
        text = text.trim();
        return text;
    }

    /**
     * Writes an EpisodeInfo to recentwatch/{phone}/{id}/{vidId} with set(), which replaces any
     * earlier document for that video.
     */
    public static void setRecentWatchData(BaseActivity activity,
                                          String id, String vidId, String episodeLink,
                                          String image, int position) {
        FirebaseFirestore rootRef = FirebaseFirestore.getInstance();
        String phone = Prefs.getInstance(activity).getLogPhone();
        EpisodeInfo episodeInfo =
                new EpisodeInfo(id, vidId, episodeLink, image, position);
        Task<Void> operation = rootRef.collection("recentwatch").document(phone).collection(id)
                .document(vidId.replaceAll("", "")).set(episodeInfo);
        FailureLogger successListener = new FailureLogger();
        Task<Void> pending = operation;
        pending.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        pending.addOnFailureListener(new FailureLogger());
    }

    /**
     * Each char becomes lowercase hex with no zero padding, so widths vary; for example 'A' gives
     * "41" and '\n' gives "a", so "A\n" gives "41a".
     */
    public static String stringToHex(String string) {
        StringBuilder buf = new StringBuilder();
        for (char ch : string.toCharArray()) {
            buf.append(Integer.toHexString(ch));
        }
        return buf.toString();
    }

    /**
     * Requires the helper to have been built with an Activity. The listener fires on each change
     * to users/{phone}, and every change overwrites the stored expiry.
     */
    public final void observeUserSetting() {
        String phone = Prefs.getInstance(activity).getLogPhone();
        DatabaseHelper.getReference("users", phone).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot value) {
                String expiryKey = AppConfig.fbExpiry;
                // AppConfig.fbExpiry is stored encrypted; it is decrypted only after hasKey
                // succeeds, and the decrypted text names the child whose string value is saved as
                // the account expiry.
                if (DatabaseHelper.hasKey(FirebaseHelper.this, expiryKey, value)) {
                    expiryKey = decrypt(expiryKey);
                    String expiryHex = value.child(expiryKey).getValue(String.class);
                    Prefs.getInstance(activity).setAccountExpiry(expiryHex);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }

        });
    }
}
