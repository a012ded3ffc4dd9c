/*
 * Supplies the app component's provided component on every get, passing the result through
 * requireNonNull with a message so a null is reported instead of handed on.
 */
package unnamed;

import javax.inject.Provider;

public final class NonNullComponentProvider implements Provider {
   public final AppComponent component;

   public NonNullComponentProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      Component result = this.component.provideComponent();
      Preconditions2.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
   }
}
