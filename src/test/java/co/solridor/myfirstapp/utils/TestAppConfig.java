package co.solridor.myfirstapp.utils;

/**
 * Test setup: what the app_config stand-in answers in the tests. AppConfig reads it once, when it is first used, so
 * every test that reaches AppConfig calls install() before. Gate values stay unset unless a test's setup adds them.
 */
public final class TestAppConfig {

    // The config the parts below join to: long enough to sign FirebaseHelper.buildToken.
    public static final String CONFIG = "test secret that signs the tokens";

    public static void install() {
        String[][] settings = {{"getS", "dGVzdCBzZWNy"}, {"getA", "ZXQg"}, {"getN", "dGhh"}, {"getD", "dCBz"},
                {"getW", "aWdu"}, {"getI", "cyB0"}, {"getC", "aGUgdG9r"}, {"getH", "ZW5z"}, {"getVC", "1.0"}};
        for (String[] setting : settings) {
            System.setProperty("app_config." + setting[0], setting[1]);
        }
    }
}
