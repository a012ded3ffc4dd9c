package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

import server.ContentServer;
import unnamed.Prefs;

/** The home's LiveSportsEvents screen: its events by the D-pad. */
@RunWith(RobolectricTestRunner.class)
public class StreamedSportsActivityTest {

    @Test
    public void centerOnAFocusedEventSendsItsStreamsRequestAndShowsTheStreams() throws Exception {
        TestSetup.behindTheGates();
        // The list asks the bare path (the home's items); an event's streams request shows its id.
        ContentServer server = TestSetup.server("home.json", "[{\"id\": \"final-match\", \"title\": \"Final\"}]",
                "final-match.json", "[{\"source\": \"\", \"original_source\": \"\", \"id\": \"1\", \"name\": \"Stream One\","
                        + " \"description\": \"\", \"thumbnail\": \"\", \"live_url\": \"\", \"wv_url\": \"\", \"extn\": \"\","
                        + " \"sec\": \"\", \"headers\": \"\"}]");
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            StreamedSportsActivity sports = Robolectric.setupActivity(StreamedSportsActivity.class);
            TestSetup.waitFor(() -> sports.sportsList.getChildCount() == 1);
            assertEquals(View.GONE, sports.overlayLayout.getVisibility());

            sports.sportsAdapter.holders.get(0).itemView.requestFocus(); // as UP and DOWN focus a card
            sports.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            sports.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            TestSetup.waitFor(() -> !sports.channelItems.isEmpty());

            assertEquals("Stream One", sports.channelItems.get(0).getName());
            assertEquals(View.VISIBLE, sports.overlayLayout.getVisibility());

            // CENTER on a focused stream row opens its player
            TestSetup.waitFor(() -> sports.channelList.getChildCount() == 1);
            sports.channelAdapter.holders.get(0).itemView.requestFocus();
            sports.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(SliderPlayerActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSignInOnAnotherDeviceEndsTheSessionOnceAfterTheScreenWasResumedAgain() {
        TestSetup.behindTheGates();
        ActivityController<StreamedSportsActivity> sports = Robolectric.buildActivity(StreamedSportsActivity.class).setup();
        sports.pause().resume().pause().resume();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what the screen started so far
        }

        FirebaseDatabase.getInstance().getReference("users").child(TestSetup.PHONE).child("tv").child("device")
                .setValue("another-device");
        shadowOf(Looper.getMainLooper()).idle();

        int signOuts = 0;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            signOuts += next.getComponent().getClassName().equals(PMLA.class.getName()) ? 1 : 0;
        }
        assertEquals(1, signOuts);
    }
}
