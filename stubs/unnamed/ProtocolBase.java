// Stand-in for a OneSignal internal as the unused library files touch it (an error with its id and text); not the library, never run in this app.
package unnamed;

public class ProtocolBase {
    public final String errId;
    public final String errText;

    public ProtocolBase(String errId, String errText) {
        this.errId = errId;
        this.errText = errText;
    }
}
