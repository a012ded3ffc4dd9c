// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it (a failure with its credential); not the library, never run in this app.
package unnamed;

import com.google.android.gms.common.api.Status;

public class FailureResult {
    public final Status status;
    public final CredentialData credential;
    public final String email;
    public final String tenantId;

    public FailureResult(Status status, CredentialData credential, String email, String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }
}
