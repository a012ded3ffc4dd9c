// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.function.Supplier;

public final class ConfigRegistry {
    public static final ConfigRegistry DEFAULT = new ConfigRegistry();
    public final Supplier<Object> source = MultiConfig::new;
}
