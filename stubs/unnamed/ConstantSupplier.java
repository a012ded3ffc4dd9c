// Stand-in for play-services-measurement's constant supplier as the unused CachedSupplier touches it; not the library, never run in this app.
package unnamed;

public class ConstantSupplier implements ValueSupplier {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
