package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.solridor.myfirstapp.TestSetup;
import unnamed.EpisodeItem;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerActivityTest {

    /** An episode opens with its title and plays the given link with the episode's source. */
    @Test
    public void playsTheEpisodeItIsGiven() {
        TestSetup.behindTheGates();
        EpisodeItem episode = new EpisodeItem();
        episode.setName("Episode 1");
        episode.setSource("WebSeries");
        episode.setSec("no");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class)
                .putExtra("episodes", episode).putExtra("finalUrl", "http://127.0.0.1:1/e1.m3u8");
        SeriesPlayerActivity activity = Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get();
        assertEquals("Episode 1", activity.titleView.getText().toString());
        assertEquals("WebSeries", activity.source);
        assertEquals("http://127.0.0.1:1/e1.m3u8", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
    }

    /** Without a link there is nothing to play and the player closes. */
    @Test
    public void closesWithoutALink() {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class);
        assertTrue(Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get().isFinishing());
    }
}
