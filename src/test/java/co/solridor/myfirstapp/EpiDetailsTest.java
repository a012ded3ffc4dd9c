package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import server.ContentServer;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

@RunWith(RobolectricTestRunner.class)
public class EpiDetailsTest {

    // The hidden parts of the series URLs are blank, so the ids carry the local server's filters.
    private static final String SEASON_ID = "?type=episode&id=";
    private static final String SHOW = "[{\"type\":\"season\",\"season_no\":\"1\"},{\"type\":\"season\",\"season_no\":\"2\"},"
            + "{\"type\":\"episode\",\"id\":\"1\",\"season_no\":\"1\",\"episode_id\":\"e11\",\"name\":\"One\"},"
            + "{\"type\":\"episode\",\"id\":\"2\",\"season_no\":\"2\",\"episode_id\":\"e21\",\"name\":\"One\"},"
            + "{\"type\":\"episode\",\"id\":\"2\",\"season_no\":\"2\",\"episode_id\":\"e22\",\"name\":\"Two\"},"
            + "{\"type\":\"episode\",\"id\":\"2\",\"season_no\":\"2\",\"episode_id\":\"e23\",\"name\":\"Three\"}]";

    private static EpiDetails open() throws InterruptedException {
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("show");
        series.setSeries_id("?type=season");
        series.setSeason_id(SEASON_ID);
        series.setName("Show");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpiDetails.class).putExtra("series", series);
        EpiDetails details = Robolectric.buildActivity(EpiDetails.class, intent).setup().get();
        TestSetup.waitFor(() -> details.episodes.size() == 3);
        return details;
    }

    @Test
    public void withWatchHistoryOnThePlayedEpisodeIsWhereTheScreenResumes() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("show.json", SHOW);
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Prefs.putPref(SEASON_ID, "show");
            EpiDetails first = open();
            assertEquals("2", first.seasonLabel.getText().toString());
            assertEquals(0, first.selectedIndex);

            first.episodeList.measure(1920, 1080);
            first.episodeList.layout(0, 0, 1920, 1080);
            first.episodeAdapter.holders.get(2).rootView.performClick();
            assertEquals(SeriesPlayerActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            EpiDetails again = open();
            TestSetup.waitFor(() -> again.selectedIndex == 2);
            assertEquals(2, again.selectedIndex);
        } finally {
            server.stop();
        }
    }
}
