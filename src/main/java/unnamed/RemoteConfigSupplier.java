/*
 * Singleton supplier that reads FlagSource's current entry on every get, so each call reflects
 * what that source holds at that moment.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigSupplier implements FlagSupplier {
    public static final RemoteConfigSupplier INSTANCE = new RemoteConfigSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return FlagSource.INSTANCE.current().getValue();
    }
}
