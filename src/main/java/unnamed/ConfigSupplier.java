/*
 * Supplies the value of the MultiConfig held by ConfigRegistry.DEFAULT's source; the content is
 * cast to MultiConfig, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        List list = ListHolder.items;
        ConfigRegistry configRegistry = ConfigRegistry.DEFAULT;
        return ((MultiConfig) configRegistry.source.get()).getValue();
    }
}
