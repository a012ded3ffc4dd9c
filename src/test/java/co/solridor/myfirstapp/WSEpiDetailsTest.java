package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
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

    /** Season 1 of Paper Boats: one episode listed for each number given. */
    private static String seasonOne(int... numbers) {
        StringBuilder data = new StringBuilder("[{\"parent\": \"seriesboats\", \"season_no\": \"1\"}");
        for (int n : numbers) {
            data.append(",{\"parent\": \"boats1020\", \"source\": \"WebSeries\", \"original_source\": \"WebSeries\", \"season_no\": \"1\",")
                    .append(" \"season_id\": \"boats\", \"showname\": \"Paper Boats\", \"showtype\": \"series\", \"episode_id\": \"boats-1-").append(n)
                    .append("\", \"episode_no\": \"").append(n).append("\", \"name\": \"Episode ").append(n).append("\", \"logo\": \"\", \"plot\": \"\",")
                    .append(" \"date\": \"2024-01-01\", \"language\": \"Hindi\", \"yg\": \"\", \"cast\": \"\", \"director\": \"\",")
                    .append(" \"video\": \"webseries:boats:1-").append(n).append("\", \"wv_url\": \"\", \"extn\": \"mkv\", \"sec\": \"no\", \"headers\": \"\"}");
        }
        return data.append("]").toString();
    }

    private static WSEpiDetails open(ContentServer server) throws InterruptedException {
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        SeriesMetadata series = new SeriesMetadata();
        series.setName("Paper Boats");
        series.setSource("WebSeries");
        series.setContent_type("series");
        series.setSeason_id("boats");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WSEpiDetails.class).putExtra("series", series);
        WSEpiDetails screen = Robolectric.buildActivity(WSEpiDetails.class, intent).setup().visible().get();
        TestSetup.waitFor(() -> screen.episodeAdapter.holders.get(0) != null);
        return screen;
    }

    @Test
    public void anEpisodeWithoutFilesOpensNoEmptyListAndIsAskedForAgainOnTheNextClick() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("webseries.json", seasonOne(3));
        try {
            WSEpiDetails screen = open(server);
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

    @Test
    public void downMovesInAFileListAfterASeasonOfAFullPageWasScrolledToItsEnd() throws Exception {
        TestSetup.behindTheGates();
        int[] numbers = new int[20];
        for (int i = 0; i < 20; i++) {
            numbers[i] = i + 1;
        }
        ContentServer server = TestSetup.server("webseries.json", seasonOne(numbers).replace("]", ","
                + "{\"parent\": \":boats:1-20\", \"title\": \"Episode 20 720p.mkv\", \"url\": \"{base}/direct-link/boats-1-20\"},"
                + "{\"parent\": \":boats:1-20\", \"title\": \"Episode 20 480p.mkv\", \"url\": \"{base}/direct-link/boats-1-20-480\"}]"));
        try {
            WSEpiDetails screen = open(server);
            // the row's end asks for a next page, which holds no episode; its answer focuses
            // the episode that RIGHT has reached, the twentieth
            screen.episodeIndex = 19;
            screen.episodeList.scrollToPosition(19);
            TestSetup.waitFor(() -> screen.episodeAdapter.holders.get(19) != null && !screen.loadingDialog.isShowing());
            screen.episodeAdapter.holders.get(19).rootView.performClick();
            TestSetup.waitFor(() -> screen.fileListVisible);
            assertEquals(2, screen.files.size());

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            assertEquals(1, screen.fileIndex);
        } finally {
            server.stop();
        }
    }
}
