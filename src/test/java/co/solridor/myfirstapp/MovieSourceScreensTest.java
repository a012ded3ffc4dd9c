package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.ContentServer;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;

/** The RFlix (RFMActivity) and MovieRulz (MRMActivity) movie screens on the shipped data of the local server. */
@RunWith(RobolectricTestRunner.class)
public class MovieSourceScreensTest {

    private ContentServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server();
        base = "http://127.0.0.1:" + server.port();
        Prefs.putPref("s", base + "/");
        Prefs.putPref("IN", "IN");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    // The home's card of that name is clicked, and the screen it starts is built from the intent.
    private static <T extends Activity> T openFromTheHome(String name, Class<T> screen) throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestSetup.waitFor(() -> home.row1Count > 0);
        List<MovieCategory> items = home.row1Adapter.seriesItems;
        int index = 0;
        while (!items.get(index).getName().equals(name)) {
            index++;
        }
        card(home.row1List, index).performClick();
        Intent opened = app().getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static View card(RecyclerView row, int position) {
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 4000, 400);
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String names(List<Movie> movies) {
        return String.join(",", TestSetup.names(movies));
    }

    // The played stream of a click on that card.
    private static String played(RecyclerView row, int position) throws Exception {
        card(row, position).performClick();
        TestSetup.waitFor(() -> app().peekNextStartedActivity() != null);
        Intent player = app().getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), player.getComponent().getClassName());
        return player.getStringExtra("finalUrl");
    }

    // The names of the shipped home items, in order: the rows of these screens ask the bare path, the home's own list.
    private static String homeNames() throws Exception {
        JSONArray items = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/content/home.json")), StandardCharsets.UTF_8));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            names.add(items.getJSONObject(i).getString("name"));
        }
        return String.join(",", names);
    }

    private static RFMActivity loadedRfm(RFMActivity rfm) throws Exception {
        TestSetup.waitFor(() -> rfm.fifthRowSize > 0 && rfm.bannerSize > 0 && rfm.firstShimmer.getVisibility() == View.GONE
                && rfm.secondShimmer.getVisibility() == View.GONE && rfm.thirdShimmer.getVisibility() == View.GONE
                && rfm.fourthShimmer.getVisibility() == View.GONE);
        return rfm;
    }

    @Test
    public void rflixFromTheHomeShowsEachRowOfTheServerBehindItsOpeningCard() throws Exception {
        RFMActivity rfm = loadedRfm(openFromTheHome("RFlix", RFMActivity.class));
        // Each row opens with its empty "all" card.
        assertEquals(homeNames(), names(rfm.bannerItems));
        assertEquals(View.GONE, rfm.bannerShimmer.getVisibility());
        for (List<Movie> row : List.of(rfm.firstRowItems, rfm.secondRowItems, rfm.thirdRowItems, rfm.fourthRowItems,
                rfm.fifthRowItems)) {
            assertEquals("," + homeNames(), names(row));
        }
    }

    @Test
    public void anRflixCardResolvesItsHostPageIntoThePlayedStream() throws Exception {
        RFMActivity rfm = loadedRfm(Robolectric.buildActivity(RFMActivity.class).setup().get());
        // streamwish: the packed player script is unpacked for its file
        List<String> cards = Arrays.asList(("," + homeNames()).split(","));
        assertEquals(base + "/media/wish.m3u8", played(rfm.secondRow, cards.indexOf("RFlix")));
        // streamtape: the page's link (this server's TLS host and port) with the token of its scripts, which answers
        String streamtape = played(rfm.thirdRowRecycler, cards.indexOf("MovieRulz"));
        assertEquals("https://" + server.tlsHost() + "/media/sample.wav?id=rfm1&expires=0&token=t0k3n&stream=1", streamtape);
        assertEquals(200, ((HttpsURLConnection) new URL(streamtape).openConnection()).getResponseCode());
        // the row's first card opens its full list
        card(rfm.secondRow, 0).performClick();
        Intent all = app().getNextStartedActivity();
        assertEquals(MultipleMovieDetails.class.getName(), all.getComponent().getClassName());
        assertEquals(rfm.secondRowUrl, all.getStringExtra("apiUrl"));
    }

    @Test
    public void anRflixFirstRowCardOpensItsMovie() throws Exception {
        RFMActivity rfm = loadedRfm(Robolectric.buildActivity(RFMActivity.class).setup().get());
        assertEquals(base + "/media/wish.m3u8", played(rfm.firstRowView, Arrays.asList(("," + homeNames()).split(",")).indexOf("RFlix")));
    }

    @Test
    public void failedRflixRequestsLeaveTheRowsLoading() throws Exception {
        server.stop();
        RFMActivity rfm = Robolectric.buildActivity(RFMActivity.class).setup().get();
        long end = System.currentTimeMillis() + 1000;
        TestSetup.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.VISIBLE, rfm.bannerShimmer.getVisibility());
        assertEquals(View.VISIBLE, rfm.secondShimmer.getVisibility());
        assertTrue(rfm.bannerItems.isEmpty() && rfm.secondRowItems.isEmpty() && rfm.fifthRowItems.isEmpty());
    }

    @Test
    public void aMovieRulzCardWhoseHostPageHoldsNoPlaylistStopsItsSpinner() throws Exception {
        server.stop();
        server = TestSetup.server("streamwish.html", "<html><body><script>var player = {};</script></body></html>");
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        MRMActivity mrm = Robolectric.buildActivity(MRMActivity.class).setup().get();
        TestSetup.waitFor(() -> mrm.fourthRowItemCount > 0);
        card(mrm.fourthRowView, Arrays.asList(("," + homeNames()).split(",")).indexOf("RFlix")).performClick();
        TestSetup.waitFor(() -> mrm.fourthRowAdapter.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, mrm.fourthRowAdapter.progressBar.getVisibility());
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void movieRulzFromTheHomeShowsTheServersRowsAndPlaysACardsResolvedStream() throws Exception {
        MRMActivity mrm = openFromTheHome("MovieRulz", MRMActivity.class);
        TestSetup.waitFor(() -> mrm.fifthRowItemCount > 0 && mrm.firstRowItemCount > 0 && mrm.sliderItemCount > 0);
        // Each row opens with its empty "all" card.
        assertEquals("," + homeNames(), names(mrm.firstRowList));
        assertEquals(homeNames().split(",").length + 1, mrm.fifthRowList.size());
        assertEquals(View.GONE, mrm.firstShimmerRecycler.getVisibility());
        assertEquals("https://" + server.tlsHost() + "/media/sample.wav?id=rfm1&expires=0&token=t0k3n&stream=1", played(mrm.firstRowView, Arrays.asList(("," + homeNames()).split(",")).indexOf("MovieRulz")));
        // the row's first card opens its full list, its first movie plays
        card(mrm.firstRowView, 0).performClick();
        assertEquals(MultipleMovieDetails.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertEquals(base + "/media/sample.wav", played(mrm.firstRowView, 1));
    }
}
