// Stand-in for a request parcel of play-services-measurement and gRPC as the unused RemoteSessionService and CallFactory name it; not the library, never run in this app.
package unnamed;

public class RequestData {
}
