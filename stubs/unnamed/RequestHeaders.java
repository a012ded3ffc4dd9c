// Stand-in for Glide's Headers under the name HttpUriLoader uses; its default headers are the served Headers.DEFAULT.
package unnamed;

import com.bumptech.glide.load.model.Headers;

public final class RequestHeaders {
    public static final Headers DEFAULT_HEADERS = Headers.DEFAULT;
}
