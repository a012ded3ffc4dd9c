// Stand-in for a Tasks complete listener (told of a finished task) as R8-merged code keeps it; not the library.
package unnamed;

public interface ListCallback {
    void onComplete(PendingTask task);
}
