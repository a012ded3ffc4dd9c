// Stand-in for Glide's DownsampleStrategy (its request option and scale factor) under the name ImageHeaderListener uses; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.load.Option;

public abstract class ScalingStrategy {
    public static final Option<ScalingStrategy> OPTION =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
