// Stand-in for firebase-components' ComponentFactory as the R8-merged TaggedDelegate names it; not the library.
package unnamed;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}
