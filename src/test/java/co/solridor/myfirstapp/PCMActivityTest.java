package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;
import unnamed.Prefs;

/** PCM's rows: a row that has loaded a second page. */
@RunWith(RobolectricTestRunner.class)
public class PCMActivityTest {

    @Test
    public void rightStopsOnTheLastCardOnceARowsSecondPageHasLoaded() throws Exception {
        TestSetup.behindTheGates();
        // Every row lists the home's items 50 a page, so 51 items make a second page of one.
        StringBuilder items = new StringBuilder("[");
        for (int i = 1; i <= 51; i++) {
            items.append(i > 1 ? "," : "").append("{\"name\": \"Film ").append(i).append("\"}");
        }
        ContentServer server = TestSetup.server("home.json", items.append("]").toString());
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            PCMActivity pcm = Robolectric.setupActivity(PCMActivity.class);
            TestSetup.waitFor(() -> pcm.hindiMovies != null && pcm.hindiMovies.size() == 51); // head card and page 1
            pcm.loadHindiPage(2);
            TestSetup.waitFor(() -> pcm.hindiMovies.size() == 52);

            pcm.sliderFocused = false;
            pcm.hindiFocused = true;
            pcm.hindiFocusIndex = 51; // the last card
            pcm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            assertEquals(51, pcm.hindiFocusIndex);
        } finally {
            server.stop();
        }
    }
}
