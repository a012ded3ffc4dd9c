// Stand-in for media3's mp3 Seeker (a SeekMap with positions, times and bitrate) under the name SeekableIndexMap implements; not the library, never run in this app.
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface Seeker {
    boolean isSeekable();

    SeekMap.SeekPoints getSeekPoints(long timeUs);

    long getPositionUs(long position);

    long getEndTimeUs();

    int getAverageBitrate();

    long getTotalBytes();

    long getStartTimeUs();
}
