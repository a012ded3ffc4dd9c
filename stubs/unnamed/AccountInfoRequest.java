// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it; not the library, never run in this app.
package unnamed;

public class AccountInfoRequest {
    public final String accessToken;
    public final int version;

    public AccountInfoRequest(String accessToken, int version) {
        this.accessToken = accessToken;
        this.version = version;
    }
}
