/*
 * Turns a programme-guide response for one channel into EpgItem rows in
 * LiveTvDetails.channelList2, then refreshes the activity's category adapter. Programmes are read
 * from the first element of results, and each is tagged with the channel id given at construction.
 * Start and end times are converted to epoch-millisecond strings. Any parse failure stops the loop
 * but keeps the rows added so far, and errors from the request are ignored.
 */
package co.solridor.myfirstapp;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpgItem;

public final class LiveTvProgramsCallback implements ApiClient.ResultCallback {
    public final LiveTvDetails activity;
    public final String channelId;

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            JSONArray programs = result.getJSONArray("results")
                    .getJSONObject(0)
                    .getJSONArray("programs");
            for (int i = 0; i < programs.length(); i++) {
                // Set to the full programme count on every pass, so it also counts programmes that
                // are dropped below for having ended.
                activity.horizontalItemCount = programs.length();
                JSONObject item = programs.getJSONObject(i);
                JSONObject generalInfo = item.getJSONObject("generalInfo");
                JSONObject imagesObj = item.getJSONObject("images");
                String imageUrl = "";
                // The thumbnail is the link of the first image with type coverposter and profile
                // mdpi; if there is none it stays empty.
                JSONArray imageValues = imagesObj.getJSONArray("values");
                for (int j = 0; j < imageValues.length(); j++) {
                    JSONObject img = imageValues.getJSONObject(j);
                    String imgType = img.optString("type");
                    String imgProfile = img.optString("profile");
                    if (imgType.equals("coverposter") && imgProfile.equals("mdpi")) {
                        imageUrl = img.optString("link");
                        break;
                    }
                }
                EpgItem epg = new EpgItem();
                epg.setId(channelId);
                // The trailing 'Z' is a literal here, so the formatter is set to UTC explicitly.
                // They are stored as epoch milliseconds.
                SimpleDateFormat isoFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                isoFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                epg.setS_Time(String.valueOf(isoFmt.parse(item.optString("startDate")).getTime()));
                epg.setE_Time(String.valueOf(isoFmt.parse(item.optString("endDate")).getTime()));
                epg.setTitle(generalInfo.optString("title"));
                epg.setThumbnail(imageUrl);
                epg.setDescription(generalInfo.optString("description"));
                // The end time is parsed again to compare with the clock. The comparison is
                // inclusive, so a programme ending at this very millisecond is kept.
                long end = isoFmt.parse(item.optString("endDate")).getTime();
                // Only programmes that have not ended yet are listed
                if (System.currentTimeMillis() <= end) {
                    activity.channelList2.add(epg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so rows added before an exception are still shown.
        activity.categoryAdapter.notifyDataSetChanged();
    }

    public LiveTvProgramsCallback(LiveTvDetails activity, String channelId) {
        this.activity = activity;
        this.channelId = channelId;
    }
}
