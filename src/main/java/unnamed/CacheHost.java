package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows a toast when adding an item to Favorites fails.
 */
public final class CacheHost implements OnFailureListener {
    public final Context context;

    public CacheHost(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Exception error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Failed to add to Favorites due to");
        ToastHelper.showInfo(this.context, StringFormatter.appendMessage(error, sb)).show();
    }
}
