// Stand-in for datatransport's serializer, kept by the component bundle as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface Serializer {
}
