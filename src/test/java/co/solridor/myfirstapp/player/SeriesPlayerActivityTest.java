package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import co.solridor.myfirstapp.TestSetup;
import unnamed.FileServer;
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
    /** The next episode's kept manifest is found again and served from the cache on this machine. */
    @Test
    public void servesTheKeptManifestOnThisMachine() throws Exception {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class)
                .putExtra("finalUrl", "http://127.0.0.1:1/e1.m3u8");
        SeriesPlayerActivity activity = Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get();
        SeriesPlayerActivity.saveManifest("s1", "2", "e3", "http://127.0.0.1:1/e3.m3u8", "#EXTM3U\n");
        String[] found = new String[2];
        SeriesPlayerActivity.fetchSource("s1", "2", "e3", new SeriesPlayerActivity.PlaybackSourceListener() {
            @Override
            public void onFailure() {
                found[0] = "none";
            }

            @Override
            public void onContentReady(String url, String cacheMimeType) {
                found[0] = url;
                found[1] = cacheMimeType;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#EXTM3U\n", found[0]);
        assertEquals("m3u8", found[1]);
        File file = SeriesPlayerActivity.writeTempFile(activity, activity, "temp.m3u8", found[0]);
        FileServer server = activity.startLocalServer(file, "temp.m3u8");
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/temp.m3u8").openStream()) {
            assertEquals("#EXTM3U\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
    }
}
