package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import org.robolectric.shadows.ShadowDialog;

import co.solridor.myfirstapp.TestSetup;
import server.ContentServer;
import unnamed.FileServer;
import unnamed.EpisodeItem;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerActivityTest {

    /** An episode opens with its title and plays the given link with the episode's source. */
    @Test
    public void playsTheEpisodeItIsGiven() {
        SeriesPlayerActivity activity = openWebSeriesEpisode();
        assertEquals("Episode 1", activity.titleView.getText().toString());
        assertEquals("WebSeries", activity.source);
        assertEquals("http://127.0.0.1:1/e1.m3u8", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
    }

    /** An episode that the user paused stays paused when the player is ready again (after a seek or a rebuffer). */
    @Test
    public void aPausedEpisodeStaysPausedWhenThePlayerIsReadyAgain() {
        SeriesPlayerActivity activity = openWebSeriesEpisode();
        activity.player.pause();
        new PlayerEventListener(activity, activity.getPreferences(0)).onPlaybackStateChanged(Player.STATE_READY);
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    private static SeriesPlayerActivity openWebSeriesEpisode() {
        TestSetup.behindTheGates();
        EpisodeItem episode = new EpisodeItem();
        episode.setName("Episode 1");
        episode.setSource("WebSeries");
        episode.setSec("no");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class)
                .putExtra("episodes", episode).putExtra("finalUrl", "http://127.0.0.1:1/e1.m3u8");
        return Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get();
    }

    /** Without a link there is nothing to play and the player closes. */
    @Test
    public void closesWithoutALink() {
        TestSetup.behindTheGates();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class);
        assertTrue(Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get().isFinishing());
    }
    private static File write(File dir, HashMap<String, File> files, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), text);
        files.put("/" + name, file);
        return file;
    }

    private static EpisodeItem hotstarEpisode(String video) {
        EpisodeItem episode = new EpisodeItem();
        episode.setName("One");
        episode.setSource("Hotstar");
        episode.setSeason_id(SEASON_ID);
        episode.setSeason_no("2");
        episode.setEpisode_id("e1");
        episode.setVideo(video);
        episode.setSec("no");
        return episode;
    }

    private static SeriesPlayerActivity play(EpisodeItem episode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class)
                .putExtra("episodes", episode).putExtra("finalUrl", episode.getVideo());
        return Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get();
    }

    private static String playing(SeriesPlayerActivity activity) {
        return activity.player == null || activity.player.getCurrentMediaItem() == null ? null
                : activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    // The hidden parts of the series URLs are blank, so the season id carries the local server's filters.
    private static final String SEASON_ID = "?type=episode&id=";

    /**
     * A Hotstar episode without a kept manifest plays the set of its playback sets of the highest resolution the
     * user may watch, with its licence; the season list names the next episode, and at the end the next one's sets
     * are asked for: it plays their fallback set, whose playlist is kept with its links made absolute.
     */
    @Test
    public void aHotstarEpisodePlaysItsPlaybackSetAndAtItsEndTheNextOnesFallbackSet() throws Exception {
        TestSetup.behindTheGates();
        File dir = Files.createTempDirectory("hls").toFile();
        HashMap<String, File> files = new HashMap<>();
        write(dir, files, "index.m3u8", "#EXTM3U\n#EXTINF:10.0,\nseg1.ts\n#EXT-X-ENDLIST");
        FileServer cdn = new FileServer(files);
        cdn.start();
        String next = "http://127.0.0.1:" + cdn.getPort() + "/index.m3u8";
        ContentServer server = TestSetup.server(
                "Hotstar.json", "[{\"type\":\"episode\",\"id\":\"2\",\"video\":\"{base}/sets1\",\"name\":\"One\",\"episode_no\":\"1\"},"
                        + "{\"type\":\"episode\",\"id\":\"2\",\"video\":\"{base}/sets2\",\"name\":\"Two\",\"episode_no\":\"2\"}]",
                "sets1.json", "{\"additional_info\":{\"user_allowed_resolutions\":[\"HD\",\"SD\"]},\"data\":{\"fallback_playback_sets\":["
                        + "{\"tags_combination\":\"resolution:sd\",\"playback_url\":\"{base}/sd1.m3u8\"},"
                        + "{\"tags_combination\":\"resolution:hd\",\"playback_url\":\"{base}/hd1.m3u8\",\"licence_url\":\"{base}/licence\"}]}}",
                "sets2.json", "{\"additional_info\":{\"user_allowed_resolutions\":[\"SD\"]},\"data\":{\"fallback_playback_sets\":["
                        + "{\"tags_combination\":\"resolution:sd\",\"playback_url\":\"" + next + "\"}]}}");
        try {
            String base = "http://127.0.0.1:" + server.port();
            Prefs.putPref("s", base + "/");
            SeriesPlayerActivity activity = play(hotstarEpisode(base + "/sets1"));
            TestSetup.waitFor(() -> (base + "/hd1.m3u8").equals(playing(activity)) && "Two".equals(activity.nextTitle));
            assertEquals(base + "/hd1.m3u8", playing(activity));
            assertEquals(base + "/licence", activity.player.getCurrentMediaItem().localConfiguration.drmConfiguration.licenseUri.toString());
            assertEquals(base + "/sets2", activity.nextLink);

            new PlayerEventListener(activity, activity.getPreferences(0)).onPlaybackStateChanged(Player.STATE_ENDED);
            TestSetup.waitFor(() -> next.equals(playing(activity)));
            assertEquals(next, playing(activity));
            assertEquals("Two", activity.titleView.getText().toString());
            String[] kept = new String[1];
            TestSetup.waitFor(() -> {
                SeriesPlayerActivity.fetchSource(SEASON_ID, "2", "e1", new SeriesPlayerActivity.PlaybackSourceListener() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onContentReady(String url, String cacheMimeType) {
                        kept[0] = url;
                    }
                });
                return kept[0] != null;
            });
            assertEquals("#EXTM3U\n#EXTINF:10.0,\nhttp://127.0.0.1:" + cdn.getPort() + "/seg1.ts\n#EXT-X-ENDLIST", kept[0]);
        } finally {
            server.stop();
            cdn.stop();
        }
    }

    /** A Hotstar episode whose playback sets hold none of the resolution the user may watch plays its known source. */
    @Test
    public void aHotstarEpisodeWithoutASetOfItsResolutionPlaysItsKnownSource() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("sets1.json", "{\"additional_info\":{\"user_allowed_resolutions\":[\"HD\"]},"
                + "\"data\":{\"fallback_playback_sets\":[{\"tags_combination\":\"resolution:sd\",\"playback_url\":\"{base}/sd1.m3u8\"}]}}");
        try {
            String base = "http://127.0.0.1:" + server.port();
            Prefs.putPref("s", base + "/");
            SeriesPlayerActivity activity = play(hotstarEpisode(base + "/sets1"));
            TestSetup.waitFor(() -> playing(activity) != null);
            assertEquals(base + "/sets1", playing(activity));
        } finally {
            server.stop();
        }
    }

    /** A Hotstar episode's kept manifest is written to the cache and played from this machine's file server. */
    @Test
    public void aKeptManifestPlaysFromThisMachine() throws Exception {
        TestSetup.behindTheGates();
        SeriesPlayerActivity.saveManifest(SEASON_ID, "2", "cid-7", "http://127.0.0.1:1/master.m3u8", "#EXTM3U\n");
        SeriesPlayerActivity activity = play(hotstarEpisode("cid-7"));
        TestSetup.waitFor(() -> activity.localServer != null);
        String local = activity.localServer.getPort() + "/temp.m3u8";
        assertEquals(local, playing(activity));
        assertEquals(MimeTypes.APPLICATION_M3U8, activity.player.getCurrentMediaItem().localConfiguration.mimeType);
        try (InputStream in = new URL("http://127.0.0.1:" + local).openStream()) {
            assertEquals("#EXTM3U\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A php episode's link answers its stream for the viewer's country, which then plays with its licence. */
    @Test
    public void aPhpEpisodePlaysTheStreamItsLinkAnswers() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("episode.json", "{\"original_source\":\"php\","
                + "\"video\":\"{base}/e1.mpd\",\"wv_url\":\"{base}/licence\",\"extn\":\"mpd\",\"sec\":\"no\",\"headers\":\"\"}");
        try {
            String base = "http://127.0.0.1:" + server.port();
            EpisodeItem episode = hotstarEpisode(base + "/episode");
            episode.setSource("WebSeries");
            episode.setOriginal_source("php");
            SeriesPlayerActivity activity = play(episode);
            TestSetup.waitFor(() -> (base + "/e1.mpd").equals(playing(activity)));
            assertEquals(base + "/e1.mpd", playing(activity));
            assertEquals(MimeTypes.APPLICATION_MPD, activity.player.getCurrentMediaItem().localConfiguration.mimeType);
            assertEquals(base + "/licence", activity.player.getCurrentMediaItem().localConfiguration.drmConfiguration.licenseUri.toString());
        } finally {
            server.stop();
        }
    }

    /** The source picker lists the episode's video streams; the one chosen is what the player plays. */
    @Test
    public void theSourcePickerPlaysTheChosenStream() throws Exception {
        TestSetup.behindTheGates();
        FileServer cdn = hls("#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e\"\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\nhigh.m3u8\n", "low", "high");
        try {
            SeriesPlayerActivity activity = playMaster(cdn);
            TestSetup.waitFor(() -> activity.getSourceNames().size() == 3);
            assertEquals(java.util.Arrays.asList("Auto", "360p", "720p"), activity.getSourceNames());

            activity.sourceButton.requestFocus();
            activity.sourceButton.performClick();
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, 2, 2);

            assertEquals("720p", activity.selectedSource);
            TrackSelectionOverride override = activity.player.getTrackSelectionParameters().overrides.values().iterator().next();
            assertEquals(1280, override.mediaTrackGroup.getFormat(override.trackIndices.get(0)).width);
        } finally {
            cdn.stop();
        }
    }

    /** Once the season list names the next episode, its panel shows and counts down on its bar, which ends empty. */
    @Test
    public void theNextEpisodePanelCountsDown() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("WebSeries.json", "[{\"type\":\"episode\",\"id\":\"2\",\"video\":\"http://127.0.0.1:1/e1.m3u8\"},"
                + "{\"type\":\"episode\",\"id\":\"2\",\"video\":\"http://127.0.0.1:1/e2.m3u8\",\"name\":\"Two\",\"episode_no\":\"2\"}]");
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            EpisodeItem episode = hotstarEpisode("http://127.0.0.1:1/e1.m3u8");
            episode.setSource("WebSeries");
            SeriesPlayerActivity activity = play(episode);
            TestSetup.waitFor(() -> activity.nextEpisodeLayout.getVisibility() == View.VISIBLE);
            assertEquals("Two", activity.nextTitle);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(activity.countDownProgress.getProgress() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(0, activity.countDownProgress.getProgress());
        } finally {
            server.stop();
        }
    }

    // A season of these episodes (links e1.m3u8, e2.m3u8...), which the season list of a WebSeries episode answers.
    private static ContentServer season(String... names) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            rows.append(i == 0 ? "[" : ",").append("{\"type\":\"episode\",\"id\":\"2\",\"video\":\"http://127.0.0.1:1/e").append(i + 1)
                    .append(".m3u8\",\"name\":\"").append(names[i]).append("\",\"episode_no\":\"").append(i + 1).append("\"}");
        }
        ContentServer server = TestSetup.server("WebSeries.json", rows.append("]").toString());
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    private static SeriesPlayerActivity playTheFirstEpisode() {
        EpisodeItem episode = hotstarEpisode("http://127.0.0.1:1/e1.m3u8");
        episode.setSource("WebSeries");
        return play(episode);
    }

    /** The next-episode button plays the following episode each time: the second, then the third of the season. */
    @Test
    public void theNextEpisodeButtonPlaysTheFollowingEpisodeEachTime() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = season("One", "Two", "Three");
        try {
            SeriesPlayerActivity activity = playTheFirstEpisode();
            for (String next : new String[]{"Two", "Three"}) {
                TestSetup.waitFor(() -> activity.nextEpisodeLayout.getVisibility() == View.VISIBLE);
                assertEquals(next, activity.nextTitle);
                activity.nextEpisodeButton.requestFocus();
                activity.nextEpisodeButton.performClick();
                assertEquals(next, activity.titleView.getText().toString());
            }
            assertEquals("http://127.0.0.1:1/e3.m3u8", playing(activity));
        } finally {
            server.stop();
        }
    }

    /** At the end of the season's last episode, reached from the one before, the player closes. */
    @Test
    public void theEndOfTheLastEpisodeClosesThePlayer() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = season("One", "Two");
        try {
            SeriesPlayerActivity activity = playTheFirstEpisode();
            TestSetup.waitFor(() -> "Two".equals(activity.nextTitle));
            new PlayerEventListener(activity, activity.getPreferences(0)).onPlaybackStateChanged(Player.STATE_ENDED);
            assertEquals("http://127.0.0.1:1/e2.m3u8", playing(activity));
            new PlayerEventListener(activity, activity.getPreferences(0)).onPlaybackStateChanged(Player.STATE_ENDED);
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** The Subtitles button lists the audio tracks, and the one chosen there is the audio track that plays. */
    @Test
    public void theSubtitlesPickersChoiceGoesToTheAudioTracksItLists() throws Exception {
        TestSetup.behindTheGates();
        FileServer cdn = hls("#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Hindi\",LANGUAGE=\"hi\",AUTOSELECT=YES,URI=\"hi.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aud\"\nlow.m3u8\n", "low", "en", "hi");
        try {
            SeriesPlayerActivity activity = playMaster(cdn);
            TestSetup.waitFor(() -> activity.getSubtitleNames().size() == 3);
            assertEquals(java.util.Arrays.asList("Auto", "English", "Hindi"), activity.getSubtitleNames());

            activity.subtitleButton.requestFocus();
            activity.subtitleButton.performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);

            MappingTrackSelector.MappedTrackInfo tracks = activity.trackSelector.getCurrentMappedTrackInfo();
            for (int i = 0; i < tracks.getRendererCount(); i++) {
                if (tracks.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                    TrackGroupArray groups = tracks.getTrackGroups(i);
                    assertEquals("Hindi", groups.get(activity.trackSelector.getParameters().getSelectionOverride(i, groups).groupIndex).getFormat(0).label);
                }
            }
        } finally {
            cdn.stop();
        }
    }

    /** A file server of an HLS master playlist and a one-segment VOD playlist of each name, started. */
    static FileServer hls(String master, String... names) throws Exception {
        File dir = Files.createTempDirectory("hls").toFile();
        HashMap<String, File> files = new HashMap<>();
        write(dir, files, "master.m3u8", master);
        for (String name : names) {
            write(dir, files, name + ".m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:10.0,\n"
                    + name + ".ts\n#EXT-X-ENDLIST\n");
        }
        FileServer cdn = new FileServer(files);
        cdn.start();
        return cdn;
    }

    /** The series player on a WebSeries episode playing the server's master playlist. */
    private static SeriesPlayerActivity playMaster(FileServer cdn) {
        EpisodeItem episode = new EpisodeItem();
        episode.setName("Episode 1");
        episode.setSource("WebSeries");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesPlayerActivity.class)
                .putExtra("episodes", episode).putExtra("finalUrl", "http://127.0.0.1:" + cdn.getPort() + "/master.m3u8");
        return Robolectric.buildActivity(SeriesPlayerActivity.class, intent).setup().get();
    }
}
