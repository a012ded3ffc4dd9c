// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder under the names ConfigBuilderImpl uses (copyOnWrite, makeMutableCopy); not the library, never run in this app.
package unnamed;

public abstract class BaseBuilder extends BaseOptions {
    public boolean copyOnWrite;

    protected BaseBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }

    protected void makeMutableCopy() {
        copyInstance();
    }
}
