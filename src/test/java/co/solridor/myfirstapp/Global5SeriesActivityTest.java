package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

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
}
