/*
 * Seek map built from parallel arrays of times and byte offsets. Seek points come from a floor
 * search on the time array, paired with the next entry when the target falls between two. Byte
 * positions map back to times the same way.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SeekableIndexMap implements Seeker {

    public final long[] timesUs;
    public final long[] positions;
    public final long totalBytes;
    public final long startTimeUs;
    public final long endTimeUs;
    public final int averageBitrate;

    public SeekableIndexMap(
            long[] timesUs, long[] offsets, long totalBytes, long startTimeUs, long endTimeUs) {
        this.timesUs = timesUs;
        this.positions = offsets;
        this.totalBytes = totalBytes;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Average bitrate is derived once, from the duration endTimeUs minus startTimeUs and the
        // total byte count.
        this.averageBitrate = Logger4.averageBitrate(endTimeUs - startTimeUs, totalBytes);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Example: times 0, 1000000 and 2000000 and a request for 1500000. If the search returns
        // index 1, that time sits below the target and is not last, so the points are 1000000 and
        // 2000000. An exact hit or the last index returns one point twice.
        int timeIndex = MediaUtil.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint firstSeekPoint = new SeekPoint(timesUs[timeIndex], positions[timeIndex]);
        if (timesUs[timeIndex] >= timeUs || timeIndex == timesUs.length - 1) {
            return new SeekMap.SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            SeekPoint secondSeekPoint = new SeekPoint(timesUs[timeIndex + 1], positions[timeIndex + 1]);
            return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getPositionUs(long positionBytes) {
        // Index i found in positions reads timesUs[i], so both arrays must be the same length and
        // sorted ascending for the search.
        int youTubeIndex = MediaUtil.binarySearchFloor(positions, positionBytes, true);
        return timesUs[youTubeIndex];
    }

    @Override
    public long getEndTimeUs() {
        return endTimeUs;
    }

    @Override
    public int getAverageBitrate() {
        return averageBitrate;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public long getStartTimeUs() {
        return startTimeUs;
    }
}
