// Stand-in for the AbstractCollection that kotlin-stdlib's match groups extend (size as getSize) as RegexMatchResult extends it; not the library, never run in this app.
package unnamed;

import java.util.AbstractCollection;

public abstract class MatchGroupCollection extends AbstractCollection<MatchGroup> implements MatchGroups {
    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }
}
