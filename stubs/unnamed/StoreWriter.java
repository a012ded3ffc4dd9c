// Stand-in for a firebase-inappmessaging lambda (writes a record list to its file) as R8 merged it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class StoreWriter implements Callable<Object> {
    public final int code;
    public final FileStorage storage;
    public final RecordList list;

    public StoreWriter(int code, FileStorage storage, RecordList list) {
        this.code = code;
        this.storage = storage;
        this.list = list;
    }

    @Override
    public Object call() {
        storage.write(list);
        return list;
    }
}
