// Stand-in for protobuf-javalite's RawMessageInfo under the name ProtoSettings uses; not the library, never run in this app.
package unnamed;

public final class OptionsSchemaInfo extends RawMessageInfo {
    public OptionsSchemaInfo(OptionsHolder defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
