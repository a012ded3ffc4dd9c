// Stand-in for material's TextAppearanceFontCallback as TypefaceCallbackWrapper extends it; not the library, never run in this app.
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
    public FontCallback(int kind) {
    }

    public abstract void onFontSizeChanged(int size);

    public abstract void onFontLoaded(Typeface typeface, boolean synchronous);
}
