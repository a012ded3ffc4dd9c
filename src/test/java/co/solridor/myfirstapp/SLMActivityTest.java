package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SLMActivityTest {

    // The hidden parts of SLM's three row URLs are blank, so each asks the server's bare base: the home data file.
    private static final String ROW = "[" + item("One") + "," + item("Two") + "," + item("Three") + "]";

    private static String item(String name) {
        return "{\"source\": \"sonyliv\", \"original_source\": \"sonyliv\", \"name\": \"" + name + "\", \"logo\": \"\", "
                + "\"logo_h\": \"\", \"plot\": \"\", \"year\": \"2024\", \"genre\": \"Drama\", \"cast\": \"\", "
                + "\"director\": \"\", \"video\": \"http://127.0.0.1:1/" + name + ".m3u8\", \"wv_url\": \"\", "
                + "\"extn\": \"m3u8\", \"sec\": \"no\", \"headers\": \"\"}";
    }

    @Test
    public void aRowItemPlaysInTheSerialPlayerWhichMovesOnThroughTheRow() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server("home.json", ROW);
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            SLMActivity slm = Robolectric.setupActivity(SLMActivity.class);
            TestSetup.waitFor(() -> slm.topRowItems.size() == 4 && slm.bottomRowItems.size() == 4);
            // Each row leads with the screen's placeholder item, then the server's items in order.
            assertEquals("", slm.topRowItems.get(0).getName());
            assertEquals("Two", slm.topRowItems.get(2).getName());
            assertEquals(View.GONE, slm.topShimmerView.getVisibility());

            slm.topRecyclerView.measure(1920, 1080);
            slm.topRecyclerView.layout(0, 0, 1920, 1080);
            slm.topRowAdapter.holderCache.get(2).itemView.performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SerialPlayerActivity.class.getName(), opened.getComponent().getClassName());

            SerialPlayerActivity player = Robolectric.buildActivity(SerialPlayerActivity.class, opened).setup().get();
            assertEquals("Two", player.titleView.getText().toString());
            assertEquals("Three", player.nextTitleView.getText().toString());
            assertEquals("http://127.0.0.1:1/Two.m3u8",
                    player.player.getCurrentMediaItem().localConfiguration.uri.toString());

            player.onPlaybackStateChanged(Player.STATE_ENDED);
            assertEquals("Three", player.titleView.getText().toString());
            assertEquals(View.GONE, player.nextLayout.getVisibility());
            player.onPlaybackStateChanged(Player.STATE_ENDED);
            assertTrue(player.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void downFromTheSliderAfterScrollingTheRowFocusesNoOtherCardThanTheFirst() throws Exception {
        TestSetup.behindTheGates();
        StringBuilder row = new StringBuilder("[" + item("Item0"));
        for (int i = 1; i < 40; i++) {
            row.append(",").append(item("Item" + i));
        }
        ContentServer server = TestSetup.server("home.json", row.append("]").toString());
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            SLMActivity slm = Robolectric.setupActivity(SLMActivity.class);
            TestSetup.waitFor(() -> slm.topRowItems.size() == 41 && slm.sliderCount > 0);
            slm.topRecyclerView.measure(1920, 1080);
            slm.topRecyclerView.layout(0, 0, 1920, 1080);
            // The first cards' holders are recycled and bound again to cards at the row's end.
            for (int i = 0; i < 40; i++) {
                slm.topRecyclerView.scrollBy(150, 0);
            }

            slm.sliderFocused = true;
            slm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            View focused = slm.topRecyclerView.findFocus();
            if (focused != null) {
                assertEquals(0, (int) focused.getTag());
            }
        } finally {
            server.stop();
        }
    }
}
