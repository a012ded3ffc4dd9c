// Stand-in for kotlin-stdlib's MatchGroupCollection (the groups of a match) as RegexMatchResult holds it; not the library, never run in this app.
package unnamed;

import java.util.Collection;

public interface MatchGroups extends Collection<MatchGroup> {
}
