// Stand-in for kotlin-stdlib's MatchResult as RegexMatchResult implements it; not the library, never run in this app.
package unnamed;

public interface MatchResult {
    MatchGroups getGroups();

    String getValue();

    MatchResult next();
}
