package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** The PC episodes screen's source files on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class PCEpiDetailsTest {

    private ContentServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server("mp4-link.html", "{base}/media/sample.wav?name=film.mp4", "nosources.json", "[]");
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static PCEpiDetails open() {
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("Popcorn");
        series.setSeason_id("none");
        series.setName("Harbour");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCEpiDetails.class).putExtra("series", series);
        return Robolectric.buildActivity(PCEpiDetails.class, intent).setup().get();
    }

    @Test
    public void aFileWhoseLoadingDialogWasDismissedOpensNoPlayer() throws Exception {
        PCEpiDetails screen = open();
        EpisodeItem file = new EpisodeItem();
        file.setVideo(base + "/mp4-link");
        screen.files.add(file);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        new EpisodeSourceClickListener3(screen.fileAdapter, screen.files.size() - 1).onClick(screen.episodeList);
        screen.sessionChecker.dismiss();
        long end = System.currentTimeMillis() + 1000;
        TestSetup.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEpisodeWithNoSourcesStopsItsSpinnerAndLetsTheUserMoveOn() throws Exception {
        PCEpiDetails screen = open();
        EpisodeItem episode = new EpisodeItem();
        episode.setEpisode_no("Epi.1 - ");
        episode.setVideo(base + "/nosources");
        screen.episodeItems.add(episode);
        screen.episodeAdapter.notifyDataSetChanged();
        screen.episodeList.measure(1920, 1080);
        screen.episodeList.layout(0, 0, 1920, 1080);
        View card = screen.episodeList.getChildAt(0);
        card.performClick();
        View spinner = card.findViewById(R.id.channelProgress);
        TestSetup.waitFor(() -> screen.canNavigate);
        assertEquals(true, screen.canNavigate);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
