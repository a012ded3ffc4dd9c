package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import server.ContentServer;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

@RunWith(RobolectricTestRunner.class)
public class Global5SeriesActivityTest {

    @Test
    public void theScreenShowsItsSourceNamesAndFallsBackForMissingOnes() {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                .putExtra("main_source_name", "Drama")
                .putExtra("slider_source", "slider")
                .putExtra("1_source_name", "First")
                .putExtra("5_source_name", "Fifth");
        Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();

        assertEquals("Drama", ((TextView) screen.findViewById(R.id.ChTitle)).getText().toString());
        assertEquals("First", ((TextView) screen.findViewById(R.id.Row1Title)).getText().toString());
        assertEquals("Source 2", ((TextView) screen.findViewById(R.id.Row2Title)).getText().toString());
        assertEquals("Fifth", ((TextView) screen.findViewById(R.id.Row5Title)).getText().toString());
    }

    @Test
    public void clickingAFifthRowSeriesOpensItsEpisodes() {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                .putExtra("slider_source", "slider");
        Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();
        SeriesMetadata series = new SeriesMetadata();
        series.setName("Show");
        Global5SeriesActivity.FifthRowAdapter row = screen.new FifthRowAdapter(new ArrayList<>());
        View item = new View(screen);

        new Series5ClickListener(row, screen.new FifthRowViewHolder(item), series).onClick(item);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpiDetails.class.getName(), started.getComponent().getClassName());
        assertEquals("Show", ((SeriesMetadata) started.getSerializableExtra("series")).getName());
    }

    @Test
    public void theScreenOpensWithoutASliderOrFirstRowSource() {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                .putExtra("2_source_name", "Second");
        Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();

        assertEquals("Second", ((TextView) screen.findViewById(R.id.Row2Title)).getText().toString());
    }

    @Test
    public void downFromTheSliderKeepsFocusThereWhenTheFirstRowHasNoSource() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server();
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                    .putExtra("slider_source", "drama");
            Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.sliderCount > 0);

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));

            assertTrue(screen.focusOnSlider);
        } finally {
            server.stop();
        }
    }

    @Test
    public void rightStopsOnTheLastSeriesOfALaterPage() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("manyshows.json", sixtyShows());
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                    .putExtra("slider_source", "drama").putExtra("1_source", "manyshows");
            Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.items1 != null && screen.items1.size() == 51);
            screen.recyclerRow1.scrollToPosition(40); // near the end of page 1, so page 2 is asked for
            TestSetup.waitFor(() -> screen.items1.size() == 61 && screen.sliderCount > 0);

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            for (int i = 0; i < 70; i++) {
                screen.lastKeyNavMillis = 0; // past the key repeat throttle
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            }

            assertEquals(60, screen.position1); // View All and 60 series: the last is at 60
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLaterPageThatFailedIsAskedForAgain() throws Exception {
        TestSetup.behindTheGates();
        Path dir = Files.createTempDirectory("content");
        Files.write(dir.resolve("manyshows.json"), sixtyShows().getBytes(StandardCharsets.UTF_8));
        ContentServer server = new ContentServer(0, dir);
        int port = server.port();
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + port + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global5SeriesActivity.class)
                    .putExtra("1_source", "manyshows");
            Global5SeriesActivity screen = Robolectric.buildActivity(Global5SeriesActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.items1 != null && screen.items1.size() == 51);

            server.stop(); // page 2 fails
            screen.recyclerRow1.scrollToPosition(40);
            TestSetup.waitFor(() -> screen.loading1);
            TestSetup.waitFor(() -> !screen.loading1);
            server = new ContentServer(port, dir);
            screen.recyclerRow1.scrollToPosition(45);
            TestSetup.waitFor(() -> screen.items1.size() == 61);

            assertEquals(61, screen.items1.size()); // View All and both pages
        } finally {
            server.stop();
        }
    }

    /** A row of 60 series: a first page of 50 and a second of 10. */
    private static String sixtyShows() {
        StringBuilder shows = new StringBuilder("[");
        for (int i = 1; i <= 60; i++) {
            shows.append(i > 1 ? "," : "").append("{\"name\": \"Show ").append(i).append("\", \"type\": \"series\",")
                    .append(" \"series_id\": \"show").append(i).append("\"}");
        }
        return shows.append("]").toString();
    }
}
