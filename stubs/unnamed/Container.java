// Stand-in for protobuf-javalite's ExtensionRegistryLite as the extension schema wq names it; not the library, never run in this app.
package unnamed;

public final class Container {
}
