// Stand-in for Firebase messaging's intent handler as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.content.Intent;

public abstract class oo {
    public static int z;

    public abstract void a(Intent intent);
}
