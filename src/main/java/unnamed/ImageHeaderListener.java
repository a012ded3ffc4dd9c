/*
 * Configures a platform ImageDecoder once the image header is known, using decode options captured
 * at construction. The constructor reads the format, scaling strategy, hardware flag and color
 * space from the options. onHeaderDecoded then picks the allocator and memory mode, sizes the
 * output through the scaling strategy and chooses a target color space by API level.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final HardwarePolicy logger;
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat preferredConfig;
    public final boolean allowHardware;
    public final ScalingStrategy resizer;
    public final ColorSpacePreference colorSpace;

    /**
     * A requested width or height of Integer.MIN_VALUE means the image's own dimension is used
     * instead.
     */
    public ImageHeaderListener(int i, int i2, Options options) {
        logger = HardwarePolicy.getInstance();
        this.requestedWidth = i;
        this.requestedHeight = i2;
        this.preferredConfig = (DecodeFormat) options.get(Factory.DECODE_FORMAT);
        this.resizer = (ScalingStrategy) options.get(ScalingStrategy.OPTION);
        Option createOnRendered = Factory.ALLOW_HARDWARE;
        // A missing hardware option counts as false.
        this.allowHardware = options.get(createOnRendered) != null && ((Boolean) options.get(createOnRendered)).booleanValue();
        this.colorSpace = (ColorSpacePreference) options.get(Factory.COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The hardware allocator is used only when the policy allows it for the requested size;
        // otherwise decoding uses the software allocator.
        if (logger.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
            DecoderCompat.setHardwareAllocator(imageDecoder);
        } else {
            DecoderCompat.setSoftwareAllocator(imageDecoder);
        }
        // PREFER_RGB_565 turns on the decoder's low-memory mode; other formats leave it off.
        if (preferredConfig == DecodeFormat.PREFER_RGB_565) {
            DecoderCompat.setLowMemoryMode(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());

        Size size = imageInfo.getSize();
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        // Example: a 4000 by 3000 image with a scale of 0.25 gives a target of 1000 by 750, each
        // side rounded with Math.round.
        float scale = resizer.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(size.getHeight() * scale);

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }

        imageDecoder.setTargetSize(scaledWidth, scaledHeight);

        // Without a color space preference the decoder keeps its default.
        if (colorSpace == null) return;

        // From Android P on, DISPLAY_P3 is chosen only when it was asked for and the image's own
        // color space is wide gamut. Every other case, and every O-level device, gets SRGB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ColorSpace.Named namedSpace;
            if (colorSpace == ColorSpacePreference.DISPLAY_P3) {
                ColorSpace imgSpace = imageInfo.getColorSpace();
                if (imgSpace != null && imgSpace.isWideGamut()) {
                    namedSpace = ColorSpace.Named.DISPLAY_P3;
                } else {
                    namedSpace = ColorSpace.Named.SRGB;
                }
            } else {
                namedSpace = ColorSpace.Named.SRGB;
            }
            imageDecoder.setTargetColorSpace(ColorSpace.get(namedSpace));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ColorSpace.Named srgb = ColorSpace.Named.SRGB;
            imageDecoder.setTargetColorSpace(ColorSpace.get(srgb));
        }
    }
}
