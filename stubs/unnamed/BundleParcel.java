// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public class BundleParcel {
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }
}
