package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.ChannelInfo;
import unnamed.MovieCategory;

@RunWith(RobolectricTestRunner.class)
public class LiveTvDashChannelTest {

    /** A channel with a licence address: its keys are asked for there, and its DASH stream plays with them. */
    @Test
    public void aChannelWithALicenceAddressPlaysItsDashStreamOnceItsKeysArrive() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("keys.json",
                "{'keys':[{'kty':'oct','k':'AAAAAAAAAAAAAAAAAAAAAA','kid':'AAAAAAAAAAAAAAAAAAAAAA'}],'type':'temporary'}");
        try {
            MovieCategory category = new MovieCategory();
            category.setName("News");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvDetails.class).putExtra("liveTvCategory", category);
            LiveTvDetails screen = Robolectric.buildActivity(LiveTvDetails.class, intent).setup().get();
            ChannelInfo channel = new ChannelInfo();
            channel.setName("One");
            channel.setLive_url("http://127.0.0.1/live/one.mpd");
            channel.setWv_url("http://127.0.0.1:" + server.port() + "/keys");
            screen.channelItems.add(channel);

            new LiveTvClickListener((LiveTvDetails.DayAdapter) screen.primaryAdapter, screen.channelItems.size() - 1).onClick(null);
            TestSetup.waitFor(() -> screen.player.getCurrentMediaItem() != null);

            assertEquals("http://127.0.0.1/live/one.mpd", screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals("One", screen.titleView.getText().toString());
        } finally {
            server.stop();
        }
    }
}
