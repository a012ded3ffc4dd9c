// Stand-in for datatransport's BatchedLogRequest (the body of one upload) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.List;

public final class BatchRequest {
    public final List<Object> logRequests;

    public BatchRequest(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
