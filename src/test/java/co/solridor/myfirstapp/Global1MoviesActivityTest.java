package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
