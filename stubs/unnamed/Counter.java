// Stand-in for protobuf-lite's message of in-app messaging's counter (one long value) as the generated in-app messaging messages use it; not the library.
package unnamed;

public final class Counter extends MessageLite {
    public long value;

    public static MessageLite.MessageBuilder newBuilder() {
        return new MessageLite.MessageBuilder(new Counter());
    }

    public static void setValue(Counter counter, long value) {
        counter.value = value;
    }

    @Override
    protected MessageLite copy() {
        Counter copy = new Counter();
        copy.value = value;
        return copy;
    }

    @Override
    public String toString() {
        return "Counter{value=" + value + "}";
    }
}
