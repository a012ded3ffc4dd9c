/*
 * Fills a live-TV details screen from a programme guide response. On error, three text fields show
 * a fallback. On success, it walks the first channel's programmes and shows the one on air now:
 * time range, title, description, image and elapsed progress. Then it shows the next programme's
 * title and times. The activity's lastPlaybackPosition and isBuffering fields carry state between
 * these two steps across loop iterations. Afterwards, any field still empty gets the fallback
 * text.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.LiveTvDetails;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.Format;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EpgLoadCallback implements ApiClient.ResultCallback {

    public final LiveTvDetails activity;

    public EpgLoadCallback(LiveTvDetails liveTvDetails) {
        this.activity = liveTvDetails;
    }

    @Override
    public final void onError(String str) {
        LiveTvDetails liveTvDetails = this.activity;
        liveTvDetails.currentProgramText2.setText("EPG Not Available");
        liveTvDetails.channelCountText.setText("EPG Not Available");
        liveTvDetails.categoryText.setText("EPG Not Available");
    }

    @Override
    public final void onSuccess(JSONObject response) {

            try {
                // Only the first channel is read; a missing key or an empty array throws and lands
                // in the catch below.
                JSONArray channels = response.getJSONObject("Schedule").getJSONArray("channel");
                JSONArray jsonProgramArray = channels.getJSONObject(0).getJSONArray("programme");
                for (int i = 0; i < jsonProgramArray.length(); i++) {
                    JSONObject programme = jsonProgramArray.getJSONObject(i);
                    String title = programme.optString("title");
                    String desc = programme.optString("desc");
                    String imgurl = programme.optString("programmeurl");
                    String start = programme.optString("start");
                    String stop = programme.optString("stop");
                    // Times are parsed without a zone, so the device's default zone applies. A
                    // missing start or stop gives an empty string from optString, which fails to
                    // parse and ends the loop for all later programmes.
                    long startMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(start).getTime();
                    long stopMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(stop).getTime();
                    Format timeFormat = new SimpleDateFormat("h:mm a");
                    String formatted = timeFormat.format(startMillis) + " - " + timeFormat.format(stopMillis);
                    long startTime = System.currentTimeMillis();
                    // programme currently on air
                    if (startTime > startMillis && startTime < stopMillis) {
                        // Elapsed share in percent: a 10:00 to 11:00 programme at 10:15 is 15 of
                        // 60 minutes in, so progress is 25.
                        activity.progressBar.setProgress((int) ((((double) (startTime - startMillis)) / (stopMillis - startMillis)) * 100));
                        com.bumptech.glide.Glide.with(activity.backgroundImage2.getContext()).load(imgurl).placeholder(R.drawable.slider_placeholder).override(200, 200).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade()).into(activity.backgroundImage2);

                        activity.currentProgramText.setText(formatted);
                        activity.currentProgramText2.setText(title);
                        activity.categoryText.setText("   " + desc);
                        // Stores the current end plus 10 ms and raises isBuffering, so the check
                        // below skips this same programme, whose stop is not later than that mark,
                        // and fires on the first programme ending later.
                        activity.lastPlaybackPosition = stopMillis + 10;
                        activity.isBuffering = true;
                    }
                    // first programme after the current one
                    if (stopMillis > activity.lastPlaybackPosition && activity.isBuffering) {
                        activity.channelCountText.setText(title);
                        activity.dayLabelText.setText(formatted);
                        // Clearing the flag means only the first following programme is shown.
                        activity.isBuffering = false;
                    }
                }
            }
            catch (Exception e) {
                // Failures are printed, and fields still empty show the fallback text.
                e.printStackTrace();
            }
            // Also reached after a failure: any field still empty shows the fallback text.
            if (activity.currentProgramText2.getText().equals("")) {
                activity.currentProgramText2.setText("EPG Not Available");
            }
            if (activity.channelCountText.getText().equals("")) {
                activity.channelCountText.setText("EPG Not Available");
            }
            if (activity.categoryText.getText().equals("")) {
                activity.categoryText.setText("EPG Not Available");
            }

    }
}
