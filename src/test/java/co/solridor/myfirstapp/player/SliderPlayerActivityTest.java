package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.solridor.myfirstapp.TestSetup;
import server.ContentServer;
import unnamed.Channel;
import unnamed.FileServer;

@RunWith(RobolectricTestRunner.class)
public class SliderPlayerActivityTest {

    @Test
    public void playsTheChannelAtItsFinalUrl() {
        Channel channel = new Channel();
        channel.setName("News 24");
        channel.setExtn("m3u8");
        channel.setWv_url("");
        channel.setHeaders("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderPlayerActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("finalUrl", "http://localhost/live/news.m3u8");
        SliderPlayerActivity activity = Robolectric.buildActivity(SliderPlayerActivity.class, intent).setup().get();
        assertEquals("News 24", ((TextView) activity.findViewById(co.solridor.myfirstapp.R.id.channelTitle)).getText().toString());
        assertEquals("http://localhost/live/news.m3u8",
                activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(MimeTypes.APPLICATION_M3U8, activity.player.getCurrentMediaItem().localConfiguration.mimeType);
    }

    private static String playing(SliderPlayerActivity activity) {
        return activity.player == null || activity.player.getCurrentMediaItem() == null ? null
                : activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * A Hotstar channel without a kept playlist plays the set of its stream configuration of the highest resolution
     * the user may watch; that set's playlist is kept (its links made absolute), and the channel's next start plays
     * it from this machine.
     */
    @Test
    public void aHotstarChannelPlaysItsConfiguredSetAndNextTimeItsKeptPlaylist() throws Exception {
        TestSetup.behindTheGates();
        File dir = Files.createTempDirectory("hls").toFile();
        File index = new File(dir, "index.m3u8");
        Files.writeString(index.toPath(), "#EXTM3U\n#EXTINF:6.0,\nseg1.ts\n#EXT-X-ENDLIST");
        HashMap<String, File> files = new HashMap<>();
        files.put("/index.m3u8", index);
        FileServer cdn = new FileServer(files);
        cdn.start();
        String set = "http://127.0.0.1:" + cdn.getPort() + "/index.m3u8";
        ContentServer server = TestSetup.server("config.json", "{\"additional_info\":{\"user_allowed_resolutions\":[\"FHD\",\"SD\"]},"
                + "\"data\":{\"fallback_playback_sets\":[{\"tags_combination\":\"resolution:fhd\",\"playback_url\":\"" + set + "\"}]}}");
        try {
            Channel channel = new Channel();
            channel.id = "42";
            channel.setLang("en");
            channel.setName("Sports 1");
            channel.setSource("Hotstar");
            channel.setPremium("no");
            channel.setHsHeaders("no");
            channel.setWv_url("");
            channel.setSec("no");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderPlayerActivity.class)
                    .putExtra("channel", channel).putExtra("finalUrl", "http://127.0.0.1:" + server.port() + "/config");
            SliderPlayerActivity first = Robolectric.buildActivity(SliderPlayerActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> set.equals(playing(first)));
            assertEquals(set, playing(first));

            String[] kept = new String[1];
            TestSetup.waitFor(() -> {
                SliderPlayerActivity.fetchManifest("42_en", new SliderPlayerActivity.PlaylistListener() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onPlaylistLoaded(String response, String cookie, String receiverUrl) {
                        kept[0] = response;
                    }
                });
                return kept[0] != null;
            });
            SliderPlayerActivity again = Robolectric.buildActivity(SliderPlayerActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> again.fileServer != null);
            String local = again.fileServer.getPort() + "/temp.m3u8";
            assertEquals(local, playing(again));
            try (InputStream in = new URL("http://127.0.0.1:" + local).openStream()) {
                assertEquals("#EXTM3U\n#EXTINF:6.0,\nhttp://127.0.0.1:" + cdn.getPort() + "/seg1.ts\n#EXT-X-ENDLIST",
                        new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            server.stop();
            cdn.stop();
        }
    }
}
