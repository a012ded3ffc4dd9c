// Stand-in for gRPC's Status as the R8-merged Firestore credentials code touches it; not the library.
package unnamed;

public final class Status2 {
    /** UNAUTHENTICATED. */
    public static final Status2 j = new Status2(16, null);
    public final int code;
    public final Throwable cause;

    public Status2(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    /** This status with the given cause. */
    public Status2 g(Throwable cause) {
        return new Status2(code, cause);
    }

    /** OK is code 0. */
    public boolean isOk() {
        return code == 0;
    }
}
