package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ContentServer;
import unnamed.Movie;
import unnamed.Prefs;

/** The ES screen's slider on the local server's data. */
@RunWith(RobolectricTestRunner.class)
public class ESActivityTest {

    private ContentServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server("nolink.html", "<html><body><div>This video is not available</div></body></html>");
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
        Prefs.putPref("IN", "IN");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStreamtapePageWithoutALinkStopsTheSpinnerAndPlaysNothing() throws Exception {
        ESActivity es = Robolectric.buildActivity(ESActivity.class).setup().get();
        Movie movie = new Movie();
        movie.setOriginal_source("streamtape");
        movie.setVideo(base + "/nolink");
        ESActivity.SliderViewHolder page = (ESActivity.SliderViewHolder)
                es.sliderAdapter.onCreateViewHolder((ViewGroup) es.findViewById(android.R.id.content));
        new SourceClickListener7(es.sliderAdapter, movie, page, 0).onClick(page.pageView);
        TestSetup.waitFor(() -> es.sliderAdapter.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, es.sliderAdapter.progressBar.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void downThroughTheRowsFocusesACardOfEachRowInTurnAndUpComesBack() throws Exception {
        ESActivity es = Robolectric.buildActivity(ESActivity.class).setup().visible().get();
        TestSetup.waitFor(() -> es.sliderCount > 0 && es.teluguCount > 0 && es.kannadaCount > 0 && es.tamilCount > 0
                && es.hindiCount > 0 && es.malayalamCount > 0);
        View[] rows = {es.teluguContainer, es.kannadaContainer, es.tamilContainer, es.hindiContainer, es.malayalamContainer};
        for (View row : rows) {
            press(es, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(row.findFocus() != null);
        }
        for (int i = rows.length - 2; i >= 0; i--) {
            press(es, KeyEvent.KEYCODE_DPAD_UP);
            assertTrue(rows[i].findFocus() != null);
        }
    }

    private static void press(ESActivity es, int keyCode) {
        es.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
