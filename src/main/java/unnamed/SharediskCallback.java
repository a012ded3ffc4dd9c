package unnamed;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sharedisk answer of a movie: its JSON video_url (spaces escaped) is played when it is a web address.
 */
public final class SharediskCallback extends SourcePlaybackCallback {

    public SharediskCallback(Context context, View view, Movie movie) {
        super(context, view, movie);
    }

    @Override
    public final void onSuccess(String value) {
        try {
            String videoUrl = new JSONObject(value).getString("video_url").replace(" ", "%20");
            if (videoUrl.startsWith("http")) {
                play(videoUrl);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError(value);
    }
}
