// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder (copy on write of the message it builds) as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

public abstract class BaseOptions {
    public final OptionsHolder defaultInstance;
    public OptionsHolder instance;
    public boolean needsCopy;

    protected BaseOptions(OptionsHolder defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.copy();
    }

    /** Gives the builder its own copy of the message before a change. */
    protected void copyInstance() {
        this.instance = this.instance.copy();
    }
}
