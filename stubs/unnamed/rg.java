// Stand-in for media3's CustomSpanBundler under the name R8 gave it (rg), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;
import android.text.Spanned;

public final class rg {
    private rg() {
    }

    /** A span's start, end, flags, type and own data. */
    public static Bundle a(Spanned spanned, Object span, int type, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt("0", spanned.getSpanStart(span));
        bundle.putInt("1", spanned.getSpanEnd(span));
        bundle.putInt("2", spanned.getSpanFlags(span));
        bundle.putInt("3", type);
        if (data != null) {
            bundle.putBundle("4", data);
        }
        return bundle;
    }
}
