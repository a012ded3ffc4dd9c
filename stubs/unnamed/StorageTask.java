// Stand-in for a firebase-inappmessaging lambda (writes a response to its storage) as R8 merged it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class StorageTask implements Callable<Object> {
    public final int code;
    public final ResponseStorage storage;
    public final CampaignResponse response;

    public StorageTask(int code, ResponseStorage storage, CampaignResponse response) {
        this.code = code;
        this.storage = storage;
        this.response = response;
    }

    @Override
    public Object call() {
        storage.write(response);
        return response;
    }
}
