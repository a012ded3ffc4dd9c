// Stand-in for a token refresh failure as the R8-merged TypedHolder tells it apart; not the library, never run in this app.
package unnamed;

public class AuthException extends Exception {
}
