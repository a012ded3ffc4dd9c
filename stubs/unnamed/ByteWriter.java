// Stand-in for media3's parsable byte array as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class ByteWriter {
}
