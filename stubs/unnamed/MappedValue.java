// Stand-in for the value type IdentityMapper hands back (RxJava 2); not the library, never run in this app.
package unnamed;

public interface MappedValue {
}
