// Stand-in for protobuf-javalite's RawMessageInfo (a message's default instance, field info string and objects) as the generated records build it; not the library, never run in this app.
package unnamed;

public class RawMessageInfo {
    public final OptionsHolder defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(OptionsHolder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
