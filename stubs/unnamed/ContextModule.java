// Stand-in for a library's dependency-injection module that provides a Context; not the library.
package unnamed;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
