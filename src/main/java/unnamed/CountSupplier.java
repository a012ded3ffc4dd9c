/*
 * Supplies the current long value of CounterFlags, narrowed to an int and boxed.
 */
package unnamed;

import java.util.List;

public final class CountSupplier implements ValueSupplier {
   public static final CountSupplier INSTANCE = new CountSupplier();

   @Override
   public final Object getCount() {
      List defaults = FlagDefaults.VALUES;
      // The int cast keeps only the low 32 bits of the long.
      return Integer.valueOf((int)CounterFlags.INSTANCE.get().getLongValue());
   }
}
