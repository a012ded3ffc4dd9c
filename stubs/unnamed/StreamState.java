// Stand-in for Firestore's stream states as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public enum StreamState {
    Initial, Starting, Open, Healthy, Error, Backoff
}
