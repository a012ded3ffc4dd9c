package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest {

    // A provider's list: its series carry a season id alone; its seasons and episodes stand under it.
    private static final String SERIES = "{\"source\": \"shows\", \"type\": \"series\", \"season_id\": \"p1\", "
            + "\"name\": \"Pier\", \"logo\": \"\", \"logo_h\": \"\", \"plot\": \"\", \"yg\": \"\", \"cast\": \"\", \"director\": \"\"}";
    private static final String SEASONS_AND_EPISODES = "{\"parent\": \"p1\", \"season_no\": \"1\"},"
            + "{\"parent\": \"p11\", \"season_no\": \"1\", \"episode_id\": \"p1e1\", \"name\": \"Arrival\"}";

    private ContentServer server;

    @Before
    public void setUp() {
        TestSetup.behindTheGates();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SeriesDetails open(String list) throws Exception {
        server = TestSetup.server("shows.json", list);
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetails.class)
                .putExtra("SourceName", "shows").putExtra("SourceType", "");
        SeriesDetails screen = Robolectric.buildActivity(SeriesDetails.class, intent).setup().get();
        TestSetup.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void aSeriesOpensItsSeasonsAndEpisodesByItsSeasonId() throws Exception {
        SeriesDetails screen = open("[" + SERIES + "," + SEASONS_AND_EPISODES + "]");
        assertEquals(1, screen.allSeries.size());
        SeriesMetadata series = (SeriesMetadata) screen.allSeries.get(0);

        new SeriesClickListener(screen.adapter, 0, series).onClick(screen.rootLayout);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EpiDetails episodes = Robolectric.buildActivity(EpiDetails.class, opened).setup().get();
        TestSetup.waitFor(() -> !episodes.episodes.isEmpty());
        assertEquals(List.of("1"), episodes.seasonNames);
        assertEquals("Arrival", episodes.episodes.get(0).getName());
    }

    @Test
    public void anItemWithoutASourceShowsTheRetryButton() throws Exception {
        SeriesDetails screen = open("[{\"name\": \"Broken\"}," + SERIES + "]");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.returnButtonRef).getVisibility());
        assertEquals(1, screen.allSeries.size());
    }

    @Test
    public void anRFlixListThatCannotBeReachedShowsTheRetryButton() throws Exception {
        server = TestSetup.unreachableContent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetails.class)
                .putExtra("SourceName", "RFlix").putExtra("SourceType", "Telugu");
        SeriesDetails screen = Robolectric.buildActivity(SeriesDetails.class, intent).setup().get();
        TestSetup.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.returnButtonRef).getVisibility());
    }
}
