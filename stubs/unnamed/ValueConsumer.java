// Stand-in for RxJava 2's Consumer (a callback taking one value) as R8 merged it into in-app messaging code; not the
// library, never run in this app. The unused SingletonCallback implements the call as consume.
package unnamed;

public interface ValueConsumer {
    default void accept(Object value) {
        consume((ConsumerInput) value);
    }

    default void consume(ConsumerInput input) {
    }
}
