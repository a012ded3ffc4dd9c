// Stand-in for firebase-inappmessaging's storage client of a record list (last written list kept) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class RecordListStore {
    public final FileStorage storage;
    public RecordList cached;

    public RecordListStore(FileStorage storage) {
        this.storage = storage;
    }
}
