// Stand-in for OneSignal's REST client under the name R8 gave it (K0), as the unused OutcomeMeasureSender calls it; not the library, never run in this app.
package com.onesignal;

import org.json.JSONObject;

public final class K0 {
    private K0() {
    }

    /** A POST of the JSON to the path; this stand-in sends nothing. */
    public static void b(String path, JSONObject body, O0 handler) {
    }
}
