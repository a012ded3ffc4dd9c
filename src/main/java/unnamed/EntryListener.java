/*
 * Callback that receives an id and a provider id for each entry.
 */
package unnamed;

public interface EntryListener {
    void onEntry(String id, String providerId);
}
