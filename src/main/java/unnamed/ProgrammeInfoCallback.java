package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The live-TV info panel of the channel in focus: each provider's answer is read by its subclass,
 * which offers every programme. The panel shows the channel's name; the programme on air now adds its
 * title and description, its elapsed and total minutes, its picture in the large image and the channel
 * logo in the icon. Without a programme on air, or on an error, the channel's logo fills both images.
 */
public abstract class ProgrammeInfoCallback implements ApiClient.ResultCallback {
    public final LiveTvDetails details;
    public final String channelName;
    public final String logoUrl;
    private boolean shown;

    public ProgrammeInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        this.details = details;
        this.channelName = channelName;
        this.logoUrl = logoUrl;
    }

    /** Reads the provider's answer and offers each programme to offer(). */
    protected abstract void collect(JSONObject response) throws Exception;

    /** A programme from start to end (epoch milliseconds); the first one on air is shown. */
    protected final void offer(long start, long end, String title, String description, String poster) {
        long now = System.currentTimeMillis();
        if (shown || now < start || now >= end) {
            return;
        }
        shown = true;
        details.titleView.setText(channelName);
        details.infoDescription.setText(title + "\n" + description);
        details.elapsedText.setText((now - start) / 60000 + " min");
        details.durationText.setText((end - start) / 60000 + " min");
        Glide.with(details.logoImage.getContext()).load(poster.isEmpty() ? logoUrl : poster).into(details.logoImage);
        Glide.with(details.filterIcon.getContext()).load(logoUrl).into(details.filterIcon);
    }

    /** The epoch milliseconds of an ISO time whose trailing Z is read as UTC. */
    protected static long isoTime(String pattern, String value) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(value).getTime();
    }

    /**
     * The guide shape of the TataPlay and WOI answers: "programmes" with "start" and "end" in epoch
     * milliseconds, "title", "description" and "image".
     */
    protected final void collectProgrammes(JSONObject response) throws Exception {
        JSONArray programmes = response.getJSONArray("programmes");
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject item = programmes.getJSONObject(i);
            offer(item.getLong("start"), item.getLong("end"), item.optString("title"), item.optString("description"),
                    item.optString("image"));
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            collect(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!shown) {
            onError("No programme on air");
        }
    }

    @Override
    public final void onError(String error) {
        details.titleView.setText(channelName);
        LiveTvDetails.loadLogos(details, details.logoImage, details.filterIcon, logoUrl);
    }
}
