// Stand-in for media3's a state value compared by a state listener under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class StateValue {
}
