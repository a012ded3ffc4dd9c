// Stand-in for play-services-base's Api under the name R8 gave it (a), as the unused ApiAvailabilityCache and
// ApiClientOptions name it (a.e is Api.Client, a.c Api.ApiOptions); not the library, never run in this app.
package com.google.android.gms.common.api;

public final class a {
    private a() {
    }

    public interface c {
    }

    public interface e {
        /** Whether the client needs Google Play services. */
        boolean l();

        /** The least Google Play services version it needs. */
        int m();
    }
}
