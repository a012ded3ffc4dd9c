// Stand-in for a firebase-inappmessaging lambda (writes a rate limit to its storage) as R8 merged it; not the library, never run in this app.
package unnamed;

public final class StoreAction implements Runnable {
    public final int code;
    public final LimitStorage storage;
    public final RateLimit limit;

    public StoreAction(int code, LimitStorage storage, RateLimit limit) {
        this.code = code;
        this.storage = storage;
        this.limit = limit;
    }

    @Override
    public void run() {
        storage.write(limit);
    }
}
