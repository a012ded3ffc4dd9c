package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The RFlix series screen (RFSActivity) when its server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class RFSActivityTest {

    @Test
    public void rowsWhoseRequestsFailStopLoading() throws Exception {
        TestSetup.behindTheGates();
        TestSetup.unreachableContent();
        RFSActivity rfs = Robolectric.buildActivity(RFSActivity.class).setup().get();
        View[] loading = {rfs.shimmerFrameLayout, rfs.teluguShimmer, rfs.englishShimmer, rfs.tamilShimmer, rfs.hindiShimmer, rfs.malayalamShimmer};
        TestSetup.waitFor(() -> Arrays.stream(loading).allMatch(v -> v.getVisibility() == View.GONE));
        for (View shimmer : loading) {
            assertEquals(View.GONE, shimmer.getVisibility());
        }
    }
}
