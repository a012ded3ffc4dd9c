// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (the dispatcher that takes a listen's cancel), and the key type DependencyRegistry maps; not the library, never run in this app.
package unnamed;

public class Key {
    public void onCancel(QueryError request) {
    }
}
