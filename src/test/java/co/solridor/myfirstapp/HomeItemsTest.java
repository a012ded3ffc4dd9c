package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ContentServer;
import unnamed.ChannelInfo;
import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

/** The shipped home's items open their screens, filled from the shipped data (stubs/content) on the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemsTest {

    private ContentServer server;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server();
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        Prefs.putPref("IN", "IN");
        home = Robolectric.setupActivity(MainActivity.class);
        TestSetup.waitFor(() -> home.row1Count > 0 && home.row3Count > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int indexOf(List<MovieCategory> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is no home item");
    }

    /** Clicks the first row's item of that name and starts the screen that the click asks for. */
    private <T extends Activity> T open(String name, Class<T> screen) {
        new MovieClickListener9(home.row1Adapter, indexOf(home.row1Adapter.seriesItems, name)).onClick(home.row1List);
        return start(screen);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theMoviesItemOpensItsListFilledFromTheServerAndAMoviePlays() throws Exception {
        Global1MoviesActivity movies = open("Movies", Global1MoviesActivity.class);
        TestSetup.waitFor(() -> !movies.movies.isEmpty());
        assertEquals(List.of("City Lights", "The Long Road", "Paper Moon River", "Quiet Harbour", "Iron Orchard",
                "Lanterns"), TestSetup.names(movies.movies));

        movies.recyclerView.measure(1920, 1080);
        movies.recyclerView.layout(0, 0, 1920, 1080);
        ((Global1MoviesActivity.MovieViewHolder) movies.recyclerView.findViewHolderForAdapterPosition(1)).cardView
                .performClick();
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("The Long Road", ((Movie) played.getSerializableExtra("movies")).getName());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/sample.wav", played.getStringExtra("finalUrl"));
    }

    @Test
    public void aProviderScreenWhoseRowUrlsCarryAnEncryptedConstantFillsItsRows() throws Exception {
        Global2MoviesActivity screen = open("Movies 2", Global2MoviesActivity.class);
        TestSetup.waitFor(() -> screen.source1Items.size() > 1 && screen.source2Items.size() > 1);
        assertTrue(TestSetup.names(screen.source1Items).containsAll(List.of("City Lights", "Lanterns")));
        assertTrue(TestSetup.names(screen.source2Items).containsAll(List.of("Silver Tram", "North Window", "Desert Song")));
    }

    @Test
    public void theRfsItemFillsItsLanguageRowsFromTheServerAndASeriesOpensItsEpisodes() throws Exception {
        RFSActivity rfs = open("RFS", RFSActivity.class);
        List<List<SeriesMetadata>> rows = List.of(rfs.telugu_items, rfs.english_items, rfs.tamil_items, rfs.hindi_items,
                rfs.malayalam_items);
        TestSetup.waitFor(() -> rows.stream().allMatch(row -> row.size() > 1));
        // each row opens with its empty "all" card, then the series of its language
        List<String> names = new ArrayList<>();
        for (List<SeriesMetadata> row : rows) {
            names.add(row.stream().map(SeriesMetadata::getName).collect(Collectors.joining(",")));
        }
        assertEquals(List.of(",Godavari Tales,Charminar Nights", ",Lighthouse Keepers,Mapmakers",
                ",Marina Beat,Temple Bells", ",Delhi Diaries,Monsoon Mail", ",Backwater Ferry,Spice Route"), names);

        // a series card opens its seasons and episodes
        rfs.tamil_row.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rfs.tamil_row.layout(0, 0, 1920, 400);
        rfs.tamil_row.findViewHolderForAdapterPosition(2).itemView.performClick();
        EpiDetails details = start(EpiDetails.class);
        TestSetup.waitFor(() -> details.episodes.size() == 2);
        assertEquals(List.of("1"), details.seasonNames);
        assertEquals("Temple Bells", details.episodes.get(1).getshowName());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/sample.wav", details.episodes.get(1).getVideo());
    }

    @Test
    public void aCardOfARowThatAnswersFromTheHomeOpensItsEpisodesAndPlaysAServedStream() throws Exception {
        ASActivity as = open("AS", ASActivity.class);
        TestSetup.waitFor(() -> as.cardItems.size() > 1);
        int series = 0;
        while (!as.cardItems.get(series).getName().equals("Series")) {
            series++;
        }
        as.cardRecycler.scrollToPosition(series);
        as.cardRecycler.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        as.cardRecycler.layout(0, 0, 4000, 400);
        ((ASActivity.CardHolder) as.cardRecycler.findViewHolderForAdapterPosition(series)).view.performClick();
        EpiDetails details = start(EpiDetails.class);
        TestSetup.waitFor(() -> details.episodes.size() == 3);
        assertEquals(List.of("2", "1"), details.seasonNames);

        details.episodeList.measure(1920, 1080);
        details.episodeList.layout(0, 0, 1920, 1080);
        details.episodeAdapter.holders.get(0).rootView.performClick();
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeriesPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/sample.wav?episode=harbour-2-1", played.getStringExtra("finalUrl"));
    }

    @Test
    public void aPcmRowCardListsItsMoviesFilesAndAFilesLinkPlays() throws Exception {
        PCMActivity pcm = open("PCM", PCMActivity.class);
        TestSetup.waitFor(() -> pcm.teluguItems != null && pcm.teluguItems.size() > 1);
        // the Telugu row's card after its "all" card: the home's Movies, whose lang and video ask for its files
        pcm.teluguRow.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pcm.teluguRow.layout(0, 0, 4000, 400);
        pcm.teluguRow.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSetup.waitFor(() -> pcm.fileItems.size() == 2);
        List<String> files = new ArrayList<>();
        for (Movie file : pcm.fileItems) {
            files.add(file.getFileName());
        }
        assertEquals(List.of("Hindi 1080p.mkv", "Hindi 720p.mkv"), files);
        assertEquals(View.VISIBLE, pcm.fileListContainer.getVisibility());

        // a file's link page gives the stream that the player opens, which the server serves
        pcm.fileList.measure(1920, 1080);
        pcm.fileList.layout(0, 0, 1920, 1080);
        pcm.fileList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout_touch).performClick();
        TestSetup.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), played.getComponent().getClassName());
        String stream = "http://127.0.0.1:" + server.port() + "/media/sample.wav?name=film.mkv";
        assertEquals(stream, played.getStringExtra("finalUrl"));
        assertEquals(200, ((HttpURLConnection) new URL(stream).openConnection()).getResponseCode());
    }

    /** Hands the screen a key, then lets it lay out and run what the key posted. */
    private static void press(Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void downReachesPcmsTamilAndHindiRowsAndAHindiCardOpensItsFiles() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PCMActivity pcm = open("PCM", PCMActivity.class);
        TestSetup.waitFor(() -> pcm.tamilMovies != null && pcm.tamilMovies.size() > 1);
        press(pcm, KeyEvent.KEYCODE_DPAD_DOWN); // slider to Telugu
        press(pcm, KeyEvent.KEYCODE_DPAD_DOWN); // to Kannada
        assertEquals(pcm.kannadaAdapter.holders.get(0).rootView, pcm.clickTargetView);
        press(pcm, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(pcm.tamilAdapter.holders.get(0).rootView, pcm.clickTargetView);
        press(pcm, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(pcm.hindiAdapter.holders.get(0).rootView, pcm.clickTargetView);

        // the row's card after its "all" card: the home's Movies, whose files are two
        press(pcm, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(pcm, KeyEvent.KEYCODE_DPAD_CENTER);
        TestSetup.waitFor(() -> pcm.fileItems.size() == 2);
        assertEquals(2, pcm.fileItems.size());
        assertEquals(View.VISIBLE, pcm.fileListContainer.getVisibility());
    }

    @Test
    public void aProviderRowsSeeAllCardListsTheSeriesOfItsNames() throws Exception {
        ASActivity as = open("AS", ASActivity.class);
        TestSetup.waitFor(() -> as.cardItems.size() > 1);
        as.cardRecycler.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        as.cardRecycler.layout(0, 0, 1920, 400);
        // the row's first card asks for Aha's serials
        ((ASActivity.CardHolder) as.cardRecycler.findViewHolderForAdapterPosition(0)).view.performClick();
        SeriesDetails list = start(SeriesDetails.class);
        TestSetup.waitFor(() -> list.progressBar.getVisibility() == View.GONE);
        List<String> names = new ArrayList<>();
        for (Object series : list.allSeries) {
            names.add(((SeriesMetadata) series).getName());
        }
        assertEquals(List.of("Kitchen Window", "Rail Colony"), names);
    }

    @Test
    public void theNewsItemOpensTheShippedChannelsOfTheirGenres() throws Exception {
        new LiveCategoryClickListener(home.row3Adapter, indexOf(home.row3Adapter.channels, "News")).onClick(home.row3List);
        LiveTvDetails live = start(LiveTvDetails.class);
        TestSetup.waitFor(() -> !live.primaryChannels.isEmpty());
        List<String> channels = new ArrayList<>();
        for (ChannelInfo channel : live.primaryChannels) {
            channels.add(channel.getName());
        }
        assertTrue(channels.containsAll(List.of("News 24", "Market Watch", "Samachar")));
        assertTrue(live.genreNames.containsAll(List.of("World", "Business")));
        assertEquals(View.VISIBLE, live.bottomLayout.getVisibility());
    }

    @Test
    public void theCricfyItemOpensItsMatchesAndALiveMatchsStreamPlays() throws Exception {
        Prefs.putPref("lse", "http://127.0.0.1:" + server.port() + "/sports");
        new LiveCategoryClickListener(home.row3Adapter, indexOf(home.row3Adapter.channels, "Cricfy")).onClick(home.row3List);
        CricfySportsActivity cricfy = start(CricfySportsActivity.class);
        TestSetup.waitFor(() -> cricfy.matches.size() == 2);
        List<String> teams = new ArrayList<>();
        for (Object match : cricfy.matches) {
            teams.add(((CricfySportsActivity.Match) match).teamA + " v " + ((CricfySportsActivity.Match) match).teamB);
        }
        assertEquals(List.of("Harbour City v Orbit United", "Mill Town v Lantern Rovers"), teams);

        // the match on now opens its streams, and a stream plays
        cricfy.matchList.measure(1920, 1080);
        cricfy.matchList.layout(0, 0, 1920, 1080);
        cricfy.matchList.findViewHolderForAdapterPosition(0).itemView.findViewById(2131429537).performClick();
        assertEquals(2, cricfy.titles.size());
        cricfy.seriesList.measure(1920, 1080);
        cricfy.seriesList.layout(0, 0, 1920, 1080);
        cricfy.seriesList.findViewHolderForAdapterPosition(1).itemView.findViewById(2131429513).performClick();
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SliderPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/sample.wav", played.getStringExtra("finalUrl"));
    }
}
