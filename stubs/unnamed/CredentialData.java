// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it (a credential); not the library, never run in this app.
package unnamed;

public class CredentialData {
}
