// Stand-in for protobuf-javalite's ExtensionRegistryLite as ProtoSettings.parseFrom takes it; not the library, never run in this app.
package unnamed;

public final class ExtensionLookup {
}
