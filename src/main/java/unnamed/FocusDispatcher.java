package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Focus of a row in the episode screens' season and option pickers: the focused row is
 * highlighted, the others are clear.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object holder;
    public final int action;

    public FocusDispatcher(Object holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setBackgroundColor(hasFocus ? Color.parseColor("#4169E1") : Color.TRANSPARENT);
    }
}
