// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it (its backend API); not the library, never run in this app.
package unnamed;

public class AuthBackend {
    public void refreshToken(RefreshTokenRequest request, TypedHolder callback) {
    }

    public void getAccountInfo(AccountInfoRequest request, AccountInfoCallback callback) {
    }
}
