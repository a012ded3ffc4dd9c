// Stand-in for appcompat's ContentFrameLayout as ContentFrameLayoutListener implements its attach listener: the served OnAttachListener with the two callbacks doing nothing, as the listener declares none; not the library, never run in this app.
package unnamed;

public final class ContentFrameLayout {
    public interface OnAttachListener extends androidx.appcompat.widget.ContentFrameLayout.OnAttachListener {
        @Override
        default void onDetachedFromWindow() {
        }

        @Override
        default void onAttachedFromWindow() {
        }
    }
}
