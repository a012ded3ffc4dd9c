package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.SearchRunnable;

/** A category's movie grid (TorMovieDetails) on the local server's data, driven by the D-pad. */
@RunWith(RobolectricTestRunner.class)
public class TorMovieDetailsTest {

    @Test
    public void theLanguagesLineGoesWhenTheFocusMovesToAMovieWithoutOne() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("dublist.json", TorMultiMovieDetailsTest.DUBBED);
        try {
            TorMovieDetails screen = open(server);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals("Languages: Tamil", screen.yearText2.getText().toString());

            View first = screen.focusedView;
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            TestSetup.waitFor(() -> screen.focusedView != first);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals("Salt Roads", screen.titleText.getText().toString());
            assertEquals(View.GONE, screen.yearText2.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** A search for a title with a space and an ampersand finds that title alone. */
    @Test
    public void aSearchAsksForTheWholeTitleTyped() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("dublist.json",
                "[{\"source\": \"DubHub\", \"name\": \"Salt Roads\"}, {\"source\": \"DubHub\", \"name\": \"Salt & Pepper\"}]");
        try {
            TorMovieDetails screen = open(server);
            new SearchRunnable(24, screen, "Salt & Pepper").run();
            TestSetup.waitFor(() -> !screen.loading && !screen.movieList.isEmpty());
            assertEquals(List.of("Salt & Pepper"), TestSetup.names(screen.movieList));
        } finally {
            server.stop();
        }
    }

    /** The "dublist" category's screen on the server's data, once a movie has the focus. */
    private static TorMovieDetails open(ContentServer server) throws InterruptedException {
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MovieCategory category = new MovieCategory();
        category.setName("dublist");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorMovieDetails.class).putExtra("movieCategory", category);
        TorMovieDetails screen = Robolectric.buildActivity(TorMovieDetails.class, intent).setup().visible().get();
        TestSetup.waitFor(() -> screen.focusedView != null);
        return screen;
    }
}
