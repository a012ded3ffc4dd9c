package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Movie;
import unnamed.MovieCategory;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    private static Map<String, Object> favourite(String name, long timestamp) {
        Map<String, Object> movie = new HashMap<>();
        movie.put("name", name);
        movie.put("timestamp", timestamp);
        return movie;
    }

    @Test
    public void theFavouriteMoviesListShowsTheUsersFavouritesNewestFirst() {
        TestSetup.behindTheGates();
        CollectionReference movies = FirebaseFirestore.getInstance().collection("favorites")
                .document(TestSetup.PHONE).collection("movies");
        long now = System.currentTimeMillis();
        movies.document("1").set(favourite("Older", now + 1));
        movies.document("2").set(favourite("Newer", now + 2));
        FirebaseFirestore.getInstance().collection("favorites").document("0123456789").collection("movies")
                .document("3").set(favourite("Someone else's", now + 3));
        MovieCategory category = new MovieCategory();
        category.setName("FavoriteMovies");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetails.class)
                .putExtra("movieCategory", category);
        MovieDetails details = Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Object movie : details.allMovies) {
            names.add(((Movie) movie).getName());
        }
        // then the shipped favourites, older
        assertEquals(List.of("Newer", "Older", "Night Ferry", "Northlight"), names);
    }

    @Test
    public void anExpiredAccountIsSentToTheDisabledScreenAndTheScreenClosesCleanly() {
        TestSetup.behindTheGates();
        Prefs.setAccountExpiry(String.valueOf(System.currentTimeMillis() / 1000 - 60));
        MovieCategory category = new MovieCategory();
        category.setName("FavoriteMovies");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetails.class)
                .putExtra("movieCategory", category);
        ActivityController<MovieDetails> screen = Robolectric.buildActivity(MovieDetails.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened.add(started.getComponent().getClassName());
        }
        assertTrue(opened.contains(DisabledActivity.class.getName()));
        screen.pause().stop().destroy();
    }
}
