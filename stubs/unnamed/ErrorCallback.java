// Stand-in for a library error callback (one exception) as the R8-merged dispatchers implement it; not the library.
package unnamed;

public interface ErrorCallback {
    void onError(Exception error);
}
