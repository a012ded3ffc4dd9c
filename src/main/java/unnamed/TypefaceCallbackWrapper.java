/*
 * Wraps a font callback. When a typeface loads, the stored TextStyle first applies it to the
 * stored paint using the context, and the load is then forwarded to the wrapped callback. Size
 * changes pass straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontCallback {
    public final TextStyle fontRequest;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TypefaceCallbackWrapper(TextStyle fontRequest, Context context, TextPaint paint, FontCallback callback) {
        super(0);
        this.fontRequest = fontRequest;
        this.context = context;
        this.paint = paint;
        this.delegate = callback;
    }

    @Override
    public final void onFontSizeChanged(int size) {
        this.delegate.onFontSizeChanged(size);
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean synchronous) {
        TextPaint textPaint = this.paint;
        // Applying before forwarding means the wrapped callback already sees the paint using the
        // new typeface.
        this.fontRequest.applyTypeface(this.context, textPaint, typeface);
        this.delegate.onFontLoaded(typeface, synchronous);
    }
}
