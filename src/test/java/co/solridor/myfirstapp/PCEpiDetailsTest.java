package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import server.ContentServer;
import unnamed.EpisodeItem;
import unnamed.Prefs;
import unnamed.SeasonLoadCallback;
import unnamed.SeriesMetadata;

/** The PC episodes screen's source files on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class PCEpiDetailsTest {

    private ContentServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        StringBuilder episodes = new StringBuilder();
        for (int number = 1; number <= 20; number++) {
            episodes.append(number > 1 ? ", " : "").append("{\"season_number\": 1, \"episode_number\": ").append(number).append("}");
        }
        server = TestSetup.server("mp4-link.html", "{base}/media/sample.wav?name=film.mp4", "nosources.json", "[]",
                "pcseason.json", "{\"name\": \"Harbour\"}", "pcseason1.json", "{\"id\": \"s1\", \"episodes\": [" + episodes + "]}");
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static PCEpiDetails open() {
        return open("none").get();
    }

    private static ActivityController<PCEpiDetails> open(String seasonId) {
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("Popcorn");
        series.setSeason_id(seasonId);
        series.setName("Harbour");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCEpiDetails.class).putExtra("series", series);
        return Robolectric.buildActivity(PCEpiDetails.class, intent).setup();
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
    public void comingBackFromThePlayerLeavesNoLoadingDialogOverTheScreen() throws Exception {
        ActivityController<PCEpiDetails> controller = open("none");
        PCEpiDetails screen = controller.get();
        EpisodeItem file = new EpisodeItem();
        file.setVideo(base + "/mp4-link");
        screen.files.add(file);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        new EpisodeSourceClickListener3(screen.fileAdapter, 0).onClick(screen.episodeList);
        TestSetup.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SeriesPlayerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().resume();
        assertFalse(screen.sessionChecker.isShowing());
    }

    @Test
    public void aLoadedSeasonFocusesItsFirstEpisodeAndItsEndAddsNoEpisodeTwice() throws Exception {
        String season = base + "/pcseason";
        PCEpiDetails screen = open(season).get();
        new SeasonLoadCallback(screen, "Popcorn", season).onSuccess(new JSONArray("[{\"season_no\": \"1\"}]"));
        TestSetup.waitFor(() -> screen.episodes.size() == 20 && screen.isEpisodeFocus);
        assertTrue(screen.isEpisodeFocus);

        screen.episodeList.scrollToPosition(19);
        screen.episodeList.measure(1920, 1080);
        screen.episodeList.layout(0, 0, 1920, 1080);
        long end = System.currentTimeMillis() + 1000;
        TestSetup.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(20, screen.episodes.size());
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
