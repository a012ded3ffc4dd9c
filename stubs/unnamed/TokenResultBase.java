// Stand-in for firebase-installations' InstallationTokenResult as the unused InstallationTokenResult (its AutoValue class) extends it; not the library, never run in this app.
package unnamed;

public abstract class TokenResultBase {
    public abstract String getToken();

    public abstract long getCreationTimestamp();

    public abstract long getExpirationTimestamp();
}
