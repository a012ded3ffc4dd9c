package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;

import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.WLMoviesDetails;

/**
 * Shows a movie's details on its screen (run on the UI thread): background and logo images, the title, a line of
 * rating and year, the plot, and genre, cast and director ("NA" where the details have none).
 */
public final class MovieInfoUpdater implements Runnable {
    public final WLMoviesDetails activity;
    public final String background, logo, title, rating, year, plot, genre, cast, director;

    public MovieInfoUpdater(WLMoviesDetails activity, String background, String logo, String title, String rating,
                            String year, String plot, String genre, String cast, String director) {
        this.activity = activity;
        this.background = background;
        this.logo = logo;
        this.title = title;
        this.rating = rating;
        this.year = year;
        this.plot = plot;
        this.genre = genre;
        this.cast = cast;
        this.director = director;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Glide.with(activity).load(background).into((ImageView) activity.findViewById(R.id.T_image));
        Glide.with(activity).load(logo).into((ImageView) activity.findViewById(R.id.qualityImage));
        ((TextView) activity.findViewById(R.id.moviename)).setText(title);
        ((TextView) activity.findViewById(R.id.htitle)).setText("IMDb " + rating + " | " + year);
        ((TextView) activity.findViewById(R.id.movieplot)).setText(plot);
        ((TextView) activity.findViewById(R.id.movieinfo)).setText(HtmlCompat.fromHtml(
                "<font color='#0096FF'><b>Genre: </b></font>" + genre
                        + "<br><font color='#0096FF'><b>Starring: </b></font>" + cast
                        + "<br><font color='#0096FF'><b>Director: </b></font>" + director, 0));
    }
}
