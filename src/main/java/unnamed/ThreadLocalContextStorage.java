/*
 * Keeps each thread's current context in a ThreadLocal, storing ROOT as null so an empty slot
 * reads back as ROOT. doAttach returns the context it replaced, which the caller later passes to
 * detach to restore it.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextStorage extends Context2.Storage {
   public static final Logger LOGGER = Logger.getLogger(ThreadLocalContextStorage.class.getName());
   public static final ThreadLocal<Context2> CURRENT = new ThreadLocal<>();

   @Override
   public final Context2 current() {
      Context2 context = CURRENT.get();
      return context == null ? Context2.ROOT : context;
   }

   @Override
   public final void detach(Context2 toDetach, Context2 toRestore) {
      // A mismatch is logged as SEVERE with a stack trace, but the restore below still happens.
      if(this.current() != toDetach) {
         Level level = Level.SEVERE;
         Throwable trace = new Throwable().fillInStackTrace();
         LOGGER.log(level, "Context was not attached when detaching", trace);
      }

      Context2 root = Context2.ROOT;
      ThreadLocal<Context2> current = CURRENT;
      if(toRestore != root) {
         current.set(toRestore);
      } else {
         current.set(null);
      }
   }

   @Override
   public final Context2 doAttach(Context2 toAttach) {
      Context2 previous = this.current();
      CURRENT.set(toAttach);
      return previous;
   }
}
