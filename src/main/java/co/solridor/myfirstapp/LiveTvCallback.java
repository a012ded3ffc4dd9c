/*
 * Turns an EPG JSON response into EpgItem programs for one live channel. It reads the inner items
 * array of the first outer entry and converts start and end times to epoch-millisecond strings.
 * Each thumbnail URL is built from a decrypted prefix plus item fields. Only programs that have
 * not yet ended go into the activity's channelList2. The category adapter is refreshed at the end
 * whether or not parsing succeeded.
 */
package co.solridor.myfirstapp;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpgItem;
import unnamed.FirebaseHelper;

public final class LiveTvCallback
        implements
        ApiClient.ResultCallback
{
    public final LiveTvDetails activity;
    public final String liveTvId;

    public LiveTvCallback(LiveTvDetails activity, String liveTvId)
    {
        this.activity = activity;
        this.liveTvId = liveTvId;
    }

    /**
     * Errors are ignored, so the channel list and adapter stay as they were.
     */
    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            JSONArray items = response.getJSONArray("items");
            // Only the first outer entry is used; an empty outer array throws a JSONException,
            // which the catch below handles.
            items = items.getJSONObject(0).getJSONArray("items");

            for(int i = 0; i < items.length(); ++i) {
                // Set on every iteration to the full count, so it includes programs that are later
                // filtered out because they have ended.
                this.activity.horizontalItemCount = items.length();
                JSONObject item = items.getJSONObject(i);
                EpgItem program = new EpgItem();
                program.setId(this.liveTvId);
                // The quoted 'Z' is a literal, so the zone is set to UTC explicitly.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The start time is stored as epoch milliseconds in string form, parsed as UTC.
                program.setS_Time(String.valueOf(format.parse(item.optString("start_time")).getTime()));
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                program.setE_Time(String.valueOf(format.parse(item.optString("end_time")).getTime()));
                program.setTitle(item.optString("title"));
                StringBuilder builder = new StringBuilder();
                String key = "MjQyYmU0NjcxY2MzYTI1OdJ6vp3GXhWJOFbN2VCiPMQZ1ny9BD/ctBN8YtjvqpUy8CYdxMfaLinXvX71InbjAyXRhV4tmLYw+BJw7ufVOMDmDSGJnF2pbHuljsthvZQM/GkSs9EPq7S2NZ2EMSp4ivFYaGkRM4DJSI3UKJ4o5JZ68esK+wWtJHRQATjdxMf0hyS5dl82Hbrj6dtzrW3IGw==";
                // The thumbnail is the decrypted prefix followed by the item id, "/list/" and the
                // list_image value, all joined in order.
                String vectorId = builder.append(FirebaseHelper.decrypt(key)).append(item.optString("id")).append("/list/").append(item.optString("list_image")).toString();
                program.setThumbnail(vectorId);
                program.setDescription(item.optString("description"));
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // A program is kept only if its end time is now or later; one that ended a minute
                // ago is dropped.
                if (System.currentTimeMillis() <= format.parse(item.optString("end_time")).getTime()) {
                    this.activity.channelList2.add(program);
                }
            }
        } catch (Exception e) {
            // A parse failure ends the loop early, but programs added before it stay in
            // channelList2.
            e.printStackTrace();
        }

        this.activity.categoryAdapter.notifyDataSetChanged();
    }

}
