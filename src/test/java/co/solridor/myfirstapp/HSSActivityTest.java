package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;
import unnamed.Prefs;

/** The HotStar series screen (HSSActivity) when its server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class HSSActivityTest {

    @Test
    public void rowsWhoseRequestsFailStopLoading() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server();
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        server.stop();
        HSSActivity hss = Robolectric.buildActivity(HSSActivity.class).setup().get();
        TestSetup.waitFor(() -> hss.seriesShimmer.getVisibility() == View.GONE
                && hss.carouselShimmer.getVisibility() == View.GONE && hss.channelShimmer.getVisibility() == View.GONE);
        assertEquals(View.GONE, hss.seriesShimmer.getVisibility());
        assertEquals(View.GONE, hss.carouselShimmer.getVisibility());
        assertEquals(View.GONE, hss.channelShimmer.getVisibility());
    }
}
