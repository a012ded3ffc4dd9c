// Stand-in for Glide's LazyBitmapDrawableResource as the R8-merged TypedDelegate makes it; not the library, never run in this app.
package unnamed;

import android.content.res.Resources;

public class DrawableResource implements ResourceHandle {
    public final Resources resources;
    public final ResourceHandle bitmap;

    public DrawableResource(Resources resources, ResourceHandle bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }
}
