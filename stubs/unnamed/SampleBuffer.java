// Stand-in for media3's DecoderInputBuffer under the name R8-merged code uses, handing on to the served class; not the library's own.
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public class SampleBuffer extends DecoderInputBuffer {
    public SampleBuffer(int bufferReplacementMode, int paddingSize) {
        super(bufferReplacementMode, paddingSize);
    }

    public boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
