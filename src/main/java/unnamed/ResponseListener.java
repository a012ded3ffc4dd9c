package unnamed;

import com.android.volley.Response;

/** Hands the text of a successful answer to the link callback's onSuccess. */
public final class ResponseListener implements Response.Listener<String> {
    public final DatabaseStore.LinkCallback callback;

    public ResponseListener(DatabaseStore.LinkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        this.callback.onSuccess(response);
    }
}
