// Stand-in for a Tasks cancel listener (told that a task was cancelled) as R8-merged code implements it; not the library.
package unnamed;

public interface CancelListener {
    void onTaskCanceled();
}
