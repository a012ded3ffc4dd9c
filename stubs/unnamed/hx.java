// Stand-in for a Guava/media3 consumer under the name R8 gave it (hx), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public interface hx {
    void b(Object input);
}
