/*
 * A function that returns its input unchanged, cast to MappedValue. The only other thing it does
 * is a null check on the owner.
 */
package unnamed;

public final class IdentityMapper implements ObjectFunction {

   public final MapperOwner owner;

   public IdentityMapper(MapperOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(Object value) {
      MappedValue mapped = (MappedValue)value;
      this.owner.getClass();
      return mapped;
   }
}
