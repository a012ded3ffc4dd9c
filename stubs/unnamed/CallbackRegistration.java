// Stand-in for a play-services-measurement remote service parcel as the unused ICallbackService and RemoteSessionService name it; not the library, never run in this app.
package unnamed;

public class CallbackRegistration {
}
