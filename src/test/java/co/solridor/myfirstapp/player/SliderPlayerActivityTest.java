package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Channel;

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
}
