/*
 * Immutable holder for an ApiCall, an int session id and a key object, each assigned once in the
 * constructor.
 */
package unnamed;

public final class ApiRegistration {
    public final ApiCall clientSettings;
    public final int sessionId;
    public final com.google.android.gms.common.api.b<?> apiKey;

    public ApiRegistration(ApiCall clientSettings, int sessionId, com.google.android.gms.common.api.b<?> apiKey) {
        this.clientSettings = clientSettings;
        this.sessionId = sessionId;
        this.apiKey = apiKey;
    }
}
