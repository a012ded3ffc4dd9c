// Stand-in for kotlin-stdlib's MatchGroup (a group's value and range) as RegexMatchResult makes it; not the library, never run in this app.
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }
}
