// Stand-in for Firestore's AbstractStream (a gRPC stream's state) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public abstract class StreamBase {
    public StreamState state = StreamState.Initial;
    public Status2 closeStatus;

    public boolean isStarted() {
        return state == StreamState.Starting || state == StreamState.Open || state == StreamState.Healthy;
    }

    public void close(StreamState finalState, Status2 status) {
        this.state = finalState;
        this.closeStatus = status;
    }

    public abstract void onMessage(Object message);

    public static final class Callback {
        public final StreamBase this$0;

        public Callback(StreamBase stream) {
            this.this$0 = stream;
        }
    }
}
