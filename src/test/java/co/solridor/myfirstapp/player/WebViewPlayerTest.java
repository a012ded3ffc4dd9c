package co.solridor.myfirstapp.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.solridor.myfirstapp.TestSetup;
import unnamed.Movie;

@RunWith(RobolectricTestRunner.class)
public class WebViewPlayerTest {

    /** A movie played on its web page: the page (the movie's headers field) is what the web view loads. */
    @Test
    public void loadsTheMoviesPage() {
        TestSetup.behindTheGates();
        Movie movie = new Movie();
        movie.setName("Film");
        movie.setSource("Web");
        movie.setWv_url("http://127.0.0.1/licence");
        movie.setHeaders("http://127.0.0.1/watch/film.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPlayer.class).putExtra("movies", movie);

        WebViewPlayer player = Robolectric.buildActivity(WebViewPlayer.class, intent).setup().get();

        assertEquals("http://127.0.0.1/watch/film.html", shadowOf(player.webView).getLastLoadedUrl());
    }
}
