// Stand-in for Guava's CharMatcher as the unused JsonParser splits a token with it; not the library, never run in this app.
package unnamed;

public class TokenMatcher {
}
