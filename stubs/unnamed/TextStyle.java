// Stand-in for material's TextAppearance as TypefaceCallbackWrapper applies its typeface; hands on to the paint.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class TextStyle {
    public void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
