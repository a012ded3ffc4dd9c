/*
 * Routes a click on a main-row category to a detail screen. A category with an intent config is
 * resolved by reflection to the class named as its target activity, looked up first in the app
 * package and then in its player subpackage; the config's string extras are copied onto the
 * intent. Without a config, the category name chooses the screen, and the item itself is passed as
 * "movieCategory".
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import unnamed.IntentConfig;

public final class MovieClickListener9 implements View.OnClickListener {
    public final MainActivity.SeriesRowAdapter adapter;
    public final int position;

    public MovieClickListener9(MainActivity.SeriesRowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            String categoryName = adapter.seriesItems.get(position).getName();
            // A null name becomes empty so the equals and contains checks below cannot throw. An
            // empty name falls through to MovieDetails.
            if (categoryName == null) categoryName = "";

            // A configured category names its target activity and the extras to pass
            if (adapter.seriesItems.get(position).getIntent_config() != null) {
                IntentConfig config = adapter.seriesItems.get(position).getIntent_config();
                Class<?> cls = null;
                try {
                    // For example, target "MovieDetails" resolves to
                    // co.solridor.myfirstapp.MovieDetails. Only when that lookup throws
                    // ClassNotFoundException is the player package tried.
                    cls = Class.forName("co.solridor.myfirstapp." + config.getTarget_activity());
                } catch (ClassNotFoundException e1) {
                    // Try player package
                    try {
                        cls = Class.forName("co.solridor.myfirstapp.player." + config.getTarget_activity());
                    } catch (ClassNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
                // If neither package has the class, cls stays null. The click then only logs the
                // stack trace and starts no activity.
                if (cls != null) {
                    Intent intent = new Intent(v.getContext(), cls);
                    Map<String, String> extras = config.getExtras();
                    // A null extras map is allowed; the activity is then started with no extras.
                    if (extras != null) {
                        for (Map.Entry<String, String> entry : extras.entrySet()) {
                            intent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    v.getContext().startActivity(intent);
                }
            } else {
                // Popcorn category opens PCMActivity
                if (categoryName.equals("Popcorn")) {
                    Intent intent = new Intent(v.getContext(), PCMActivity.class);
                    intent.putExtra("movieCategory", adapter.seriesItems.get(position));
                    v.getContext().startActivity(intent);
                } else {
                    Intent intent;
                    // This is a substring test, so a name such as "Action-Tor" matches too. It
                    // runs before the exact "1derLand" check, so a name containing "-Tor" never
                    // reaches that branch.
                    if (categoryName.contains("-Tor")) {
                        intent = new Intent(v.getContext(), TorMovieDetails.class);
                        intent.putExtra("movieCategory", adapter.seriesItems.get(position));
                        v.getContext().startActivity(intent);
                    } else {
                        if (categoryName.equals("1derLand")) {
                            intent = new Intent(v.getContext(), WLMoviesDetails.class);
                            // Only the WLMoviesDetails route also sends isItFav as false.
                            intent.putExtra("isItFav", false);
                            intent.putExtra("movieCategory", adapter.seriesItems.get(position));
                        } else {
                            intent = new Intent(v.getContext(), MovieDetails.class);
                            intent.putExtra("movieCategory", adapter.seriesItems.get(position));
                        }
                        v.getContext().startActivity(intent);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
