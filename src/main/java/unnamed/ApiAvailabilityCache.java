/*
 * Memoizes availability status codes per version number, consulting the checker only for versions
 * with no cached entry and no newer version already cached as 0.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

public final class ApiAvailabilityCache {
    public final SparseIntArray statusCache = new SparseIntArray();
    public final AvailabilityChecker2 checker;


    public ApiAvailabilityCache(AvailabilityChecker2 availabilityChecker2) {
        Preconditions2.checkNotNull(availabilityChecker2);
        checker = availabilityChecker2;
    }



    /**
     * Returns 0 without caching when l() is false; otherwise it checks the cache, then newer
     * cached versions, then the checker, and stores whatever it settles on.
     */
    public final int resolveStatusCode(Context context, com.google.android.gms.common.api.a.e apiAvailability) {
        Preconditions2.checkNotNull(context);
        Preconditions2.checkNotNull(apiAvailability);
        int resolvedStatusCode;
        int apiAvailabilitySideVersion;
        if (!(apiAvailability.l())) {
            resolvedStatusCode = 0;
            return resolvedStatusCode;

        }
        apiAvailabilitySideVersion = apiAvailability.m();


        resolvedStatusCode = statusCache.get(apiAvailabilitySideVersion, -1);
        // -1 marks a miss, so a -1 returned by the checker is stored yet re-checked on every call.
        if (resolvedStatusCode != -1) {
            return resolvedStatusCode;
        }

        // A newer version already cached as available makes this one available too.
        int newerVersionStatus = -1;
        for (int i = 0; i < statusCache.size(); i++)
        {

            int cachedVersion = statusCache.keyAt(i);
            // Example: with version 10 cached as 0, a query for version 8 returns 0 and caches it
            // without calling the checker.
            if (cachedVersion > apiAvailabilitySideVersion) {
                if (statusCache.get(cachedVersion) == 0)
                {

                    newerVersionStatus = 0;
                    break;
                }
            }
        }

        if (newerVersionStatus == -1) {
            resolvedStatusCode = checker.
                    checkAvailability(context, apiAvailabilitySideVersion);

        } else {
            resolvedStatusCode = newerVersionStatus;
        }

        statusCache.put(apiAvailabilitySideVersion, resolvedStatusCode);
        return resolvedStatusCode;
    }
}
