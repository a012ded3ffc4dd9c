// Stand-in for protobuf-lite's enum of in-app messaging event types as the generated in-app messaging messages use it; not the library.
package unnamed;

public enum EventType {
    IMPRESSION_EVENT_TYPE
}
