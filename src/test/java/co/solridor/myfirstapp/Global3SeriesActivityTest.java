package co.solridor.myfirstapp;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ContentServer;
import unnamed.Prefs;

/** The Global3 series screen's slider and rows on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class Global3SeriesActivityTest {

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void upFromTheFirstRowMakesTheShownSlideTheOneThatOkOpens() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server();
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global3SeriesActivity.class)
                    .putExtra("slider_source", "webseries").putExtra("1_source", "webseries");
            Global3SeriesActivity screen = Robolectric.buildActivity(Global3SeriesActivity.class, intent).setup().visible().get();
            TestSetup.waitFor(() -> screen.sliderCount > 0 && screen.firstSourceCount > 0);
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            shadowOf(Looper.getMainLooper()).idle();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(screen.sliderAdapter.viewHolders.get(0).cardView, screen.focusedButton);
        } finally {
            server.stop();
        }
    }
}
