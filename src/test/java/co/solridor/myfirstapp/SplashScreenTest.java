package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private ContentServer server;

    @Before
    public void setUp() {
        TestSetup.behindTheGates();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the splash and waits for the screen it opens, or for its status when it opens none. */
    private static SplashScreen start() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        TestSetup.waitFor(() -> splash.isFinishing() || splash.statusText.getText().toString().indexOf('✗') >= 0);
        return splash;
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void storesTheSettingsAndOpensTheHomeScreen() throws Exception {
        server = TestSetup.server();
        start();
        assertEquals("co.solridor.myfirstapp.MainActivity", nextScreen());
        assertEquals("http://127.0.0.1:" + server.port() + "/", Prefs.getSValue());
        assertEquals("http://127.0.0.1:" + server.port() + "/sports", Prefs.prefs.getString("lse", null));
        assertEquals("IN", Prefs.getIn());
    }

    @Test
    public void opensTheMaintenanceScreenWhenTheSettingsSaySo() throws Exception {
        server = TestSetup.server("settings.json", "{\"s\": \"{base}/\", \"maintenance\": true, \"tv_version\": \"9\"}");
        start();
        assertEquals("co.solridor.myfirstapp.MaintenanceActivity", nextScreen());
    }

    @Test
    public void opensTheUpdateScreenForANewerVersion() throws Exception {
        server = TestSetup.server("settings.json", "{\"s\": \"{base}/\", \"maintenance\": false, \"tv_version\": \"1.1\"}");
        start();
        assertEquals("co.solridor.myfirstapp.UpdateActivity", nextScreen());
    }

    @Test
    public void showsAFailedSettingsRequestWithACross() throws Exception {
        server = TestSetup.server();
        System.setProperty("settings.url", "http://127.0.0.1:" + server.port() + "/missing");
        SplashScreen splash = start();
        assertEquals("Initializing...\n✗ com.android.volley.ClientError", splash.statusText.getText().toString());
        assertEquals(null, nextScreen());
    }
}
