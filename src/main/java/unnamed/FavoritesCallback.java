/*
 * When the task succeeds, shows a toast that names the added item in bold.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;

import androidx.core.text.HtmlCompat;
import android.text.Spanned;
import android.text.TextUtils;

public final class FavoritesCallback implements OnSuccessListener {
    public final String name;
    public final Context context;

    public FavoritesCallback(Context context, String str) {
        this.name = str;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        // The name is HTML-escaped before it is wrapped in bold tags, so characters like < appear
        // literally, and a null name shows as null.
        Spanned spanned = HtmlCompat.fromHtml("Added <b>" + TextUtils.htmlEncode(String.valueOf(this.name)) + "</b> to Favorites", 0);
        ToastHelper.showWarning(this.context, spanned).show();
    }
}
