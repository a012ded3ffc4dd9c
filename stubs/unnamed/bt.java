// Stand-in for an R8-renamed library class whose static j(Activity) some screens call as they start;
// the library can't be told from the name, so this does nothing. Not the library.
package unnamed;

import android.app.Activity;

public final class bt {
    public static void j(Activity activity) {
    }
}
