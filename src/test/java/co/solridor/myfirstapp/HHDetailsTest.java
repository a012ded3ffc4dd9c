package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.EpisodeItem;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.SeriesMetadata;

/**
 * The HollyHub screens, opened as a home item's intent_config opens them. Their browse lists ask an address that is an
 * encrypted constant alone (no scheme, so it never reaches a server here); their search asks the app's base.
 */
@RunWith(RobolectricTestRunner.class)
public class HHDetailsTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server();
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void press(HHMoviesDetails details, int key, int repeat) {
        details.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, repeat));
    }

    @Test
    public void moviesSearchNarrowsTheListAndAPickedMoviePlays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHMoviesDetails.class)
                .putExtra("movieCategory", "HollyHub");
        HHMoviesDetails details = Robolectric.buildActivity(HHMoviesDetails.class, intent).setup().get();
        // The search without words stands in for the browse list here: it answers every movie.
        details.apiClient.searchContent("", "movie", new HHMoviesSearchCallback(details, ""));
        TestSetup.waitFor(() -> details.movies.size() == 3);
        details.recyclerView.measure(1920, 1080);
        details.recyclerView.layout(0, 0, 1920, 1080);

        // Down then a held Up from a focused tile opens the search; its answer replaces the list.
        details.adapter.holders.get(0).rootView.requestFocus();
        press(details, KeyEvent.KEYCODE_DPAD_DOWN, 0);
        press(details, KeyEvent.KEYCODE_DPAD_UP, 1);
        details.searchView.setQuery("ocean", true);
        TestSetup.waitFor(() -> details.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Ocean Run (2021-05-01)", "Deep Ocean (2019-08-14)"), TestSetup.names(details.displayedMovies));

        details.recyclerView.measure(1920, 1080);
        details.recyclerView.layout(0, 0, 1920, 1080);
        details.adapter.holders.get(1).rootView.performClick();
        assertEquals(View.VISIBLE, details.overlayLayout.getVisibility());
        assertEquals("Deep Ocean (2019-08-14)", details.titleText.getText().toString());
        press(details, KeyEvent.KEYCODE_DPAD_CENTER, 0);
        Intent played = nextStarted();
        assertEquals(MoviePlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Deep Ocean (2019-08-14)", ((Movie) played.getSerializableExtra("movies")).getName());
    }

    @Test
    public void aSearchWithAHyphenFindsTheTitleThatHoldsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHMoviesDetails.class)
                .putExtra("movieCategory", "HollyHub");
        HHMoviesDetails details = Robolectric.buildActivity(HHMoviesDetails.class, intent).setup().get();
        new HHMoviesSearchCallback(details, "x-ray").onSuccess("{\"status\": \"1\", \"data\": [{\"id\": \"hh-m4\","
                + " \"title\": \"X-Ray Rally\", \"release_date\": \"2020-03-02\", \"poster_path\": \"\","
                + " \"poster_path_large\": \"\", \"backdrop_path\": \"\", \"overview\": \"\"}]}");
        assertEquals(List.of("X-Ray Rally (2020-03-02)"), TestSetup.names(details.displayedMovies));
    }

    @Test
    public void aPageWithNoMoviesHidesTheSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHMoviesDetails.class)
                .putExtra("movieCategory", "HollyHub");
        HHMoviesDetails details = Robolectric.buildActivity(HHMoviesDetails.class, intent).setup().get();
        // The browse list's own first request has no scheme, so it fails and hides the spinner.
        TestSetup.waitFor(() -> details.progressBar.getVisibility() == View.GONE);
        details.loadMovies("http://127.0.0.1:" + server.port() + "/movies?page=2&limit=100");
        assertEquals(View.VISIBLE, details.progressBar.getVisibility());
        TestSetup.waitFor(() -> details.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, details.progressBar.getVisibility());
    }

    @Test
    public void aFoundSeriesListsItsSeasonsAndEpisodesAndAnEpisodePlays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHSeriesDetails.class)
                .putExtra("SourceName", "HollyHub").putExtra("SourceType", "tv");
        HHSeriesDetails details = Robolectric.buildActivity(HHSeriesDetails.class, intent).setup().get();
        details.apiClient.searchContent("harbour", "tv", new SeriesSearchCallback(details, "harbour"));
        TestSetup.waitFor(() -> details.seriesList.size() == 1);
        details.recyclerView.measure(1920, 1080);
        details.recyclerView.layout(0, 0, 1920, 1080);
        details.adapter.holders.get(0).itemView.performClick();
        Intent opened = nextStarted();
        assertEquals(HHEpiDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("Harbour Lights", ((SeriesMetadata) opened.getSerializableExtra("series")).getName());

        HHEpiDetails episodes = Robolectric.buildActivity(HHEpiDetails.class, opened).setup().get();
        TestSetup.waitFor(() -> episodes.episodes.size() == 2);
        // The latest season comes first.
        assertEquals(List.of("Season-2", "Season-1"), episodes.loadedIds);
        assertEquals("Fog", episodes.episodes.get(1).getName());
        episodes.episodeRecycler.measure(1920, 1080);
        episodes.episodeRecycler.layout(0, 0, 1920, 1080);
        episodes.episodeAdapter.holders.get(1).view.performClick();
        Intent played = nextStarted();
        assertEquals(SeriesPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/hollyhub-tv-1-s2e2.m3u8", played.getStringExtra("finalUrl"));
        assertEquals("Fog", ((EpisodeItem) played.getSerializableExtra("episodes")).getName());
    }
}
