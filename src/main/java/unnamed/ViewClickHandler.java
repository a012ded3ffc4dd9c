/*
 * Routes clicks for several screens through one listener, with classId choosing both the action
 * and the type target must have. Cases 0 to 2 act on an androidx.media3.ui.b and its player K0.
 * Cases 1 and 2 clear the audio or text track choice back to automatic and dismiss L. Case 3 hides
 * the keyboard and opens a player or a details screen for a Movie, chosen from its source string.
 * Any other classId opens a season picker dialog built from an episode screen's data.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.SeriesFocusListener;
import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.TorMultiMovieDetails;
import co.solridor.myfirstapp.WLMoviesDetails;
import co.solridor.myfirstapp.WSEpiDetails;
import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class ViewClickHandler implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ViewClickHandler(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                androidx.media3.ui.b controlView = (androidx.media3.ui.b) this.target;
                controlView.o(!controlView.M0);
                return;
            }
            case 1: {
                androidx.media3.ui.b controlView = ((androidx.media3.ui.b.b_2) this.target).this$0$;
                Player player = controlView.K0;
                // Command 29 is Media3's set-track-selection-parameters command; without a player
                // or that command the click does nothing and the dialog stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters settings = controlView.K0.getTrackSelectionParameters();
                    Player player2 = controlView.K0;
                    String label = TrackLabels.defaultLabel;
                    // Track type 1 is audio: dropping its overrides and re-enabling it returns
                    // audio to automatic selection.
                    player2.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    String text = controlView.getResources().getString(2131951772);
                    // Slot 1 of G.y gets its text replaced with a string resource before L is
                    // dismissed.
                    controlView.G.y[1] = text;
                    controlView.L.dismiss();
                }
                return;
            }
            case 2: {
                androidx.media3.ui.b controlView = ((androidx.media3.ui.b.j) this.target).this$0$;
                Player player = controlView.K0;
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters settings = controlView.K0.getTrackSelectionParameters();
                    // Does the same reset for text tracks, type 3, and also clears ignored
                    // selection flags and the preferred text language.
                    controlView.K0.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(0).setPreferredTextLanguage(null).setTrackTypeDisabled(3, false).build());
                    controlView.L.dismiss();
                }
                return;
            }
            case 3: {
                Movie movie = (Movie) this.target;
                try {
                    // Hiding the keyboard is best effort; any exception is swallowed so the screen
                    // still opens.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception ignored) {
                }
                // A movie with no source goes straight to the player with its video URL.
                if (movie.getOriginal_source() == null) {
                    Intent intent = new Intent(view.getContext(), (Class<?>) MoviePlayerActivity.class);
                    intent.putExtra("movies", movie);
                    intent.putExtra("finalUrl", movie.getVideo());
                    view.getContext().startActivity(intent);
                    return;
                }
                // Checks run in order, so a source containing both 1derLand and Popcorn opens
                // WLMoviesDetails.
                if (movie.getOriginal_source().contains("1derLand")) {
                    Intent intent2 = new Intent(view.getContext(), (Class<?>) WLMoviesDetails.class);
                    intent2.putExtra("favMovies", movie);
                    intent2.putExtra("isItFav", true);
                    view.getContext().startActivity(intent2);
                    return;
                }
                // Details screens get the movie under favMovies with isItFav set, unlike the
                // player, which gets movies and finalUrl.
                if (movie.getOriginal_source().contains("Popcorn") || movie.getOriginal_source().contains("-Tor")) {
                    Intent intent3 = new Intent(view.getContext(), (Class<?>) TorMultiMovieDetails.class);
                    intent3.putExtra("favMovies", movie);
                    intent3.putExtra("isItFav", true);
                    view.getContext().startActivity(intent3);
                    return;
                }
                // Any other source falls back to the player, the same as the null case.
                Intent intent4 = new Intent(view.getContext(), (Class<?>) MoviePlayerActivity.class);
                intent4.putExtra("movies", movie);
                intent4.putExtra("finalUrl", movie.getVideo());
                view.getContext().startActivity(intent4);
                return;
            }
            default: {
                // Every classId other than 0 to 3 lands here and needs a SeriesFocusListener target.
                SeriesFocusListener click = (SeriesFocusListener) this.target;
                WSEpiDetails.EpisodeAdapter holder = click.holder;
                Dialog shows = new Dialog(holder.outer);
                // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                // setContentView.
                shows.requestWindowFeature(1);
                shows.setContentView(R.layout.dialog_season);
                if (shows.getWindow() != null) {
                    // A ColorDrawable with color 0 is fully transparent, so only the layout's own
                    // background shows.
                    shows.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                RecyclerView recyclerView = shows.findViewById(R.id.season_list);
                // Orientation 1 is vertical, and false keeps the list in its normal order.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                WSEpiDetails.OptionAdapter adapter = new WSEpiDetails.OptionAdapter();
                // The adapter shows the outer screen's season list and marks its current
                // selection; item clicks go to an ActionSink with code 9 that also holds the
                // dialog.
                adapter.items = holder.outer.selectedSeasons;
                adapter.selected = holder.outer.pendingMessage;
                adapter.listener = new ActionSink(9, click, shows);
                recyclerView.setAdapter(adapter);
                shows.show();
                if (shows.getWindow() != null) {
                    // Both sizes of -2 are WRAP_CONTENT, so the dialog fits its list; they are set
                    // after show() is called.
                    shows.getWindow().setLayout(-2, -2);
                }
                return;
            }
        }
    }
}
