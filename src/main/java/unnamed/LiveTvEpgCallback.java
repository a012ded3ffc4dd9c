/*
 * Fills the EPG views of a live-TV details screen from an API response. onSuccess walks the
 * programs array of the first results entry. The program airing now fills the current time, title,
 * description, progress bar and poster, and a later-ending program becomes the next show. The two
 * matches are linked through the screen's currentProgramEnd and awaitingNextProgram fields, so a
 * next program only counts if it comes after the current one in the array. Failures before the
 * loop, and any title or description still empty after it, fall back to the not-available text.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.LiveTvDetails;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveTvEpgCallback implements ApiClient.ResultCallback {
    /**
     * Screen whose views and EPG state fields this callback writes directly.
     */
    public final LiveTvDetails liveTvDetails;

    public LiveTvEpgCallback(LiveTvDetails liveTvDetails) {
        this.liveTvDetails = liveTvDetails;
    }

    @Override
    public final void onError(String str) {
        LiveTvDetails liveTvDetails = this.liveTvDetails;
        // The error text is ignored, and the time fields, progress and poster are left as they
        // were.
        liveTvDetails.epgCurrentTitle.setText("EPG Not Available");
        liveTvDetails.epgNextTitle.setText("EPG Not Available");
        liveTvDetails.epgCurrentDescription.setText("EPG Not Available");
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONArray programs;
        // A missing results entry, an empty results array or no programs array sets the three
        // text fields to the not-available text and returns.
        try {
            programs = response.getJSONArray("results").getJSONObject(0).getJSONArray("programs");
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
            return;
        }
        LiveTvDetails liveTvDetails = this.liveTvDetails;
        try {
            // Each program has its own try, so an entry with a missing generalInfo or images
            // object or an unparsable date is skipped while the loop goes on.
            for (int i = 0; i < programs.length(); i++) {
                try {
                // Stays empty when no image matches the wanted type and profile.
                String posterUrl = "";
                JSONObject program = programs.getJSONObject(i);
                // The Z is quoted literally, so the parser is set to read times as UTC. A
                // bad date throws, skipping only this program.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // optString gives an empty string for a missing key, which fails to parse and
                // skips the program.
                long start = isoFormat.parse(program.optString("startDate")).getTime();
                long end = isoFormat.parse(program.optString("endDate")).getTime();
                JSONObject generalInfo = program.getJSONObject("generalInfo");
                String title = generalInfo.optString("title");
                String description = generalInfo.optString("description");
                JSONArray images = program.getJSONObject("images").getJSONArray("values");
                for (int j = 0; j < images.length(); j++) {
                    JSONObject image = images.getJSONObject(j);
                    String type = image.optString("type");
                    String profile = image.optString("profile");
                    // The first image matching both type and profile wins, and the search stops
                    // there.
                    if (type.equals("coverposter") && profile.equals("mdpi")) {
                        posterUrl = image.optString("link");
                        break;
                    }
                }
                // Times are shown in the device's default time zone and locale as a 12-hour range,
                // for example "6:00 PM - 6:30 PM".
                Format format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                String timeRange = format.format(Long.valueOf(start)) + " - " + format.format(Long.valueOf(end));
                long now = System.currentTimeMillis();
                // Program that is on air right now
                if (now > start && now < end) {
                    double startTime = start;
                    // The percentage uses double arithmetic to avoid integer division. For
                    // example, start 0, end 3,600,000 and now 900,000 give 0.25 * 100 = 25. The
                    // poster then loads at 200x200 with a placeholder and crossfade.
                    liveTvDetails.epgProgress.setProgress((int) ((now - startTime) / (end - startTime) * 100.0));
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(liveTvDetails.epgPoster.getContext())
                            .load(posterUrl).placeholder(R.drawable.episode_placeholder)).override(200, 200))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade())
                            .into(liveTvDetails.epgPoster);
                    liveTvDetails.epgCurrentTime.setText(timeRange);
                    liveTvDetails.epgCurrentTitle.setText(title);
                    // Description is indented by three spaces.
                    liveTvDetails.epgCurrentDescription.setText("   " + description);
                    // Adding 10 ms means the current program itself, whose end is not greater than
                    // end + 10, can never also be picked as the next program.
                    liveTvDetails.currentProgramEnd = 10L + end;
                    // Arms the next-program check below, which can then match a later entry in
                    // this same loop.
                    liveTvDetails.awaitingNextProgram = true;
                }
                // First program that ends after the current one
                if (end > liveTvDetails.currentProgramEnd && liveTvDetails.awaitingNextProgram) {
                    liveTvDetails.epgNextTitle.setText(title);
                    liveTvDetails.epgNextTime.setText(timeRange);
                    // Disarming keeps only the first qualifying program as the next show.
                    liveTvDetails.awaitingNextProgram = false;
                }
                } catch (Exception e) {
                    // Only this program is abandoned, and earlier writes to the views stay in
                    // place.
                    e.printStackTrace();
                }
            }
            // Reached after every program has been tried.
            if (liveTvDetails.epgCurrentTitle.getText().equals("")) {
                // A field the loop never wrote gets the fallback text. The time fields and
                // progress are not reset here.
                liveTvDetails.epgCurrentTitle.setText("EPG Not Available");
            }
            if (liveTvDetails.epgNextTitle.getText().equals("")) {
                liveTvDetails.epgNextTitle.setText("EPG Not Available");
            }
            if (liveTvDetails.epgCurrentDescription.getText().equals("")) {
                liveTvDetails.epgCurrentDescription.setText("EPG Not Available");
            }
        } catch (Exception e) {
            // Guards only the loop and the final empty checks, so errors here are printed and not
            // passed to onError.
            e.printStackTrace();
        }
    }
}
