// Stand-in for RxJava 2's Function (apply one value) as IdentityMapper implements it; not the library, never run in this app.
package unnamed;

public interface ObjectFunction {
    Object apply(Object value);
}
