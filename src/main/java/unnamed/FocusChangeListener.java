package unnamed;

import co.solridor.myfirstapp.MainActivity;

/** The search results' filter button: its focus makes it the view that MainActivity's keys act on. */
public final class FocusChangeListener extends SearchFocusListener {
    public FocusChangeListener(MainActivity activity, int action) {
        super(activity, action);
    }
}
