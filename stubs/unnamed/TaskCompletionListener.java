// Stand-in for a Tasks-internal completion listener (told of a finished task, or cancelled) as R8-merged code implements it; not the library.
package unnamed;

public interface TaskCompletionListener {
    void onComplete(PendingTask task);

    void onCanceled();
}
