// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (the order of a query's children); not the library, never run in this app.
package unnamed;

public class NodeIndex {
    public int compare(NamedNode first, NamedNode second) {
        return first.name.compareTo(second.name);
    }
}
