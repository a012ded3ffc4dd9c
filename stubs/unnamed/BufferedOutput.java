// Stand-in for protobuf's CodedOutputStream over a stream as the R8-merged TypedHolder writes through it; not the library, never run in this app.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BufferedOutput {
    public final OutputStream out;
    public final byte[] buffer;
    public int count;

    public BufferedOutput(OutputStream out, int size) {
        this.out = out;
        this.buffer = new byte[Math.max(size, 1)];
    }

    public void flush() throws IOException {
        out.write(buffer, 0, count);
        count = 0;
    }
}
