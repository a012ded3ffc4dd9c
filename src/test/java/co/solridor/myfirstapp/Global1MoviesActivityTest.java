package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class Global1MoviesActivityTest {

    @Test
    public void theFavouritesListShowsWithoutTheRetryButton() {
        TestSetup.behindTheGates();
        Map<String, Object> movie = new HashMap<>();
        for (String field : new String[]{"source", "original_source", "logo", "plot", "year", "genre", "cast",
                "director", "video", "wv_url", "extn", "sec", "headers"}) {
            movie.put(field, "");
        }
        movie.put("name", "Lanterns");
        movie.put("timestamp", System.currentTimeMillis()); // newer than the shipped favourites
        FirebaseFirestore.getInstance().collection("favorites").document(TestSetup.PHONE).collection("movies")
                .document("movies-Lanterns").set(movie);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global1MoviesActivity.class)
                .putExtra("source_name", "Favourites").putExtra("source", "FavoriteMovies");

        Global1MoviesActivity screen = Robolectric.buildActivity(Global1MoviesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Lanterns", screen.movies.get(0).getName());
        assertEquals(View.GONE, screen.findViewById(R.id.retryButton).getVisibility());
    }

    @Test
    public void clearingTheSearchShowsTheListAloneAgain() throws Exception {
        TestSetup.behindTheGates();
        ContentServer server = TestSetup.server();
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Global1MoviesActivity.class)
                    .putExtra("source_name", "Movies").putExtra("source", "movies");
            Global1MoviesActivity screen = Robolectric.buildActivity(Global1MoviesActivity.class, intent).setup().get();
            TestSetup.waitFor(() -> screen.movies.size() == 6);
            // a long press of UP opens the search
            screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1));
            screen.searchView.setQuery("City", false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            TestSetup.waitFor(() -> screen.movies.size() == 1);

            screen.searchView.setQuery("", false);
            TestSetup.waitFor(() -> screen.movies.size() >= 6);

            assertEquals(List.of("City Lights", "The Long Road", "Paper Moon River", "Quiet Harbour", "Iron Orchard",
                    "Lanterns"), TestSetup.names(screen.movies));
        } finally {
            server.stop();
        }
    }
}
