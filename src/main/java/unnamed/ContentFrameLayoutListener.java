/*
 * Attach listener for a ContentFrameLayout that only keeps the CompatDelegate given to its
 * constructor.
 */
package unnamed;


public final class ContentFrameLayoutListener implements ContentFrameLayout.OnAttachListener {
    public final CompatDelegate delegate;

    public ContentFrameLayoutListener(CompatDelegate delegate) {
        this.delegate = delegate;
    }
}
