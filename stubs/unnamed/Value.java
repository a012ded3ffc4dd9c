// Stand-in for a script engine's value type as CallableObject (a function value) returns itself as one; not the library, never run in this app.
package unnamed;

public interface Value {
}
