// Stand-in for media3's SampleStream as R8-merged code implements it (read a sample or format, skip, report errors); not the library.
package unnamed;

public interface MediaSampleStream {
    void maybeThrowError() throws StreamException;

    int skipData();

    boolean isReady();

    int skipToTime(long timeUs);

    int readData(ValueHolder formatHolder, SampleBuffer buffer, int readFlags);
}
