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

/** A row's full list (MultipleMovieDetails) on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class MultipleMovieDetailsTest {

    @Test
    public void anEmptyListStopsTheSpinnerAndOffersARetry() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("emptylist.json", "[]");
        try {
            String base = "http://127.0.0.1:" + server.port();
            Prefs.putPref("s", base + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleMovieDetails.class)
                    .putExtra("SourceName", "MovieRulz Telugu Movies").putExtra("apiUrl", base + "/emptylist");
            MultipleMovieDetails screen = Robolectric.buildActivity(MultipleMovieDetails.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
            assertEquals(View.GONE, screen.progressBar.getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.footer_retry_btn).getVisibility());
        } finally {
            server.stop();
        }
    }
}
