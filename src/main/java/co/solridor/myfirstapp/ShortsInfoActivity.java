/*
 * Shows the details of the series passed in the launching intent under "series": a poster, either
 * a title logo image or the plain title, the plot, genre and cast chips, and a grid of episodes.
 * onCreate binds the views and fills them from the SeriesMetadata. It then builds an episodes
 * request URL from the stored base URL and the series fields, and hands it to VolleyRequester with
 * an EpisodesCallback. The grid adapter holds the activity's own items list, so whatever is added
 * to that list is what the grid shows. The progress bar is made visible just before the request is
 * sent.
 */
package co.solridor.myfirstapp;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import co.solridor.myfirstapp.utils.FlowLayout;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.EpisodeAdapter;
import unnamed.EpisodesCallback;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.SeriesMetadata;
import unnamed.TaggedCallback;
import unnamed.VolleyRequester;

public class ShortsInfoActivity extends BaseActivity {

    public ImageView posterImage, titleLogoView;
    public TextView titleView;
    public VerticalMarqueeTextView plotView;
    public LinearLayout genreLayout;
    public FlowLayout castLayout;
    public VerticalGridView episodesGrid;
    public ProgressBar progressBar;

    public SeriesMetadata series;
    public FirebaseHelper helper;
    public VolleyRequester loader;
    public String baseUrl;
    public EpisodeAdapter adapter;
    /**
     * Handed to the adapter by reference in onCreate, so this must stay the same list object;
     * being final, it cannot be swapped out from under the adapter.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorts_info);

        // If the extra is absent this is null, and the first series access below throws.
        series = (SeriesMetadata) getIntent().getSerializableExtra("series");
        helper = new FirebaseHelper(this);
        baseUrl = Prefs.getInstance(this).getSValue();
        loader = new VolleyRequester(this);

        posterImage = findViewById(R.id.poster_image);
        titleLogoView = findViewById(R.id.title_logo);
        titleView = findViewById(R.id.series_title);
        plotView = findViewById(R.id.series_plot);
        genreLayout = findViewById(R.id.genre_layout);

        castLayout = findViewById(R.id.cast_layout);

        episodesGrid = findViewById(R.id.also_watch_grid);

        progressBar = findViewById(R.id.episodesProgressBar);

        // Logo / Title
        com.bumptech.glide.Glide.with(this)
                .load(series.getLogo_h())
                .placeholder(R.drawable.ic_placeholder_poster)
                .error(R.drawable.ic_error_poster)     // shown if the URL fails
                .into(posterImage);

        // A non-empty title logo replaces the text title. A null or empty one falls back to the
        // text title, which is given the name below in either case.
        if (series.getTitle_logo() != null && !series.getTitle_logo().isEmpty()) {
            titleLogoView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(series.getTitle_logo()).into(titleLogoView);
            titleView.setVisibility(View.GONE);
        } else {
            titleLogoView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

        // Name & Plot
        titleView.setText(series.getName());
        plotView.setText(series.getPlot());

        // Genres
        addChipViews(series.getYg(), genreLayout);

        TextView castLabel = findViewById(R.id.cast_label);

        // Check if series.getCast() is not null AND not just spaces
        if (series.getCast() != null && !series.getCast().trim().isEmpty()) {
            castLabel.setVisibility(View.VISIBLE);
            castLayout.setVisibility(View.VISIBLE);
            addChipViews(series.getCast(), castLayout);
        } else {
            // Hide both if cast is null or empty
            castLabel.setVisibility(View.GONE);
            castLayout.setVisibility(View.GONE);
        }


        // Grid setup
        adapter = new EpisodeAdapter();
        adapter.items = items;
        adapter.clickListener = new TaggedCallback(this, 12);
        episodesGrid.setAdapter(adapter);

        // Load episodes
        progressBar.setVisibility(View.VISIBLE);
        String cat_id = series.getSeries_id();
        // The series id falls back to the season id when it is null, empty or the literal text
        // "null" in any case; for example, "NULL" means the season id is used.
        if (cat_id == null || cat_id.isEmpty() || cat_id.equalsIgnoreCase("null")) {
            cat_id = series.getSeason_id();
        }
        // URL order: base URL, a fixed encrypted segment, the source, the id and action query
        // parameters, then a second encrypted segment. buildSignedUrl then produces the final
        // request string from the builder.
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        DatabaseHelper.appendDecrypted(helper, "IEy2DnFhkCN8tyDmTmZSkEQKdjfD92k7V9kt+Liny/fBSXuJhrRX8PUCIWd+Lx1W", sb);
        sb.append(series.getSource());
        sb.append("&id=");
        sb.append(cat_id);
        sb.append("&action=get_episodes");
        DatabaseHelper.appendDecrypted(helper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sb);
        String url = DatabaseHelper.buildSignedUrl(helper, sb);
        loader.fetchString(url, new EpisodesCallback(this));
    }

    /**
     * Replaces the container's children with one rounded label per comma-separated value. Entries
     * are trimmed and blank ones skipped, so "Drama, ,Comedy " gives two chips, "Drama" and
     * "Comedy". A null or empty string leaves the container empty.
     */
    public final void addChipViews(String csvValues, ViewGroup container) {
        container.removeAllViews();
        if (csvValues == null || csvValues.isEmpty()) return;

        String[] items = csvValues.split(",");
        for (String item : items) {
            item = item.trim();
            if (item.isEmpty()) continue;

            TextView chip = new TextView(this);
            chip.setText(item);
            chip.setTextColor(Color.WHITE);
            chip.setTextSize(15f);
            // Padding and margins here are raw pixel values, not dp, so chip size changes with
            // screen density.
            chip.setPadding(32, 12, 32, 12); // increase padding

            // Background: dark rounded chip with border
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#1A2030")); // dark card color
            bg.setCornerRadius(30f);
            bg.setStroke(2, Color.parseColor("#333333"));
            chip.setBackground(bg);

            // Layout margins
            ViewGroup.MarginLayoutParams params =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            // Margins go only on the right and bottom, so the first chip sits flush with the
            // container's left and top edges.
            params.setMargins(0, 0, 16, 16);
            chip.setLayoutParams(params);

            container.addView(chip);
        }
    }
}
