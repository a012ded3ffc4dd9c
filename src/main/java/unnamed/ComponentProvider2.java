/*
 * Returns the component's optional string through the Provider interface, after a not-null check
 * that carries the non-@Nullable component-method message.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentProvider2 implements Provider {
   public final AppComponent component;

   public ComponentProvider2(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      OptionalValue<String> value = this.component.optionalString();
      Preconditions2.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
      return value;
   }
}
