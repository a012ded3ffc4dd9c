// Stand-in for Guava's RegularImmutableMap (and its entry, key and value views a, b, c) as ImmutableMapBase and its Builder name it; not the library, never run in this app.
package unnamed;

public abstract class h30 extends ImmutableMapBase {
    public static h30 g(int size, Object[] entries, ImmutableMapBase.Builder builder) {
        throw new UnsupportedOperationException("immutable maps are not in this build");
    }

    public abstract static class a extends fE {
    }

    public abstract static class b extends fE {
    }

    public abstract static class c extends TD {
    }
}
