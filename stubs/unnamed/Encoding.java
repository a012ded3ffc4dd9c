// Stand-in for datatransport's Encoding (the name of a payload encoding) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
