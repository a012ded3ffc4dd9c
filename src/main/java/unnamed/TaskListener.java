package unnamed;

/**
 * Callback interface for task events.
 */
public interface TaskListener {
    /**
     * Each event carries the Listing it refers to.
     */
    void onTaskStatus(Listing task, int status);

    void onTaskProgress(Listing task, int progress, boolean canForceResume);
}
