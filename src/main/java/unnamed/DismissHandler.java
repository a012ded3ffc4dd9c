package unnamed;

import co.solridor.myfirstapp.HSEpiDetails;

/**
 * What a season row of HSEpiDetails' picker hands on to ActionClickListener3: the focus listener
 * of the season label (its adapter leads to the screen) and the picker dialog to close.
 */
public final class DismissHandler implements HSEpiDetails.SeasonAdapter.SeasonListener {
    public final Object focusListener;
    public final Object dialog;

    public DismissHandler(Object focusListener, Object dialog) {
        this.focusListener = focusListener;
        this.dialog = dialog;
    }
}
