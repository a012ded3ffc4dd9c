/*
 * Failure listener for a Play services Task: it builds a message from the fixed "Failed to remove
 * from Favorites due to" prefix plus the exception through StringFormatter.appendMessage, then
 * shows it as a toast in the stored context.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import android.content.Context;

/**
 * Shows a toast when removing an item from Favorites fails.
 */
public final class FavoriteErrorHandler implements OnFailureListener {
    public final Context context;

    public FavoriteErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Exception error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Failed to remove from Favorites due to");
        String message = StringFormatter.appendMessage(error, sb);
        ToastHelper.showInfo(this.context, message).show();
    }
}
