package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.solridor.myfirstapp.TestSetup;
import unnamed.FileServer;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayerActivityTest {

    /** The Subtitles button lists the audio tracks, and the one chosen there is the audio track that plays. */
    @Test
    public void theSubtitlesPickersChoiceGoesToTheAudioTracksItLists() throws Exception {
        TestSetup.behindTheGates();
        File dir = Files.createTempDirectory("hls").toFile();
        HashMap<String, File> files = new HashMap<>();
        write(dir, files, "master.m3u8", "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Hindi\",LANGUAGE=\"hi\",AUTOSELECT=YES,URI=\"hi.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aud\"\nlow.m3u8\n");
        for (String name : new String[]{"low", "en", "hi"}) {
            write(dir, files, name + ".m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:10.0,\n"
                    + name + ".ts\n#EXT-X-ENDLIST\n");
        }
        FileServer cdn = new FileServer(files);
        cdn.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviePlayerActivity.class)
                    .putExtra("finalUrl", "http://127.0.0.1:" + cdn.getPort() + "/master.m3u8");
            MoviePlayerActivity activity = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> activity.getSubtitleOptions().size() == 3);
            assertEquals(Arrays.asList("Auto", "English", "Hindi"), activity.getSubtitleOptions());

            activity.subtitleButton.requestFocus();
            activity.subtitleButton.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);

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

    private static void write(File dir, HashMap<String, File> files, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), text);
        files.put("/" + name, file);
    }
}
