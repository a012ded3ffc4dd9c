// Stand-in for the ImageDecoder helpers ImageHeaderListener calls (allocator and memory mode); each hands on to the platform decoder.
package unnamed;

import android.graphics.ImageDecoder;

public final class DecoderCompat {
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setLowMemoryMode(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
