/*
 * Creates a list-backed Processor over its stored items, choosing the kind by type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSourceFactory
        extends ListBase
{
    public final int type;

    public ListSourceFactory(int type, ArrayList list) {
        super(list, 1);
        this.type = type;

    }

    @Override
    public final Processor create() {
        // Type 0 gives SortedListSource; any other value, negatives included, gives
        // RandomListSource.
        switch (type) {
            default:
                return new RandomListSource((List) items);
            case 0:
                return new SortedListSource((List) items);
        }


    }
}
