// Stand-in for Firebase Authentication's credential response message as R8-merged code touches it; not the library.
// No code in the build reads its fields.
package unnamed;

public final class CredentialRequest implements EventMessage {
}
