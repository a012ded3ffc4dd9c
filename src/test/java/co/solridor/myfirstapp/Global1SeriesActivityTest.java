package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

/** The series grid (Global1SeriesActivity) on a list of the local server, paged by 50. */
@RunWith(RobolectricTestRunner.class)
public class Global1SeriesActivityTest {

    @Test
    public void aSearchWithMoreThanAPageOfHitsListsOnlyHits() throws Exception {
        TestSetup.behindTheGates();
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 111; i++) {
            list.append(i > 1 ? ", " : "").append("{\"name\": \"").append(i <= 51 ? "Harbour " : "Salt ").append(i).append("\"}");
        }
        ContentServer server = TestSetup.server("g1list.json", "[" + list + "]");
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global1SeriesActivity.class)
                    .putExtra("SourceName", "Test").putExtra("SourceType", "g1list");
            Global1SeriesActivity screen = Robolectric.buildActivity(Global1SeriesActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.allItems.size() == 100);

            // a held UP opens the search
            screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1));
            screen.searchView.setQuery("harbour", false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            long end = System.currentTimeMillis() + 1500;
            TestSetup.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(51, screen.allItems.size());
            for (Object series : screen.allItems) {
                assertTrue(((SeriesMetadata) series).getName().startsWith("Harbour"));
            }
        } finally {
            server.stop();
        }
    }
}
