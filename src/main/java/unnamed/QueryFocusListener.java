package unnamed;

import co.solridor.myfirstapp.MainActivity;

/** The search results' query field: its focus makes it the view that MainActivity's keys act on. */
public final class QueryFocusListener extends SearchFocusListener {
    public QueryFocusListener(MainActivity activity, int action) {
        super(activity, action);
    }
}
