// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class ApiOptions {
    /** The scopes that an API's options add to a client's own. */
    public final Set<Scope> scopes = new HashSet<>();
}
