// Stand-in for the object a library's TargetModule provides; it has no members that the code calls; not the library.
package unnamed;

public final class ProvidedTarget {
}
