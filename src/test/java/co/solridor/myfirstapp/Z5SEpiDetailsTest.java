package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import unnamed.SeriesMetadata;

/** The Z5S episodes screen's pages of episodes on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class Z5SEpiDetailsTest {

    private ContentServer server;
    private String base;

    private static String episode(String id, String date) {
        return "{\"id\": \"" + id + "\", \"title\": \"Episode " + id + "\", \"episode_number\": \"" + id + "\"," + date
                + " \"image_url\": \"\", \"description\": \"\", \"tvshow_details\": {\"title\": \"Show\"}, \"genre\": [], \"actors\": []}";
    }

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server("z5eps.json", "{\"episode\": [" + episode("1", "")
                + ", " + episode("2", " \"release_date\": \"2024-03-05T10:00:00\",") + "]}");
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Z5SEpiDetails open() {
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("Zee");
        series.setSeason_id("none");
        series.setName("Show");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Z5SEpiDetails.class).putExtra("series", series);
        return Robolectric.buildActivity(Z5SEpiDetails.class, intent).setup().get();
    }

    @Test
    public void anEpisodeWithoutAReleaseDateLeavesTheRestOfThePage() throws Exception {
        Z5SEpiDetails screen = open();
        screen.loadEpisodes(1, 10, "Zee", "1", base + "/z5eps?season=");
        TestSetup.waitFor(() -> screen.episodes.size() == 2);
        screen.loadEpisodesPage("Zee", "1", base + "/z5eps?season=", 1, 10, 1);
        TestSetup.waitFor(() -> screen.episodes.size() == 4);
        assertEquals(4, screen.episodes.size());
        assertEquals("", screen.episodes.get(2).getDate());
        assertEquals("Mar 5, 2024", screen.episodes.get(3).getDate());
    }

    @Test
    public void aPageThatCannotBeFetchedClosesTheLoadingDialog() throws Exception {
        Z5SEpiDetails screen = open();
        screen.loadEpisodes(1, 10, "Zee", "1", base + "/missing/");
        TestSetup.waitFor(() -> !screen.progressDialog.isShowing());
        assertFalse(screen.progressDialog.isShowing());
    }
}
