/*
 * Callback for a two-way outcome: ready, or an error with its status.
 */
package unnamed;

public interface ResultCallback {
   void onReady();

   void onError(Status2 status);
}
