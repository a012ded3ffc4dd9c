// Stand-in for Guava's Predicate under the minified name FilterPredicate implements; not the library, never run in this app.
package unnamed;

public interface zZ {
    boolean apply(Object input);
}
