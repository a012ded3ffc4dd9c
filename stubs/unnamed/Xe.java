// Stand-in for a consumer (media3's Consumer, the ResultConsumer stand-in) as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface Xe extends ResultConsumer {
    void accept(Object value);
}
