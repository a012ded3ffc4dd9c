package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

/** A web series' episodes (WSEpiDetails) on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class WSEpiDetailsTest {

    @Test
    public void anEpisodeWithoutFilesOpensNoEmptyListAndIsAskedForAgainOnTheNextClick() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("webseries.json", "["
                + "{\"parent\": \"seriesboats\", \"season_no\": \"1\"},"
                + "{\"parent\": \"boats1020\", \"source\": \"WebSeries\", \"original_source\": \"WebSeries\", \"season_no\": \"1\", \"season_id\": \"boats\","
                + " \"showname\": \"Paper Boats\", \"showtype\": \"series\", \"episode_id\": \"boats-1-3\", \"episode_no\": \"3\", \"name\": \"The Drought\","
                + " \"logo\": \"\", \"plot\": \"\", \"date\": \"2024-01-03\", \"language\": \"Hindi\", \"yg\": \"\", \"cast\": \"\", \"director\": \"\","
                + " \"video\": \"webseries:boats:1-3\", \"wv_url\": \"\", \"extn\": \"mkv\", \"sec\": \"no\", \"headers\": \"\"}]");
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            SeriesMetadata series = new SeriesMetadata();
            series.setName("Paper Boats");
            series.setSource("WebSeries");
            series.setContent_type("series");
            series.setSeason_id("boats");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WSEpiDetails.class).putExtra("series", series);
            WSEpiDetails screen = Robolectric.buildActivity(WSEpiDetails.class, intent).setup().visible().get();
            TestSetup.waitFor(() -> screen.episodeAdapter.holders.get(0) != null);
            View card = screen.episodeAdapter.holders.get(0).rootView;
            View spinner = card.findViewById(R.id.loadingProgress);

            card.performClick();
            TestSetup.waitFor(() -> spinner.getVisibility() == View.GONE);
            assertEquals(View.GONE, screen.fileContainer.getVisibility());

            card.performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
        } finally {
            server.stop();
        }
    }
}
