package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The HotStar series screen (HSSActivity) when its server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class HSSActivityTest {

    @Test
    public void rowsWhoseRequestsFailStopLoading() throws Exception {
        TestSetup.behindTheGates();
        TestSetup.unreachableContent();
        HSSActivity hss = Robolectric.buildActivity(HSSActivity.class).setup().get();
        TestSetup.waitFor(() -> hss.seriesShimmer.getVisibility() == View.GONE
                && hss.carouselShimmer.getVisibility() == View.GONE && hss.channelShimmer.getVisibility() == View.GONE);
        assertEquals(View.GONE, hss.seriesShimmer.getVisibility());
        assertEquals(View.GONE, hss.carouselShimmer.getVisibility());
        assertEquals(View.GONE, hss.channelShimmer.getVisibility());
    }
}
