// Stand-in for the generated builder of an Item message (protobuf-javalite's GeneratedMessageLite.Builder) as ConfigBuilderImpl builds with i(); not the library, never run in this app.
package unnamed;

public final class ItemBuilder extends BaseOptions {
    public ItemBuilder(Item defaultInstance) {
        super(defaultInstance);
    }

    /** build(): the message built so far. */
    public Object i() {
        return instance;
    }
}
