/*
 * Provider that returns whatever component.instance() yields, first passing it through
 * Preconditions2.checkNotNull with a message saying a non-@Nullable component method may not
 * return null.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final AppComponent component;

    public ComponentProvider(AppComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final Object get() {
        Object instance = this.component.instance();
        Preconditions2.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
        return (Object) instance;
    }
}
