/*
 * Declares a consumer that takes A20 data, a codec, a size limit and request counts, and can be
 * closed.
 */
package unnamed;

import java.io.IOException;

public interface InboundStream {
    void closeWhenDone();

    void process(A20 data) throws IOException;

    void setCodec(di codec);

    void request(int count) throws IOException;

    void close();

    void setMaxSize(int size);
}
