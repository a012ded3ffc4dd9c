// Stand-in for firebase-inappmessaging's the stored list of campaign impressions as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImpressionList {
    public final List<String> campaignIds = new ArrayList<>();

    public static ImpressionList getDefault() {
        return new ImpressionList();
    }
}
