package co.solridor.myfirstapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @BeforeClass
    public static void settings() {
        TestAppConfig.install();
    }

    @Test
    public void joinsTheConfigFromItsPartsInOrderAndTheKeyFromTheFirstAndLast() {
        assertEquals(TestAppConfig.CONFIG, AppConfig.decodedConfig);
        assertEquals("dGVzdCBzZWNyZW5z", AppConfig.baseKey);
        assertEquals("1.0", AppConfig.versionCode);
    }
}
