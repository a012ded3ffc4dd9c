// Stand-in for play-services-measurement's bundle service interface as the unused BundleTransactionProxy touches it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public interface IBundleService {
    Bundle transactBundle(Bundle bundle);
}
