package co.solridor.myfirstapp.utils;

/**
 * Test setup: what the app_config stand-in answers in the tests. AppConfig reads it once, when it is first used, so
 * every test that reaches AppConfig calls install() before, and all tests share these values.
 */
public final class TestAppConfig {

    // The config the parts below join to: long enough to sign FirebaseHelper.buildToken.
    public static final String CONFIG = "test secret that signs the tokens";

    /** What the app needs to run, and no gate value: the config and the version. The start sets these alone. */
    public static void installConfig() {
        set(new String[][]{{"getS", "dGVzdCBzZWNy"}, {"getA", "ZXQg"}, {"getN", "dGhh"}, {"getD", "dCBz"},
                {"getW", "aWdu"}, {"getI", "cyB0"}, {"getC", "aGUgdG9r"}, {"getH", "ZW5z"}, {"getVC", "1.0"}});
    }

    /**
     * The config, the test device's id as the device value (TestSetup.DEVICE_ID) and plain names for the user record's
     * fields; a test that wants the device check to fail gives the device another id. The other gate values stay unset.
     */
    public static void install() {
        installConfig();
        set(new String[][]{{"getNat", "test-device"}, {"getfbexp", "expiry"}, {"getfbsts", "status"},
                {"getfbtdid", "device"}, {"getfbtili", "logged_in"}});
    }

    private static void set(String[][] settings) {
        for (String[] setting : settings) {
            System.setProperty("app_config." + setting[0], setting[1]);
        }
    }
}
