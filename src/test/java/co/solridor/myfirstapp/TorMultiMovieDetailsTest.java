package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Movie;
import unnamed.Prefs;

/** The Popcorn movie list (TorMultiMovieDetails) on its own data from the local server, driven by the D-pad. */
@RunWith(RobolectricTestRunner.class)
public class TorMultiMovieDetailsTest {

    /** A dubbed movie with its languages, then one from another source. */
    static final String DUBBED = "[{\"source\": \"DubHub\", \"name\": \"Harbour Lights\", \"lang\": \"Tamil\"},"
            + " {\"source\": \"Popcorn\", \"name\": \"Salt Roads\"}]";

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        // the list of movies, and each movie's files (asked for as the list's language then the movie's video)
        server = TestSetup.server("torlist.json",
                "[{\"source\": \"Popcorn\", \"name\": \"Harbour Lights\", \"video\": \"m1\"},"
                        + " {\"source\": \"Popcorn\", \"name\": \"Salt Roads\", \"video\": \"m2\"}]",
                "torfiles.json",
                "[{\"name\": \"Part 1\", \"url\": \"{base}/direct-link/part-1\", \"parent\": \"m1\"}, {\"name\": \"Part 2\", \"url\": \"{base}/direct-link/part-2\", \"parent\": \"m1\"}]",
                "dublist.json", DUBBED);
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Popcorn list's screen, once its first movie has the focus. */
    private TorMultiMovieDetails open() throws InterruptedException {
        return open("torlist");
    }

    private TorMultiMovieDetails open(String list) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorMultiMovieDetails.class)
                .putExtra("SourceName", "Popcorn Test Movies").putExtra("source", "Popcorn").putExtra("lang", "torfiles")
                .putExtra("apiUrl", "http://127.0.0.1:" + server.port() + "/" + list);
        TorMultiMovieDetails screen = Robolectric.buildActivity(TorMultiMovieDetails.class, intent).setup().visible().get();
        TestSetup.waitFor(() -> screen.clickTarget != null);
        return screen;
    }

    @Test
    public void centerOnTheFocusedMovieOpensItsFiles() throws Exception {
        TorMultiMovieDetails screen = open();
        assertEquals(View.GONE, screen.fileListContainer.getVisibility());

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        TestSetup.waitFor(() -> screen.fileListContainer.getVisibility() == View.VISIBLE
                && screen.fileRecycler.getChildCount() == 2);
        assertEquals(2, screen.files.size());
        assertEquals("Harbour Lights", screen.files.get(0).getName());
        assertEquals(2, screen.fileRecycler.getChildCount());
    }

    @Test
    public void rightMovesTheFocusToTheNextMovie() throws Exception {
        TorMultiMovieDetails screen = open();

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        TestSetup.waitFor(() -> screen.clickTarget == screen.movieRecycler.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(screen.movieRecycler.findViewHolderForAdapterPosition(1).itemView, screen.clickTarget);
    }

    @Test
    public void theLanguagesLineGoesWhenTheFocusMovesToAMovieWithoutOne() throws Exception {
        TorMultiMovieDetails screen = open("dublist");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Languages: Tamil", screen.genreView.getText().toString());

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        TestSetup.waitFor(() -> screen.clickTarget == screen.movieRecycler.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Salt Roads", screen.titleView.getText().toString());
        assertEquals(View.GONE, screen.genreView.getVisibility());
    }

    @Test
    public void downInATwoFileListThenCenterPlaysTheSecondFile() throws Exception {
        TorMultiMovieDetails screen = open();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        TestSetup.waitFor(() -> screen.fileRecycler.getChildCount() == 2 && screen.clickTarget == fileRow(screen, 0));

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        TestSetup.waitFor(() -> screen.clickTarget == fileRow(screen, 1));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        TestSetup.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Part 2", ((Movie) played.getSerializableExtra("movies")).getFileName());
    }

    private static View fileRow(TorMultiMovieDetails screen, int position) {
        return screen.fileRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.subListLl);
    }
}
