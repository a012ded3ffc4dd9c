/*
 * Abstract base that starts with an empty map and an insertion-ordered set; reset does nothing
 * unless overridden.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class BaseStore {
  public final HashMap entries;
  public final LinkedHashSet observers;

  public BaseStore() {
    this.entries = new HashMap();
    this.observers = new LinkedHashSet();
  }

  public void reset() {
  }
}
