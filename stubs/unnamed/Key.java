// Stand-in for the key type DependencyRegistry maps; not the library, never run in this app.
package unnamed;

public class Key {
}
