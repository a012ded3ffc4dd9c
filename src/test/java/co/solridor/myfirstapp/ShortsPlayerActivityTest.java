package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.media3.common.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EpisodeItem;
import unnamed.SeriesMetadata;

@RunWith(RobolectricTestRunner.class)
public class ShortsPlayerActivityTest {

    private static String playing(ShortsPlayerActivity player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** An episode clicked on the shorts screen plays there among its series' episodes, and the next one follows its end. */
    @Test
    public void aClickedEpisodePlaysInTheShortsPlayerAndTheNextFollowsItsEnd() {
        TestSetup.behindTheGates();
        SeriesMetadata series = new SeriesMetadata();
        series.setSource("shorts");
        series.setSeries_id("7");
        series.setName("Short Tales");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShortsInfoActivity.class).putExtra("series", series);
        ShortsInfoActivity screen = Robolectric.buildActivity(ShortsInfoActivity.class, open).setup().get();
        // The series' episodes as the episode list's answer fills them in.
        for (String name : new String[]{"one", "two", "three"}) {
            EpisodeItem episode = new EpisodeItem();
            episode.setName(name);
            episode.setVideo("http://127.0.0.1/" + name + ".mp4");
            episode.setSec("no");
            screen.items.add(episode);
        }
        screen.adapter.notifyDataSetChanged();
        screen.episodesGrid.measure(1920, 1080);
        screen.episodesGrid.layout(0, 0, 1920, 1080);

        screen.episodesGrid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortsPlayerActivity.class.getName(), started.getComponent().getClassName());
        ShortsPlayerActivity player = Robolectric.buildActivity(ShortsPlayerActivity.class, started).setup().get();
        assertEquals("Short Tales", player.nameView.getText().toString());
        assertEquals("Episode 2 of 3", player.episodeCounter.getText().toString());
        assertEquals("http://127.0.0.1/two.mp4", playing(player));

        new ShortsPlayerActivity.PlayerListener(player).onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals("Episode 3 of 3", player.episodeCounter.getText().toString());
        assertEquals("http://127.0.0.1/three.mp4", playing(player));
        new ShortsPlayerActivity.PlayerListener(player).onPlaybackStateChanged(Player.STATE_ENDED);
        assertTrue(player.isFinishing());
    }
}
