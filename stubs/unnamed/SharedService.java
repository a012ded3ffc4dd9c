// Stand-in for the library service that GlobalHolder keeps in a static (its library is not told by the code); not the library, never run in this app.
package unnamed;

public final class SharedService {
}
