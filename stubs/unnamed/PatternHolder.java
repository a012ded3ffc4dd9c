// Stand-in for Guava's JdkPattern as the R8-merged TypedHolder touches it; not the library, never run in this app.
package unnamed;

import java.util.regex.Pattern;

public class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
