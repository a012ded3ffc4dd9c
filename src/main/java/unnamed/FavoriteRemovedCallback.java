/*
 * Success listener that shows a success toast saying the stored title was removed from Favorites,
 * with the title in bold; the result object is ignored.
 */
package unnamed;

import androidx.core.text.HtmlCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;

public final class FavoriteRemovedCallback implements OnSuccessListener {
    public final String title;
    public final Context context;

    public FavoriteRemovedCallback(Context context, String title) {
        this.title = title;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        // The title is HTML-escaped so angle brackets or ampersands in it show literally, and a
        // null title becomes the text null.
        Spanned formatted = HtmlCompat.fromHtml(
                "Removed <b>" + TextUtils.htmlEncode(String.valueOf(title)) + "</b> from Favorites",
                0
        );
        ToastHelper.showSuccess(context, formatted).show();
    }
}
