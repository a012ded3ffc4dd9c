// Stand-in for in-app messaging's campaign content as a mapper hands it back (TaggedCallback, ValueMapper); not the library.
package unnamed;

public interface ResultSource {
}
