// Stand-in for a library error callback (one exception) as the R8-merged dispatchers implement it; not the library.
// The R8-merged TypedHolder implements the call as handleFailure.
package unnamed;

public interface ErrorCallback {
    default void onError(Exception error) {
        handleFailure(error);
    }

    default void handleFailure(Exception error) {
    }
}
