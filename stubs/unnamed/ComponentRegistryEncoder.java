// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of ComponentRegistry); not the library, never run in this app.
package unnamed;

public final class ComponentRegistryEncoder {
    public static final ComponentRegistryEncoder INSTANCE = new ComponentRegistryEncoder();

    private ComponentRegistryEncoder() {
    }
}
