// Stand-in for RxJava 2's Function as the merged classes name it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface Factory {
    Object apply(Object value);

    // Glide's Downsampler options as the renamed ImageHeaderListener reads them under this merged name.
    com.bumptech.glide.load.Option<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
            com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT;
    com.bumptech.glide.load.Option<Boolean> ALLOW_HARDWARE =
            com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG;
    com.bumptech.glide.load.Option<ColorSpacePreference> COLOR_SPACE =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.PreferredColorSpace");
}
