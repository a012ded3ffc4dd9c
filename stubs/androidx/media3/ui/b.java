// Stand-in for media3-ui's minified player control view internals (the player, the full-screen flag, the settings
// rows and popup) as the R8-merged click dispatchers ClickHandler and ViewClickHandler touch them; not the library.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class b extends FrameLayout {
    /** The sub-texts of the settings rows. */
    public static final class Rows {
        public final String[] y = new String[2];
    }

    /** The audio track rows; their view holders reach the control view. */
    public static final class b_2 {
        public b this$0$;
    }

    /** The text track rows. */
    public static final class j {
        public b this$0$;
    }

    public Player K0;
    public boolean M0;
    public final Rows G = new Rows();
    public PopupWindow L;

    public b(Context context) {
        super(context);
    }

    /** Sets the full-screen state the full-screen button shows. */
    public void o(boolean fullScreen) {
        this.M0 = fullScreen;
    }
}
