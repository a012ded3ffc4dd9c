// Stand-in for the library list (size and get by index) that IndexedIterator walks; not the library, never run in this app.
package unnamed;

public interface IndexedList {
    int size();

    Object get(int index);
}
