// Stand-in for the R8-merged SavedStateHandle provider lambda that BundleTypeRegistry creates; not the library, never run in this app.
package unnamed;

public class ValueHandler {
    public ValueHandler(Object owner, int kind) {
    }
}
