/*
 * Error type that passes an error id and text straight to ProtocolBase.
 */
package unnamed;

public class ProtocolError extends ProtocolBase {
    public ProtocolError(String errId, String errText) {
        super(errId, errText);
    }
}
