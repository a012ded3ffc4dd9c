// Stand-in for Guava's JdkMatcher as the R8-merged TypedHolder makes it; not the library, never run in this app.
package unnamed;

import java.util.regex.Matcher;

public class MatcherWrapper {
    public final Matcher matcher;

    public MatcherWrapper(Matcher matcher) {
        this.matcher = matcher;
    }
}
