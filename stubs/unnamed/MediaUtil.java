// Stand-in for media3's Util.binarySearchFloor in the three-argument form SeekableIndexMap calls; hands on to the served Util, staying in bounds.
package unnamed;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }
}
