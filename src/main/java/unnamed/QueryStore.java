/*
 * Contract for a store of WorkSpec entries: readiness check, removal by id, bulk add.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface QueryStore {
   boolean isReady();

   void remove(String id);

   void add(WorkSpec... specs);
}
