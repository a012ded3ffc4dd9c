// Stand-in for media3's DataReader under the name the first-commit TrackSink reads from: the served DataReader.
package unnamed;

public interface ByteReader extends androidx.media3.common.DataReader {
}
