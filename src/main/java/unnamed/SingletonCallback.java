/*
 * Shared consumer whose consume requires a non-null argument and never returns normally.
 */
package unnamed;

public final class SingletonCallback implements ValueConsumer {
   public static final SingletonCallback INSTANCE = new SingletonCallback();

   @Override
   public final void consume(ConsumerInput arg) {
      arg.getClass();
      throw null;
   }
}
