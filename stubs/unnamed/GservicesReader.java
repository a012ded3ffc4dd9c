// Stand-in for the reader of Google services settings (a context to reach their content provider) as R8-merged code
// touches it; not the library.
package unnamed;

import android.content.Context;

public final class GservicesReader {
    public final Context context;

    public GservicesReader(Context context) {
        this.context = context;
    }
}
