// Stand-in for a OneSignal internal as the unused library files of issue 22 touch it; not the library, never run in this app.
package unnamed;

public interface OutcomeResponseHandler {
}
