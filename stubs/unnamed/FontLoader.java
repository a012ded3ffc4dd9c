// Stand-in for a font request's callback (androidx.core ResourcesCompat-like) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class FontLoader {
    public interface Callback {
        void onTypefaceReady(android.graphics.Typeface typeface);
    }
}
