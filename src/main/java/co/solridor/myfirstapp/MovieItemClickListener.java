package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Map;

import unnamed.IntentConfig;

// Opens the screen that belongs to a clicked movie category row.
public final class MovieItemClickListener implements View.OnClickListener {
    public final MainActivity.MovieRowAdapter adapter;
    public final int position;

    public MovieItemClickListener(MainActivity.MovieRowAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            String category = adapter.movies.get(position).getName();
            if (category == null) {
                category = "";
            }
            if (adapter.movies.get(position).getIntent_config() != null) {
                IntentConfig intentConfig = adapter.movies.get(position).getIntent_config();

                // Determine target activity class
                Class<?> clazz = null;
                try {
                    clazz = Class.forName("co.solridor.myfirstapp." + intentConfig.getTarget_activity());
                } catch (ClassNotFoundException e) {
                    try {
                        clazz = Class.forName("co.solridor.myfirstapp.player." + intentConfig.getTarget_activity());
                    } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }

                // Create the intent
                Intent targetIntent = null;
                if (clazz != null) {
                    targetIntent = new Intent(v.getContext(), clazz);
                }

                // Add extras to the intent
                if (targetIntent != null) {
                    if (intentConfig.getExtras() != null) {
                        Map<String, String> extras = intentConfig.getExtras();
                        for (Map.Entry<String, String> entry : extras.entrySet()) {
                            targetIntent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    v.getContext().startActivity(targetIntent);
                }

            }
            else {
                Intent intent;
                Context context;
                switch (category) {
                    case "1derLand":
                        intent = new Intent(v.getContext(), WLMoviesDetails.class);
                        intent.putExtra("isItFav", false);
                        intent.putExtra("movieCategory", adapter.movies.get(position));
                        context = v.getContext();
                        break;

                    case "Popcorn":
                        intent = new Intent(v.getContext(), PCMActivity.class);
                        intent.putExtra("movieCategory", adapter.movies.get(position));
                        context = v.getContext();
                        break;

                    default:
                        if (category.contains("-Tor")) {
                            intent = new Intent(v.getContext(), TorMovieDetails.class);
                            intent.putExtra("movieCategory", adapter.movies.get(position));
                            context = v.getContext();
                        } else {
                            intent = new Intent(v.getContext(), MovieDetails.class);
                            intent.putExtra("movieCategory", adapter.movies.get(position));
                            context = v.getContext();
                        }
                        break;
                }
                context.startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
