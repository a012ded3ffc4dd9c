// Stand-in for the library list holder (items, a kind) that ListSourceFactory extends; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;

public abstract class ListBase {
    public final ArrayList items;
    public final int kind;

    protected ListBase(ArrayList items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    public abstract Processor create();
}
