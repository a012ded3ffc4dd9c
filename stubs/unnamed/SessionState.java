// Stand-in for the state type of the library session interface Session; not the library, never run in this app.
package unnamed;

public final class SessionState {
}
