package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.util.Arrays;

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
        FileServer cdn = SeriesPlayerActivityTest.hls("#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Hindi\",LANGUAGE=\"hi\",AUTOSELECT=YES,URI=\"hi.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aud\"\nlow.m3u8\n", "low", "en", "hi");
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
}
