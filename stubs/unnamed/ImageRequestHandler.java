// Stand-in for a library's image loader built around a Glide RequestManager, as R8-merged code touches it; not the library.
package unnamed;

import com.bumptech.glide.RequestManager;

public final class ImageRequestHandler {
    public final RequestManager requestManager;

    public ImageRequestHandler(RequestManager requestManager) {
        this.requestManager = requestManager;
    }
}
