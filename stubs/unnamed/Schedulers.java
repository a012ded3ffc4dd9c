// Stand-in for firebase-inappmessaging's scheduler holder (the io scheduler) as the R8-merged Dispatcher reads it; not the library.
package unnamed;

public final class Schedulers {
    public final ArrayMap io;

    public Schedulers(ArrayMap io) {
        this.io = io;
    }
}
