// Stand-in for androidx.core's DrawableCompat tinting as the unused ItemViewHolder calls it; not the library, never run in this app.
package unnamed;

import android.graphics.drawable.Drawable;

public final class Tinting {
    public static final Tinting helper = new Tinting();

    private Tinting() {
    }

    public void applyTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
