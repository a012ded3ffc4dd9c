// Stand-in for protobuf's CodedOutputStream logger as the R8-merged TypedHolder reads it; not the library, never run in this app.
package unnamed;

import java.util.logging.Logger;

public final class LogConfig {
    public static final Logger logger = Logger.getLogger("CodedOutputStream");

    private LogConfig() {
    }
}
