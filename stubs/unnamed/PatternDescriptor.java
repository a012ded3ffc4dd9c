// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it (a number pattern); not the library, never run in this app.
package unnamed;

public class PatternDescriptor {
    public String pattern = "";
}
