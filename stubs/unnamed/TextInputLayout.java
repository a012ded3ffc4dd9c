// Stand-in for material's TextInputLayout as the renamed InputErrorHelper (its IndicatorViewController) calls it: the served layout plus the package-private updates under their minified names (edit text background, label state, box state), which do nothing here; never run in this app.
package unnamed;

import android.content.Context;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public void p() {
    }

    public void t(boolean animate, boolean force) {
    }

    public void y() {
    }
}
