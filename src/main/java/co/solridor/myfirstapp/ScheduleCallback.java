/*
 * Turns a schedule response into programme entries for one channel. Each result's start and end
 * dates are parsed as UTC and stored as epoch-millisecond strings, and entries whose end has not
 * passed are added to details.channelList2. Errors are ignored, and categoryAdapter is notified
 * after the loop whether or not parsing stopped early.
 */
package co.solridor.myfirstapp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpgItem;

/**
 * Builds EpgItem entries for channelId from the "results" array and appends them to
 * channelList2.
 */
public final class ScheduleCallback implements ApiClient.ResultCallback {
    public ScheduleCallback(LiveTvDetails details, String channelId) {
        this.details = details;
        this.channelId = channelId;
    }

    public final LiveTvDetails details;
    public final String channelId;

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onSuccess(JSONObject result) {
        LiveTvDetails tvDetails;
        try {
            tvDetails = this.details;
            JSONArray re = result.getJSONArray("results");

            for(int i = 0; i < re.length(); ++i) {
                // horizontalItemCount is the total result count, including programmes later left
                // out as ended.
                this.details.horizontalItemCount = re.length();
                JSONObject jsonObject = re.getJSONObject(i);
                JSONObject generalInfo = jsonObject.getJSONObject("generalInfo");
                JSONArray images = jsonObject.getJSONObject("images").getJSONArray("values");
                // Only the first image is used. An empty values array throws and ends the loop
                // through the catch, keeping the entries already added.
                JSONObject imageObject = images.getJSONObject(0);
                EpgItem channel = new EpgItem();
                channel.setId(channelId);
                // 'Z' is quoted as a literal here, so the format's time zone is set to UTC
                // explicitly.
                SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // optString yields "" for a missing date, which parse rejects, ending the loop the
                // same way.
                Date date = startFormat.parse(jsonObject.optString("startDate"));
                String co = String.valueOf(date.getTime());
                channel.setS_Time(co);
                SimpleDateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                endFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date2 = endFormat.parse(jsonObject.optString("endDate"));
                channel.setE_Time(String.valueOf(date2.getTime()));
                channel.setTitle(jsonObject.optString("title"));
                String thumbnailUrl = imageObject.optString("link");
                channel.setThumbnail(thumbnailUrl);
                String description = generalInfo.optString("description");
                channel.setDescription(description);

                long etime = endFormat.parse(jsonObject.optString("endDate")).getTime();
                long ctime = System.currentTimeMillis();

                // Only programmes that have not ended yet are listed.
                if (ctime <= etime) {
                    tvDetails.channelList2.add(channel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call sits outside the try, so the adapter is refreshed with whatever was appended
        // before any failure.
        this.details.categoryAdapter.notifyDataSetChanged();
    }
}
