package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.EpisodeItem;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

/** The HS episodes screen's episode rows on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class HSEpiDetailsTest {

    private ContentServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server("nosubs.json", "{\"stream_data\": {\"file\": \"{base}/media/ocd.m3u8\"}}");
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anRflixEpisodeWithoutSubtitlesPlaysItsStream() throws Exception {
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("RFlix");
        series.setSeason_id("none");
        series.setName("Harbour");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HSEpiDetails.class).putExtra("series", series);
        HSEpiDetails screen = Robolectric.buildActivity(HSEpiDetails.class, intent).setup().get();
        EpisodeItem episode = new EpisodeItem();
        episode.setSource("RFlix");
        episode.setVideo(base + "/nosubs");
        screen.episodes.clear();
        screen.episodes.add(episode);
        HSEpiDetails.EpisodeViewHolder row = screen.episodeAdapter.onCreateViewHolder(screen.episodeList, 0);

        new SeriesEpisodeClickListener(0, screen.episodeAdapter, row).onClick(row.rowView);
        TestSetup.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeriesPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(base + "/media/ocd.m3u8", player.getStringExtra("finalUrl"));
        assertEquals("", player.getStringExtra("subsUrl"));
    }

    @Test
    public void seasonsThatCannotBeFetchedCloseTheLoadingDialog() throws Exception {
        server.stop(); // the seasons request finds no server
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("hotstarserials");
        series.setSeason_id("familytable");
        series.setName("Family Table");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HSEpiDetails.class).putExtra("series", series);
        HSEpiDetails details = Robolectric.buildActivity(HSEpiDetails.class, intent).setup().get();

        TestSetup.waitFor(() -> !details.loadingDialog.isShowing());

        assertFalse(details.loadingDialog.isShowing());
    }
}
