// Stand-in for a library view controller that an R8-merged click dispatcher (ClickHandler) hands its clicks to;
// not the library.
package unnamed;

import android.view.View;

public final class ViewController {
    public View.OnClickListener listener;

    public static void handleClick(ViewController controller, View view) {
        if (controller.listener != null) {
            controller.listener.onClick(view);
        }
    }
}
