package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class Global3MoviesActivityTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        StringBuilder titles = new StringBuilder("[");
        for (int i = 1; i <= 53; i++) {
            titles.append(i > 1 ? "," : "").append("{\"name\": \"Title ").append(i)
                    .append("\", \"source\": \"longrow\"}");
        }
        server = TestSetup.server("longrow.json", titles.append("]").toString());
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Global3MoviesActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global3MoviesActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(Global3MoviesActivity.class, intent).setup().get();
    }

    private static boolean press(Global3MoviesActivity screen, int keyCode) {
        return screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void withoutSliderOrFirstSourceTheSliderTakesItsKeys() {
        Global3MoviesActivity screen = open("2_source", "longrow");

        assertTrue(press(screen, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(screen.sliderFocused);
    }

    @Test
    public void downOnTheSliderStaysThereWhenNoFirstRowWasGiven() throws Exception {
        Global3MoviesActivity screen = open("slider_source", "movies", "2_source", "longrow");
        TestSetup.waitFor(() -> screen.sliderSize > 0);

        assertTrue(press(screen, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(screen.sliderFocused);
    }

    @Test
    public void rightStopsAtTheLastTitleOnceTheSecondPageIsIn() throws Exception {
        Global3MoviesActivity screen = open("1_source", "longrow");
        TestSetup.waitFor(() -> screen.sliderSize > 0 && screen.seriesList != null
                && screen.seriesList.size() == 51);
        assertTrue(press(screen, KeyEvent.KEYCODE_DPAD_DOWN));
        // scrolling to the row's end asks for its second page
        screen.seriesRecycler.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        screen.seriesRecycler.scrollToPosition(50);
        screen.seriesRecycler.layout(0, 0, 1920, 400);
        TestSetup.waitFor(() -> screen.seriesList.size() == 54);
        screen.seriesRecycler.scrollToPosition(53);
        screen.seriesRecycler.layout(0, 0, 1920, 400);
        screen.seriesRecycler.findViewHolderForAdapterPosition(53).itemView.requestFocus();

        assertTrue(press(screen, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(53, screen.seriesPosition);
        assertEquals("Title 53", screen.seriesList.get(screen.seriesPosition).getName());
    }
}
