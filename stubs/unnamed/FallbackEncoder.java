// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of unregistered types); not the library, never run in this app.
package unnamed;

public class FallbackEncoder {
}
