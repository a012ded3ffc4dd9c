package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.internal.LocalStore;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Each row's parser reads its fields from every item; the config key is "IN".
    private static final String ROWS = "[" + item(1, "Movies", ",\"intent_config\": {\"target_activity\": "
            + "\"MaintenanceActivity\", \"extras\": {\"source_name\": \"Movies\", \"source\": \"movies\"}}") + ","
            + item(2, "Only elsewhere", ",\"allow\": \"XX|YY\"") + "," + item(3, "Not here", ",\"deny\": \"IN\"") + ","
            + item(4, "News", ",\"deny\": \"XX\"") + "]";

    private ContentServer server;

    private static String item(int id, String name, String more) {
        return "{\"id\": " + id + ", \"name\": \"" + name + "\", \"image_url\": \"\", \"image_url_port\": \"\", "
                + "\"source\": \"s\", \"original_source\": \"s\", \"description\": \"\", \"thumbnail\": \"\", "
                + "\"live_url\": \"\", \"wv_url\": \"\", \"extn\": \"\", \"sec\": \"\", \"headers\": \"\"" + more + "}";
    }

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server("home.json", ROWS);
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        Prefs.putPref("IN", "IN");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestSetup.waitFor(() -> home.row6Shimmer.getVisibility() == View.GONE && home.sliderCount > 0);
        return home;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowsShowTheItemsTheConfigKeyMaySee() throws Exception {
        MainActivity home = start();
        assertEquals(4, home.sliderCount);
        for (int count : new int[]{home.row1Count, home.row2Count, home.row3Count, home.row4Count, home.row5Count,
                home.row6Count}) {
            assertEquals(2, count);
        }
        assertEquals("News", home.row2Adapter.items.get(1).getName());
        assertEquals(View.GONE, home.row1Shimmer.getVisibility());
        assertEquals(View.GONE, home.bannerShimmer.getVisibility());
    }

    @Test
    public void anItemWithAnIntentConfigOpensItsActivityWithItsExtras() throws Exception {
        MainActivity home = start();
        home.row1List.measure(0, 0);
        home.row1List.layout(0, 0, 1000, 400);
        home.row1Adapter.seriesHolders.get(0).card.performClick();
        Intent opened = nextStarted();
        assertEquals(MaintenanceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Movies", opened.getStringExtra("source_name"));
        assertEquals("movies", opened.getStringExtra("source"));
    }

    @Test
    public void withAnEmptySliderDownFromTheMenuReachesTheFirstRow() throws Exception {
        server.stop();
        // the slider reads each item's thumbnail, the rows do not: the slider stays empty
        server = TestSetup.server("home.json", ROWS.replace("\"thumbnail\": \"\", ", ""));
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestSetup.waitFor(() -> home.row6Shimmer.getVisibility() == View.GONE && home.row1Count > 0);
        assertEquals(0, home.sliderCount);
        home.row1List.measure(0, 0);
        home.row1List.layout(0, 0, 1000, 400);

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent opened = nextStarted();
        assertEquals(MaintenanceActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    private static MainActivity search(MainActivity home, String query) throws InterruptedException {
        home.searchInput.setText(query);
        home.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSetup.waitFor(() -> home.pendingRequests == 0);
        return home;
    }

    @Test
    public void searchListsTheMatchingTitlesOrShowsTheEmptyView() throws Exception {
        MainActivity home = search(start(), "matrix");
        assertEquals(View.VISIBLE, home.searchPanel.getVisibility());
        assertEquals("4 Results", home.resultsCount.getText().toString());
        for (Object result : home.searchResults) {
            String name = result instanceof Movie ? ((Movie) result).getName() : ((SeriesMetadata) result).getName();
            assertTrue(name, name.toLowerCase().contains("matrix"));
        }
        assertEquals(View.GONE, home.emptyView.getVisibility());
        search(home, "nothing like it");
        assertEquals("0 Results", home.resultsCount.getText().toString());
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
    }

    @Test
    public void aSearchWhoseRequestsFailShowsNoResults() throws Exception {
        MainActivity home = start();
        home.baseUrl = "http://127.0.0.1:1/";
        search(home, "matrix");
        assertEquals("0 Results", home.resultsCount.getText().toString());
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
    }

    @Test
    public void logoutWritesTheFlagAndEndsAtLogin() throws Exception {
        MainActivity home = start();
        home.logoutButton.requestFocus();
        home.logoutButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", LocalStore.get().read(Arrays.asList("database", "users", TestSetup.PHONE, "tv", "logged_in")));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExpiredAccountIsMarkedInactiveAndDisabled() throws Exception {
        Prefs.setAccountExpiry(String.valueOf(System.currentTimeMillis() / 1000 - 60));
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("inactive", LocalStore.get().read(Arrays.asList("database", "users", TestSetup.PHONE, "status")));
        assertEquals("inactive", LocalStore.get().read(Arrays.asList("database", "users", TestSetup.PHONE, "tv", "status")));
        assertEquals(DisabledActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theGatesSendASignedOutUserToLoginAndADeviceBoundElsewhereToPmla() throws Exception {
        LocalStore.get().write(Arrays.asList("auth", "user"), null);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        TestSetup.behindTheGates();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("users").child(TestSetup.PHONE)
                .child("tv").child("device").setValue("another-device");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = nextStarted()) != null && !next.getComponent().getClassName().equals(PMLA.class.getName())) {
        }
        assertEquals(PMLA.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
