// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (a message's bound views); not the library, never run in this app.
package unnamed;

import android.view.LayoutInflater;

public class LayoutController {
    public final ViewConfig config;
    public final LayoutInflater inflater;
    public final ViewSource message;
    public Callbacks callbacks;

    public LayoutController(ViewConfig config, LayoutInflater inflater, ViewSource message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }

    public class Callbacks {
    }
}
