// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it (its error codes as Status); not the library, never run in this app.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusMapper {
    private StatusMapper() {
    }

    public static Status toStatus(String code) {
        return new Status(17499, code);
    }
}
