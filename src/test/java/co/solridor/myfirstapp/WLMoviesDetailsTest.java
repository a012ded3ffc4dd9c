package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ContentServer;
import unnamed.MovieCategory;
import unnamed.Prefs;

/** A 1derLand category's search (WLMoviesDetails) on the local server's catalog. */
@RunWith(RobolectricTestRunner.class)
public class WLMoviesDetailsTest {

    @Test
    public void aSearchListsAMovieWhoseDetailsNameNoDirector() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server(
                "catalog/catalog/movie/top/search=mill.json", "{\"metas\": [{\"imdb_id\": \"tt9100001\"}, {\"imdb_id\": \"tt9100002\"}]}",
                "catalog/tt9100001.json", "{\"meta\": {\"imdb_id\": \"tt9100001\", \"name\": \"Tide Mill\", \"year\": \"2020\", \"poster\": \"\", \"director\": [\"Ada Lane\"]}}",
                "catalog/tt9100002.json", "{\"meta\": {\"imdb_id\": \"tt9100002\", \"name\": \"Salt Mill\", \"year\": \"2021\", \"poster\": \"\"}}");
        try {
            Prefs.putPref("wlapi", "http://127.0.0.1:" + server.port() + "/catalog/");
            MovieCategory category = new MovieCategory();
            category.setName("1derLand");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WLMoviesDetails.class).putExtra("movieCategory", category);
            WLMoviesDetails screen = Robolectric.buildActivity(WLMoviesDetails.class, intent).setup().get();
            // a held UP opens the search
            screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1));
            screen.searchView.setQuery("mill", true);
            TestSetup.waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
            List<String> names = TestSetup.names(screen.movies);
            Collections.sort(names);
            assertEquals(Arrays.asList("Salt Mill (2021)", "Tide Mill (2020)"), names);
        } finally {
            server.stop();
        }
    }
}
