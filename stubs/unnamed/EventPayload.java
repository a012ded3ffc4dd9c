// Stand-in for Firebase Authentication's token response (refresh and access token, lifetime, type) as R8-merged code
// passes it along and the R8-merged TypedDelegate reads it; not the library.
package unnamed;

public final class EventPayload implements EventMessage {
    public String refreshToken;
    public String accessToken;
    public Long expiresIn;
    public String tokenType;

    public EventPayload() {
    }

    public EventPayload(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    /** A token response kept as JSON; this stand-in keeps none. */
    public static EventPayload parse(String json) {
        return new EventPayload();
    }

    public boolean isValid() {
        return accessToken != null;
    }
}
