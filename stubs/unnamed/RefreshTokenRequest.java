// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it; not the library, never run in this app.
package unnamed;

public class RefreshTokenRequest {
    public final String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
