// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (the display's popup window); not the library, never run in this app.
package unnamed;

import android.app.Activity;

public class PopupController {
    public PopupEventListener eventListener;
    public Object content;

    public void dismiss(Activity activity) {
    }
}
