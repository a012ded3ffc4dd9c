/*
 * Reads configuration strings and flags from the native library "app_config" into public static
 * fields that the rest of the app reads directly. The loadLibrary block comes before the second
 * static block, and Java runs static blocks in source order, so the library is loaded before any
 * native method is called. The second block calls the native getters in a fixed sequence and
 * stores selected results in the final fields. The non-final fields below are shared, writable
 * state that this class never assigns.
 */
package co.solridor.myfirstapp.utils;

import android.util.Base64;

/**
 * The native values are static finals set once from the native library when the class is first used. If a
 * native call or the decode throws, class initialization fails and the class stays unusable for
 * the rest of the process.
 */
public class AppConfig {
    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and class
        // initialization fails before any field is set.
        System.loadLibrary("app_config");
    }

    public static final String versionCode;

    public static final String baseKey;

    public static final String decodedConfig;
    public static final boolean vpnAllowed;


    public static final String fbDeviceId;
    public static final String fbEmail;
    public static final String fbExpiry;
    public static final String fbFirstName;
    public static final String fbPhone;
    public static final boolean detected;
    public static final String fbStatus;
    public static final String fbTdn;
    public static final String fbTili;
    public static final String fbTld;
    public static final String fbTdid;
    public static final String fbUsername;
    public static final String natValue;

    // What SLMActivity hands to the series player it opens: the extra that carries the row, the chosen item's logo
    // and name, and the URL of each row.
    public static final String ARG_OBJECT = "object";
    /**
     * These five are not final and are not set in this class, so they stay null until some caller
     * assigns them; every later assignment is visible process-wide.
     */
    public static String logo;
    public static String name;
    public static String loadSlide;
    public static String loadSlm;
    public static String loadHs;


    public static native String getS();

    public static native String getA();

    public static native String getN();

    public static native String getD();

    public static native String getW();

    public static native String getI();

    public static native String getV();

    public static native String getR();

    public static native String getC();

    public static native String getH();

    public static native String getVC();

    public static native String getX();

    public static native String getY();

    public static native String getZ();

    public static native String getSECRET();

    public static native boolean allowVPNStatus();
    public static native boolean allowRootStatus();

    public static native String getfbdid();
    public static native String getfbem();
    public static native String getfbexp();
    public static native String getfbfn();
    public static native String getfbph();
    public static native boolean isDetected();
    public static native String getfbsts();
    public static native String getfbud();
    public static native String getfbtdn();
    public static native String getfbtili();
    public static native String getfbtld();
    public static native String getfbtdid();
    public static native String getfbun();
    public static native String getNat();

    public static native String getosai();


    static {
        getV();
        getR();
        getY();
        // If getZ returns null, calling toString throws NullPointerException inside the
        // initializer.
        getZ().toString();
        // The Base64 decode below depends on the eight pieces being joined in exactly this order.
        // A null piece is concatenated as the text "null" rather than throwing.
        String encryptedConfig = getS() + getA() + getN() + getD() + getW() + getI() + getC() + getH();
        getV();
        getX();
        getY();
        getZ();
        versionCode = getVC();
        getSECRET();
        // new String(byte[]) decodes the bytes with the platform default charset.
        decodedConfig = new String(Base64.decode(encryptedConfig, Base64.DEFAULT));
        vpnAllowed = allowVPNStatus();

        allowRootStatus();
        // Reuses the first and last pieces of the concatenation above.
        baseKey = getS() + getH();
        natValue = getNat();
        fbDeviceId = getfbdid();
        fbEmail = getfbem();
        fbExpiry = getfbexp();
        fbFirstName = getfbfn();
        fbPhone = getfbph();
        detected = isDetected();
        fbStatus = getfbsts();
        getfbud();
        fbTdn = getfbtdn();
        fbTili = getfbtili();
        fbTld = getfbtld();
        fbTdid = getfbtdid();
        fbUsername = getfbun();
        getosai();
    }
}
