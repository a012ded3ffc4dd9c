// Stand-in for a library default as the R8-merged TypedDelegate's kind 11 holds it; not the library, never run in this app.
package unnamed;

public final class InitialValues {
    public static final Object DEFAULT = new Object();

    private InitialValues() {
    }
}
