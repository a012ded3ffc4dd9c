// Stand-in for Firebase Authentication's credential response message as R8-merged code touches it; not the library.
// Only the R8-merged TypedDelegate reads its fields.
package unnamed;

public final class CredentialRequest implements EventMessage {
    public boolean needsConfirmation;
    public String errorMessage;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public String rawUserInfo;
    public String providerId;
    public Boolean isNewUser;
    public String email;
    public String tenantId;

    public CredentialData getCredential() {
        return null;
    }
}
